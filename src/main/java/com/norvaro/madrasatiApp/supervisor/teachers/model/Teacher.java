/*
 * Read-only after Jackson parses it, with unknown keys skipped; no field has a setter.
 */
package com.norvaro.madrasatiApp.supervisor.teachers.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

/**
 * One teacher in the supervisor's list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Teacher extends UnusedPlaceholder {
    private int id;
    /**
     * The name arrives in four parts; nothing here joins or trims them.
     */
    private String firstName;
    private String secondName;
    private String thirdName;
    private String familyName;
    /**
     * genderId is a plain int code, 0 when absent; its values are not defined here.
     */
    private int genderId;
    private String imagePath;

    public int getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getSecondName() {
        return secondName;
    }

    public String getThirdName() {
        return thirdName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public int getGenderId() {
        return genderId;
    }

    public String getImagePath() {
        return imagePath;
    }
}
