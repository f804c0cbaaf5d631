/*
 * Holds a list of TStudentQuestion results and a success flag; success is false and result is null
 * when their keys are missing.
 */
package com.norvaro.madrasatiApp.student.homeStudent.myTasks.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StudentsQuestionsStatus extends UnusedPlaceholder {

  @JsonProperty("result")
  private List<TStudentQuestion> result;

  @JsonProperty("success")
  private boolean success;

  public List<TStudentQuestion> getResult() {
    return result;
  }

  public boolean isSuccess() {
    return success;
  }
}
