/*
 * Holds one notification read from JSON. Because it is Serializable, it can ride in a Bundle or
 * Intent extra through Java serialization.
 */
package com.norvaro.madrasatiApp.student.notification.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

/**
 * One notification: its text, date, sender and the type code that picks the screen it opens.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NotificationRessponseList extends UnusedPlaceholder implements java.io.Serializable {
    private int id;
    private String alertMessage;
    private String date;
    /**
     * Unlike id, this is boxed, so a missing type code stays null; switching on it or unboxing it
     * without a null check throws NullPointerException.
     */
    private Integer itemTypeCode;
    /**
     * Kept as a String, not a number, so whatever id text the reply holds passes through unparsed.
     */
    private String itemId;
    private String senderName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAlertMessage() {
        return alertMessage;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Integer getItemTypeCode() {
        return itemTypeCode;
    }

    public void setItemTypeCode(Integer itemTypeCode) {
        this.itemTypeCode = itemTypeCode;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }
}
