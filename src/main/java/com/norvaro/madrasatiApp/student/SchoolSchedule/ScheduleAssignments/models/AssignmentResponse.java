/*
 * Read-only holder of a status and the period's assignments. Neither field has a setter, and keys
 * the class does not declare are skipped when the reply is read.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;
import com.norvaro.madrasatiApp.common.api.Response.StatusResponse;

import java.util.List;

/**
 * Reply of the assignments of a period.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AssignmentResponse extends UnusedPlaceholder {
    private StatusResponse statusResponse;
    /**
     * Null, not empty, when the reply carries no list.
     */
    private List<Assignment> assignmentList;

    public StatusResponse getStatusResponse() {
        return statusResponse;
    }

    public List<Assignment> getAssignmentList() {
        return assignmentList;
    }

}
