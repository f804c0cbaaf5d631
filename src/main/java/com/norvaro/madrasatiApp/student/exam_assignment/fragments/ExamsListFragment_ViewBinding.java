/*
 * Assigns the fragment's recycler view and no-data view from the inflated layout by id, and fails
 * if either view is missing. unbind sets both fields back to null and throws if it is called a
 * second time.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaro.madrasatiApp.R;

public class ExamsListFragment_ViewBinding implements Unbinder {
    private ExamsListFragment target;
    public ExamsListFragment_ViewBinding(ExamsListFragment target, View source) {
        this.target = target;

        target.examsRecyclerView = Utils.findRequiredViewAsType(source, R.id.exams_recycler_view, "field 'examsRecyclerView'", RecyclerView.class);
        target.noDataView = Utils.findRequiredView(source, R.id.no_items_view, "field 'noDataView'");
    }

    @Override
    public void unbind() {
        ExamsListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target here makes any later unbind call fail with the exception above.
        this.target = null;

        target.examsRecyclerView = null;
        target.noDataView = null;
    }
}
