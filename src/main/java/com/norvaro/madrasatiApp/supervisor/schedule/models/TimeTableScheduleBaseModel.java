/*
 * Wraps a timetable reply. res carries the TimeTableSchedule payload and status carries a login
 * Status object. Unknown keys are ignored.
 */
package com.norvaro.madrasatiApp.supervisor.schedule.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;
import com.norvaro.madrasatiApp.login.Status;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)

public class TimeTableScheduleBaseModel extends UnusedPlaceholder implements Serializable {
    @JsonProperty(value = "res")
    private TimeTableSchedule res;
    @JsonProperty(value = "status")
    private Status status;

    public TimeTableSchedule getRes() {
        return res;
    }

    public Status getStatus() {
        return status;
    }

    public void setRes(TimeTableSchedule res) {
        this.res = res;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
