/*
 * Opens a row's resource when its main view is tapped; openResource returns early when no resource
 * or path is bound.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonLearningResources;

import android.view.View;

class OpenResourceClickListener
    implements android.view.View.OnClickListener
{

    final LessonLearningResourcesListRow_ row;

    OpenResourceClickListener(LessonLearningResourcesListRow_ lessonlearningresourceslistrow_)
    {
        row = lessonlearningresourceslistrow_;
    }

    public void onClick(View view)
    {
        row.openResource();
    }
}
