/*
 * Payload of the evaluations response: the page of evaluation rows plus its paging info. The list
 * stays null until it is set, so callers see null rather than an empty list if it never arrives.
 */
package com.norvaro.madrasatiApp.supervisor.teacherEvaluation.model;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.util.List;

public class TeacherEvaluationResult extends UnusedPlaceholder
{

    private List<TeacherEvaluationList> list = null;
    private TeacherEvaluationPagingInfo pagingInfo;

    public List<TeacherEvaluationList> getList() {
        return list;
    }

    public TeacherEvaluationPagingInfo getPagingInfo() {
        return pagingInfo;
    }

    public void setList(List<TeacherEvaluationList> list) {
        this.list = list;
    }

    public void setPagingInfo(TeacherEvaluationPagingInfo pagingInfo) {
        this.pagingInfo = pagingInfo;
    }

}
