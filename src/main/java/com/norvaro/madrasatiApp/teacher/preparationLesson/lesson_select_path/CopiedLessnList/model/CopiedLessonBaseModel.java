/*
 * Holds the server's reply for a list of copied lessons. Jackson fills results with TCopiedLesson
 * entries and status from the matching JSON keys and skips any other key. Either field stays null
 * when its key is absent.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.CopiedLessnList.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.BaseModel;
import com.norvaro.madrasatiApp.login.Status;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CopiedLessonBaseModel extends BaseModel implements Serializable {

    /**
     * A missing results key leaves this null, not an empty list, so callers check before
     * iterating.
     */
    @JsonProperty("results")
    private List<TCopiedLesson> results;

    @JsonProperty("status")
    private Status status;

    public List<TCopiedLesson> getResults() {
        return results;
    }

    public Status getStatus() {
        return status;
    }
}
