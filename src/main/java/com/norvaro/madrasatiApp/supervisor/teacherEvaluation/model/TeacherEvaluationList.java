/*
 * Read-only record filled by Jackson, with unknown keys skipped; every field is a String except
 * the average.
 */
package com.norvaro.madrasatiApp.supervisor.teacherEvaluation.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

/**
 * One evaluation of a teacher: the survey, its average degree (0-100), who and where, and when.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TeacherEvaluationList extends UnusedPlaceholder {
    private String surveyName;
    /**
     * This is a boxed Double, so it is null when the reply omits it or sends null, and unboxing it
     * then throws NullPointerException.
     */
    private Double surveyAvgDegree;
    private String teacherName;
    private String schoolName;
    /**
     * The date stays unparsed text.
     */
    private String evaluationDate;

    public String getSurveyName() {
        return surveyName;
    }

    public Double getSurveyAvgDegree() {
        return surveyAvgDegree;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getEvaluationDate() {
        return evaluationDate;
    }
}
