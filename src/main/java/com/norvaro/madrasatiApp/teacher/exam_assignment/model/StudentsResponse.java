/*
 * Outer wrapper whose only mapped key, "status", holds the StudentStatusResponse with the success
 * flag and student list; other keys are ignored, and a missing one leaves the field null.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StudentsResponse extends UnusedPlaceholder {
    @JsonProperty("status")
    public StudentStatusResponse studentStatusResponse;

    public StudentStatusResponse getStudentStatusResponse() {
        return studentStatusResponse;
    }

    public void setStudentStatusResponse(StudentStatusResponse studentStatusResponse) {
        this.studentStatusResponse = studentStatusResponse;
    }
}
