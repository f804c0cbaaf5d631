package com.norvaro.madrasatiApp.student.homeStudent.models;

import com.norvaro.madrasatiApp.login.Status;

/**
 * Reply of the student's badge: the badge code (SB001 to SB005) under results.
 */
public class StudentBadgeModel {
    private String results;
    private Status status;

    public String getResults() {
        return results;
    }

    public Status getStatus() {
        return status;
    }
}
