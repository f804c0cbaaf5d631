/*
 * Top-level reply whose only bound key is status; the question list and the success flag sit one
 * level down, inside StudentsQuestionsStatus.
 */
package com.norvaro.madrasatiApp.student.homeStudent.myTasks.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StudentsQuestionsBaseResponse extends UnusedPlaceholder {

  @JsonProperty("status")
  private StudentsQuestionsStatus status;

  public StudentsQuestionsStatus getStatus() {
    return status;
  }
}
