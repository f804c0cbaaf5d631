/*
 * Click listener that asks the enrichment pop-up given at construction to open its file picker
 * whenever the view is clicked.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonEnrichment;

import android.view.View;

class PickFileClickListener implements View.OnClickListener {
    final pop_up_add_enrichment_ popUp;

    PickFileClickListener(pop_up_add_enrichment_ dialog) {
        popUp = dialog;
    }

    @Override
    public void onClick(View view) {
        popUp.openFilePicker();
    }

}
