/*
 * Read-only after Jackson parses it. Questions and answer options arrive as two separate lists,
 * and the getters return those lists themselves, or null when a key is missing.
 */
package com.norvaro.madrasatiApp.supervisor.teacherEvaluation.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;
import java.util.List;

/**
 * One category of the survey. questionType 1 answers each question with one of surveyAnswers,
 * questionType 2 with free text.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SurveyCategory extends UnusedPlaceholder {
    private int surveyId;
    private String categoryName;
    /**
     * Only the values 1 and 2 are described; this class neither checks nor restricts the number.
     */
    private int questionType;
    private List<SurveyQuestion> surveyQuestions;
    private List<SurveyAnswer> surveyAnswers;

    public int getSurveyId() {
        return surveyId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getQuestionType() {
        return questionType;
    }

    public List<SurveyQuestion> getSurveyQuestions() {
        return surveyQuestions;
    }

    public List<SurveyAnswer> getSurveyAnswers() {
        return surveyAnswers;
    }
}
