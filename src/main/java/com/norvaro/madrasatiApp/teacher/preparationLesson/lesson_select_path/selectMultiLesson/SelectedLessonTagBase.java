/*
 * Small tag view for a unit that is already selected, showing its title, shortened if long.
 * bindItem attaches the unit and writes the title. removeSelection, reached from the tag's remove
 * button, clears the unit's selected flag and passes the unit to the hosting activity's
 * onUnitToggled. The other setters pass adapter and listener wiring to ViewBinders, and the
 * subclass assigns tvTitle after inflation.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.selectMultiLesson;

import android.content.Context;
import android.util.AttributeSet;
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

public class SelectedLessonTagBase extends LinearLayoutCompat implements ViewBinder<Object> {

    TextView tvTitle;

    TUnit unit;

    public SelectedLessonTagBase(Context context) {
        super(context);
    }

    public SelectedLessonTagBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectedLessonTagBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void bindItem(Object item, int position) {
        unit = (TUnit) item;
        // Titles longer than 18 characters become their first 15 characters plus "...", which is
        // 18 characters again. A 25-character title shows characters 0 to 14 and the ellipsis,
        // while an 18-character title is shown unchanged.
        if (unit.getTitle().length() > 18) {
            String title = unit.getTitle().substring(0, 15) + "...";
            tvTitle.setText(title);
        } else {
            tvTitle.setText(unit.getTitle());
        }
    }

    void removeSelection() {
        // The flag is cleared before the context check, so outside that activity the unit still
        // ends up deselected; the activity just isn't told.
        unit.setSelected(false);
        if (getContext() instanceof SelectLessonPathActivity2) {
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
