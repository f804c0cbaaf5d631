/*
 * Jackson-mapped response whose JSON status property is bound to mMsgStatus, with unknown
 * properties ignored during mapping.
 */
package com.norvaro.madrasatiApp.student.notification.sendNewMsg.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

@JsonIgnoreProperties(ignoreUnknown = true)

public class MsgResponse extends UnusedPlaceholder {

    /**
     * Public field, so it can be read directly or through the getter. It stays null when status is
     * absent from the JSON.
     */
    @JsonProperty("status")
     public MsgStatus mMsgStatus;

    public MsgStatus getmMsgStatus() {
        return mMsgStatus;
    }

    public void setmMsgStatus(MsgStatus mMsgStatus) {
        this.mMsgStatus = mMsgStatus;
    }
}
