/*
 * Holds one activity record as returned by a remote service. Each field is mapped to a JSON key
 * for both Gson, through @SerializedName, and Jackson, through @JsonProperty, so either library
 * reads and writes the same key names. The fields are only stored and returned by plain getters
 * and setters, and none is checked or derived from another. Identity rests on the id field alone:
 * equals and hashCode both read only id. So two records with the same id count as the same HashSet
 * entry or HashMap key even when every other field differs.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.norvaro.madrasatiApp.common.BaseModel;

import java.io.Serializable;
import java.util.Objects;

/**
 * Jackson skips JSON keys that have no matching property here instead of failing, so extra keys
 * from the server do not break parsing; Gson ignores unknown keys on its own.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public
class Activity extends BaseModel implements Serializable {

    /**
     * Kept apart from id: activityId takes no part in equals or hashCode, so two objects with the
     * same activityId but different ids are not equal.
     */
    @SerializedName("activityId")
    @JsonProperty("activityId")
    private long activityId;
    @SerializedName("activityStatus")
    @JsonProperty("activityStatus")
    private String activityStatus;
    @SerializedName("activityType")
    @JsonProperty("activityType")
    private int activityType;
    @SerializedName("activityTypeTitle")
    @JsonProperty("activityTypeTitle")
    private String activityTypeTitle;
    @SerializedName("answerText")
    @JsonProperty("answerText")
    private String answerText;
    /**
     * Typed as Object, so callers get back whatever object the parser built for this JSON value,
     * such as a string, number, map or list, and must check its type before casting.
     */
    @SerializedName("assPath")
    @JsonProperty("assPath")
    private Object assPath;
    /**
     * Primitive int: when the key is missing from the JSON the field stays 0, which cannot be told
     * apart from an explicit 0; the other primitive fields behave the same way.
     */
    @SerializedName("lectureClassId")
    @JsonProperty("lectureClassId")
    private int lectureClassId;
    @SerializedName("assignmentId")
    @JsonProperty("assignmentId")
    private int assignmentId;
    @SerializedName("autoGrade")
    @JsonProperty("autoGrade")
    private double autoGrade;
    @SerializedName("counts")
    @JsonProperty("counts")
    private int counts;
    @SerializedName("description")
    @JsonProperty("description")
    private String description;
    @SerializedName("endTime")
    @JsonProperty("endTime")
    private String endTime;
    @SerializedName("feedback")
    @JsonProperty("feedback")
    private String feedback;
    @SerializedName("filePath")
    @JsonProperty("filePath")
    private String filePath;
    @SerializedName("id")
    @JsonProperty("id")
    private long id;
    /**
     * The JSON key is fixed as isActive by the annotations, while the accessors are named
     * isIsActive and setActive; renaming the field or its accessors must keep that key intact.
     */
    @SerializedName("isActive")
    @JsonProperty("isActive")
    private boolean isActive;
    @SerializedName("lecturePath")
    @JsonProperty("lecturePath")
    private String lecturePath;
    @SerializedName("name")
    @JsonProperty("name")
    private String name;
    /**
     * Boxed Integer rather than int, so a missing or null pageNumber stays null, and unboxing it
     * into an int without a null check throws NullPointerException.
     */
    @SerializedName("pageNumber")
    @JsonProperty("pageNumber")
    private Integer pageNumber;
    @SerializedName("projectId")
    @JsonProperty("projectId")
    private long projectId;
    @SerializedName("published")
    @JsonProperty("published")
    private String published;
    @SerializedName("publishedProjectId")
    @JsonProperty("publishedProjectId")
    private int publishedProjectId;
    /**
     * Boxed like pageNumber, with the same null rule.
     */
    @SerializedName("questionsNumber")
    @JsonProperty("questionsNumber")
    private Integer questionsNumber;
    @SerializedName("solvingType")
    @JsonProperty("solvingType")
    private int solvingType;
    @SerializedName("solvingTypeTitle")
    @JsonProperty("solvingTypeTitle")
    private String solvingTypeTitle;
    @SerializedName("startTime")
    @JsonProperty("startTime")
    private String startTime;
    @SerializedName("subjectImage")
    @JsonProperty("subjectImage")
    private String subjectImage;
    @SerializedName("subjectName")
    @JsonProperty("subjectName")
    private String subjectName;
    /**
     * totalGrad and the next field, totalGrade, are read from two different JSON keys and stored
     * independently; neither is copied into the other, so a record can carry a value in one and 0
     * in the other.
     */
    @SerializedName("totalGrad")
    @JsonProperty("totalGrad")
    private double totalGrad;
    
    @SerializedName("totalGrade")
    @JsonProperty("totalGrade")
    private double totalGrade;

    /**
     * userActivityGrade is a number, while userAssignmentGrade below is kept as a String, so any
     * arithmetic on the latter needs parsing first.
     */
    @SerializedName("userActivityGrade")
    @JsonProperty("userActivityGrade")
    private double userActivityGrade;
    @SerializedName("userAssignmentGrade")
    @JsonProperty("userAssignmentGrade")
    private String userAssignmentGrade;

    /**
     * Equality requires the exact Activity class, not a subclass, plus the same id; since id is a
     * primitive long, == compares the values directly.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || Activity.class != obj.getClass()) return false;
        return id == ((Activity) obj).id;
    }

    public long getActivityId() {
        return activityId;
    }

    public String getActivityStatus() {
        return activityStatus;
    }

    public int getActivityType() {
        return activityType;
    }

    public String getActivityTypeTitle() {
        return activityTypeTitle;
    }

    public String getAnswerText() {
        return answerText;
    }

    public Object getAssPath() {
        return assPath;
    }

    public int getAssignmentId() {
        return assignmentId;
    }

    public double getAutoGrade() {
        return autoGrade;
    }

    public int getCounts() {
        return counts;
    }

    public String getDescription() {
        return description;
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

    public long getId() {
        return id;
    }

    public int getLectureClassId() {
        return lectureClassId;
    }

    public String getLecturePath() {
        return lecturePath;
    }

    public String getName() {
        return name;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public long getProjectId() {
        return projectId;
    }

    public String getPublished() {
        return published;
    }

    public int getPublishedProjectId() {
        return publishedProjectId;
    }

    public Integer getQuestionsNumber() {
        return questionsNumber;
    }

    public int getSolvingType() {
        return solvingType;
    }

    public String getSolvingTypeTitle() {
        return solvingTypeTitle;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getSubjectImage() {
        return subjectImage;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public double getTotalGrad() {
        return totalGrad;
    }

    public double getTotalGrade() {
        return totalGrade;
    }

    public double getUserActivityGrade() {
        return userActivityGrade;
    }

    public String getUserAssignmentGrade() {
        return userAssignmentGrade;
    }

    /**
     * Hashes only id so it stays consistent with equals; changing id after the object is stored in
     * a hash-based collection leaves it in the wrong bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    /**
     * Returns the value stored under the isActive key, or false when the key was missing.
     */
    public boolean isIsActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public void setActivityStatus(String activityStatus) {
        this.activityStatus = activityStatus;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public void setActivityTypeTitle(String activityTypeTitle) {
        this.activityTypeTitle = activityTypeTitle;
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }

    public void setAssPath(Object assPath) {
        this.assPath = assPath;
    }

    public void setAssignmentId(int assignmentId) {
        this.assignmentId = assignmentId;
    }

    public void setAutoGrade(double autoGrade) {
        this.autoGrade = autoGrade;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public void setId(long id) {
        this.id = id;
    }

    public void setLectureClassId(int lectureClassId) {
        this.lectureClassId = lectureClassId;
    }

    public void setLecturePath(String lecturePath) {
        this.lecturePath = lecturePath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public void setPublished(String published) {
        this.published = published;
    }

    public void setPublishedProjectId(int publishedProjectId) {
        this.publishedProjectId = publishedProjectId;
    }

    public void setQuestionsNumber(Integer questionsNumber) {
        this.questionsNumber = questionsNumber;
    }

    public void setSolvingType(int solvingType) {
        this.solvingType = solvingType;
    }

    public void setSolvingTypeTitle(String solvingTypeTitle) {
        this.solvingTypeTitle = solvingTypeTitle;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSubjectImage(String subjectImage) {
        this.subjectImage = subjectImage;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTotalGrad(double totalGrad) {
        this.totalGrad = totalGrad;
    }

    public void setTotalGrade(double totalGrade) {
        this.totalGrade = totalGrade;
    }

    public void setUserActivityGrade(double userActivityGrade) {
        this.userActivityGrade = userActivityGrade;
    }

    public void setUserAssignmentGrade(String userAssignmentGrade) {
        this.userAssignmentGrade = userAssignmentGrade;
    }
}
