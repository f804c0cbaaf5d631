package com.norvaro.madrasatiApp.supervisor.teacherEvaluation.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

/**
 * Status block of the survey reply; the screens read the result alone.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ServeyStatus extends UnusedPlaceholder {
}
