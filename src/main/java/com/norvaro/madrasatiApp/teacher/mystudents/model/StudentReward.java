/*
 * Carries one student's reward counters and identity as read from JSON, skipping unknown keys.
 * Serializable lets StudentProfileActivity_ pass an instance as an intent extra. Equality and hash
 * depend only on studId, which lets StudentRewardCallback drop students already shown when a later
 * page arrives.
 */
package com.norvaro.madrasatiApp.teacher.mystudents.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StudentReward extends UnusedPlaceholder implements Serializable {
    @JsonProperty("likesCount")
    private int likesCount;
    @JsonProperty("starsCount")
    private int starsCount;
    @JsonProperty("classroomName")
    private String classroomName;
    @JsonProperty("counts")
    private int counts;
    @JsonProperty("schoolId")
    private int schoolId;
    @JsonProperty("dislikesCount")
    private int dislikesCount;
    /**
     * The JSON key genderId fills the field genderID; only a getter is declared, so Jackson writes
     * this annotated private field directly.
     */
    @JsonProperty("genderId")
    private int genderID;
    @JsonProperty("fullName")
    private String fullName;
    @JsonProperty("studId")
    private int studId;

    public String getClassroomName() {
        // A missing classroomName yields an empty string rather than null, so callers can show it
        // directly; fullName has no such guard and can return null.
        if(classroomName==null)
            return "";
        return classroomName;
    }

    public int getCounts() {
        return counts;
    }

    public int getDislikesCount() {
        return dislikesCount;
    }

    public String getFullName() {
        return fullName;
    }

    public int getGenderID() {
        return genderID;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public int getStarsCount() {
        return starsCount;
    }

    public int getStudId() {
        return studId;
    }

    public void setClassroomName(String classroomName) {
        this.classroomName = classroomName;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public void setDislikesCount(int dislikesCount) {
        this.dislikesCount = dislikesCount;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setStarsCount(int starsCount) {
        this.starsCount = starsCount;
    }

    public void setStudId(int studId) {
        this.studId = studId;
    }

    @Override
    public String toString() {
        // Lists the counters, schoolId, fullName and studId, but not classroomName or genderID.
        return "StudentReward{"   +
                        "likesCount = '" + likesCount + '\'' + 
                        ",starsCount = '" + starsCount + '\'' +
                        ",counts = '" + counts + '\'' +
                        ",schoolId = '" + schoolId + '\'' +
                        ",dislikesCount = '" + dislikesCount + '\'' +
                        ",fullName = '" + fullName + '\'' +
                        ",studId = '" + studId + '\'' +
                        "}";
    }

    @Override
    public int hashCode() {
        // Hash is the studId alone, matching equals, so two records for the same student land in
        // the same bucket whatever their counts.
        return this.studId;
    }
    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (this == obj) return true;
        // Exact class comparison means a subclass instance never equals a StudentReward, even with
        // the same studId.
        if (obj.getClass() != StudentReward.class) return false;
            StudentReward o = (StudentReward) obj;
            // Only studId decides equality: records with studId 7 and different star counts
            // compare equal, which list.contains and list.remove in StudentRewardCallback rely on.
            if (this.studId != o.studId) return false;

        return true;

    }
}
