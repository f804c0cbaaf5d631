/*
 * Click listener that calls save() on the enrichment pop-up it holds each time the attached view
 * is clicked.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonEnrichment;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final pop_up_add_enrichment_ popUp;

    SaveClickListener(pop_up_add_enrichment_ dialog) {
        popUp = dialog;
    }

    @Override
    public void onClick(View view) {
        popUp.save();
    }

}
