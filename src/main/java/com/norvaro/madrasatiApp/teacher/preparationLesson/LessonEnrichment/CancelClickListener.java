/*
 * Click listener that cancels the enrichment pop-up passed to its constructor, calling its
 * cancel() on every click.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonEnrichment;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final pop_up_add_enrichment_ popUp;

    CancelClickListener(pop_up_add_enrichment_ dialog) {
        popUp = dialog;
    }

    @Override
    public void onClick(View view) {
        popUp.cancel();
    }

}
