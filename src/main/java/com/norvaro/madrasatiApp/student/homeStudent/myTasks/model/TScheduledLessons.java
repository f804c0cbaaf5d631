/*
 * Jackson-bound, serializable record of one scheduled lesson: id, slot number and title, start and
 * end dates kept as raw strings, a title, a join URL and an image path.
 */
package com.norvaro.madrasatiApp.student.homeStudent.myTasks.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TScheduledLessons  extends UnusedPlaceholder implements Serializable {
  @JsonProperty("endDate")
  private String endDate;
   @JsonProperty("id")
  private int id;
  @JsonProperty("slotNumber")
  private int slotNumber;
  @JsonProperty("slotTitle")
  private String slotTitle;
  @JsonProperty("startDate")
  private String startDate;
  /**
   * The JSON key team_JoinUrl differs from the field name; the annotation, not the field name,
   * decides which key binds.
   */
  @JsonProperty("team_JoinUrl")
  private String teamJoinUrl;
  @JsonProperty("title")
  private String title;
  @JsonProperty("subjetImage")
  private String subjetImage;

  public String getEndDate() {
    return endDate;
  }

  public int getId() {
    return id;
  }

  public int getSlotNumber() {
    return slotNumber;
  }

  /**
   * Returns an empty string when slotTitle is null, as getTitle does for title; the other String
   * getters can return null.
   */
  public String getSlotTitle() {
    return slotTitle == null ? "" :slotTitle;
  }

  public String getStartDate() {
    return startDate;
  }

  public String getSubjetImage() {
    return subjetImage;
  }

  public String getTeamJoinUrl() {
    return teamJoinUrl;
  }

  public String getTitle() {
    return title == null ?"" :title;
  }

  /**
   * The only setter, so subjetImage is the one field that can change after deserialization.
   */
  public void setSubjetImage(String subjetImage) {
    this.subjetImage = subjetImage;
  }
}
