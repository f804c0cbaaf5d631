/*
 * Receives the result of the subject URL request for a SubjectWebFragment. It stores the URL,
 * hides the spinner and opens the page.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import app.assessment.view.MessageView;

class UrlLoadCallback implements MessageView {

    final SubjectWebFragment owner;

    UrlLoadCallback(SubjectWebFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onMessage(String message) {
        SubjectWebFragment fragment = owner;
        // Stored before the null check, so a URL that arrives after the view is gone is still
        // reused by the next onResume.
        fragment.url = message;
        ProgressBar progressBar = fragment.progressBar;
        if (progressBar == null) {
            return;
        }

        progressBar.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(message)) {
            SubjectWebFragment.openUrl(owner, message);
        }
    }

    @Override
    public void onToggle(boolean b) {
        ProgressBar progressBar = owner.progressBar;
        if (progressBar == null) {
            return;
        }

        progressBar.setVisibility(View.GONE);
    }

    /** A failed request only hides the spinner, as an empty URL does. */
    @Override
    public void onError(Throwable throwable) {
        onToggle(false);
    }
}
