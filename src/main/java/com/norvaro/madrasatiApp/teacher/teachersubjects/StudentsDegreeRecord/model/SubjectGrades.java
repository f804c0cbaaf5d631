/*
 * Holds one grade record read from JSON. It carries subject and classroom ids and names,
 * per-category values such as assignment, exams, lessons and attendance alongside total-prefixed
 * fields, and degree display strings. Identity rests on id alone through equals and hashCode, and
 * every other field is plain data behind getters and setters with no checks. Unknown JSON keys are
 * ignored; missing ints stay 0, and missing strings and Objects stay null.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.io.Serializable;

// Ignore unknown JSON properties when deserializing
@JsonIgnoreProperties(ignoreUnknown = true)
public class SubjectGrades extends UnusedPlaceholder implements Serializable {

    //SubjectGrades Variables

    @JsonProperty("classRoomId")
    private int classRoomId;
    @JsonProperty("degreeText")
    private String degreeText;
    @JsonProperty("assignment")
    private int assignment;
    @JsonProperty("totalDegree")
    private int totalDegree;
    @JsonProperty("totalAttendance")
    private int totalAttendance;
    @JsonProperty("degree")
    private int degree;
    /**
     * Typed Object, so Jackson stores whatever JSON value arrives: an Integer, Long or Double for
     * a number, a String for text, a LinkedHashMap for an object, an ArrayList for an array, or
     * null. Callers must check the runtime type before using it.
     */
    @JsonProperty("project")
    private Object project;
    /**
     * subjectDegree is text while degree is an int; nothing here converts between them or keeps
     * them in step.
     */
    @JsonProperty("subjectDegree")
    private String subjectDegree;
    @JsonProperty("totalAssignment")
    private int totalAssignment;
    @JsonProperty("totalLessons")
    private int totalLessons;
    @JsonProperty("subjectId")
    private int subjectId;
    /**
     * Gets the same untyped handling as project, so totalProject and project may arrive as
     * different Java types.
     */
    @JsonProperty("totalProject")
    private Object totalProject;
    @JsonProperty("exams")
    private int exams;
    @JsonProperty("classroomName")
    private String classroomName;
    @JsonProperty("degreePercentage")
    private int degreePercentage;
    @JsonProperty("totalExams")
    private int totalExams;
    @JsonProperty("id")
    private int id;
    @JsonProperty("attendance")
    private int attendance;
    @JsonProperty("subjectName")
    private String subjectName;
    @JsonProperty("lessons")
    private int lessons;

    // Override the equals methods
    @Override
    public boolean equals(Object obj) {

        // Equality requires the exact runtime class, so subclasses never match.
        if (this == obj) return true;
        if (obj == null || SubjectGrades.class != obj.getClass()) {
            return false;
        }
        SubjectGrades user = (SubjectGrades) obj;
        // Only id is compared, so two records with id 12 but different subjects or grades are
        // equal. All records without an id share the default 0 and equal one another.
        return id == user.id;
    }

    @Override
    public int hashCode() {
        // hashCode is the id itself, matching equals. Changing id through setId while the record
        // is in a HashSet or used as a HashMap key leaves it in the wrong bucket.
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

    public Object getProject() {
        return project;
    }

    public String getSubjectDegree() {
        return subjectDegree;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public int getTotalAssignment() {
        return totalAssignment;
    }

    public int getTotalAttendance() {
        return totalAttendance;
    }

    public int getTotalDegree() {
        return totalDegree;
    }

    public int getTotalExams() {
        return totalExams;
    }

    public int getTotalLessons() {
        return totalLessons;
    }

    public Object getTotalProject() {
        return totalProject;
    }

    // Setters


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

    /**
     * Accepts any object, and toString later prints it through its own toString, so a map value
     * appears as {key=value}.
     */
    public void setProject(Object project) {
        this.project = project;
    }

    public void setSubjectDegree(String subjectDegree) {
        this.subjectDegree = subjectDegree;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTotalAssignment(int totalAssignment) {
        this.totalAssignment = totalAssignment;
    }

    public void setTotalAttendance(int totalAttendance) {
        this.totalAttendance = totalAttendance;
    }

    /**
     * Setters store values as given with no range check, so a total of 0, or a value above its
     * total, is accepted.
     */
    public void setTotalDegree(int totalDegree) {
        this.totalDegree = totalDegree;
    }

    public void setTotalExams(int totalExams) {
        this.totalExams = totalExams;
    }

    public void setTotalLessons(int totalLessons) {
        this.totalLessons = totalLessons;
    }

    public void setTotalProject(Object totalProject) {
        this.totalProject = totalProject;
    }

    /**
     * All twenty fields appear in declaration order, each in single quotes. Object fields use
     * their own toString, and null fields print as null, e.g. project = 'null'.
     */
    @Override
    public String toString() {
        return "SubjectGrades{" +
                "classRoomId = '" + classRoomId + '\'' +
                ",degreeText = '" + degreeText + '\'' +
                ",assignment = '" + assignment + '\'' +
                ",totalDegree = '" + totalDegree + '\'' +
                ",totalAttendance = '" + totalAttendance + '\'' +
                ",degree = '" + degree + '\'' +
                ",project = '" + project + '\'' +
                ",subjectDegree = '" + subjectDegree + '\'' +
                ",totalAssignment = '" + totalAssignment + '\'' +
                ",totalLessons = '" + totalLessons + '\'' +
                ",subjectId = '" + subjectId + '\'' +
                ",totalProject = '" + totalProject + '\'' +
                ",exams = '" + exams + '\'' +
                ",classroomName = '" + classroomName + '\'' +
                ",degreePercentage = '" + degreePercentage + '\'' +
                ",totalExams = '" + totalExams + '\'' +
                ",id = '" + id + '\'' +
                ",attendance = '" + attendance + '\'' +
                ",subjectName = '" + subjectName + '\'' +
                ",lessons = '" + lessons + '\'' +
                "}";
    }
}
