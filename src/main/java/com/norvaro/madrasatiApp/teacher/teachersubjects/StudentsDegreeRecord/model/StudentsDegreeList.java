/*
 * Groups the degree data carried in a reply's model: the subject's DegreeSettings, a list of
 * per-student StudentsDegree records and a list of SubjectGrades. All three are filled from JSON
 * keys, and unknown keys are ignored.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.io.Serializable;
import java.util.List;

// Ignore unknown JSON properties when deserializing
@JsonIgnoreProperties(ignoreUnknown = true)
public class StudentsDegreeList extends UnusedPlaceholder implements Serializable {

    //Variables

    @JsonProperty("degreeSettings")
    private DegreeSettings degreeSettings;
    /**
     * Either list is null when its key is missing. The getters return, and the setters store, the
     * same List reference they are given, so a change made through one holder is seen by every
     * caller that shares the list.
     */
    @JsonProperty("grades")
    private List<StudentsDegree> grades;
    @JsonProperty("subjectGrades")
    private List<SubjectGrades> subjectGrades;

    //Getters


    public DegreeSettings getDegreeSettings() {
        return degreeSettings;
    }

    public List<StudentsDegree> getGrades() {
        return grades;
    }

    public List<SubjectGrades> getSubjectGrades() {
        return subjectGrades;
    }

    //Setters

    public void setDegreeSettings(DegreeSettings degreeSettings) {
        this.degreeSettings = degreeSettings;
    }

    public void setGrades(List<StudentsDegree> grades) {
        this.grades = grades;
    }

    public void setSubjectGrades(List<SubjectGrades> subjectGrades) {
        this.subjectGrades = subjectGrades;
    }
}
