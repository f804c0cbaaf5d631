package com.norvaro.madrasatiApp.supervisor.teacherEvaluation.model;

import com.norvaro.madrasatiApp.common.PagingInfo;

/**
 * Paging block of the evaluations reply; the screen pages by an empty list instead.
 */
public class TeacherEvaluationPagingInfo extends PagingInfo {
}
