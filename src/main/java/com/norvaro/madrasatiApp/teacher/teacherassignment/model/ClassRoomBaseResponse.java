/*
 * Jackson maps the reply's list key into ClassRoom items and skips unknown keys; the getter
 * returns that list itself, or null when the key is absent.
 */
package com.norvaro.madrasatiApp.teacher.teacherassignment.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The results block holding the teacher's class rooms.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClassRoomBaseResponse {
    @JsonProperty("list")
    private List<ClassRoom> list;

    public List<ClassRoom> getList() {
        return list;
    }
}
