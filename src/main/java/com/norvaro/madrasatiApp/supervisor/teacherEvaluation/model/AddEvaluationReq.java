/*
 * Request body for submitting a teacher evaluation. It holds the teacher and survey ids, the visit
 * date as a string, and the list of answers. The ids and date are public fields that also have
 * getters and setters, while the answer list is reached only through its accessors.
 */
package com.norvaro.madrasatiApp.supervisor.teacherEvaluation.model;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.util.List;

public class AddEvaluationReq extends UnusedPlaceholder {

    public int TeacherId;

    public int SurveyId;

    public String visitDate;

    private List<EvaluationAnswer> ArrAns;

    public List<EvaluationAnswer> getArrAns() {
        return ArrAns;
    }

    public int getSurveyId() {
        return SurveyId;
    }

    public int getTeacherId() {
        return TeacherId;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public void setArrAns(List<EvaluationAnswer> arrAns) {
        this.ArrAns = arrAns;
    }

    public void setSurveyId(int surveyId) {
        this.SurveyId = surveyId;
    }

    public void setTeacherId(int teacherId) {
        this.TeacherId = teacherId;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

}
