/*
 * Jackson-mapped response body for the lesson activity list, which adds the activities, a status
 * and a teacher note to BaseResponse. The list callback reads the status first and uses
 * resourceList only when the status reports success, and unknown JSON fields are ignored.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleActivities.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.BaseResponse;
import com.norvaro.madrasatiApp.login.Status;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ScheduleActivityBaseModel extends BaseResponse implements Serializable {
    /**
     * This field may be absent from the JSON, which leaves it null, and the callback then treats
     * it as an empty list.
     */
    @JsonProperty("resourceList")
    private List<ScheduleActivity> resourceList;
    @JsonProperty("status")
    private Status status;
    @JsonProperty("teacherNote")
    private String teacherNote;

    public List<ScheduleActivity> getResourceList() {
        return resourceList;
    }

    public Status getStatus() {
        return status;
    }

    public String getTeacherNote() {
        return teacherNote;
    }

    public void setResourceList(List<ScheduleActivity> resourceList) {
        this.resourceList = resourceList;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setTeacherNote(String teacherNote) {
        this.teacherNote = teacherNote;
    }
}
