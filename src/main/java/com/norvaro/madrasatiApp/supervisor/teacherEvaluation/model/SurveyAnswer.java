/*
 * Read-only once parsed: Jackson fills id and answerName from the reply, no setter exists to
 * change them, and unknown keys are skipped.
 */
package com.norvaro.madrasatiApp.supervisor.teacherEvaluation.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

/**
 * One answer option of a category.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SurveyAnswer extends UnusedPlaceholder {
    private int id;
    private String answerName;

    public int getId() {
        return id;
    }

    public String getAnswerName() {
        return answerName;
    }
}
