/*
 * Top-level body of a student report reply. Jackson maps the "results" object and the "status"
 * object onto the two fields and skips any other key instead of failing. Either field stays null
 * when its key is missing or null, so callers such as StudentReportCallback check both before they
 * read the rows.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.StudentReportAndStatistics.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;
import com.norvaro.madrasatiApp.common.api.Response.StatusResponse;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StudentReportBaseResponse extends UnusedPlaceholder {

    @JsonProperty("results")
    StudentReportResultsResponse studentReportResultsResponse;
    /**
     * the status of the req
     */
    @JsonProperty("status")
    public StatusResponse mResponseStatus;

    public StudentReportResultsResponse getStudentReportResultsResponse() {
        return studentReportResultsResponse;
    }

    public StatusResponse getmResponseStatus() {
        return mResponseStatus;
    }

    public void setStudentReportResultsResponse(StudentReportResultsResponse studentReportResultsResponse) {
        this.studentReportResultsResponse = studentReportResultsResponse;
    }

    public void setmResponseStatus(StatusResponse mResponseStatus) {
        this.mResponseStatus = mResponseStatus;
    }
}
