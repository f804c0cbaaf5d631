/*
 * Holds one task entry read from JSON by Jackson. Each field is bound to the key named in its
 * @JsonProperty, so renaming a Java field leaves the wire format unchanged, while editing an
 * annotation changes it. Every field has a getter, but setters exist only for the end date, the
 * three _Enc ids, the lesson type and the tree-level flag, so the other values are set only by
 * deserialization. Keys absent from the JSON leave Java defaults: 0 for ints, false for booleans
 * and null for strings.
 */
package com.norvaro.madrasatiApp.student.homeStudent.myTasks.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

/**
 * Unknown JSON keys are skipped instead of failing the parse, so extra server fields do not break
 * reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MyChiledTasks extends UnusedPlaceholder {

    @JsonProperty("allowVCR")
    private boolean allowVCR;

    @JsonProperty("isTreeLevel")
    private boolean isTreeLevel;

    /**
     * Dates are kept as the raw strings the server sends; nothing here parses or checks their
     * format.
     */
    @JsonProperty("endDate")
    private String endDate;

    /**
     * The numeric id and its _Enc string come from separate keys and are stored apart; setting one
     * never updates the other.
     */
    @JsonProperty("lectureClassId")
    private int lectureClassId;

    @JsonProperty("lectureClassId_Enc")
    private String lectureClassId_Enc;

    @JsonProperty("lessonContentId")
    private int lessonContentId;

    @JsonProperty("lessonContentId_Enc")
    private String lessonContentId_Enc;

    @JsonProperty("lessonType")
    private int lessonType;

    @JsonProperty("schoolId")
    private int schoolId;

    @JsonProperty("startDate")
    private String startDate;

    @JsonProperty("subjectId")
    private int subjectId;

    @JsonProperty("subjectId_Enc")
    private String subjectId_Enc;

    /**
     * The key is spelled "subjetImage" and must match the JSON exactly, so keep this spelling.
     */
    @JsonProperty("subjetImage")
    private String subjetImage;

    /**
     * Stored as given; nothing here checks that it is a well-formed URL or that it is non-null.
     */
    @JsonProperty("teamJoinWebUrl")
    private String teamJoinWebUrl;

    @JsonProperty("title")
    private String title;

    public String getEndDate() {
        return endDate;
    }

    public int getLectureClassId() {
        return lectureClassId;
    }

    public String getLectureClassId_Enc() {
        return lectureClassId_Enc;
    }

    public int getLessonContentId() {
        return lessonContentId;
    }

    public String getLessonContentId_Enc() {
        return lessonContentId_Enc;
    }

    public int getLessonType() {
        return lessonType;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public String getSubjectId_Enc() {
        return subjectId_Enc;
    }

    public String getSubjetImage() {
        return subjetImage;
    }

    public String getTeamJoinWebUrl() {
        return teamJoinWebUrl;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAllowVCR() {
        return allowVCR;
    }

    public boolean isTreeLevel() {
        return isTreeLevel;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setLectureClassId_Enc(String lectureClassId_Enc) {
        this.lectureClassId_Enc = lectureClassId_Enc;
    }

    public void setLessonContentId_Enc(String lessonContentId_Enc) {
        this.lessonContentId_Enc = lessonContentId_Enc;
    }

    public void setLessonType(int lessonType) {
        this.lessonType = lessonType;
    }

    public void setSubjectId_Enc(String subjectId_Enc) {
        this.subjectId_Enc = subjectId_Enc;
    }

    public void setTreeLevel(boolean treeLevel) {
        isTreeLevel = treeLevel;
    }
}
