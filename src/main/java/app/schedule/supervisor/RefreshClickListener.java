/*
 * Forwards a button click to refresh(), which reloads the selected day's schedule without the
 * five-minute check.
 */
package app.schedule.supervisor;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {

    final ScheduleSupervisorScopedFragment fragment;

    RefreshClickListener(ScheduleSupervisorScopedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.refresh();
    }

}
