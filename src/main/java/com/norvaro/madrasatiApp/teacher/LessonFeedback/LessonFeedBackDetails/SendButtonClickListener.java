/*
 * Click handler that calls sendFeedback on the given feedback details fragment each time its view
 * is tapped.
 */
package com.norvaro.madrasatiApp.teacher.LessonFeedback.LessonFeedBackDetails;

import android.view.View;

class SendButtonClickListener
        implements android.view.View.OnClickListener {
    
    SendButtonClickListener(LessonFeedbackDetailsFragment2 obj) {
        fragment = obj;
    }

    public void onClick(View view) {
        fragment.sendFeedback();
    }

    private final LessonFeedbackDetailsFragment2 fragment;
}
