/*
 * Click handler that inserts a numbered list through insertOrderedList on the AssignmentActivity_
 * given at construction.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.assignment;

import android.view.View;

class OrderedListClickListener implements View.OnClickListener {

    final AssignmentActivity_  activity;
    OrderedListClickListener(final AssignmentActivity_ _activity) {
        this.activity = _activity;
    }



    @Override
    public void onClick(View view) {
        activity.insertOrderedList();

    }
}
