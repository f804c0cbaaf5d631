/*
 * Content view of the school-picker dialog, listing one row per child along with that child's
 * school. setSchools substitutes an empty list for null and calls populate. populate sets the
 * title and attaches a new adapter over the given list.
 */
package com.norvaro.madrasatiApp.student.notification.viewcontrollers;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.adapter.BindingAdapter;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.parent.models.ChildModel;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

public class SchoolListView extends LinearLayout {

    protected RecyclerView recyclerView;

    protected AutofitTextView titleView;

    private BindingAdapter adapter;

    public SchoolListView(Context context) {
        super(context);
    }

    public SchoolListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SchoolListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * titleView and recyclerView must be assigned before this runs; each call builds a fresh
     * adapter that renders row_school_list rows over the given list.
     */
    public void populate(List<ChildModel> children) {
        titleView.setText("اختر المدرسة");
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BindingAdapter(R.layout.row_school_list, children, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    public void setSchools(List<ChildModel> schools) {
        populate(schools == null ? new ArrayList<>() : schools);
    }

}
