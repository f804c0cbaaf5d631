package com.norvaro.madrasatiApp.supervisor.teacherEvaluation.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

/**
 * One question of a survey category. The supervisor's answer is kept on the question itself:
 * questionOptionsSelect is the chosen answer id (-1 while none is chosen) and questionAnswerText
 * the written answer ("" while none is written).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SurveyQuestion extends UnusedPlaceholder {
    private int id;
    private int categoryId;
    private String questionName;
    private int questionOptionsSelect = -1;
    private String questionAnswerText = "";

    public int getId() {
        return id;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getQuestionName() {
        return questionName;
    }

    public int getQuestionOptionsSelect() {
        return questionOptionsSelect;
    }

    public void setQuestionOptionsSelect(int questionOptionsSelect) {
        this.questionOptionsSelect = questionOptionsSelect;
    }

    public String getQuestionAnswerText() {
        return questionAnswerText;
    }

    public void setQuestionAnswerText(String questionAnswerText) {
        this.questionAnswerText = questionAnswerText;
    }
}
