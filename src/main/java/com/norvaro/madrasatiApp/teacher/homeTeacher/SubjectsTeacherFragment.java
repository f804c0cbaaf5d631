/*
 * Shows the teacher's courses for the school in a pull-to-refresh list, loads them through
 * Retrofit, and restores the list's scroll position when the view is rebuilt. after_view runs once
 * the views are bound and calls InitRecyclerView, which fetches data only when no adapter exists
 * yet. onRefresh and onMoreAsked set isFirstPage before calling getSubjects, and the response
 * handler uses that flag to either replace the adapter's items or append only the new ones. A
 * scroll listener adds up overallScrollY, which onResume copies, clears and replays on a rebuilt
 * view.
 */
package com.norvaro.madrasatiApp.teacher.homeTeacher;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.common.api.CallbackRetrofit2;
import com.norvaro.madrasatiApp.common.api.RetrofitHelper;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.recyclerview.DataAdapter;
import com.norvaro.madrasatiApp.student.utils.FrescomagePauseOnScrollListener;
import com.norvaro.madrasatiApp.teacher.exam_assignment.controller.ExamAssignmentInterface;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.MySubjectsResponse;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TCourses;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Response;

@EFragment(R.layout.fragment_teacher_subject)
public class SubjectsTeacherFragment extends BaseFragment

        implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {
    /**
     * Set to 1 on the first setup and on refresh, and incremented by each load-more request.
     */
    int Page_num = 1;
    /**
     * Kept across view rebuilds, so a null value marks the very first setup, and a rebuilt view
     * reattaches the items it already holds.
     */
    DataAdapter madapter;
    /**
     * Replaced by a new empty list on each setup and by the server's list on each non-empty load;
     * the end of the response handler checks it for emptiness.
     */
    List<TCourses> tCoursesList;
    @ViewById(R.id.recycler)
    public SuperRecyclerView superRecyclerView;
    /**
     * after_view() resets this to false, so the first onResume after each view creation scrolls
     * the rebuilt list back to the stored offset.
     */
    boolean isLoadForFiresTime;
    int lastOverallScrollY = 0;
    /**
     * Running sum of every dy the scroll listener reports, which gives the offset from the top in
     * pixels: scrolling down 300 and then up 100 leaves 200.
     */
    private int overallScrollY = 0;
    UserData userData;
    /**
     * True when the next response should replace the list, false when it should be appended.
     */
    private boolean isFirstPage = true;

    @AfterViews
    public void after_view() {
        isLoadForFiresTime = false;

        // A rebuilt view keeps the paging state that matches the items the adapter still holds.
        if (madapter == null) {
            Page_num = 1;
            isFirstPage = true;
        }

        userData = new UserData(App.appContext);

        InitRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        //scroll to last position if it's scrolled a while ago
        boolean isNewView = false;
        if (superRecyclerView != null && !isLoadForFiresTime) {
            // Set here so later resumes of the same view don't scroll it again.
            isLoadForFiresTime = true;
            isNewView = true;
        }

        // Only a rebuilt view, which starts at the top, is scrolled back. The offset is cleared
        // once it is copied.
        if (superRecyclerView != null && isNewView && overallScrollY != 0) {
            lastOverallScrollY = overallScrollY;
            overallScrollY = 0;
            // The scroll is posted to the main thread's queue, so it runs after this lifecycle
            // callback returns, not during it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A negative stored offset is negated, so the scroll always goes down. For
                    // example, -150 scrolls by 150.
                    superRecyclerView.getRecyclerView().scrollBy(0, lastOverallScrollY <= 0 ? lastOverallScrollY * -1 : lastOverallScrollY);
                }
            }, 1);
        }

    }

    private void InitRecyclerView() {
        // True only before any adapter exists, and it decides both whether an adapter is built and
        // whether data is fetched.
        boolean isFirtsTimeInitAdapter = madapter == null;

        superRecyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        superRecyclerView.getRecyclerView().setLayoutManager(llm);

        tCoursesList = new ArrayList<>();

        // On a later setup the earlier adapter is reused, and the empty list created above is not
        // passed to it.
        if (isFirtsTimeInitAdapter) {
            madapter = new DataAdapter(R.layout.row_teacher_subject_list_new, tCoursesList, superRecyclerView.getRecyclerView());
        }
        superRecyclerView.setAdapter(madapter);

        superRecyclerView.setRefreshListener(this);

        // Load-more has no listener until the first page arrives, so reaching the end of the list
        // can't ask for more before then.
        superRecyclerView.setupMoreListener(null, 1);

        superRecyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);

        superRecyclerView.getRecyclerView().addOnScrollListener(new FrescomagePauseOnScrollListener(true, true));

        // tracks the vertical scroll offset so it can be restored in onResume
        superRecyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // dy is positive when scrolling down and negative when scrolling up.
                overallScrollY += dy;
            }
        });

        // A rebuilt view shows the adapter's existing items without a network call.
        if (isFirtsTimeInitAdapter) {
            superRecyclerView.showProgress();
            getSubjects();
        }
    }

    private void getSubjects() {

        ExamAssignmentInterface mEducationalSysApiServices = RetrofitHelper.getRetrofit().create(ExamAssignmentInterface.class);
        // Retrofit runs the callbacks on the main thread, which lets them update views directly.
        mEducationalSysApiServices.TeacherSubjects(userData.getSchoolId()).enqueue(new CallbackRetrofit2<MySubjectsResponse>() {
            @Override
            public void onResponse(Call<MySubjectsResponse> call, Response<MySubjectsResponse> response) {
                super.onResponse(call, response);
                // The view may have been destroyed while the call was running, because
                // onDestroyView in the subclass sets superRecyclerView to null.
                if (superRecyclerView == null)
                    return;
                // For any other role the list is left as it is, and only the progress indicators
                // are hidden below.
                if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {

                    // A missing body or course block shows the empty view and returns early, so
                    // the load-more and empty checks below are skipped.
                    if (response.body() == null || response.body().getTteacherCourses() == null) {
                        superRecyclerView.hideProgress();
                        superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                        return;
                    }

                    if (response.body().getTteacherCourses().gettCoursesList() != null && response.body().getTteacherCourses().gettCoursesList().size() != 0) {
                        // The field now refers to the server's list, so the removals below change
                        // that list.
                        tCoursesList = response.body().getTteacherCourses().gettCoursesList();

                        if (tCoursesList != null && !tCoursesList.isEmpty())
                            for (TCourses tCourses : tCoursesList) {
                                // Every course gets the same teacher guide taken from the
                                // response.
                                tCourses.settTeacherGuides(response.body().gettTeacherGuide());
                            }

                        if (isFirstPage) {
                            madapter.setItems(tCoursesList);
                            superRecyclerView.setAdapter(madapter);
                            madapter.notifyDataSetChanged();
                            // The load-more listener is attached only after the first page is
                            // shown, with a threshold of 1.
                            superRecyclerView.setupMoreListener(SubjectsTeacherFragment.this, 1);

                        } else {
                            // Removes from the incoming list each item the adapter already shows,
                            // using TCourses.equals. If the adapter has A and B and the response
                            // has A, B and C, only C is appended.
                            for (int i = 0; i < madapter.getItemCount(); i++) {
                                if (!tCoursesList.isEmpty())
                                    if (tCoursesList.contains(madapter.getItem(i)))
                                        tCoursesList.remove(madapter.getItem(i));
                            }
                            madapter.addItems(tCoursesList);
                            madapter.notifyDataSetChanged();

                        }

                    }
                }

                superRecyclerView.hideProgress();
                superRecyclerView.hideMoreProgress();
                // An empty or missing result turns load-more off, so the list stops asking for
                // more.
                if (tCoursesList == null || tCoursesList.isEmpty()) {
                    superRecyclerView.setupMoreListener(null, 1);
                }

                // The empty view appears only when the adapter holds no items at all, counting
                // earlier pages.
                if (madapter.getItem().isEmpty()) {
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(Call<MySubjectsResponse> call, Throwable t) {
                super.onFailure(call, t);

                if (superRecyclerView == null) {
                    return;
                }

                Log.d("TAG", "onFailure : " + t.getMessage());
                App.showMessage("حدث خطأ");
                if (superRecyclerView == null) {
                    return;
                }

                superRecyclerView.hideProgress();
                superRecyclerView.hideMoreProgress();
                // Items already shown stay visible after a failure, and the empty view appears
                // only when there are none.
                if (madapter.getItem().isEmpty()) {
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Restarts paging, so the response replaces the list instead of appending to it.
        isFirstPage = true;
        Page_num = 1;
        superRecyclerView.showProgress();
        getSubjects();

    }

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        Page_num++;
        // Sends the next response down the append-and-deduplicate path.
        isFirstPage = false;
        getSubjects();
    }
}
