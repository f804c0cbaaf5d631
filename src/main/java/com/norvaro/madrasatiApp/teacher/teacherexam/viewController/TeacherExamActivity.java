/*
 * Shows a paged, pull-to-refresh list of exams, fetched from SchoolApi with a JSON body that
 * carries the school, the subject, a fixed status and the page number. after_view sets the screen
 * up by role. A principal gets a stage picker whose onStagesLoaded callback sets subjectId and
 * refreshes the list. A teacher shown the filter has the course list fetched for the filter
 * dialog, and sees a tour overlay until it is dismissed. onRefresh restarts at page 1 and replaces
 * the list, while onMoreAsked asks for the next page and appends it. Page_num, isFirstPage,
 * subjectId, tList and madapter are shared between these calls and the reply handlers.
 */
package com.norvaro.madrasatiApp.teacher.teacherexam.viewController;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.common.api.CallbackRetrofit2;
import com.norvaro.madrasatiApp.common.api.RetrofitHelper;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.principle.initLevels.model.Stages;
import com.norvaro.madrasatiApp.principle.initLevels.viewControllers.StageSpinnerContainer;
import app.api.message.StagesCallback;
import com.norvaro.madrasatiApp.student.recyclerview.DataAdapter;
import com.norvaro.madrasatiApp.student.utils.FrescomagePauseOnScrollListener;
import com.norvaro.madrasatiApp.teacher.exam_assignment.controller.ExamAssignmentInterface;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.MySubjectsResponse;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TCourses;
import com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers.PopFilterView;
import api.teacher.school.SchoolApi;
import com.norvaro.madrasatiApp.teacher.teacherexam.model.TeacherExam;
import com.norvaro.madrasatiApp.teacher.teacherexam.model.TeacherExamBaseResponse;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * AndroidAnnotations injects the views, extras and inflater before after_view runs, so the fields
 * marked with those annotations are null in any code that runs earlier.
 */
@EActivity(R.layout.activity_teacher_exam_list)
public class TeacherExamActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener , OnMoreListener, StagesCallback {

    UserData userData;

    DataAdapter madapter;
    StageSpinnerContainer initLevels;

    /**
     * Holds only the latest page received, not the whole list: each reply swaps in its own list,
     * and the full list shown on screen lives in madapter.
     */
    List<TeacherExam> tList;

    @ViewById(R.id.recycler)
    public SuperRecyclerView superRecyclerView;

    /**
     * A value of -1 means no subject is chosen; it is sent as subjectId in every request, and for
     * a principal it becomes the id of the first loaded stage.
     */
    @Extra
    public int subjectId = -1;
    /**
     * Forced to false for a principal whatever the caller passed, so the course filter never shows
     * for that role.
     */
    @Extra
    public boolean ShowFilter = true;

    @ViewById(R.id.iv_filter)
    public ImageView iv_filter;

    @ViewById(R.id.tv_filter)
    public TextView tv_filter;

    @ViewById(R.id.tv_title)
    public TextView tv_title;

    @ViewById(R.id.ll_main)
    public LinearLayout ll_main;

    @ViewById(R.id.rv_tour_guide)
    RelativeLayout rv_tour_guide;
    @ViewById(R.id.tv_dont_show_again)
    CheckBox tv_dont_show_again;
    @ViewById(R.id.tv_tour)
    TextView tv_tour;


    /**
     * One-based page sent as PageNumber. onRefresh resets it, onMoreAsked raises it, and a failed
     * later page lowers it back.
     */
    int Page_num=1;
    /**
     * Read once per request and captured by the callback; true means the reply replaces the
     * adapter's items rather than appending to them.
     */
    private boolean isFirstPage = true;
    AlertDialog.Builder builder;
    AlertDialog alertDialog;
    /**
     * Starts empty, so the filter button only shows a message until getSubjects succeeds; after
     * that, index 0 is a placeholder course with id -1.
     */
    List<TCourses> tCoursesList =  new ArrayList<>();
    @SystemService
    LayoutInflater mLayoutInflater;

    /**
     * Only the first stage's id is used, as subjectId.
     */
    List<Stages> selectStagesList = new ArrayList<>();
    @AfterViews
    public void after_view(){
        Page_num=1;
        isFirstPage = true;
        userData = new UserData(App.appContext);
        tv_title.setText("الاختبارات");
        tv_tour.setText("اسحب لتعطيل اختبار");

        // For a principal, InitPrincipal also calls InitRecyclerView, so the recycler and adapter
        // are built twice: once here and once at the end of this method.
        if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()) {
            ShowFilter = false;
            InitPrincipal();
        }

        if (!ShowFilter) {
            iv_filter.setVisibility(View.GONE);
            tv_filter.setVisibility(View.GONE);
        } else{
            iv_filter.setVisibility(View.VISIBLE);
            tv_filter.setVisibility(View.VISIBLE);
            getSubjects();
        }

        // The tour overlay's visibility is set only for a teacher; other roles keep whatever the
        // layout declares.
        if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue())
        {
            if (userData.IsShowTourGuideExam()) {
                rv_tour_guide.setVisibility(View.GONE);
            } else {
                rv_tour_guide.setVisibility(View.VISIBLE);
            }
        }

        // Fresco is initialized before InitRecyclerView adds a scroll listener that pauses Fresco
        // loading while the list scrolls.
        Fresco.initialize(this);
        InitRecyclerView();
    }

    @Click(R.id.iv_filter)
    public void iv_filter()
    {
        // The dialog opens only once getSubjects has filled the course list; until then a message
        // is shown instead.
        if (tCoursesList != null && tCoursesList.size() != 0) {
            PopFilterView popFilter = (PopFilterView) mLayoutInflater.inflate(R.layout.pop_filter, null);
            builder = new AlertDialog.Builder(this);
            builder.setView(popFilter);
            alertDialog = builder.create();
            popFilter.bind(alertDialog, tCoursesList, this);
            alertDialog.setCancelable(true);
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.show();
        } else {
            App.showMessage("لا يتوفر مقررات");
        }
    }

    private void getSubjects() {
        RetrofitHelper.getRetrofit().create(ExamAssignmentInterface.class).TeacherSubjects(userData.getSchoolId()).enqueue(new CallbackRetrofit2<MySubjectsResponse>() {
            @Override
            public void onResponse(Call<MySubjectsResponse> call, Response<MySubjectsResponse> response) {
                super.onResponse(call, response);
                // An error message shows only when the body or its teacher courses are missing; an
                // empty course list leaves tCoursesList as it was, without any message.
                if (response.body() != null && response.body().getTteacherCourses() != null) {
                    if (response.body().getTteacherCourses().gettCoursesList() != null && response.body().getTteacherCourses().gettCoursesList().size() != 0) {
                        tCoursesList = response.body().getTteacherCourses().gettCoursesList();
                        // The placeholder is inserted into the list taken from the response, which
                        // shifts every real course up by one index.
                        tCoursesList.add(0, new TCourses("اختر اسم المقرر", -1));
                    }
                } else {
                    App.showMessage("حدث خطأ");
                }
            }

            @Override
            public void onFailure(Call<MySubjectsResponse> call, Throwable e) {
                super.onFailure(call, e);
                Log.d("TAG", "onFailure : " + e.getMessage());
                App.showMessage("حدث خطأ");
            }
        });
    }

    private void InitPrincipal() {
        superRecyclerView.hideProgress();
        // The stage picker is inserted at index 0 of ll_main, above the list, and this activity is
        // its listener for onStagesLoaded.
        initLevels = (StageSpinnerContainer) mLayoutInflater.inflate(R.layout.view_init_level, null);
        initLevels.setFirstSelectable(true);
        initLevels.setListener(this);
        ll_main.addView(initLevels, 0);
        InitRecyclerView();
    }

    @Override
    public void onStagesLoaded(List<Stages> mStagesList) {
        if (mStagesList != null)
        Log.d("onSubjectIdChange"," size"+mStagesList.size());
        this.selectStagesList = mStagesList;
        if (selectStagesList != null && selectStagesList.size() > 0) {
            subjectId = selectStagesList.get(0).getId();
        }
        onRefresh();
    }

    private void InitRecyclerView() {

        // Each call creates a new tList and a new adapter and sends a request for the current
        // Page_num.
        superRecyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        superRecyclerView.getRecyclerView().setLayoutManager(llm);


        tList = new ArrayList<>();

        madapter = new DataAdapter(R.layout.row_teacher_exam_list, tList, superRecyclerView.getRecyclerView());
        superRecyclerView.setAdapter(madapter);
        superRecyclerView.setRefreshListener(this);
        superRecyclerView.showProgress();
        // Load-more stays off until the first-page reply installs this activity as the listener,
        // so scrolling to the end cannot ask for page 2 before page 1 has arrived.
        superRecyclerView.setupMoreListener(null, 1);

        superRecyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);
        superRecyclerView.getRecyclerView().addOnScrollListener(new FrescomagePauseOnScrollListener(true, true));
        superRecyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
        superRecyclerView.getRecyclerView().setHorizontalScrollBarEnabled(false);


        getTeacherAssignmentList();
    }


    private void getTeacherAssignmentList() {
        SchoolApi tei = RetrofitHelper.getRetrofit().create(SchoolApi.class);
        JsonObject object = new JsonObject();
        // searchByStatus and status are fixed values, and the page goes out as a string; page 3,
        // for example, is sent as "3".
        object.addProperty("SchoolId", new UserData(this).getSchoolId());
        object.addProperty("searchByStatus", "Current");
        object.addProperty("subjectId",subjectId);
        object.addProperty("status","2");
        object.addProperty("PageNumber", Page_num + "");
        new UserData(this);
        RequestBody body = null;
        try {
            // The JsonObject is turned into a string by Gson, parsed by JSONObject and turned back
            // into a string. If that parse fails, the empty view shows and nothing is sent.
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (new JSONObject(new Gson().toJson(object)).toString()));
        } catch (JSONException e) {
            superRecyclerView.hideProgress();
            superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
            App.showMessage("حدث خطأ ");
            return;
        }
        Call<TeacherExamBaseResponse> examsCall = null;

        // The endpoint depends on the role; both endpoints get the same body.
        if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()) {
            // A principal's list stays empty until a stage is picked, because subjectId keeps its
            // default of -1 until onStagesLoaded sets it. No request is sent before then.
            if (subjectId == -1) {
                superRecyclerView.hideProgress();
                superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                return;
            } else {
                examsCall = tei.getPrincipalExams(body);
            }
        } else {
            examsCall = tei.getTeacherExams(body);
        }

        examsCall.enqueue(new CallbackRetrofit2<TeacherExamBaseResponse>() {
            // the page this reply answers, and whether it replaces the list
            final int page = Page_num;
            final boolean firstPage = isFirstPage;

            @Override
            public void onResponse(Call<TeacherExamBaseResponse> call, Response<TeacherExamBaseResponse> response) {
                super.onResponse(call, response);

                if (response.body() != null && response.body().getResults() != null) {
                    if (response.body().getResults().getList() != null) {
                        // tList now points at this page's list, which is what the adapter receives
                        // below.
                        tList = response.body().getResults().getList();
                    } else tList = new ArrayList<>();

                    if (firstPage) {
                        // The first page replaces all items, re-attaches the adapter and turns
                        // load-more on with a threshold of one item.
                        madapter.setItems(tList);
                        superRecyclerView.setAdapter(madapter);
                        superRecyclerView.setupMoreListener(TeacherExamActivity.this, 1);
                    } else {
                        //to prevent duplicated items
                        for (int i = 0; i < madapter.getItemCount(); i++)
                            if (!tList.isEmpty())
                                if (tList.contains(madapter.getItem(i)))
                                    tList.remove(madapter.getItem(i));

                        // Only items not already shown, as judged by the list's contains, get
                        // appended. If the adapter holds A, B and C and page 2 returns C and D,
                        // only D is added.
                        madapter.addItems(tList);
                    }

                    // An empty page turns load-more off, so no further page is asked for until a
                    // refresh gets a first page and turns it back on.
                    if (tList == null || tList.isEmpty()) {
                        superRecyclerView.hideProgress();
                        superRecyclerView.setupMoreListener(null, 1);
                    }

                    // The empty view appears only when the adapter holds no items at all, not when
                    // a later page is merely empty.
                    if (madapter.getItem().isEmpty()) {
                        superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                    }
                } else {
                    // A later page that got no body is asked for again on the next scroll to the
                    // end; the empty view shows only when nothing is listed.
                    superRecyclerView.hideProgress();
                    superRecyclerView.hideMoreProgress();
                    // The page is rolled back only if no newer request has changed Page_num. If
                    // page 3 fails while Page_num is still 3, it becomes 2 and the next scroll
                    // asks for 3 again; if a refresh has already reset Page_num to 1, it is left
                    // alone.
                    if (page > 1 && Page_num == page) Page_num--;
                    if (madapter.getItem().isEmpty()) {
                        superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<TeacherExamBaseResponse> call, Throwable e) {
                super.onFailure(call, e);
                Log.d("TAG", "onFailure : " + e.getMessage());

                App.showMessage("حدث خطأ");
                superRecyclerView.hideProgress();
                // A failed later page is asked for again on the next scroll to the end.
                superRecyclerView.hideMoreProgress();
                if (page > 1 && Page_num == page) Page_num--;
                if (madapter.getItem().isEmpty()) {
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Click(R.id.iv_back)
    public void iv_back() {
        onBackPressed();
    }


    @Override
    public void onRefresh() {
        // Returns without a request when the list view has not been injected yet.
        if(superRecyclerView==null)return;
        Page_num = 1;
        isFirstPage=true;
        superRecyclerView.showProgress();
        getTeacherAssignmentList();
    }


    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        if(superRecyclerView==null)return;
        // The page is raised before the request is sent; the reply handlers lower it again if that
        // page gets no body or the request fails.
        Page_num = Page_num+1;
        isFirstPage = false;
        getTeacherAssignmentList();
    }


    @Click(R.id.tv_hide)
    protected void  tv_hide(){
        // The checkbox state is saved for after_view to read next time, and the overlay is hidden
        // now whether or not the box is checked.
        userData.setShowTourGuideExam(tv_dont_show_again.isChecked());
        rv_tour_guide.setVisibility(View.GONE);
    }
}
