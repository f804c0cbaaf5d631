/*
 * Click handler that closes the filter popup through dismissDialog on the pop_filter_ it was built
 * with.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers;

import android.view.View;

class PopFilterCloseListener implements View.OnClickListener {
    final pop_filter_ popFilter;

    PopFilterCloseListener(pop_filter_ pFilter) {
        popFilter = pFilter;
    }

    @Override
    public void onClick(View view) {
        popFilter.dismissDialog();
    }

}
