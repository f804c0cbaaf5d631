/*
 * Holds one exam entry as Jackson reads it from JSON, with one field per key. Each key comes from
 * the @JsonProperty on its field, not from the Java field or accessor names. During
 * deserialization the annotated fields or setters are filled, and callers then read the values
 * back through the getters. Nothing here validates, parses or converts a value. Identity rests on
 * id alone: hashCode and equals both use only id, so hash-based collections and contains checks
 * treat two instances with the same id as the same exam, whatever their other fields hold.
 */
package com.norvaro.madrasatiApp.teacher.teacherexam.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.BaseModel;

import java.io.Serializable;

/**
 * JSON keys with no matching field are skipped instead of raising an error, so extra keys in a
 * response don't break binding. A key that is absent leaves its field at the Java default: null
 * for Object and String, 0 for int and false for boolean. Because the class implements
 * Serializable, Java serialization of an instance succeeds only if every Object field holds a
 * serializable value at runtime.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TeacherExam extends BaseModel implements Serializable {

    /**
     * Primitive fields like this one cannot hold null. A missing key leaves false, and under
     * Jackson's default settings a JSON null is also read as false, so false here does not tell
     * "absent" apart from "sent as false".
     */
    @JsonProperty("accessType")
    private boolean accessType;
    /**
     * Fields typed Object take whatever JSON value the key carries. With Jackson's default untyped
     * binding that is a String, a Number subclass, a Boolean, a Map, a List or null, so check the
     * runtime type before casting. For example, a value sent as 7.5 arrives as a Double, and one
     * sent as "7.5" arrives as a String.
     */
    @JsonProperty("averageGrade")
    private Object averageGrade;
    @JsonProperty("canDelete")
    private boolean canDelete;
    @JsonProperty("classroomName")
    private Object classroomName;
    /**
     * The int fields follow the same rule as the boolean ones: a missing key, or by default a JSON
     * null, reads as 0.
     */
    @JsonProperty("counts")
    private int counts;
    @JsonProperty("creatorFullname")
    private String creatorFullname;
    @JsonProperty("description")
    private Object description;
    @JsonProperty("duration")
    private Object duration;
    @JsonProperty("eDate")
    private Object eDate;
    /**
     * Kept as the raw string from the response. No date parsing or format check happens here, so
     * comparing or formatting times is left to the caller.
     */
    @JsonProperty("endTime")
    private String endTime;
    @JsonProperty("examAccessTypeTitle")
    private String examAccessTypeTitle;
    @JsonProperty("examCategory")
    private int examCategory;
    @JsonProperty("examQuestionSource")
    private String examQuestionSource;
    @JsonProperty("examStatus")
    private Object examStatus;
    /**
     * The numeric code and its title arrive under separate keys and are not cross-checked here, so
     * they can disagree.
     */
    @JsonProperty("examType")
    private int examType;
    @JsonProperty("examTypeTitle")
    private String examTypeTitle;
    @JsonProperty("feedback")
    private String feedback;
    @JsonProperty("filePath")
    private Object filePath;
    @JsonProperty("grade")
    private Object grade;
    @JsonProperty("gradeBookValue")
    private Object gradeBookValue;
    @JsonProperty("hasAnswer")
    private boolean hasAnswer;
    @JsonProperty("hasQuestions")
    private boolean hasQuestions;
    @JsonProperty("hijriGregorianEndTime")
    private Object hijriGregorianEndTime;
    @JsonProperty("hijriGregorianStartTime")
    private Object hijriGregorianStartTime;
    /**
     * This is the only input to equals and hashCode. A response without an "id" key leaves 0, so
     * all such exams compare equal to one another and share a hash.
     */
    @JsonProperty("id")
    private int id;
    /**
     * This separate string key is not used by equals or hashCode. Two exams with the same id but
     * different id_Enc values are still equal.
     */
    @JsonProperty("id_Enc")
    private String id_Enc;
    /**
     * Because the field is named isActive, the accessors are isIsActive and setIsActive, while the
     * annotation keeps the JSON key as "isActive".
     */
    @JsonProperty("isActive")
    private boolean isActive;
    @JsonProperty("lessonFullPath")
    private Object lessonFullPath;
    @JsonProperty("lessonTitle")
    private Object lessonTitle;
    @JsonProperty("levelBreadcrumb")
    private String levelBreadcrumb;
    @JsonProperty("name")
    private String name;
    @JsonProperty("notificationMethods")
    private Object notificationMethods;
    @JsonProperty("pageNumber")
    private Object pageNumber;
    @JsonProperty("publishedEndTime")
    private Object publishedEndTime;
    @JsonProperty("publishedExamId")
    private Object publishedExamId;
    @JsonProperty("publishedStartTime")
    private Object publishedStartTime;
    @JsonProperty("questionsCount")
    private Object questionsCount;
    @JsonProperty("questionsNumber")
    private Object questionsNumber;
    @JsonProperty("sDate")
    private Object sDate;
    @JsonProperty("schoolId")
    private int schoolId;
    /**
     * Like endTime, this is never parsed or checked against endTime here, so a start that falls
     * after the end is accepted as it is.
     */
    @JsonProperty("startTime")
    private String startTime;
    @JsonProperty("studentExamTypes")
    private int studentExamTypes;
    @JsonProperty("studentId")
    private Object studentId;
    @JsonProperty("subjectBreadcrumb")
    private Object subjectBreadcrumb;
    @JsonProperty("subjectId")
    private int subjectId;
    @JsonProperty("subjectName")
    private Object subjectName;
    @JsonProperty("subjectTitle")
    private Object subjectTitle;
    /**
     * As with examType, the code and its title are bound independently and nothing ties one to the
     * other.
     */
    @JsonProperty("targetGroup")
    private int targetGroup;
    @JsonProperty("targetGroupTitle")
    private String targetGroupTitle;
    @JsonProperty("targetStudentCount")
    private int targetStudentCount;
    @JsonProperty("teacherFullName")
    private String teacherFullName;
    @JsonProperty("totalGrade")
    private Object totalGrade;
    @JsonProperty("userExamGrade")
    private Object userExamGrade;
    /**
     * Binding depends on the exact annotation string. If it changes, a response key with the old
     * name is silently skipped because of ignoreUnknown, and this field stays 0 instead of
     * failing. Nothing enforces any relation between this count and targetStudentCount.
     */
    @JsonProperty("viewdStudentCount")
    private int viewdStudentCount;

    /**
     * Getters return the stored reference without copying it. If an Object field holds a mutable
     * Map or List, a caller that changes it also changes this exam.
     */
    public boolean isAccessType() {
        return accessType;
    }

    public Object getAverageGrade() {
        return averageGrade;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public Object getClassroomName() {
        return classroomName;
    }

    public int getCounts() {
        return counts;
    }

    public String getCreatorFullname() {
        return creatorFullname;
    }

    public Object getDescription() {
        return description;
    }

    public Object getDuration() {
        return duration;
    }

    public Object getEDate() {
        return eDate;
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

    public String getExamQuestionSource() {
        return examQuestionSource;
    }

    public Object getExamStatus() {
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

    public Object getFilePath() {
        return filePath;
    }

    public Object getGrade() {
        return grade;
    }

    public Object getGradeBookValue() {
        return gradeBookValue;
    }

    public boolean isHasAnswer() {
        return hasAnswer;
    }

    public boolean isHasQuestions() {
        return hasQuestions;
    }

    public Object getHijriGregorianEndTime() {
        return hijriGregorianEndTime;
    }

    public Object getHijriGregorianStartTime() {
        return hijriGregorianStartTime;
    }

    public int getId() {
        return id;
    }

    public String getId_Enc() {
        return id_Enc;
    }

    public boolean isIsActive() {
        return isActive;
    }

    public Object getLessonFullPath() {
        return lessonFullPath;
    }

    public Object getLessonTitle() {
        return lessonTitle;
    }

    public String getLevelBreadcrumb() {
        return levelBreadcrumb;
    }

    public String getName() {
        return name;
    }

    public Object getNotificationMethods() {
        return notificationMethods;
    }

    public Object getPageNumber() {
        return pageNumber;
    }

    public Object getPublishedEndTime() {
        return publishedEndTime;
    }

    public Object getPublishedExamId() {
        return publishedExamId;
    }

    public Object getPublishedStartTime() {
        return publishedStartTime;
    }

    public Object getQuestionsCount() {
        return questionsCount;
    }

    public Object getQuestionsNumber() {
        return questionsNumber;
    }

    public Object getSDate() {
        return sDate;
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

    public Object getStudentId() {
        return studentId;
    }

    public Object getSubjectBreadcrumb() {
        return subjectBreadcrumb;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public Object getSubjectName() {
        return subjectName;
    }

    public Object getSubjectTitle() {
        return subjectTitle;
    }

    public int getTargetGroup() {
        return targetGroup;
    }

    public String getTargetGroupTitle() {
        return targetGroupTitle;
    }

    public int getTargetStudentCount() {
        return targetStudentCount;
    }

    public String getTeacherFullName() {
        return teacherFullName;
    }

    public Object getTotalGrade() {
        return totalGrade;
    }

    public Object getUserExamGrade() {
        return userExamGrade;
    }

    public int getViewdStudentCount() {
        return viewdStudentCount;
    }

    /**
     * Setters accept any value, including null for Object and String fields. No range or format
     * check runs, so a getter returns exactly what was last set or bound.
     */
    public void setAccessType(boolean accessType) {
        this.accessType = accessType;
    }

    public void setAverageGrade(Object averageGrade) {
        this.averageGrade = averageGrade;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public void setClassroomName(Object classroomName) {
        this.classroomName = classroomName;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public void setCreatorFullname(String creatorFullname) {
        this.creatorFullname = creatorFullname;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public void setDuration(Object duration) {
        this.duration = duration;
    }

    public void setEDate(Object eDate) {
        this.eDate = eDate;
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

    public void setExamQuestionSource(String examQuestionSource) {
        this.examQuestionSource = examQuestionSource;
    }

    public void setExamStatus(Object examStatus) {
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

    public void setFilePath(Object filePath) {
        this.filePath = filePath;
    }

    public void setGrade(Object grade) {
        this.grade = grade;
    }

    public void setGradeBookValue(Object gradeBookValue) {
        this.gradeBookValue = gradeBookValue;
    }

    public void setHasAnswer(boolean hasAnswer) {
        this.hasAnswer = hasAnswer;
    }

    public void setHasQuestions(boolean hasQuestions) {
        this.hasQuestions = hasQuestions;
    }

    public void setHijriGregorianEndTime(Object hijriGregorianEndTime) {
        this.hijriGregorianEndTime = hijriGregorianEndTime;
    }

    public void setHijriGregorianStartTime(Object hijriGregorianStartTime) {
        this.hijriGregorianStartTime = hijriGregorianStartTime;
    }

    /**
     * Changing id changes hashCode. If this exam is in a HashSet or is a HashMap key, remove it
     * first and re-add it after the change, or later lookups will miss it.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setId_Enc(String id_Enc) {
        this.id_Enc = id_Enc;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public void setLessonFullPath(Object lessonFullPath) {
        this.lessonFullPath = lessonFullPath;
    }

    public void setLessonTitle(Object lessonTitle) {
        this.lessonTitle = lessonTitle;
    }

    public void setLevelBreadcrumb(String levelBreadcrumb) {
        this.levelBreadcrumb = levelBreadcrumb;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotificationMethods(Object notificationMethods) {
        this.notificationMethods = notificationMethods;
    }

    public void setPageNumber(Object pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPublishedEndTime(Object publishedEndTime) {
        this.publishedEndTime = publishedEndTime;
    }

    public void setPublishedExamId(Object publishedExamId) {
        this.publishedExamId = publishedExamId;
    }

    public void setPublishedStartTime(Object publishedStartTime) {
        this.publishedStartTime = publishedStartTime;
    }

    public void setQuestionsCount(Object questionsCount) {
        this.questionsCount = questionsCount;
    }

    public void setQuestionsNumber(Object questionsNumber) {
        this.questionsNumber = questionsNumber;
    }

    public void setSDate(Object sDate) {
        this.sDate = sDate;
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

    public void setStudentId(Object studentId) {
        this.studentId = studentId;
    }

    public void setSubjectBreadcrumb(Object subjectBreadcrumb) {
        this.subjectBreadcrumb = subjectBreadcrumb;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(Object subjectName) {
        this.subjectName = subjectName;
    }

    public void setSubjectTitle(Object subjectTitle) {
        this.subjectTitle = subjectTitle;
    }

    public void setTargetGroup(int targetGroup) {
        this.targetGroup = targetGroup;
    }

    public void setTargetGroupTitle(String targetGroupTitle) {
        this.targetGroupTitle = targetGroupTitle;
    }

    public void setTargetStudentCount(int targetStudentCount) {
        this.targetStudentCount = targetStudentCount;
    }

    public void setTeacherFullName(String teacherFullName) {
        this.teacherFullName = teacherFullName;
    }

    public void setTotalGrade(Object totalGrade) {
        this.totalGrade = totalGrade;
    }

    public void setUserExamGrade(Object userExamGrade) {
        this.userExamGrade = userExamGrade;
    }

    public void setViewdStudentCount(int viewdStudentCount) {
        this.viewdStudentCount = viewdStudentCount;
    }

    /**
     * Returning id directly keeps the equals/hashCode contract, since exams that are equal share
     * an id and therefore a hash. For example, two instances with id 42 and different names both
     * hash to 42 and are equal.
     */
    @Override
    public int hashCode() {
        return id;
    }

    /**
     * After the identity and exact-class checks, equality is decided by id alone. Every other
     * field, including name, grade and id_Enc, is ignored.
     */
    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        // Compares exact classes instead of using instanceof. A subclass instance never equals a
        // TeacherExam of another runtime class, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        // The cast cannot throw, because the class check above has already matched the runtime
        // classes.
        TeacherExam teacherExam = (TeacherExam) o;
        // This is a primitive int comparison, so there is no null case. For example, ids 42 and 42
        // give true, and 42 and 0 give false.
        return id == teacherExam.id;
    }
}
