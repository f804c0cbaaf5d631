/*
 * Base for the resources screen. Once the views are bound, onViewsBound puts the subject's title
 * in the toolbar and fills a vertical list with the subject's children through a BindingAdapter
 * using the resource row layout. goBack routes to the normal back press. The subject and view
 * fields must be set by a subclass before onViewsBound is called.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.resources;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubject;

import app.list.adapter.BindingAdapter;

public class ResourcesBase extends BaseActivity {

    ESubject subject;
    SuperRecyclerView recyclerView;
    TextView titleView;
    private BindingAdapter adapter;

    public void onViewsBound() {
        titleView.setText(subject.getTitle());
        setupRecycler();
    }

    private void setupRecycler() {
        recyclerView.getRecyclerView().setHasFixedSize(true);
        recyclerView.getRecyclerView().setItemAnimator(null);
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // The adapter takes the children list as given, and each row is inflated from
        // row_e_rescources.
        adapter = new BindingAdapter(R.layout.row_e_rescources, subject.getChildren(), recyclerView.getRecyclerView());
        recyclerView.setAdapter(adapter);

        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light);
        // Show the empty view when the subject has no resources
        if (adapter.getItems() == null || adapter.getItems().isEmpty()) {
            recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

    void goBack() {
        onBackPressed();
    }
}
