/*
 * Shows the child topics of one electronic subject in a pull-to-refresh list and reports load
 * failures. afterViews sets the toolbar title and builds the recycler, which triggers the first
 * load; a swipe refresh repeats the same request. Each load passes this activity twice to
 * fetchElectronicSubjectDetails along with the subject's id and type, and the
 * ElectronicSubjectTreeView callbacks showSubjects and onError display the outcome. subject,
 * recyclerView and toolbarTitle are package fields that the subclass fills before calling
 * afterViews.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.topicList;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.student.electronicSubject.controller.ElectronicSubjectTreeView;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubject;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubjectError;

import app.list.adapter.BindingAdapter;

import java.util.ArrayList;
import java.util.List;

public class TopicListBaseActivity
    extends BaseActivity
    implements ElectronicSubjectTreeView, SwipeRefreshLayout.OnRefreshListener
{

    ESubject subject;
    SuperRecyclerView recyclerView;
    TextView toolbarTitle;
    private BindingAdapter adapter;
    List<ESubject> items;

    private void setupRecycler() {
        recyclerView.getRecyclerView().setHasFixedSize(true);
        // A null item animator turns off RecyclerView's add, remove and change animations.
        recyclerView.getRecyclerView().setItemAnimator(null);
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        items = new ArrayList<>();
        adapter = new BindingAdapter(R.layout.row_e_topic, items, recyclerView.getRecyclerView());
        recyclerView.setAdapter(adapter);
        // The progress indicator stays up until showSubjects or onError hides it.
        recyclerView.showProgress();
        recyclerView.setRefreshListener(this);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light);
        loadTopics();
    }

    private void loadTopics() {
        // Returns quietly if the views are not bound yet; subject is not checked and must already
        // be set.
        if (recyclerView == null) {
            return;
        }
        recyclerView.showProgress();
        ApiRepository.getInstance().fetchElectronicSubjectDetails(this, this, subject.getId(), subject.getType());
    }

    @Override
    public void onRefresh() {
        loadTopics();
    }

    @Override
    public void showSubjects(List<ESubject> subjects) {
        // A null result is treated as an empty list, so it shows the empty view instead of
        // throwing.
        if (subjects == null) {
            subjects = new ArrayList<> ();
        }
        // Results that arrive before setupRecycler has created the adapter are dropped.
        if ((recyclerView!= null)&&(adapter!= null)) {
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
    public void onError(Throwable e) {
        // Past this guard adapter is also set, because setupRecycler creates it before making the
        // first request.
        if (recyclerView == null) {
            return;
        }
        // The dialog's action is a BackPressRunnable, so acting on it leaves this screen through
        // goBack.
        App.showMessageWithAction("حدث خطأ لا يمكن عرض المقررات الالكترونية", new BackPressRunnable(this), SweetAlertDialog.ERROR_TYPE);
        recyclerView.hideProgress();
        if (adapter.getItems().isEmpty()) {
            recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    /**
     * Needs subject, toolbarTitle and recyclerView set; the subclass calls it from onViewChanged.
     */
    public void afterViews() {
        toolbarTitle.setText(subject.getTitle());
        setupRecycler();
    }

    /**
     * The shared exit path for the toolbar back icon and the error dialog's action.
     */
    void goBack() {
        onBackPressed();
    }

}
