/*
 * Loads the child subjects of one electronic subject, shows them as a horizontal row of buttons
 * and opens a fragment for the chosen one. initView runs once the views are bound; it builds the
 * adapter and asks ApiRepository for the data. Results reach showSubjects, which sorts them by
 * order and opens the first item. onError instead shows a message whose action leaves the screen.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details;

import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.student.electronicSubject.controller.ElectronicSubjectTreeView;
import com.norvaro.madrasatiApp.student.electronicSubject.details.start.ElectronicStartFragment;
import com.norvaro.madrasatiApp.student.electronicSubject.details.units.ElectronicUnitsFragment;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubject;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubjectError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ElectronicSubjectDetailsBase  extends BaseActivity implements ElectronicSubjectTreeView,
        SwipeRefreshLayout.OnRefreshListener {

    RecyclerView recyclerView;
    ProgressBar progressBar;
    String electronicSubjectId;
    String subjectType;
    private HelperCallback<ESubject> adapter;
    /**
     * Index last passed to showSubjectDetails. It starts at 0 and is read through
     * getSelectedPosition.
     */
    private int selectedPosition = 0;


    private void setupRecycler(){
        adapter = new HelperCallback<>(R.layout.row_e_electronic_subject_button);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        // The layout is horizontal with reverseLayout true, so position 0 is placed at the end
        // edge and later items extend toward the start.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
        recyclerView.setAdapter(adapter);
    }

    private void loadSubjectDetails() {
        progressBar.setVisibility(View.VISIBLE);
        // The progress bar shown here is hidden again by showSubjects or onError.
        ApiRepository.getInstance().fetchElectronicSubjectDetails(this,this, electronicSubjectId,subjectType);
    }

    @Override
    public void onRefresh() {
        loadSubjectDetails();
    }

    @Override
    public void showSubjects(List<ESubject> modelList) {
        // A null progress bar means the views were never bound, and the adapter is then unset too,
        // so the result is dropped.
        if (progressBar ==null) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        if (modelList ==null) {
            modelList = new ArrayList<>();
        }
        // Sorts the caller's list in place by ascending order. For example, orders 3, 1, 2 become
        // 1, 2, 3, and the subject with order 1 is the one opened below.
        Collections.sort(modelList ,new SubjectOrderComparator(this));
        adapter.setList(modelList);
        adapter.notifyDataSetChanged();
        // A null or empty result clears the row and leaves whatever fragment the container already
        // holds.
        if (!modelList.isEmpty()) {
            showSubjectDetails(0,modelList.get(0));
        }

    }

    @Override
    public void showErrors(List<ESubjectError> errors) {

    }

    public int getSelectedPosition() {
        return selectedPosition;
    }


    void goBack(){
        // Any exception from onBackPressed is caught and discarded, so the screen stays open
        // instead of crashing.
        try {
            onBackPressed();
        }
        catch (Exception ignored){}
    }

    void initView(){
        setupRecycler();
        loadSubjectDetails();
    }


    @Override
    public void onError(Throwable t) {
        // The dialog action runs BackOnErrorRunnable, which leaves this screen through goBack.
        App.showMessageWithAction("حدث خطأ لا يمكن عرض المقررات الالكترونية",new BackOnErrorRunnable(this),SweetAlertDialog.ERROR_TYPE);
        progressBar.setVisibility(View.GONE);
    }


    public  void showSubjectDetails( int position,ESubject subject){
        this.selectedPosition= position;
        // Units and definitions each open their own fragment in the container
        switch (subject.getType()) {
            case "UNIT":
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

                ElectronicUnitsFragment.ElectronicUnitsFragmentBuilder builder = ElectronicUnitsFragment.builder();
                builder.withSubject(subject);
                transaction.replace(R.id.container,builder.build());
                transaction.commit();
                break;
            case "DEF":
                transaction = getSupportFragmentManager().beginTransaction();

                ElectronicStartFragment.ElectronicStartFragmentBuilder startBuilder = ElectronicStartFragment.builder();
                startBuilder.withSubject(subject);
                transaction.replace(R.id.container,startBuilder.build());
                transaction.commit();

                break;
        }
        // Rebinds every row so that any rendering which reads getSelectedPosition picks up the new
        // index.
        adapter.notifyDataSetChanged();
    }

}
