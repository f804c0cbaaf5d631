/*
 * One reply type serves two lookups: a day's schedule fills daySchedule, the class-room lookup
 * fills list, and whichever key the reply lacks stays null. Both have setters, so either part can
 * be replaced afterwards, while the status is read-only.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;
import com.norvaro.madrasatiApp.teacher.mystudents.model.Status;

import java.util.List;

/**
 * Reply of the day schedule (daySchedule) and of the class-room list (list), with a status.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DayScheduleBaseModel extends UnusedPlaceholder {
    private Status status;
    private List<DaySchedule> daySchedule;
    /**
     * A single DayScheduleList object, not a java.util.List.
     */
    private DayScheduleList list;

    public Status getStatus() {
        return status;
    }

    public List<DaySchedule> getDaySchedule() {
        return daySchedule;
    }

    public void setDaySchedule(List<DaySchedule> daySchedule) {
        this.daySchedule = daySchedule;
    }

    public DayScheduleList getList() {
        return list;
    }

    public void setList(DayScheduleList list) {
        this.list = list;
    }
}
