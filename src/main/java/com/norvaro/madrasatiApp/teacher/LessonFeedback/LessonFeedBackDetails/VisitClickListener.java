/*
 * Click handler that toggles the visit-was-made checkbox of the given feedback details fragment
 * each time its view is tapped.
 */
package com.norvaro.madrasatiApp.teacher.LessonFeedback.LessonFeedBackDetails;

import android.view.View;

class VisitClickListener
        implements android.view.View.OnClickListener {
    
    VisitClickListener(LessonFeedbackDetailsFragment2 obj) {
        fragment = obj;
    }

    public void onClick(View view) {
        fragment.toggleVisitWasMade();
    }

    private final LessonFeedbackDetailsFragment2 fragment;
}
