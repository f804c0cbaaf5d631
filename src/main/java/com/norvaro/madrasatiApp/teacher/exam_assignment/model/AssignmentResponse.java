/*
 * Jackson-bound holder for an assignment listing reply. The "results" key nests another
 * AssignmentResponse, so one type describes both the outer envelope and the inner object. Each
 * level may carry paging info, a status block and a "list" of TAssignment items. Keys absent from
 * the JSON leave their fields null, and unknown keys are skipped rather than failing the read.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.api.Response.Pagination;
import com.norvaro.madrasatiApp.common.api.Response.StatusResponse;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AssignmentResponse extends UnusedPlaceholder {
    /**
     * Same type as the enclosing object; an inner level without a "results" key ends the nesting
     * with null here.
     */
    @JsonProperty("results")
    public AssignmentResponse assignmentResponse;
	@JsonProperty("pagingInfo")
    public Pagination pagination;
    @JsonProperty("status")
    public StatusResponse statusResponse;
	/**
	 * Package-private, yet Jackson fills it through this annotation; code outside the package
	 * reaches it through gettAssignmentList.
	 */
	@JsonProperty("list")
    List<TAssignment> tAssignmentList;

    public AssignmentResponse getAssignmentResponse() {
        return assignmentResponse;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public StatusResponse getStatusResponse() {
        return statusResponse;
    }

    public List<TAssignment> gettAssignmentList() {
        return tAssignmentList;
    }

    public void setAssignmentResponse(AssignmentResponse assignmentResponse) {
        this.assignmentResponse = assignmentResponse;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public void setStatusResponse(StatusResponse statusResponse) {
        this.statusResponse = statusResponse;
    }

    public void settAssignmentList(List<TAssignment> tAssignmentList) {
        this.tAssignmentList = tAssignmentList;
    }
}
