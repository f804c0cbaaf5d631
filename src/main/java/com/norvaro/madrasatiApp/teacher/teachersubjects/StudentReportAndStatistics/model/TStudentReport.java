/*
 * One student's row in the subject report, read from a JSON object by Jackson, with unknown keys
 * skipped. It holds identity fields, several counters, an order value and five percentage metrics.
 * An int field stays 0, and fullName stays null, when its key is missing. The five percentages are
 * boxed Floats, so a missing key can be told apart from a real 0 until a getter folds it to 0. The
 * class implements Serializable, and toString yields the student's name, so any widget that
 * renders items through toString shows names.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.StudentReportAndStatistics.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TStudentReport extends UnusedPlaceholder implements Serializable {

    /**
     * A plain int, so a missing "studentId" reads as 0, the same as a real id of 0.
     */
    @JsonProperty("studentId")
    private int studentId;

    @JsonProperty("rownumber")
    private int rownumber;

    @JsonProperty("counts")
    private int counts;

    @JsonProperty("fullName")
    private String fullName;

    /**
     * A double, so a fractional JSON number such as 2.5 is kept as sent.
     */
    @JsonProperty("orderNumber")
    private double orderNumber;

    /**
     * The JSON key is "genderId", while the field and its getter spell it genderID.
     */
    @JsonProperty("genderId")
    private int genderID;

    @JsonProperty("assignmentCount")
    private int assignmentCount;
    /**
     * Boxed, unlike the counters: a missing or null "assignmentDegreePercentage" leaves null here,
     * and the same holds for the other four Float fields.
     */
    @JsonProperty("assignmentDegreePercentage")
    private Float assignmentDegreePercentage;

    @JsonProperty("examCount")
    private int examCount;
    @JsonProperty("examDegreePercentage")
    private Float examDegreePercentage;

    @JsonProperty("concurrentLessonCount")
    private int concurrentLessonCount;
    @JsonProperty("concurrentLessonPercentage")
    private Float concurrentLessonPercentage;

    @JsonProperty("downloadSubjectPercentage")
    private Float downloadSubjectPercentage;

    @JsonProperty("counterRow")
    private int counterRow;
    @JsonProperty("defaultTracksGoalProgress")
    private Float defaultTracksGoalProgress;

    /**
     * This returns zero when the value was absent. The same holds for the other four percentage
     * getters. The setters take a primitive, so they never
     * store null.
     */
    public float getAssignmentDegreePercentage() {
        // The null test must come before unboxing, because unboxing a null Float into the float
        // result would throw a NullPointerException.
        return assignmentDegreePercentage != null ? assignmentDegreePercentage : 0f;
    }

    public float getConcurrentLessonPercentage() {
        return concurrentLessonPercentage != null ? concurrentLessonPercentage : 0f;
    }

    public float getDefaultTracksGoalProgress() {
        return defaultTracksGoalProgress != null ? defaultTracksGoalProgress : 0f;
    }

    public float getDownloadSubjectPercentage() {
        return downloadSubjectPercentage != null ? downloadSubjectPercentage : 0f;
    }

    public float getExamDegreePercentage() {
        return examDegreePercentage != null ? examDegreePercentage : 0f;
    }

    public int getAssignmentCount() {
        return assignmentCount;
    }

    public int getConcurrentLessonCount() {
        return concurrentLessonCount;
    }

    public int getCounterRow() {
        return counterRow;
    }

    public int getCounts() {
        return counts;
    }

    public int getExamCount() {
        return examCount;
    }

    /**
     * Returns whatever int the server sent under "genderId"; no range is checked.
     */
    public int getGenderID() {
        return genderID;
    }

    public int getRownumber() {
        return rownumber;
    }

    public int getStudentId() {
        return studentId;
    }

    public double getOrderNumber() {
        return orderNumber;
    }

    public String getFullName() {
        return fullName;
    }

    public void setAssignmentCount(int assignmentCount) {
        this.assignmentCount = assignmentCount;
    }

    public void setAssignmentDegreePercentage(float assignmentDegreePercentage) {
        this.assignmentDegreePercentage = assignmentDegreePercentage;
    }

    public void setConcurrentLessonCount(int concurrentLessonCount) {
        this.concurrentLessonCount = concurrentLessonCount;
    }

    public void setConcurrentLessonPercentage(float concurrentLessonPercentage) {
        this.concurrentLessonPercentage = concurrentLessonPercentage;
    }

    public void setCounterRow(int counterRow) {
        this.counterRow = counterRow;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public void setDefaultTracksGoalProgress(float defaultTracksGoalProgress) {
        this.defaultTracksGoalProgress = defaultTracksGoalProgress;
    }

    public void setDownloadSubjectPercentage(float downloadSubjectPercentage) {
        this.downloadSubjectPercentage = downloadSubjectPercentage;
    }

    public void setExamCount(int examCount) {
        this.examCount = examCount;
    }

    public void setExamDegreePercentage(float examDegreePercentage) {
        this.examDegreePercentage = examDegreePercentage;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setOrderNumber(double orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setRownumber(int rownumber) {
        this.rownumber = rownumber;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    /**
     * Returns fullName as is, so a row whose JSON lacked "fullName" yields null here, and string
     * concatenation would print "null".
     */
    @Override
    public String toString() {
        return getFullName();
    }

}
