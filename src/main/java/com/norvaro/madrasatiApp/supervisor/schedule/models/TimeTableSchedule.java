/*
 * Holds one timetable reply as Jackson reads it. It carries date text for the current day and for
 * the selected day (one form labelled Hijri), a day index, a vacation flag kept as text, a lecture
 * count per day and a list of DaySchedule entries. Unknown JSON keys are skipped because of the
 * class annotation, so extra server fields do not break parsing. Each getter and setter reads or
 * writes its field directly, with no checks.
 */
package com.norvaro.madrasatiApp.supervisor.schedule.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DaySchedule;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TimeTableSchedule extends UnusedPlaceholder implements Serializable {
    @JsonProperty(value = "currentDate")
    private String currentDate;
    @JsonProperty(value = "currentDayIndex")
    private int currentDayIndex;
    @JsonProperty(value = "currentSelectedDateString")
    private String currentSelectedDateString;
    @JsonProperty(value = "currentSelectedDateStringHijri")
    private String currentSelectedDateStringHijri;
    @JsonProperty(value = "isVacation")
    private String isVacation;
    @JsonProperty(value = "lecturePerDayCount")
    private int lecturePerDayCount;
    @JsonProperty(value = "timeTable")
    private List<DaySchedule> timeTable;
    public String getCurrentDate() {
        return currentDate;
    }

    public int getCurrentDayIndex() {
        return currentDayIndex;
    }

    public String getCurrentSelectedDateString() {
        return currentSelectedDateString;
    }

    public String getCurrentSelectedDateStringHijri() {
        return currentSelectedDateStringHijri;
    }

    public String getIsVacation() {
        return isVacation;
    }

    public int getLecturePerDayCount() {
        return lecturePerDayCount;
    }

    public List<DaySchedule> getTimeTable() {
        return timeTable;
    }



    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public void setCurrentDayIndex(int currentDayIndex) {
        this.currentDayIndex = currentDayIndex;
    }

    public void setCurrentSelectedDateString(String currentSelectedDateString) {
        this.currentSelectedDateString = currentSelectedDateString;
    }

    public void setCurrentSelectedDateStringHijri(String currentSelectedDateStringHijri) {
        this.currentSelectedDateStringHijri = currentSelectedDateStringHijri;
    }

    public void setIsVacation(String isVacation) {
        this.isVacation = isVacation;
    }

    public void setLecturePerDayCount(int lecturePerDayCount) {
        this.lecturePerDayCount = lecturePerDayCount;
    }

    public void setTimeTable(List<DaySchedule> timeTable) {
        // Stores the caller's list reference as given, so later changes to that list show through
        // getTimeTable.
        this.timeTable = timeTable;
    }
}
