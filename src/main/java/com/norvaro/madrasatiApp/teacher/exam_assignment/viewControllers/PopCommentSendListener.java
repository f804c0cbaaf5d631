/*
 * Click handler that passes a tap to submitFeedback on the pop_comment_ it was built with, adding
 * no checks of its own.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers;

import android.view.View;

class PopCommentSendListener implements View.OnClickListener {
    final pop_comment_ popComment;

    PopCommentSendListener(pop_comment_ pComment) {
        popComment = pComment;
    }

    @Override
    public void onClick(View view) {
        popComment.submitFeedback();
    }

}
