package com.norvaro.madrasatiApp.supervisor.teacherEvaluation.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

/**
 * Status block of the evaluations reply; the screen reads the result alone.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TeacherEvaluationStatus extends UnusedPlaceholder {
}
