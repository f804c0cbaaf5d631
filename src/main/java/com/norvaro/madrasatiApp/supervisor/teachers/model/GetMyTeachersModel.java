/*
 * Jackson maps the reply's teachers array into Teacher items and skips unknown keys; the getter
 * returns that list itself, or null when the key is absent.
 */
package com.norvaro.madrasatiApp.supervisor.teachers.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;
import java.util.List;

/**
 * Reply of api/Supervisor/MyTeachers: the teachers of one school.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetMyTeachersModel extends UnusedPlaceholder {
    private List<Teacher> teachers;

    public List<Teacher> getTeachers() {
        return teachers;
    }
}
