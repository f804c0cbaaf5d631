/*
 * Tracks how far the fragment's list has scrolled vertically, so onResume can restore that
 * position after the view is rebuilt.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonLearningResources;

import androidx.recyclerview.widget.RecyclerView;

class ScrollOffsetListener extends RecyclerView.OnScrollListener
{

    final LessonLearningResourcesBaseFragment fragment;

    ScrollOffsetListener(LessonLearningResourcesBaseFragment lessonlearningresourcesbasefragment)
    {
        fragment = lessonlearningresourcesbasefragment;
    }

    public void onScrollStateChanged(RecyclerView recyclerview, int i)
    {
        super.onScrollStateChanged(recyclerview, i);
    }

    public void onScrolled(RecyclerView recyclerview, int i, int j)
    {
        super.onScrolled(recyclerview, i, j);
        LessonLearningResourcesBaseFragment lessonlearningresourcesbasefragment = fragment;
        // Adds each vertical delta to scrollOffset: scrolling down 50 and then up 20 leaves 30.
        // The sum lives on the fragment, so it outlasts the view it was measured on.
        lessonlearningresourcesbasefragment.scrollOffset = lessonlearningresourcesbasefragment.scrollOffset + j;
    }
}
