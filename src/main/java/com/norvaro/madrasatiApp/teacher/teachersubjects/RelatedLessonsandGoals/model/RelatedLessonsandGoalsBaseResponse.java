/*
 * Jackson model for a server reply holding a status and a list of related lessons and goals.
 * Public getters and setters give access to both fields.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.RelatedLessonsandGoals.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.BaseModel;
import com.norvaro.madrasatiApp.common.api.Response.StatusResponse;

import java.util.List;

/**
 * JSON keys with no matching field are skipped instead of failing the parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RelatedLessonsandGoalsBaseResponse extends BaseModel {

    public StatusResponse getmResponseStatus() {
        return mResponseStatus;
    }

    public List<TRelatedLessonsandGoals> gettRelatedLessonsandGoalses() {
        return tRelatedLessonsandGoalses;
    }

    public void setmResponseStatus(StatusResponse mResponseStatus) {
        this.mResponseStatus = mResponseStatus;
    }

    public void settRelatedLessonsandGoalses(List<TRelatedLessonsandGoals> tRelatedLessonsandGoalses) {
        this.tRelatedLessonsandGoalses = tRelatedLessonsandGoalses;
    }

    /**
     * Read from the "status" key of the reply.
     */
    @JsonProperty("status")
    public StatusResponse mResponseStatus;

    /**
     * Read from the "results" key. It stays null when that key is missing.
     */
    @JsonProperty("results")
    List<TRelatedLessonsandGoals> tRelatedLessonsandGoalses;


}
