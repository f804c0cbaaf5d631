/*
 * Reply wrapper that adds one InboxMessageDeatilsResult to whatever ReplyStatus carries.
 */
package com.norvaro.madrasatiApp.student.notification.model;

import com.norvaro.madrasatiApp.common.ReplyStatus;

public class InboxMessageDeatilsStatus extends ReplyStatus {
    private InboxMessageDeatilsResult result;

    public InboxMessageDeatilsResult getResult() {
        return result;
    }

    public void setResult(InboxMessageDeatilsResult result) {
        this.result = result;
    }
}
