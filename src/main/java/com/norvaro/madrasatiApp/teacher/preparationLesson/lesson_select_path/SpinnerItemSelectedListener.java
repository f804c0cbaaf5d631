/*
 * Handles a spinner pick. It stores the picked unit on the spinner layout, or null for the id -1
 * placeholder, then reports it to the activity's onUnitSelected unless the layout's
 * suppressSelection flag is set.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path;

import android.view.View;
import android.widget.AdapterView;

import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TUnit;

import java.util.List;

class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {

    final LessonSpinnerLayout spinnerView;
    final List<TUnit> units;
    final SelectLessonPathActivity2 activity;

    SpinnerItemSelectedListener(LessonSpinnerLayout spinnerView, List<TUnit> units, SelectLessonPathActivity2 activity) {
        this.spinnerView = spinnerView;
        this.units = units;
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (units.get(position).getId() == -1) {
            spinnerView.selectedUnit = null;
        } else {
            spinnerView.selectedUnit = units.get(position);
        }

        // The flag swallows the next callback after bindUnits sets it, and is cleared either way
        // so later picks are reported.
        if (!spinnerView.suppressSelection) {
            activity.onUnitSelected(spinnerView.selectedUnit, spinnerView);
        }
        spinnerView.suppressSelection = false;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
