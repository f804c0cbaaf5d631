/*
 * Holds one reply under an opened inbox message, its text and send date, which callers can read
 * only through getters.
 */
package com.norvaro.madrasatiApp.student.notification.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Replay extends UnusedPlaceholder {
    private String replay;
    private String sendDate;

    public String getReplay() {
        return replay;
    }

    public String getSendDate() {
        return sendDate;
    }

}
