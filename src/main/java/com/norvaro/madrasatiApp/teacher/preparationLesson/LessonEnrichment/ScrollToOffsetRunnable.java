/*
 * Runnable tied to one row view. When run, it tells that row's attachmentListener to remove the
 * item at the row's position.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonEnrichment;

class ScrollToOffsetRunnable implements Runnable {
    final EnrichmentItemView container;

    ScrollToOffsetRunnable(EnrichmentItemView enrichmentItemView) {
        this.container = enrichmentItemView;
    }

    @Override
    public void run() {
        EnrichmentItemView enrichmentItemView = this.container;
        enrichmentItemView.attachmentListener.removeItem(enrichmentItemView.position);
    }
}
