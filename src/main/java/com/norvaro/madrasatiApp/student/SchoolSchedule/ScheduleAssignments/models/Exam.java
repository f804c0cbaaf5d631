/*
 * Holds one exam record as bound from JSON by Jackson, following the same pattern as Assignment:
 * explicit @JsonProperty keys on private fields, unknown keys skipped, and plain accessors with no
 * validation or conversion. It adds a duration and an exam category, and keeps the exam's total
 * and the student's grade as primitive doubles.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.io.Serializable;

/**
 * Ignoring unknown keys lets the payload carry extra fields, but a key whose name differs from the
 * ones below leaves its field at the default.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Exam extends UnusedPlaceholder implements Serializable {
    /**
     * Same pattern string as Assignment.DATE_FORMAT, kept as a separate constant. startTime and
     * endTime stay raw strings and are not parsed here.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.zzz";


    /**
     * The JSON key id binds to primaryKey and is read back through getmPk_i_id. examId and
     * studentExamId are separate values.
     */
    @JsonProperty("id")
    private long primaryKey;
    /**
     * Stored as the raw long from the payload. No unit is applied or checked in this class, and an
     * absent key gives 0.
     */
    @JsonProperty("duration")
    private long duration;
    @JsonProperty("name")
    private String name;
    @JsonProperty("totalGrade")
    private double totalGrade;
    @JsonProperty("published")
    private boolean published;
    /**
     * examType, examCategory and solvingType are bare numeric codes with no mapping here, and
     * absent or null keys give 0.
     */
    @JsonProperty("examType")
    private int examType;
    @JsonProperty("examCategory")
    private int examCategory;
    @JsonProperty("solvingType")
    private int solvingType;
    @JsonProperty("examId")
    private long examId;
    @JsonProperty("idEnc")
    private String idEnc;
    @JsonProperty("examIdEnc")
    private String examIdEnc;
    /**
     * Held as int while primaryKey and examId are long, so a JSON number beyond the int range
     * cannot be bound into it.
     */
    @JsonProperty("studentExamId")
    private int studentExamId;
    /**
     * A missing userExamGrade reads as 0.0, the same as a real zero. With totalGrade 50 and no
     * grade key, getUserExamGrade() returns 0.0.
     */
    @JsonProperty("userExamGrade")
    private double userExamGrade;
    @JsonProperty("filePath")
    private String filePath;
    @JsonProperty("answerText")
    private String answerText;
    @JsonProperty("startTime")
    private String startTime;
    @JsonProperty("endTime")
    private String endTime;
    @JsonProperty("feedback")
    private String feedback;
    @JsonProperty("lecturePath")
    private String lecturePath;


    public String getAnswerText() {
        return answerText;
    }

    public long getDuration() {
        return duration;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getExamCategory() {
        return examCategory;
    }

    public long getExamId() {
        return examId;
    }

    public String getExamIdEnc() {
        return examIdEnc;
    }

    public int getExamType() {
        return examType;
    }

    public String getFeedback() {
        return feedback;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getIdEnc() {
        return idEnc;
    }

    public String getLecturePath() {
        return lecturePath;
    }

    public String getName() {
        return name;
    }

    public int getSolvingType() {
        return solvingType;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStudentExamId() {
        return studentExamId;
    }

    public double getTotalGrade() {
        return totalGrade;
    }

    public double getUserExamGrade() {
        return userExamGrade;
    }

    public long getmPk_i_id() {
        return primaryKey;
    }

    public boolean isPublished() {
        return published;
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExamCategory(int examCategory) {
        this.examCategory = examCategory;
    }

    public void setExamId(long examId) {
        this.examId = examId;
    }

    public void setExamIdEnc(String examIdEnc) {
        this.examIdEnc = examIdEnc;
    }

    public void setExamType(int examType) {
        this.examType = examType;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setIdEnc(String idEnc) {
        this.idEnc = idEnc;
    }

    public void setLecturePath(String lecturePath) {
        this.lecturePath = lecturePath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    public void setSolvingType(int solvingType) {
        this.solvingType = solvingType;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStudentExamId(int studentExamId) {
        this.studentExamId = studentExamId;
    }

    public void setTotalGrade(double totalGrade) {
        this.totalGrade = totalGrade;
    }

    public void setUserExamGrade(double userExamGrade) {
        this.userExamGrade = userExamGrade;
    }

    public void setmPk_i_id(long mPk_i_id) {
        this.primaryKey = mPk_i_id;
    }

    /**
     * Static access to DATE_FORMAT without an instance.
     */
    public static String getDateFormat() {
        return DATE_FORMAT;
    }
}
