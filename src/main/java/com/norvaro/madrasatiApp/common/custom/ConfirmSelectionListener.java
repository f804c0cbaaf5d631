/*
 * Commits the live selection as the confirmed one, then reports indices before items to the
 * spinner's listener, which must already be set.
 */
package com.norvaro.madrasatiApp.common.custom;

import android.content.DialogInterface;

class ConfirmSelectionListener implements DialogInterface.OnClickListener {

    final MultiSelectionSpinner spinner;

    ConfirmSelectionListener(MultiSelectionSpinner spinner) {
        this.spinner = spinner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        System.arraycopy(spinner.selected, 0, spinner.savedSelected, 0, spinner.selected.length);
        spinner.listener.onIndicesSelected(spinner.getSelectedIndices());
        spinner.listener.onItemsSelected(spinner.getSelectedItems());
    }
}
