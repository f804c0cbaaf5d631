/*
 * Click handler that passes a tap to applyFilter on the pop_filter_ it was built with, adding
 * nothing of its own.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers;

import android.view.View;

class PopFilterApplyListener implements View.OnClickListener {
    final pop_filter_ popFilter;

    PopFilterApplyListener(pop_filter_ pFilter) {
        popFilter = pFilter;
    }

    @Override
    public void onClick(View view) {
        popFilter.applyFilter();
    }

}
