/*
 * Mutable holder of lesson search filters: subject, grade, unit and lesson names plus a tag list.
 * Each is set on its own through its setter with no checks, so any field never set stays null.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model;

import java.util.List;

public class LessonSearchCriteria {

    private String subjectName;

    private String gradeName;

    private String unitName;

    private String lessonName;

    private List<String> tags;

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

}
