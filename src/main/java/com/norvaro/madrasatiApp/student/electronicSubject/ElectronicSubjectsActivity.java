/*
 * Screen that lists the student's electronic subjects in a pull-to-refresh grid. initViews sets
 * the title and runs setupList, which builds an adapter over an empty list and starts the first
 * fetch; each refresh repeats that fetch. Results arrive in showSubjects, which replaces the
 * adapter's items, and failures arrive in onError, which shows a dialog whose action leaves the
 * screen. Both methods return early while the list view is unbound.
 */
package com.norvaro.madrasatiApp.student.electronicSubject;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.student.electronicSubject.controller.ElectronicSubjectTreeView;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubject;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubjectError;

import java.util.ArrayList;
import java.util.List;

import app.list.adapter.BindingAdapter;

public class ElectronicSubjectsActivity extends BaseActivity implements ElectronicSubjectTreeView, SwipeRefreshLayout.OnRefreshListener {

    TextView titleText;
    SuperRecyclerView subjectsList;

    List<ESubject> subjects;
    private BindingAdapter adapter;


    private void setupList() {
        subjectsList.getRecyclerView().setHasFixedSize(true);
        subjectsList.getRecyclerView().setItemAnimator(null);
        // Uses two columns on tablets and one column otherwise.
        subjectsList.getRecyclerView().setLayoutManager(new GridLayoutManager(this,AppUtils.isTablet((Context) this)?2:1));

        subjects = new ArrayList<>();
        // The adapter starts over an empty list; showSubjects later replaces its items.
        adapter = new BindingAdapter(R.layout.row_e_electronic_subject, subjects, subjectsList.getRecyclerView());


        subjectsList.setAdapter(adapter);
        subjectsList.showProgress();
        subjectsList.setRefreshListener( this);
        subjectsList.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light);


        loadElectronicSubjects();
    }

    /**
     * Does nothing until subjectsList has been bound from the layout.
     */
    private void loadElectronicSubjects() {
        if (subjectsList == null)
            return;
        subjectsList.showProgress();

        // The activity, which implements ElectronicSubjectTreeView, is passed as both arguments.
        ApiRepository.getInstance().fetchElectronicSubject(this,this);
    }

    /**
     * Implements onRefresh() from SwipeRefreshLayout.OnRefreshListener by rerunning the fetch.
     */
    @Override
    public void onRefresh() {
        loadElectronicSubjects();
    }

    @Override
    public void showSubjects(List<ESubject> subjectList) {
        if (subjectsList == null)
            return;
        // A null result is treated as an empty list, so the empty view is shown instead of the
        // call failing.
        if (subjectList == null)
            subjectList = new ArrayList<>();


        if (subjectsList != null && adapter != null) {
            adapter.setItems(subjectList);
            subjectsList.setAdapter(adapter);
            subjectsList.hideProgress();


            if (adapter.getItems().isEmpty()) {
                subjectsList.getEmptyView().setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Must run after titleText and subjectsList are bound, because both are read here and
     * setupList starts the first fetch.
     */
    public void initViews() {
        titleText.setText("المقررات الإلكترونية");
        setupList();
    }

    @Override
    public void showErrors(List<ESubjectError> errors) {

    }





    /**
     * Shared by the toolbar back button and the error dialog's action.
     */
    void goBack() {
        onBackPressed();
    }


    @Override
    public void onError(Throwable error) {
        if (subjectsList == null)
            return;
        // The dialog's action runs BackPressRunnable, which calls goBack and so leaves the screen.
        App.showMessageWithAction("حدث خطأ لا يمكن عرض المقررات الالكترونية", new BackPressRunnable(ElectronicSubjectsActivity.this), SweetAlertDialog.ERROR_TYPE);
        subjectsList.hideProgress();

        // Shows the empty view only if nothing was loaded before the failure; items from an
        // earlier successful fetch stay visible.
        if (adapter.getItems().isEmpty()) {
            subjectsList.getEmptyView().setVisibility(View.VISIBLE);
        }
    }
}
