/*
 * Runnable that scrolls the owner's RecyclerView vertically by the absolute value of
 * owner.scrollPosition; both -120 and 120 scroll by +120 pixels.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonGoals;

import androidx.recyclerview.widget.RecyclerView;

class ScrollRunnable implements Runnable {
    final BaseLessonGoalsFragment owner;

    ScrollRunnable(BaseLessonGoalsFragment owner) {
        this.owner = owner;

    }

    @Override
    public void run() {
        RecyclerView recyclerView = owner.recyclerView.getRecyclerView();
        recyclerView.scrollBy(0, owner.scrollPosition > 0 ? owner.scrollPosition : owner.scrollPosition * -1
        );
    }

}
