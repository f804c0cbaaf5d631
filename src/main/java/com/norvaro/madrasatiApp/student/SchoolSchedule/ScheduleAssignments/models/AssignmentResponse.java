package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.models;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

public class AssignmentResponse extends UnusedPlaceholder {
}
