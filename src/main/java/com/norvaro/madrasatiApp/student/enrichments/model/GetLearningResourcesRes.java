/*
 * Response body that carries a list of learning resources on top of the shared BaseResponse
 * fields; the list stays null until it is set.
 */
package com.norvaro.madrasatiApp.student.enrichments.model;

import com.norvaro.madrasatiApp.common.BaseResponse;

import java.util.List;

public class GetLearningResourcesRes extends BaseResponse {

    private List<LearningResource> resourceList;

    public List<LearningResource> getResourceList() {
        return resourceList;
    }

    public void setResourceList(List<LearningResource> resourceList) {
        this.resourceList = resourceList;
    }
}
