/*
 * Forwards a click on the refresh button to refreshIfStale, which reloads only when the last
 * recorded refresh is missing or at least five minutes old.
 */
package app.schedule.supervisor;

import android.view.View;

class StaleRefreshClickListener implements View.OnClickListener {

    final ScheduleSupervisorScopedFragment fragment;

    StaleRefreshClickListener(ScheduleSupervisorScopedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.refreshIfStale();
    }

}
