/*
 * Holds a subject's integer degree settings as read from JSON. Each field is bound to the key
 * named in its @JsonProperty, and unknown keys are skipped. Plain getters and setters expose the
 * values with no checks and no derived state.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.io.Serializable;

// Ignore unknown JSON properties when deserializing
@JsonIgnoreProperties(ignoreUnknown = true)
public class DegreeSettings extends UnusedPlaceholder implements Serializable {

    //DegreeSettings Variables

    @JsonProperty("assignments")
    private int assignments;
    /**
     * The fields are primitive ints, so a key missing from the payload leaves the value at 0
     * rather than null, and callers cannot tell a missing setting from a real zero.
     */
    @JsonProperty("exams")
    private int exams;
    @JsonProperty("totalDegree")
    private int totalDegree;
    @JsonProperty("subjectId")
    private int subjectId;
    @JsonProperty("attendance")
    private int attendance;
    @JsonProperty("lessons")
    private int lessons;
    @JsonProperty("project")
    private int project;

    // Getters

    public int getAssignments() {
        return assignments;
    }

    public int getAttendance() {
        return attendance;
    }

    public int getExams() {
        return exams;
    }

    public int getLessons() {
        return lessons;
    }

    public int getProject() {
        return project;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public int getTotalDegree() {
        return totalDegree;
    }

    //Setters

    public void setAssignments(int assignments) {
        this.assignments = assignments;
    }

    public void setAttendance(int attendance) {
        this.attendance = attendance;
    }

    public void setExams(int exams) {
        this.exams = exams;
    }

    public void setLessons(int lessons) {
        this.lessons = lessons;
    }

    public void setProject(int project) {
        this.project = project;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    /**
     * Setters accept any int, including negatives, with no validation.
     */
    public void setTotalDegree(int totalDegree) {
        this.totalDegree = totalDegree;
    }

    /**
     * Produces text such as DegreeSettings{assignments = '10',exams = '40',totalDegree =
     * '100',subjectId = '5',attendance = '10',lessons = '20'}, with each value in single quotes.
     */
    @Override
    public String toString() {
        return "DegreeSettings{" +
                "assignments = '" + assignments + '\'' +
                ",exams = '" + exams + '\'' +
                ",totalDegree = '" + totalDegree + '\'' +
                ",subjectId = '" + subjectId + '\'' +
                ",attendance = '" + attendance + '\'' +
                ",lessons = '" + lessons + '\'' +
                "}";
    }
}
