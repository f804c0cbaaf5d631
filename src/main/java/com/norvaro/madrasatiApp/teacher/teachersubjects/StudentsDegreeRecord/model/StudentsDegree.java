/*
 * Represents one student's grade record as read from JSON, with identity fixed by the numeric id.
 * equals and hashCode look only at id, while the other fields are plain data reached through
 * getters and setters. Unknown JSON keys are ignored, missing int keys stay 0 and missing string
 * keys stay null.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.io.Serializable;

// Ignore unknown JSON properties when deserializing
@JsonIgnoreProperties(ignoreUnknown = true)
public class StudentsDegree extends UnusedPlaceholder implements Serializable {

    //Variables

    @JsonProperty("classRoomId")
    private int classRoomId;
    @JsonProperty("counts")
    private int counts;
    @JsonProperty("assignment")
    private int assignment;
    /**
     * degreeText, studentName and classroomName are the only reference fields, so they alone can
     * be null after deserialization; toString prints them as the text null.
     */
    @JsonProperty("degreeText")
    private String degreeText;
    @JsonProperty("totalDegree")
    private int totalDegree;
    @JsonProperty("degree")
    private int degree;
    @JsonProperty("studentId")
    private int studentId;
    @JsonProperty("exams")
    private int exams;
    @JsonProperty("studentName")
    private String studentName;
    @JsonProperty("classroomName")
    private String classroomName;
    @JsonProperty("degreePercentage")
    private int degreePercentage;
    @JsonProperty("id")
    private int id;
    @JsonProperty("attendance")
    private int attendance;
    @JsonProperty("lessons")
    private int lessons;


    // Override the equals methods
    @Override
    public boolean equals(Object obj) {

        // The same reference is equal at once. Otherwise equality needs the exact same runtime
        // class, so a subclass instance never equals a StudentsDegree, even with the same id.
        if (this == obj) return true;
        if (obj == null || StudentsDegree.class != obj.getClass()) {
            return false;
        }
        StudentsDegree user = (StudentsDegree) obj;
        // Only id is compared. Two records with id 7 but different degrees count as equal, so
        // List.contains, remove and indexOf match on id alone. Records that never received an id
        // all share 0 and all compare equal.
        return id == user.id;
    }

    @Override
    public int hashCode() {
        // Returning id keeps hashCode consistent with equals. Because setId can change it, a
        // record must not have its id changed while it sits in a HashSet or serves as a HashMap
        // key, or lookups will miss it.
        return id;
    }



    // Getters

    public int getAssignment() {
        return assignment;
    }

    public int getAttendance() {
        return attendance;
    }

    public int getClassRoomId() {
        return classRoomId;
    }

    public String getClassroomName() {
        return classroomName;
    }

    public int getCounts() {
        return counts;
    }

    public int getDegree() {
        return degree;
    }

    public int getDegreePercentage() {
        return degreePercentage;
    }

    public String getDegreeText() {
        return degreeText;
    }

    public int getExams() {
        return exams;
    }

    public int getId() {
        return id;
    }

    public int getLessons() {
        return lessons;
    }

    public int getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public int getTotalDegree() {
        return totalDegree;
    }

    //Setters


    public void setAssignment(int assignment) {
        this.assignment = assignment;
    }

    public void setAttendance(int attendance) {
        this.attendance = attendance;
    }

    public void setClassRoomId(int classRoomId) {
        this.classRoomId = classRoomId;
    }

    public void setClassroomName(String classroomName) {
        this.classroomName = classroomName;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public void setDegree(int degree) {
        this.degree = degree;
    }

    public void setDegreePercentage(int degreePercentage) {
        this.degreePercentage = degreePercentage;
    }

    public void setDegreeText(String degreeText) {
        this.degreeText = degreeText;
    }

    public void setExams(int exams) {
        this.exams = exams;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLessons(int lessons) {
        this.lessons = lessons;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setTotalDegree(int totalDegree) {
        this.totalDegree = totalDegree;
    }

    /**
     * Lists all fourteen fields in single quotes, e.g. StudentsDegree{classRoomId = '3',counts =
     * '2', ... ,id = '7',attendance = '9',lessons = '12'}.
     */
    @Override
    public String toString() {
        return
                "StudentsDegree{" +
                        "classRoomId = '" + classRoomId + '\'' +
                        ",counts = '" + counts + '\'' +
                        ",assignment = '" + assignment + '\'' +
                        ",degreeText = '" + degreeText + '\'' +
                        ",totalDegree = '" + totalDegree + '\'' +
                        ",degree = '" + degree + '\'' +
                        ",studentId = '" + studentId + '\'' +
                        ",exams = '" + exams + '\'' +
                        ",studentName = '" + studentName + '\'' +
                        ",classroomName = '" + classroomName + '\'' +
                        ",degreePercentage = '" + degreePercentage + '\'' +
                        ",id = '" + id + '\'' +
                        ",attendance = '" + attendance + '\'' +
                        ",lessons = '" + lessons + '\'' +
                        "}";
    }
}
