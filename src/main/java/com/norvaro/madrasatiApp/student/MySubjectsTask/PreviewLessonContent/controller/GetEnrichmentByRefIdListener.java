/*
 * Callback contract that delivers one LearningResource fetched by reference id, alongside the
 * shared API listener callbacks.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.controller;

import com.norvaro.madrasatiApp.common.controller.BaseApiListener;
import com.norvaro.madrasatiApp.student.enrichments.model.LearningResource;

public interface GetEnrichmentByRefIdListener extends BaseApiListener {
    void getEnrichmentByRefIdSuccess( LearningResource mLearningResources);

}
