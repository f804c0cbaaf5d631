/*
 * Handles a tap on the empty view's add area. In show-only mode the tap does nothing; otherwise it
 * opens the resource selection screen.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonLearningResources;

import android.view.View;

class SelectResourcesClickListener
    implements View.OnClickListener
{
    final LessonLearningResourcesBaseFragment fragment;

    SelectResourcesClickListener(LessonLearningResourcesBaseFragment lessonlearningresourcesbasefragment)
    {
        fragment = lessonlearningresourcesbasefragment;
    }

    public void onClick(View view)
    {
        if(!fragment.isShowOnly)
        {
            fragment.openSelectActivity();
        }
    }
}
