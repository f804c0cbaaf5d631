/*
 * Serializable activity record mapped by Jackson, with each private field bound to a JSON key
 * through @JsonProperty and keys the class lacks ignored on reading. It carries an id, a name, an
 * integer activity type and two path strings, activityPath and activityFullPath. Its getters and
 * setters are plain pass-throughs with no validation or conversion.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonEnrichment.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.BaseModel;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)

public class TUserActivity extends BaseModel implements Serializable {

    @JsonProperty("activityFullPath")
    private String activityFullPath;


    @JsonProperty("activityPath")
    private String activityPath;


    /**
     * Plain int code; no enum here limits which values are accepted from JSON or through the
     * setter.
     */
    @JsonProperty("activityType")
    private int activityType;


    @JsonProperty("id")
    private int id;


    @JsonProperty("name")
    private String name;

    public String getActivityFullPath() {
        return activityFullPath;
    }

    public String getActivityPath() {
        return activityPath;
    }

    public int getActivityType() {
        return activityType;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setActivityFullPath(String activityFullPath) {
        this.activityFullPath = activityFullPath;
    }

    public void setActivityPath(String activityPath) {
        this.activityPath = activityPath;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
