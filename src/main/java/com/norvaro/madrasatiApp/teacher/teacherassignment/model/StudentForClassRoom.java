package com.norvaro.madrasatiApp.teacher.teacherassignment.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One student of a class room as a key (the student id) and value (the student's name).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StudentForClassRoom implements Serializable {
    @JsonProperty("key")
    private int key;

    @JsonProperty("value")
    private String value;

    public int getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
