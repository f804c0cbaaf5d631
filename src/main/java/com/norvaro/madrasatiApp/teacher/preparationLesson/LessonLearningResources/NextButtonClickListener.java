/*
 * Passes a tap on the next button to goToNext, which hands the current items to the tab activity
 * and moves forward one tab.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonLearningResources;

import android.view.View;

class NextButtonClickListener
    implements android.view.View.OnClickListener
{

    final LessonLearningResourcesFragment fragment;

    NextButtonClickListener(LessonLearningResourcesFragment lessonlearningresourcesfragment)
    {
        fragment = lessonlearningresourcesfragment;
    }

    public void onClick(View view)
    {
        fragment.goToNext();
    }
}
