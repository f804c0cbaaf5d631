/*
 * Holds a chat participant's numeric id, display name, optional Bitmap icon and UserIdEnc string.
 * These are set only through the three constructors and read through getters, since the class has
 * no setters.
 */
package com.norvaro.madrasatiApp.student.notification.chat.models;

import android.graphics.Bitmap;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.io.Serializable;

/**
 * When Jackson maps JSON onto this type, properties with no matching field are skipped instead of
 * failing the mapping.
 */
@JsonIgnoreProperties(ignoreUnknown = true)

public class User extends UnusedPlaceholder implements Serializable {


    private int id;
    private String mName;
    private String UserIdEnc;

    public Bitmap getIcon() {
        return mIcon;
    }

    private Bitmap mIcon;

    public int getId() {
        return id;
    }

    public String getName() {
        return mName;
    }

    public String getUserIdEnc() {
        return UserIdEnc;
    }


    /**
     * Fields this constructor does not take keep their defaults, so mIcon and UserIdEnc stay null.
     */
    public User(int id, String name) {
        this.id = id;
        mName = name;

    }
    /**
     * UserIdEnc stays null with this form.
     */
    public User(int id, String name,Bitmap icon) {
        this.id = id;
        mName = name;
        mIcon = icon;

    }
    public User(int id, String name,Bitmap icon, String idEnc) {
        this.id = id;
        mName = name;
        mIcon = icon;
        UserIdEnc = idEnc;

    }
}
