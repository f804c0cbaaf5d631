/*
 * Positive action of the delete confirmation: it closes the dialog, shows the
 * EventDetailsFragment's loading dialog and asks ApiRepository to delete the event by its item id.
 * That fragment receives the result.
 */
package com.norvaro.madrasatiApp.student.calendar.fragments;

import android.content.DialogInterface;

import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.base.AppUtils;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    private final EventDetailsFragment eventFragment;

    DeleteConfirmListener(EventDetailsFragment eventFragment) {
        this.eventFragment = eventFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AppUtils.showLoadingDialog(eventFragment.loadingDialog, eventFragment.getActivity());
        ApiRepository.getInstance().deleteEvent(eventFragment, eventFragment.event.getItemId());
    }
}
