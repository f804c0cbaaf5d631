/*
 * Holds one assignment record as bound from JSON by Jackson. Each field carries an explicit
 * @JsonProperty key, and keys the class does not declare are skipped rather than failing the read.
 * Beyond the binding there are only plain accessors and a shared date pattern, with no validation
 * or conversion, so grades, type codes and times arrive exactly as sent. Exam mirrors the same
 * layout for exams, with its own id and grade fields.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.io.Serializable;

/**
 * Because unknown keys are ignored, a renamed or misspelled key in the payload leaves the matching
 * field at its default instead of raising an error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Assignment extends UnusedPlaceholder implements Serializable {

    /**
     * Exposed through getDateFormat. startTime and endTime are kept as raw strings, and nothing in
     * this class parses them with this pattern.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.zzz";

    /**
     * The JSON key id binds to primaryKey, whose accessors are getmPk_i_id and setmPk_i_id. It is
     * a separate value from assignmentId and studentAssignmentId.
     */
    @JsonProperty("id")
    private long primaryKey;
    @JsonProperty("name")
    private String name;
    @JsonProperty("assignmentId")
    private long assignmentId;
    @JsonProperty("idEnc")
    private String idEnc;
    @JsonProperty("assignmentIdEnc")
    private String assignmentIdEnc;
    /**
     * type, typeEnum, solvingType and assignmentType are stored as bare numbers with no mapping
     * here, and an absent or null key leaves them at 0.
     */
    @JsonProperty("type")
    private int type;
    @JsonProperty("typeEnum")
    private int typeEnum;
    @JsonProperty("solvingType")
    private int solvingType;
    @JsonProperty("feedback")
    private String feedback;
    /**
     * The JSON key isQuran binds through this annotated field, while the accessors use the names
     * ISQuran and setQuran.
     */
    @JsonProperty("isQuran")
    private boolean isQuran;
    @JsonProperty("isOutSideSystem")
    private boolean isOutSideSystem;
    @JsonProperty("assignmentType")
    private long assignmentType;
    /**
     * Both grades are primitive doubles, so a missing grade reads as 0.0 and cannot be told apart
     * from a real zero. For example, a payload with only totalGrad 20 yields a
     * getUserAssignmentGrade() of 0.0.
     */
    @JsonProperty("totalGrad")
    private double totalGrad;
    @JsonProperty("published")
    private boolean published;
    /**
     * Held as int while the other numeric ids are long, so a JSON number outside the int range
     * cannot be bound into this field.
     */
    @JsonProperty("studentAssignmentId")
    private int studentAssignmentId;
    @JsonProperty("studentAssignmentIdEnc")
    private String studentAssignmentIdEnc;
    @JsonProperty("userAssignmentGrade")
    private double userAssignmentGrade;
    @JsonProperty("startTime")
    private String startTime;
    @JsonProperty("endTime")
    private String endTime;
    @JsonProperty("filePath")
    private String filePath;
    @JsonProperty("answerText")
    private String answerText;
    @JsonProperty("lecturePath")
    private String lecturePath;


    public boolean ISQuran() {
        return isQuran;
    }

    public String getAnswerText() {
        return answerText;
    }

    public long getAssignmentId() {
        return assignmentId;
    }

    public String getAssignmentIdEnc() {
        return assignmentIdEnc;
    }

    public long getAssignmentType() {
        return assignmentType;
    }

    public String getEndTime() {
        return endTime;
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

    public int getStudentAssignmentId() {
        return studentAssignmentId;
    }

    public String getStudentAssignmentIdEnc() {
        return studentAssignmentIdEnc;
    }

    public double getTotalGrad() {
        return totalGrad;
    }

    public int getType() {
        return type;
    }

    public int getTypeEnum() {
        return typeEnum;
    }

    public double getUserAssignmentGrade() {
        return userAssignmentGrade;
    }

    /**
     * Returns the value read from the JSON key id, not assignmentId.
     */
    public long getmPk_i_id() {
        return primaryKey;
    }

    public boolean isOutSideSystem() {
        return isOutSideSystem;
    }

    public boolean isPublished() {
        return published;
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }

    public void setAssignmentId(long assignmentId) {
        this.assignmentId = assignmentId;
    }

    public void setAssignmentIdEnc(String assignmentIdEnc) {
        this.assignmentIdEnc = assignmentIdEnc;
    }

    public void setAssignmentType(long assignmentType) {
        this.assignmentType = assignmentType;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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

    public void setOutSideSystem(boolean outSideSystem) {
        isOutSideSystem = outSideSystem;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    public void setQuran(boolean quran) {
        isQuran = quran;
    }

    public void setSolvingType(int solvingType) {
        this.solvingType = solvingType;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStudentAssignmentId(int studentAssignmentId) {
        this.studentAssignmentId = studentAssignmentId;
    }

    public void setStudentAssignmentIdEnc(String studentAssignmentIdEnc) {
        this.studentAssignmentIdEnc = studentAssignmentIdEnc;
    }

    public void setTotalGrad(double totalGrad) {
        this.totalGrad = totalGrad;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeEnum(int typeEnum) {
        this.typeEnum = typeEnum;
    }

    public void setUserAssignmentGrade(double userAssignmentGrade) {
        this.userAssignmentGrade = userAssignmentGrade;
    }

    public void setmPk_i_id(long mPk_i_id) {
        this.primaryKey = mPk_i_id;
    }

    /**
     * Static accessor for DATE_FORMAT, so callers can reach the pattern without an instance.
     */
    public static String getDateFormat() {
        return DATE_FORMAT;
    }
}
