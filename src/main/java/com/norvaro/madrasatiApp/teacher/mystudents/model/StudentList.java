/*
 * Wraps the array that the JSON key "list" carries as StudentReward items; Jackson fills it and
 * skips unknown keys.
 */
package com.norvaro.madrasatiApp.teacher.mystudents.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StudentList extends UnusedPlaceholder implements Serializable {

    @JsonProperty("list")
    private List<StudentReward> list;

    /**
     * Null when the key was absent; StudentRewardCallback then uses an empty list in its place.
     */
    public List<StudentReward> getList (){
        return list;
    }

    public void setList(List<StudentReward> list) {
        this.list = list;
    }
}
