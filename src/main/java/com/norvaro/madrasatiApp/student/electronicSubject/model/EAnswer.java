/*
 * Holds one answer option parsed from JSON: its id, title, owning question id and display order,
 * plus two flags set through plain setters. Identity rests on id alone, so equals and hashCode let
 * answers be matched in collections by id.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.io.Serializable;
import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EAnswer extends UnusedPlaceholder implements Serializable {
    @JsonProperty("id")
    private String id;
    @JsonProperty("title")
    private String title;

    /**
     * The field name and the JSON key are both spelled quersion_id, so the payload must use that
     * exact key.
     */
    @JsonProperty("quersion_id")
    private String quersion_id;

    @JsonProperty("order")
    private int order;

    /**
     * These two flags carry no JSON annotation of their own and are handled through the accessors
     * below.
     */
    boolean selected;
    boolean multipleChoice;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isMultipleChoice() {
        return multipleChoice;
    }

    public void setMultipleChoice(boolean multipleChoice) {
        this.multipleChoice = multipleChoice;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getQuersion_id() {
        return quersion_id;
    }

    public void setQuersion_id(String quersion_id) {
        this.quersion_id = quersion_id;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }


    /**
     * Two answers with the same id are equal even if title or order differ, and hashCode hashes
     * that same id, so the two stay consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || EAnswer.class != o.getClass()) return false;
        EAnswer student = (EAnswer) o;
        return id.equals(student.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
