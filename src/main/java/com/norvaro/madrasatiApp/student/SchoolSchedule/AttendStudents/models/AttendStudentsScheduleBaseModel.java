package com.norvaro.madrasatiApp.student.SchoolSchedule.AttendStudents.models;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

public class AttendStudentsScheduleBaseModel extends UnusedPlaceholder {
}
