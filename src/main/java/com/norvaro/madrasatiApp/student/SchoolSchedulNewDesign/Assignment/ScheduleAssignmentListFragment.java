/*
 * Shows a student's assignments for one lecture class in a pull-to-refresh list, filled by a
 * Retrofit request that sends the lecture class id and student id. Each time the view is created,
 * `after_view` clears a flag. The next `onResume` then sets up the list on that view. The adapter
 * lives on the fragment, not on the view, so a recreated view reuses its items without a new
 * request. The list's scroll offset is tracked and replayed after recreation. The fragment also
 * receives the outcome of opening an assignment. It either shows an error dialog, adds a questions
 * fragment to the hosting home activity, or starts the assignment activity.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.Assignment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.controllers.ScheduleExamAssignmentInterface;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.models.Assignment;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.models.AssignmentResponse;
import com.norvaro.madrasatiApp.student.exam_assignment.assignment.AssignmentActivity_;
import com.norvaro.madrasatiApp.student.exam_assignment.model.GetAssignmentQuestionsRes;
import com.norvaro.madrasatiApp.student.homeStudent.HomeActivity;
import com.norvaro.madrasatiApp.student.recyclerview.DataAdapter;
import com.norvaro.madrasatiApp.student.selfassement.fragments.QuestionsAnswerFragment;
import com.norvaro.madrasatiApp.student.selfassement.listeners.GetAssignmentByIdListener;
import com.norvaro.madrasatiApp.teacher.homeTeacher.HomeTeacherActivity;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Serves as the list's refresh and load-more listener, and is handed to the adapter through
 * `setFragment` so it receives the outcome of opening an assignment.
 */
@EFragment(R.layout.fragment_schedule_teacher_exam)
public class ScheduleAssignmentListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener, GetAssignmentByIdListener {

    @ViewById(R.id.recycler)
    public SuperRecyclerView superRecyclerView;

    /**
     * Outlives the view because only view fields are cleared on view destruction; a non-null
     * adapter means items are already loaded.
     */
    DataAdapter madapter;
    UserData userData;

    /**
     * Keeps -1 when the argument is absent; it is sent as text, so the request then carries "-1".
     */
    @FragmentArg
    public int lectureClassId =-1;

    @FragmentArg
    public boolean slotStart=false;

    @FragmentArg
    public long studentId =-1;

    private Call<AssignmentResponse> callExamAssignmentResponse;
    /**
     * Chooses how the next response is applied: true replaces the adapter's items, false appends
     * to them.
     */
    private boolean isFirstPage = true;
    List<Assignment> tAssignmentList = new ArrayList<>();
    /**
     * Running sum of vertical scroll deltas for the current view; scrolling down 300 then up 100
     * leaves 200, the offset restored after recreation.
     */
    private int overallScrollY =0;
    int lastOverallScrollY = 0;
    /**
     * False after each view binding and true once `onResume` has set up that view, so later
     * resumes of the same view skip setup.
     */
    boolean isLoadForFiresTime;
    @AfterViews
    public void after_view() {
        if(madapter == null) isFirstPage = true;
        userData=new UserData(App.appContext);
        isLoadForFiresTime = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean viewRecreated = false;
        // The first resume after a view binding sets up the list exactly once for that view.
        if(superRecyclerView!= null && !isLoadForFiresTime) {
            isLoadForFiresTime = true;
            viewRecreated = true;
            InitRecyclerView();
        }

        // Only a freshly created view starts at the top and needs its position restored.
        if(superRecyclerView!= null && viewRecreated) {
            // The offset is moved aside and zeroed because the replayed scroll fires `onScrolled`
            // again, which rebuilds `overallScrollY` instead of doubling it.
            if(overallScrollY != 0) {
                lastOverallScrollY = overallScrollY;
                overallScrollY = 0;
                // Posting to the main-thread handler defers the scroll until after the current
                // pass, so the freshly set adapter can lay out its rows first.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The view may be gone before the posted task runs, because view
                        // destruction nulls this field.
                        if(superRecyclerView == null) return;
                        // Scrolls by the absolute value: a stored -200 becomes 200, so the restore
                        // always moves down.
                        superRecyclerView.getRecyclerView().scrollBy(0, lastOverallScrollY<=0?lastOverallScrollY  * -1:lastOverallScrollY);
                    }
                }, 1);
            }
        }

    }

    /**
     * Attaches a layout manager, adapter, listeners and scroll tracking to a newly bound view; it
     * requests data only when no adapter existed yet.
     */
    private void InitRecyclerView() {
        boolean isEmptyList = false;
        if (madapter == null) {
            isEmptyList = true;
        }
        superRecyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        superRecyclerView.getRecyclerView().setLayoutManager(layoutManager);
        // A new adapter is built around this empty list, while an existing adapter keeps its own
        // items.
        tAssignmentList = new ArrayList<>();
        if(isEmptyList)
            madapter = new DataAdapter(R.layout.row_schedule_teacher_exam_assignment_new, tAssignmentList, superRecyclerView.getRecyclerView());
        madapter.setFragment(this);
        superRecyclerView.setAdapter(madapter);
        superRecyclerView.setRefreshListener(this);

        // Load-more is armed with a threshold of 1 here, but each response removes it again.
        superRecyclerView.setupMoreListener(this, 1);
        superRecyclerView.setRefreshingColorResources(android.R.color.holo_orange_light,
                android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_red_light);

        superRecyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                overallScrollY += dy;
            }
        });

        // An existing adapter already holds items, so only a first-ever setup shows progress and
        // fetches.
        if (isEmptyList) {
            superRecyclerView.showProgress();
            loadData();
        }
    }

    private void loadData() {
        callExamAssignmentResponse = RetrofitHelper.getRetrofit().create(ScheduleExamAssignmentInterface.class).GetAssignments(lectureClassId + "", studentId + "");
        callExamAssignmentResponse.enqueue(new CallbackRetrofit2<AssignmentResponse>() {
            @Override
            public void onResponse(Call<AssignmentResponse> call, Response<AssignmentResponse> response) {
                super.onResponse(call, response);
                // A response that arrives after view destruction is dropped.
                if(superRecyclerView == null )  return;
                superRecyclerView.setRefreshing(false);
                superRecyclerView.setupMoreListener(null, 1);
                superRecyclerView.hideProgress();
                // With a null body, `tAssignmentList` keeps whatever it last held; a null list
                // inside the body becomes an empty one.
                if (response.body() != null) {
                    tAssignmentList = response.body().getAssignmentList();
                }
                if (tAssignmentList == null) {
                    tAssignmentList = new ArrayList<>();
                }
                if (isFirstPage) {
                    // An empty first page clears the adapter, shows the empty view and stops.
                    if (tAssignmentList.isEmpty()) {
                        madapter.setItems(tAssignmentList);
                        superRecyclerView.hideProgress();
                        superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                        return;
                    } else {
                        madapter.setItems(tAssignmentList);
                        superRecyclerView.setAdapter(madapter);
                    }
                } else {
                    // A non-first page is appended to the items already shown.
                    madapter.addItems(tAssignmentList);
                }
                // An empty appended page hides progress and turns load-more off.
                if (tAssignmentList == null || tAssignmentList.isEmpty()) {
                    superRecyclerView.hideProgress();
                    superRecyclerView.setupMoreListener(null, 1);

                }
                // The empty view appears only when the adapter holds no items at all after the
                // merge.
                if (madapter.getItem().isEmpty()) {
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(Call<AssignmentResponse> call, Throwable t) {
                super.onFailure(call, t);
                if(superRecyclerView == null )  return;
                Log.d("TAG", "onFailure : " + t.getMessage());
                // Cancelled calls leave the list untouched, and no error message is shown for
                // them.
                if (call.isCanceled()) {//Canceled requests are ignored

                } else {//any other network errors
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
        isFirstPage = true;

        superRecyclerView.showProgress();
        loadData();
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        isFirstPage = false;
    }




    @Override
    public void failed(Throwable t) {
        Common.showOkDialog(getActivity(), "خطأ", "حدث خطأ اثناء فتح الواجب", SweetAlertDialog.WARNING_TYPE);
        App.getCurrentActivity().dismissProgress();
    }

    @Override
    public void geAssignmentQuestionsSuccess(GetAssignmentQuestionsRes getAssignmentQuestionsRes, com.norvaro.madrasatiApp.student.exam_assignment.model.Assignment assignment) {
        App.getCurrentActivity().dismissProgress();
        if (getAssignmentQuestionsRes == null) {
            Common.showOkDialog(getActivity(), "خطأ", "خطأ من الخادم", SweetAlertDialog.ERROR_TYPE);
        } else {
            // A null status is treated as success and falls through to the type check.
            if (getAssignmentQuestionsRes.getStatus() != null && !getAssignmentQuestionsRes.getStatus().isSuccess()) {
                Common.showOkDialog(getActivity(), "خطأ", getAssignmentQuestionsRes.getStatus().getMessage(), SweetAlertDialog.ERROR_TYPE);
                return;
            }

            if (getAssignmentQuestionsRes.getAssignmentType() == Constants.AssignmentType.QUESTIONS.getValue()) {
                if (getAssignmentQuestionsRes.getQuestions() != null && !getAssignmentQuestionsRes.getQuestions().isEmpty()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("questionsType", Constants.QuestionsType.HOME_WORK.getValue());
                    bundle.putSerializable("examQuestions", (ArrayList) getAssignmentQuestionsRes.getQuestions());
                    bundle.putString("Title", assignment.getName());
                    bundle.putSerializable("EXAM", assignment);
                    QuestionsAnswerFragment fragment = new QuestionsAnswerFragment();
                    fragment.setArguments(bundle);
                    // The questions fragment is added by whichever home activity hosts this
                    // fragment; with any other host nothing opens.
                    if (getActivity() instanceof HomeActivity) {
                        HomeActivity homeActivity = (HomeActivity) getActivity();
                        homeActivity.addFragement(fragment, "questionsAnswerFragment");
                    }
                    if (getActivity() instanceof HomeTeacherActivity) {
                        HomeTeacherActivity homeActivity = (HomeTeacherActivity) getActivity();
                        homeActivity.addFragement(fragment, "questionsAnswerFragment");
                    }

                } else {
                    Common.showOkDialog(getActivity(), "خطأ", "لا يوجد أسئلة لهذا الإمتحان", SweetAlertDialog.WARNING_TYPE);
                }
            } else {
                AssignmentActivity_.intentBuilder(this).assignment(getAssignmentQuestionsRes).published(assignment.getPublished()).start();
            }
        }
    }
}
