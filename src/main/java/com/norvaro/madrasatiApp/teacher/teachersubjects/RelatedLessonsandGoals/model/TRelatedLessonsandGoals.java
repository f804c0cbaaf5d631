/*
 * Maps a lesson's JSON title and goals and offers it to the expandable adapter as a group whose
 * children are the goal strings, starting collapsed.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.RelatedLessonsandGoals.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.teacher.teachersubjects.RelatedLessonsandGoals.ExpandableRecycler.ParentListItem;

import java.io.Serializable;
import java.util.List;

/**
 * A related lesson: its title is a group of the expandable list, and its goals are the group's
 * children.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TRelatedLessonsandGoals implements ParentListItem, Serializable {
    @JsonProperty("title")
    private String title;

    @JsonProperty("goals")
    private List<String> goals;

    public String getTitle() {
        return title;
    }

    public List<String> getGoals() {
        return goals;
    }

    /**
     * JsonIgnore keeps Jackson from writing the interface getters as extra properties.
     */
    @JsonIgnore
    @Override
    public List<?> getChildItemList() {
        // The same list as getGoals, so null goals give a group with no child rows.
        return goals;
    }

    @JsonIgnore
    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }
}
