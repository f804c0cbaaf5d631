package com.norvaro.madrasatiApp.supervisor.teacherProfile.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

/**
 * A training course the teacher took: title, training centre, duration in days and start date
 * (yyyy-MM-dd'T'HH:mm:ss).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Course extends UnusedPlaceholder {
    private String title;
    private String centerName;
    private int duration;
    private String fromDate;

    public String getTitle() {
        return title;
    }

    public String getCenterName() {
        return centerName;
    }

    public int getDuration() {
        return duration;
    }

    public String getFromDate() {
        return fromDate;
    }
}
