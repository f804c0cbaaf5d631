/*
 * Holds one teacher assignment as read from JSON by Jackson: counters, titles, publish-window
 * strings and flags, each with a getter and setter. Identity rests on id alone: equals compares
 * only id and hashCode returns it, so updated copies of the same assignment replace each other in
 * sets and maps. Being Serializable, an instance can ride in an Intent extra, which is how the
 * add-assignment screen receives it under the key teacherAssignment.
 */
package com.norvaro.madrasatiApp.teacher.teacherassignment.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TeacherAssignment extends UnusedPlaceholder implements Serializable {

/**
 * A missing accessType reads as false, the primitive default. Its text form comes separately in
 * accessTypeTitle.
 */
@JsonProperty("accessType")
private boolean accessType;
@JsonProperty("accessTypeTitle")
private String accessTypeTitle;
@JsonProperty("assignmentType")
private int assignmentType;
@JsonProperty("assignmentTypeTitle")
private String assignmentTypeTitle;
/**
 * Typed Object, so the JSON value may arrive as null, a String, a number or a nested Map or List.
 * Check the type before casting.
 */
@JsonProperty("classroomName")
private Object classroomName;
@JsonProperty("counts")
private int counts;
@JsonProperty("creatorFullname")
private String creatorFullname;
/**
 * Has no JsonProperty annotation, but Jackson still binds the JSON key description through the
 * public setDescription and getDescription pair.
 */
private  String description ;
@JsonProperty("id")
private int id;
/**
 * Jackson reads and writes this under the key isActive, the name given in the annotation. The
 * accessors isIsActive and setIsActive carry an extra is prefix on top of that name.
 */
@JsonProperty("isActive")
private boolean isActive;
@JsonProperty("lecturesCount")
private int lecturesCount;
@JsonProperty("lessonBreadcrumb")
private String lessonBreadcrumb;
@JsonProperty("name")
private String name;

@JsonProperty("publishedAssignmentsCount")
private int publishedAssignmentsCount;
/**
 * Start and end times are kept as raw server strings, with no parsing or ordering check here. A
 * caller comparing them must parse them first.
 */
@JsonProperty("publishedEndTime")
private String publishedEndTime;
@JsonProperty("publishedStartTime")
private  String publishedStartTime;
@JsonProperty("questionsCount")
private int questionsCount;

@JsonProperty("subjectId")
private int subjectId;
@JsonProperty("targetStudentCount")
private int targetStudentCount;
@JsonProperty("viewdStudentCount")
private int viewdStudentCount;
/**
 * These three fields carry no annotation and bind through their setters. questionsNumber and
 * pageNumber are Integer, so they stay null when absent, while the int counters above read 0.
 */
private Integer questionsNumber;
private String solvingTypeTitle;
private Integer pageNumber;

@Override
public boolean equals(Object o) {
if (this == o) return true;
// The exact-class check stops a subclass instance from equalling a TeacherAssignment with the same
// id, which keeps equals symmetric.
if (o == null || TeacherAssignment.class != o.getClass()) return false;
TeacherAssignment organisation = (TeacherAssignment) o;
return id == organisation.id;
}

public String getAccessTypeTitle() {
return accessTypeTitle;
}

public int getAssignmentType() {
return assignmentType;
}

public String getAssignmentTypeTitle() {
return assignmentTypeTitle;
}

public Object getClassroomName() {
return classroomName;
}

public int getCounts() {
return counts;
}

public String getCreatorFullname() {
return creatorFullname;
}

public String getDescription() {
return description;
}

public int getId() {
return id;
}

public int getLecturesCount() {
return lecturesCount;
}

public String getLessonBreadcrumb() {
return lessonBreadcrumb;
}

public String getName() {
return name;
}


public Integer getPageNumber() {
return pageNumber;
}

public int getPublishedAssignmentsCount() {
return publishedAssignmentsCount;
}

public String getPublishedEndTime() {
return publishedEndTime;
}

public String getPublishedStartTime() {
return publishedStartTime;
}

public int getQuestionsCount() {
return questionsCount;
}

public Integer getQuestionsNumber() {
return questionsNumber;
}

public String getSolvingTypeTitle() {
return solvingTypeTitle;
}

public int getSubjectId() {
return subjectId;
}

public int getTargetStudentCount() {
return targetStudentCount;
}

public int getViewdStudentCount() {
return viewdStudentCount;
}

@Override
public int hashCode() {
// Returns id itself, so id 315 hashes to 315 and equal assignments always share a hash.
return Integer.valueOf(id).hashCode();
}

public boolean isAccessType() {
return accessType;
}

public boolean isIsActive() {
return isActive;
}

public void setAccessType(boolean accessType) {
this.accessType = accessType;
}

public void setAccessTypeTitle(String accessTypeTitle) {
this.accessTypeTitle = accessTypeTitle;
}

public void setAssignmentType(int assignmentType) {
this.assignmentType = assignmentType;
}

public void setAssignmentTypeTitle(String assignmentTypeTitle) {
this.assignmentTypeTitle = assignmentTypeTitle;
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

public void setPublishedAssignmentsCount(int publishedAssignmentsCount) {
this.publishedAssignmentsCount = publishedAssignmentsCount;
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

public void setTargetStudentCount(int targetStudentCount) {
this.targetStudentCount = targetStudentCount;
}

public void setViewdStudentCount(int viewdStudentCount) {
this.viewdStudentCount = viewdStudentCount;
}
}
