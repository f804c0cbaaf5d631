/*
 * Holds the inbox list reply: a success flag, a message text and the message rows.
 */
package com.norvaro.madrasatiApp.student.notification.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageInboxStatus extends UnusedPlaceholder {
    private boolean success;
    private String message;
    /**
     * Left null when the reply omits the list key, so check it before iterating the rows.
     */
    private List<MessageInboxList> list;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<MessageInboxList> getList() {
        return list;
    }

    public void setList(List<MessageInboxList> list) {
        this.list = list;
    }
}
