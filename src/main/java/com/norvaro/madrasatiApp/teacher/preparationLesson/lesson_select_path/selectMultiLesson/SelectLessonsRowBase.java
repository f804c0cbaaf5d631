/*
 * List row that shows one unit's title next to a checkbox for selecting several lessons. The
 * binding adapter calls bindItem to attach a unit and show its selected flag. A later checkbox
 * click reaches notifySelectionChanged, which writes the new checked state back into the unit and
 * hands the unit to the hosting activity's onUnitToggled. The remaining setters pass adapter and
 * listener wiring to ViewBinders. tvTitle and chkSaveLesson are filled in by the subclass after
 * inflation, so bindItem depends on inflation having finished.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.selectMultiLesson;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.SelectLessonPathActivity2;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TUnit;
import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

public class SelectLessonsRowBase extends LinearLayoutCompat implements ViewBinder<Object> {

    TextView tvTitle;
    CheckBox chkSaveLesson;

    /**
     * Holds the unit from the latest bindItem call; a recycled row points at whichever unit it was
     * bound to last.
     */
    TUnit unit;

    public SelectLessonsRowBase(Context context) {
        super(context);
    }

    public SelectLessonsRowBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectLessonsRowBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindItem(Object item, int position) {
        unit = (TUnit) item;

        tvTitle.setText(unit.getTitle());
        chkSaveLesson.setChecked(unit.isSelected());
        // Leaves no change listener on the checkbox, so selection changes reach the unit only
        // through the click listener, which a setChecked call in code does not fire.
        chkSaveLesson.setOnCheckedChangeListener(null);
    }

    void notifySelectionChanged() {

        // By the time the click listener runs, the CheckBox has already toggled, so isChecked
        // gives the new state. If the context is not that activity, neither the unit nor the
        // activity is updated.
        if (getContext() instanceof SelectLessonPathActivity2) {
            unit.setSelected(chkSaveLesson.isChecked());
            ((SelectLessonPathActivity2) getContext()).onUnitToggled(unit);
        }

    }


    @Override
    public void setAdapter(BindingAdapter adapter) {
        ViewBinders.bindAdapter(this, adapter);
    }

    @Override
    public void setItemListener(BaseFragment itemListener) {
        ViewBinders.bindItemListener(this, itemListener);
    }

    @Override
    public void setSelectionListener(BaseLinearLayout selectionListener) {
        ViewBinders.bindSelectionListener(this, selectionListener);
    }

    @Override
    public void setActionListener(PositionCallback actionListener) {
        ViewBinders.bindActionListener(this, actionListener);
    }

    @Override
    public void setCallback(HelperCallback extraDataListener) {
        ViewBinders.bindCallback(this, extraDataListener);
    }

    @Override
    public void setFlag(boolean flag) {
        ViewBinders.bindFlag(this, flag);
    }
}
