/*
 * Holds a response telling whether the user may flag an item: a status plus a Boolean canflag,
 * which reads as null rather than false when it was never set.
 */
package com.norvaro.madrasatiApp.schoolCommunity.addReport.model;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

public class UserCanFlagModel extends UnusedPlaceholder {

    private UserCanFlagStatus status;
    private Boolean canflag;

    public Boolean getCanflag() {
        return canflag;
    }

    public UserCanFlagStatus getStatus() {
        return status;
    }

    public void setCanflag(Boolean canflag) {
        this.canflag = canflag;
    }

    public void setStatus(UserCanFlagStatus status) {
        this.status = status;
    }

}
