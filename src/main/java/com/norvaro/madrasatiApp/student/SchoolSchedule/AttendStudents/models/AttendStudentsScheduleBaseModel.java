/*
 * Read-only reply holder: status and the attending students have getters but no setters, so
 * outside code can only read them.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.AttendStudents.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;
import com.norvaro.madrasatiApp.teacher.mystudents.model.Status;

import java.util.List;

/**
 * Reply of the attending students of a period.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AttendStudentsScheduleBaseModel extends UnusedPlaceholder {
    private Status status;
    /**
     * Stays null when the reply lacks this key, so check it before iterating.
     */
    private List<AttendStudent> attendStudent;

    public Status getStatus() {
        return status;
    }

    public List<AttendStudent> getAttendStudent() {
        return attendStudent;
    }

}
