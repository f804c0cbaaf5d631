/*
 * Click handler that closes the comment popup by calling dismissDialog on the pop_comment_ it was
 * built with.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers;

import android.view.View;

class PopCommentCloseListener implements View.OnClickListener {
    final pop_comment_ popComment;

    PopCommentCloseListener(pop_comment_ pComment) {
        popComment = pComment;
    }

    @Override
    public void onClick(View view) {
        popComment.dismissDialog();
    }

}
