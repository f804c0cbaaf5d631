/*
 * Holds one assignment entry as Jackson reads it from the server, with counts, titles,
 * breadcrumbs, flags and timing under the JSON keys named in each annotation; unknown keys are
 * skipped. The published start and end times stay as the raw strings received. They become Date
 * values only when their getters pass them to AppUtils.parseServerDate. Identity rests on the
 * numeric "id" alone: equals and hashCode both read mPk_i_id, so hash-based collections treat
 * entries with one id as a single assignment.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;
import com.norvaro.madrasatiApp.common.AppUtils;

import java.util.Date;
import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TAssignment extends UnusedPlaceholder {
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.zzz";
    /**
     * This id string comes from its own key, separate from idEnc, id_Enc and
     * studentAssignmentIdEnc, and none of these is copied into another.
     */
    @JsonProperty("assignmentIdEnc")
    private String assignmentIdEnc;
    /**
     * The field name starts with an uppercase letter, but binding follows the annotation, so the
     * JSON key is still assignmentType.
     */
    @JsonProperty("assignmentType")
    private int AssignmentType;
    @JsonProperty("assignmentTypeTitle")
    private String assignmentTypeTitle;
    @JsonProperty("accessTypeTitle")
    private String accessTypeTitle;
    @JsonProperty("counts")
    private int counts;
    @JsonProperty("creatorFullname")
    private String creatorFullname;
    @JsonProperty("endTime")
    private String endTime;
    /**
     * Two separate keys, "idEnc" and "id_Enc", bind to two fields; each is filled only when the
     * JSON carries that exact key, and the other stays null.
     */
    @JsonProperty("idEnc")
    private String idEnc;
    @JsonProperty("id_Enc")
    private String id_Enc;
    @JsonProperty("lecturePath")
    private String lecturePath;
    @JsonProperty("lecturesCount")
    private int lecturesCount;
    @JsonProperty("lessonBreadcrumb")
    private String lessonBreadcrumb;
    @JsonProperty("levelBreadcrumb")
    private String levelBreadcrumb;
    /**
     * Numeric identity read by equals and hashCode; without an "id" key it stays 0, so all such
     * entries equal each other.
     */
    @JsonProperty("id")
    private long mPk_i_id;
    @JsonProperty("name")
    private String name;
    @JsonProperty("published")
    private String published;
    @JsonProperty("publishedAssignmentsCount")
    private int publishedAssignmentsCount;
    /**
     * Stored as text so that conversion happens in getPublishedEndTime; no setter writes it, so
     * Jackson assigns the private field through this annotation.
     */
    @JsonProperty("publishedEndTime")
    private String publishedEndTime;
    @JsonProperty("publishedId")
    private long publishedId;
    @JsonProperty("publishedStartTime")
    private String publishedStartTime;
    @JsonProperty("questionsCount")
    private int questionsCount;
    @JsonProperty("startTime")
    private String startTime;
    @JsonProperty("studentAssignmentIdEnc")
    private String studentAssignmentIdEnc;
    @JsonProperty("targetStudentCount")
    private int targetStudentCount;
    @JsonProperty("totalGrade")
    private double totalGrade;
    /**
     * type and typeEnum come from two distinct keys, and neither is derived from the other here.
     */
    @JsonProperty("type")
    private int type;
    @JsonProperty("typeEnum")
    private int typeEnum;
    @JsonProperty("viewdStudentCount")
    private int viewdStudentCount;
    @JsonProperty("solvingType")
    private int solvingType;
    @JsonProperty("accessType")
    private boolean accessType;
    /**
     * Boolean flags default to false when their key is absent from the JSON.
     */
    @JsonProperty("isActive")
    private boolean isActive;
    @JsonProperty("isQuran")
    private boolean isQuran;


    /**
     * Returns the "isQuran" flag, which is false when the key was missing.
     */
    public boolean ISQuran() {
        return isQuran;
    }

    /**
     * Accepts only an object whose class is exactly TAssignment, then compares ids alone. For
     * example, entries with id 40 but different names or grades are equal.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;

        if (object == null || TAssignment.class != object.getClass())
            return false;

        TAssignment other = (TAssignment) object;
        return mPk_i_id == other.mPk_i_id;
    }


    public String getAccessTypeTitle() {
        return accessTypeTitle;
    }

    public String getAssignmentIdEnc() {
        return assignmentIdEnc;
    }

    public int getAssignmentType() {
        return AssignmentType;
    }


    public String getAssignmentTypeTitle() {
        return assignmentTypeTitle;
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

    public String getId_Enc() {
        return id_Enc;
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


    public int getPublishedAssignmentsCount() {
        return publishedAssignmentsCount;
    }


    /**
     * Parses the stored text through AppUtils.parseServerDate on every call instead of caching a
     * Date, so the field keeps the server's original string.
     */
    public Date getPublishedEndTime() {
        return AppUtils.parseServerDate(publishedEndTime);
    }


    public long getPublishedId() {
        return publishedId;
    }


    /**
     * Same conversion as getPublishedEndTime, applied to the "publishedStartTime" text.
     */
    public Date getPublishedStartTime() {
        return AppUtils.parseServerDate(publishedStartTime);
    }

    public int getQuestionsCount() {
        return questionsCount;
    }

    public int getSolvingType() {
        return solvingType;
    }

    /**
     * Unlike the published times, startTime and endTime are returned as raw strings with no
     * parsing.
     */
    public String getStartTime() {
        return startTime;
    }


    public String getStudentAssignmentIdEnc() {
        return studentAssignmentIdEnc;
    }

    public int getTargetStudentCount() {
        return targetStudentCount;
    }


    public double getTotalGrade() {
        return totalGrade;
    }


    public int getType() {
        return type;
    }


    public int getTypeEnum() {
        return typeEnum;
    }


    public int getViewdStudentCount() {
        return viewdStudentCount;
    }


    public long getmPk_i_id() {
        return mPk_i_id;
    }


    /**
     * Objects.hash wraps the id in a one-element array and returns 31 plus the Long hash of the
     * id; for example, id 5 gives 31 + 5 = 36. Equal ids always give equal hashes, as equals
     * requires.
     */
    @Override
    public int hashCode() {
        return Objects.hash(mPk_i_id);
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

    public void setAssignmentIdEnc(String assignmentIdEnc) {
        this.assignmentIdEnc = assignmentIdEnc;
    }

    /**
     * The parameter is lowercase while the field starts uppercase, so the plain assignment writes
     * the field with no shadowing.
     */
    public void setAssignmentType(int assignmentType) {
        AssignmentType = assignmentType;
    }


    public void setAssignmentTypeTitle(String assignmentTypeTitle) {
        this.assignmentTypeTitle = assignmentTypeTitle;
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

    public void setId_Enc(String id_Enc) {
        this.id_Enc = id_Enc;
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


    public void setPublishedAssignmentsCount(int publishedAssignmentsCount) {
        this.publishedAssignmentsCount = publishedAssignmentsCount;
    }

    public void setPublishedId(long publishedId) {
        this.publishedId = publishedId;
    }

    public void setQuestionsCount(int questionsCount) {
        this.questionsCount = questionsCount;
    }

    /**
     * Writes the flag that ISQuran reads back.
     */
    public void setQuran(boolean quran) {
        isQuran = quran;
    }

    public void setSolvingType(int solvingType) {
        this.solvingType = solvingType;
    }


    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }


    public void setStudentAssignmentIdEnc(String studentAssignmentIdEnc) {
        this.studentAssignmentIdEnc = studentAssignmentIdEnc;
    }


    public void setTargetStudentCount(int targetStudentCount) {
        this.targetStudentCount = targetStudentCount;
    }


    public void setTotalGrade(double totalGrade) {
        this.totalGrade = totalGrade;
    }


    public void setType(int type) {
        this.type = type;
    }


    public void setTypeEnum(int typeEnum) {
        this.typeEnum = typeEnum;
    }


    public void setViewdStudentCount(int viewdStudentCount) {
        this.viewdStudentCount = viewdStudentCount;
    }


    /**
     * Changing the id changes equals and hashCode, so an entry already held in a HashSet or used
     * as a HashMap key can no longer be found after this call.
     */
    public void setmPk_i_id(long mPk_i_id) {
        this.mPk_i_id = mPk_i_id;
    }
}
