package com.norvaro.madrasatiApp.schoolCommunity.addReport.model;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;
/**
 * Status of the flag reasons request.
 */
public class FlagReasonsStatus extends UnusedPlaceholder {
    private Boolean success;
    private String message;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
