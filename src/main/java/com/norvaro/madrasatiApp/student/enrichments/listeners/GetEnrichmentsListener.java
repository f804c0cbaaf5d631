/*
 * Callback contract for loading learning resources: on top of the base listener it receives the
 * loaded list and fixes the load type to the first-page loading constant.
 */
package com.norvaro.madrasatiApp.student.enrichments.listeners;

import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.controller.BaseApiListener;
import com.norvaro.madrasatiApp.student.enrichments.model.LearningResource;

import java.util.List;

public interface GetEnrichmentsListener extends BaseApiListener {
    int LOAD_TYPE = Constants.LoadingType.GetFirstPage.getValue();


    void getEnrichmentsListSuccess(List<LearningResource> list);
}
