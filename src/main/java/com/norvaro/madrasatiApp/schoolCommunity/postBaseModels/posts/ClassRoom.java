/*
 * Holds one classroom's details as int counts, boolean flags and a few strings, with a getter and
 * setter per field, and can be written with Java serialization. Because numbers are int and flags
 * are boolean, an unset field reads as 0 or false and cannot be told apart from a real 0 or false;
 * only the String fields can be null. The accessors for isCBE and isTrack are isCBE/setCBE and
 * isTrack/setTrack, while the has-flags use isHasX/setHasX.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.posts;

import com.norvaro.madrasatiApp.common.BaseModel;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or removing a
 * field changes it, and bytes written under the old shape then fail to read with
 * InvalidClassException.
 */
public class ClassRoom  extends BaseModel implements Serializable {
    private String breadcrumb;
    /**
     * A fresh ClassRoom() also reports 0 here, so an admin id of 0 can mean the value was never
     * set.
     */
    private int classRoomAdminId;
    private String classRoomAdminName;
    private String classimgPath;
    private String classroomName;
    private int counts;
    private int id;
    private int studentsCount;
    private int teachersCount;

    private int subjectsCount;
    private int totalAvailabeSeats;
    private boolean hasVCRClasses;
    private boolean isCBE;
    private boolean hasTeachers;
    private boolean hasStudents;
    private boolean hasAssignments;
    private boolean hasTimeTables;
    private boolean isTrack;

    /**
     * Leaves numbers at 0, flags false and strings null.
     */
    public ClassRoom() {
    }

    public String getBreadcrumb() {
        return breadcrumb;
    }

    public int getClassRoomAdminId() {
        return classRoomAdminId;
    }

    public String getClassRoomAdminName() {
        return classRoomAdminName;
    }

    public String getClassimgPath() {
        return classimgPath;
    }

    public String getClassroomName() {
        return classroomName;
    }

    public int getCounts() {
        return counts;
    }

    public int getId() {
        return id;
    }

    public int getStudentsCount() {
        return studentsCount;
    }
    public int getSubjectsCount() {
        return subjectsCount;
    }

    public int getTeachersCount() {
        return teachersCount;
    }

    public int getTotalAvailabeSeats() {
        return totalAvailabeSeats;
    }

    /**
     * Returns the isCBE field; the matching setter is setCBE, not setIsCBE.
     */
    public boolean isCBE() {
        return isCBE;
    }

    public boolean isHasAssignments() {
        return hasAssignments;
    }

    public boolean isHasStudents() {
        return hasStudents;
    }

    public boolean isHasTeachers() {
        return hasTeachers;
    }

    public boolean isHasTimeTables() {
        return hasTimeTables;
    }

    public boolean isHasVCRClasses() {
        return hasVCRClasses;
    }

    public boolean isTrack() {
        return isTrack;
    }

    public void setBreadcrumb(String breadcrumb) {
        this.breadcrumb = breadcrumb;
    }

    public void setCBE(boolean CBE) {
        isCBE = CBE;
    }

    public void setClassRoomAdminId(int classRoomAdminId) {
        this.classRoomAdminId = classRoomAdminId;
    }

    public void setClassRoomAdminName(String classRoomAdminName) {
        this.classRoomAdminName = classRoomAdminName;
    }

    public void setClassimgPath(String classimgPath) {
        this.classimgPath = classimgPath;
    }

    public void setClassroomName(String classroomName) {
        this.classroomName = classroomName;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public void setHasAssignments(boolean hasAssignments) {
        this.hasAssignments = hasAssignments;
    }

    public void setHasStudents(boolean hasStudents) {
        this.hasStudents = hasStudents;
    }

    public void setHasTeachers(boolean hasTeachers) {
        this.hasTeachers = hasTeachers;
    }

    public void setHasTimeTables(boolean hasTimeTables) {
        this.hasTimeTables = hasTimeTables;
    }

    public void setHasVCRClasses(boolean hasVCRClasses) {
        this.hasVCRClasses = hasVCRClasses;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStudentsCount(int studentsCount) {
        this.studentsCount = studentsCount;
    }

    public void setSubjectsCount(int subjectsCount) {
        this.subjectsCount = subjectsCount;
    }

    public void setTeachersCount(int teachersCount) {
        this.teachersCount = teachersCount;
    }

    public void setTotalAvailabeSeats(int totalAvailabeSeats) {
        this.totalAvailabeSeats = totalAvailabeSeats;
    }

    /**
     * Writes the isTrack field that isTrack() reads.
     */
    public void setTrack(boolean track) {
        isTrack = track;
    }
}
