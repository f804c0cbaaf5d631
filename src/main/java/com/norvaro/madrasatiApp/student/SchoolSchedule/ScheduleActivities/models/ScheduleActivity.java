/*
 * Jackson-mapped record for one lesson activity: a path, a numeric type, a display name and an id,
 * with unknown JSON fields ignored. Equality and hash code use the id alone, so list lookups can
 * match entries that came from separate responses.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleActivities.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ScheduleActivity implements Serializable {
    @JsonProperty("activityPath")
    private String activityPath;
    @JsonProperty("activityType")
    private int activityType;
    @JsonProperty("name")
    private String name;
    @JsonProperty("id")
    private int id;

    public String getActivityPath() {
        return activityPath;
    }

    public int getActivityType() {
        return activityType;
    }

    /**
     * Two activities with id 7 are equal even if their names or paths differ. An instance of a
     * subclass is never equal, because the classes must match exactly.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ScheduleActivity.class != o.getClass()) return false;

        ScheduleActivity activity = (ScheduleActivity) o;
        return id == activity.id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return
                "ScheduleActivity{" +
                        "activityPath = '" + activityPath + '\'' +
                        ",name = '" + name + '\'' +
                        ",id = '" + id + '\'' +
                        ",activityType = '" + activityType + '\'' +
                        "}";
    }
}
