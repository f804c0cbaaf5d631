/*
 * Holds one classroom entry for a post tab as boxed numbers, a name and many Object-typed values,
 * each behind a getter and a setter. The no-argument constructor leaves every field null, and the
 * two-argument one sets only id and classroomName. No field is checked or converted, so what a
 * getter returns is exactly what was last set, including null.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.classRoom;

import com.norvaro.madrasatiApp.common.BaseModel;

public class PostTabClassRoomModel extends BaseModel {
    /**
     * Fields typed Object carry no type guarantee: getIsTrack(), for example, returns whatever was
     * passed to setIsTrack, so a caller must test with instanceof before casting.
     */
    private Object breadcrumb;
    private Object classRoomAdminId;
    private Object classRoomAdminName;
    private Object classimgPath;
    private String classroomName;
    /**
     * The Integer fields can be null; unboxing one, as in int n = getStudentsCount() before
     * setStudentsCount was called, throws NullPointerException.
     */
    private Integer counts;
    private Integer id;
    private Integer studentsCount;
    private Integer teachersCount;
    private Object totalAvailabeSeats;
    private Object hasVCRClasses;
    private Object isCBE;
    private Object hasTeachers;
    private Object hasStudents;
    private Object hasAssignments;
    private Object hasTimeTables;
    private Object isTrack;
    private Object subjectsCount;

    /**
     * Leaves every field null; the two-argument constructor at the end is the only other way to
     * set fields at construction.
     */
    public PostTabClassRoomModel() {
    }

    public Object getBreadcrumb() {
        return breadcrumb;
    }

    public Object getClassRoomAdminId() {
        return classRoomAdminId;
    }

    public Object getClassRoomAdminName() {
        return classRoomAdminName;
    }

    public Object getClassimgPath() {
        return classimgPath;
    }

    public String getClassroomName() {
        return classroomName;
    }

    public Integer getCounts() {
        return counts;
    }

    public Object getHasAssignments() {
        return hasAssignments;
    }

    public Object getHasStudents() {
        return hasStudents;
    }

    public Object getHasTeachers() {
        return hasTeachers;
    }


    public Object getHasTimeTables() {
        return hasTimeTables;
    }

    public Object getHasVCRClasses() {
        return hasVCRClasses;
    }

    public Integer getId() {
        return id;
    }

    public Object getIsCBE() {
        return isCBE;
    }

    public Object getIsTrack() {
        return isTrack;
    }

    public Integer getStudentsCount() {
        return studentsCount;
    }

    public Object getSubjectsCount() {
        return subjectsCount;
    }

    public Integer getTeachersCount() {
        return teachersCount;
    }

    public Object getTotalAvailabeSeats() {
        return totalAvailabeSeats;
    }

    /**
     * Setters store the reference as given with no check, so passing null clears a field.
     */
    public void setBreadcrumb(Object breadcrumb) {
        this.breadcrumb = breadcrumb;
    }

    public void setClassRoomAdminId(Object classRoomAdminId) {
        this.classRoomAdminId = classRoomAdminId;
    }

    public void setClassRoomAdminName(Object classRoomAdminName) {
        this.classRoomAdminName = classRoomAdminName;
    }

    public void setClassimgPath(Object classimgPath) {
        this.classimgPath = classimgPath;
    }

    public void setClassroomName(String classroomName) {
        this.classroomName = classroomName;
    }

    public void setCounts(Integer counts) {
        this.counts = counts;
    }

    public void setHasAssignments(Object hasAssignments) {
        this.hasAssignments = hasAssignments;
    }

    public void setHasStudents(Object hasStudents) {
        this.hasStudents = hasStudents;
    }

    public void setHasTeachers(Object hasTeachers) {
        this.hasTeachers = hasTeachers;
    }

    public void setHasTimeTables(Object hasTimeTables) {
        this.hasTimeTables = hasTimeTables;
    }

    public void setHasVCRClasses(Object hasVCRClasses) {
        this.hasVCRClasses = hasVCRClasses;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsCBE(Object isCBE) {
        this.isCBE = isCBE;
    }

    public void setIsTrack(Object isTrack) {
        this.isTrack = isTrack;
    }

    public void setStudentsCount(Integer studentsCount) {
        this.studentsCount = studentsCount;
    }

    public void setSubjectsCount(Object subjectsCount) {
        this.subjectsCount = subjectsCount;
    }

    public void setTeachersCount(Integer teachersCount) {
        this.teachersCount = teachersCount;
    }

    public void setTotalAvailabeSeats(Object totalAvailabeSeats) {
        this.totalAvailabeSeats = totalAvailabeSeats;
    }

    /**
     * Sets only id and classroomName; for example, new PostTabClassRoomModel(3, "5A") still
     * reports getCounts() and every Object field as null.
     */
    public PostTabClassRoomModel(Integer id, String classroomName) {
        this.id = id;
        this.classroomName = classroomName;
    }
}
