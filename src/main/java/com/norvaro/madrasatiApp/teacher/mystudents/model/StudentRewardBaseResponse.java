/*
 * Top-level reply for the student reward request, pairing a status with the wrapped student list;
 * Jackson ignores unknown keys.
 */
package com.norvaro.madrasatiApp.teacher.mystudents.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import com.norvaro.madrasatiApp.login.Status;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StudentRewardBaseResponse extends UnusedPlaceholder implements Serializable {


    /**
     * Read from the lowercase key studentlist; it and status stay null when absent, and
     * StudentRewardCallback checks both before use.
     */
    @JsonProperty("studentlist")
    private StudentList studentlist;

    @JsonProperty("status")
    private Status status;

   public StudentList getStudentlist(){
        return studentlist;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setStudentlist(StudentList studentlist) {
        this.studentlist = studentlist;
    }

}
