/*
 * Copies a checkbox change into the bound resource's selected flag, reading row.resource when it
 * fires, so it follows whatever item the row last bound.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonLearningResources;

import android.widget.CompoundButton;

class CheckedChangeListener
    implements android.widget.CompoundButton.OnCheckedChangeListener
{

    final LessonLearningResourcesRow row;

    CheckedChangeListener(LessonLearningResourcesRow lessonlearningresourcesrow)
    {
        row = lessonlearningresourcesrow;
    }

    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        row.resource.setSelected(flag);
    }
}
