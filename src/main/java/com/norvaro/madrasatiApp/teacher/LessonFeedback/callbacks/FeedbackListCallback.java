/*
 * Callback for a teacher feedback list screen. An implementer receives the loaded TFeedback list,
 * a StatusResponse, and the errors declared by ErrorCallback.
 */
package com.norvaro.madrasatiApp.teacher.LessonFeedback.callbacks;

import com.norvaro.madrasatiApp.common.api.Response.StatusResponse;
import com.norvaro.madrasatiApp.common.controller.ErrorCallback;
import com.norvaro.madrasatiApp.teacher.LessonFeedback.model.TFeedback;

import java.util.List;

public interface FeedbackListCallback extends ErrorCallback {
    void showFeedbacks(List<TFeedback> feedback);
    void showStatus(StatusResponse statusResponse);
}
