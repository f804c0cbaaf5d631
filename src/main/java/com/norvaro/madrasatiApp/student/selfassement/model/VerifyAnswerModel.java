package com.norvaro.madrasatiApp.student.selfassement.model;

import com.norvaro.madrasatiApp.login.Status;

/**
 * Reply of one verified self-assessment answer: results is true when the answer is right.
 */
public class VerifyAnswerModel {
    private boolean results;
    private Status status;

    public boolean getResults() {
        return results;
    }

    public Status getStatus() {
        return status;
    }
}
