/*
 * Represents one teacher activity as Jackson reads it from a list reply: identity, type codes with
 * display titles, creator and lesson text, publish window strings, and several counters. Identity
 * is the numeric id alone, because equals and hashCode ignore every other field. As a result, list
 * code that calls contains or remove treats a re-fetched copy with the same id as the item already
 * held. Every field has a getter and setter, unknown keys in the reply are ignored, and the class
 * declares Serializable.
 */
package com.norvaro.madrasatiApp.teacher.teacherActivity.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.BaseModel;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TeacherActivity extends BaseModel implements Serializable {
    @JsonProperty("accessType")
    private boolean accessType;
    @JsonProperty("accessTypeTitle")
    private String accessTypeTitle;
    @JsonProperty("activityType")
    private int activityType;
    @JsonProperty("activityTypeTitle")
    private String activityTypeTitle;
    /**
     * Declared as Object, so Jackson keeps whatever JSON shape arrives. A string becomes a String,
     * an object a Map, an array a List, and null stays null; callers must check the type before
     * casting.
     */
    @JsonProperty("classroomName")
    private Object classroomName;
    @JsonProperty("counts")
    private int counts;
    @JsonProperty("creatorFullname")
    private String creatorFullname;
    /**
     * Has no annotation, yet Jackson still fills it from the key "description" through
     * setDescription, as it does for pageNumber, questionsNumber and solvingTypeTitle through
     * their setters.
     */
    private String description;
    @JsonProperty("id")
    private int id;
    /**
     * The getter isIsActive and the setter setIsActive both resolve to the property name isActive
     * under Jackson's bean naming, matching this key.
     */
    @JsonProperty("isActive")
    private boolean isActive;
    @JsonProperty("lecturesCount")
    private int lecturesCount;
    @JsonProperty("lessonBreadcrumb")
    private String lessonBreadcrumb;
    @JsonProperty("name")
    private String name;
    /**
     * Boxed, so it stays null when the reply lacks the key; questionsNumber behaves the same.
     */
    private Integer pageNumber;
    @JsonProperty("publishedActivityCount")
    private int publishedActivityCount;
    /**
     * Kept as raw strings with no date parsing here, so whatever format the server sends passes
     * through unchanged to callers.
     */
    @JsonProperty("publishedEndTime")
    private String publishedEndTime;
    @JsonProperty("publishedStartTime")
    private String publishedStartTime;
    @JsonProperty("questionsCount")
    private int questionsCount;
    private Integer questionsNumber;
    private String solvingTypeTitle;
    @JsonProperty("subjectId")
    private int subjectId;

    @JsonProperty("targetStudentCount")
    private int targetStudentCount;
    /**
     * Read only from a key spelled exactly viewdStudentCount; with any other spelling in the
     * reply, the field stays 0.
     */
    @JsonProperty("viewdStudentCount")
    private int viewdStudentCount;

    /**
     * Two instances are equal when their ids match, whatever their other fields hold; for example,
     * two copies of id 42 with different names are equal. ActivityListCallback relies on this to
     * drop items of a new page that are already shown.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes rather than using instanceof, so an instance of a subclass is
        // never equal to a plain TeacherActivity, even with the same id.
        if (o == null || TeacherActivity.class != o.getClass()) return false;
        TeacherActivity that = (TeacherActivity) o;
        return id == that.id;

    }

    /**
     * Returns the id itself, which keeps hashCode consistent with equals: equal ids give equal
     * hashes, so hash-based sets and maps treat same-id copies as one key.
     */
    @Override
    public int hashCode() {
        return id;
    }

    /**
     * @return The accessType
     */
    public boolean isAccessType() {
        return accessType;
    }

    /**
     * @return The accessTypeTitle
     */
    public String getAccessTypeTitle() {
        return accessTypeTitle;
    }

    /**
     * @return The activityType
     */
    public int getActivityType() {
        return activityType;
    }

    /**
     * @return The activityTypeTitle
     */
    public String getActivityTypeTitle() {
        return activityTypeTitle;
    }

    /**
     * @return The classroomName
     */
    public Object getClassroomName() {
        return classroomName;
    }

    /**
     * @return The counts
     */
    public int getCounts() {
        return counts;
    }

    /**
     * @return The creatorFullname
     */
    public String getCreatorFullname() {
        return creatorFullname;
    }

    /**
     * @return The description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @return The id
     */
    public int getId() {
        return id;
    }

    /**
     * @return The isActive
     */
    public boolean isIsActive() {
        return isActive;
    }

    /**
     * @return The lecturesCount
     */
    public int getLecturesCount() {
        return lecturesCount;
    }

    /**
     * @return The lessonBreadcrumb
     */
    public String getLessonBreadcrumb() {
        return lessonBreadcrumb;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @return The pageNumber
     */
    public Integer getPageNumber() {
        // May return null; unboxing the result into an int without a check throws
        // NullPointerException.
        return pageNumber;
    }

    /**
     * @return The publishedActivityCount
     */
    public int getPublishedActivityCount() {
        return publishedActivityCount;
    }

    /**
     * @return The publishedEndTime
     */
    public String getPublishedEndTime() {
        return publishedEndTime;
    }

    /**
     * @return The publishedStartTime
     */
    public String getPublishedStartTime() {
        return publishedStartTime;
    }

    /**
     * @return The questionsCount
     */
    public int getQuestionsCount() {
        return questionsCount;
    }

    /**
     * @return The questionsNumber
     */
    public Integer getQuestionsNumber() {
        return questionsNumber;
    }

    /**
     * @return The solvingTypeTitle
     */
    public String getSolvingTypeTitle() {
        return solvingTypeTitle;
    }

    /**
     * @return The subjectId
     */
    public int getSubjectId() {
        return subjectId;
    }

    public void setAccessType(boolean accessType) {
        this.accessType = accessType;
    }

    public void setAccessTypeTitle(String accessTypeTitle) {
        this.accessTypeTitle = accessTypeTitle;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public void setActivityTypeTitle(String activityTypeTitle) {
        this.activityTypeTitle = activityTypeTitle;
    }

    public void setClassroomName(Object classroomName) {
        this.classroomName = classroomName;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public void setCreatorFullname(String creatorFullname) {
        this.creatorFullname = creatorFullname;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Changes identity. Altering the id of an instance already held in a hash-based set or map
     * leaves it filed under its old hash, so lookups by the new id miss it.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public void setLecturesCount(int lecturesCount) {
        this.lecturesCount = lecturesCount;
    }

    public void setLessonBreadcrumb(String lessonBreadcrumb) {
        this.lessonBreadcrumb = lessonBreadcrumb;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPublishedActivityCount(int publishedActivityCount) {
        this.publishedActivityCount = publishedActivityCount;
    }

    public void setPublishedEndTime(String publishedEndTime) {
        this.publishedEndTime = publishedEndTime;
    }

    public void setPublishedStartTime(String publishedStartTime) {
        this.publishedStartTime = publishedStartTime;
    }

    public void setQuestionsCount(int questionsCount) {
        this.questionsCount = questionsCount;
    }

    public void setQuestionsNumber(Integer questionsNumber) {
        this.questionsNumber = questionsNumber;
    }

    public void setSolvingTypeTitle(String solvingTypeTitle) {
        this.solvingTypeTitle = solvingTypeTitle;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getTargetStudentCount() {
        return targetStudentCount;
    }

    public void setTargetStudentCount(int targetStudentCount) {
        this.targetStudentCount = targetStudentCount;
    }

    public int getViewdStudentCount() {

        return viewdStudentCount;
    }

    public void setViewdStudentCount(int viewdStudentCount) {
        this.viewdStudentCount = viewdStudentCount;
    }
}
