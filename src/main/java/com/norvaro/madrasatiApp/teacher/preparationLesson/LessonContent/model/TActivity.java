/*
 * Jackson-mapped activity record read from the JSON keys id, title, link, linkOrPath,
 * activityTypeCode and isSelected, with unknown keys ignored. It is Serializable, has read-only
 * getters and one selection flag, and compares by id alone.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonContent.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.io.Serializable;
import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TActivity extends UnusedPlaceholder implements Serializable {
    @JsonProperty("id")
    private int id;

    @JsonProperty("title")
    private String title;

    @JsonProperty("link")
    private String link;

    @JsonProperty("linkOrPath")
    private String linkOrPath;

    @JsonProperty("activityTypeCode")
    private int activityTypeCode;

    @JsonProperty("isSelected")
    private boolean isSelected;

    public boolean isIsSelected() {
        return isSelected;
    }

    public void setSelected(boolean b) {
        isSelected=b;
    }

    /**
     * Equality rests on id only and needs the exact same class, so a subclass instance never
     * equals a TActivity. Two records with id 7 but different titles are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && TActivity.class == obj.getClass()) {
            TActivity other = (TActivity) obj;
            if (this.id != other.id) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Hashes the one field that equals compares, so equal records always share a hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.id);
    }

    public int getActivityTypeCode() {
        return this.activityTypeCode;
    }

    public int getId() {
        return this.id;
    }

    public String getLink() {
        return this.link;
    }

    public String getLinkOrPath() {
        return this.linkOrPath;
    }

    public String getTitle() {
        return this.title;
    }
}
