/*
 * One type serves both directions for a calendar event: for add and update the caller fills its
 * fields through setters, and the details reply fills the same fields, including
 * eventsAttachments, which has no setter. Attachments are described by the nested File class,
 * which is Serializable like the event.
 */
package com.norvaro.madrasatiApp.student.calendar.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.io.Serializable;
import java.util.List;

/**
 * An event of the calendar as the app sends it (add, update) and reads it back (details).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AddEventReq extends UnusedPlaceholder implements Serializable {
    /**
     * Primitive, so an event whose id was never set carries 0, not null.
     */
    private int id;
    private String title;
    private String description;
    /**
     * Date and time are kept apart as plain text. No format is checked here, so the caller and the
     * server must use the same one.
     */
    private String startDate;
    private String endDate;
    private String startTime;
    private String endTime;
    /**
     * Like the other int ids and codes below, this is 0 when it was never set or is absent from
     * the reply.
     */
    private int classRoomId;
    private int eventType;
    private int schoolId;
    private int roleId;
    private String UId;
    /**
     * File here is the nested class below, not java.io.File, which this file does not import.
     */
    private List<File> files;
    /**
     * Has a getter but no setter, so outside code can read it but not set it; files is the list a
     * caller sets.
     */
    private List<File> eventsAttachments;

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

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getClassRoomId() {
        return classRoomId;
    }

    public void setClassRoomId(int classRoomId) {
        this.classRoomId = classRoomId;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getUId() {
        return UId;
    }

    public void setUId(String UId) {
        this.UId = UId;
    }

    public List<File> getFiles() {
        return files;
    }

    /**
     * Keeps the caller's list, not a copy.
     */
    public void setFiles(List<File> files) {
        this.files = files;
    }

    public List<File> getEventsAttachments() {
        return eventsAttachments;
    }

    /**
     * One attachment of an event: an uploaded image (attachType 0) or file (1) and its server path.
     */
    public static class File extends UnusedPlaceholder implements Serializable {
        /**
         * Only id is private; the other three fields are public as well as having accessors, so
         * code can write them directly.
         */
        private int id;
        public String attachName;
        public int attachType;
        public String filePath;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAttachName() {
            return attachName;
        }

        public void setAttachName(String attachName) {
            this.attachName = attachName;
        }

        public int getAttachType() {
            return attachType;
        }

        public void setAttachType(int attachType) {
            this.attachType = attachType;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }
    }
}
