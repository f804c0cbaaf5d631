/*
 * Jackson maps each field by its explicit key. id, title and needMoreDetails can only be read once
 * parsed, while details and the selection flag have setters, and Serializable lets an item go
 * whole through Java serialization.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonGoals.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.io.Serializable;
import java.util.Objects;

/**
 * A goal, teaching strategy or teaching tool of a lesson plan. Unknown JSON fields are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TGoals extends UnusedPlaceholder implements Serializable {
    @JsonProperty("id")
    private int id;

    @JsonProperty("title")
    private String title;

    @JsonProperty("details")
    private String details;

    @JsonProperty("needMoreDetails")
    private boolean needMoreDetails;

    /**
     * The key is named outright because the accessors isIsSelected and setSelected do not share
     * one bean-property name.
     */
    @JsonProperty("isSelected")
    private boolean isSelected;

    public int getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getDetails() {
        return this.details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public boolean isNeedMoreDetails() {
        return this.needMoreDetails;
    }

    public boolean isIsSelected() {
        return isSelected;
    }

    public void setSelected(boolean b) {
        isSelected = b;
    }

    /**
     * Equality uses only id, like the other lesson-plan items.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The check uses getClass rather than instanceof, so a subclass instance is never equal to
        // a TGoals.
        if (obj != null && TGoals.class == obj.getClass()) {
            return this.id == ((TGoals) obj).id;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes id alone to match equals, so id 7 gives 31 + 7 = 38, whatever the title or
        // details.
        return Objects.hash(this.id);
    }
}
