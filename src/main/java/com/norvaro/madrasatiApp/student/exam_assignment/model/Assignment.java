/*
 * Holds one assignment entry for a student, extending ParentExamAssign with the assignment's ids,
 * encoded ids, status, type, grading, subject details and its question list. Unlike Activity it
 * carries no JSON annotations, so any mapper that fills it by reflection matches keys against
 * these field names as written. Every member is a plain getter or setter with no checks. No equals
 * or hashCode is declared here, so equality is whatever the parent classes provide.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.model;

import com.norvaro.madrasatiApp.student.selfassement.model.QuestionsAnswerModel;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so Java serialization of an instance also needs the assignmentQuestions
 * list and its LmsQuestion elements to be serializable, or writing it throws
 * NotSerializableException.
 */
public class Assignment extends ParentExamAssign implements Serializable{

    private String answerText;
    private String assPath;
    private long assignmentId;
    private String assignmentIdEnc;
    /**
     * Null until a setter or parser fills it. The getter hands back this same list, so a caller
     * that edits it changes this object's questions.
     */
    private List<QuestionsAnswerModel.LmsQuestion> assignmentQuestions ;
    private String assignmentStatus;
    private int assignmentType;
    private String assignmentTypeTitle;
    /**
     * Boxed Double, so autoGrade can be null when never set, while userAssignmentGrade below is a
     * primitive that defaults to 0.0.
     */
    private Double autoGrade;
    private String currentDate;
    private String filePath;
    private String idEnc;
    private long lectureClassId;
    /**
     * pageNumber and questionsNumber are boxed Integers that stay null when unset; unbox them only
     * after a null check.
     */
    private Integer pageNumber;
    private String published;
    private int publishedAssignmentId;
    private int publishedId;
    private Integer questionsNumber;
    private int solvingType;
    private String solvingTypeTitle;
    /**
     * An int, while assignmentId above is a long, so values above Integer.MAX_VALUE, 2147483647,
     * cannot be stored here.
     */
    private int studentAssignmentId;
    private String studentAssignmentIdEnc;
    private String subjectImage;
    private String subjectName;
    private int type;
    private int typeEnum;
    private double userAssignmentGrade;
/**
 * Both flags are primitives and read false until set.
 */
private boolean isOutSideSystem;
private boolean isQuran;


    /**
     * The getter for isQuran is named ISQuran, which does not follow the get or is accessor
     * pattern, so tools that find properties by JavaBeans naming do not see it as the isQuran
     * getter.
     */
    public boolean ISQuran() {
        return isQuran;
    }

    public void setQuran(boolean quran) {
        isQuran = quran;
    }

    public String getAnswerText() {
        return answerText;
    }

    public String getAssPath() {
        return assPath;
    }

    public long getAssignmentId() {
        return assignmentId;
    }

    public String getAssignmentIdEnc() {
        return assignmentIdEnc;
    }

    public List<QuestionsAnswerModel.LmsQuestion> getAssignmentQuestions() {
        return assignmentQuestions;
    }

    public String getAssignmentStatus() {
        return assignmentStatus;
    }

    public int getAssignmentType() {
        return assignmentType;
    }

    public String getAssignmentTypeTitle() {
        return assignmentTypeTitle;
    }

    public Double getAutoGrade() {
        return autoGrade;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getIdEnc() {
        return idEnc;
    }

    public long getLectureClassId() {
        return lectureClassId;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public String getPublished() {
        return published;
    }

    public int getPublishedAssignmentId() {
        return publishedAssignmentId;
    }

    public int getPublishedId() {
        return publishedId;
    }

    public Integer getQuestionsNumber() {
        return questionsNumber;
    }

    public int getSolvingType() {
        return solvingType;
    }

    public String getSolvingTypeTitle() {
        return solvingTypeTitle;
    }

    public int getStudentAssignmentId() {
        return studentAssignmentId;
    }

    public String getStudentAssignmentIdEnc() {
        return studentAssignmentIdEnc;
    }

    public String getSubjectImage() {
        return subjectImage;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public int getType() {
        return type;
    }

    public int getTypeEnum() {
        return typeEnum;
    }

    public double getUserAssignmentGrade() {
        return userAssignmentGrade;
    }

    /**
     * Getter for isOutSideSystem; its setter, setOutSideSystem, drops the is prefix.
     */
    public boolean isOutSideSystem() {
        return isOutSideSystem;
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }

    /**
     * Takes a String here, unlike Activity.setAssPath, which accepts any Object.
     */
    public void setAssPath(String assPath) {
        this.assPath = assPath;
    }

    public void setAssignmentId(long assignmentId) {
        this.assignmentId = assignmentId;
    }

    public void setAssignmentIdEnc(String assignmentIdEnc) {
        this.assignmentIdEnc = assignmentIdEnc;
    }

    public void setAssignmentQuestions(List<QuestionsAnswerModel.LmsQuestion> assignmentQuestions) {
        this.assignmentQuestions = assignmentQuestions;
    }

    public void setAssignmentStatus(String assignmentStatus) {
        this.assignmentStatus = assignmentStatus;
    }

    public void setAssignmentType(int assignmentType) {
        this.assignmentType = assignmentType;
    }

    public void setAssignmentTypeTitle(String assignmentTypeTitle) {
        this.assignmentTypeTitle = assignmentTypeTitle;
    }

    public void setAutoGrade(Double autoGrade) {
        this.autoGrade = autoGrade;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setIdEnc(String idEnc) {
        this.idEnc = idEnc;
    }

    public void setLectureClassId(long lectureClassId) {
        this.lectureClassId = lectureClassId;
    }

    public void setOutSideSystem(boolean outSideSystem) {
        isOutSideSystem = outSideSystem;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPublished(String published) {
        this.published = published;
    }

    public void setQuestionsNumber(Integer questionsNumber) {
        this.questionsNumber = questionsNumber;
    }

    public void setSolvingType(int solvingType) {
        this.solvingType = solvingType;
    }

    public void setSolvingTypeTitle(String solvingTypeTitle) {
        this.solvingTypeTitle = solvingTypeTitle;
    }

    public void setStudentAssignmentId(int studentAssignmentId) {
        this.studentAssignmentId = studentAssignmentId;
    }

    public void setStudentAssignmentIdEnc(String studentAssignmentIdEnc) {
        this.studentAssignmentIdEnc = studentAssignmentIdEnc;
    }

    public void setSubjectImage(String subjectImage) {
        this.subjectImage = subjectImage;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeEnum(int typeEnum) {
        this.typeEnum = typeEnum;
    }

    /**
     * Stores a number, whereas Activity keeps userAssignmentGrade as a String.
     */
    public void setUserAssignmentGrade(double userAssignmentGrade) {
        this.userAssignmentGrade = userAssignmentGrade;
    }
}
