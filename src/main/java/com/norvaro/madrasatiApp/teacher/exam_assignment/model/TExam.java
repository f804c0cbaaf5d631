/*
 * Describes one exam or assignment as the server sends it. Jackson maps it through explicit JSON
 * keys, some of which differ from the field names, such as id and id_Enc, and unknown keys are
 * ignored. Most members are plain accessors. The two published times are kept as raw strings and
 * turned into Date objects by AppUtils.parseServerDate on every read, while startTime and endTime
 * are handed out as the raw strings. Equality and hashing both use only the server id held in
 * mPk_i_id, so two copies of the same exam with different counts or status still match in
 * collections.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.AppUtils;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TExam extends UnusedPlaceholder {

    /**
     * Primary key, read from the JSON key "id". It alone drives equals and hashCode, and it is
     * separate from examId and publishedExamId, which play no part in equality.
     */
    @JsonProperty("id")
    private long mPk_i_id;
    @JsonProperty("studentExamTypes")
    private int studentExamTypes;

    /**
     * Stored and returned exactly as received, with no decoding here.
     */
    @JsonProperty("id_Enc")
    private String idEnc;

    @JsonProperty("examId")
    private int examId;


    /**
     * The class has no setter for either published time, so their only source is deserialization.
     * getPublishedEndTime and getPublishedStartTime parse them each time they are called.
     */
    @JsonProperty("publishedEndTime")
    private String publishedEndTime;

    @JsonProperty("publishedStartTime")
    private String publishedStartTime;

    @JsonProperty("examStatus")
    private String examStatus;
    @JsonProperty("questionsCount")
    private int questionsCount;
    /**
     * Read from the JSON key "isActive". Its accessors are isActive() and setActive.
     */
    @JsonProperty("isActive")
    private boolean isActive;

    @JsonProperty("hasAnswer")
    private boolean hasAnswer;

    @JsonProperty("hasQuestions")
    private boolean hasQuestions;

    @JsonProperty("duration")
    private int duration;

    @JsonProperty("viewdStudentCount")
    private int viewdStudentCount;

    @JsonProperty("examCategory")
    private int examCategory;
    /**
     * Unlike the published times, these are exposed as the raw server strings with no parsing.
     */
    @JsonProperty("startTime")
    private String startTime;

    @JsonProperty("endTime")
    private String endTime;

    @JsonProperty("name")
    private String name;

    @JsonProperty("assignmentTypeTitle")
    private String assignmentTypeTitle;

    @JsonProperty("examType")
    private int examType;

    @JsonProperty("examTypeTitle")
    private String examTypeTitle;

    @JsonProperty("counts")
    private int counts;

    /**
     * A plain flag. accessTypeTitle and examAccessTypeTitle are separate text fields read on their
     * own, not derived from this value.
     */
    @JsonProperty("accessType")
    private boolean accessType;

    @JsonProperty("accessTypeTitle")
    private String accessTypeTitle;

    @JsonProperty("targetStudentCount")
    private int targetStudentCount;

    @JsonProperty("publishedAssignmentsCount")
    private int publishedAssignmentsCount;


    @JsonProperty("levelBreadcrumb")
    private String levelBreadcrumb;

    @JsonProperty("lecturesCount")
    private int lecturesCount;

    @JsonProperty("creatorFullname")
    private String creatorFullname;
    @JsonProperty("examAccessTypeTitle")
    private String examAccessTypeTitle;


    @JsonProperty("feedback")
    private String feedback;


    /**
     * Boxed so a missing or null JSON value stays null. getTotalGrade and getUserExamGrade pass
     * that null straight through, unlike TStudents, whose grade getters turn null into 0.0.
     */
    @JsonProperty("totalGrade")
    private Double totalGrade;


    @JsonProperty("userExamGrade")
    private Double userExamGrade;

    @JsonProperty("subjectId")
    private int subjectId;

    @JsonProperty("schoolId")
    private int schoolId;

    @JsonProperty("lecturePath")
    private String lecturePath;

    /**
     * Kept apart from examId and from the id used for equality; all three are stored as received.
     */
    @JsonProperty("publishedExamId")
    private int publishedExamId;

    /**
     * Date formate.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS";

    public boolean isAccessType() {
        return accessType;
    }

    public String getAccessTypeTitle() {
        return accessTypeTitle;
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

    public int getDuration() {
        return duration;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getExamAccessTypeTitle() {
        return examAccessTypeTitle;
    }

    public int getExamCategory() {
        return examCategory;
    }

    public int getExamId() {
        return examId;
    }

    public String getExamStatus() {
        return examStatus;
    }

    public int getExamType() {
        return examType;
    }

    public String getExamTypeTitle() {
        return examTypeTitle;
    }

    public String getFeedback() {
        return feedback;
    }

    public boolean isHasAnswer() {
        return hasAnswer;
    }

    public boolean isHasQuestions() {
        return hasQuestions;
    }

    public String getIdEnc() {
        return idEnc;
    }

    public boolean isActive() {
        return isActive;
    }

    public String getLecturePath() {
        return lecturePath;
    }

    public int getLecturesCount() {
        return lecturesCount;
    }

    public String getLevelBreadcrumb() {
        return levelBreadcrumb;
    }

    public String getName() {
        return name;
    }

    public int getPublishedAssignmentsCount() {
        return publishedAssignmentsCount;
    }

    /**
     * Parses on every call rather than caching a Date, so the result depends entirely on
     * AppUtils.parseServerDate applied to the stored string.
     */
    public Date getPublishedEndTime() {
        return AppUtils.parseServerDate(publishedEndTime);
    }

    public int getPublishedExamId() {
        return publishedExamId;
    }

    /**
     * Same per-call parsing as getPublishedEndTime, applied to the start string.
     */
    public Date getPublishedStartTime() {
        return AppUtils.parseServerDate(publishedStartTime);
    }

    public int getQuestionsCount() {
        return questionsCount;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStudentExamTypes() {
        return studentExamTypes;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public int getTargetStudentCount() {
        return targetStudentCount;
    }

    public Double getTotalGrade() {
        return totalGrade;
    }

    public Double getUserExamGrade() {
        return userExamGrade;
    }

    public int getViewdStudentCount() {
        return viewdStudentCount;
    }

    public long getmPk_i_id() {
        return mPk_i_id;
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

    @Override
    public boolean equals(Object obj) {
        if(this == obj){
            return true;
        }
        // The classes must match exactly. Exams that were never deserialized and never given an id
        // all hold 0 in mPk_i_id, so they compare equal to each other.
        if(obj == null || TExam.class != obj.getClass()){
            return false;
        }
        TExam collection = (TExam) obj;
        return this.mPk_i_id == collection.mPk_i_id;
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

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExamAccessTypeTitle(String examAccessTypeTitle) {
        this.examAccessTypeTitle = examAccessTypeTitle;
    }

    public void setExamCategory(int examCategory) {
        this.examCategory = examCategory;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public void setExamStatus(String examStatus) {
        this.examStatus = examStatus;
    }

    public void setExamType(int examType) {
        this.examType = examType;
    }

    public void setExamTypeTitle(String examTypeTitle) {
        this.examTypeTitle = examTypeTitle;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setHasAnswer(boolean hasAnswer) {
        this.hasAnswer = hasAnswer;
    }

    public void setHasQuestions(boolean hasQuestions) {
        this.hasQuestions = hasQuestions;
    }

    public void setIdEnc(String idEnc) {
        this.idEnc = idEnc;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XORing its high half into its low half, which gives
        // the same result as Long.hashCode. Id 5 gives 5, while id 4294967297 (2^32 + 1) gives 1
        // XOR 1 = 0. Distinct ids can therefore share a hash, but equal ids always hash alike.
        return (int) (mPk_i_id ^ (mPk_i_id >>> 32));
    }

    public void setLecturePath(String lecturePath) {
        this.lecturePath = lecturePath;
    }

    public void setLecturesCount(int lecturesCount) {
        this.lecturesCount = lecturesCount;
    }

    public void setLevelBreadcrumb(String levelBreadcrumb) {
        this.levelBreadcrumb = levelBreadcrumb;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPublishedAssignmentsCount(int publishedAssignmentsCount) {
        this.publishedAssignmentsCount = publishedAssignmentsCount;
    }

    public void setPublishedExamId(int publishedExamId) {
        this.publishedExamId = publishedExamId;
    }

    public void setQuestionsCount(int questionsCount) {
        this.questionsCount = questionsCount;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStudentExamTypes(int studentExamTypes) {
        this.studentExamTypes = studentExamTypes;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setTargetStudentCount(int targetStudentCount) {
        this.targetStudentCount = targetStudentCount;
    }

    public void setTotalGrade(Double totalGrade) {
        this.totalGrade = totalGrade;
    }

    public void setUserExamGrade(Double userExamGrade) {
        this.userExamGrade = userExamGrade;
    }

    public void setViewdStudentCount(int viewdStudentCount) {
        this.viewdStudentCount = viewdStudentCount;
    }

    /**
     * Changing the id changes both equality and hash code. An instance already stored in a HashSet
     * or used as a HashMap key has to be removed before this call and re-added after it.
     */
    public void setmPk_i_id(long mPk_i_id) {
        this.mPk_i_id = mPk_i_id;
    }
}
