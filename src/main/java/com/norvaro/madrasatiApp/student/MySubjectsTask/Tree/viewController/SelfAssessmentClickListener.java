/*
 * Click listener that forwards each click to its row's openQuestions, which opens the questions
 * screen for the tree item bound to that row.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.Tree.viewController;

import android.view.View;

class SelfAssessmentClickListener implements android.view.View.OnClickListener {
    final TreeListRow_ row;

    SelfAssessmentClickListener(TreeListRow_ treeListRow_) {
        row = treeListRow_;
    }

    @Override
    public void onClick(View view) {
        row.openQuestions();
    }
}
