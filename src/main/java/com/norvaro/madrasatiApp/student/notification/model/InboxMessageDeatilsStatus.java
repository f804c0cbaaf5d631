package com.norvaro.madrasatiApp.student.notification.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InboxMessageDeatilsStatus extends UnusedPlaceholder {
    private boolean success;
    private String message;
    private InboxMessageDeatilsResult result;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public InboxMessageDeatilsResult getResult() {
        return result;
    }

    public void setResult(InboxMessageDeatilsResult result) {
        this.result = result;
    }
}
