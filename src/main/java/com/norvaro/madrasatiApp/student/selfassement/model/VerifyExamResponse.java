package com.norvaro.madrasatiApp.student.selfassement.model;

import com.norvaro.madrasatiApp.login.Status;

/**
 * Reply of a submitted self-assessment: the share of right answers, in percent, under results.
 */
public class VerifyExamResponse {
    private Results results;
    private Status status;

    public Results getResults() {
        return results;
    }

    public Status getStatus() {
        return status;
    }

    public static class Results {
        private double percent;

        public double getPercent() {
            return percent;
        }
    }
}
