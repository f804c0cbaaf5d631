/*
 * Read-only holder of a status and the period's exams, with getters only; keys without a matching
 * field are skipped.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;
import com.norvaro.madrasatiApp.common.api.Response.StatusResponse;

import java.util.List;

/**
 * Reply of the exams of a period.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExamResponse extends UnusedPlaceholder {
    private StatusResponse statusResponse;
    /**
     * Null rather than an empty list if the reply leaves this key out, so guard before looping.
     */
    private List<Exam> examsList;

    public StatusResponse getStatusResponse() {
        return statusResponse;
    }

    public List<Exam> getExamsList() {
        return examsList;
    }

}
