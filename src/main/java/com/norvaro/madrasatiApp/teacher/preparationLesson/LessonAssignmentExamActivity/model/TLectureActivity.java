/*
 * Models one lecture activity record exchanged as JSON. Its ids tie it to a class room, lecture
 * class, project, semester and year; start and end times are kept as plain strings, and it has
 * both a grade and a student grade. Jackson maps every field except updateDate through its
 * @JsonProperty key. updateDate is a local flag that only code holding the object sets and reads.
 * The getters and setters just read and write fields, with no checks or conversion, so any
 * validation must happen elsewhere.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.io.Serializable;

/**
 * Incoming keys with no matching property are skipped instead of failing the parse, so extra
 * fields in the source data do not break this model.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TLectureActivity extends UnusedPlaceholder implements Serializable {

    @JsonIgnore
    private boolean updateDate;
    @JsonProperty("answerText")
    private String answerText;
    @JsonProperty("classRoomId")
    private int classRoomId;
    /**
     * Dates and times stay as the raw strings received; no format is enforced here, so code that
     * compares or orders them must parse them first.
     */
    @JsonProperty("endDateTime")
    private String endDateTime;
    /**
     * Companion string of endDateTime under its own key; nothing here keeps the two in step, so
     * setting one leaves the other unchanged.
     */
    @JsonProperty("endDateTimeHijri")
    private String endDateTimeHijri;
    @JsonProperty("endTime")
    private String endTime;
    @JsonProperty("feedBack")
    private String feedBack;
    @JsonProperty("filePath")
    private String filePath;
    /**
     * grade and studentGrade are separate primitive doubles with no range check; a missing or null
     * key leaves either at 0.0 rather than null.
     */
    @JsonProperty("grade")
    private double grade;
    /**
     * The annotation fixes the key with a capital I, so renaming the field does not change the key
     * used in JSON.
     */
    @JsonProperty("IsGradeBook")
    private boolean IsGradeBook;
    /**
     * Held as a string, unlike the double grade fields, so no numeric conversion happens when it
     * is read or written.
     */
    @JsonProperty("gradeBookValue")
    private String gradeBookValue;
    @JsonProperty("id")
    private int id;
    @JsonProperty("lectureClassId")
    private int lectureClassId;
    @JsonProperty("lessonBreadcrumb")
    private String lessonBreadcrumb;
    @JsonProperty("name")
    private String name;
    @JsonProperty("projectId")
    private int projectId;
    /**
     * String companion of projectId under its own key; the two are stored independently and never
     * checked against each other.
     */
    @JsonProperty("projectIdEnc")
    private String projectIdEnc;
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
    @JsonProperty("studentGrade")
    private double studentGrade;
    @JsonProperty("yearId")
    private int yearId;

    public String getAnswerText() {
        return answerText;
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

    public int getProjectId() {
        return projectId;
    }

    public String getProjectIdEnc() {
        return projectIdEnc;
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

    public double getStudentGrade() {
        return studentGrade;
    }

    public int getYearId() {
        return yearId;
    }

    /**
     * Reads the flag bound to the IsGradeBook key.
     */
    public boolean isGradeBook() {
        return IsGradeBook;
    }

    public boolean isUpdateDate() {
        return updateDate;
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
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

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setProjectIdEnc(String projectIdEnc) {
        this.projectIdEnc = projectIdEnc;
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

    public void setStudentGrade(double studentGrade) {
        this.studentGrade = studentGrade;
    }

    /**
     * The only setter for updateDate; JSON reading never sets it.
     */
    public void setUpdateDate(boolean updateDate) {
        this.updateDate = updateDate;
    }

    public void setYearId(int yearId) {
        this.yearId = yearId;
    }
}
