/*
 * A base fragment that fills listView with the subject's child units through a BindingAdapter
 * using the row_e_elctronic_unit layout. The subclass must set listView and subject before it
 * calls initList.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.units;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.list.adapter.BindingAdapter;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubject;

import java.util.ArrayList;

public class ElectronicUnitsListFragmentBase
    extends BaseFragment
{

    private BindingAdapter adapter;
    SuperRecyclerView listView;
    ESubject subject;


    private void setupRecyclerView() {
        // Fixed size and no item animator are set on the inner RecyclerView before the adapter is
        // attached.
        listView.getRecyclerView().setHasFixedSize(true);
        listView.getRecyclerView().setItemAnimator(null);
        listView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));

        // A null subject gives an empty list, and an empty list makes the empty view visible once
        // the progress indicator is hidden.
        adapter = new BindingAdapter(R.layout.row_e_elctronic_unit,
                subject == null ? new ArrayList<>() : subject.getChildren(), listView.getRecyclerView());

        listView.hideProgress();
        listView.setAdapter(adapter);
        if (adapter.getItems().isEmpty()) {
            listView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

    void initList() {
        setupRecyclerView();
    }

}
