/*
 * Closes the add screen through goBack() on the activity behind a SaveAssignmentCallback, which
 * passes this runnable along with its success message.
 */
package com.norvaro.madrasatiApp.teacher.teacherassignment.viewController;

class BackPressRunnable implements Runnable {
    final SaveAssignmentCallback owner;

    BackPressRunnable(SaveAssignmentCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.goBack();
    }
}
