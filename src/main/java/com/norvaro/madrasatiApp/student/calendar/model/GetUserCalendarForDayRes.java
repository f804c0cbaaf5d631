/*
 * Reply for one calendar day: a status plus a list of Event items, each giving one entry's title,
 * start and end, colour and class room. The outer reply is not Serializable but each Event is, so
 * single items can be written with Java serialization apart from the reply.
 */
package com.norvaro.madrasatiApp.student.calendar.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.io.Serializable;
import java.util.List;

/**
 * The items of the calendar for one day.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetUserCalendarForDayRes extends UnusedPlaceholder {
    /**
     * Null, not empty, when the reply carries no results.
     */
    private List<Event> results;
    private UploadEventStatus status;

    public List<Event> getResults() {
        return results;
    }

    public UploadEventStatus getStatus() {
        return status;
    }

    /**
     * One item of a day in the calendar: an event, assignment, exam or the like (itemType).
     */
    public static class Event extends UnusedPlaceholder implements Serializable {
        private String itemId;
        /**
         * Primitive, so a missing itemType reads as 0 and cannot be told apart from a real 0.
         */
        private int itemType;
        /**
         * Boxed Integer, unlike itemType, so an item without an event type stays null; unboxing it
         * into an int then throws NullPointerException.
         */
        private Integer eventType;
        /**
         * Primitive, so this is 0 when absent.
         */
        private int createdBy;
        private String title;
        /**
         * start and end are plain text as sent; parse them before comparing, since text order need
         * not match time order.
         */
        private String start;
        private String end;
        /**
         * Colour kept as the text sent; a caller turning it into a colour value must handle null.
         */
        private String backgroundColor;
        private String classroomName;
        private String image;

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public Integer getEventType() {
            return eventType;
        }

        public void setEventType(Integer eventType) {
            this.eventType = eventType;
        }

        public int getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(int createdBy) {
            this.createdBy = createdBy;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public void setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public String getClassroomName() {
            return classroomName;
        }

        public void setClassroomName(String classroomName) {
            this.classroomName = classroomName;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
