/*
 * Holds a parsed reply that carries a total grade-book value and a Status; Jackson fills the
 * public fields through their annotated keys and skips any extra keys in the reply.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;
import com.norvaro.madrasatiApp.login.Status;

/**
 * If the gradeBookTotalValue key is absent, the total stays at 0.0, so a missing total cannot be
 * told apart from a real zero.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GradeBookTotalResponse extends UnusedPlaceholder {
    @JsonProperty("gradeBookTotalValue")
    public double gradeBookTotalValue;
    @JsonProperty("status")
    public Status status;

    public double getGradeBookTotalValue() {
        return gradeBookTotalValue;
    }

    public void setGradeBookTotalValue(double gradeBookTotalValue) {
        this.gradeBookTotalValue = gradeBookTotalValue;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
