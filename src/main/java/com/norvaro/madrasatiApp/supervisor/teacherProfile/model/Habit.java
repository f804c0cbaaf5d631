/*
 * Jackson fills name from the reply and skips unknown keys; name stays null when the key is
 * absent.
 */
package com.norvaro.madrasatiApp.supervisor.teacherProfile.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

/**
 * One hobby of a profile.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Habit extends UnusedPlaceholder {
    private String name;

    public String getName() {
        return name;
    }
}
