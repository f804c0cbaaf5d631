/*
 * Binds one TGoals item into a list row. The row shows the HTML title, a checkbox tied to the
 * goal's selection, and a details field shown only for selected goals that need more details. When
 * the item listener is a GoalsTabBaseFragment, the row works read-only: the checkbox is hidden,
 * toggling is ignored, and a detail goal shows its details text as the title. The remaining
 * ViewBinder methods hand off to ViewBinders.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonGoals;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.goals.GoalsTabBaseFragment;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonGoals.model.TGoals;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

public class GoalRowView extends LinearLayout implements ViewBinder<Object> {

    Context context;

    protected TextView titleView;
    protected AppCompatCheckBox selectCheckBox;
    protected EditText detailsField;
    TGoals goal;
    private ContentListener contentListener;

    public GoalRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initHelper();
    }


    SessionPrefs helper;
    /**
     * Set only by setItemListener. Non-null means read-only mode for every later bind.
     */
    GoalsTabBaseFragment scheduleFragment;

    private void initHelper() {
        helper = new SessionPrefs(context);
    }


    @Override
    public void bindItem(Object item, int position) {
        // A non-TGoals item throws ClassCastException. A null item returns early and leaves the
        // row showing its previous content.
        goal = (TGoals) item;
        if (goal == null) {
            return;
        }
        Spanned title = Html.fromHtml(goal.getTitle());
        titleView.setText(title);
        // A listener from an earlier bind may still be attached here. It reads row.goal, which
        // already points at this item, so it only writes back the same selection.
        selectCheckBox.setChecked(goal.isIsSelected());
        detailsField.setText(goal.getDetails());
        // Example: selected with needMoreDetails shows the field; unselected, or selected without
        // needMoreDetails, hides it.
        if (goal.isIsSelected() && goal.isNeedMoreDetails()) {
            detailsField.setVisibility(VISIBLE);
        } else {
            detailsField.setVisibility(GONE);
        }

        selectCheckBox.setOnCheckedChangeListener(new RowCheckedListener(this));
        // A recycled row drops its previous text watcher first, so only one watcher, bound to this
        // row's current goal, stays attached.
        if (contentListener != null) {
            detailsField.removeTextChangedListener(contentListener);
        }
        contentListener = new ContentListener(this);
        detailsField.addTextChangedListener(contentListener);


        if (scheduleFragment != null) {
            selectCheckBox.setVisibility(GONE);
            if (goal.isNeedMoreDetails()) {
                detailsField.setVisibility(GONE);
                // The raw title string is used here, not the Html-parsed one, when details are
                // empty.
                titleView.setText(TextUtils.isEmpty(goal.getDetails()) ? goal.getTitle() : goal.getDetails());
            }
        } else {
            selectCheckBox.setVisibility(VISIBLE);
        }
    }

    public GoalRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initHelper();
    }

    @Override
    public void setItemListener(BaseFragment baseFragment) {
        ViewBinders.bindItemListener(this, baseFragment);
        // Only a GoalsTabBaseFragment switches the row to read-only. Another fragment leaves any
        // earlier value in place.
        if (baseFragment instanceof GoalsTabBaseFragment) {
            scheduleFragment = (GoalsTabBaseFragment) baseFragment;
        }
    }

    protected void toggleSelection() {
        // Ignored in read-only mode. Otherwise toggle() fires RowCheckedListener, which updates
        // the goal and the details field.
        if (scheduleFragment != null)
            return;

        selectCheckBox.toggle();
    }

    @Override
    public void setAdapter(BindingAdapter adapter) {
        ViewBinders.bindAdapter(this, adapter);
    }

    @Override
    public void setSelectionListener(BaseLinearLayout linearLayout) {
        ViewBinders.bindSelectionListener(this, linearLayout);
    }

    @Override
    public void setActionListener(PositionCallback listener) {
        ViewBinders.bindActionListener(this, listener);
    }

    @Override
    public void setCallback(HelperCallback listener) {
        ViewBinders.bindCallback(this, listener);
    }

    @Override
    public void setFlag(boolean flag) {
        ViewBinders.bindFlag(this, flag);
    }
}
