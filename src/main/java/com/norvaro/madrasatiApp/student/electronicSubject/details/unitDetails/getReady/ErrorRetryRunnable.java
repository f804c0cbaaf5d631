/*
 * Holds the fragment whose error message offers it as an action; running it takes no action.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.unitDetails.getReady;

class ErrorRetryRunnable
    implements Runnable
{

    final GetReadyListFragment owner;

    ErrorRetryRunnable(GetReadyListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
    }

}
