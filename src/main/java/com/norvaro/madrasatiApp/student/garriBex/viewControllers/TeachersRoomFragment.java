/*
 * Shows one of two lists in one SuperRecyclerView: the teachers a student can ask, or the
 * questions of the current student, parent's child or teacher. The host activity picks the
 * starting list, and viewGarriBex and viewQustionHistory switch between them by cancelling pending
 * calls and rebuilding the adapter before loading. isTeacherView, isFirstPage and Page_num are
 * shared by the loaders, their callbacks and the refresh and load-more listeners, and callbacks
 * check isTeacherView and a null view to drop results that no longer fit. Teachers load in one
 * request; questions load in pages of Page_size rows appended as the user scrolls.
 */
package com.norvaro.madrasatiApp.student.garriBex.viewControllers;

import android.widget.Toast;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.common.api.CallbackRetrofit2;
import com.norvaro.madrasatiApp.common.api.Response.StatusResponse;
import com.norvaro.madrasatiApp.common.api.RetrofitHelper;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.student.homeStudent.HomeActivity;
import com.norvaro.madrasatiApp.student.recyclerview.DataAdapter;
import com.norvaro.madrasatiApp.student.garriBex.controller.GarriBexInterface;
import com.norvaro.madrasatiApp.student.garriBex.model.StudentQuestionsResponse;
import com.norvaro.madrasatiApp.student.garriBex.model.TQuestion;
import com.norvaro.madrasatiApp.student.garriBex.model.TStudentQuestion;
import com.norvaro.madrasatiApp.student.garriBex.model.TTeachers;
import com.norvaro.madrasatiApp.student.garriBex.model.GarriBexResponse;
import com.norvaro.madrasatiApp.teacher.homeTeacher.HomeTeacherActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Response;

@EFragment(R.layout.fragment_teacher_room)
public class TeachersRoomFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {

    @ViewById(R.id.recycler)
    public SuperRecyclerView superRecyclerView;
    /**
     * Only a default: after_view overwrites it from the host activity type, and it then chooses
     * between the teacher and student question endpoints.
     */
    @FragmentArg
    public boolean isStudent = true;
    private UserData userData;
    private DataAdapter madapter;
    /**
     * True when the next response must replace the adapter contents, false when it is a further
     * page to append.
     */
    private boolean isFirstPage = true;
    /**
     * Selects the teacher list or the question list; a callback that arrives for the other mode
     * returns without touching the adapter.
     */
    private boolean isTeacherView = true;
    private HomeActivity homeActivity;
    private HomeTeacherActivity homeTeacherActivity;
    /**
     * Hold the last enqueued calls so CancelRequisites and the lifecycle methods can cancel them.
     */
    private Call<StudentQuestionsResponse> callStudentQuestionsResponse;
    private Call<GarriBexResponse> callGarriBexResponse;
    private List<TQuestion> tQuestionList;
    private List<TTeachers> tTeachersList;

    /**
     * Next question page to request, starting at 1; each request asks for Page_size rows, here 21.
     */
    private int Page_num = 1;
    private int Page_size = 21;
    private static final String TAG = "TeachersRoomFragment";  //  log cat messages TAG

    /**
     * Runs each time the view is bound, so paging is reset before the mode is chosen. A student
     * host opens on the teacher list with its header adjusted; a teacher host opens on the
     * question list. Under any other host nothing is loaded.
     */
    @AfterViews
    public void after_view() {

        Page_num = 1;
        isFirstPage = true;

        userData = new UserData(App.appContext);

        if (getActivity() instanceof HomeActivity) {

            isStudent = true;
            homeActivity = (HomeActivity) getActivity();
            homeActivity.btn_teacher.setVisibility(View.VISIBLE);
            homeActivity.ic_back.setVisibility(View.VISIBLE);
            homeActivity.iv_header_logo.setVisibility(View.GONE);
            homeActivity.titleView.setVisibility(View.VISIBLE);
            homeActivity.titleView.setText(getString(R.string.sidemenu_teacher_room));
            viewGarriBex();

        } else if (getActivity() instanceof HomeTeacherActivity) {
            isStudent = false;
            homeTeacherActivity = (HomeTeacherActivity) getActivity();
            homeTeacherActivity.btn_teacher.setVisibility(View.GONE);
            homeTeacherActivity.ic_back.setVisibility(View.VISIBLE);
            homeTeacherActivity.iv_header_logo.setVisibility(View.GONE);
            homeTeacherActivity.titleView.setVisibility(View.VISIBLE);
            homeTeacherActivity.titleView.setText(getString(R.string.sidemenu_student_questions));
            viewQustionHistory();
        }
    }

    /**
     * On a student host the teacher button is hidden and the question button shown, so the header
     * offers the list that is not on screen. Pending calls are cancelled first so a late question
     * page cannot reach the new adapter.
     */
    public void viewGarriBex() {

        isTeacherView = true;
        isFirstPage = true;
        if (getActivity() instanceof HomeActivity &&
                ((HomeActivity) getActivity()).btn_teacher != null && ((HomeActivity) getActivity()).btn_question != null) {
            ((HomeActivity) getActivity()).btn_teacher.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).btn_question.setVisibility(View.VISIBLE);
        }
        CancelRequisites();
        InitRecyclerView();
    }

    /**
     * Swaps the student host's header buttons the other way; on a teacher host only the mode and
     * list change.
     */
    public void viewQustionHistory() {
        isTeacherView = false;
        isFirstPage = true;

        if (isStudent && getActivity() instanceof HomeActivity &&
                ((HomeActivity) getActivity()).btn_teacher != null && ((HomeActivity) getActivity()).btn_question != null) {
            ((HomeActivity) getActivity()).btn_teacher.setVisibility(View.VISIBLE);
            ((HomeActivity) getActivity()).btn_question.setVisibility(View.GONE);
        }

        CancelRequisites();
        InitRecyclerView();
    }

    /**
     * Does nothing before the view is bound. Each call builds a fresh empty list and adapter for
     * the current mode with its own row layout, shows the progress indicator, then starts the
     * first load.
     */
    private void InitRecyclerView() {

        if (superRecyclerView == null)
            return;


        superRecyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        superRecyclerView.getRecyclerView().setItemAnimator(null);
        superRecyclerView.getRecyclerView().setLayoutManager(layoutManager);

        if (isTeacherView) {

            tTeachersList = new ArrayList<TTeachers>();
            madapter = new DataAdapter(R.layout.row_teacher, tTeachersList, superRecyclerView.getRecyclerView());
        } else {

            tQuestionList = new ArrayList<TQuestion>();
            madapter = new DataAdapter(R.layout.row_student_qustions, tQuestionList, superRecyclerView.getRecyclerView());
        }


        superRecyclerView.setAdapter(madapter);
        superRecyclerView.showProgress();


        superRecyclerView.setRefreshListener(this);
        superRecyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light);

        // The teacher request has no paging fields, so load-more is turned off with a null
        // listener; the question list restarts at page 1 and registers this fragment for
        // load-more.
        if (isTeacherView) {

            superRecyclerView.setupMoreListener(null, 1);
            loadTeachersData();
        } else {

            Page_num = 1;
            isFirstPage = true;
            superRecyclerView.setupMoreListener(this, 1);
            loadQustionsData(Page_num);
        }
    }


    /********** Call API **********/

    public void loadTeachersData() {


        GarriBexInterface tri = RetrofitHelper.getRetrofit().create(GarriBexInterface.class);
        Map<String, String> params = new HashMap<String, String>();
        // A parent account acts for its child: the child's school and user IDs are sent, and UId
        // is added only in that case, carrying the same child user ID.
        params.put("SchoolId", String.valueOf((userData.getIsParent()) ? userData.getChildSchoolId() : userData.getSchoolId()));
        params.put("StudentId", String.valueOf((userData.getIsParent()) ? userData.getChildUserId() : userData.getUserId()));

        if (userData.getIsParent())
            params.put("UId", String.valueOf((userData.getIsParent() ? userData.getChildUserId() : userData.getUserId())));


        callGarriBexResponse = tri.GetAllTeachers(params);
        callGarriBexResponse.enqueue(new CallbackRetrofit2<GarriBexResponse>() {
            @Override
            public void onResponse(Call<GarriBexResponse> call, Response<GarriBexResponse> response) {
                super.onResponse(call, response);


                // The view field is cleared when the view is destroyed, so a response arriving
                // afterwards stops here.
                if (superRecyclerView == null)
                    return;

                Log.d(TAG, "onResponse");
                // Drops a teacher response that arrives after the user switched to the question
                // list.
                if (!isTeacherView)
                    return;

                if (response.body() == null) {
                    Toast.makeText(App.appContext, "حدث خطأ", Toast.LENGTH_SHORT).show();
                    superRecyclerView.hideProgress();
                    return;
                }

                List<TTeachers> tTeacherList = response.body().gettTeachersList();
                // An empty result hides the spinner here; the empty view is shown below once the
                // adapter reports no items.
                if (tTeacherList == null || tTeacherList.isEmpty()) {
                    superRecyclerView.hideProgress();
                }

                // The teacher list only replaces the adapter contents; a response requested with
                // isFirstPage false is not shown.
                if (isFirstPage) {
                    madapter.setItems(tTeacherList);
                    superRecyclerView.setAdapter(madapter);
                }

                if (madapter.getItem().isEmpty()) {
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<GarriBexResponse> call, Throwable throwable) {
                super.onFailure(call, throwable);
                Log.d("TAG", "onFailure : " + throwable.getMessage());

                // Cancelled calls come from mode switches, refreshes or teardown and end silently;
                // other failures show the error toast and the empty view.
                if (superRecyclerView == null || call.isCanceled())
                    return;

                Toast.makeText(App.appContext, "حدث خطأ", Toast.LENGTH_SHORT).show();

                superRecyclerView.hideProgress();

                superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);

            }
        });
    }


    public void loadQustionsData(int Page_num) {

        GarriBexInterface tri = RetrofitHelper.getRetrofit().create(GarriBexInterface.class);
        Map<String, String> params = new HashMap<String, String>();
        params.put("SchoolId", String.valueOf((userData.getIsParent()) ? userData.getChildSchoolId() : userData.getSchoolId()));
        // A teacher account that is not a parent asks for the questions addressed to it by
        // TeacherId and uses the teacher endpoint; students and parents send StudentId, the
        // child's ID for a parent, and use the student endpoint.
        if (!isStudent && !userData.getIsParent()) {
            params.put("TeacherId", String.valueOf((userData.getIsParent()) ? userData.getChildUserId() : userData.getUserId()) + "");
        } else {
            params.put("StudentId", String.valueOf((userData.getIsParent()) ? userData.getChildUserId() : userData.getUserId()) + "");
        }

        if (userData.getIsParent())
            params.put("UId", String.valueOf((userData.getIsParent() ? userData.getChildUserId() : userData.getUserId())));

        // The parameter shadows the field, so the page sent is the caller's value; after one
        // load-more this sends PageNumber=2 with PageSize=21.
        params.put("PageNumber", Page_num + "");
        params.put("PageSize", Page_size + "");

        if (!isStudent && !userData.getIsParent()) {
            callStudentQuestionsResponse = tri.GetAllTeacherQuestions(params);
        } else {
            callStudentQuestionsResponse = tri.GetAllStudentQuestions(params);
        }

        callStudentQuestionsResponse.enqueue(new CallbackRetrofit2<StudentQuestionsResponse>() {
            @Override
            public void onResponse(Call<StudentQuestionsResponse> call, Response<StudentQuestionsResponse> response) {
                super.onResponse(call, response);

                Log.d(TAG, "onResponse");
                if (superRecyclerView == null)
                    return;

                // Drops a question page that arrives after the user switched to the teacher list.
                if (isTeacherView)
                    return;

                if (response.body() == null) {
                    Toast.makeText(App.appContext, "حدث خطأ", Toast.LENGTH_SHORT).show();
                    superRecyclerView.hideProgress();
                    return;
                }


                StatusResponse mResponseStatus = response.body().mResponseStatus;

                TStudentQuestion tStudentQuestion = response.body().gettStudentQuestion();
                // A missing question block is treated as an empty page rather than an error.
                tQuestionList = (tStudentQuestion != null) ? tStudentQuestion.gettQuestionList() : new ArrayList<TQuestion>();

                // The first page replaces the rows and registers load-more again, since an earlier
                // empty page may have removed it; later pages are appended to the rows already
                // shown.
                if (isFirstPage) {
                    madapter.setItems(tQuestionList);
                    superRecyclerView.setAdapter(madapter);
                    superRecyclerView.setupMoreListener(TeachersRoomFragment.this, 1);

                } else {
                    madapter.addItems(tQuestionList);
                }

                // An empty page marks the end of the data: the spinner is hidden and load-more is
                // removed until a refresh or mode switch registers it again.
                if (tQuestionList == null || tQuestionList.isEmpty()) {
                    superRecyclerView.hideProgress();
                    superRecyclerView.setupMoreListener(null, 1);
                }

                if (madapter.getItem().isEmpty()) {
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<StudentQuestionsResponse> call, Throwable throwable) {
                super.onFailure(call, throwable);
                Log.d("TAG", "onFailure : " + throwable.getMessage());


                // Cancelled calls end here silently, as in the teacher loader.
                if (superRecyclerView == null || call.isCanceled())
                    return;

                // A failed later page is requested again on the next load-more.
                if (Page_num > 1 && TeachersRoomFragment.this.Page_num == Page_num)
                    TeachersRoomFragment.this.Page_num = Page_num - 1;

                // Only the spinner is hidden on failure; rows from earlier pages stay, and the
                // empty view appears only if nothing has been loaded.
                if (superRecyclerView != null) {
                    superRecyclerView.hideProgress();
                    if (madapter.getItem().isEmpty())
                        superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /********** Call API **********/

    private void CancelRequisites() {
        // Cancels both pending calls whatever the current mode, since either may still be in
        // flight after a switch.
        if (callStudentQuestionsResponse != null)
            callStudentQuestionsResponse.cancel();

        if (callGarriBexResponse != null)
            callGarriBexResponse.cancel();
    }

    /**
     * Pull-to-refresh keeps the current adapter and reloads from the start: isFirstPage makes the
     * response replace the rows, and the question list goes back to page 1.
     */
    @Override
    public void onRefresh() {

        if (superRecyclerView == null)
            return;

        isFirstPage = true;
        CancelRequisites();
        if (isTeacherView) {
            loadTeachersData();
        } else {

            Page_num = 1;
            isFirstPage = true;
            loadQustionsData(Page_num);
        }
    }

    /**
     * Advances the page counter and marks the request as a later page. Example: after the first 21
     * questions Page_num goes from 1 to 2 and page 2 is appended; if that request fails, the
     * failure handler sets the counter back to 1.
     */
    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {

        Page_num++;
        isFirstPage = false;

        // The counter has already moved by this point; on a destroyed view no request is made.
        if (superRecyclerView == null)
            return;

        if (isTeacherView) {

            loadTeachersData();
        } else {

            loadQustionsData(Page_num);
        }

    }

    /**
     * Cancels pending requests when the fragment leaves its activity, so their callbacks see a
     * cancelled call and return.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        if (callGarriBexResponse != null)
            callGarriBexResponse.cancel();
        if (callStudentQuestionsResponse != null)
            callStudentQuestionsResponse.cancel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();


        if (callGarriBexResponse != null)
            callGarriBexResponse.cancel();
        if (callStudentQuestionsResponse != null)
            callStudentQuestionsResponse.cancel();

        // Hides both header switch buttons on the host that matches the account: a teacher account
        // that is not a parent uses the teacher home, any other account the student home.
        if (!isStudent && !userData.getIsParent()) {

            if (homeTeacherActivity != null &&
                    homeTeacherActivity.btn_teacher != null && homeTeacherActivity.btn_question != null) {
                homeTeacherActivity.btn_teacher.setVisibility(View.GONE);
                homeTeacherActivity.btn_question.setVisibility(View.GONE);
            }
        } else {
            if (homeActivity != null &&
                    homeActivity.btn_teacher != null && homeActivity.btn_question != null) {

                homeActivity.btn_teacher.setVisibility(View.GONE);
                homeActivity.btn_question.setVisibility(View.GONE);
            }
        }
    }
}
