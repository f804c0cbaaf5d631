/*
 * Holder with a single InboxMessageDeatilsStatus field, read and written only through getStatus
 * and setStatus.
 */
package com.norvaro.madrasatiApp.student.notification.model.basemodel;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;
import com.norvaro.madrasatiApp.student.notification.model.InboxMessageDeatilsStatus;

public class InboxMessageDeatilsModel extends UnusedPlaceholder {

    /**
     * Null until setStatus runs, so callers of getStatus must handle null.
     */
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
