/*
 * Row click listener that forwards each click to its row_ads_ owner's openDetails.
 */
package com.norvaro.madrasatiApp.teacher.adsTeacher.viewControllers;

import android.view.View;

class RowClickListener implements View.OnClickListener {
    private final row_ads_ owner;

    RowClickListener(row_ads_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.openDetails();
    }
}
