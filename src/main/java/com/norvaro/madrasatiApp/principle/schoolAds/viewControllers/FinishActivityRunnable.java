/*
 * Finishes the activity held by the given AddAdsCallback when run, serving as the success
 * message's action.
 */
package com.norvaro.madrasatiApp.principle.schoolAds.viewControllers;

class FinishActivityRunnable
    implements Runnable
{

    final AddAdsCallback host;

    FinishActivityRunnable(AddAdsCallback context) {
        host = context;
    }

    @Override
    public void run() {
        host.activity.finish();
    }

}
