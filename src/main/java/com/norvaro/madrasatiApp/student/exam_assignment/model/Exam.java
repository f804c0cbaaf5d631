/*
 * Holds one exam entry for a student, extending ParentExamAssign with exam ids, status, type,
 * timing, subject and teacher details and the student's grade. Most members only store and return
 * a field, but two derive a value. getNewDuration picks the time left for the exam in seconds,
 * preferring the stored remaining time over the configured duration. getUserExamGrade turns a
 * missing grade into 0.0, so callers never unbox null from it.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.model;

import java.io.Serializable;

public class Exam extends ParentExamAssign implements Serializable {
    private String currentDate;
    /**
     * Read by getNewDuration, which multiplies it by 60 when timeRemaining is 0.
     */
    private int duration;
    private String examAccessTypeTitle;
    private int examCategory;
    /**
     * examId and studentExamId are both int and stored independently; nothing here links one to
     * the other.
     */
    private int examId;
    private String examId_Enc;
    private String examQuestionSource;
    private String examStatus;
    private int examType;
    private String filePath;
    private boolean hasAnswer;
    private boolean hasQuestions;
    /**
     * Read and written through getIdEnc and setIdEnc, not through accessors named after the field.
     */
    private String id_Enc;
    /**
     * Its accessors are getIsPublished and setIsPublished, keeping the is prefix in both names.
     */
    private boolean isPublished;
    private int questionsCount;
    private int counts;
    private boolean isSameCreator;
    private int schoolId;
    private int studentExamId;
    private int studentExamTypes;
    private int subjectId;
    private String subjectImage;
    private String subjectName;
    private String teacherFullName;
    /**
     * getNewDuration treats zero as not set, so an exam with exactly zero seconds left falls back
     * to the full duration.
     */
    private double timeRemaining;
    private Double userExamGrade;

    public String getCurrentDate() {
        return currentDate;
    }

    public int getDuration() {
        return duration;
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

    public String getExamId_Enc() {
        return examId_Enc;
    }

    public String getExamQuestionSource() {
        return examQuestionSource;
    }

    public String getExamStatus() {
        return examStatus;
    }

    public int getExamType() {
        return examType;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isHasAnswer() {
        return hasAnswer;
    }

    public boolean isHasQuestions() {
        return hasQuestions;
    }

    public String getIdEnc() {
        return id_Enc;
    }

    public boolean getIsPublished() {
        return isPublished;
    }

    public int getQuestionsCount() {
        return questionsCount;
    }

    /**
     * Getter for isSameCreator; the matching setter is setSameCreator.
     */
    public boolean isSameCreator() {
        return isSameCreator;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public int getStudentExamId() {
        return studentExamId;
    }

    public int getStudentExamTypes() {
        return studentExamTypes;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public String getSubjectImage() {
        return subjectImage;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getTeacherFullName() {
        return teacherFullName;
    }

    public double getTimeRemaining() {
        return timeRemaining;
    }
    
    // Remaining time if set, otherwise the full duration (minutes) in seconds.
    public int getNewDuration() {
        
        // Any nonzero value wins, including a negative one, and the cast truncates toward zero:
        // 125.9 gives 125 and -3.5 gives -3.
        if(timeRemaining != 0)
            return (int)timeRemaining;
        
        // Example: a duration of 45 gives 2700 seconds. A duration above 35791394 exceeds the int
        // range when multiplied and wraps around.
        return duration * 60;
    }

    public Double getUserExamGrade() {
        // A null grade comes back as 0.0, so callers cannot tell a missing grade from a real zero;
        // setUserExamGrade still stores null as given.
        return userExamGrade == null ? 0.0d : userExamGrade;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public void setDuration(int duration) {
        this.duration = duration;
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

    public void setExamId_Enc(String examId_Enc) {
        this.examId_Enc = examId_Enc;
    }

    public void setExamQuestionSource(String examQuestionSource) {
        this.examQuestionSource = examQuestionSource;
    }

    public void setExamStatus(String examStatus) {
        this.examStatus = examStatus;
    }

    public void setExamType(int examType) {
        this.examType = examType;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setHasAnswer(boolean hasAnswer) {
        this.hasAnswer = hasAnswer;
    }

    public void setHasQuestions(boolean hasQuestions) {
        this.hasQuestions = hasQuestions;
    }

    public void setIdEnc(String id_Enc) {
        this.id_Enc = id_Enc;
    }

    public void setIsPublished(boolean isPublished) {
        this.isPublished = isPublished;
    }

    public void setQuestionsCount(int questionsCount) {
        this.questionsCount = questionsCount;
    }

    public void setSameCreator(boolean sameCreator) {
        isSameCreator = sameCreator;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setStudentExamId(int studentExamId) {
        this.studentExamId = studentExamId;
    }

    public void setStudentExamTypes(int studentExamTypes) {
        this.studentExamTypes = studentExamTypes;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectImage(String subjectImage) {
        this.subjectImage = subjectImage;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTeacherFullName(String teacherFullName) {
        this.teacherFullName = teacherFullName;
    }

    public void setTimeRemaining(double timeRemaining) {
        this.timeRemaining = timeRemaining;
    }

    public void setUserExamGrade(Double userExamGrade) {
        this.userExamGrade = userExamGrade;
    }

    public int getCounts() {
        return counts;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }
}
