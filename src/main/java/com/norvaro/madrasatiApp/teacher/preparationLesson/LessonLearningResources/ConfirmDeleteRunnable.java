/*
 * Runs as the delete dialog's confirm action and removes the item at the row's last bound position
 * through the fragment's removeResourceAt.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonLearningResources;

class ConfirmDeleteRunnable
    implements Runnable
{

    final LessonLearningResourcesRow row;

    ConfirmDeleteRunnable(LessonLearningResourcesRow lessonlearningresourcesrow)
    {
        row = lessonlearningresourcesrow;
    }

    public void run()
    {
        row.fragment.removeResourceAt(row.position);
    }
}
