package com.norvaro.madrasatiApp.student.exam_assignment.model;

import com.norvaro.madrasatiApp.common.BaseModel;

/**
 * Holds a single question id. Instances compare equal when their question ids match.
 */
public class ExamMatchingQestion extends BaseModel {


    private String QuestionId_Enc;

    public ExamMatchingQestion(String questionId) {
        QuestionId_Enc =questionId;
    }

    @Override
    public boolean equals(Object obj) {
        return QuestionId_Enc.equals(((ExamMatchingQestion)obj).getQuestionId());
    }

    public String getQuestionId() {
        return QuestionId_Enc;

    }

    public void setQuestionId(String questionId) {
        QuestionId_Enc =questionId;
    }

}
