/*
 * Holds one subject-level ranking record that Jackson reads from JSON: counts and percentages for
 * assignments, concurrent lessons, exams, downloads and track progress, plus order and row
 * numbers. Identity is the "id" value alone, because equals and hashCode both use only mPk_i_id.
 * Two records with the same id but different statistics therefore compare equal and collapse to
 * one entry in a HashSet or HashMap. Unknown JSON keys are skipped.
 */
package com.norvaro.madrasatiApp.student.myReport.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TOrderInSubject extends UnusedPlaceholder{
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.zzz";


    @JsonProperty("id")
    private long mPk_i_id;
    @JsonProperty("counterRow")
    private int counterRow;

    @JsonProperty("assignmentCount")
    private int assignmentCount;
    @JsonProperty("assignmentDegreePercentage")
    private double assignmentDegreePercentage;

    @JsonProperty("concurrentLessonCount")
    private int concurrentLessonCount;

    @JsonProperty("concurrentLessonPercentage")
    private double concurrentLessonPercentage;

    @JsonProperty("defaultTracksGoalProgress")
    private double defaultTracksGoalProgress;

    @JsonProperty("downloadSubjectPercentage")
    private double downloadSubjectPercentage;

    @JsonProperty("examCount")
    private int examCount;

    @JsonProperty("examDegreePercentage")
    private double examDegreePercentage;

    @JsonProperty("orderNumber")
    private int orderNumber;

    @JsonProperty("rownumber")
    private int rownumber;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Compares exact classes instead of using instanceof, so a subclass instance never equals
        // a TOrderInSubject even with the same id, and equals stays symmetric.
        if (o == null || TOrderInSubject.class != o.getClass()) {
            return false;
        }

        TOrderInSubject student = (TOrderInSubject) o;

        // Only the id is compared; every statistic field is ignored.
        return mPk_i_id == student.mPk_i_id;

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR-ing its high and low halves, as Long.hashCode
        // does. For example, id 4294967297 (2^32+1) has halves 1 and 1, so the result is 0. This
        // matches equals because both depend only on mPk_i_id.
        return (int) (mPk_i_id ^ (mPk_i_id >>> 32));
    }

    public long getmPk_i_id() {
        return mPk_i_id;
    }

    /**
     * Changing the id changes equals and hashCode, so do not call this while the object is held in
     * a hash-based collection.
     */
    public void setmPk_i_id(long mPk_i_id) {
        this.mPk_i_id = mPk_i_id;
    }

    public int getCounterRow() {
        return counterRow;
    }

    public void setCounterRow(int counterRow) {
        this.counterRow = counterRow;
    }

    public int getAssignmentCount() {
        return assignmentCount;
    }

    public void setAssignmentCount(int assignmentCount) {
        this.assignmentCount = assignmentCount;
    }

    public double getAssignmentDegreePercentage() {
        return assignmentDegreePercentage;
    }

    public void setAssignmentDegreePercentage(double assignmentDegreePercentage) {
        this.assignmentDegreePercentage = assignmentDegreePercentage;
    }

    public int getConcurrentLessonCount() {
        return concurrentLessonCount;
    }

    public void setConcurrentLessonCount(int concurrentLessonCount) {
        this.concurrentLessonCount = concurrentLessonCount;
    }

    public double getConcurrentLessonPercentage() {
        return concurrentLessonPercentage;
    }

    public void setConcurrentLessonPercentage(double concurrentLessonPercentage) {
        this.concurrentLessonPercentage = concurrentLessonPercentage;
    }
    public double getDefaultTracksGoalProgress() {
        return defaultTracksGoalProgress;
    }

    public void setDefaultTracksGoalProgress(double defaultTracksGoalProgress) {
        this.defaultTracksGoalProgress = defaultTracksGoalProgress;
    }

    public double getDownloadSubjectPercentage() {
        return downloadSubjectPercentage;
    }

    public void setDownloadSubjectPercentage(double downloadSubjectPercentage) {
        this.downloadSubjectPercentage = downloadSubjectPercentage;
    }

    public int getExamCount() {
        return examCount;
    }

    public void setExamCount(int examCount) {
        this.examCount = examCount;
    }

    public double getExamDegreePercentage() {
        return examDegreePercentage;
    }

    public void setExamDegreePercentage(double examDegreePercentage) {
        this.examDegreePercentage = examDegreePercentage;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getRownumber() {
        return rownumber;
    }

    public void setRownumber(int rownumber) {
        this.rownumber = rownumber;
    }
}
