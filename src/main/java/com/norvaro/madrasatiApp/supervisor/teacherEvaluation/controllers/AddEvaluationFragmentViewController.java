/*
 * Loads the teacher survey through the GetTeacherServey singleton behind a progress dialog, then
 * builds a pager with one page per survey category and links a step indicator to it. Loading is
 * asynchronous: the pager and the indicator are set up only in the success callback, and only when
 * at least one category came back. The teacher id from the fragment arguments is handed to every
 * page. The pager is kept in a static field so that the pages can move it forward.
 */
package com.norvaro.madrasatiApp.supervisor.teacherEvaluation.controllers;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.badoualy.stepperindicator.StepperIndicator;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.Utils;
import com.norvaro.madrasatiApp.common.custom.dialog.ProgressDialog;
import com.norvaro.madrasatiApp.supervisor.teacherEvaluation.model.GetTeacherServey;
import com.norvaro.madrasatiApp.supervisor.teacherEvaluation.model.SurveyCategory;
import com.norvaro.madrasatiApp.supervisor.teacherEvaluation.model.TeacherServeyListener;

import java.util.ArrayList;
import java.util.List;

public class AddEvaluationFragmentViewController extends BaseFragment {
    Context context;

    private List<SurveyCategory> surveyCategories = new ArrayList<>();
    /**
     * Static, so PageFragment can call setCurrentItem on it; it holds the pager of the view most
     * recently set up here.
     */
    static ViewPager pager;
    StepperIndicator indicator;
    View rootView;
    private int teacherId;
    ProgressDialog progressDialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is reused across onCreateView calls; a reused view is first removed
        // from the container before it is returned again.
        if (rootView == null)
            rootView = inflater.inflate(R.layout.fragment_add_evaluation, container, false);
        else
            container.removeView(rootView);
        ((BaseActivity) getActivity()).titleView.setText("قياس أداء المعلم");
        progressDialog = ProgressDialog.getInstance(getActivity());
        // The arguments must carry "teacherId"; if the key is missing, getInt returns 0.
        teacherId = getArguments().getInt("teacherId");
        context = getActivity();
        pager = rootView.findViewById(R.id.pager);
        indicator = rootView.findViewById(R.id.stepper_indicator);
        Utils.ShowProgressDialog(progressDialog, getActivity());
        // Exactly one of onServeyLoaded or error runs, and each of them hides the progress dialog.
        GetTeacherServey.getInstance().getTeacherServey(new TeacherServeyListener() {
            @Override
            public void onServeyLoaded(GetTeacherServey servey) {
                Utils.HideProgressDialog(progressDialog, getActivity());
                if (servey != null) {
                    if (servey.getResult() != null) {
                        // If the response or its result is null, the list keeps its earlier value,
                        // which starts as an empty list, so the check below shows the error
                        // message.
                        surveyCategories = servey.getResult().getSurveyCategories();
                    }
                }
                if (surveyCategories == null || surveyCategories.isEmpty()) {
                    App.showMessage(getResources().getString(R.string.error_msg));
                    return;
                }
                // Pages are created with the activity's fragment manager, and each one receives
                // the full category list and the teacher id.
                PagerAdapter adapter = new PagerAdapter(getActivity().getSupportFragmentManager(), surveyCategories, teacherId);
                pager.setAdapter(adapter);

                indicator.setViewPager(pager, false);
                // Tapping a step jumps the pager to that page with a smooth scroll.
                indicator.addOnStepClickListener(new StepperIndicator.OnStepClickListener() {
                    @Override
                    public void onStepClicked(int step) {
                        pager.setCurrentItem(step, true);
                    }
                });

            }

            @Override
            public void error() {
                App.showMessage(getResources().getString(R.string.error_msg));
                Utils.HideProgressDialog(progressDialog, getActivity());
            }
        });
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new LinearLayoutManager(getActivity());

    }
}
