/*
 * Click handler that toggles the committed-on-distribution-plan checkbox of the given feedback
 * details fragment on every tap of its view.
 */
package com.norvaro.madrasatiApp.teacher.LessonFeedback.LessonFeedBackDetails;

import android.view.View;

class CommittedClickListener
        implements android.view.View.OnClickListener {
    
    CommittedClickListener(LessonFeedbackDetailsFragment2 obj) {
        fragment = obj;
    }

    public void onClick(View view) {
        fragment.toggleCommittedOnDistributionPlan();
    }

    private final LessonFeedbackDetailsFragment2 fragment;
}
