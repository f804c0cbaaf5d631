/*
 * Holds the status object returned after a flag is added, with one plain getter and setter.
 */
package com.norvaro.madrasatiApp.schoolCommunity.addReport.model;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

public class AddFlagModel extends UnusedPlaceholder {

    private AddFlagStatus status;

    public AddFlagStatus getStatus() {
        return status;
    }

    public void setStatus(AddFlagStatus status) {
        this.status = status;
    }

}
