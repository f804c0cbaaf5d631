/*
 * Request body for submitting a student's exam answers: item id, school id, user id, an item-type
 * string and the ExamAnswer list. It has the same shape as SolveAssignmentReq, with
 * StudentExamItemType in place of the published flag.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.model;

import com.norvaro.madrasatiApp.common.BaseModel;

import java.util.List;

public class SolveExamReq extends BaseModel {
    private long ItemId;
    private long SchoolId;
    private String UId;
    /**
     * The item type is free text; nothing here checks its value.
     */
    private String StudentExamItemType;
    private List<ExamAnswer> StudentAnswer;

    public void setItemId(long itemId) {
        ItemId = itemId;
    }

    public void setSchoolId(long schoolId) {
        SchoolId = schoolId;
    }

    /**
     * The list reference is stored without copying, so later edits by the caller show up in the
     * request.
     */
    public void setStudentAnswer(List<ExamAnswer> studentAnswer) {
        StudentAnswer = studentAnswer;
    }

    public void setStudentExamItemType(String studentExamItemType) {
        StudentExamItemType = studentExamItemType;
    }

    public void setUId(String UId) {
        this.UId = UId;
    }

    public long getItemId() {
        return ItemId;
    }

    public long getSchoolId() {
        return SchoolId;
    }

    public List<ExamAnswer> getStudentAnswer() {
        return StudentAnswer;
    }

    public String getStudentExamItemType() {
        return StudentExamItemType;
    }

    public String getUId() {
        return UId;
    }
}
