package com.norvaro.madrasatiApp.supervisor.teacherProfile.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

/**
 * A recommendation written about the profile's owner: who wrote it and its text.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Recommendation extends UnusedPlaceholder {
    private String teacherName;
    private String recommendation;

    public String getTeacherName() {
        return teacherName;
    }

    public String getRecommendation() {
        return recommendation;
    }
}
