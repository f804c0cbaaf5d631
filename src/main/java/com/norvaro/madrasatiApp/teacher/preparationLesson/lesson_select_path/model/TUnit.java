/*
 * Represents a unit read from JSON, with identifiers, a title, nested goals and activities, and a
 * selected flag that the selection rows change when a user ticks or removes the unit. Identity is
 * by id alone, because equals and hashCode ignore every other field. Two instances with id 7 but
 * different titles therefore count as the same unit in sets, maps and list lookups. toString
 * returns the bare title.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonContent.model.TActivity;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonGoals.model.TGoals;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TUnit extends UnusedPlaceholder implements Serializable {
    @JsonProperty("id")
    private  int id;
    @JsonProperty("title")
    private  String title;
    @JsonProperty("id_Enc")
    private  String idEnc;
    @JsonProperty("codeId")
    private  String codeId;
    @JsonProperty("codeType")
    private  String codeType;
    @JsonProperty("lmSschoolId")
    private  String lmSschoolId;
    @JsonProperty("schoolId")
    private  String schoolId;
    @JsonProperty("subjectGroupId")
    private  String subjectGroupId;
    @JsonProperty("goals")
    List<TGoals> goals;
    @JsonProperty("activities")
    List<TActivity> activities;
    /**
     * Has no JSON key annotation and starts as false. The selection rows set it and then pass the
     * unit to the activity's onUnitToggled.
     */
    private boolean selected;

    /**
     * Builds a unit from only an id and a title; every other field stays null and selected stays
     * false.
     */
    public TUnit(int id, String title) {
        this.id = id;
        this.title = title;
    }

    /**
     * Leaves every field at its default, which Jackson needs to create the object before filling
     * its annotated fields.
     */
    public TUnit() {
    }

    public List<TActivity> getActivities() {
        return activities;
    }

    public String getCodeId() {
        return codeId;
    }

    public String getCodeType() {
        return codeType;
    }

    public List<TGoals> getGoals() {
        return goals;
    }

    public int getId() {
        return id;
    }

    public String getIdEnc() {
        return idEnc;
    }

    public String getLmSschoolId() {
        return lmSschoolId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSubjectGroupId() {
        return subjectGroupId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setActivities(List<TActivity> activities) {
        this.activities = activities;
    }

    public void setGoals(List<TGoals> goals) {
        this.goals = goals;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        // Requires an exact class match rather than instanceof, so an instance of a subclass never
        // equals a TUnit, even with the same id.
        if (obj == null || TUnit.class != obj.getClass()) {
            return false;
        }

        TUnit unit = (TUnit) obj;

        return this.id == unit.id;
    }

    @Override
    public String toString() {
        return title;
    }

    @Override
    public int hashCode() {
        // Hashes only id, so units that equals treats as equal always produce the same hash.
        return Objects.hash(id);
    }
}
