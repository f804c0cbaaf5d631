/*
 * Routes a tap on the add button to the fragment's openSelectActivity, which starts the resource
 * selection screen for request 123.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonLearningResources;

import android.view.View;

class AddButtonClickListener
    implements android.view.View.OnClickListener
{

    final LessonLearningResourcesFragment fragment;

    AddButtonClickListener(LessonLearningResourcesFragment lessonlearningresourcesfragment)
    {
        fragment = lessonlearningresourcesfragment;
    }

    public void onClick(View view)
    {
        fragment.openSelectActivity();
    }
}
