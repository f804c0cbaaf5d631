/*
 * Holds one classroom record as read from JSON by Jackson, with a plain getter and setter for each
 * field. Unknown JSON properties are skipped, so they do not fail the read. Two instances are
 * equal when their ids match, whatever the other fields hold, and the hash is the id itself, so
 * sets and maps collapse duplicates of the same classroom. Serializable lets an instance travel
 * inside an Android Bundle or Intent.
 */
package com.norvaro.madrasatiApp.teacher.teacherassignment.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClassRoom extends UnusedPlaceholder implements Serializable {

@JsonProperty("availableSeats")
private int availableSeats;
@JsonProperty("classRoomAdminId")
private int classRoomAdminId;
@JsonProperty("classimgPath")
private Object classimgPath;
@JsonProperty("classroomName")
private String classroomName;
@JsonProperty("description")
private Object description;
@JsonProperty("doneBy")
private Object doneBy;
/**
 * Sole identity field for equals and hashCode. A JSON body without an id leaves it at 0, so all
 * such instances compare equal.
 */
@JsonProperty("id")
private int id;
@JsonProperty("refId")
private Object refId;
@JsonProperty("schoolId")
private int schoolId;
@JsonProperty("semesterId")
private int semesterId;
@JsonProperty("treeId")
private int treeId;
@JsonProperty("yearId")
private int yearId;

@Override
public boolean equals(Object o) {
if (this == o) return true;
if (o == null || ClassRoom.class != o.getClass()) return false;
ClassRoom organisation = (ClassRoom) o;
return id == organisation.id;
}

public int getAvailableSeats() {
return availableSeats;
}

public int getClassRoomAdminId() {
return classRoomAdminId;
}

public Object getClassimgPath() {
return classimgPath;
}

public String getClassroomName() {
return classroomName;
}

public Object getDescription() {
return description;
}

public Object getDoneBy() {
return doneBy;
}

public int getId() {
return id;
}

public Object getRefId() {
return refId;
}

public int getSchoolId() {
return schoolId;
}

public int getSemesterId() {
return semesterId;
}

public int getTreeId() {
return treeId;
}

public int getYearId() {
return yearId;
}

@Override
public int hashCode() {
// Integer.hashCode returns the value itself, so id 42 hashes to 42, consistent with equals.
return Integer.valueOf(id).hashCode();
}

public void setAvailableSeats(int availableSeats) {
this.availableSeats = availableSeats;
}

public void setClassRoomAdminId(int classRoomAdminId) {
this.classRoomAdminId = classRoomAdminId;
}

public void setClassimgPath(Object classimgPath) {
this.classimgPath = classimgPath;
}

public void setClassroomName(String classroomName) {
this.classroomName = classroomName;
}

public void setDescription(Object description) {
this.description = description;
}

public void setDoneBy(Object doneBy) {
this.doneBy = doneBy;
}

public void setId(int id) {
this.id = id;
}

public void setRefId(Object refId) {
this.refId = refId;
}

public void setSchoolId(int schoolId) {
this.schoolId = schoolId;
}

public void setSemesterId(int semesterId) {
this.semesterId = semesterId;
}

public void setTreeId(int treeId) {
this.treeId = treeId;
}

public void setYearId(int yearId) {
this.yearId = yearId;
}
}
