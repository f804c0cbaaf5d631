/*
 * Reopens the resource a row showed last, through reload, each time the row is tapped.
 */
package com.norvaro.madrasatiApp.student.enrichments.fragments;

import android.view.View;

class RowClickListener implements View.OnClickListener {
    final row_enrichments_list_ row;

    RowClickListener(row_enrichments_list_ learningResourceRow) {
        row = learningResourceRow;
    }

    @Override
    public void onClick(View v) {
        row.reload();
    }
}
