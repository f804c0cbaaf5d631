/*
 * Models one lecture assignment record exchanged as JSON. Its ids link it to an assignment, a
 * student's assignment entry, a class room, lecture class, semester and year; dates are kept as
 * strings and grades as doubles. Jackson fills each field through its @JsonProperty key except
 * updateDate, which only code holding the object sets and reads. Getters and setters read and
 * write fields directly with no checks, so a record built by hand can hold any combination of
 * values.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.io.Serializable;

/**
 * Incoming keys with no matching property are skipped rather than raising an error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TLectureAssignment extends UnusedPlaceholder implements Serializable {

    @JsonIgnore
    private boolean updateDate;
    @JsonProperty("answerText")
    private String answerText;
    /**
     * assignmentId and studentAssignmentId are distinct ids under distinct keys; setting one never
     * changes the other.
     */
    @JsonProperty("assignmentId")
    private int assignmentId;
    /**
     * String companion of assignmentId, stored separately, with no link between the two enforced
     * here.
     */
    @JsonProperty("assignmentIdEnc")
    private String assignmentIdEnc;
    /**
     * assignmentType is an int, while the separate type key holds a string; the two are not
     * cross-checked here.
     */
    @JsonProperty("assignmentType")
    private int assignmentType;
    @JsonProperty("classRoomId")
    private int classRoomId;
    /**
     * Times stay as the received text. Each Hijri field is a separate string, so updating one date
     * field leaves its companion unchanged.
     */
    @JsonProperty("endDateTime")
    private String endDateTime;
    @JsonProperty("endDateTimeHijri")
    private String endDateTimeHijri;
    @JsonProperty("endTime")
    private String endTime;
    @JsonProperty("feedBack")
    private String feedBack;
    @JsonProperty("filePath")
    private String filePath;
    /**
     * grade and studentGrade are independent doubles with no range check, so values outside any
     * grading scale pass through unchanged.
     */
    @JsonProperty("grade")
    private double grade;
    /**
     * The annotation fixes the JSON key, which begins with a capital I, whatever the field is
     * named.
     */
    @JsonProperty("IsGradeBook")
    private boolean IsGradeBook;
    @JsonProperty("gradeBookValue")
    private String gradeBookValue;
    @JsonProperty("id")
    private int id;
    /**
     * If the isQuran key is absent, this flag stays false.
     */
    @JsonProperty("isQuran")
    private boolean isQuran;
    @JsonProperty("lectureClassId")
    private int lectureClassId;
    @JsonProperty("lessonBreadcrumb")
    private String lessonBreadcrumb;
    @JsonProperty("name")
    private String name;
    @JsonProperty("semesterId")
    private int semesterId;
    @JsonProperty("solvingType")
    private String solvingType;
    @JsonProperty("startDateTime")
    private String startDateTime;
    @JsonProperty("startDateTimeHijri")
    private String startDateTimeHijri;
    @JsonProperty("startTime")
    private String startTime;
    /**
     * If this key is absent the id stays 0, which cannot be told apart here from a real id of 0.
     */
    @JsonProperty("studentAssignmentId")
    private int studentAssignmentId;
    /**
     * Like grade, a missing or null key gives 0.0 rather than null, because the field is a
     * primitive double.
     */
    @JsonProperty("studentGrade")
    private double studentGrade;
    @JsonProperty("type")
    private String type;
    @JsonProperty("yearId")
    private int yearId;

    public String getAnswerText() {
        return answerText;
    }

    public int getAssignmentId() {
        return assignmentId;
    }

    public String getAssignmentIdEnc() {
        return assignmentIdEnc;
    }

    public int getAssignmentType() {
        return assignmentType;
    }

    public int getClassRoomId() {
        return classRoomId;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public String getEndDateTimeHijri() {
        return endDateTimeHijri;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFeedBack() {
        return feedBack;
    }

    public String getFilePath() {
        return filePath;
    }

    public double getGrade() {
        return grade;
    }

    public String getGradeBookValue() {
        return gradeBookValue;
    }

    public int getId() {
        return id;
    }

    public int getLectureClassId() {
        return lectureClassId;
    }

    public String getLessonBreadcrumb() {
        return lessonBreadcrumb;
    }

    public String getName() {
        return name;
    }

    public int getSemesterId() {
        return semesterId;
    }

    public String getSolvingType() {
        return solvingType;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public String getStartDateTimeHijri() {
        return startDateTimeHijri;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStudentAssignmentId() {
        return studentAssignmentId;
    }

    public double getStudentGrade() {
        return studentGrade;
    }

    public String getType() {
        return type;
    }

    public int getYearId() {
        return yearId;
    }

    public boolean isGradeBook() {
        return IsGradeBook;
    }

    public boolean isIsQuran() {
        return isQuran;
    }

    public boolean isUpdateDate() {
        return updateDate;
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }

    public void setAssignmentId(int assignmentId) {
        this.assignmentId = assignmentId;
    }

    public void setAssignmentIdEnc(String assignmentIdEnc) {
        this.assignmentIdEnc = assignmentIdEnc;
    }

    public void setAssignmentType(int assignmentType) {
        this.assignmentType = assignmentType;
    }

    public void setClassRoomId(int classRoomId) {
        this.classRoomId = classRoomId;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

    public void setEndDateTimeHijri(String endDateTimeHijri) {
        this.endDateTimeHijri = endDateTimeHijri;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFeedBack(String feedBack) {
        this.feedBack = feedBack;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setGrade(double grade) {
        this.grade = grade;
    }

    public void setGradeBook(boolean gradeBook) {
        IsGradeBook = gradeBook;
    }

    /**
     * gradeBookValue stays a string separate from the double grade fields; nothing here converts
     * between them.
     */
    public void setGradeBookValue(String gradeBookValue) {
        this.gradeBookValue = gradeBookValue;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLectureClassId(int lectureClassId) {
        this.lectureClassId = lectureClassId;
    }

    public void setLessonBreadcrumb(String lessonBreadcrumb) {
        this.lessonBreadcrumb = lessonBreadcrumb;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets the field read from the isQuran key.
     */
    public void setQuran(boolean quran) {
        isQuran = quran;
    }

    public void setSemesterId(int semesterId) {
        this.semesterId = semesterId;
    }

    public void setSolvingType(String solvingType) {
        this.solvingType = solvingType;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public void setStartDateTimeHijri(String startDateTimeHijri) {
        this.startDateTimeHijri = startDateTimeHijri;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStudentAssignmentId(int studentAssignmentId) {
        this.studentAssignmentId = studentAssignmentId;
    }

    public void setStudentGrade(double studentGrade) {
        this.studentGrade = studentGrade;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * updateDate changes only through this setter; JSON reading and the other setters never touch
     * it.
     */
    public void setUpdateDate(boolean updateDate) {
        this.updateDate = updateDate;
    }

    public void setYearId(int yearId) {
        this.yearId = yearId;
    }
}
