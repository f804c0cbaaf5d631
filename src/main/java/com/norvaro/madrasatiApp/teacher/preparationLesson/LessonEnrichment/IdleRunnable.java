/*
 * Runnable that holds a row view reference; its run method does nothing.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonEnrichment;

class IdleRunnable implements Runnable {
    final EnrichmentItemView container;

    IdleRunnable(EnrichmentItemView enrichmentItemView) {
        this.container = enrichmentItemView;
    }

    @Override
    public void run() {
    }
}
