/*
 * Request body for submitting a student's answers to an assignment. It carries the item id, user
 * id, school id, a published flag held as text, and the ExamAnswer list, with capitalized field
 * names such as ItemId and StudentAnswer kept exactly as written.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.model;

import com.norvaro.madrasatiApp.common.BaseModel;

import java.util.List;

public class SolveAssignmentReq extends BaseModel {
    private long ItemId;
    private String UId;
    /**
     * published is a String rather than a boolean, so whatever text the caller sets is sent as is.
     */
    private String published;
    private long SchoolId;
    private List<ExamAnswer> StudentAnswer;

    public void setItemId(long itemId) {
        ItemId = itemId;
    }

    public void setPublished(String published) {
        this.published = published;
    }

    public void setSchoolId(long schoolId) {
        SchoolId = schoolId;
    }

    /**
     * The caller's list reference is stored directly, so later changes to that list also appear in
     * this request.
     */
    public void setStudentAnswer(List<ExamAnswer> studentAnswer) {
        StudentAnswer = studentAnswer;
    }

    public void setUId(String UId) {
        this.UId = UId;
    }

    public long getItemId() {
        return ItemId;
    }

    public String getPublished() {
        return published;
    }

    public long getSchoolId() {
        return SchoolId;
    }

    public List<ExamAnswer> getStudentAnswer() {
        return StudentAnswer;
    }

    public String getUId() {
        return UId;
    }
}
