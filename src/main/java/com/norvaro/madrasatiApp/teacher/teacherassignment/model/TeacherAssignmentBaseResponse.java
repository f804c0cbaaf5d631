/*
 * Maps a response envelope that may carry an assignment list under list, a ClassRoomBaseResponse
 * under results and a status block under status. Each of the three stays null when its key is
 * absent, and unknown keys are ignored, so callers null-check every part they read.
 */
package com.norvaro.madrasatiApp.teacher.teacherassignment.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.api.Response.StatusResponse;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TeacherAssignmentBaseResponse extends UnusedPlaceholder {

@JsonProperty("list")
List<TeacherAssignment> list ;
@JsonProperty("results")
ClassRoomBaseResponse results ;
@JsonProperty("status")
public StatusResponse mResponseStatus;

public List<TeacherAssignment> getList() {
return list;
}

public ClassRoomBaseResponse getResults() {
return results;
}

public StatusResponse getmResponseStatus() {
return mResponseStatus;
}

public void setList(List<TeacherAssignment> list) {
this.list = list;
}

public void setResults(ClassRoomBaseResponse results) {
this.results = results;
}

public void setmResponseStatus(StatusResponse mResponseStatus) {
this.mResponseStatus = mResponseStatus;
}
}
