/*
 * Jackson-bound, serializable record for one learning resource, pairing plain numeric ids with
 * their "_Enc" string forms and carrying path, type, logo and school fields read from the JSON.
 * Identity rests on the encoded activity id alone: equals and hashCode both look only at
 * activityId_Enc, so list lookups and hash-based collections treat two records with the same value
 * there as one item. The selection flag is kept apart from the payload and is changed from code.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonLearningResources.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.io.Serializable;
import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TLectureLearningResources extends UnusedPlaceholder implements Serializable {

    @JsonProperty("activityFullPath")
    private String activityFullPath;

    @JsonProperty("activityId")
    private int activityId;

    @JsonProperty("activityId_Enc")
    private String activityId_Enc;

    @JsonProperty("activityPath")
    private String activityPath;

    @JsonProperty("activityPath_Enc")
    private String activityPath_Enc;


    @JsonProperty("activityType")
    private int activityType;

    @JsonProperty("id")
    private int id;

    @JsonProperty("id_Enc")
    private String id_Enc;

    @JsonProperty("isEduResource")
    private boolean isEduResource;
    @JsonIgnore
    private boolean isSelected;

    @JsonProperty("learningPath")
    private String learningPath;

    @JsonProperty("linkType")
    private int linkType;

    @JsonProperty("logoPicPath")
    private String logoPicPath;

    @JsonProperty("name")
    private String name;

    @JsonProperty("schoolId")
    private int schoolId;
    
    @JsonProperty("schoolId_Enc")
    private String schoolId_Enc;

    /**
     * Two records are equal when activityId_Enc matches by Objects.equals, so two null values also
     * count as equal, and every other field is ignored. For example, records with ids 5 and 9 but
     * the same activityId_Enc "a1" are equal. The getClass check means an instance of a subclass
     * never equals a plain TLectureLearningResources.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || TLectureLearningResources.class != o.getClass()) {
            return false;
        }
        TLectureLearningResources itemModel = (TLectureLearningResources) o;
        return Objects.equals(activityId_Enc, itemModel.activityId_Enc);
    }

    public String getActivityFullPath() {
        return activityFullPath;
    }

    public int getActivityId() {
        return activityId;
    }

    public String getActivityId_Enc() {
        return activityId_Enc;
    }

    public String getActivityPath() {
        return activityPath;
    }

    public String getActivityPath_Enc() {
        return activityPath_Enc;
    }

    public int getActivityType() {
        return activityType;
    }

    public int getId() {
        return id;
    }

    public String getId_Enc() {
        return id_Enc;
    }

    public String getLearningPath() {
        return learningPath;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getLogoPicPath() {
        return logoPicPath;
    }

    public String getName() {
        return name;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public String getSchoolId_Enc() {
        return schoolId_Enc;
    }

    /**
     * Hashes the same single field that equals compares, which keeps the two consistent. Changing
     * activityId_Enc on a record already held in a HashSet, or used as a HashMap key, changes its
     * hash, and it can no longer be found there.
     */
    @Override
    public int hashCode() {
        return Objects.hash(activityId_Enc);
    }

    public boolean isEduResource() {
        return isEduResource;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setActivityFullPath(String activityFullPath) {
        this.activityFullPath = activityFullPath;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setActivityId_Enc(String activityId_Enc) {
        this.activityId_Enc = activityId_Enc;
    }

    public void setActivityPath(String activityPath) {
        this.activityPath = activityPath;
    }

    public void setActivityPath_Enc(String activityPath_Enc) {
        this.activityPath_Enc = activityPath_Enc;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    /**
     * Sets the field returned by isEduResource, whose JSON key is "isEduResource".
     */
    public void setEduResource(boolean isEduResource) {
        this.isEduResource = isEduResource;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setId_Enc(String id_Enc) {
        this.id_Enc = id_Enc;
    }

    public void setLearningPath(String learningPath) {
        this.learningPath = learningPath;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public void setLogoPicPath(String logoPicPath) {
        this.logoPicPath = logoPicPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolId_Enc(String schoolId_Enc) {
        this.schoolId_Enc = schoolId_Enc;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
