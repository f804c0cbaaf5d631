/*
 * Serializable data holder for one subject: numeric and string ids, name, image, breadcrumb,
 * books, a double evaluation value, item counts, teacher name and three flags. Every field is read
 * and written through a plain getter and setter, and toString returns the subject name so a list
 * that renders items by toString shows names.
 */
package com.norvaro.madrasatiApp.student.selfassement.model;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.io.Serializable;
import java.util.List;

public class Subject extends UnusedPlaceholder  implements Serializable {

    private int subjectId;
    private String subjectName;
    private String subjectIdEnc;
    /**
     * Java serialization writes this list too, so its implementation and SubjectBook must be
     * Serializable or writing a Subject fails with NotSerializableException.
     */
    private List<SubjectBook> subjectBook;
    private String subjectImage;
    private String subjectBreadcrumb;
    /**
     * Defaults to 0.0 until set.
     */
    private double educationalLevelEvalution;
    /**
     * isESubject and isElectronicSubject are separate flags with their own accessors; setting one
     * leaves the other unchanged.
     */
    private boolean isESubject;
    private boolean isElectronicSubject;
    private boolean extraSubject;

    private int lessonsCount;
    private int examCount;
    private int tasksCount;
    private int resourcesCount;
    private String teacherName;

    /**
     * Sets only the id and name; counts stay 0, flags false and the other references null.
     */
    public Subject(int id, String name) {
        this.subjectId = id;
        this.subjectName = name;
    }


    /**
     * Leaves every field at its default, so getSubjectName and toString give null until
     * setSubjectName is called.
     */
    public Subject() {

    }

    public double getEducationalLevelEvalution() {
        return educationalLevelEvalution;
    }

    public void setEducationalLevelEvalution(double educationalEvaluation) {
        this.educationalLevelEvalution = educationalEvaluation;
    }

    public int getLessonsCount() {
        return lessonsCount;
    }

    public void setLessonsCount(int lessonsCount) {
        this.lessonsCount = lessonsCount;
    }

    public int getExamCount() {
        return examCount;
    }

    public void setExamCount(int examCount) {
        this.examCount = examCount;
    }

    public int getTasksCount() {
        return tasksCount;
    }

    public void setTasksCount(int tasksCount) {
        this.tasksCount = tasksCount;
    }

    public int getResourcesCount() {
        return resourcesCount;
    }

    public void setResourcesCount(int resourcesCount) {
        this.resourcesCount = resourcesCount;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    /**
     * Returns null until setSubjectBooks is called, and otherwise the same list that was passed
     * in.
     */
    public List<SubjectBook> getSubjectBooks() {
        return subjectBook;
    }

    public void setSubjectBooks(List<SubjectBook> subjectBooks) {
        this.subjectBook = subjectBooks;
    }

    public String getSubjectIdEnc() {
        return subjectIdEnc;
    }

    /**
     * Writes subjectIdEnc only; the int subjectId is untouched despite the parameter name.
     */
    public void setSubjectIdEnc(String subjectId) {
        this.subjectIdEnc = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSubjectImage() {
        return subjectImage;
    }

    public void setSubjectImage(String subjectImage) {
        this.subjectImage = subjectImage;
    }

    public boolean isExtraSubject() {
        return extraSubject;
    }

    public void setExtraSubject(boolean extraSubject) {
        this.extraSubject = extraSubject;
    }

    @Override
    public String toString() {
        return getSubjectName();
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectBreadcrumb() {
        return subjectBreadcrumb;
    }

    public void setSubjectBreadcrumb(String subjectBreadcrumb) {
        this.subjectBreadcrumb = subjectBreadcrumb;
    }

    public boolean isElectronicSubject() {
        return isElectronicSubject;
    }

    public void setElectronicSubject(boolean electronicSubject) {
        isElectronicSubject = electronicSubject;
    }

    public void setESubject(boolean isESubject){
        this.isESubject = isESubject;
    }

    public boolean isESubject(){
        return isESubject;
    }

}
