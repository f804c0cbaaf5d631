package com.norvaro.madrasatiApp.student.SchoolSchedule.AttendStudents.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.io.Serializable;

/**
 * Fields the server sends that are not declared here are ignored, so new keys in the reply do not
 * break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AttendStudent extends UnusedPlaceholder implements Serializable {
    /**
     * When the key is missing, the int fields keep 0 and the String fields stay null.
     */
    @JsonProperty("studentId")
    private int studentId;
    @JsonProperty("note")
    private String note;
    @JsonProperty("classRoomId")
    private int classRoomId;
    @JsonProperty("attendDate")
    private String attendDate;
    @JsonProperty("attendStatusName")
    private String attendStatusName;
    @JsonProperty("teacherId")
    private String teacherId;
    @JsonProperty("studentName")
    private String studentName;
    @JsonProperty("attendStatusId")
    private String attendStatusId;
    @JsonProperty("sendAlert")
    private String sendAlert;
    @JsonProperty("classRoomName")
    private String classRoomName;

    /**
     * Equality uses studentId only, so two records for the same student with a different date,
     * note or status are equal. The callback's contains and remove rely on this to drop students
     * already listed.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses an exact class match rather than instanceof, so a subclass instance is never equal
        // to an AttendStudent.
        if (obj == null || AttendStudent.class != obj.getClass()) {
            return false;
        }
        final com.norvaro.madrasatiApp.student.SchoolSchedule.AttendStudents.models.AttendStudent other = (com.norvaro.madrasatiApp.student.SchoolSchedule.AttendStudents.models.AttendStudent) obj;
        return this.studentId == other.studentId;
    }

    /**
     * Gets attend date.
     *
     * @return the attend date
     */
    public String getAttendDate() {
        return attendDate;
    }

    /**
     * Gets attend status id.
     *
     * @return the attend status id
     */
    public String getAttendStatusId() {
        return attendStatusId;
    }

    /**
     * Gets attend status name.
     *
     * @return the attend status name
     */
    public String getAttendStatusName() {
        return attendStatusName;
    }

    /**
     * Gets class room id.
     *
     * @return the class room id
     */
    public int getClassRoomId() {
        return classRoomId;
    }

    /**
     * Gets class room name.
     *
     * @return the class room name
     */
    public String getClassRoomName() {
        return classRoomName;
    }

    /**
     * Gets note.
     *
     * @return the note
     */
    public String getNote() {
        return note;
    }

    /**
     * Gets send alert.
     *
     * @return the send alert
     */
    public String getSendAlert() {
        return sendAlert;
    }

    /**
     * Gets student id.
     *
     * @return the student id
     */
    public int getStudentId() {
        return studentId;
    }

    /**
     * Gets student name.
     *
     * @return the student name
     */
    public String getStudentName() {
        return studentName;
    }

    /**
     * Gets teacher id.
     *
     * @return the teacher id
     */
    public String getTeacherId() {
        return teacherId;
    }

    /**
     * Must stay in step with equals. The hash is the student id itself, so equal records always
     * hash equally.
     */
    @Override
    public int hashCode() {
        return studentId;
    }

    /**
     * Sets attend date.
     *
     * @param attendDate the attend date
     */
    public void setAttendDate(String attendDate) {
        this.attendDate = attendDate;
    }

    /**
     * Sets attend status id.
     *
     * @param attendStatusId the attend status id
     */
    public void setAttendStatusId(String attendStatusId) {
        this.attendStatusId = attendStatusId;
    }

    /**
     * Sets attend status name.
     *
     * @param attendStatusName the attend status name
     */
    public void setAttendStatusName(String attendStatusName) {
        this.attendStatusName = attendStatusName;
    }

    /**
     * Sets class room id.
     *
     * @param classRoomId the class room id
     */
    public void setClassRoomId(int classRoomId) {
        this.classRoomId = classRoomId;
    }

    /**
     * Sets class room name.
     *
     * @param classRoomName the class room name
     */
    public void setClassRoomName(String classRoomName) {
        this.classRoomName = classRoomName;
    }

    /**
     * Sets note.
     *
     * @param note the note
     */
    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Sets send alert.
     *
     * @param sendAlert the send alert
     */
    public void setSendAlert(String sendAlert) {
        this.sendAlert = sendAlert;
    }

    /**
     * Sets student id.
     *
     * @param studentId the student id
     */
    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    /**
     * Sets student name.
     *
     * @param studentName the student name
     */
    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    /**
     * Sets teacher id.
     *
     * @param teacherId the teacher id
     */
    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    /**
     * For logging only. Every value is wrapped in quotes, and a null field prints as null.
     */
    @Override
    public String toString() {
        return
                "AttendStudent{" +
                        "studentId = '" + studentId + '\'' +
                        ",note = '" + note + '\'' +
                        ",classRoomId = '" + classRoomId + '\'' +
                        ",attendDate = '" + attendDate + '\'' +
                        ",attendStatusName = '" + attendStatusName + '\'' +
                        ",teacherId = '" + teacherId + '\'' +
                        ",studentName = '" + studentName + '\'' +
                        ",attendStatusId = '" + attendStatusId + '\'' +
                        ",sendAlert = '" + sendAlert + '\'' +
                        ",classRoomName = '" + classRoomName + '\'' +
                        "}";
    }
}
