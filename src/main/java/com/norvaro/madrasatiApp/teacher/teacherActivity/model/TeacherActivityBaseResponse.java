/*
 * Wraps a teacher activity list reply read by Jackson: a status block under "status", a classroom
 * reply under "results", and the activities under "list". ActivityListCallback reads getList and
 * treats a null list the same as a missing body.
 */
package com.norvaro.madrasatiApp.teacher.teacherActivity.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.api.Response.StatusResponse;
import com.norvaro.madrasatiApp.common.BaseModel;
import com.norvaro.madrasatiApp.teacher.teacherassignment.model.ClassRoomBaseResponse;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TeacherActivityBaseResponse extends BaseModel {

    @JsonProperty("status")
    public StatusResponse mResponseStatus;

    @JsonProperty("results")
    ClassRoomBaseResponse results;

    /**
     * Null when the reply has no "list" key, while an empty array gives an empty list; the
     * callback takes a different path for each.
     */
    @JsonProperty("list")
    List<TeacherActivity> list;

    public List<TeacherActivity> getList() {
        return list;
    }

    public ClassRoomBaseResponse getResults() {
        return results;
    }

    public StatusResponse getmResponseStatus() {
        return mResponseStatus;
    }

    public void setList(List<TeacherActivity> list) {
        this.list = list;
    }

    public void setResults(ClassRoomBaseResponse results) {
        this.results = results;
    }

    public void setmResponseStatus(StatusResponse mResponseStatus) {
        this.mResponseStatus = mResponseStatus;
    }
}
