/*
 * Click listener that forwards each click to its TreeListFragment's openQuestions, which opens the
 * questions screen for that fragment's subject or course.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.Tree.viewController;

import android.view.View;

class OpenQuestionsClickListener implements android.view.View.OnClickListener {
    final TreeListFragment fragment;

    OpenQuestionsClickListener(TreeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openQuestions();
    }
}
