package com.norvaro.madrasatiApp.student.notification.model.basemodel;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;
import com.norvaro.madrasatiApp.student.notification.model.InboxMessageDeatilsStatus;

/**
 * Uses the same status type as InboxMessageDeatilsModel. getStatus stays null until the status is
 * set.
 */
public class OutboxMessageDeatilsModel extends UnusedPlaceholder {

    private InboxMessageDeatilsStatus status;

    /**
     * 
     * @return
     *     The status
     */
    public InboxMessageDeatilsStatus getStatus() {
        return status;
    }

    /**
     * 
     * @param status
     *     The status
     */
    public void setStatus(InboxMessageDeatilsStatus status) {
        this.status = status;
    }

}
