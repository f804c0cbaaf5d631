/*
 * Fills a SuperRecyclerView with the children of the current subject, using the topic row layout.
 * Each reload rebuilds the layout manager and adapter and shows the empty view when there is
 * nothing to list. A null subject gives an empty list.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.start;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubject;

import app.list.adapter.BindingAdapter;

import java.util.ArrayList;

public class StartFragmentBase
    extends BaseFragment
{

    ESubject subject;
    SuperRecyclerView recyclerView;

    private BindingAdapter adapter;

    private void setupRecyclerView() {
        recyclerView.getRecyclerView().setHasFixedSize(true);
        // No item animator, so rebinding rows does not animate them.
        recyclerView.getRecyclerView().setItemAnimator(null);
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BindingAdapter(R.layout.row_e_topic,
                subject == null ? new ArrayList<>() : subject.getChildren(),
                recyclerView.getRecyclerView());
        recyclerView.hideProgress();
        recyclerView.setAdapter(adapter);
        // hideProgress runs first, so a subject without children shows the empty view rather than
        // the spinner.
        if (adapter.getItems().isEmpty()) {
                recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

    void reload() {
        setupRecyclerView();
    }
}
