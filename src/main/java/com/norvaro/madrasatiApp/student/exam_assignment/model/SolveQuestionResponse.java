/*
 * Result of submitting an answer: a status, a percentage and the student's degree, plus track and
 * lesson ids the caller can use to locate the item that was answered.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.model;

import com.norvaro.madrasatiApp.common.BaseModel;
import com.norvaro.madrasatiApp.login.Status;

public class SolveQuestionResponse extends BaseModel {

    /**
     * Only status is private; every other field is public, so it can be read or written directly
     * as well as through its accessors.
     */
    private Status status;
    /**
     * Numeric fields default to 0.0 or 0 when never set, which cannot be told apart from a real
     * zero result.
     */
    public double percentage;
    public double studentDegree;
    public int trackId;
    public int lessonItemContentId;
    public int lessonContentId;

    public int getLessonContentId() {
        return lessonContentId;
    }

    public int getLessonItemContentId() {
        return lessonItemContentId;
    }

    public double getPercentage() {
        return percentage;
    }

    public Status getStatus() {
        return status;
    }

    public double getStudentDegree() {
        return studentDegree;
    }

    public int getTrackId() {
        return trackId;
    }

    public void setLessonContentId(int lessonContentId) {
        this.lessonContentId = lessonContentId;
    }

    public void setLessonItemContentId(int lessonItemContentId) {
        this.lessonItemContentId = lessonItemContentId;
    }

    public void setPercentage(double percentage) {
        this.percentage = percentage;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setStudentDegree(double studentDegree) {
        this.studentDegree = studentDegree;
    }

    public void setTrackId(int trackId) {
        this.trackId = trackId;
    }
}
