package com.norvaro.madrasatiApp.student.exam_assignment.model;

import com.norvaro.madrasatiApp.login.Status;

/**
 * Reply of one activity's details: the same shape as an assignment's questions reply.
 */
public class GetActivityDetailsRes {
    private GetAssignmentQuestionsRes results;
    private Status status;

    public GetAssignmentQuestionsRes getResults() {
        return results;
    }

    public Status getStatus() {
        return status;
    }
}
