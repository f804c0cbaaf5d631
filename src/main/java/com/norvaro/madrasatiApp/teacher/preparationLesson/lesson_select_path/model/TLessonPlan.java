/*
 * Carries one lesson plan between the server's JSON and the app: ids, dates, texts, links, flags,
 * and the lists of units, goals, activities, exams, assignments and projects attached to it.
 * Jackson fills each field annotated with @JsonProperty from its key and drops unknown keys.
 * preparationFiles and closeFiles are marked @JsonIgnore, so they hold only what callers set.
 * Values are stored as received with no conversion or cross-checking; counts such as
 * assignmentsCount are kept apart from the lengths of the lists. The nested TLessonPlanLessonType
 * gives int codes 1 to 3 for comparing with lessonType.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.norvaro.madrasatiApp.common.BaseModel;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.models.Assignment;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.models.Exam;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Activity;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.model.TLectureActivity;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.model.TLectureAssignment;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.model.TLectureExam;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonEnrichment.model.TAttachmentFile;

import java.io.Serializable;
import java.util.List;

/**
 * ignoreUnknown lets the server add keys without breaking parsing; unrecognised keys are dropped
 * and not kept anywhere in the object.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TLessonPlan extends BaseModel implements Serializable {

    /**
     * Taken as sent by the server; nothing in this class derives it from any list size.
     */
    @JsonProperty("counts")
    private int counts;

    /**
     * Primitive ids such as this one default to 0 when their key is missing, so 0 stands for both
     * an absent and a real zero value.
     */
    @JsonProperty("subjectId")
    private int subjectId;

    @JsonProperty("schoolId")
    private int schoolId;

    @JsonProperty("teacherId")
    private int teacherId;

    /**
     * Held as text, unlike the numeric ids around it, so any formatting the server applies is
     * kept.
     */
    @JsonProperty("lectureNum")
    private String lectureNum;

    @JsonProperty("treeId")
    private int treeId;

    /**
     * Raw string payload; this class neither parses nor interprets it.
     */
    @JsonProperty("data")
    private String data;

    /**
     * Read from JSON, unlike preparationFiles and closeFiles below, which share the
     * TAttachmentFile element type but must be filled by callers.
     */
    @JsonProperty("attachmentFiles")
    private List<TAttachmentFile> attachmentFiles;

    @JsonIgnore
    private List<TAttachmentFile> preparationFiles;

    /**
     * Same rule as preparationFiles: excluded from JSON and null until setCloseFiles runs.
     */
    @JsonIgnore
    private List<TAttachmentFile> closeFiles;

    @JsonProperty("title")
    private String title;

    @JsonProperty("teacherNote")
    private String teacherNote;

    @JsonProperty("lessonVocabulary")
    private String lessonVocabulary;

    /**
     * Dates stay as strings; startDate and startDateString come from separate keys, and neither is
     * parsed or checked against the other here.
     */
    @JsonProperty("startDate")
    private String startDate;

    @JsonProperty("startDateString")
    private String startDateString;

    @JsonProperty("endDate")
    private String endDate;

    /**
     * The key is matched with a capital E exactly as written, since Jackson compares key names
     * case-sensitively by default; getEndDateString and setEndDateString read and write this
     * field.
     */
    @JsonProperty("EndDateString")
    private String EndDateString;

    @JsonProperty("id")
    private int id;

    /**
     * The JSON key is id_Enc with an underscore, while TCopiedLesson reads its idEnc from the key
     * idEnc.
     */
    @JsonProperty("id_Enc")
    private String idEnc;

    @JsonProperty("classroomId")
    private int classroomId;

    /**
     * Boolean flags like this one default to false when their key is missing, so false also means
     * the server sent nothing.
     */
    @JsonProperty("showPlayer")
    private boolean showPlayer;

    /**
     * Readable through both isStudentCanJoinClass and isIsStudentCanJoinClass, which return this
     * same field.
     */
    @JsonProperty("isStudentCanJoinClass")
    private boolean isStudentCanJoinClass;

    /**
     * Readable through both isTreeLevel and isIsTreeLevel; both return this field, and
     * setTreeLevel writes it.
     */
    @JsonProperty("isTreeLevel")
    private boolean isTreeLevel;

    /**
     * Readable through both isGradeBook and isIsGradeBook, which return this same field.
     */
    @JsonProperty("isGradeBook")
    private boolean isGradeBook;

    /**
     * Read only through isGradeBookApproved; unlike the three flags above, it has no second isIs
     * accessor.
     */
    @JsonProperty("isGradeBookApproved")
    private boolean isGradeBookApproved;

    /**
     * Free text as sent; this class enforces no set of allowed values.
     */
    @JsonProperty("step")
    private String step;

    /**
     * Link strings such as studentUrl and presenterUrl are stored without validation, and an
     * absent key leaves null.
     */
    @JsonProperty("studentUrl")
    private String studentUrl;

    @JsonProperty("presenterUrl")
    private String presenterUrl;

    @JsonProperty("lectureClassId")
    private String lectureClassId;

    @JsonProperty("lectureClassPreparationText")
    private String lectureClassPreparationText;

    @JsonProperty("lectureClassCloseText")
    private String lectureClassCloseText;

    /**
     * A missing key leaves null rather than an empty list, so callers check before iterating.
     */
    @JsonProperty("selectedTrees")
    private List<TLessonPlanTree> selectedTrees;

    @JsonProperty("selectedUnitId")
    private int selectedUnitId;

    /**
     * units and lessons share the TUnit element type but come from separate keys and are not
     * linked here; selectedUnitId is a plain int that is not checked against units.
     */
    @JsonProperty("units")
    private List<TUnit> units;

    @JsonProperty("lessons")
    private List<TUnit> lessons;

    private List<TUnit> selectedLessons;
    /**
     * A raw int code; compare it with TLessonPlanLessonType.getVal(). For example, a value of 2
     * equals notMotazamn.getVal(). Codes outside 1 to 3 are stored without complaint.
     */
    @JsonProperty("lessonType")
    private int lessonType;

    /**
     * goals, strategies and teachingTools all use TGoals elements, while thinkingSkills between
     * them is a single String.
     */
    @JsonProperty("goals")
    private java.util.List<com.norvaro.madrasatiApp.teacher.preparationLesson.LessonGoals.model.TGoals> goals;

    @JsonProperty("strategies")
    private java.util.List<com.norvaro.madrasatiApp.teacher.preparationLesson.LessonGoals.model.TGoals> strategies;

    @JsonProperty("thinkingSkills")
    private String thinkingSkills;

    @JsonProperty("teachingTools")
    private java.util.List<com.norvaro.madrasatiApp.teacher.preparationLesson.LessonGoals.model.TGoals> teachingTools;

    /**
     * Holds typed TUserActivity items; activities below holds TActivity and lectureClassActivities
     * holds untyped elements. The three come from different keys and are independent of each
     * other.
     */
    @JsonProperty("lectureClassActivitiesList")
    private java.util.List<com.norvaro.madrasatiApp.teacher.preparationLesson.LessonEnrichment.model.TUserActivity> lectureClassActivitiesList;

    @JsonProperty("activities")
    private java.util.List<com.norvaro.madrasatiApp.teacher.preparationLesson.LessonContent.model.TActivity> activities;

    @JsonProperty("lectureClassLearningResources")
    private java.util.List<com.norvaro.madrasatiApp.teacher.preparationLesson.LessonLearningResources.model.TLectureLearningResources> lectureClassLearningResources;

    /**
     * Exams, assignments and projects each arrive twice under different keys with different
     * element types; for example, lectureExamsList holds TLectureExam and lectureExams holds Exam.
     * Neither list is derived from the other.
     */
    @JsonProperty("lectureExamsList")
    private List<TLectureExam> lectureExamsList;

    @JsonProperty("lectureAssignments")
    private List<Assignment> lectureAssignments;

    @JsonProperty("lectureExams")
    private List<Exam> lectureExams;

    /**
     * assignmentsCount, maxExamsCount and projectsCount are numbers sent by the server; nothing
     * here computes them from, or compares them with, the lengths of the matching lists.
     */
    @JsonProperty("assignmentsCount")
    private int assignmentsCount;

    @JsonProperty("maxExamsCount")
    private int maxExamsCount;

    @JsonProperty("lectureProjectsList")
    private List<TLectureActivity> lectureProjectsList;

    @JsonProperty("lectureProjects")
    private List<Activity> lectureProjects;

    @JsonProperty("projectsCount")
    private int projectsCount;

    /**
     * With Object elements, Jackson builds generic values, such as maps for JSON objects, so
     * callers must check each element's type before casting.
     */
    @JsonProperty("lectureClassActivities")
    private List<Object> lectureClassActivities;

    @JsonProperty("lectureAssignmentsList")
    private List<TLectureAssignment> lectureAssignmentsList;

    /**
     * Untyped, like lessonStatus, recordingValid and gradeBookValue. The value is whatever generic
     * form Jackson builds from the JSON, such as a map, list, string, number or boolean, or null
     * when absent.
     */
    @JsonProperty("lessonBreadcrumb")
    private Object lessonBreadcrumb;

    @JsonProperty("lessonStatus")
    private Object lessonStatus;

    @JsonProperty("recordingUrl")
    private String recordingUrl;

    @JsonProperty("recordingValid")
    private Object recordingValid;

    /**
     * Held as a String, so a caller needing a number must parse it.
     */
    @JsonProperty("dateTicks")
    private String dateTicks;

    @JsonProperty("vcrRecording")
    private String vcrRecording;

    @JsonProperty("vcrLink")
    private String vcrLink;

    /**
     * Defaults to 0 when missing, like the other primitive ids.
     */
    @JsonProperty("timeTableId")
    private int timeTableId;

    @JsonProperty("gradeBookValue")
    private Object gradeBookValue;

    /**
     * A flag separate from vcrLink and vcrRecording; nothing here requires a link to be present
     * when it is true.
     */
    @JsonProperty("allowVCR")
    private boolean allowVCR;

    /**
     * Start and end times arrive preformatted as strings and are neither parsed nor compared here.
     */
    @JsonProperty("lectureStartTimeString")
    private String lectureStartTimeString;

    @JsonProperty("lectureEndTimeString")
    private String lectureEndTimeString;

    /**
     * Defaults to 0 when the key is missing, so 0 also covers a plan with no parent sent.
     */
    @JsonProperty("lessonParentId")
    private int lessonParentId;

    public int getCounts() {
        return counts;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public String getLectureNum() {
        return lectureNum;
    }

    public int getTreeId() {
        return treeId;
    }

    public String getData() {
        return data;
    }

    public List<TAttachmentFile> getAttachmentFiles() {
        return attachmentFiles;
    }

    /**
     * Returns only what setPreparationFiles stored, since JSON never fills this field.
     */
    public List<TAttachmentFile> getPreparationFiles() {
        return preparationFiles;
    }

    /**
     * Returns only what setCloseFiles stored; null before that call.
     */
    public List<TAttachmentFile> getCloseFiles() {
        return closeFiles;
    }

    public String getTitle() {
        return title;
    }

    public String getTeacherNote() {
        return teacherNote;
    }

    public String getLessonVocabulary() {
        return lessonVocabulary;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartDateString() {
        return startDateString;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * Reads the capital-E field fed from the EndDateString key.
     */
    public String getEndDateString() {
        return EndDateString;
    }

    public int getId() {
        return id;
    }

    public String getIdEnc() {
        return idEnc;
    }

    public int getClassroomId() {
        return classroomId;
    }

    public boolean isShowPlayer() {
        return showPlayer;
    }

    public boolean isStudentCanJoinClass() {
        return isStudentCanJoinClass;
    }

    /**
     * Returns the same field as isIsTreeLevel; either accessor gives the same answer.
     */
    public boolean isTreeLevel() {
        return isTreeLevel;
    }

    public boolean isGradeBook() {
        return isGradeBook;
    }

    public String getStep() {
        return step;
    }

    public String getStudentUrl() {
        return studentUrl;
    }

    public String getPresenterUrl() {
        return presenterUrl;
    }

    public String getLectureClassId() {
        return lectureClassId;
    }

    public String getLectureClassPreparationText() {
        return lectureClassPreparationText;
    }

    public String getLectureClassCloseText() {
        return lectureClassCloseText;
    }

    public List<TLessonPlanTree> getSelectedTrees() {
        return selectedTrees;
    }

    public int getSelectedUnitId() {
        return selectedUnitId;
    }

    public List<TUnit> getUnits() {
        return units;
    }

    public List<TUnit> getLessons() {
        return lessons;
    }

    /**
     * Returns the list held apart from lessons; changing one list has no effect on the other.
     */
    public List<TUnit> getSelectedLessons() {
        return selectedLessons;
    }

    public int getLessonType() {
        return lessonType;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public void setLectureNum(String lectureNum) {
        this.lectureNum = lectureNum;
    }

    public void setTreeId(int treeId) {
        this.treeId = treeId;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setAttachmentFiles(List<TAttachmentFile> attachmentFiles) {
        this.attachmentFiles = attachmentFiles;
    }

    public void setPreparationFiles(List<TAttachmentFile> preparationFiles) {
        this.preparationFiles = preparationFiles;
    }

    public void setCloseFiles(List<TAttachmentFile> closeFiles) {
        this.closeFiles = closeFiles;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTeacherNote(String teacherNote) {
        this.teacherNote = teacherNote;
    }

    public void setLessonVocabulary(String lessonVocabulary) {
        this.lessonVocabulary = lessonVocabulary;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartDateString(String startDateString) {
        this.startDateString = startDateString;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * The parameter has the same name as the field, so the this. prefix is required to assign the
     * field rather than the parameter.
     */
    public void setEndDateString(String EndDateString) {
        this.EndDateString = EndDateString;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdEnc(String idEnc) {
        this.idEnc = idEnc;
    }

    public void setClassroomId(int classroomId) {
        this.classroomId = classroomId;
    }

    public void setShowPlayer(boolean showPlayer) {
        this.showPlayer = showPlayer;
    }

    /**
     * No this. prefix is needed, because the parameter name lacks the is prefix that the field
     * keeps.
     */
    public void setStudentCanJoinClass(boolean studentCanJoinClass) {
        isStudentCanJoinClass = studentCanJoinClass;
    }

    public void setTreeLevel(boolean treeLevel) {
        isTreeLevel = treeLevel;
    }

    public void setGradeBook(boolean gradeBook) {
        isGradeBook = gradeBook;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public void setStudentUrl(String studentUrl) {
        this.studentUrl = studentUrl;
    }

    public void setPresenterUrl(String presenterUrl) {
        this.presenterUrl = presenterUrl;
    }

    public void setLectureClassId(String lectureClassId) {
        this.lectureClassId = lectureClassId;
    }

    public void setLectureClassPreparationText(String lectureClassPreparationText) {
        this.lectureClassPreparationText = lectureClassPreparationText;
    }

    public void setLectureClassCloseText(String lectureClassCloseText) {
        this.lectureClassCloseText = lectureClassCloseText;
    }

    public void setSelectedTrees(List<TLessonPlanTree> selectedTrees) {
        this.selectedTrees = selectedTrees;
    }

    public void setSelectedUnitId(int selectedUnitId) {
        this.selectedUnitId = selectedUnitId;
    }

    public void setUnits(List<TUnit> units) {
        this.units = units;
    }

    public void setLessons(List<TUnit> lessons) {
        this.lessons = lessons;
    }

    public void setSelectedLessons(List<TUnit> selectedLessons) {
        this.selectedLessons = selectedLessons;
    }

    public void setLessonType(int lessonType) {
        this.lessonType = lessonType;
    }

    /**
     * Maps each constant to the int code stored in lessonType: 1, 2 and 3 in declaration order.
     * Nothing in this class converts lessonType to a constant, so callers compare getLessonType()
     * with getVal().
     */
    public enum TLessonPlanLessonType {
        motazamn(1),
        notMotazamn(2),
        me3are(3);

        int val;

        TLessonPlanLessonType(int val) {
            this.val = val;
        }

        public int getVal() {
            return val;
        }
    }

    public List<com.norvaro.madrasatiApp.teacher.preparationLesson.LessonGoals.model.TGoals> getGoals() {
        return goals;
    }

    public void setGoals(List<com.norvaro.madrasatiApp.teacher.preparationLesson.LessonGoals.model.TGoals> goals) {
        this.goals = goals;
    }

    public List<com.norvaro.madrasatiApp.teacher.preparationLesson.LessonGoals.model.TGoals> getStrategies() {
        return strategies;
    }

    public void setStrategies(List<com.norvaro.madrasatiApp.teacher.preparationLesson.LessonGoals.model.TGoals> strategies) {
        this.strategies = strategies;
    }

    public String getThinkingSkills() {
        return thinkingSkills;
    }

    public void setThinkingSkills(String thinkingSkills) {
        this.thinkingSkills = thinkingSkills;
    }

    public List<com.norvaro.madrasatiApp.teacher.preparationLesson.LessonGoals.model.TGoals> getTeachingTools() {
        return teachingTools;
    }

    public void setTeachingTools(List<com.norvaro.madrasatiApp.teacher.preparationLesson.LessonGoals.model.TGoals> teachingTools) {
        this.teachingTools = teachingTools;
    }

    public List<com.norvaro.madrasatiApp.teacher.preparationLesson.LessonEnrichment.model.TUserActivity> getLectureClassActivitiesList() {
        return lectureClassActivitiesList;
    }

    public void setLectureClassActivitiesList(List<com.norvaro.madrasatiApp.teacher.preparationLesson.LessonEnrichment.model.TUserActivity> lectureClassActivitiesList) {
        this.lectureClassActivitiesList = lectureClassActivitiesList;
    }

    public List<com.norvaro.madrasatiApp.teacher.preparationLesson.LessonContent.model.TActivity> getActivities() {
        return activities;
    }

    public void setActivities(List<com.norvaro.madrasatiApp.teacher.preparationLesson.LessonContent.model.TActivity> activities) {
        this.activities = activities;
    }

    public List<com.norvaro.madrasatiApp.teacher.preparationLesson.LessonLearningResources.model.TLectureLearningResources> getLectureClassLearningResources() {
        return lectureClassLearningResources;
    }

    public void setLectureClassLearningResources(List<com.norvaro.madrasatiApp.teacher.preparationLesson.LessonLearningResources.model.TLectureLearningResources> lectureClassLearningResources) {
        this.lectureClassLearningResources = lectureClassLearningResources;
    }

    public List<TLectureExam> getLectureExamsList() {
        return lectureExamsList;
    }

    public void setLectureExamsList(List<TLectureExam> lectureExamsList) {
        this.lectureExamsList = lectureExamsList;
    }

    public List<Assignment> getLectureAssignments() {
        return lectureAssignments;
    }

    public void setLectureAssignments(List<Assignment> lectureAssignments) {
        this.lectureAssignments = lectureAssignments;
    }

    public List<Exam> getLectureExams() {
        return lectureExams;
    }

    public void setLectureExams(List<Exam> lectureExams) {
        this.lectureExams = lectureExams;
    }

    public int getAssignmentsCount() {
        return assignmentsCount;
    }

    public void setAssignmentsCount(int assignmentsCount) {
        this.assignmentsCount = assignmentsCount;
    }

    public int getMaxExamsCount() {
        return maxExamsCount;
    }

    public void setMaxExamsCount(int maxExamsCount) {
        this.maxExamsCount = maxExamsCount;
    }

    public List<TLectureActivity> getLectureProjectsList() {
        return lectureProjectsList;
    }

    public void setLectureProjectsList(List<TLectureActivity> lectureProjectsList) {
        this.lectureProjectsList = lectureProjectsList;
    }

    public List<Activity> getLectureProjects() {
        return lectureProjects;
    }

    public void setLectureProjects(List<Activity> lectureProjects) {
        this.lectureProjects = lectureProjects;
    }

    public int getProjectsCount() {
        return projectsCount;
    }

    public void setProjectsCount(int projectsCount) {
        this.projectsCount = projectsCount;
    }

    public List<Object> getLectureClassActivities() {
        return lectureClassActivities;
    }

    public void setLectureClassActivities(List<Object> lectureClassActivities) {
        this.lectureClassActivities = lectureClassActivities;
    }

    public List<TLectureAssignment> getLectureAssignmentsList() {
        return lectureAssignmentsList;
    }

    public void setLectureAssignmentsList(List<TLectureAssignment> lectureAssignmentsList) {
        this.lectureAssignmentsList = lectureAssignmentsList;
    }

    /**
     * Returns the raw generic value; check its runtime type before casting.
     */
    public Object getLessonBreadcrumb() {
        return lessonBreadcrumb;
    }

    public void setLessonBreadcrumb(Object lessonBreadcrumb) {
        this.lessonBreadcrumb = lessonBreadcrumb;
    }

    public Object getLessonStatus() {
        return lessonStatus;
    }

    public void setLessonStatus(Object lessonStatus) {
        this.lessonStatus = lessonStatus;
    }

    public String getRecordingUrl() {
        return recordingUrl;
    }

    public void setRecordingUrl(String recordingUrl) {
        this.recordingUrl = recordingUrl;
    }

    public Object getRecordingValid() {
        return recordingValid;
    }

    public void setRecordingValid(Object recordingValid) {
        this.recordingValid = recordingValid;
    }

    public boolean isGradeBookApproved() {
        return isGradeBookApproved;
    }

    public void setGradeBookApproved(boolean gradeBookApproved) {
        isGradeBookApproved = gradeBookApproved;
    }

    public String getDateTicks() {
        return dateTicks;
    }

    public void setDateTicks(String dateTicks) {
        this.dateTicks = dateTicks;
    }

    public String getVcrRecording() {
        return vcrRecording;
    }

    public void setVcrRecording(String vcrRecording) {
        this.vcrRecording = vcrRecording;
    }

    public String getVcrLink() {
        return vcrLink;
    }

    public void setVcrLink(String vcrLink) {
        this.vcrLink = vcrLink;
    }

    /**
     * Returns the same field as isTreeLevel().
     */
    public boolean isIsTreeLevel() {
        return isTreeLevel;
    }

    public boolean isIsGradeBook() {
        return isGradeBook;
    }

    public boolean isIsStudentCanJoinClass() {
        return isStudentCanJoinClass;
    }

    public int getTimeTableId() {
        return timeTableId;
    }

    public void setTimeTableId(int timeTableId) {
        this.timeTableId = timeTableId;
    }

    /**
     * Generic value as built by Jackson; its runtime type depends on what the server sent.
     */
    public Object getGradeBookValue() {
        return gradeBookValue;
    }

    public void setGradeBookValue(Object gradeBookValue) {
        this.gradeBookValue = gradeBookValue;
    }

    public boolean isAllowVCR() {
        return allowVCR;
    }

    public void setAllowVCR(boolean allowVCR) {
        this.allowVCR = allowVCR;
    }

    public String getLectureStartTimeString() {
        return lectureStartTimeString;
    }

    public void setLectureStartTimeString(String lectureStartTimeString) {
        this.lectureStartTimeString = lectureStartTimeString;
    }

    public String getLectureEndTimeString() {
        return lectureEndTimeString;
    }

    public void setLectureEndTimeString(String lectureEndTimeString) {
        this.lectureEndTimeString = lectureEndTimeString;
    }

    public int getLessonParentId() {
        return lessonParentId;
    }

    public void setLessonParentId(int lessonParentId) {
        this.lessonParentId = lessonParentId;
    }
}
