/*
 * Same envelope shape as the assignment reply, here for exams. The "results" key nests another
 * ExamResponse, and each level may hold "pagingInfo", "status" and a "list" of TExam entries.
 * Jackson binds only the annotated keys, skips any others and leaves absent ones null.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.api.Response.Pagination;
import com.norvaro.madrasatiApp.common.api.Response.StatusResponse;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExamResponse extends UnusedPlaceholder {
    @JsonProperty("results")
    public ExamResponse examAssignmentResponse;
    @JsonProperty("pagingInfo")
    public Pagination pagination;
    @JsonProperty("status")
    public StatusResponse statusResponse;
    /**
     * Jackson writes this package-private field through the annotation, and callers read it
     * through gettExamList.
     */
    @JsonProperty("list")
    List<TExam> tExamList;

    public ExamResponse getExamAssignmentResponse() {
        return examAssignmentResponse;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public StatusResponse getStatusResponse() {
        return statusResponse;
    }

    public List<TExam> gettExamList() {
        return tExamList;
    }

    public void setExamAssignmentResponse(ExamResponse examAssignmentResponse) {
        this.examAssignmentResponse = examAssignmentResponse;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public void setStatusResponse(StatusResponse statusResponse) {
        this.statusResponse = statusResponse;
    }

}
