package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleProjects.models;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

public class ScheduleProjectsBaseModel extends UnusedPlaceholder {
}
