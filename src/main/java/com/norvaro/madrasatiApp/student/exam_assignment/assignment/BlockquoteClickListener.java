/*
 * Toolbar click handler that forwards each click to applyBlockquote on the AssignmentActivity_ it
 * was constructed with.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.assignment;

import android.view.View;

class BlockquoteClickListener implements View.OnClickListener {

    final AssignmentActivity_ activity;
    BlockquoteClickListener(AssignmentActivity_ _activity) {
        activity = _activity;
    }



    @Override
    public void onClick(View view) {
        activity.applyBlockquote();
    }

}
