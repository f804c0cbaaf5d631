/*
 * Runnable that keeps a reference to a row view; running it has no effect.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonEnrichment;

class NoOpRunnable implements Runnable {
    final EnrichmentItemView container;

    NoOpRunnable(EnrichmentItemView enrichmentItemView) {
        this.container = enrichmentItemView;
    }

    @Override
    public void run() {
    }
}
