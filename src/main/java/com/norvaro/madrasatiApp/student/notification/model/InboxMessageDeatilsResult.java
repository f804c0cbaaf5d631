/*
 * Holds one opened inbox message read from JSON, with its sender, receiver, body, dates and the
 * replies under it; InboxMessageDeatilsStatus carries it as its result.
 */
package com.norvaro.madrasatiApp.student.notification.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.util.List;

/**
 * Jackson skips JSON keys that have no matching property here instead of failing the whole read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InboxMessageDeatilsResult extends UnusedPlaceholder {
    private int id;
    private String senderName;
    private String receiveName;
    private String body;
    private String date;
    /**
     * date and dateString are kept as two separate strings; nothing here derives one from the
     * other.
     */
    private String dateString;
    /**
     * Primitive boolean, so it stays false when the reply leaves it out.
     */
    private boolean rightMessage;
    /**
     * Stays null, not empty, when the reply has no replays key, so callers must check it before
     * iterating.
     */
    private List<Replay> replays;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDateString() {
        return dateString;
    }

    public boolean isRightMessage() {
        return rightMessage;
    }

    public void setRightMessage(boolean rightMessage) {
        this.rightMessage = rightMessage;
    }

    public List<Replay> getReplays() {
        return replays;
    }

}
