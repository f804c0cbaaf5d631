/*
 * Forwards a tap on a row's delete icon to confirmDelete, which asks for confirmation first and
 * does nothing for rows without a fragment.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonLearningResources;

import android.view.View;

class DeleteClickListener
    implements android.view.View.OnClickListener
{

    final LessonLearningResourcesListRow_ row;

    DeleteClickListener(LessonLearningResourcesListRow_ lessonlearningresourceslistrow_)
    {
        row = lessonlearningresourceslistrow_;
    }

    public void onClick(View view)
    {
        row.confirmDelete();
    }
}
