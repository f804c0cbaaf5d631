/*
 * Shows the signed-in user's courses in a paged list with pull-to-refresh, and can lay fragments
 * over that list. After the views are bound, a principal gets a stage picker added at the top of
 * the layout, and then the list is set up and the first request is sent. The request depends on
 * the role: a teacher asks by school, a principal asks by chosen stage id, page and school, and
 * any other role makes an unfiltered call. Refresh, load-more and stage changes all set the shared
 * Page_num and isFirstPage fields before calling getSubjects, whose callback either replaces the
 * rows or appends only the courses not yet shown.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.TeacherSubjects.viewControllers;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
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
import com.norvaro.madrasatiApp.student.notification.sendNewMsg.controller.onStagesChange;
import com.norvaro.madrasatiApp.student.recyclerview.DataAdapter;
import com.norvaro.madrasatiApp.student.utils.FrescomagePauseOnScrollListener;
import com.norvaro.madrasatiApp.teacher.exam_assignment.controller.ExamAssignmentInterface;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.MySubjectsResponse;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TCourses;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Response;

@EActivity(R.layout.activity_teacher_subject)
public class TeacherSubjectActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener, onStagesChange, app.api.message.StagesCallback {


    @ViewById(R.id.recycler)
    public SuperRecyclerView superRecyclerView;

    /**
     * Holds only the courses from the latest response (after duplicates are removed), not every
     * row on screen; the adapter keeps the full list.
     */
    List<TCourses>  tCoursesList;
    @SystemService
    LayoutInflater mLayoutInflater;
    StageSpinnerContainer initLevels;

    @ViewById(R.id.tv_title)
    public TextView tv_title;

    @ViewById(R.id.ll_main)
    public LinearLayout ll_main;

    @ViewById(R.id.content_frame)
    public FrameLayout content_frame;

    UserData userData;
    DataAdapter madapter ;

    /**
     * Page number for the next principal request; it starts at 1, goes up on load-more and goes
     * back down when a later page fails.
     */
    int Page_num = 1;
    /**
     * Id of the chosen stage, sent as TreeId; -1 means no stage is chosen and is sent as the text
     * "-1".
     */
    int subjectId = -1;
    /**
     * While true, the next successful response replaces the adapter's rows instead of being
     * appended to them.
     */
    private boolean isFirstPage=true;

    @AfterViews
    public void after_view() {
        Page_num = 1;
        isFirstPage = true;
        userData = new UserData(App.appContext);

        tv_title.setText("المقررات");
        Fresco.initialize(this);

        // Only principals get the stage picker; the other roles see just the list.
        if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()){
            InitPrincipal();
        }

        InitRecyclerView();
    }
    private void InitPrincipal() {
        // The picker is inflated without a parent, so it takes its layout params from ll_main when
        // it is added at index 0, above the list.
        initLevels = (StageSpinnerContainer) mLayoutInflater.inflate(R.layout.view_init_level, null);
        initLevels.setFirstSelectable(false);
        initLevels.setListener(this);
        ll_main.addView(initLevels, 0);
    }

    private void InitRecyclerView() {

        superRecyclerView.getRecyclerView().setHasFixedSize(true);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        superRecyclerView.getRecyclerView().setLayoutManager(manager);
        tCoursesList = new ArrayList<>();
       madapter = new DataAdapter(R.layout.row_teacher_subject_list, tCoursesList ,superRecyclerView.getRecyclerView());


        superRecyclerView.setAdapter(madapter);
        superRecyclerView.setRefreshListener(this);
        superRecyclerView.showProgress();
        // Load-more stays off until a non-empty first page arrives and the callback attaches this
        // activity as the listener.
        superRecyclerView.setupMoreListener(null, 1);
        superRecyclerView.setRefreshingColorResources(android.R.color.holo_orange_light,
                android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_red_light);

        superRecyclerView.getRecyclerView().addOnScrollListener(new FrescomagePauseOnScrollListener(true, true));
        superRecyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
        superRecyclerView.getRecyclerView().setHorizontalScrollBarEnabled(false);
        getSubjects();

    }


    private void getSubjects() {
        Call<MySubjectsResponse> call = null;
        ExamAssignmentInterface eai = RetrofitHelper.getRetrofit().create(ExamAssignmentInterface.class);

        // The two role checks are separate ifs, so a role that is neither teacher nor principal
        // leaves call null and falls back to MySubjects below. The teacher request carries no page
        // number.
        if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue())
            call  = eai.TeacherSubjects(userData.getSchoolId());

        if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("TreeId", "" + subjectId);
            map.put("PageNumber", "" + Page_num);
            map.put("SchoolId", userData.getSchoolId());
            call  = eai.PrincipalMySubjects(map);
        }

        if (call== null)
        call = eai.MySubjects();
        call.enqueue(new CallbackRetrofit2<MySubjectsResponse>() {
            @Override
            public void onResponse(Call<MySubjectsResponse> call, Response<MySubjectsResponse> response) {
                super.onResponse(call, response);
                // Reset so that a response which neither role branch handles leaves the list
                // empty, which switches load-more off further down.
                tCoursesList = new ArrayList<>();

                if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {
                    // A missing body or wrapper shows the empty view and returns early, so the
                    // more-progress indicator is not hidden on this path.
                    if (response.body() == null || response.body().getTteacherCourses() == null) {
                        superRecyclerView.hideProgress();
                        superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                        return;
                    }

                    // For teachers, an empty course list leaves the existing rows in place; only
                    // the principal branch clears them on a first page.
                    if (response.body().getTteacherCourses().gettCoursesList() != null && response.body().getTteacherCourses().gettCoursesList().size() != 0) {

                        tCoursesList = response.body().getTteacherCourses().gettCoursesList();

                        if (tCoursesList != null && !tCoursesList.isEmpty()){
                            // Every course in the batch gets the same guide taken from the
                            // response body.
                            for (TCourses itm: tCoursesList
                                 ) {
                                itm.settTeacherGuides(response.body().gettTeacherGuide());
                            }
                        }


                        // On a first page the rows are replaced and the adapter is set again.
                        // Load-more is then attached with a threshold of 1.
                        if (isFirstPage) {
                            madapter.setItems(tCoursesList);
                            superRecyclerView.setAdapter(madapter);
                            madapter.notifyDataSetChanged();
                            superRecyclerView.setupMoreListener(TeacherSubjectActivity.this, 1);
                        } else {
                            // skip courses that are already listed
                            for (int i = 0; i < madapter.getItemCount(); i++) {
                                if (!tCoursesList.isEmpty() && tCoursesList.contains(madapter.getItem(i))) {
                                    tCoursesList.remove(madapter.getItem(i));
                                }
                            }
                            madapter.addItems(tCoursesList);
                            madapter.notifyDataSetChanged();
                        }
                    }


                }


                if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()) {
                    if (response.body() == null || response.body().getMySubjectsResponse() == null) {
                        superRecyclerView.hideProgress();
                        superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                        return;
                    }

                    if (response.body().getMySubjectsResponse().gettCoursesList() != null && response.body().getMySubjectsResponse().gettCoursesList().size() != 0) {

                        tCoursesList = response.body().getMySubjectsResponse().gettCoursesList();

                        if (tCoursesList != null && !tCoursesList.isEmpty()){
                            for (TCourses itm: tCoursesList
                            ) {
                                itm.settTeacherGuides(response.body().gettTeacherGuide());
                            }
                        }


                        if (isFirstPage) {
                            madapter.setItems(tCoursesList);
                            superRecyclerView.setAdapter(madapter);
                            madapter.notifyDataSetChanged();
                            superRecyclerView.setupMoreListener(TeacherSubjectActivity.this, 1);
                        } else {
                            // skip courses that are already listed
                            for (int i = 0; i < madapter.getItemCount(); i++) {
                                if (!tCoursesList.isEmpty() && tCoursesList.contains(madapter.getItem(i))) {
                                    tCoursesList.remove(madapter.getItem(i));
                                }
                            }
                            madapter.addItems(tCoursesList);
                            madapter.notifyDataSetChanged();
                        }
                    } else if (isFirstPage) {
                        madapter.setItems(new ArrayList<>());
                        madapter.notifyDataSetChanged();
                    }


                }



                superRecyclerView.hideProgress();
                superRecyclerView.hideMoreProgress();

                // An empty batch, including one that is empty only because every course was
                // already shown, turns load-more off. After that only a refresh turns it back on.
                if (tCoursesList == null || tCoursesList.isEmpty())
                    superRecyclerView.setupMoreListener(null, 1);
                // The empty view is shown only when the adapter holds no rows at all, not just
                // when this batch was empty.
                if (madapter.getItem().isEmpty())
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);



            }

            @Override
            public void onFailure(Call<MySubjectsResponse> call, Throwable e) {
                super.onFailure(call, e);
                Log.d("TAG", "onFailure : " + e.getMessage());
                App.showMessage("حدث خطأ");
                superRecyclerView.hideProgress();
                superRecyclerView.hideMoreProgress();
                // Moves the page back so the next load-more asks for the same page again. Example:
                // if page 3 fails, Page_num goes back to 2, and the next onMoreAsked requests 3
                // again.
                if (!isFirstPage)
                    Page_num = Page_num - 1;
                if (madapter.getItem().isEmpty())
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);

            }
        });

    }



    @Click(R.id.iv_back)
    public void iv_back() {
        onBackPressed();
    }

    @Override
    public void onRefresh() {
        isFirstPage = true;
        Page_num = 1;
        superRecyclerView.showProgress();
        getSubjects();
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        Page_num = Page_num+1;
        isFirstPage = false;
        getSubjects();
    }

    /**
     * Hides the list and shows the fragment container. The transaction is added to the back stack,
     * which onBackPressed counts to decide what to restore.
     */
    public void addFragement(Fragment fragment,String tag) {
        content_frame.setVisibility(View.VISIBLE);
        superRecyclerView.setVisibility(View.GONE);

        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment,tag).addToBackStack(null).commit();
    }

    @Override
    public void onBackPressed() {
        // With more than one back-stack entry only the top fragment is popped. Otherwise the
        // superclass handles back, and then the title and the list are restored.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
            tv_title.setText("المقررات");
            content_frame.setVisibility(View.GONE);
            superRecyclerView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onSubjectIdChange(List<Stages> stages) {
        if (stages == null || stages.size() == 0){
            subjectId =  -1;
        }else{
            subjectId = stages.get(0).getId();
        }

        onRefresh();
    }

    /** The picker reports the chosen stages here; they filter the subjects as onSubjectIdChange does. */
    @Override
    public void onStagesLoaded(List<Stages> stages) {
        onSubjectIdChange(stages);
    }
}
