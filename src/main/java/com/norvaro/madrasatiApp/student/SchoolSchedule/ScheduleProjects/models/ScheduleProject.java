/*
 * Holds one schedule project as read from JSON, with text, path, time and grade fields that
 * Jackson fills by key. Unknown keys are ignored. Identity rests on the numeric id alone, since
 * both equals and hashCode use only that field.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleProjects.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.BaseModel;

import java.io.Serializable;

/**
 * Extra keys in a server reply are skipped instead of failing deserialization, so new fields on
 * the server side do not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ScheduleProject extends BaseModel implements Serializable {

    /**
     * The quoted T is a literal separator between date and time, and SSS is the milliseconds.
     * Start and end times stay strings here and are formatted only when shown.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS";

    /**
     * Two projects are equal when their ids match, whatever their other fields hold. The exact
     * class must match, so a subclass instance is never equal to a plain ScheduleProject.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (obj == null || ScheduleProject.class != obj.getClass())
            return false;
        ScheduleProject test = (ScheduleProject) obj;
        // Both ids are primitive ints, so == compares values. A project read from JSON without an
        // id keeps the default 0 and equals every other id-less project.
        return this.id == test.id;
    }

    /**
     * Each annotation names the JSON key exactly as the server sends it, so a field can be renamed
     * in Java without changing the mapping, but the key string must stay as is, including
     * totalGrad.
     */
    @JsonProperty("answerText")
    private String answerText;
    @JsonProperty("assignmentId")
    private int assignmentId;
    @JsonProperty("endTime")
    private String endTime;
    @JsonProperty("feedback")
    private String feedback;
    @JsonProperty("filePath")
    private String filePath;
    /**
     * The only field that equals and hashCode read.
     */
    @JsonProperty("id")
    private int id;
    @JsonProperty("lecturePath")
    private String lecturePath;
    @JsonProperty("name")
    private String name;
    @JsonProperty("solvingType")
    private int solvingType;
    @JsonProperty("startTime")
    private String startTime;
    @JsonProperty("totalGrad")
    private int totalGrad;
    @JsonProperty("userAssignmentGrade")
    private String userAssignmentGrade;


    public String getAnswerText() {
        return answerText;
    }

    public int getAssignmentId() {
        return assignmentId;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFeedback() {
        return feedback;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getId() {
        return id;
    }

    public String getLecturePath() {
        return lecturePath;
    }

    public String getName() {
        return name;
    }

    public int getSolvingType() {
        return solvingType;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getTotalGrad() {
        return totalGrad;
    }

    public String getUserAssignmentGrade() {
        return userAssignmentGrade;
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }

    public void setAssignmentId(int assignmentId) {
        this.assignmentId = assignmentId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLecturePath(String lecturePath) {
        this.lecturePath = lecturePath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSolvingType(int solvingType) {
        this.solvingType = solvingType;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTotalGrad(int totalGrad) {
        this.totalGrad = totalGrad;
    }

    public void setUserAssignmentGrade(String userAssignmentGrade) {
        this.userAssignmentGrade = userAssignmentGrade;
    }

    /**
     * The fields are listed in a different order from their declarations, and every value is
     * wrapped in single quotes, ints included, so an id of 5 prints as id = '5'.
     */
    @Override
    public String toString() {
        return
                "ScheduleProject{" +
                        "feedback = '" + feedback + '\'' +
                        ",solvingType = '" + solvingType + '\'' +
                        ",totalGrad = '" + totalGrad + '\'' +
                        ",answerText = '" + answerText + '\'' +
                        ",userAssignmentGrade = '" + userAssignmentGrade + '\'' +
                        ",filePath = '" + filePath + '\'' +
                        ",name = '" + name + '\'' +
                        ",lecturePath = '" + lecturePath + '\'' +
                        ",startTime = '" + startTime + '\'' +
                        ",id = '" + id + '\'' +
                        ",endTime = '" + endTime + '\'' +
                        ",assignmentId = '" + assignmentId + '\'' +
                        "}";
    }

    /**
     * Returning the id keeps hashCode consistent with equals: projects with the same id land in
     * the same hash bucket, for example id 42 gives hash 42.
     */
    @Override
    public int hashCode() {
        return id;
    }
}
