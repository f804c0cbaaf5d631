package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonLearningResources.SelectLessonLearningResources;

// Scrolls the list back by the distance recorded before the activity was left
class ScrollOffsetRunnable implements Runnable {
    final SelectLessonLearningResourcesBase owner;

    ScrollOffsetRunnable(SelectLessonLearningResourcesBase owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The delayed task may run after the list is gone.
        if (owner.recyclerView == null) {
            return;
        } else {
            int offset = owner.lastScrollDelta;
            // The offset is made positive, so the list always scrolls down. A recorded -120 also
            // scrolls 120 px down.
            owner.recyclerView.getRecyclerView().scrollBy(0,
                    offset > 0 ? offset : offset * -1);
        }
    }
}
