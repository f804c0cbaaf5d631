/*
 * Lists the contents of an electronic subject. setupList attaches a flat adapter over an empty
 * list, shows progress and calls ApiRepository with the subject's id and type, passing this
 * fragment to receive the results. Pull-to-refresh repeats the same request. Results whose first
 * entry is an item type with children go to a newly made expandable adapter; all other results
 * refill the flat adapter.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.unitDetails.getReady;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.list.adapter.BindingAdapter;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.student.electronicSubject.controller.ElectronicSubjectTreeView;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubject;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubjectError;

import java.util.ArrayList;
import java.util.List;

public class GetReadyListFragment
    extends BaseFragment
    implements ElectronicSubjectTreeView, SwipeRefreshLayout.OnRefreshListener
{

    SuperRecyclerView recyclerView;
    ESubject subject;
    ESubject section;
    private BindingAdapter adapter;
    private BindingAdapter expandAdapter;
    /**
     * This list backs the flat adapter from setup; later results replace it through
     * adapter.setItems.
     */
    List<ESubject> items;

    private void setupList() {
        recyclerView.getRecyclerView().setHasFixedSize(true);
        recyclerView.getRecyclerView().setItemAnimator(null);
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        items = new ArrayList<ESubject>();
        adapter = new BindingAdapter(R.layout.row_e_topic, items, recyclerView.getRecyclerView());
        recyclerView.showProgress();
        recyclerView.setRefreshListener(this);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light);
        recyclerView.setAdapter(adapter);
        // The first request is made only after the adapter and refresh listener are in place.
        loadData();
    }

    private void loadData() {
        recyclerView.showProgress();
        // subject must be set from the arguments before the views bind; a null subject throws
        // here.
        ApiRepository.getInstance().fetchElectronicSubjectDetails(getContext(), this, subject.getId(), subject.getType());
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void showSubjects(List<ESubject> subjects) {
        // The view can be destroyed before the request returns, and then the result is dropped.
        if (recyclerView == null) {
            return ;
        }
        if (subjects == null) {
            subjects = new ArrayList<ESubject>();
        }
        // The first entry decides for the whole list: for example, a first entry of item type with
        // two children sends every entry to the expandable layout, even entries with no children.
        if ((!subjects.isEmpty())&&(subjects.get(0).getType().equalsIgnoreCase(ESubject.ESUBJECT_TYPE.ITEM.getValue()))&&((subjects.get(0).getChildren()!= null)&&(!subjects.get(0).getChildren().isEmpty()))) {
            // A new expandable adapter is made for each such result, while the flat adapter is
            // kept for reuse.
            expandAdapter = new BindingAdapter(R.layout.row_e_topic_expand, subjects, recyclerView.getRecyclerView());
            recyclerView.setAdapter(expandAdapter);
            recyclerView.hideProgress();
            if (expandAdapter.getItems().isEmpty()) {
                recyclerView.getEmptyView().setVisibility(View.VISIBLE);
            }
        } else {
            // The flat adapter is refilled and reused. onError checks this adapter only while it
            // is the one on screen.
            adapter.setItems(subjects);
            recyclerView.setAdapter(adapter);
            recyclerView.hideProgress();
            if (adapter.getItems().isEmpty()) {
                recyclerView.getEmptyView().setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showErrors(List<ESubjectError> errors) {
    }

    @Override
    public void onError(Throwable t) {
        if (recyclerView == null) {
            return ;
        }
        // The message's action is an ErrorRetryRunnable tied to this fragment.
        App.showMessageWithAction("حدث خطأ لا يمكن عرض المقررات الالكترونية", new ErrorRetryRunnable(this), SweetAlertDialog.ERROR_TYPE);
        // Progress is hidden on failure too, so the spinner does not stay up.
        recyclerView.hideProgress();
        if (recyclerView.getRecyclerView().getAdapter() == adapter && adapter.getItems().isEmpty()) {
            recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

    void initViews() {
        // Called from the generated onViewChanged once the recycler field is bound.
        setupList();
    }

}
