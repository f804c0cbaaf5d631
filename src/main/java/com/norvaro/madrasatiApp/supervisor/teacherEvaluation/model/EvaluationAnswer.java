/*
 * One answer within an evaluation request. It links an answer id and free text to the question and
 * category they belong to.
 */
package com.norvaro.madrasatiApp.supervisor.teacherEvaluation.model;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

/**
 * The int fields default to 0 and the text to null until their setters are called.
 */
public class EvaluationAnswer extends UnusedPlaceholder {

    private int AnswerId;
    private String AnswerText;
    private int CategoryId;
    private int QuestionId;

    public int getAnswerId() {
        return AnswerId;
    }

    public String getAnswerText() {
        return AnswerText;
    }

    public int getCategoryId() {
        return CategoryId;
    }

    public int getQuestionId() {
        return QuestionId;
    }

    public void setAnswerId(int answerId) {
        this.AnswerId = answerId;
    }

    public void setAnswerText(String answerText) {
        this.AnswerText = answerText;
    }

    public void setCategoryId(int categoryId) {
        this.CategoryId = categoryId;
    }

    public void setQuestionId(int questionId) {
        this.QuestionId = questionId;
    }

}
