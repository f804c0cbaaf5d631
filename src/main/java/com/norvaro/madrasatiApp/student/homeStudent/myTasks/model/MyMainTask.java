/*
 * Jackson-bound pair of an item count and an int type code; TasksEnum.mapIntToValue turns the code
 * into a kind, and a missing key gives 0.
 */
package com.norvaro.madrasatiApp.student.homeStudent.myTasks.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyMainTask extends UnusedPlaceholder {

  @JsonProperty("counts")
  private int counts;
  @JsonProperty("type")
  private int type;
    public int getCounts() {
        return counts;
    }

    public int getType() {
        return type;
    }
}
