/*
 * One student's row in the subject statistics list, read by Jackson from a JSON object with
 * unknown keys skipped. The int counters stay 0, and studentName stays null, when their keys are
 * missing. toString returns the name, so string rendering of a row shows it.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.StudentReportAndStatistics.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TStudentStatistics extends UnusedPlaceholder implements Serializable {

    @JsonProperty("studentId")
    private int studentId;

    @JsonProperty("countRow")
    private int countRow;

    @JsonProperty("countView")
    private int countView;

    @JsonProperty("allCount")
    private int allCount;

    @JsonProperty("studentName")
    private String studentName;

    /**
     * Boxed, so an absent "percentage" stays null. getPercentage returns 0 in that case.
     */
    @JsonProperty("percentage")
    private Float percentage;

    /**
     * The JSON key "genderId" fills the field spelled genderID, which is read back through
     * getGenderID.
     */
    @JsonProperty("genderId")
    private int genderID;

    public int getAllCount() {
        return allCount;
    }

    public int getCountRow() {
        return countRow;
    }

    public int getCountView() {
        return countView;
    }
    public int getGenderID() {
        return genderID;
    }

    /**
     * The null test must come first, because unboxing a null Float into the float result would
     * throw a NullPointerException.
     */
    public float getPercentage() {
        return percentage == null ? 0f : percentage;
    }

    public int getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public void setCountRow(int countRow) {
        this.countRow = countRow;
    }

    public void setCountView(int countView) {
        this.countView = countView;
    }

    /**
     * The float argument is autoboxed, so after any call the field is non-null.
     */
    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    /**
     * Yields null, not an empty string, for a row without "studentName".
     */
    @Override
    public String toString() {
        return getStudentName();
    }

}
