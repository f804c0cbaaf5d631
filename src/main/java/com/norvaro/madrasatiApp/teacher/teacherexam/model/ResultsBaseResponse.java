/*
 * Binds the object found under a response's "results" key, whose "list" key holds the TeacherExam
 * entries; unknown keys are skipped.
 */
package com.norvaro.madrasatiApp.teacher.teacherexam.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.BaseModel;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ResultsBaseResponse extends BaseModel {

    /**
     * Stays null when the "list" key is absent, so check it for null before iterating.
     */
    @JsonProperty("list")
    List<TeacherExam> list;

    public List<TeacherExam> getList() {
        return list;
    }

    public void setList(List<TeacherExam> list) {
        this.list = list;
    }
}
