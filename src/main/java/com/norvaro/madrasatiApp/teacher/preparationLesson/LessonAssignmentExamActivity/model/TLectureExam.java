/*
 * Models one lecture exam record exchanged as JSON. Its ids tie it to an exam, a student's exam
 * entry, a class room, lecture class, semester and year; it also has a duration, times kept as
 * strings and grades as doubles. Jackson maps each field through its @JsonProperty key except
 * updateDate, which stays local to the object. Accessors only read and write fields, with no
 * conversion or validation.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.io.Serializable;

/**
 * Unknown keys are skipped on read, so extra fields in a reply do not fail the parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TLectureExam extends UnusedPlaceholder implements Serializable {

    @JsonIgnore
    private boolean updateDate;
    @JsonProperty("classRoomId")
    private int classRoomId;
    /**
     * A whole number with no unit stated here and no range check; a missing key leaves it at 0.
     */
    @JsonProperty("duration")
    private int duration;
    @JsonProperty("endDateTime")
    private String endDateTime;
    @JsonProperty("endDateTimeHijri")
    private String endDateTimeHijri;
    @JsonProperty("endTime")
    private String endTime;
    @JsonProperty("examId")
    private int examId;
    /**
     * String companion of examId under its own key; the two are stored independently.
     */
    @JsonProperty("examIdEnc")
    private String examIdEnc;
    /**
     * This grade-book flag is read from the examIsGradeBook key, not the IsGradeBook key used by
     * the activity and assignment records; a missing key leaves it false.
     */
    @JsonProperty("examIsGradeBook")
    private boolean examIsGradeBook;
    /**
     * The exam type is free text here; no set of allowed values is enforced.
     */
    @JsonProperty("examType")
    private String examType;
    @JsonProperty("feedBack")
    private String feedBack;

    @JsonProperty("filePath")
    private String filePath;
    @JsonProperty("grade")
    private double grade;
    /**
     * Held as a string, apart from the double grade fields, so no numeric parsing happens when it
     * is read.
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
    @JsonProperty("semesterId")
    private int semesterId;
    @JsonProperty("startDateTime")
    private String startDateTime;
    /**
     * A separate string from startDateTime; updating one does not update the other.
     */
    @JsonProperty("startDateTimeHijri")
    private String startDateTimeHijri;
    @JsonProperty("startTime")
    private String startTime;
    /**
     * studentExamId and examId come from different keys and are not cross-checked.
     */
    @JsonProperty("studentExamId")
    private int studentExamId;
    /**
     * A primitive double, so a missing or null key reads as 0.0 rather than null.
     */
    @JsonProperty("studentGrade")
    private double studentGrade;
    @JsonProperty("yearId")
    private int yearId;

    public int getClassRoomId() {
        return classRoomId;
    }

    public int getDuration() {
        return duration;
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

    public int getExamId() {
        return examId;
    }

    public String getExamIdEnc() {
        return examIdEnc;
    }

    public String getExamType() {
        return examType;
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

    public String getStartDateTime() {
        return startDateTime;
    }

    public String getStartDateTimeHijri() {
        return startDateTimeHijri;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStudentExamId() {
        return studentExamId;
    }

    public double getStudentGrade() {
        return studentGrade;
    }

    public int getYearId() {
        return yearId;
    }

    /**
     * The getter name matches the field, so Jackson binds it to the same examIsGradeBook key.
     */
    public boolean isExamIsGradeBook() {
        return examIsGradeBook;
    }

    public boolean isUpdateDate() {
        return updateDate;
    }

    public void setClassRoomId(int classRoomId) {
        this.classRoomId = classRoomId;
    }

    public void setDuration(int duration) {
        this.duration = duration;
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

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public void setExamIdEnc(String examIdEnc) {
        this.examIdEnc = examIdEnc;
    }

    public void setExamIsGradeBook(boolean examIsGradeBook) {
        this.examIsGradeBook = examIsGradeBook;
    }

    public void setExamType(String examType) {
        this.examType = examType;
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

    public void setSemesterId(int semesterId) {
        this.semesterId = semesterId;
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

    public void setStudentExamId(int studentExamId) {
        this.studentExamId = studentExamId;
    }

    public void setStudentGrade(double studentGrade) {
        this.studentGrade = studentGrade;
    }

    /**
     * Sets the local updateDate flag; JSON reading never calls this setter, because the property
     * is ignored.
     */
    public void setUpdateDate(boolean updateDate) {
        this.updateDate = updateDate;
    }

    public void setYearId(int yearId) {
        this.yearId = yearId;
    }
}
