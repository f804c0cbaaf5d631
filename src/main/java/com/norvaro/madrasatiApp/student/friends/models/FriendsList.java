/*
 * Holds one person in a friends list: numeric id, full name, image path and role name. imagePath
 * has a getter but no setter in this class.
 */
package com.norvaro.madrasatiApp.student.friends.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

/**
 * Jackson skips JSON properties that have no matching field instead of failing the whole read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FriendsList extends UnusedPlaceholder {
    private int id;
    private String fullName;
    private String imagePath;
    private String roleName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }
}
