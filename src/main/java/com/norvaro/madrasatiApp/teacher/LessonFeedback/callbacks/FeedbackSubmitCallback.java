/*
 * Callback for submitting feedback. An implementer gets the submission's StatusResponse, a
 * TFeedback list through showSubmittedFeedbacks, and the errors inherited from ErrorCallback.
 */
package com.norvaro.madrasatiApp.teacher.LessonFeedback.callbacks;

import com.norvaro.madrasatiApp.common.api.Response.StatusResponse;
import com.norvaro.madrasatiApp.common.controller.ErrorCallback;
import com.norvaro.madrasatiApp.teacher.LessonFeedback.model.TFeedback;

import java.util.List;

public interface FeedbackSubmitCallback extends ErrorCallback{
    void showSubmitStatus(StatusResponse statusResponse);
    void showSubmittedFeedbacks(List<TFeedback> feedback);
}
