/*
 * A mutable, serializable base for exam and assignment records, with a plain getter and setter for
 * each field. Assignment and Exam values are read through this type when their start and end times
 * are checked before opening.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.model;

import java.io.Serializable;

/**
 * What exams and assignments share: the record id, title, lesson path, time window, total grade
 * and the teacher's feedback.
 */
public class ParentExamAssign implements Serializable {
    /**
     * This is a primitive, so it reads 0 when never set, not null.
     */
    private long id;
    private String name;
    private String description;
    private String lecturePath;
    /**
     * This is kept as the raw server string. Callers parse it themselves before comparing it with
     * the current time.
     */
    private String startTime;
    private String endTime;
    /**
     * This is boxed, so it can be null when no total is given. Formatting a null with %.1f prints
     * the text null, not a number.
     */
    private Double totalGrade;
    private String feedback;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLecturePath() {
        return lecturePath;
    }

    public void setLecturePath(String lecturePath) {
        this.lecturePath = lecturePath;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Double getTotalGrade() {
        return totalGrade;
    }

    public void setTotalGrade(Double totalGrade) {
        this.totalGrade = totalGrade;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }
}
