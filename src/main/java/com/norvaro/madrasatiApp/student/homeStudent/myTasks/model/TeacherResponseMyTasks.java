/*
 * Same shape as ResponseMyTasks, except that firstList holds MyChiledTasks entries. It carries
 * per-type MyMainTask counts and a status, skips unknown keys, and leaves absent lists null.
 */
package com.norvaro.madrasatiApp.student.homeStudent.myTasks.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.api.Response.StatusResponse;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TeacherResponseMyTasks extends UnusedPlaceholder {

    @JsonProperty("firstList")
    private List<MyChiledTasks> firstList;
    @JsonProperty("myTask")
    private List<MyMainTask> myTask;
    @JsonProperty("status")
    private StatusResponse status;

    public List<MyChiledTasks> getFirstList() {
        return firstList;
    }

    public List<MyMainTask> getMyTask() {
        return myTask;
    }

    public StatusResponse getStatus() {
        return status;
    }

}
