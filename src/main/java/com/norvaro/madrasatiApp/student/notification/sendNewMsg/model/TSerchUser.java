/*
 * Holds one user row read from JSON: an int id, userIdEnc, a full name and a single roles string;
 * unknown keys are skipped.
 */
package com.norvaro.madrasatiApp.student.notification.sendNewMsg.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TSerchUser extends UnusedPlaceholder {
    private int id;
    private String userIdEnc;
    private String fullName;
    /**
     * All roles arrive as one String, and nothing here splits it.
     */
    private String schoolUserRoles;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserIdEnc() {
        return userIdEnc;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getSchoolUserRoles() {
        return schoolUserRoles;
    }

}
