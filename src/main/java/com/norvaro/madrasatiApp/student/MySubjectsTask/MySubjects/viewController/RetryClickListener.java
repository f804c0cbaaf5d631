package com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController;

import android.view.View;

/**
 * Forwards clicks to the fragment's retry().
 */
class RetryClickListener implements View.OnClickListener {
    final MySubjectsFragment الشيء;

    RetryClickListener(MySubjectsFragment bookDetailsRecyclerViewFragment) {
        الشيء = bookDetailsRecyclerViewFragment;
    }

    @Override
    public void onClick(View view) {
        الشيء.reload();
    }
}
