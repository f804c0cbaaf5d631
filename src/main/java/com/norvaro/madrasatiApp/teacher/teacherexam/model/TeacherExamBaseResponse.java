/*
 * Top-level object Jackson reads a teacher-exam response into: the "status" key binds to a
 * StatusResponse and the "results" key to a ResultsBaseResponse, whose list holds the TeacherExam
 * entries.
 */
package com.norvaro.madrasatiApp.teacher.teacherexam.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.api.Response.StatusResponse;
import com.norvaro.madrasatiApp.common.BaseModel;

@JsonIgnoreProperties(ignoreUnknown=true)
public class TeacherExamBaseResponse extends BaseModel {

    @JsonProperty("results")
    ResultsBaseResponse results;
    /**
     * This field binds under the key "status", not "mResponseStatus", and stays null when that key
     * is absent.
     */
    @JsonProperty("status")
    public StatusResponse mResponseStatus;

    public ResultsBaseResponse getResults() {
        return results;
    }

    public void setResults(ResultsBaseResponse results) {
        this.results = results;
    }

    public StatusResponse getmResponseStatus() {
        return mResponseStatus;
    }

    public void setmResponseStatus(StatusResponse mResponseStatus) {
        this.mResponseStatus = mResponseStatus;
    }
}
