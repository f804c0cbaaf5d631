/*
 * Holds one activity entry as Jackson reads it, with counts, titles, breadcrumbs, timing and
 * grading values taken from the JSON keys named in each annotation; unknown keys are skipped.
 * Identity rests only on the numeric "id": equals and hashCode both use mPk_i_id. As a result, two
 * entries with the same id count as equal however their other fields differ, and hash-based sets
 * and maps treat them as one.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TActivity extends UnusedPlaceholder {

    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.zzz";
    @JsonProperty("accessType")
    private boolean accessType;
    @JsonProperty("accessTypeTitle")
    private String accessTypeTitle;
    @JsonProperty("counts")
    private int counts;
    @JsonProperty("creatorFullname")
    private String creatorFullname;
    /**
     * Kept as the raw string from the JSON, and nothing in this class parses it.
     */
    @JsonProperty("endTime")
    private String endTime;
    /**
     * The wire key "id_Enc" binds to the field idEnc, so the Java name and the JSON name differ,
     * and the annotation alone links them.
     */
    @JsonProperty("id_Enc")
    private String idEnc;
    /**
     * Boolean fields stay false when their key is missing from the JSON.
     */
    @JsonProperty("isActive")
    private boolean isActive;
    @JsonProperty("lecturePath")
    private String lecturePath;
    @JsonProperty("lecturesCount")
    private int lecturesCount;
    @JsonProperty("lessonBreadcrumb")
    private String lessonBreadcrumb;
    @JsonProperty("levelBreadcrumb")
    private String levelBreadcrumb;
    /**
     * Numeric identity read by equals and hashCode; it stays 0 when the JSON lacks "id", so all
     * such entries compare equal to one another.
     */
    @JsonProperty("id")
    private long mPk_i_id;
    @JsonProperty("name")
    private String name;
    @JsonProperty("projectType")
    private int projectType;
    @JsonProperty("projectTypeTitle")
    private String projectTypeTitle;
    @JsonProperty("published")
    private String published;
    /**
     * Jackson converts this key straight to a Date with its default date handling (epoch
     * milliseconds or ISO-8601 text), unlike startTime and endTime, which keep the raw string.
     */
    @JsonProperty("publishedEndTime")
    private Date publishedEndTime;
    @JsonProperty("publishedId")
    private long publishedId;
    @JsonProperty("publishedStartTime")
    private Date publishedStartTime;
    @JsonProperty("publishedprojectsCount")
    private int publishedprojectsCount;
    @JsonProperty("questionsCount")
    private int questionsCount;
    @JsonProperty("startTime")
    private String startTime;
    @JsonProperty("targetStudentCount")
    private int targetStudentCount;
    @JsonProperty("totalGrade")
    private double totalGrade;
    /**
     * The annotation must match the wire key's exact spelling; a different spelling would leave
     * this count at 0.
     */
    @JsonProperty("viewdStudentCount")
    private int viewdStudentCount;


    /**
     * Accepts only an object whose class is exactly TActivity, not a subclass, then compares ids
     * alone. For example, two entries with id 12 but different names are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null || TActivity.class != o.getClass())
            return false;

        TActivity activity = (TActivity) o;
        return mPk_i_id == activity.mPk_i_id;
    }


    public String getAccessTypeTitle() {
        return accessTypeTitle;
    }

    public int getCounts() {
        return counts;
    }

    public String getCreatorFullname() {
        return creatorFullname;
    }


    public String getEndTime() {
        return endTime;
    }

    public String getIdEnc() {
        return idEnc;
    }

    public String getLecturePath() {
        return lecturePath;
    }

    public int getLecturesCount() {
        return lecturesCount;
    }

    public String getLessonBreadcrumb() {
        return lessonBreadcrumb;
    }

    public String getLevelBreadcrumb() {
        return levelBreadcrumb;
    }


    public String getName() {
        return name;
    }


    public String getPublished() {
        return published;
    }


    public Date getPublishedEndTime() {
        return publishedEndTime;
    }


    public long getPublishedId() {
        return publishedId;
    }


    public Date getPublishedStartTime() {
        return publishedStartTime;
    }


    public int getPublishedprojectsCount() {
        return publishedprojectsCount;
    }


    public int getQuestionsCount() {
        return questionsCount;
    }

    public String getStartTime() {
        return startTime;
    }


    public int getTargetStudentCount() {
        return targetStudentCount;
    }


    public double getTotalGrade() {
        return totalGrade;
    }


    public int getViewdStudentCount() {
        return viewdStudentCount;
    }


    public long getmPk_i_id() {
        return mPk_i_id;
    }


    public int getprojectType() {
        return projectType;
    }


    public String getprojectTypeTitle() {
        return projectTypeTitle;
    }


    /**
     * Folds the 64-bit id into 32 bits by XORing its upper half into its lower half, the same
     * result Long.hashCode gives. For example, id 5 gives 5, and id 4294967297 (upper half 1,
     * lower half 1) gives 0. Equal ids always give equal hashes, which keeps this consistent with
     * equals.
     */
    @Override
    public int hashCode() {
        return (int) (mPk_i_id ^ (mPk_i_id >>> 32));
    }


    public boolean isAccessType() {
        return accessType;
    }


    public boolean isActive() {
        return isActive;
    }

    public void setAccessType(boolean accessType) {
        this.accessType = accessType;
    }


    public void setAccessTypeTitle(String accessTypeTitle) {
        this.accessTypeTitle = accessTypeTitle;
    }


    public void setActive(boolean active) {
        isActive = active;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }


    public void setCreatorFullname(String creatorFullname) {
        this.creatorFullname = creatorFullname;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIdEnc(String idEnc) {
        this.idEnc = idEnc;
    }

    public void setLecturePath(String lecturePath) {
        this.lecturePath = lecturePath;
    }

    public void setLecturesCount(int lecturesCount) {
        this.lecturesCount = lecturesCount;
    }

    public void setLessonBreadcrumb(String lessonBreadcrumb) {
        this.lessonBreadcrumb = lessonBreadcrumb;
    }

    public void setLevelBreadcrumb(String levelBreadcrumb) {
        this.levelBreadcrumb = levelBreadcrumb;
    }


    public void setName(String name) {
        this.name = name;
    }


    public void setPublished(String published) {
        this.published = published;
    }


    public void setPublishedEndTime(Date publishedEndTime) {
        this.publishedEndTime = publishedEndTime;
    }

    public void setPublishedId(long publishedId) {
        this.publishedId = publishedId;
    }


    public void setPublishedStartTime(Date publishedStartTime) {
        this.publishedStartTime = publishedStartTime;
    }


    public void setPublishedprojectsCount(int publishedprojectsCount) {
        this.publishedprojectsCount = publishedprojectsCount;
    }


    public void setQuestionsCount(int questionsCount) {
        this.questionsCount = questionsCount;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }


    public void setTargetStudentCount(int targetStudentCount) {
        this.targetStudentCount = targetStudentCount;
    }

    public void setTotalGrade(double totalGrade) {
        this.totalGrade = totalGrade;
    }

    public void setViewdStudentCount(int viewdStudentCount) {
        this.viewdStudentCount = viewdStudentCount;
    }


    /**
     * Changing the id changes equals and hashCode, so an instance already held in a HashSet or
     * used as a HashMap key can no longer be found after this call.
     */
    public void setmPk_i_id(long mPk_i_id) {
        this.mPk_i_id = mPk_i_id;
    }


    public void setprojectType(int projectType) {
        this.projectType = projectType;
    }


    public void setprojectTypeTitle(String projectTypeTitle) {
        this.projectTypeTitle = projectTypeTitle;
    }

}
