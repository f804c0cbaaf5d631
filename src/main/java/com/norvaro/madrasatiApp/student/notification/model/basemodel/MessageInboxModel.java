/*
 * Holder with a single MessageInboxStatus field, read and written only through getStatus and
 * setStatus.
 */
package com.norvaro.madrasatiApp.student.notification.model.basemodel;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;
import com.norvaro.madrasatiApp.student.notification.model.MessageInboxStatus;

public class MessageInboxModel extends UnusedPlaceholder {

    /**
     * Null until setStatus runs, so callers must check before use.
     */
    private MessageInboxStatus status;

    /**
     * 
     * @return
     *     The status
     */
    public MessageInboxStatus getStatus() {
        return status;
    }

    /**
     * 
     * @param status
     *     The status
     */
    public void setStatus(MessageInboxStatus status) {
        this.status = status;
    }

}
