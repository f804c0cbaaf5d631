package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleContent.models;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

public class ScheduleContent extends UnusedPlaceholder {
}
