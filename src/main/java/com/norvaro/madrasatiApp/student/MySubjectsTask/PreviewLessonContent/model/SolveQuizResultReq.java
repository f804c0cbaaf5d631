/*
 * Collects one quiz or question-set submission: a caller fills the seven fields through their
 * setters, and later code reads them back through the getters. Nothing is checked or defaulted
 * here, so any field never set stays null.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.model;

import java.util.List;
import com.norvaro.madrasatiApp.student.exam_assignment.model.ExamAnswer;

/**
 * Request of a solved lesson quiz or question set: where it sits (track, lesson content, item) and the student's answers.
 */
public class SolveQuizResultReq {
    /**
     * All ids are Strings, so a caller holding numeric ids must turn them into text before setting
     * them.
     */
    private String schoolId;
    private String trackId;
    private String lessonContentId;
    private String lessonContentItemId;
    private String itemId;
    private String type;
    private List<ExamAnswer> studentAnswer;

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getTrackId() {
        return trackId;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public String getLessonContentId() {
        return lessonContentId;
    }

    public void setLessonContentId(String lessonContentId) {
        this.lessonContentId = lessonContentId;
    }

    public String getLessonContentItemId() {
        return lessonContentItemId;
    }

    public void setLessonContentItemId(String lessonContentItemId) {
        this.lessonContentItemId = lessonContentItemId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<ExamAnswer> getStudentAnswer() {
        return studentAnswer;
    }

    /**
     * Stores the caller's list itself rather than a copy, so answers added to that list afterwards
     * become part of this request.
     */
    public void setStudentAnswer(List<ExamAnswer> studentAnswer) {
        this.studentAnswer = studentAnswer;
    }

}
