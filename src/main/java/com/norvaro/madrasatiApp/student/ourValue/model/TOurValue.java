/*
 * Data record for one value entry as read from the server's JSON, holding its name, description,
 * link, link type, tag words, count, audit fields and active flag. Each field is bound to a JSON
 * key by its annotation, and keys the class does not declare are skipped rather than making
 * deserialization fail. Identity rests only on the id: equals and hashCode ignore every other
 * field, so list code treats two copies with the same id as one entry.
 */
package com.norvaro.madrasatiApp.student.ourValue.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TOurValue extends UnusedPlaceholder {
public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.zzz";
    /**
     * The id is the sole key for equality and is read and written through getmPk_i_id and
     * setmPk_i_id rather than accessors named after the field.
     */
    @JsonProperty("id")
    private long id;
    @JsonProperty("isActive")
    private boolean b_isActive;
    @JsonProperty("createdBy")
    private int i_created_by;
    @JsonProperty("modifiedBy")
    private int i_modified_By;
    @JsonProperty("createdDate")
    private Date dt_created_date;
    @JsonProperty("modifiedDate")
    private Date dt_modified_date;
    @JsonProperty("linkType")
    private int i_linkType;
    @JsonProperty("name")
    private String s_name;
    @JsonProperty("description")
    private String s_description;
    @JsonProperty("link")
    private String s_link;
    @JsonProperty("tagWords")
    private String s_tagWords;
    @JsonProperty("counts")
    private int i_counts;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class check means an instance of a subclass never equals a TOurValue, even
        // when the ids match.
        if (o == null || TOurValue.class != o.getClass()) return false;

        TOurValue that = (TOurValue) o;

        return id == that.id;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves: id 7 gives 7, while
        // id 4294967297 (high half 1, low half 1) gives 0. Equal ids always give equal hashes, as
        // equals requires.
        return (int) (id ^ (id >>> 32));
    }

    public boolean isB_isActive() {
        return b_isActive;
    }

    public int getI_created_by() {
        return i_created_by;
    }

    public int getI_modified_By() {
        return i_modified_By;
    }

    public Date getDt_created_date() {
        return dt_created_date;
    }

    public Date getDt_modified_date() {
        return dt_modified_date;
    }

    public int getI_linkType() {
        return i_linkType;
    }

    public String getS_name() {
        return s_name;
    }

    public String getS_description() {
        return s_description;
    }

    public String getS_link() {
        return s_link;
    }

    public String getS_tagWords() {
        return s_tagWords;
    }

    public int getI_counts() {
        return i_counts;
    }

    public long getmPk_i_id() {
        return id;
    }

    public void setB_isActive(boolean b_isActive) {
        this.b_isActive = b_isActive;
    }

    public void setI_created_by(int i_created_by) {
        this.i_created_by = i_created_by;
    }

    public void setI_modified_By(int i_modified_By) {
        this.i_modified_By = i_modified_By;
    }

    public void setDt_created_date(Date dt_created_date) {
        this.dt_created_date = dt_created_date;
    }

    public void setDt_modified_date(Date dt_modified_date) {
        this.dt_modified_date = dt_modified_date;
    }

    public void setI_linkType(int i_linkType) {
        this.i_linkType = i_linkType;
    }

    public void setS_name(String s_name) {
        this.s_name = s_name;
    }

    public void setS_description(String s_description) {
        this.s_description = s_description;
    }

    public void setS_link(String s_link) {
        this.s_link = s_link;
    }

    public void setS_tagWords(String s_tagWords) {
        this.s_tagWords = s_tagWords;
    }

    public void setI_counts(int i_counts) {
        this.i_counts = i_counts;
    }

    public void setmPk_i_id(long id) {
        this.id = id;
    }
}
