/*
 * Click listener that posts a ScrollToBottomRunnable, which scrolls the owner's list to its last
 * item 500 ms after the click.
 */
package com.norvaro.madrasatiApp.student.garriBex.viewControllers;

import android.view.View;

class ScrollButtonListener implements View.OnClickListener {
    final TeacherQuestionChatActivity owner;

    ScrollButtonListener(TeacherQuestionChatActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
         owner.recyclerView.getRecyclerView().postDelayed(new ScrollToBottomRunnable(this),500);
    }
}
