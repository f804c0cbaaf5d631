/*
 * Maps a JSON reply with a "status" StatusResponse and a single "results" object. That object is a
 * TStudentQuestion, which in turn holds the paging info and the question list; other keys are
 * ignored.
 */
package com.norvaro.madrasatiApp.student.garriBex.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.BaseModel;
import com.norvaro.madrasatiApp.common.api.Response.StatusResponse;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StudentQuestionsResponse extends BaseModel{
    @JsonProperty("status")
    public StatusResponse mResponseStatus;

    public StatusResponse getmResponseStatus() {
        return mResponseStatus;
    }

    public TStudentQuestion gettStudentQuestion() {
        return tStudentQuestion;
    }

    @JsonProperty("results")
    TStudentQuestion tStudentQuestion ;
}
