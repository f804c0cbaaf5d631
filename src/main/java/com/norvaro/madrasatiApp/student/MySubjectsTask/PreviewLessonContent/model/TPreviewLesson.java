/*
 * Jackson model for one lesson content item, read from camel-case JSON keys into private fields
 * that have getters and setters. Two items are equal exactly when their ids match, and toString
 * returns the title. The nested ViewType enum maps type name strings to constants and falls back
 * to PDF.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.io.Serializable;
import java.util.Date;

/**
 * Keys without a matching field are skipped instead of failing the parse.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class TPreviewLesson extends UnusedPlaceholder  implements Serializable {

    /**
     * Equality uses this id alone. No other field is compared.
     */
    @JsonProperty("id")
    private int mPk_i_id;

    @JsonProperty("title")
    private   String s_title;

    @JsonProperty("orderNo")
    private   int s_order_no;

    @JsonProperty("modifiedDate")
    private Date dt_modified_date;

    @JsonProperty("createdDate")
    private   Date dt_created_date;

    @JsonProperty("description")
    private   String s_description;

    @JsonProperty("lessonContentId")
    private int i_lesson_content_id;

    @JsonProperty("linkOrPath")
    private   String s_link_Or_Path;

    @JsonProperty("itemType")
    private   int i_item_type;

    @JsonProperty("itemTypeTitle")
    private   String s_item_type_title;

    @JsonProperty("itemContent")
    private   String s_item_content;

    @JsonProperty("activityTypeCode")
    private   int i_activity_type_code;

    @JsonProperty("referenceId")
    private   String s_reference_Id;

    @JsonProperty("weight")
    private   int i_weight;

    @JsonProperty("modifiedBy")
    private   int i_modified_By;

    @JsonProperty("createdBy")
    private   int i_created_by;

    @JsonProperty("counts")
    private   int i_counts;


    /**
     * These three flags can be changed through setters after parsing. The JSON key "isViewd" has
     * to stay spelled exactly as written for that flag to bind.
     */
    @JsonProperty("inDB")
    private boolean b_inDB;

    @JsonProperty("isViewd")
    private   boolean b_is_viewd;

    @JsonProperty("selected")
    private boolean b_selected;

    /**
     * Checks identity, then null, then the exact class, so a subclass instance never equals a
     * TPreviewLesson. After that it compares only the ids. Two items with id 7 but different
     * titles are therefore equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (TPreviewLesson.class != obj.getClass())
            return false;
        final TPreviewLesson item = (TPreviewLesson)obj;
        if (mPk_i_id != item.mPk_i_id)
            return false;
        return true;
    }

    public Date getDt_created_date() {
        return dt_created_date;
    }

    public Date getDt_modified_date() {
        return dt_modified_date;
    }

    public int getI_activity_type_code() {
        return i_activity_type_code;
    }

    public int getI_counts() {
        return i_counts;
    }

    public int getI_created_by() {
        return i_created_by;
    }

    public int getI_item_type() {
        return i_item_type;
    }

    public int getI_lesson_content_id() {
        return i_lesson_content_id;
    }

    public int getI_modified_By() {
        return i_modified_By;
    }

    public int getI_weight() {
        return i_weight;
    }

    public String getS_description() {
        return s_description;
    }

    public String getS_item_content() {
        return s_item_content;
    }

    public String getS_item_type_title() {
        return s_item_type_title;
    }

    public String getS_link_Or_Path() {
        return s_link_Or_Path;
    }

    public int getS_order_no() {
        return s_order_no;
    }

    public String getS_reference_Id() {
        return s_reference_Id;
    }

    public String getS_title() {
        return s_title;
    }

    public int getmPk_i_id() {
        return mPk_i_id;
    }

    @Override
    public int hashCode() {
        return  mPk_i_id ^ (mPk_i_id >>> 32);

    }

    public boolean isB_inDB() {
        return b_inDB;
    }

    public boolean isB_is_viewd() {
        return b_is_viewd;
    }

    public boolean isB_selected() {
        return b_selected;
    }

    public void setB_inDB(boolean b_inDB) {
        this.b_inDB = b_inDB;
    }

    public void setB_is_viewd(boolean b_is_viewd) {
        this.b_is_viewd = b_is_viewd;
    }

    public void setB_selected(boolean b_selected) {
        this.b_selected = b_selected;
    }

    public void setDt_created_date(Date dt_created_date) {
        this.dt_created_date = dt_created_date;
    }

    public void setDt_modified_date(Date dt_modified_date) {
        this.dt_modified_date = dt_modified_date;
    }

    public void setI_activity_type_code(int i_activity_type_code) {
        this.i_activity_type_code = i_activity_type_code;
    }

    public void setI_counts(int i_counts) {
        this.i_counts = i_counts;
    }

    public void setI_created_by(int i_created_by) {
        this.i_created_by = i_created_by;
    }

    public void setI_item_type(int i_item_type) {
        this.i_item_type = i_item_type;
    }

    public void setI_lesson_content_id(int i_lesson_content_id) {
        this.i_lesson_content_id = i_lesson_content_id;
    }

    public void setI_modified_By(int i_modified_By) {
        this.i_modified_By = i_modified_By;
    }

    public void setI_weight(int i_weight) {
        this.i_weight = i_weight;
    }

    public void setS_description(String s_description) {
        this.s_description = s_description;
    }

    public void setS_item_content(String s_item_content) {
        this.s_item_content = s_item_content;
    }

    public void setS_item_type_title(String s_item_type_title) {
        this.s_item_type_title = s_item_type_title;
    }

    public void setS_link_Or_Path(String s_link_Or_Path) {
        this.s_link_Or_Path = s_link_Or_Path;
    }

    public void setS_order_no(int s_order_no) {
        this.s_order_no = s_order_no;
    }

    public void setS_reference_Id(String s_reference_Id) {
        this.s_reference_Id = s_reference_Id;
    }

    public void setS_title(String s_title) {
        this.s_title = s_title;
    }

    public void setmPk_i_id(int mPk_i_id) {
        this.mPk_i_id = mPk_i_id;
    }

    @Override
    public String toString() {
        // Returns the title, so an item parsed without a "title" key gives null.
        return getS_title();
    }

    /**
     * Each constant stores its own name as its string value. The trailing numbers match ordinal():
     * PDF is 0 and TEXT is 7, which makes YOUTUBE 8.
     */
    public enum ViewType {
        PDF("PDF"),          // 0
        URL("URL"),          // 1
        VIDEO("VIDEO"), //2
        IMAGE("IMAGE"), //3
        HTML("HTML"),      // 4
        QUESTION("QUESTION"), //5
        EXAM("EXAM"),          // 6
        TEXT("TEXT"), //7
        YOUTUBE("YOUTUBE");
        /**
         * Despite its name, this field holds a String.
         */
        private String mIntValue;

        ViewType(String intValue) {
            mIntValue = intValue;
        }

        /**
         * Walks values() in declaration order and returns the first constant whose value equals
         * the argument exactly, with case mattering. "VIDEO" gives VIDEO, while "video", an
         * unknown string or null gives the PDF default.
         */
        static ViewType mapIntToValue(final String stateInt) {
            for (ViewType value : ViewType.values()) {
                if (value.getValue().equals(stateInt)) {
                    return value;
                }
            }
            return getDefault();
        }

        static ViewType getDefault() {
            return ViewType.PDF;
        }

        public String getValue() {
            return mIntValue;
        }
    }
}
