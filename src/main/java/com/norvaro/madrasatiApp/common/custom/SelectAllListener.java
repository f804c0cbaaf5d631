/*
 * Marks every item selected, commits that as the confirmed selection, and reports indices and then
 * items to the listener, which must already be set.
 */
package com.norvaro.madrasatiApp.common.custom;

import android.content.DialogInterface;

import java.util.Arrays;

class SelectAllListener implements DialogInterface.OnClickListener {
    final MultiSelectionSpinner spinner;

    SelectAllListener(MultiSelectionSpinner spinner) {
        this.spinner = spinner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Arrays.fill(spinner.selected, true);
        System.arraycopy(spinner.selected, 0, spinner.savedSelected, 0, spinner.selected.length);
        spinner.listener.onIndicesSelected(spinner.getSelectedIndices());
        spinner.listener.onItemsSelected(spinner.getSelectedItems());
    }
}
