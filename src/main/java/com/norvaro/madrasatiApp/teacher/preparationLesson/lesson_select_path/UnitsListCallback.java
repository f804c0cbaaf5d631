/*
 * Receives the unit list for the activity. Progress is always dismissed, and only a non-empty list
 * adds a unit spinner, with -1 as its second argument. A null or empty list and an error both end
 * without showing any message.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path;

import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TUnit;

import app.assessment.view.UnitsView;

import java.util.List;

class UnitsListCallback implements UnitsView {
    final SelectLessonPathActivity2 activity;

    UnitsListCallback(SelectLessonPathActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onUnits(List<TUnit> units) {
        this.activity.dismissProgress();
        if (units != null && !units.isEmpty()) {
            this.activity.addUnitSpinner(units, -1);
        }
    }

    @Override
    public void onError(Throwable e) {
        this.activity.dismissProgress();
    }
}
