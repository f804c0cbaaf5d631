/*
 * Runnable that calls goBack on the held details screen when run, for example from an error dialog
 * action.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details;

class BackOnErrorRunnable implements Runnable {

    final ElectronicSubjectDetailsBase owner;

    BackOnErrorRunnable(ElectronicSubjectDetailsBase owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.goBack();
    }
}
