/*
 * Jackson fills the list from the reply and skips unknown keys; the getter returns that same list,
 * or null when the key is missing.
 */
package com.norvaro.madrasatiApp.supervisor.teacherEvaluation.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;
import java.util.List;

/**
 * The evaluation survey: its categories, one pager page each.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ServeyResult extends UnusedPlaceholder {
    private List<SurveyCategory> surveyCategories;

    public List<SurveyCategory> getSurveyCategories() {
        return surveyCategories;
    }
}
