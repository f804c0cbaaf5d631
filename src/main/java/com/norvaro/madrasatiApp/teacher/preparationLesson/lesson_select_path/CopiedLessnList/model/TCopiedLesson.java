/*
 * Maps one copied-lesson entry from the server's JSON into plain String fields plus an int id,
 * ignoring unknown keys. Values are stored exactly as received, with no conversion or validation.
 * The only derived value is the start date: getStartDateAfterFormat parses the raw startDate
 * string through AppUtils.parseServerDate on each call. Setters let callers overwrite any field
 * after parsing.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.CopiedLessnList.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.BaseModel;
import com.norvaro.madrasatiApp.common.AppUtils;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TCopiedLesson extends BaseModel {

    @JsonProperty("endDate")
    private String endDate;

    @JsonProperty("endDateTimeHijri")
    private String endDateTimeHijri;

    /**
     * Primitive, so an entry whose JSON lacks id keeps 0 rather than null, and callers cannot tell
     * a missing id from a real 0.
     */
    @JsonProperty("id")
    private int id;

    @JsonProperty("idEnc")
    private String idEnc;

    /**
     * Kept as a String here, unlike the boolean isTreeLevel in TLessonPlan, so whatever text the
     * server sends is stored unconverted.
     */
    @JsonProperty("isTreeLevel")
    private String isTreeLevel;

    @JsonProperty("lecturePath")
    private String lecturePath;

    @JsonProperty("lessonContentId")
    private String lessonContentId;

    @JsonProperty("schoolId")
    private String schoolId;

    /**
     * startDate holds the raw server text; getStartDate returns it unchanged, while
     * getStartDateAfterFormat works from this same string.
     */
    @JsonProperty("startDate")
    private String startDate;

    @JsonProperty("startDateTimeHijri")
    private String startDateTimeHijri;

    @JsonProperty("title")
    private String title;

    public String getEndDate() {
        return endDate;
    }

    public String getEndDateTimeHijri() {
        return endDateTimeHijri;
    }

    public int getId() {
        return id;
    }

    public String getIdEnc() {
        return idEnc;
    }

    public String getIsTreeLevel() {
        return isTreeLevel;
    }

    public String getLecturePath() {
        return lecturePath;
    }

    public String getLessonContentId() {
        return lessonContentId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getStartDate() {
        return startDate;
    }

    /**
     * Parses on every call and caches nothing, so after setStartDate the next call reflects the
     * new string. The startDate field itself is never modified by this call.
     */
    public Date getStartDateAfterFormat() {
        return AppUtils.parseServerDate(startDate);
    }

    public String getStartDateTimeHijri() {
        return startDateTimeHijri;
    }

    public String getTitle() {
        return title;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndDateTimeHijri(String endDateTimeHijri) {
        this.endDateTimeHijri = endDateTimeHijri;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdEnc(String idEnc) {
        this.idEnc = idEnc;
    }

    public void setIsTreeLevel(String isTreeLevel) {
        this.isTreeLevel = isTreeLevel;
    }

    public void setLecturePath(String lecturePath) {
        this.lecturePath = lecturePath;
    }

    public void setLessonContentId(String lessonContentId) {
        this.lessonContentId = lessonContentId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartDateTimeHijri(String startDateTimeHijri) {
        this.startDateTimeHijri = startDateTimeHijri;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
