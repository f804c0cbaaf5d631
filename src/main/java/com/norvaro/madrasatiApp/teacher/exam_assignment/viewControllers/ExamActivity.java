/*
 * Shows a paged, pull-to-refresh list of exams from the server, split into three status tabs. A
 * tab click goes through ClickTab, which restyles the tabs, resets paging and rebuilds the
 * recycler. The rebuild then calls loadData for page 1. Scrolling near the end calls onMoreAsked
 * for the next page, and a refresh reloads page 1. All of these share Page_num, isFirstPage,
 * Select_tab and the single in-flight call. As a GetExamByIdListener, it also hides the list and
 * pushes a questions fragment when an exam's questions arrive; back press shows the list again.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.Common;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.common.api.CallbackRetrofit2;
import com.norvaro.madrasatiApp.common.api.RetrofitHelper;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.base.Utils;
import com.norvaro.madrasatiApp.common.custom.dialog.ProgressDialog;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.exam_assignment.model.ParentExamAssign;
import com.norvaro.madrasatiApp.student.recyclerview.DataAdapter;
import com.norvaro.madrasatiApp.student.selfassement.fragments.QuestionsAnswerFragment;
import com.norvaro.madrasatiApp.student.selfassement.listeners.GetExamByIdListener;
import com.norvaro.madrasatiApp.student.selfassement.model.QuestionsAnswerModel;
import com.norvaro.madrasatiApp.teacher.exam_assignment.controller.ExamAssignmentInterface;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.ExamResponse;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TCourses;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TExam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Response;

@EActivity(R.layout.activity_teacher_exam)
public class ExamActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener, GetExamByIdListener {
    @ViewById(R.id.tv_current)
     TextView tv_current;
    @ViewById(R.id.tv_scheduled)
     TextView tv_scheduled;
    @ViewById(R.id.tv_finished)
     TextView tv_finished;
    @ViewById(R.id.ll_dash_current)
     LinearLayout ll_dash_current;
    @ViewById(R.id.ll_dash_scheduled)
     LinearLayout ll_dash_scheduled;
    @ViewById(R.id.ll_dash_finished)
     LinearLayout ll_dash_finished;
    @ViewById(R.id.recycler)
    public SuperRecyclerView superRecyclerView;
    @ViewById(R.id.rv_tour_guide)
    RelativeLayout rv_tour_guide;
    @SystemService
    LayoutInflater mLayoutInflater;
    @ViewById(R.id.ll_main)
    LinearLayout ll_main;
    @ViewById(R.id.tv_title)
    public TextView tv_title;
    AlertDialog.Builder builder;
    AlertDialog alertDialog;
    @Extra
    public int subjectId = -1;
    /**
     * Sent as the ExamId request parameter with every page, as -1 when the starting intent has no
     * such extra.
     */
    @Extra
    public int ExamId = -1;
    /**
     * These labels are both the searchByStatus value sent to the server and the key ClickTab
     * compares, ignoring case, to decide which tab to highlight.
     */
    public String CURRENT = "Current";
    public String SCHEDULED = "Scheduled";
    public String FINISHED = "Finished";
    /**
     * Holds the active status. onResume refreshes only while it equals CURRENT.
     */
    String Select_tab = CURRENT;
    int i_Select_tab = 2;
    /**
     * 1-based page index. ClickTab and onRefresh reset it to 1, and onMoreAsked increments it.
     */
    int Page_num = 1;
    /**
     * Sent as SearchInput with every request.
     */
    String s_text = "";
    /**
     * Courses offered by the filter popup; iv_filter refuses to open it while this is null or
     * empty.
     */
    List<TCourses> tCoursesList = new ArrayList<>();
    /**
     * Decides whether a response replaces the adapter's rows (true) or is appended to them
     * (false).
     */
    private boolean isFirstPage = true;
    List<TExam> tExamList = new ArrayList<>();
    UserData userData ;
    DataAdapter madapter;
    public ProgressDialog progressDialog;
    /**
     * userData must exist before Init, because Init ends in loadData, which reads
     * userData.getSchoolId().
     */
    @AfterViews
    public void after_view() {
        Page_num = 1;
        isFirstPage = true;
        progressDialog = ProgressDialog.getInstance(this);
        tv_title.setText("الاختبارات");
        userData = new UserData(App.appContext);

        Init();
    }

    private void Init() {

        ClickTab(CURRENT, 0);
    }
    /**
     * Each call creates a new adapter on a new empty list, so the previous tab's rows are dropped.
     * It then registers this activity for refresh and load-more callbacks and requests Page_num,
     * which ClickTab has just set to 1.
     */
    private void InitRecyclerView() {
        superRecyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        superRecyclerView.getRecyclerView().setLayoutManager(manager);
        tExamList = new ArrayList<>();
        madapter = new DataAdapter(R.layout.row_teacher_exam_assignment, tExamList,superRecyclerView.getRecyclerView());
        superRecyclerView.setAdapter(madapter);
        superRecyclerView.setRefreshListener(this);
        superRecyclerView.showProgress();
        superRecyclerView.setupMoreListener(this, 1);
        superRecyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light);
        loadData(Page_num);
    }
    @Click(R.id.ll_current)
    public void ll_current() {
        // The in-flight request is cancelled before switching, so a late page from the old tab is
        // not merged into the new one. The cancelled call reaches onFailure, which stays silent
        // for cancellations.
        if(callExamResponse!=null)callExamResponse.cancel();
        ClickTab(CURRENT, 0);
    }

    @Click(R.id.ll_scheduled)
    public void ll_scheduled() {
        if(callExamResponse!=null)callExamResponse.cancel();

        ClickTab(SCHEDULED, 1);

    }

    @Click(R.id.ll_finished)
    public void ll_finished() {
        if(callExamResponse!=null)callExamResponse.cancel();

        ClickTab(FINISHED, -1);
    }

    @Click(R.id.iv_filter)
    public void iv_filter() {
        if(tCoursesList ==null||tCoursesList.size()==0){
            App.showMessage("لا يتوفر مقررات");
            return;
        }
        // The pop_filter layout's root must be a PopFilterView, or this cast throws. The
        // transparent window background lets the view's own background show instead of the dialog
        // frame.
        final PopFilterView view = (PopFilterView) mLayoutInflater.inflate(R.layout.pop_filter, null);
        builder = new AlertDialog.Builder(this);
        builder.setView(view);
        alertDialog = builder.create();
        view.bind(alertDialog, tCoursesList,this);
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        alertDialog.show();
    }

    @Click(R.id.iv_back)
    public void iv_back() {
        onBackPressed();
    }

    /**
     * All three tabs are greyed first, then only the one whose label matches s is coloured. For
     * the three known labels exactly one tab ends up active. Paging is then reset and the list
     * rebuilt.
     */
    private void ClickTab(String s, int i_Select_tab) {
        Select_tab = s;
        this.i_Select_tab = i_Select_tab;
        tv_current.setTextColor(getResources().getColor(R.color.tab_text_deactive));
        ll_dash_current.setBackgroundColor(getResources().getColor(R.color.tab_dash_deactive));
        tv_scheduled.setTextColor(getResources().getColor(R.color.tab_text_deactive));
        ll_dash_scheduled.setBackgroundColor(getResources().getColor(R.color.tab_dash_deactive));
        tv_finished.setTextColor(getResources().getColor(R.color.tab_text_deactive));
        ll_dash_finished.setBackgroundColor(getResources().getColor(R.color.tab_dash_deactive));
        if (s.equalsIgnoreCase(CURRENT)) {
            tv_current.setTextColor(getResources().getColor(R.color.tab_text_active));
            ll_dash_current.setBackgroundColor(getResources().getColor(R.color.tab_dash_active));
        }
        if (s.equalsIgnoreCase(SCHEDULED)) {
            tv_scheduled.setTextColor(getResources().getColor(R.color.tab_text_active));
            ll_dash_scheduled.setBackgroundColor(getResources().getColor(R.color.tab_dash_active));
        }
        if (s.equalsIgnoreCase(FINISHED)) {
            tv_finished.setTextColor(getResources().getColor(R.color.tab_text_active));
            ll_dash_finished.setBackgroundColor(getResources().getColor(R.color.tab_dash_active));
        }

        Page_num = 1;
        isFirstPage = true;
        InitRecyclerView();
    }


    /**
     * Holds the latest request so that tab clicks and refresh can cancel it. Each loadData call
     * overwrites it.
     */
    private Call<ExamResponse> callExamResponse;


    /**
     * Builds the query as a string map; numeric values are turned into text by concatenating them
     * with an empty string.
     */
    private void loadData(int pageNumber) {

        ExamAssignmentInterface eai = RetrofitHelper.getRetrofit().create(ExamAssignmentInterface.class);
        Map<String, String> map = new HashMap<>();
        map.put("PageNumber", pageNumber + "");
        map.put("SchoolId", userData.getSchoolId());
        map.put("SearchInput", s_text);
        map.put("searchByStatus", Select_tab);
        map.put("ExamId", ExamId + "");



       // Principals and teachers are served by different endpoints. Only these two roles assign a
       // new call here.
       if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue())
            callExamResponse = eai.GetExamsPrincipal( map);
        else if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue())
            callExamResponse = eai.GetExamsTeacherList( map);



        if(callExamResponse!=null)
            callExamResponse.enqueue(new CallbackRetrofit2<ExamResponse>() {
                @Override
                public void onResponse(Call<ExamResponse> call, Response<ExamResponse> response) {
                    super.onResponse(call, response);
                    // The refresh spinner stops on every response, including the early-return
                    // error paths below.
                    superRecyclerView.setRefreshing(false);
                    // A missing body, missing status, false status or missing payload each stop
                    // the progress indicator and show the empty view. Only a false status also
                    // shows the server's message.
                    if (response.body() == null || response.body().getStatusResponse() == null) {
                        superRecyclerView.hideProgress();
                        superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                        return;
                    } else {
                        if (!response.body().getStatusResponse().getStatus()) {
                            App.showMessage(response.body().getStatusResponse().getMessage());
                            superRecyclerView.hideProgress();
                            superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                            return;
                        }
                        if (response.body().getExamAssignmentResponse() == null) {
                            superRecyclerView.hideProgress();
                            superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                            return;
                        }
                    }
                    tExamList = response.body().getExamAssignmentResponse().gettExamList();
                    boolean pageEmpty = tExamList == null || tExamList.isEmpty();
                    // The first page replaces the adapter's items, and the adapter is attached
                    // again.
                    if (isFirstPage) {
                        madapter.setItems(tExamList);
                        superRecyclerView.setAdapter(madapter);
                    } else if (tExamList != null) {
                        // Rows already in the adapter are removed from a later page before it is
                        // appended, so overlapping pages add no duplicates. contains and remove
                        // rely on TExam equality. Example: the adapter holds A and B, and the page
                        // returns B and C, so only C is appended.
                        for (int i = 0; i < madapter.getItemCount(); i++) {
                            if (!tExamList.isEmpty()) if (tExamList.contains(madapter.getItem(i))) {
                                tExamList.remove(madapter.getItem(i));
                            }
                        }
                        madapter.addItems(tExamList);
                    }
                    // pageEmpty was captured before de-duplication. A page that arrived empty
                    // unregisters the load-more listener, which ends paging. A page that only
                    // became empty after de-duplication just hides progress and leaves paging
                    // enabled.
                    if (tExamList == null || tExamList.isEmpty()) {
                        superRecyclerView.hideProgress();
                        if (pageEmpty) superRecyclerView.setupMoreListener(null, 1);
                    }
                    // The empty view is shown when the adapter holds no rows after the merge.
                    if (madapter.getItem().isEmpty()) {
                        superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<ExamResponse> call, Throwable e) {
                    super.onFailure(call, e);
                    Log.d("TAG", "onFailure : " + e.getMessage());
                    // Cancellations from tab switches and refreshes land here. They are skipped,
                    // so no error toast or empty view covers the loading state of the request that
                    // replaced them.
                    if (!call.isCanceled()) {
                        App.showMessage("حدث خطأ");
                        superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                        superRecyclerView.hideProgress();
                        superRecyclerView.setRefreshing(false);
                    }
                }
            });


    }

    @Override
    public void onRefresh() {
        if(callExamResponse!=null)callExamResponse.cancel();
        isFirstPage = true;
        Page_num = 1;
        superRecyclerView.setupMoreListener(this, 1);
        superRecyclerView.showProgress();
        loadData(Page_num);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (CURRENT.equalsIgnoreCase(Select_tab))
            onRefresh();
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastPage) {
        ++Page_num;
        isFirstPage = false;
        loadData(Page_num);
    }

    @Override
    public void failed(Throwable t) {
        Utils.HideProgressDialog(progressDialog, this);
        Common.showOkDialog(this, "خطأ", "حدث خطأ اثناء فتح الامتحان", SweetAlertDialog.WARNING_TYPE);
    }

    @Override
    public void getExamQuestionsSuccess(List<QuestionsAnswerModel.LmsQuestion> questionList, ParentExamAssign parentExamAssign) {
        Utils.HideProgressDialog(progressDialog, this);
        if (questionList != null && !questionList.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putInt("questionsType", Constants.QuestionsType.EXAM.getValue());
            bundle.putSerializable("examQuestions", (ArrayList<QuestionsAnswerModel.LmsQuestion>) questionList);
            bundle.putString("Title", parentExamAssign.getName());
            bundle.putSerializable("EXAM", parentExamAssign);
            ll_main.setVisibility(View.GONE);
            QuestionsAnswerFragment questionsAnswerFragment = new QuestionsAnswerFragment();
            questionsAnswerFragment.setArguments(bundle);

            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, questionsAnswerFragment, "questionsAnswerFragment").addToBackStack(null).commit();
        } else
            Common.showOkDialog(this, "خطأ", "لا يوجد أسئلة لهذا الإمتحان", SweetAlertDialog.WARNING_TYPE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ll_main.setVisibility(View.VISIBLE);
        if (getSupportFragmentManager().getBackStackEntryCount() == 1)
            finish();
        else
            getSupportFragmentManager().popBackStack();
    }
}
