/*
 * Jackson-bound envelope for one page of lecture learning resources. The "list", "pagingInfo" and
 * "status" keys fill the three fields, and because ignoreUnknown is set, any other key in the
 * payload is skipped.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonLearningResources.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;
import com.norvaro.madrasatiApp.common.api.Response.Pagination;
import com.norvaro.madrasatiApp.common.api.Response.StatusResponse;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LearningResourcesResponse extends UnusedPlaceholder {

    @JsonProperty("list")
    List<TLectureLearningResources> list;


    @JsonProperty("pagingInfo")
    public Pagination pagination;

    @JsonProperty("status")
    public StatusResponse statusResponse;

    public List<TLectureLearningResources> getList() {
        return list;
    }

    public void setList(List<TLectureLearningResources> list) {
        this.list = list;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public StatusResponse getStatusResponse() {
        return statusResponse;
    }

    public void setStatusResponse(StatusResponse statusResponse) {
        this.statusResponse = statusResponse;
    }
}
