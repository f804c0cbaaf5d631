package com.norvaro.madrasatiApp.teacher.LessonFeedback.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.io.Serializable;

/**
 * Unknown JSON keys are ignored, so extra server fields do not fail parsing. A key missing from
 * the JSON leaves its field at the Java default: 0 for int, false for boolean, null for String.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TFeedback extends UnusedPlaceholder implements Serializable {

    /**
     * commit on distribution plan
     */
    @JsonProperty("committedOnDistributionPlan")
    private boolean committedOnDistributionPlan;

    /**
     * Creation of the feedback date
     */
    @JsonProperty("createDate")
    private String createDate;

    /**
     * Formatted date (String)
     */
    @JsonProperty("createDateFormat")
    private String createDateFormat;

    /**
     * Feedback's ID
     */
    @JsonProperty("id")
    private int id;

    /**
     * Feedback's ID encoded
     */
    @JsonProperty("id_Enc")
    private String id_Enc;

    /**
     * Lecture Class's ID
     */
    @JsonProperty("lectureClassId")
    private int lectureClassId;

    /**
     * Lecture Class ID encoded
     */
    @JsonProperty("lectureClassId_Enc")
    private String lectureClassId_Enc;
    /**
     * Message written in the feedback
     */
    @JsonProperty("message")
    private String message;

    /**
     * To whom the feedback notified
     * Formatted in String
     */
    @JsonProperty("notifyTo")
    private String notifyTo;

    /**
     * ID of the parent feedback.
     */
    @JsonProperty("parentId")
    private String parentId;

    /**
     * Sender name
     */
    @JsonProperty("sender")
    private String sender;

    /**
     * Sender ID
     */
    @JsonProperty("senderId")
    private int senderId;

    /**
     * Visit done
     */
    @JsonProperty("visitWasMade")
    private boolean visitWasMade;

    /**
     * Returns the creation of the feedback date
     * @return creation of the feedback date as String
     */
    public String getCreateDate() {
        return createDate;
    }

    /**
     * Returns the formatted date (String)
     * @return formatted date as String
     */
    public String getCreateDateFormat() {
        return createDateFormat;
    }

    /**
     * Returns the feedback's ID
     * @return feedback's ID as Integer
     */
    public int getId() {
        return id;
    }

    /**
     * Returns the feedback's encoded-ID
     * @return encoded feedback's ID as String
     */
    public String getIdEnc() {
        return id_Enc;
    }

    /**
     * Returns the Lecture class's id
     * @return Lecture class's id as Integer
     */
    public int getLectureClassId() {
        return lectureClassId;
    }

    /**
     * Returns the Lecture class's encoded-id
     * @return Lecture class's encoded-id as String
     */
    public String getLectureClassId_Enc() {
        return lectureClassId_Enc;
    }

    /**
     * Returns the feedback's message
     * @return feedback's message as String
     */
    public String getMessage() {
        return message;
    }

    /**
     * Returns to whom the feedback is notified
     * @return notified name(s) as String
     */
    public String getNotifyTo() {
        return notifyTo;
    }

    /**
     * Returns the parent feedback's ID
     * @return parent feedback's ID as String
     */
    public String getParentId() {
        return parentId;
    }

    /**
     * Returns the sender name
     * @return sender name as String
     */
    public String getSender() {
        return sender;
    }

    /**
     * Returns the sender ID
     * @return sender ID Integer
     */
    public int getSenderId() {
        return senderId;
    }

    /**
     * Returns whether it is committed on the distribution plan
     * @return 'committedOnDistributionPlan' as boolean
     */
    public boolean isCommittedOnDistributionPlan() {
        return committedOnDistributionPlan;
    }

    /**
     * Returns whether the visit was made
     * @return 'visitWasMade' as boolean
     */
    public boolean isVisitWasMade() {
        return visitWasMade;
    }


    /**
     * sets the lecture class encoded ID value
     * @param lectureClassId_Enc ID is encoded value.
     */
    public void setLectureClassId_Enc(String lectureClassId_Enc) {
        this.lectureClassId_Enc = lectureClassId_Enc;
    }
}
