/*
 * Holds one student record as Jackson reads it from a track-students JSON list, with a plain
 * getter and setter for each field. Unknown JSON keys are skipped rather than failing the read.
 * The id alone decides equality, so list checks such as contains and remove treat two records with
 * the same id as one student, which the response callback's duplicate check relies on.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.TrackStudents.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TTrackStudents extends UnusedPlaceholder implements Serializable {

    /**
     * Primitive int fields such as this one stay 0 when the JSON leaves out their key.
     */
    @JsonProperty("classroomId")
    private int classroomId;

    @JsonProperty("classroomName")
    private String classroomName;

    @JsonProperty("counts")
    private int counts;

    /**
     * Boxed so that a missing JSON key stays null rather than becoming 0.
     */
    @JsonProperty("defaultTracksGoalProgress")
    private Float defaultTracksGoalProgress;

    @JsonProperty("email")
    private String email;

    @JsonProperty("fullName")
    private String fullName;

    @JsonProperty("genderId")
    private int genderId;

    /**
     * The only field equals compares; every other field may differ between equal records.
     */
    @JsonProperty("id")
    private int id;

    @JsonProperty("isActive")
    private boolean isActive;

    @JsonProperty("mobile")
    private String mobile;

    @JsonProperty("nationalId")
    private String nationalId;

    @JsonProperty("studentId")
    private int studentId;

    @JsonProperty("userName")
    private String userName;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Needs the exact same class, so an instance of a subclass never equals a TTrackStudents
        // even with the same id. Example: two records with id 7 and different names are equal.
        if (obj != null && TTrackStudents.class == obj.getClass()) {
            return this.id == ((TTrackStudents) obj).id;
        }
        return false;
    }

    public int getClassroomId() {
        return this.classroomId;
    }

    public String getClassroomName() {
        return this.classroomName;
    }

    public int getCounts() {
        return this.counts;
    }

    /**
     * Gives 0 if the JSON had no "defaultTracksGoalProgress" and no setter has run.
     */
    public float getDefaultTracksGoalProgress() {
        return this.defaultTracksGoalProgress == null ? 0f : this.defaultTracksGoalProgress.floatValue();
    }

    public String getEmail() {
        return this.email;
    }

    public String getFullName() {
        return this.fullName;
    }

    public int getGenderId() {
        return this.genderId;
    }

    public int getId() {
        return this.id;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getNationalId() {
        return this.nationalId;
    }

    public int getStudentId() {
        return this.studentId;
    }

    public String getUserName() {
        return this.userName;
    }

    @Override // java.lang.Object
    public int hashCode() {
        int id = this.id;
        return id ^ (id >>> 32);
    }

    public boolean isActive() {
        return this.isActive;
    }

    public void setActive(boolean isActive) {
        this.isActive = isActive;
    }

    public void setClassroomId(int classroomId) {
        this.classroomId = classroomId;
    }

    public void setClassroomName(String classroomName) {
        this.classroomName = classroomName;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    /**
     * Boxes the value, so after any call here the getter no longer falls back to 0.
     */
    public void setDefaultTracksGoalProgress(float defaultTracksGoalProgress) {
        this.defaultTracksGoalProgress = Float.valueOf(defaultTracksGoalProgress);
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGenderId(int genderId) {
        this.genderId = genderId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNationalId(String nationalId) {
        this.nationalId = nationalId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Returns the full name as it is, which is null if the JSON had none.
     */
    @Override
    public String toString() {
        return getFullName();
    }
}
