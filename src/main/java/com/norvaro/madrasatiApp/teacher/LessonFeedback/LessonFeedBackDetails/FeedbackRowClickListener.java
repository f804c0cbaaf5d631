/*
 * Click handler that forwards each tap on its view to openDetails of the row object it was built
 * with.
 */
package com.norvaro.madrasatiApp.teacher.LessonFeedback.LessonFeedBackDetails;

import android.view.View;

class FeedbackRowClickListener
        implements android.view.View.OnClickListener {
    
    FeedbackRowClickListener(LessonFeedbackDetailsRow_ obj) {
        row = obj;
    }

    public void onClick(View view) {
        row.openDetails();
    }

    private final LessonFeedbackDetailsRow_ row;
}
