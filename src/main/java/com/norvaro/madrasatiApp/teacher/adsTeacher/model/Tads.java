/*
 * Jackson-mapped classroom record for the teacher ads feature. It carries the seat count, image
 * path, description, author text, reference, and the school, semester, tree and year ids. Unknown
 * JSON keys are ignored, so extra server fields do not make parsing fail. Every field has a getter
 * and a setter, and each int field reads 0 when its key is absent.
 */
package com.norvaro.madrasatiApp.teacher.adsTeacher.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Tads extends UnusedPlaceholder {

    /**
     * Because this is a plain int, a missing "availableSeats" key reads as 0 rather than as an
     * unknown value.
     */
    @JsonProperty("availableSeats")
    private int availableSeats;


    @JsonProperty("classRoomAdminId")
    private int classRoomAdminId;


    @JsonProperty("classimgPath")
    private String classimgPath;


    @JsonProperty("description")
    private String description;


    @JsonProperty("doneBy")
    private String doneBy;


    @JsonProperty("refId")
    private String refId;


    @JsonProperty("schoolId")
    private int schoolId;


    @JsonProperty("semesterId")
    private int semesterId;


    @JsonProperty("treeId")
    private int treeId;

    @JsonProperty("yearId")
    private int yearId;


    @JsonProperty("id")
    private int id;


    @JsonProperty("classroomName")
    private String classroomName;

    /**
     * No-argument constructor that Jackson uses when it builds an instance from JSON.
     */
    public Tads() {
    }

    /**
     * Fills only id and classroomName, so every other int field stays at 0 and every other string
     * stays null.
     */
    public Tads(int id, String classroomName) {
        this.id = id;
        this.classroomName = classroomName;
    }

    public int getAvailableSeats() {
        return availableSeats;
    }

    public void setAvailableSeats(int availableSeats) {
        this.availableSeats = availableSeats;
    }

    public int getClassRoomAdminId() {
        return classRoomAdminId;
    }

    public void setClassRoomAdminId(int classRoomAdminId) {
        this.classRoomAdminId = classRoomAdminId;
    }

    public String getClassimgPath() {
        return classimgPath;
    }

    public void setClassimgPath(String classimgPath) {
        this.classimgPath = classimgPath;
    }

    public String getClassroomName() {
        return classroomName;
    }

    public void setClassroomName(String classroomName) {
        this.classroomName = classroomName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDoneBy() {
        return doneBy;
    }

    public void setDoneBy(String doneBy) {
        this.doneBy = doneBy;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public int getSemesterId() {
        return semesterId;
    }

    public void setSemesterId(int semesterId) {
        this.semesterId = semesterId;
    }

    public int getTreeId() {
        return treeId;
    }

    public void setTreeId(int treeId) {
        this.treeId = treeId;
    }

    public int getYearId() {
        return yearId;
    }

    public void setYearId(int yearId) {
        this.yearId = yearId;
    }
}
