/*
 * Jackson-bound reply for a teacher's subjects, where a "results" object of the same type nests
 * inside. Each level may carry a "list" of TCourses, a "teacherGuide" list and a single
 * "teacherCourses" object. With no setters, Jackson assigns the public fields directly, and any
 * key it does not know is ignored.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MySubjectsResponse extends UnusedPlaceholder {
    @JsonProperty("results")
    public MySubjectsResponse mySubjectsResponse;
    @JsonProperty("list")
    public List<TCourses> tCoursesList;
	@JsonProperty("teacherGuide")
    public List<TTeacherGuide> tTeacherGuide;
    @JsonProperty("teacherCourses")
    public TteacherCourses tteacherCourses;

    public MySubjectsResponse getMySubjectsResponse() {
        return mySubjectsResponse;
    }

    public TteacherCourses getTteacherCourses() {
        return tteacherCourses;
    }

    public List<TCourses> gettCoursesList() {
        return tCoursesList;
    }

    public List<TTeacherGuide> gettTeacherGuide() {
        return tTeacherGuide;
    }
}
