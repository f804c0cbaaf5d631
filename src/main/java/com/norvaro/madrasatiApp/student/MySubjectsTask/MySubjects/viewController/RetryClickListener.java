package com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController;

import android.view.View;

/**
 * Forwards clicks to the fragment's retry().
 */
class RetryClickListener implements View.OnClickListener {
    final BookDetailsRecyclerViewFragment الشيء;

    RetryClickListener(BookDetailsRecyclerViewFragment bookDetailsRecyclerViewFragment) {
        الشيء = bookDetailsRecyclerViewFragment;
    }

    @Override
    public void onClick(View view) {
        الشيء.retry();
    }
}
