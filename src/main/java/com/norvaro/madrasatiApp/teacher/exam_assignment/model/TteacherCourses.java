/*
 * Holds a decoded JSON response that pairs one teacher and school with the list of TCourses found
 * under the key courses, plus a semesterIsFounded flag. It offers plain accessors and a
 * constructor that sets every field at once.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.BaseViewModel;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TteacherCourses extends BaseViewModel {

    @JsonProperty("schoolId")
    public int schoolId;

    @JsonProperty("teacherId")
    public int teacherId;

    @JsonProperty("teacherName")
    public String teacherName;

    @JsonProperty("semesterIsFounded")
    public boolean semesterIsFounded;

    @JsonProperty("schoolName")
    public String schoolName;

    /**
     * The JSON key courses fills this field. If the key is missing the list stays null, so callers
     * must check for null as well as for an empty list.
     */
    @JsonProperty("courses")
    public List<TCourses> tCoursesList;

    /**
     * Jackson uses this constructor before it assigns the annotated fields.
     */
    public TteacherCourses() {
    }

    public int getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public List<TCourses> gettCoursesList() {
        return tCoursesList;
    }

    public boolean isSemesterIsFounded() {
        return semesterIsFounded;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setSemesterIsFounded(boolean semesterIsFounded) {
        this.semesterIsFounded = semesterIsFounded;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void settCoursesList(List<TCourses> tCoursesList) {
        this.tCoursesList = tCoursesList;
    }

    /**
     * Stores the given list reference itself, so later changes the caller makes to that list show
     * through tCoursesList.
     */
    public TteacherCourses(int schoolId, int teacherId, String teacherName, boolean semesterIsFounded, String schoolName, List<TCourses> tCoursesList) {
        this.schoolId = schoolId;
        this.teacherId = teacherId;
        this.teacherName = teacherName;
        this.semesterIsFounded = semesterIsFounded;
        this.schoolName = schoolName;
        this.tCoursesList = tCoursesList;
    }
}
