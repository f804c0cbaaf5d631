/*
 * Shows a paged list of evaluations for one teacher, fetched by teacher id and page number, with
 * the average score of the listed rows. after_view builds the list and requests page 1,
 * swipe-to-refresh requests page 1 again, and scrolling near the end requests the next page. A
 * page-1 response replaces the rows and a later page is appended minus rows already shown; each
 * response then recomputes the average. Page_num is shared by the scroll, refresh and failure
 * paths.
 */
package com.norvaro.madrasatiApp.supervisor.teacherEvaluation.controllers;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.common.api.CallbackRetrofit2;
import com.norvaro.madrasatiApp.common.api.RetrofitHelper;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.controller.serviesInterface;
import com.norvaro.madrasatiApp.common.custom.dialog.ProgressDialog;
import app.list.adapter.BindingAdapter;
import com.norvaro.madrasatiApp.supervisor.homeSupervisor.HomeSupervisorActivity;
import com.norvaro.madrasatiApp.supervisor.teacherEvaluation.model.GetTeacherEvaluationModel;
import com.norvaro.madrasatiApp.supervisor.teacherEvaluation.model.TeacherEvaluationList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Response;

@EFragment(R.layout.fragment_teacher_evaluation)
public class TeacherEvaluationFragmentViewController extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {
    @ViewById(R.id.recycler) SuperRecyclerView superRecyclerView;
    @ViewById(R.id.avarag_val) TextView avarag_val;
    private BindingAdapter<TeacherEvaluationList> adapter;
    List<TeacherEvaluationList> lists;
    TextView titleTextView;
    ImageView titleImageView;
    UserData userData;
    ProgressDialog progressDialog;
    /**
     * Number of the last page requested, starting at 1; raised by onMoreAsked and reset by
     * onRefresh and after_view.
     */
    int Page_num = 1;
    boolean isFirstPage = true;
    private static final String TAG = "TeacherEvaluation";
    /**
     * Read from the fragment arguments under the key "teacherId"; sent with every request and
     * passed on to the add-evaluation screen.
     */
    @FragmentArg int teacherId;

    @AfterViews
    public void after_view() {
        // Paging state is reset here because this runs each time the view is recreated; the
        // average stays hidden until a response arrives.
        Page_num = 1;
        isFirstPage = true;
        avarag_val.setVisibility(View.GONE);

        titleTextView = (TextView) getActivity().findViewById(R.id.titlebar_textview);
        titleImageView = (ImageView) getActivity().findViewById(R.id.titlebar_imgview);

        userData = new UserData(getActivity());
        progressDialog = ProgressDialog.getInstance(getActivity());

        UpdateToolbarTitle();
        InitRecyclerView();
    }

    private void UpdateToolbarTitle() {
        if (titleTextView == null) return;
        if (titleImageView == null) return;

        titleImageView.setVisibility(View.GONE);
        titleTextView.setVisibility(View.VISIBLE);
        titleTextView.setText("تقيمات المعلم");
    }

    private void InitRecyclerView() {
        superRecyclerView.getRecyclerView().setHasFixedSize(true);

        // use a linear layout manager since the cards are vertically scrollable
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        superRecyclerView.getRecyclerView().setItemAnimator(null);
        superRecyclerView.getRecyclerView().setLayoutManager(mLayoutManager);

        // create an empty adapter and add it to the recycler view
        lists = new ArrayList<>();
        adapter = new BindingAdapter<>(R.layout.teachers_evaluation_list_row, lists, superRecyclerView.getRecyclerView());
        adapter.setItemListener(TeacherEvaluationFragmentViewController.this);
        superRecyclerView.setAdapter(adapter);
        superRecyclerView.showProgress();
        superRecyclerView.setRefreshListener(this);
        superRecyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);
        // Load-more uses a threshold of 1. The listener is removed when a page comes back empty
        // and attached again on each page-1 response.
        superRecyclerView.setupMoreListener(this, 1);
        loadData(Page_num);
    }

    /**
     * PageNum is captured so the callbacks know which page they answer, even if Page_num changes
     * before the response arrives.
     */
    private void loadData(final int PageNum) {
        Map<String, Object> params = new HashMap<>();
        params.put("TeacherId", teacherId);
        params.put("PageNumber", PageNum);

        RetrofitHelper.getRetrofitGson().create(serviesInterface.class)
                .getTeacherEvaluation(params)
                .enqueue(new CallbackRetrofit2<GetTeacherEvaluationModel>() {
                    @Override
                    public void onResponse(Call<GetTeacherEvaluationModel> call, Response<GetTeacherEvaluationModel> response) {
                        super.onResponse(call, response);
                        Log.d(TAG, "onResponse");
                        // View fields are set to null when the view is destroyed, so a late
                        // response is ignored.
                        if (superRecyclerView == null) return;
                        // A missing body counts as an error. The rows already shown stay, and the
                        // empty view appears only if there are none.
                        if (response.body() == null) {
                            App.showMessage("حدث خطأ");
                            superRecyclerView.hideProgress();
                            if (adapter.getItems().isEmpty()) superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                            UpdateAvarag();
                            return;
                        }

                        // A missing result or list is read as an empty page, which also ends
                        // paging below.
                        List<TeacherEvaluationList> lst = response.body().getResult()!=null?response.body().getResult().getList():null;
                        if (lst == null) lst = new ArrayList<>();

                        // Page 1 replaces all rows and attaches the load-more listener again,
                        // since an earlier empty page may have removed it.
                        if (PageNum == 1) {
                            adapter.setItems(lst);
                            superRecyclerView.setAdapter(adapter);

                            superRecyclerView.setupMoreListener(TeacherEvaluationFragmentViewController.this, 1);
                        } else {
                            //filter duplicates
                            for (int i = 0; i < adapter.getItemCount(); i++) {
                                // Once the new page has been emptied by matches, the remaining
                                // iterations do nothing.
                                if (lst.isEmpty()) continue;

                                // Matching uses equals. For example, shown rows A, B and a new
                                // page B, C append only C.
                                if (lst.contains(adapter.getItem(i))) {
                                    lst.remove(adapter.getItem(i));
                                }
                            }

                            adapter.addItems(lst);
                        }

                        // An empty page, counted after filtering, ends paging: the progress is
                        // hidden and load-more stays off until the next page-1 response.
                        if (lst.isEmpty()) {
                            superRecyclerView.hideProgress();
                            superRecyclerView.setupMoreListener(null, 1);
                        }

                        // The empty view appears only when no rows are shown at all.
                        if (adapter.getItems().isEmpty()) superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                        UpdateAvarag();
                    }

                    @Override
                    public void onFailure(Call<GetTeacherEvaluationModel> call, Throwable t) {
                        super.onFailure(call, t);
                        Log.d("TAG", "onFailure : " + t.getMessage());
                        if (superRecyclerView == null) return;
                        // Steps the counter back so the next scroll asks for the same page again;
                        // for example, if page 3 fails, Page_num goes from 3 to 2. It is left
                        // alone for page 1, or when a refresh has already changed it.
                        if (PageNum > 1 && Page_num == PageNum) Page_num--;
                        App.showMessage("حدث خطأ");
                        superRecyclerView.hideProgress();
                        superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                        UpdateAvarag();
                    }
                });
    }

    @Override
    public void onRefresh() {
        if (superRecyclerView == null) return;
        Page_num = 1;
        isFirstPage = true;
        superRecyclerView.showProgress();
        loadData(Page_num);
    }

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        // The page number advances before the request and is stepped back if the request fails.
        Page_num += 1;
        isFirstPage = false;
        loadData(Page_num);
    }

    @Click(R.id.addEvaluation)
    protected void addEvaluation(){
        Bundle bundle = new Bundle();
        // The add screen gets the same id under "teacherId" and is shown through
        // HomeSupervisorActivity, so this fragment must be hosted by that activity.
        bundle.putInt("teacherId", teacherId);

        Fragment frg = new AddEvaluationFragmentViewController();
        frg.setArguments(bundle);

        ((HomeSupervisorActivity)getActivity()).showFragment(frg, "AddEvaluationFragmentViewController");
    }

    /**
     * Hides the label when no rows are listed, which also keeps the division below from running
     * with a zero count.
     */
    protected void UpdateAvarag(){
        if (adapter == null || adapter.getItems().isEmpty()) {
            avarag_val.setVisibility(View.GONE);
            return;
        }

        float sum = 0;
        // Example: degrees 80, 90 and 70 give a sum of 240 and an average of 80.0, shown as
        // "80.0%".
        for (TeacherEvaluationList i : adapter.getItems()) sum+=i.getSurveyAvgDegree().floatValue();
        float avarage = sum / adapter.getItems().size();

        avarag_val.setVisibility(View.VISIBLE);
        avarag_val.setText("متوسط التقييمات : " + avarage + "%");
    }
}
