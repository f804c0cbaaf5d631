/*
 * Wraps a lesson-plan reply: up to three TLessonPlan objects under the keys lecture, lessons and
 * results, plus a status. Each stays null when its key is missing, and unknown keys are ignored.
 * Callers read whichever slot the answering request fills, because nothing here chooses between
 * them.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.BaseModel;
import com.norvaro.madrasatiApp.login.Status;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LessonPlanBaseModel extends BaseModel implements Serializable {

    /**
     * The three slots share the TLessonPlan type but are filled independently, so more than one
     * can be non-null in the same reply.
     */
    @JsonProperty("lecture")
    private TLessonPlan lecture;

    @JsonProperty("lessons")
    private TLessonPlan lessons;

    @JsonProperty("results")
    private TLessonPlan results;

    @JsonProperty("status")
    private Status status;

    public TLessonPlan getLecture() {
        return lecture;
    }

    public TLessonPlan getLessons() {
        return lessons;
    }

    public TLessonPlan getResults() {
        return results;
    }

    public Status getStatus() {
        return status;
    }
}
