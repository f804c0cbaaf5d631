/*
 * Jackson fills this meeting entry from a JSON reply. Most fields have a getter and a setter,
 * while presenterId, presenterName and team_JoinUrl can only be read once parsed.
 */
package com.norvaro.madrasatiApp.student.studentsmeeting.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

/**
 * Keys in the reply that match no field are skipped instead of failing the whole parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RegisteredMeetingsList extends UnusedPlaceholder {
    private int id;
    private String title;
    private String description;
    /**
     * Start and end stay as the reply's strings; no parsing, time zone handling or order check is
     * done here.
     */
    private String startDate;
    private String endDate;
    private int duration;
    /**
     * presenterId is a long, unlike the int id, so it can hold values beyond the int range.
     */
    private long presenterId;
    private String presenterName;
    private String presenterUrl;
    private String team_JoinUrl;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getPresenterId() {
        return presenterId;
    }

    public String getPresenterName() {
        return presenterName;
    }

    public String getPresenterUrl() {
        return presenterUrl;
    }

    public void setPresenterUrl(String presenterUrl) {
        this.presenterUrl = presenterUrl;
    }

    /**
     * The property name Jackson derives from this getter keeps the underscore, as team_JoinUrl.
     */
    public String getTeam_JoinUrl() {
        return team_JoinUrl;
    }

}
