/*
 * Wraps the JSON array under the key results as a list of StudentForClassRoom. The list stays null
 * when the response has no results key, so callers check it before iterating.
 */
package com.norvaro.madrasatiApp.teacher.teacherassignment.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StudentForClassRoomBaseResponse extends UnusedPlaceholder{

@JsonProperty("results")
List<StudentForClassRoom> list;

public List<StudentForClassRoom> getList() {
return list;
}

public void setList(List<StudentForClassRoom> list) {
this.list = list;
}
}
