/*
 * Wraps a status and an AssignmentResults body, mapped from the keys "status" and "results";
 * results stays null when that key is absent.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.model;

import com.google.gson.annotations.SerializedName;
import com.norvaro.madrasatiApp.login.Status;

public class ResultEnvelope {
    @SerializedName("status")
    private Status status;
    @SerializedName("results")
    private AssignmentResults results;

    public AssignmentResults getResults() {
        return results;
    }

    public Status getStatus() {
        return status;
    }
}
