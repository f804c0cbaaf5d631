/*
 * Wraps one encoded question id for a matching question, and compares and hashes by that id only.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.model;

import com.norvaro.madrasatiApp.common.BaseModel;

public class ExamMatchingQestion extends BaseModel {


    private String QuestionId_Enc;

    public ExamMatchingQestion(String questionId) {
        QuestionId_Enc =questionId;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof also rejects null and accepts subclasses; a null id equals only another null
        // id, and hashCode returns 0 for it.
        if (!(obj instanceof ExamMatchingQestion)) return false;
        String other = ((ExamMatchingQestion) obj).getQuestionId();
        return QuestionId_Enc == null ? other == null : QuestionId_Enc.equals(other);
    }

    @Override
    public int hashCode() {
        return QuestionId_Enc == null ? 0 : QuestionId_Enc.hashCode();
    }

    public String getQuestionId() {
        return QuestionId_Enc;

    }

    public void setQuestionId(String questionId) {
        QuestionId_Enc =questionId;
    }

}
