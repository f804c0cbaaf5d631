/*
 * Holds a status and the period's activity list. Unlike the status, the list has a setter, so code
 * may replace it after the reply is read.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleProjects.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;
import com.norvaro.madrasatiApp.teacher.mystudents.model.Status;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Activity;

import java.util.List;

/**
 * Reply of the projects (activities) of a period.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ScheduleProjectsBaseModel extends UnusedPlaceholder {
    private Status status;
    private List<Activity> list;

    public Status getStatus() {
        return status;
    }

    public List<Activity> getList() {
        return list;
    }

    /**
     * Keeps the given list itself, not a copy; passing null clears it.
     */
    public void setList(List<Activity> list) {
        this.list = list;
    }
}
