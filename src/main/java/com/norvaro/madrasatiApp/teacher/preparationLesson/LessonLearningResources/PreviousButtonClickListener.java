/*
 * Passes a tap on the previous button to goToPrevious, which hands the current items to the tab
 * activity and moves back one tab.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonLearningResources;

import android.view.View;

class PreviousButtonClickListener
    implements android.view.View.OnClickListener
{

    final LessonLearningResourcesFragment fragment;

    PreviousButtonClickListener(LessonLearningResourcesFragment lessonlearningresourcesfragment)
    {
        fragment = lessonlearningresourcesfragment;
    }

    public void onClick(View view)
    {
        fragment.goToPrevious();
    }
}
