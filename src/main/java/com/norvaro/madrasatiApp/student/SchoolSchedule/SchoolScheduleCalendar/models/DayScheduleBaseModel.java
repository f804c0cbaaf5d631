package com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

public class DayScheduleBaseModel extends UnusedPlaceholder {
}
