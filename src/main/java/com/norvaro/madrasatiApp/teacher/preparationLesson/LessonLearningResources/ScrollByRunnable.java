/*
 * Replays the saved scroll after onResume posts it, once the rebuilt recycler has its adapter.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonLearningResources;

class ScrollByRunnable
    implements Runnable
{

    final LessonLearningResourcesBaseFragment fragment;

    ScrollByRunnable(LessonLearningResourcesBaseFragment lessonlearningresourcesbasefragment)
    {
        fragment = lessonlearningresourcesbasefragment;
    }

    public void run()
    {
        int i;
        // Scrolls vertically by the size of pendingScroll; for example, 120 gives scrollBy(0,
        // 120), which ScrollOffsetListener adds back into scrollOffset.
        if(fragment.pendingScroll > 0)
        {
            i = fragment.pendingScroll;
        } else
        {
            i = fragment.pendingScroll * -1;
        }
        fragment.recycler.getRecyclerView().scrollBy(0, i * 1);
    }
}
