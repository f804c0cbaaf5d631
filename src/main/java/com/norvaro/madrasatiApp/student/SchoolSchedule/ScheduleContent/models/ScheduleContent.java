package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleContent.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.io.Serializable;

/**
 * One content item of a lesson: a link, file or page (activityTypeCode) and its title.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ScheduleContent extends UnusedPlaceholder implements Serializable {
    private int id;
    private String title;
    private int activityTypeCode;
    private String linkOrPath;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getActivityTypeCode() {
        return activityTypeCode;
    }

    public void setActivityTypeCode(int activityTypeCode) {
        this.activityTypeCode = activityTypeCode;
    }

    public String getLinkOrPath() {
        return linkOrPath;
    }

    public void setLinkOrPath(String linkOrPath) {
        this.linkOrPath = linkOrPath;
    }

    /**
     * Equality uses id and activityTypeCode, so the same item sent again (the content list comes
     * whole on every request) matches the row already shown; the lists' contains and remove rely
     * on this to drop it.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ScheduleContent.class != obj.getClass()) {
            return false;
        }
        ScheduleContent other = (ScheduleContent) obj;
        return id == other.id && activityTypeCode == other.activityTypeCode;
    }

    /**
     * Must stay in step with equals.
     */
    @Override
    public int hashCode() {
        return 31 * id + activityTypeCode;
    }
}
