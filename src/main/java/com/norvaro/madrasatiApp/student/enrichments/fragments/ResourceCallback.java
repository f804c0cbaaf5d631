/*
 * Receives learning resources or a load error and updates the fragment's list, using its
 * recyclerView, adapter and firstPage state. A first page replaces the adapter items and sets up
 * load-more, while later pages append only items not already shown. The load-more listener is
 * removed when a page adds nothing, and the empty view appears when the adapter holds no items.
 */
package com.norvaro.madrasatiApp.student.enrichments.fragments;

import android.util.Log;
import android.view.View;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.student.enrichments.model.LearningResource;

import app.ui.enrichments.LearningResourcesView;

import java.util.ArrayList;
import java.util.List;

class ResourceCallback implements LearningResourcesView {

    final BaseEnrichmentsFragment enrichmentsFragment;

    ResourceCallback(BaseEnrichmentsFragment baseEnrichmentsFragment) {
        super();
        this.enrichmentsFragment = baseEnrichmentsFragment;
    }

    @Override
    public void onError(Throwable throwable) {
        SuperRecyclerView recyclerView = this.enrichmentsFragment.recyclerView;
        // The view may be gone by the time the result arrives; without this check the calls below
        // would throw on null.
        if (recyclerView == null)
            return;
        recyclerView.hideProgress();
        this.enrichmentsFragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
    }

    @Override
    public void showLearningResources(List<LearningResource> mObjects) {
        SuperRecyclerView recyclerView = enrichmentsFragment.recyclerView;
        if (recyclerView == null)
            return;
        this.enrichmentsFragment.recyclerView.hideProgress();
        if (mObjects == null) {
            mObjects = new ArrayList<>();
        }
        if (enrichmentsFragment.firstPage) {
            Log.d("EnrichmentFragment", "isFirstPage");
            enrichmentsFragment.adapter.setItems(mObjects);
            this.enrichmentsFragment.recyclerView.setAdapter(enrichmentsFragment.adapter);
            this.enrichmentsFragment.recyclerView.setupMoreListener(enrichmentsFragment, 1);
            Log.d("EnrichmentFragment", "setupMoreListener");
        } else {
            Log.d("EnrichmentFragment", "!isFirstPage");
            // Removes from the new page each item already in the adapter, matched through
            // LearningResource equality; e.g. a page of A,B,C over an adapter holding B leaves A,C
            // to add.
            for (int i = 0; i < enrichmentsFragment.adapter.getItemCount(); i++) {
                if (!mObjects.isEmpty() && mObjects.contains(enrichmentsFragment.adapter.getItem(i))) {
                    mObjects.remove(enrichmentsFragment.adapter.getItem(i));
                }
            }
            Log.d("EnrichmentFragment", "objects size:" + mObjects.size());
            enrichmentsFragment.adapter.addItems(mObjects);
            Log.d("EnrichmentFragment", "addItems");

        }


        // Also reached on a first page with no items; passing null removes the fragment as the
        // load-more listener.
        if (mObjects.isEmpty()) {
            Log.d("EnrichmentFragment", "objects.isEmpty");
            this.enrichmentsFragment.recyclerView.hideProgress();
            this.enrichmentsFragment.recyclerView.setupMoreListener(null, 1);
        }
        if (enrichmentsFragment.adapter.getItems().isEmpty()) {
            Log.d("EnrichmentFragment", "adapter.getItem().isEmpty");
            this.enrichmentsFragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }
}
