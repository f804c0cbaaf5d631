/*
 * Click listener that forwards each click to dismissDialog() on the enrichment pop-up it was built
 * with.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonEnrichment;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final pop_up_add_enrichment_ popUp;

    DismissClickListener(pop_up_add_enrichment_ dialog) {
        popUp = dialog;
    }

    @Override
    public void onClick(View view) {
        popUp.dismissDialog();
    }

}
