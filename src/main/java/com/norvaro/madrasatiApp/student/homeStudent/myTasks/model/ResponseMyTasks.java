/*
 * Jackson-bound reply holding a list of TScheduledLessons, a list of MyMainTask entries giving a
 * count per type code, and a status. Unknown keys are skipped, and an absent list stays null.
 */
package com.norvaro.madrasatiApp.student.homeStudent.myTasks.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.api.Response.StatusResponse;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ResponseMyTasks extends UnusedPlaceholder {

  @JsonProperty("firstList")
  private List<TScheduledLessons> firstList;
  @JsonProperty("myTask")
  private List<MyMainTask> myTask;
  @JsonProperty("status")
  private StatusResponse status;

  public List<TScheduledLessons> getFirstList() {
    return firstList;
  }

  public List<MyMainTask> getMyTask() {
    return myTask;
  }

  public StatusResponse getStatus() {
    return status;
  }

}
