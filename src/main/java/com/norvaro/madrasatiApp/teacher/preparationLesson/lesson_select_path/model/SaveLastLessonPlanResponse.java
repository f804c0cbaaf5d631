package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.api.Response.StatusResponse;

/**
 * Reply of the save-lesson-plan request: only its status block is read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SaveLastLessonPlanResponse {
    @JsonProperty("status")
    private StatusResponse status;

    public StatusResponse getStatus() {
        return status;
    }
}
