/*
 * Spinner row for one level of the lesson tree. bindUnits fills the row, wires its selections to
 * the activity and presets a chosen item. selectedUnit and suppressSelection are shared with
 * SpinnerItemSelectedListener, which writes the first and clears the second.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.norvaro.madrasatiApp.student.utils.CustomSpinner;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TUnit;

import java.util.List;

public class LessonSpinnerLayout extends LinearLayout {

    CustomSpinner spinner;
    ProgressBar progressBar;

    TUnit selectedUnit;
    boolean suppressSelection;

    public LessonSpinnerLayout(Context context) {
        super(context);
    }

    public LessonSpinnerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LessonSpinnerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindUnits(List<TUnit> units, int selectedTreeId, SelectLessonPathActivity2 activity) {
        // A preset id other than -1 turns suppression on, so the next selection callback is not
        // reported to the activity. Example: id 42 with items placeholder, 17, 42 selects position
        // 2, and the listener stores item 42 without calling onUnitSelected.
        suppressSelection = selectedTreeId != -1;
        new TUnitSpinnerAdapter(getContext(), units, spinner);
        spinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this, units, activity));

        // The first matching id wins. With no match the spinner keeps its default position and
        // suppression stays on.
        for (int i = 0; i < units.size(); i++) {
            if (units.get(i).getId() == selectedTreeId) {
                spinner.setSelection(i);
                break;
            }
        }
    }
}
