/*
 * Shows a subject's title in the toolbar and lists its goals in a recycler view. The subclass
 * fills the view fields and subject, then calls setupToolbar, which sets the title and builds the
 * list. The list uses the subject's item goals array when it has entries. Otherwise it uses the
 * subject's children, or an empty list when there is no subject.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.unitDetails.LessonGoals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.list.adapter.BindingAdapter;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubject;

import java.util.ArrayList;
import java.util.Arrays;

public class LessonGoalsActivity
    extends BaseActivity
{

    TextView titleView;
    SuperRecyclerView recyclerView;
    private BindingAdapter adapter;
    ESubject subject;

    private void setupRecyclerView() {
        recyclerView.getRecyclerView().setHasFixedSize(true);
        recyclerView.getRecyclerView().setItemAnimator(null);
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // All three checks must pass to use the goals: for example, a two-element goals array
        // becomes a two-row ArrayList, while a null or zero-length array falls through to
        // getChildren.
        if ((subject != null)&&(subject.getItemGoals()!= null)&&(subject.getItemGoals().length!= 0)) {
            ArrayList list = new ArrayList<>(Arrays.asList(subject.getItemGoals()));
            adapter = new BindingAdapter(R.layout.row_e_lesson_goals, list, recyclerView.getRecyclerView());
        } else {
            adapter = new BindingAdapter(R.layout.row_e_lesson_goals, ((subject == null)? new ArrayList<Object>() : subject.getChildren()), recyclerView.getRecyclerView());
        }
        // Progress is hidden before the adapter is attached, because rows come from data already
        // held and nothing is loaded.
        recyclerView.hideProgress();
        recyclerView.setAdapter(adapter);
        // The empty view is only made visible here; nothing in this class hides it again.
        if (adapter.getItems().isEmpty()) {
            recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

    void goBack() {
        onBackPressed();
    }

    /**
     * Sets an empty title when subject is null, then builds the list, so both view fields must
     * already be bound.
     */
    void setupToolbar() {
        titleView.setText(((subject == null)? "" : subject.getTitle()));
        setupRecyclerView();
    }

}
