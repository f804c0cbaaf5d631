package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.models;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

public class ExamResponse extends UnusedPlaceholder {

    public static class Results extends UnusedPlaceholder {
    }
}
