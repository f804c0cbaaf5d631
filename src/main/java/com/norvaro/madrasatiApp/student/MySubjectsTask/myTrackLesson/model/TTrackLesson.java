/*
 * Holds one track lesson as read from a JSON response by Jackson. Each field is bound to a named
 * JSON key through @JsonProperty, and keys the class does not declare are skipped rather than
 * failing the parse. Plain getters and setters expose the fields. Identity rests on the numeric id
 * alone, which lets list code match a freshly fetched lesson against one already on screen even
 * when its other fields differ. The class is Serializable, so instances can be written with Java
 * serialization.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.myTrackLesson.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.io.Serializable;
import java.util.Date;

/**
 * ignoreUnknown lets the response carry extra keys without breaking deserialization of this class.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TTrackLesson extends UnusedPlaceholder implements Serializable {

    /**
     * Server id of the lesson. equals compares only this value, so two objects with the same id
     * count as the same lesson whatever their other fields hold. The row view also passes it on as
     * the lesson content id when opening related lessons.
     */
    @JsonProperty("id")
    private
    int mPk_i_id;
    @JsonProperty("name")
    private
    String s_name;
    @JsonProperty("description")
    private
    String s_description;
    @JsonProperty("note")
    private
    String s_note;
    @JsonProperty("isPublished")
    private
    boolean b_is_published;
    /**
     * Numeric status code. Its readable text arrives separately as statusStr, and nothing in this
     * class keeps the two consistent.
     */
    @JsonProperty("status")
    private
    int b_status;
    @JsonProperty("statusStr")
    private
    String s_status_str;
    @JsonProperty("createdBy")
    private
    int i_created_by;
    @JsonProperty("createdDate")
    private
    Date dt_created_date;
    @JsonProperty("modifiedBy")
    private
    int i_modified_By;
    @JsonProperty("modifiedDate")
    private
    Date dt_modified_date;
    @JsonProperty("subjectId")
    private
    int i_subject_id;
    @JsonProperty("lessonId")
    private int i_lesson_id;
    @JsonProperty("lessonContentItemType")
    private
    String s_lesson_content_item_type;
    @JsonProperty("itemCount")
    private
    int i_item_count;
    /**
     * Kept as one raw String. No structure is read out of it here.
     */
    @JsonProperty("contentItems")
    private String s_content_items;
    @JsonProperty("currentUserRole")
    private
    int i_current_user_role;
    @JsonProperty("counts")
    private
    int i_counts;
    @JsonProperty("teacherName")
    private
    String s_teacher_name;
    @JsonProperty("schoolId")
    private
    int i_school_id;
    @JsonProperty("schoolName")
    private
    String s_school_name;

    /**
     * No-argument constructor, which Jackson uses to create the object before filling its fields.
     */
    public TTrackLesson() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || TTrackLesson.class != o.getClass()) return false;

        TTrackLesson that = (TTrackLesson) o;

        return mPk_i_id == that.mPk_i_id;

    }

    public int getB_status() {
        return b_status;
    }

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

    public int getI_current_user_role() {
        return i_current_user_role;
    }

    public int getI_item_count() {
        return i_item_count;
    }

    public int getI_lesson_id() {
        return i_lesson_id;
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

    public String getS_content_items() {
        return s_content_items;
    }

    public String getS_description() {
        return s_description;
    }

    public String getS_lesson_content_item_type() {
        return s_lesson_content_item_type;
    }

    public String getS_name() {
        return s_name;
    }

    public String getS_note() {
        return s_note;
    }

    public String getS_school_name() {
        return s_school_name;
    }

    public String getS_status_str() {
        return s_status_str;
    }

    public String getS_teacher_name() {
        return s_teacher_name;
    }

    public int getmPk_i_id() {
        return mPk_i_id;
    }

    @Override
    public int hashCode() {
        return mPk_i_id ^ (mPk_i_id >>> 32);
    }

    public boolean isB_is_published() {
        return b_is_published;
    }

    public void setB_is_published(boolean b_is_published) {
        this.b_is_published = b_is_published;
    }

    public void setB_status(int b_status) {
        this.b_status = b_status;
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

    public void setI_current_user_role(int i_current_user_role) {
        this.i_current_user_role = i_current_user_role;
    }

    public void setI_item_count(int i_item_count) {
        this.i_item_count = i_item_count;
    }

    public void setI_lesson_id(int i_lesson_id) {
        this.i_lesson_id = i_lesson_id;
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

    public void setS_content_items(String s_content_items) {
        this.s_content_items = s_content_items;
    }

    public void setS_description(String s_description) {
        this.s_description = s_description;
    }

    public void setS_lesson_content_item_type(String s_lesson_content_item_type) {
        this.s_lesson_content_item_type = s_lesson_content_item_type;
    }

    public void setS_name(String s_name) {
        this.s_name = s_name;
    }

    public void setS_note(String s_note) {
        this.s_note = s_note;
    }

    public void setS_school_name(String s_school_name) {
        this.s_school_name = s_school_name;
    }

    public void setS_status_str(String s_status_str) {
        this.s_status_str = s_status_str;
    }

    public void setS_teacher_name(String s_teacher_name) {
        this.s_teacher_name = s_teacher_name;
    }

    public void setmPk_i_id(int mPk_i_id) {
        this.mPk_i_id = mPk_i_id;
    }

    /**
     * Returns the lesson name, so code that prints the object shows the name. The result is null
     * when no name was set.
     */
    @Override
    public String toString() {
        return this.getS_name();
    }
}
