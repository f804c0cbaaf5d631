/*
 * Jackson-mapped model holding a list of units under the "tree" key and an integer "selectedId".
 * Unknown JSON keys are skipped instead of failing deserialization.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TLessonPlanTree extends UnusedPlaceholder implements Serializable {

    /**
     * This is a primitive int, so a JSON document without "selectedId" leaves it at 0 rather than
     * null.
     */
    @JsonProperty("selectedId")
    private int selectedId;

    @JsonProperty("tree")
    private List<TUnit> tree;

    public int getSelectedId() {
        return selectedId;
    }

    public List<TUnit> getTree() {
        return tree;
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    public void setTree(List<TUnit> tree) {
        this.tree = tree;
    }
}
