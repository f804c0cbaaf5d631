package com.norvaro.madrasatiApp.teacher.mystudents.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.login.Status;

/**
 * Reply to a teacher action on a student (star, like, dislike): the student's new total of that
 * action.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AddActionModel {
    @JsonProperty("total")
    private int total;

    @JsonProperty("status")
    private Status status;

    public int getTotal() {
        return total;
    }

    public Status getStatus() {
        return status;
    }
}
