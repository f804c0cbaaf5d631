/*
 * Runnable bound to one row view. When run, it asks that row's attachmentListener to delete the
 * file at the row's position, passing the row's attachment.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonEnrichment;

class DeferredUpdateRunnable implements Runnable {
    final EnrichmentItemView container;

    DeferredUpdateRunnable(EnrichmentItemView enrichmentItemView) {
        this.container = enrichmentItemView;
    }

    @Override
    public void run() {
        EnrichmentItemView enrichmentItemView = this.container;
        enrichmentItemView.attachmentListener.deleteFile(enrichmentItemView.position, enrichmentItemView.attachment);
    }
}
