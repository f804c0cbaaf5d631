package com.norvaro.madrasatiApp.supervisor.teacherEvaluation.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.PagingInfo;

/**
 * Paging block of the evaluations reply; the screen pages by an empty list instead.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TeacherEvaluationPagingInfo extends PagingInfo {
}
