/*
 * Maps a JSON reply whose "status" key gives a StatusResponse and whose "results" key gives a list
 * of TQuestion, ignoring unknown keys. The setters let code build or replace such a reply by hand.
 */
package com.norvaro.madrasatiApp.student.garriBex.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.BaseModel;
import com.norvaro.madrasatiApp.common.api.Response.StatusResponse;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class QuestionMsgResponse extends BaseModel {
    @JsonProperty("status")
    public StatusResponse mResponseStatus;
    /**
     * Stays null, not empty, when the reply has no "results" key.
     */
    @JsonProperty("results") List<TQuestion> tQuestionList ;

    public StatusResponse getmResponseStatus() {
        return mResponseStatus;
    }

    public List<TQuestion> gettQuestionList() {
        return tQuestionList;
    }

    public void setmResponseStatus(StatusResponse mResponseStatus) {
        this.mResponseStatus = mResponseStatus;
    }

    public void settQuestionList(List<TQuestion> tQuestionList) {
        this.tQuestionList = tQuestionList;
    }
}
