/*
 * Holds one track as Jackson reads it from JSON, with each field bound to a JSON key and any
 * unknown keys ignored. The title, subject-name and creator-name getters turn a null value into an
 * empty string. The progress getter turns a missing percentage into 0, so callers need no null
 * checks for those. The description and the two dates can still come back null. Two tracks are
 * equal when both are exactly TTrack and share an id, which the list callbacks rely on when they
 * drop repeated rows from a new page.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.myTracks.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.BaseModel;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TTrack extends BaseModel implements Serializable {

    /**
     * A boxed Float, so an absent key stays null rather than 0; the getter below maps that null to
     * 0f.
     */
    @JsonProperty("trackProgressPercentage")
    private Float trackProgressPercentage;
    @JsonProperty("createdByName")
    private String s_created_by_name;

    @JsonProperty("title")
    private String s_title;

    @JsonProperty("description")
    private String s_description;

    @JsonProperty("modifiedDate")
    private Date dt_modified_date;

    /**
     * The only field equals compares. Like the other int and boolean fields it is a primitive, so
     * a missing key leaves 0 or false.
     */
    @JsonProperty("id")
    private int mPk_i_id;

    @JsonProperty("subjectId")
    private int i_subject_id;

    @JsonProperty("subjectName")
    private String s_subject_name;

    @JsonProperty("isDefault")
    private boolean b_is_default;

    @JsonProperty("createdBy")
    private int i_created_by;

    @JsonProperty("modifiedBy")
    private int i_modified_By;

    @JsonProperty("schoolId")
    private int i_school_id;

    @JsonProperty("isDeleted")
    private boolean b_is_deleted;

    @JsonProperty("counts")
    private int i_counts;

    @JsonProperty("createdDate")
    private Date dt_created_date;

    public Date getDt_created_date() {
        return dt_created_date;
    }

    public Date getDt_modified_date() {
        return dt_modified_date;
    }

    public int getI_counts() {
        return i_counts;
    }

    public int getI_created_by() {
        return i_created_by;
    }

    public int getI_modified_By() {
        return i_modified_By;
    }

    public int getI_school_id() {
        return i_school_id;
    }


    public int getI_subject_id() {
        return i_subject_id;
    }

    public String getS_created_by_name() {
        return s_created_by_name != null ? s_created_by_name : "";
    }

    public String getS_description() {
        return s_description;
    }

    public String getS_subject_name() {
        // Example: a track whose JSON has no subjectName returns "" here, not null.
        return s_subject_name != null ? s_subject_name : "";
    }

    public String getS_title() {
        return s_title != null ? s_title : "";
    }

    public int getmPk_i_id() {
        return mPk_i_id;
    }

    public boolean isB_is_default() {
        return b_is_default;
    }

    public boolean isB_is_deleted() {
        return b_is_deleted;
    }

    public void setB_is_default(boolean b_is_default) {
        this.b_is_default = b_is_default;
    }

    public void setB_is_deleted(boolean b_is_deleted) {
        this.b_is_deleted = b_is_deleted;
    }

    public void setDt_created_date(Date dt_created_date) {
        this.dt_created_date = dt_created_date;
    }

    public void setDt_modified_date(Date dt_modified_date) {
        this.dt_modified_date = dt_modified_date;
    }

    public void setI_counts(int i_counts) {
        this.i_counts = i_counts;
    }

    public void setI_created_by(int i_created_by) {
        this.i_created_by = i_created_by;
    }

    public void setI_modified_By(int i_modified_By) {
        this.i_modified_By = i_modified_By;
    }

    public void setI_school_id(int i_school_id) {
        this.i_school_id = i_school_id;
    }


    public void setI_subject_id(int i_subject_id) {
        this.i_subject_id = i_subject_id;
    }

    public void setS_created_by_name(String s_created_by_name) {
        this.s_created_by_name = s_created_by_name;
    }

    public void setS_description(String s_description) {
        this.s_description = s_description;
    }

    public void setS_subject_name(String s_subject_name) {
        this.s_subject_name = s_subject_name;
    }

    public void setS_title(String s_title) {
        this.s_title = s_title;
    }

    public void setmPk_i_id(int mPk_i_id) {
        this.mPk_i_id = mPk_i_id;
    }

    public float getTrackProgressPercentage() {
        // Example: JSON without trackProgressPercentage reports 0.0 here, while a sent value of
        // 42.5 comes back as 42.5.
        return this.trackProgressPercentage != null ? this.trackProgressPercentage : 0f;
    }

    /**
     * Takes a primitive, so once this is called the field is no longer null.
     */
    public void setTrackProgressPercentage(float trackProgressPercentage) {
        this.trackProgressPercentage = trackProgressPercentage;
    }

    @Override
    public String toString() {
        // Goes through the getter, so a track with no title prints as an empty string instead of
        // "null".
        return this.getS_title();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Comparing getClass instead of using instanceof means a subclass instance is never equal
        // to a TTrack. Titles and other fields are ignored: two tracks with id 7 and different
        // titles are equal.
        return object != null && TTrack.class == object.getClass() && this.mPk_i_id == ((TTrack) object).mPk_i_id;
    }

    @Override
    public int hashCode() {
        return this.mPk_i_id ^ (this.mPk_i_id >>> 32);
    }
}
