/*
 * Body of a student lookup reply read by Jackson: the JSON "success" flag lands in status, and the
 * "result" array becomes the TStudents list.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StudentStatusResponse extends UnusedPlaceholder {
    /**
     * A reply without a "success" key leaves this false, the default for boolean.
     */
    @JsonProperty("success")
     boolean status;
    @JsonProperty("result")
    List<TStudents> tStudentsList;


    public List<TStudents> gettStudentsList() {
        return tStudentsList;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void settStudentsList(List<TStudents> tStudentsList) {
        this.tStudentsList = tStudentsList;
    }
}
