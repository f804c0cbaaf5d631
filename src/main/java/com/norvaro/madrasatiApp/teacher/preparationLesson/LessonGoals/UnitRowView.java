/*
 * List row for one unit. bindItem stores the TUnit, shows its title, fills a nested RecyclerView
 * and sets the initial expanded state. The type of fragment given to setItemListener decides
 * whether the nested list shows the unit's goals or its activities. toggleExpanded swaps the
 * header background and the plus/minus icon while animating the expandable area. setItemListener
 * must run before bindItem, and the child view fields must already be assigned, as a subclass does
 * after inflation.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonGoals;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.goals.GoalsTabBaseFragment;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonContent.BaseLessonContentFragment;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonContent.model.TActivity;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonGoals.model.TGoals;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TUnit;

import app.list.adapter.ViewBinder;

import net.cachapa.expandablelayout.ExpandableLayout;

public class UnitRowView extends LinearLayoutCompat implements ViewBinder<Object> {
    ExpandableLayout expandLayout;
    RecyclerView goalsList;
    TextView titleView;
    ImageButton expandButton;
    LinearLayoutCompat titleLayout;
    TextView emptyView;
    TUnit unit;
    BaseFragment bindable;
    private HelperCallback<TGoals> goalsAdapter;
    private HelperCallback<TActivity> activitiesAdapter;

    public UnitRowView(Context context) {
        super(context);
    }

    public UnitRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnitRowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Each bind creates a fresh adapter, so a recycled row gets the new unit's list instead of
     * reusing the previous adapter.
     */
    private void setupList() {
        goalsList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Either goals fragment type selects the goals layout, and the fragment itself becomes the
        // adapter's item callback.
        if (bindable instanceof BaseLessonGoalsFragment || bindable instanceof GoalsTabBaseFragment) {
            goalsAdapter = new HelperCallback<TGoals>(R.layout.row_select_lesson_goals_list);
            goalsAdapter.setCallback(bindable);
            goalsList.setAdapter(goalsAdapter);
            goalsAdapter.setList(unit.getGoals());
        } else if (bindable instanceof BaseLessonContentFragment) {
            activitiesAdapter = new HelperCallback<TActivity>(R.layout.row_select_lesson_content_list);
            activitiesAdapter.setCallback(bindable);
            goalsList.setAdapter(activitiesAdapter);
            activitiesAdapter.setList(unit.getActivities());
        }
        // The empty label replaces the list when the chosen list has zero items; for example, a
        // unit with no goals shows only the label.
        if (goalsList.getAdapter().getItemCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            goalsList.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            goalsList.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void bindItem(Object item, int position) {
        unit = (TUnit) item;
        titleView.setText(unit.getTitle());
        setupList();
        // Only rows whose state differs are toggled at bind time, so the first row opens while the
        // others are closed.
        if ((position == 0) != expandLayout.isExpanded()) {

            toggleExpanded();
        }
    }

    /**
     * Keeps the fragment for the type checks in setupList().
     */
    @Override
    public void setItemListener(BaseFragment fragment) {
        this.bindable = fragment;
    }

    /**
     * Expand-button clicks share the toggle used by title clicks, so both controls keep the icon,
     * background and state in step.
     */
    void onExpandClick() {
        toggleExpanded();
    }

    /**
     * The icon and background are chosen from the state before the flip: collapsing shows the plus
     * icon and the fully rounded header, while expanding shows minus and the header rounded only
     * at the top.
     */
    void toggleExpanded() {
        if (expandLayout.isExpanded()) {
            titleLayout.setBackgroundResource(R.drawable.rounded_corner_shape_expandable);

            expandButton.setImageResource(R.drawable.icon_feather_plus);
        } else {
            expandButton.setImageResource(R.drawable.icon_feather_minus);
            titleLayout.setBackgroundResource(R.drawable.rounded_corner_shape_expandable_top);
        }

        // isExpanded() is read before setExpanded applies, so the visuals above and the new state
        // come from the same prior state; true animates the change.
        expandLayout.setExpanded(!expandLayout.isExpanded(), true);

    }

}
