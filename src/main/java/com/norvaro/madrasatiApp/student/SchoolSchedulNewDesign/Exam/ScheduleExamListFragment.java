/*
 * Shows a pull-to-refresh list of exams for one lecture class and student, fetched from the server
 * through Retrofit. When a fresh view is resumed, onResume builds the list once through
 * InitRecyclerView, which fires the first loadData only while no adapter exists. The loadData
 * callback fills or appends to the shared DataAdapter, depending on isFirstPage, and shows the
 * empty view on any error or empty result. overallScrollY tracks the scroll offset so onResume can
 * restore the position when the fragment comes back. The GetExamByIdListener callbacks open
 * QuestionsAnswerFragment in the host activity once an exam's questions arrive.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.Exam;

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
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.models.Exam;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.models.ExamResponse;
import com.norvaro.madrasatiApp.student.exam_assignment.model.ParentExamAssign;
import com.norvaro.madrasatiApp.student.homeStudent.HomeActivity;
import com.norvaro.madrasatiApp.student.recyclerview.DataAdapter;
import com.norvaro.madrasatiApp.student.selfassement.fragments.QuestionsAnswerFragment;
import com.norvaro.madrasatiApp.student.selfassement.listeners.GetExamByIdListener;
import com.norvaro.madrasatiApp.student.selfassement.model.QuestionsAnswerModel;
import com.norvaro.madrasatiApp.teacher.homeTeacher.HomeTeacherActivity;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Response;

@EFragment(R.layout.fragment_schedule_exam)
public class ScheduleExamListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener, GetExamByIdListener {


    /**
     * Kept so onFailure can tell a canceled call (call.isCanceled()) from a real failure.
     */
    private Call<ExamResponse> callExamResponse;


    /**
     * -1 is kept when the argument is absent and is then sent to the server as the string "-1".
     */
    @FragmentArg
    public long lectureClassId = -1;
    @FragmentArg
    public long studentId = -1;
    @FragmentArg
    public boolean slotStart = false;
    @ViewById(R.id.recycler)
    public SuperRecyclerView superRecyclerView;
    private boolean isFirstPage = true;
    DataAdapter madapter;
    List<Exam> tExamList = new ArrayList<>();
    /**
     * Running sum of vertical scroll deltas since the last restore; positive means scrolled down.
     */
    private int overallScrollY = 0;
    int lastOverallScrollY = 0;
    UserData userData;
    /**
     * Reset to false by after_view on each new view, so onResume builds the recycler once per view
     * hierarchy rather than on every resume.
     */
    boolean isLoadForFiresTime;

    @AfterViews
    public void after_view() {

        // A surviving adapter means the fragment instance outlived its old view; isFirstPage is
        // then left as it was.
        if (madapter == null) {
            isFirstPage = true;
        }
        userData = new UserData(App.appContext);
        isLoadForFiresTime = false;

    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers a resume after onDestroyView has cleared the view field.
        if(superRecyclerView != null && !isLoadForFiresTime) {
            isLoadForFiresTime = true;
            InitRecyclerView();
        }

        if(superRecyclerView != null){
         if (overallScrollY == 0) {
                return;
            }else {
                lastOverallScrollY = overallScrollY;
                // Cleared before the delayed scroll, because that scrollBy fires onScrolled and
                // adds the same distance back, leaving overallScrollY equal to the restored
                // offset.
                overallScrollY = 0;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Scrolls by the absolute offset; for example a net -50 from more upward
                        // than downward scrolling still scrolls 50 down.
                        superRecyclerView.getRecyclerView().scrollBy(0, lastOverallScrollY <= 0 ? lastOverallScrollY * -1 : lastOverallScrollY);

                    }
                },1);
            }
        }

    }

    private void InitRecyclerView() {

        // True only when no adapter exists yet, which decides both whether a new adapter is
        // created and whether the first request is sent.
        boolean isNull = false;

        if (madapter == null) {
            isNull = true;
        }

        superRecyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        superRecyclerView.getRecyclerView().setLayoutManager(mLayoutManager);

        // When the adapter already exists, it keeps its own items and this new list is not passed
        // to it.
        tExamList = new ArrayList<>();
        if(isNull) {
            madapter = new DataAdapter(R.layout.row_schedule_teacher_exam_assignment_new, tExamList, superRecyclerView.getRecyclerView());
        }
        madapter.setFragment(this);
        superRecyclerView.setAdapter(madapter);
        superRecyclerView.setRefreshListener(this);
        // Registers this fragment as the load-more listener with a threshold of 1 item; each
        // loadData response unregisters it again.
        superRecyclerView.setupMoreListener(this, 1);
        superRecyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_red_light);

        superRecyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is negative when scrolling up, so the sum is the net offset from the top of
                // the list.
                overallScrollY = overallScrollY + dy;
            }
        });

        if(isNull) {
            superRecyclerView.showProgress();
            // A recreated view with an existing adapter skips this, so rows already loaded are
            // shown without a new request.
            loadData();
        }
    }

    private void loadData() {

        ScheduleExamAssignmentInterface daoExams = RetrofitHelper.getRetrofit().create(ScheduleExamAssignmentInterface.class);
        // Both ids go to the server as decimal strings built by concatenation.
        callExamResponse = daoExams.GetExams(lectureClassId + "", studentId + "");
        callExamResponse.enqueue(new CallbackRetrofit2<ExamResponse>() {


            @Override
            public void onResponse(Call<ExamResponse> call, Response<ExamResponse> response) {

                super.onResponse(call, response);
                // onDestroyView clears this field, so a response that arrives after the view is
                // gone is dropped here.
                if(superRecyclerView == null){
                    return;
                }

                superRecyclerView.setRefreshing(false);
                superRecyclerView.hideProgress();
                // Load-more is switched off after every response, so onMoreAsked is not triggered
                // again until InitRecyclerView registers it anew.
                superRecyclerView.setupMoreListener(null, 1);

                if (response.body() != null && response.body().getStatusResponse() != null) {
                    // A false status shows the server's message and the empty view without
                    // touching the current rows.
                    if (!response.body().getStatusResponse().getStatus()) {
                        App.showMessage(response.body().getStatusResponse().getMessage());
                        superRecyclerView.hideProgress();
                        superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                        return;
                    }


                    if(response.body().getExamsList() ==null){
                        superRecyclerView.hideProgress();
                        superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                        return;
                    }
                    tExamList = response.body().getExamsList();
                    // isFirstPage true (first load or refresh) replaces all rows; false (set by
                    // onMoreAsked) appends the response to the rows already shown.
                    if (isFirstPage) {
                        madapter.setItems(tExamList);
                        superRecyclerView.setAdapter(madapter);
                    }

                    else {
                        madapter.addItems(tExamList);
                    }

                    if (tExamList == null || tExamList.isEmpty()) {
                        superRecyclerView.hideProgress();
                        superRecyclerView.setupMoreListener(null, 1);
                    }


                    // Checks the adapter's full contents, so an empty page appended after earlier
                    // rows does not show the empty view.
                    if(madapter.getItem().isEmpty()) {
                        superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                    }



                }else{
                    // A null body or a missing status object is treated the same as a failed
                    // request.
                    superRecyclerView.hideProgress();
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ExamResponse> call, Throwable t) {

                super.onFailure(call, t);
                Log.d("TAG", "onFailure : " + t.getMessage());

                if(superRecyclerView == null){
                    return;
                }
                // A canceled call ends quietly; any other failure shows a generic error message,
                // shows the empty view and stops the spinners.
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

        // Makes the next response replace the rows instead of appending, so pulling to refresh
        // does not duplicate exams.
        isFirstPage = true;
        superRecyclerView.showProgress();
        loadData();
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        // Sends no request; it only switches the next loadData response from replacing rows to
        // appending them.
        isFirstPage=false;

    }



    @Override
    public void failed(Throwable t) {
        // Callback for a failed exam fetch; it hides the progress on the current activity before
        // showing the warning dialog.
        App.getCurrentActivity().dismissProgress();
        Common.showOkDialog(getActivity(), "خطأ", "حدث خطأ اثناء فتح الاختبار", SweetAlertDialog.WARNING_TYPE);


    }

    @Override
    public void getExamQuestionsSuccess(List<QuestionsAnswerModel.LmsQuestion> lmsQuestionModels, ParentExamAssign exam) {
        // Progress is dismissed first on both paths, whether questions arrived or not.
        App.getCurrentActivity().dismissProgress();
        if (lmsQuestionModels != null && !lmsQuestionModels.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putInt("questionsType", Constants.QuestionsType.EXAM.getValue());
            // The cast requires the list to be an ArrayList at runtime; any other List type throws
            // ClassCastException here.
            bundle.putSerializable("examQuestions", (ArrayList<QuestionsAnswerModel.LmsQuestion>) lmsQuestionModels);
            bundle.putString("Title", exam.getName());
            bundle.putSerializable("EXAM",exam);
            // Requires exam to be the exam_assignment Exam subtype; another ParentExamAssign type
            // throws ClassCastException before any fragment is shown.
            bundle.putString("Duration",((com.norvaro.madrasatiApp.student.exam_assignment.model.Exam) exam).getDuration()+ "");
            QuestionsAnswerFragment selfAssessment = new QuestionsAnswerFragment();
            selfAssessment.setArguments(bundle);
            // The questions fragment is added only when the host is HomeActivity or
            // HomeTeacherActivity; with any other host nothing is shown.
            if (getActivity() instanceof HomeActivity) {
                ((HomeActivity) getActivity()).addFragement(selfAssessment, "questionsAnswerFragment");
            }
            if (getActivity() instanceof HomeTeacherActivity) {
                ((HomeTeacherActivity) getActivity()).addFragement(selfAssessment, "questionsAnswerFragment");
            }
        } else {
            // A null or empty question list shows a warning dialog instead of opening the
            // questions screen.
            Common.showOkDialog(getActivity(), "خطأ", "لا يوجد أسئلة لهذا الإمتحان", SweetAlertDialog.WARNING_TYPE);
        }
    }
}
