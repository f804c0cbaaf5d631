/*
 * Runs when the selection dialog is dismissed without confirming. It puts back the summary text
 * captured when the dialog opened and copies the last confirmed flags over the live selection.
 */
package com.norvaro.madrasatiApp.common.custom;

import android.content.DialogInterface;

class CancelSelectionListener implements DialogInterface.OnClickListener {
    final MultiSelectionSpinner spinner;

    CancelSelectionListener(MultiSelectionSpinner spinner) {
        this.spinner = spinner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        spinner.adapter.clear();
        spinner.adapter.add(spinner.savedSummary);
        System.arraycopy(spinner.savedSelected, 0, spinner.selected, 0, spinner.savedSelected.length);
    }
}
