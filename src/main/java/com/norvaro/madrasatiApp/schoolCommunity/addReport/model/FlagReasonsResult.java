/*
 * Describes one reason an item can be reported for, together with a local selected flag that the
 * reasons list uses. AddReportBaseActivity sends its id and flag type id, and it writes the user's
 * text into notes just before sending.
 */
package com.norvaro.madrasatiApp.schoolCommunity.addReport.model;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.util.List;

public class FlagReasonsResult extends UnusedPlaceholder {

    private String flagReasonName;
    /**
     * Filled with the trimmed comment text by submitReport and then sent as the Comment parameter.
     */
    private String notes;

    private Object flagType;
    private Integer flagTypeId;
    private List<Object> userFlags = null;
    private Integer id;

    /**
     * Starts false. ReasonClickListener sets it, the adapter ticks the checkbox from it, and
     * submitReport sends the first item where it is true.
     */
    private boolean selected=false;

    public String getFlagReasonName() {
        return flagReasonName;
    }

    public Object getFlagType() {
        return flagType;
    }

    public Integer getFlagTypeId() {
        return flagTypeId;
    }

    public Integer getId() {
        return id;
    }

    public String getNotes() {
        return notes;
    }

    public List<Object> getUserFlags() {
        return userFlags;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setFlagReasonName(String flagReasonName) {
        this.flagReasonName = flagReasonName;
    }

    public void setFlagType(Object flagType) {
        this.flagType = flagType;
    }

    public void setFlagTypeId(Integer flagTypeId) {
        this.flagTypeId = flagTypeId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setUserFlags(List<Object> userFlags) {
        this.userFlags = userFlags;
    }
}
