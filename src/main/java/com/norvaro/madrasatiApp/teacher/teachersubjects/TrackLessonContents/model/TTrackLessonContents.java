/*
 * Maps one track lesson-content entry from JSON via Jackson, ignoring unknown properties: an id, a
 * count, the content name and id, and a goal-progress value. equals compares the id alone, so two
 * entries with the same id but other fields that differ are equal. The list callback relies on
 * this when it drops entries that are already shown.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.TrackLessonContents.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TTrackLessonContents extends UnusedPlaceholder implements Serializable{


    @JsonProperty("id")
    private int id;

    @JsonProperty("counts")
    private int counts;

    @JsonProperty("lessonContentName")
    private String lessonContentName;

    @JsonProperty("lessonContentId")
    private int lessonContentId;

    /**
     * Boxed, so an absent or null JSON value is held as null; the getter below reads that as 0f.
     */
    @JsonProperty("totalGoalProgress")
    private Float totalGoalProgress;



    public int getCounts() {
        return counts;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLessonContentId() {
        return lessonContentId;
    }

    public void setLessonContentId(int lessonContentId) {
        this.lessonContentId = lessonContentId;
    }

    public String getLessonContentName() {
        return lessonContentName;
    }

    public void setLessonContentName(String lessonContentName) {
        this.lessonContentName = lessonContentName;
    }

    /**
     * Returns 0f when no progress was sent, so callers such as the row's progress bar never unbox
     * null.
     */
    public float getTotalGoalProgress() {
        return totalGoalProgress == null ? 0f : totalGoalProgress;
    }

    public void setTotalGoalProgress(float totalGoalProgress) {
        this.totalGoalProgress = totalGoalProgress;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires exactly this class, so an instance of a subclass never equals this one.
        if (obj == null || TTrackLessonContents.class != obj.getClass()) {
            return false;
        }
        TTrackLessonContents other = (TTrackLessonContents) obj;
        return this.id == other.id;
    }

    @Override
    public int hashCode() {
        return id ^ (id >>> 32);
    }

    @Override
    public String toString() {
        // Returns the content name, which is null when the JSON had none.
        return getLessonContentName();
    }
}
