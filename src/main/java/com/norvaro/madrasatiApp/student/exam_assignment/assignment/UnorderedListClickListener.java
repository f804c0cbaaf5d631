/*
 * Click handler that inserts a bulleted list through insertUnorderedList on the
 * AssignmentActivity_ given at construction.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.assignment;

import android.view.View;

class UnorderedListClickListener implements View.OnClickListener {

    final AssignmentActivity_  activity;
    UnorderedListClickListener(AssignmentActivity_ _activity) {
        this.activity = _activity;
    }

    @Override
    public void onClick(View view) {
        activity.insertUnorderedList();
    }
}
