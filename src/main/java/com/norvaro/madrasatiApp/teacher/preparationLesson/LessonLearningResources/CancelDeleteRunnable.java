/*
 * Serves as the delete dialog's cancel action; its run does nothing, so the list and the row stay
 * as they were.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonLearningResources;

class CancelDeleteRunnable
    implements Runnable
{

    final LessonLearningResourcesRow row;

    CancelDeleteRunnable(LessonLearningResourcesRow lessonlearningresourcesrow)
    {
        row = lessonlearningresourcesrow;
    }

    public void run()
    {
    }
}
