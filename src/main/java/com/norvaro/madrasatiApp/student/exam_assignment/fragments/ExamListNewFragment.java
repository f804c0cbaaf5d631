/*
 * Shows one subject's exams or homework in a paged, pull-to-refresh list, and reacts to item
 * detail and question results. The questionsType argument picks exams or homework. Student and
 * parent users load through Services, which reports back through the listener methods here;
 * teachers send a JSON POST through Retrofit, and its callbacks fill the same DataAdapter.
 * Page_num and isFirstPage are shared by onRefresh, onMoreAsked and the teacher callbacks: a
 * refresh replaces the items, while load-more appends only items not already shown. The adapter
 * outlives view recreation, so a returning view reuses the loaded items and restores the scroll
 * offset instead of fetching again.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.Common;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.DateTimeUtiles;
import com.norvaro.madrasatiApp.common.Services;
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.common.api.CallbackRetrofit2;
import com.norvaro.madrasatiApp.common.api.RetrofitHelper;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.Utils;
import com.norvaro.madrasatiApp.common.custom.dialog.ProgressDialog;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.exam_assignment.assignment.AssignmentActivity_;
import com.norvaro.madrasatiApp.student.exam_assignment.listeners.GetAssignmentsListener;
import com.norvaro.madrasatiApp.student.exam_assignment.listeners.GetExamsListener;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Assignment;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Exam;
import com.norvaro.madrasatiApp.student.exam_assignment.model.ExamsReq;
import com.norvaro.madrasatiApp.student.exam_assignment.model.GetAssignmentQuestionsRes;
import com.norvaro.madrasatiApp.student.exam_assignment.model.ParentExamAssign;
import com.norvaro.madrasatiApp.student.homeStudent.HomeActivity;
import com.norvaro.madrasatiApp.student.recyclerview.DataAdapter;
import com.norvaro.madrasatiApp.student.selfassement.fragments.QuestionsAnswerFragment;
import com.norvaro.madrasatiApp.student.selfassement.listeners.GetAssignmentByIdListener;
import com.norvaro.madrasatiApp.student.selfassement.listeners.GetExamByIdListener;
import com.norvaro.madrasatiApp.student.selfassement.model.QuestionsAnswerModel;
import com.norvaro.madrasatiApp.student.utils.FrescomagePauseOnScrollListener;
import api.teacher.assignment.TeacherAssignmentApi;
import com.norvaro.madrasatiApp.teacher.teacherassignment.model.TeacherAssignment;
import com.norvaro.madrasatiApp.teacher.teacherassignment.model.TeacherAssignmentBaseResponse;
import api.teacher.school.SchoolApi;
import com.norvaro.madrasatiApp.teacher.teacherexam.model.TeacherExam;
import com.norvaro.madrasatiApp.teacher.teacherexam.model.TeacherExamBaseResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.RequestBody;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Fragment arguments fix the role-specific row layout and request type. The class implements the
 * paging listeners and the four result listeners, so every network path ends in a method of this
 * class.
 */
@EFragment(R.layout.fragment_exam_list_newt)
public class ExamListNewFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener, GetExamsListener, GetExamByIdListener, GetAssignmentsListener, GetAssignmentByIdListener {
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;

    @ViewById(R.id.recycler)
    protected SuperRecyclerView recycler;
    /**
     * Status filter, sent as searchByStatus on student exam requests and both teacher requests;
     * student homework requests do not send it.
     */
    @FragmentArg
    String listStatus;
    /**
     * Created once in InitRecyclerView and kept across view recreation; it is non-null exactly
     * when items for this fragment instance were already requested.
     */
    private DataAdapter adapter;
    /**
     * Backing list handed to the adapter only when the adapter is created; later InitRecyclerView
     * calls replace this field but the adapter keeps the original list.
     */
    List list_data;

    ProgressDialog progressDialog;

    /**
     * Sent as subjectId on every request, for students and teachers alike.
     */
    @FragmentArg
    public int subjectId;
    /**
     * Compared with Constants.QuestionsType EXAM or HOME_WORK. It chooses the row layout, the
     * request method, and which Services call getData makes.
     */
    @FragmentArg
    int questionsType;

    /**
     * Sent as the request type only for student homework lists.
     */
    @FragmentArg
    int AssignmenntType;
    /**
     * Guards InitRecyclerView so it runs once per created view. AfterViews clears it, so a
     * recreated view is wired again on its next onResume.
     */
    boolean isLoadForFiresTime;
    UserData userData;

    /**
     * Runs each time the view is built. Paging is reset only while no adapter exists, so a
     * recreated view keeps the page it had reached.
     */
    @AfterViews
    protected void AfterViews() {
        if (progressDialog == null)
            progressDialog = ProgressDialog.getInstance(getActivity());

        if (adapter == null) {
            Page_num = 1;
            isFirstPage = true;
        }
        userData = new UserData(getActivity());
        isLoadForFiresTime = false;
    }

    /**
     * Running sum of vertical scroll deltas since the last restore, added to by the onScrolled
     * listener set up in InitRecyclerView.
     */
    private int overallScrollY = 0;
    /**
     * Copy of the offset to restore, read by the delayed runnable after overallScrollY has been
     * cleared.
     */
    int lastOverallScrollY = 0;

    /**
     * Wires the recycler once per view. When that happens and there is a saved scroll offset, it
     * scrolls back by that amount.
     */
    public void onResume() {
        super.onResume();
        boolean viewRecreated = false;
        if (recycler != null && !isLoadForFiresTime) {
            isLoadForFiresTime = true;
            viewRecreated = true;
            InitRecyclerView();
        }
        // viewRecreated is true only on the call that just ran InitRecyclerView, so later resumes
        // of the same view do not scroll again.
        if (recycler != null && viewRecreated) {

            if (overallScrollY == 0)
                return;

            // restore the scroll position recorded before leaving the list
            lastOverallScrollY = overallScrollY;
            // Cleared before the scroll so that the onScrolled events caused by scrollBy rebuild
            // the total from zero rather than doubling it.
            overallScrollY = 0;
            final Handler handler = new Handler();
            // Posted, not run at once, so the scroll happens after the freshly attached adapter
            // has laid out its rows.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Uses the absolute value, so the list always scrolls downward; a saved total
                    // of -300 or 300 both scroll by 300.
                    recycler.getRecyclerView().scrollBy(0, lastOverallScrollY <= 0 ? lastOverallScrollY * -1 : lastOverallScrollY);
                }
            }, 1);

        }
    }

    /**
     * Exposes the shared progress dialog, which the detail callbacks here hide again once results
     * arrive.
     */
    public ProgressDialog getProgressDialog() {
        return progressDialog;
    }


    /**
     * Attaches layout manager, adapter, refresh listener and scroll tracking to the current view.
     * It fetches the first page only when the adapter did not yet exist.
     */
    private void InitRecyclerView() {
        boolean createAdapter = (adapter == null);

        recycler.getRecyclerView().addOnScrollListener(new FrescomagePauseOnScrollListener(true, true));
        recycler.getRecyclerView().setHasFixedSize(true);

        // A new LinearLayoutManager is needed for each recreated RecyclerView, even when the
        // adapter is reused.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recycler.getRecyclerView().setItemAnimator(null);
        recycler.getRecyclerView().setLayoutManager(manager);

        list_data = new ArrayList();

        if (createAdapter) {
            // Students and parents get the generic row. Teachers get an exam row when
            // questionsType is EXAM and an assignment row for any other type.
            int recycler_row_id = R.layout.row_exam_list;
            if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {
                if (questionsType == Constants.QuestionsType.EXAM.getValue()) {
                    recycler_row_id = R.layout.row_teacher_exam_list;
                } else {
                    recycler_row_id = R.layout.row_teacher_assignment_list;
                }
            }
            adapter = new DataAdapter(recycler_row_id, list_data, recycler.getRecyclerView());
        }


        adapter.setFragment(this);
        recycler.setAdapter(adapter);
        // Load-more stays off until a teacher first-page response installs this fragment as the
        // more listener.
        recycler.setupMoreListener(null, 1);
        recycler.setRefreshListener(this);
        recycler.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);


        recycler.setupMoreListener(null, 1);
        recycler.getRecyclerView().addOnScrollListener(new FrescomagePauseOnScrollListener(true, true));

        recycler.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is negative when scrolling up, so the sum follows the net offset from the
                // top.
                overallScrollY += dy;
            }
        });


        // When a reused adapter already holds items, no request is sent and the earlier data is
        // shown as it was.
        if (createAdapter) {

            recycler.showProgress();
            if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {
                if (questionsType == Constants.QuestionsType.EXAM.getValue()) {
                    getTeacherExamList();
                } else {
                    getTeacherAssignmentList();
                }
            } else {
                getData();
            }
        }

    }


    /**
     * Page counter shared by all request paths: reset to 1 by onRefresh, raised by onMoreAsked.
     */
    int Page_num = 1;
    /**
     * Tells the teacher callbacks whether to replace the adapter items (true) or append
     * de-duplicated items (false).
     */
    private boolean isFirstPage = true;

    /**
     * Student/parent request. When the user is a parent, it uses the child's school and user ids
     * instead of the logged-in user's.
     */
    private void getData() {
        if (recycler == null)
            return;
        final ExamsReq req = new ExamsReq();
        try {
            // A school id that does not parse as an integer is sent as -1 instead of failing the
            // request.
            req.setSchoolId(Integer.parseInt(userData.getIsParent() ? userData.getChildSchoolId() : userData.getSchoolId()));
        } catch (NumberFormatException e) {
            req.setSchoolId(-1);
        }
        req.setUId(userData.getIsParent() ? userData.getChildUserId() : userData.getUserId());
        req.setPageNumber(Page_num);
        req.setSubjectId(subjectId);

        // Exams send the status filter and homework sends the assignment type. For any other
        // questionsType no request goes out, and the progress shown by the caller is not hidden.
        if (questionsType == Constants.QuestionsType.EXAM.getValue()) {
            req.setSearchByStatus(listStatus);
            Services.getInstance().getExamsList(this, req);
        } else if (questionsType == Constants.QuestionsType.HOME_WORK.getValue()) {
            req.setType(AssignmenntType);
            Services.getInstance().getAssigmentsList(this, req);
        }
    }


    /**
     * Holds the most recent teacher page after de-duplication. It is replaced on each response.
     */
    List<TeacherAssignment> teacherAssignments;
    List<TeacherExam> teacherExams;

    /**
     * Teacher homework request. The page number goes both in the JSON body, with a page size of
     * 20, and as a separate argument to getTeacherAssignments.
     */
    private void getTeacherAssignmentList() {

        JsonObject jsonobject = new JsonObject();

        jsonobject.addProperty("PageSize", "20");
        jsonobject.addProperty("PageNumber", Page_num + "");
        jsonobject.addProperty("searchByStatus", listStatus);
        jsonobject.addProperty("Status", "2");
        jsonobject.addProperty("subjectId", subjectId);
        // SchoolId is left out of the body when userData is null, since userData is only set in
        // AfterViews.
        if (userData != null)
            jsonobject.addProperty("SchoolId", userData.getSchoolId() + "");


        RequestBody requestbody = null;
        try {
            // The Gson tree is serialized and parsed again with org.json to get the body string. A
            // JSONException ends the load with the empty view and an error toast.
            requestbody = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), (new JSONObject(new Gson().toJson(jsonobject))).toString());
        } catch (JSONException e) {
            recycler.hideProgress();
            recycler.getEmptyView().setVisibility(View.VISIBLE);
            App.showMessage("حدث خطأ ");
            return;
        }

        TeacherAssignmentApi service = RetrofitHelper.getRetrofit().create(TeacherAssignmentApi.class);

        Call<TeacherAssignmentBaseResponse> callbackAssign = service.getTeacherAssignments(Page_num, requestbody);

        callbackAssign.enqueue(new CallbackRetrofit2<TeacherAssignmentBaseResponse>() {
            @Override
            public void onResponse(Call<TeacherAssignmentBaseResponse> call, Response<TeacherAssignmentBaseResponse> response) {
                super.onResponse(call, response);

                // A null body or null list counts as a failed load: progress is hidden and the
                // empty view shown.
                if (response.body() != null && response.body().getList() != null) {


                    if (response.body().getList() != null)
                        teacherAssignments = response.body().getList();
                    else
                        teacherAssignments = new ArrayList<>();

                    // The first page replaces all items and re-attaches the adapter. It then turns
                    // on load-more with a threshold of 1, so nearing the last row calls
                    // onMoreAsked.
                    if (isFirstPage) {
                        adapter.setItems(teacherAssignments);
                        recycler.setAdapter(adapter);
                        recycler.setupMoreListener(ExamListNewFragment.this, 1);
                    } else {
                        // Later pages drop items already present before appending, matched by the
                        // model's equals. With A and B shown and a page of B and C, only C is
                        // added.
                        for (int i = 0; i < adapter.getItemCount(); i++) {
                            if (!teacherAssignments.isEmpty() && teacherAssignments.contains(adapter.getItem(i))) {
                                teacherAssignments.remove(adapter.getItem(i));
                            }
                        }
                        adapter.addItems(teacherAssignments);
                    }

                    // An empty page, including one emptied by de-duplication, hides progress and
                    // turns load-more off. Paging stops until the next refresh.
                    if (teacherAssignments == null || teacherAssignments.isEmpty()) {
                        recycler.hideProgress();
                        recycler.setupMoreListener(null, 1);
                    }
                    // The empty view is shown only when the adapter holds nothing at all, not
                    // merely when this page was empty.
                    if (adapter.getItem().isEmpty())
                        recycler.getEmptyView().setVisibility(View.VISIBLE);

                } else {
                    recycler.hideProgress();
                    recycler.getEmptyView().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<TeacherAssignmentBaseResponse> call, Throwable t) {
                super.onFailure(call, t);
                Log.d("TAG", "onFailure : " + t.getMessage());
                App.showMessage("حدث خطأ");
                recycler.hideProgress();
                if (adapter.getItem().isEmpty())
                    recycler.getEmptyView().setVisibility(View.VISIBLE);

            }
        });
    }


    /**
     * Teacher exam request. The body carries no page number or page size, and getTeacherExams
     * receives none, so each load-more call sends the same request.
     */
    private void getTeacherExamList() {

        JsonObject jsonobject = new JsonObject();
        // SchoolId is added as returned by userData, without the string concatenation the
        // assignment request uses; this method also uses lowercase "status" where the assignment
        // request uses "Status".
        jsonobject.addProperty("SchoolId", userData.getSchoolId());
        jsonobject.addProperty("searchByStatus", listStatus);
        jsonobject.addProperty("subjectId", subjectId);
        jsonobject.addProperty("status", "2");
        RequestBody requestbody = null;
        try {
            requestbody = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), (new JSONObject(new Gson().toJson(jsonobject))).toString());
        } catch (JSONException e) {
            recycler.hideProgress();
            recycler.getEmptyView().setVisibility(View.VISIBLE);
            App.showMessage("حدث خطأ ");
            return;
        }

        SchoolApi service = RetrofitHelper.getRetrofit().create(SchoolApi.class);

        Call<TeacherExamBaseResponse> callbackExam = service.getTeacherExams(requestbody);

        callbackExam.enqueue(new CallbackRetrofit2<TeacherExamBaseResponse>() {
            @Override
            public void onResponse(Call<TeacherExamBaseResponse> call, Response<TeacherExamBaseResponse> response) {
                super.onResponse(call, response);

                // The list sits under getResults. A non-null results object with a null list is
                // treated as an empty page rather than a failure.
                if (response.body() != null && response.body().getResults() != null) {
                    if (response.body().getResults().getList() != null)
                        teacherExams = response.body().getResults().getList();
                    else
                        teacherExams = new ArrayList<>();

                    if (isFirstPage) {
                        adapter.setItems(teacherExams);
                        recycler.setAdapter(adapter);
                        recycler.setupMoreListener(ExamListNewFragment.this, 1);
                    } else {
                        // If load-more returns the same exams and equals matches them, all are
                        // removed here. The empty result then turns load-more off just below.
                        for (int i = 0; i < adapter.getItemCount(); i++) {
                            if (!teacherExams.isEmpty() && teacherExams.contains(adapter.getItem(i))) {
                                teacherExams.remove(adapter.getItem(i));
                            }
                        }
                        adapter.addItems(teacherExams);
                    }

                    if (teacherExams == null || teacherExams.isEmpty()) {
                        recycler.hideProgress();
                        recycler.setupMoreListener(null, 1);
                    }
                    if (adapter.getItem().isEmpty())
                        recycler.getEmptyView().setVisibility(View.VISIBLE);

                } else {
                    recycler.hideProgress();
                    recycler.getEmptyView().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<TeacherExamBaseResponse> call, Throwable t) {
                super.onFailure(call, t);
                Log.d("TAG", "onFailure : " + t.getMessage());
                App.showMessage("حدث خطأ");
                recycler.hideProgress();
                if (adapter.getItem().isEmpty())
                    recycler.getEmptyView().setVisibility(View.VISIBLE);


            }
        });
    }


    /**
     * Pull-to-refresh: it resets paging so the next response replaces the items, shows progress,
     * and sends the request for the current role and type.
     */
    @Override
    public void onRefresh() {

        if (recycler == null)
            return;

        Page_num = 1;
        isFirstPage = true;
        recycler.showProgress();
        if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {
            if (questionsType == Constants.QuestionsType.EXAM.getValue()) {
                getTeacherExamList();
            } else {
                getTeacherAssignmentList();
            }
        } else {
            getData();
        }
    }


    /**
     * Invoked by SuperRecyclerView once the more listener is installed. It advances the page and
     * marks the next response to be appended.
     */
    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {

        if (recycler == null)
            return;

        Page_num = Page_num + 1;
        isFirstPage = false;
        if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {
            if (questionsType == Constants.QuestionsType.EXAM.getValue()) {
                getTeacherExamList();
            } else {
                getTeacherAssignmentList();
            }
        } else {
            getData();
        }
    }


    /**
     * Error callback from Services for the student paths; it keeps any items already shown.
     */
    @Override
    public void failed(Throwable e) {

        if (recycler == null)
            return;

        App.showMessage("حدث خطأ .. تأكد من اتصالك بالشبكة");
        recycler.hideProgress();
        if (adapter.getItem().isEmpty())
            recycler.getEmptyView().setVisibility(View.VISIBLE);
    }

    /**
     * Student exam result. It replaces the adapter items with setItems and does not append, and it
     * does not look at Page_num; a null list is treated as empty.
     */
    @Override
    public void getExamsListSuccess(List<Exam> exams) {
        if (exams == null) {
            exams = new ArrayList<>();
        }
        // A null adapter here means the request outlived the view setup this result needs, so the
        // result is dropped.
        if (recycler == null || adapter == null)
            return;

        adapter.setItems(exams);
        recycler.setAdapter(adapter);
        recycler.hideProgress();
        if (adapter.getItem().isEmpty())
            recycler.getEmptyView().setVisibility(View.VISIBLE);
    }

    /**
     * Same flow as getExamsListSuccess, for student homework lists.
     */
    @Override
    public void getAssignmentsListSuccess(List<Assignment> assignments) {
        if (assignments == null) {
            assignments = new ArrayList<>();
        }
        if (recycler == null || adapter == null)
            return;
        adapter.setItems(assignments);
        recycler.setAdapter(adapter);
        recycler.hideProgress();
        if (adapter.getItem().isEmpty())
            recycler.getEmptyView().setVisibility(View.VISIBLE);
    }

    /**
     * Hides the progress dialog, then builds label/value lines for the exam details dialog.
     * Optional fields are added only when they are non-null and non-empty.
     */
    @Override
    public void getExamInfoSuccess(Exam exam) {
        Utils.HideProgressDialog(getProgressDialog(), getActivity());
        if (exam == null)
            return;

        String msg = "اسم الاختبار :  <font  color=\"#0f7eac\"> " + exam.getName() + "  </font>";

        msg += "<br/><br/>درجة الاختبار :  </b><font  color=\"#0f7eac\"> " + exam.getTotalGrade() + "  </font>";

        // Empty or null teacher feedback falls back to the no_feedback string resource.
        msg += "<br/><br/>ملاحظات المعلم :  </b><font  color=\"#0f7eac\"> " + (TextUtils.isEmpty(exam.getFeedback()) ? getContext().getResources().getString(R.string.no_feedback) : exam.getFeedback());
        msg += "  </font>";
        if (exam.getExamQuestionSource() != null && !exam.getExamQuestionSource().isEmpty())
            msg += "<br/><br/>مصدر الاختبار :  </b><font  color=\"#0f7eac\"> " + exam.getExamQuestionSource() + "  </font>";

        if (exam.getTeacherFullName() != null && !exam.getTeacherFullName().isEmpty())
            msg += "<br/><br/>اسم المعلم :  </b><font  color=\"#0f7eac\"> " + exam.getTeacherFullName() + "  </font>";

        // Start and end times are shown in Hijri form with the yyyy-MM-dd hh:mm a pattern and
        // English digits via Locale.ENGLISH.
        if (exam.getStartTime() != null && !exam.getStartTime().isEmpty())
            msg += "<br/><br/>تاريخ بداية الاختبار :  </b><font  color=\"#0f7eac\"> " + DateTimeUtiles.getInstance().setFormat("yyyy-MM-dd hh:mm a").setLocal(Locale.ENGLISH).setISHijri(true).ToString(exam.getStartTime()) + "  </font>";


        if (exam.getEndTime() != null && !exam.getEndTime().isEmpty())
            msg += "<br/><br/>تاريخ نهاية الاختبار :  </b><font  color=\"#0f7eac\"> " + DateTimeUtiles.getInstance().setFormat("yyyy-MM-dd hh:mm a").setLocal(Locale.ENGLISH).setISHijri(true).ToString(exam.getEndTime()) + "  </font>";

        msg += "<br/><br/>مدة الاختبار بالدقائق :  </b><font  color=\"#0f7eac\"> " + exam.getDuration() + "  </font>";
        msg += "<br/><br/>عدد الأسئلة :  </b><font  color=\"#0f7eac\"> " + exam.getQuestionsCount() + "  </font>";
        if (exam.getDescription() != null && !exam.getDescription().isEmpty())
            msg += "<br/><br/>وصف الاختبار :  </b><font  color=\"#0f7eac\"> " + exam.getDescription() + "  </font>";


        // Html.fromHtml(...).toString() removes the markup, so the dialog gets plain text: <br/>
        // becomes line breaks and the font colours are lost.
        new SweetAlertDialog(getContext(), SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("تفاصيل الاختبار")
                .setContentText(Html.fromHtml(msg).toString())
                .setConfirmText("موافق")
                .showCancelButton(false)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                    }
                }).show();


    }

    /**
     * Assignment counterpart of getExamInfoSuccess, with the same fallback for feedback and the
     * same HTML-to-plain-text rendering.
     */
    @Override
    public void getAssigmentInfoSuccess(Assignment assignment) {
        Utils.HideProgressDialog(getProgressDialog(), getActivity());
        if (assignment == null)
            return;

        String msg = "اسم الواجب :  <font  color=\"#0f7eac\"> " + assignment.getName() + "  </font>";

        if (assignment.getSolvingTypeTitle() != null && !assignment.getSolvingTypeTitle().isEmpty())
            msg += "<br/><br/>طريقة تسليم الواجب :  </b><font  color=\"#0f7eac\"> " + assignment.getSolvingTypeTitle() + "  </font>";


        if (assignment.getAssignmentTypeTitle() != null && !assignment.getAssignmentTypeTitle().isEmpty())
            msg += "<br/><br/>مصدر الواجب :  </b><font  color=\"#0f7eac\"> " + assignment.getAssignmentTypeTitle() + "  </font>";


        // Question and page numbers are checked only for null, so any non-null value, including
        // zero, is shown.
        if (assignment.getQuestionsNumber() != null)
            msg += "<br/><br/>رقم السؤال في الكتاب  :  </b><font  color=\"#0f7eac\"> " + assignment.getQuestionsNumber() + "  </font>";

        if (assignment.getPageNumber() != null)
            msg += "<br/><br/>رقم الصفحة :  </b><font  color=\"#0f7eac\"> " + assignment.getPageNumber() + "  </font>";


        msg += "<br/><br/>ملاحظات المعلم :  </b><font  color=\"#0f7eac\"> " + (TextUtils.isEmpty(assignment.getFeedback()) ? getContext().getResources().getString(R.string.no_feedback) : assignment.getFeedback());
        msg += "  </font>";


        if (assignment.getDescription() != null && !assignment.getDescription().isEmpty())
            msg += "<br/><br/>وصف الواجب :  </b><font  color=\"#0f7eac\"> " + assignment.getDescription() + "  </font>";


        new SweetAlertDialog(getContext(), SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("معلومات الواجب")
                .setContentText(Html.fromHtml(msg).toString())
                .setConfirmText("موافق")
                .showCancelButton(false)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                    }
                }).show();

    }

    /**
     * Opens the exam question screen. An empty or null question list shows a warning dialog
     * instead.
     */
    @Override
    public void getExamQuestionsSuccess(List<QuestionsAnswerModel.LmsQuestion> lmsQuestions, ParentExamAssign examAssign) {
        Utils.HideProgressDialog(progressDialog, getActivity());
        if (lmsQuestions == null || lmsQuestions.isEmpty()) {
            Common.showOkDialog(getActivity(), "خطأ", "لا يوجد أسئلة لهذا الإمتحان", SweetAlertDialog.WARNING_TYPE);
            return;
        }


        final Bundle bundle = new Bundle();
        bundle.putInt("questionsType", Constants.QuestionsType.EXAM.getValue());
        // The cast requires the delivered list to be an ArrayList so it can be stored as
        // Serializable.
        bundle.putSerializable("examQuestions", (ArrayList) lmsQuestions);
        bundle.putString("Title", examAssign.getName());
        bundle.putSerializable("EXAM", examAssign);

        QuestionsAnswerFragment myFragment = new QuestionsAnswerFragment();
        myFragment.setArguments(bundle);

        // The host activity must be a HomeActivity. The title bar is set to the exam name before
        // QuestionsAnswerFragment is added.
        HomeActivity activity = (HomeActivity) getActivity();
        if (activity != null) {
            TextView view = (TextView) activity.findViewById(R.id.titlebar_textview);
            view.setText(examAssign.getName());

            activity.addFragement(myFragment, "QuestionsAnswerFragment");
        }
    }

    /**
     * Handles the questions response for a homework item. A null response or a non-success status
     * shows an error dialog and stops there.
     */
    @Override
    public void geAssignmentQuestionsSuccess(GetAssignmentQuestionsRes assignmentQuestionsRes, Assignment assignment) {
        Utils.HideProgressDialog(progressDialog, getActivity());
        if (assignmentQuestionsRes == null) {
            Common.showOkDialog(getActivity(), "خطأ", "خطأ", SweetAlertDialog.ERROR_TYPE);
            return;
        }
        if (assignmentQuestionsRes.getStatus() != null && !assignmentQuestionsRes.getStatus().isSuccess()) {
            Common.showOkDialog(getActivity(), "خطأ", assignmentQuestionsRes.getStatus().getMessage(), SweetAlertDialog.ERROR_TYPE);
            return;
        }


        // Question-type homework opens QuestionsAnswerFragment like an exam but with HOME_WORK as
        // the type. Any other assignment type opens AssignmentActivity_ with the full response and
        // the published flag.
        if (assignmentQuestionsRes.getAssignmentType() == Constants.AssignmentType.QUESTIONS.getValue()) {

            // An empty question list is reported with a warning and no screen opens.
            if (assignmentQuestionsRes.getQuestions() == null || assignmentQuestionsRes.getQuestions().isEmpty()) {
                Common.showOkDialog(getActivity(), "خطأ", "لا يوجد أسئلة لهذا الواجب", SweetAlertDialog.WARNING_TYPE);
                return;
            }

            final Bundle bundle = new Bundle();
            bundle.putInt("questionsType", Constants.QuestionsType.HOME_WORK.getValue());
            bundle.putSerializable("examQuestions", (ArrayList) assignmentQuestionsRes.getQuestions());
            bundle.putString("Title", assignment.getName());
            bundle.putSerializable("EXAM", assignment);

            QuestionsAnswerFragment myFragment = new QuestionsAnswerFragment();
            myFragment.setArguments(bundle);

            HomeActivity activity = (HomeActivity) getActivity();
            if (activity != null) {
                TextView view = (TextView) activity.findViewById(R.id.titlebar_textview);
                view.setText(assignment.getName());

                activity.addFragement(myFragment, "QuestionsAnswerFragment");
            }
        } else {
            AssignmentActivity_.intentBuilder(this)
                    .assignment(assignmentQuestionsRes)
                    .published(assignment.getPublished())
                    .start();
        }

    }

    /**
     * Teacher detail overloads required by the listener interfaces; they do nothing, so teacher
     * detail results produce no dialog here.
     */
    @Override
    public void getAssigmentInfoSuccess(TeacherAssignment assignment) {
    }

    @Override
    public void getExamInfoSuccess(TeacherExam exam) {
    }
}
