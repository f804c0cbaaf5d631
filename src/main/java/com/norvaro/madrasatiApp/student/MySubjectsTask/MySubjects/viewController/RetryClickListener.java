/*
 * Click handler that calls reload on the MySubjectsFragment it was built with. The only state it
 * holds is that fragment.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final MySubjectsFragment owner;

    RetryClickListener(MySubjectsFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        owner.reload();
    }
}
