/*
 * Runnable used as the success dialog's action after submission; it finishes the activity held by
 * the submitting callback.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.assignment;

class FinishActivityRunnable
    implements Runnable
{

    final SubmitAssignmentCallback callback;

    FinishActivityRunnable(SubmitAssignmentCallback callback) {
        this.callback = callback;
    }

    public void run() {
        callback.activity.finish();
    }

}
