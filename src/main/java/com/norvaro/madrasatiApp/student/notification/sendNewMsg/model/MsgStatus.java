/*
 * Jackson-mapped status block: the JSON success flag binds to the field status and the list array
 * binds to tSerchUserList, with unknown properties ignored.
 */
package com.norvaro.madrasatiApp.student.notification.sendNewMsg.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)


public class MsgStatus extends UnusedPlaceholder {
    /**
     * A primitive boolean, so it reads as false when success is missing from the JSON.
     */
    @JsonProperty("success")
    boolean status;
    /**
     * Null when list is absent from the JSON, so callers of gettSerchUserList must handle null.
     */
    @JsonProperty("list")
    List<TSerchUser> tSerchUserList;

    public List<TSerchUser> gettSerchUserList() {
        return tSerchUserList;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void settSerchUserList(List<TSerchUser> tSerchUserList) {
        this.tSerchUserList = tSerchUserList;
    }
}
