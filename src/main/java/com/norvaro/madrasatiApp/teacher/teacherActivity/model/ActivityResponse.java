/*
 * Holds one paged activity-list reply as Jackson reads it. The reply has a status block, paging
 * info, a list of TActivity items under the key "list", and a nested reply of the same class under
 * "results". Keys the class does not declare are skipped rather than failing the read, and each
 * field has a plain getter and setter.
 */
package com.norvaro.madrasatiApp.teacher.teacherActivity.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.api.Response.Pagination;
import com.norvaro.madrasatiApp.common.api.Response.StatusResponse;
import com.norvaro.madrasatiApp.common.BaseModel;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TActivity;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ActivityResponse extends BaseModel {
    /**
     * Typed as this same class, so a reply may nest another status, paging block and list one
     * level down; it is null when the key is absent.
     */
    @JsonProperty("results")
    public ActivityResponse assignmentResponse  ;

    @JsonProperty("status")
    public StatusResponse statusResponse;

    @JsonProperty("pagingInfo")
    public Pagination pagination;

    /**
     * Package-private, unlike the other fields, so code outside this package reaches it only
     * through its getter and setter.
     */
    @JsonProperty("list")
    List<TActivity> activityList ;

    public List<TActivity> getActivityList() {
        return activityList;
    }

    public ActivityResponse getAssignmentResponse() {
        return assignmentResponse;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public StatusResponse getStatusResponse() {
        return statusResponse;
    }

    public void setActivityList(List<TActivity> activityList) {
        this.activityList = activityList;
    }

    public void setAssignmentResponse(ActivityResponse assignmentResponse) {
        this.assignmentResponse = assignmentResponse;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public void setStatusResponse(StatusResponse statusResponse) {
        this.statusResponse = statusResponse;
    }
}
