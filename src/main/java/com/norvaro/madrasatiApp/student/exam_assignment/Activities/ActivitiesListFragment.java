/*
 * Shows a student's activities for one subject, filtered by one status, in a pull-to-refresh list,
 * and pops up a detail dialog for a chosen activity. The subclass binds the recycler and the
 * subjectId/listStatus arguments before AfterViews runs. onResume then builds the list once per
 * view, and it creates the adapter and fetches only when no adapter exists yet. getData posts a
 * JSON filter to the activities endpoint and hands the answer to getActivityListSuccess or failed,
 * and both stop early once the view is gone. The adapter and the scroll offset live on the
 * fragment, so a rebuilt view keeps its items and position.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.Activities;

import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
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
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.common.api.RetrofitHelper;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.Utils;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.custom.dialog.ProgressDialog;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Activity;
import com.norvaro.madrasatiApp.student.exam_assignment.model.GetActivityDetailsRes;
import com.norvaro.madrasatiApp.student.exam_assignment.model.GetActivityRes;
import com.norvaro.madrasatiApp.student.recyclerview.DataAdapter;
import com.norvaro.madrasatiApp.student.selfassement.listeners.GetActivityByIdListener;
import com.norvaro.madrasatiApp.student.utils.FrescomagePauseOnScrollListener;
import com.norvaro.madrasatiApp.teacher.teacherassignment.model.TeacherAssignment;
import com.norvaro.madrasatiApp.teacher.teacherexam.model.TeacherExam;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EFragment(R.layout.fragment_exam_list_newt)
public class  ActivitiesListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener, GetActivityByIdListener {

    @ViewById(R.id.recycler)
    protected SuperRecyclerView recycler;


    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    UserData userData;
    ProgressDialog progressDialog;
    private DataAdapter adapter;
    List list_data;
    @FragmentArg
    int subjectId;
    /**
     * Cleared on each view creation so that the next onResume sets up the recycler exactly once
     * for that view.
     */
    boolean isLoadForFiresTime;
    @FragmentArg
    String listStatus;
    /**
     * Running sum of the vertical deltas reported by onScrolled, so it is the list's offset from
     * the top in pixels; onResume reads it to restore the position on a new view.
     */
    private int overallScrollY = 0;
    int lastOverallScrollY = 0;
    int Page_num = 1;
    List<TeacherExam> teacherExams;
    List<TeacherAssignment> teacherAssignments;
    private boolean isFirstPage = true;


    /**
     * Runs after the recycler is bound. The progress dialog and adapter outlive the view, so they
     * are created or reset only when missing. Clearing isLoadForFiresTime tells the next onResume
     * to initialise the new recycler.
     */
    @AfterViews
    protected void AfterViews() {


        if (progressDialog == null) {
            progressDialog = ProgressDialog.getInstance(getActivity());
        }
        if (adapter == null) {
            Page_num = 1;
            isFirstPage = true;
        }

        userData = new UserData(getActivity());
        isLoadForFiresTime = false;

    }

    @Override
    public void onResume() {
        super.onResume();
        boolean isNewView = false;
        // Only the first resume after a view is created builds the list; later resumes of the same
        // view skip this block.
        if (recycler != null && !isLoadForFiresTime) {
            isLoadForFiresTime = true;
            isNewView = true;
            InitRecyclerView();
        }

        // Restores the position only on a rebuilt view that had been scrolled. overallScrollY is
        // zeroed first because the scrollBy below comes back through onScrolled and adds up again:
        // a saved 400 is cleared, and scrolling by 400 brings it back to 400 rather than 800.
        if (recycler != null && isNewView && overallScrollY != 0) {
            lastOverallScrollY = overallScrollY;

            overallScrollY = 0;
            // Restore the previous scroll position once the list is laid out again
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Scrolls by the absolute value of the saved offset, so -250 becomes 250 and
                    // the list always moves down.
                    recycler.getRecyclerView().scrollBy(0, lastOverallScrollY <= 0 ? lastOverallScrollY * -1 : lastOverallScrollY);
                }
            }, 1);
        }

    }

    public ProgressDialog getProgressDialog() {
        return this.progressDialog;
    }



    /**
     * Wires the layout manager, adapter, refresh listener and scroll tracking onto the current
     * recycler. An existing adapter is reattached with its items and no request is made; only a
     * missing adapter leads to creating one, showing progress and making the first fetch.
     */
    private void InitRecyclerView() {

        boolean isFirstTime = false;

        if (adapter == null) {
            isFirstTime = true;
        }
        recycler.getRecyclerView().addOnScrollListener(new FrescomagePauseOnScrollListener(true, true));
        recycler.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recycler.getRecyclerView().setItemAnimator(null);
        recycler.getRecyclerView().setLayoutManager(mLayoutManager);

        // This fresh list only seeds a newly created adapter; a reused adapter keeps its own
        // items.
        list_data = new ArrayList<>();


        if (isFirstTime) {
            adapter = new DataAdapter(R.layout.row_activity_list, list_data, recycler.getRecyclerView());
        }
        adapter.setFragment(this);
        recycler.setAdapter(adapter);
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

                // dy is positive when scrolling down, so the total tracks the distance from the
                // top as long as every scroll is reported here.
                overallScrollY = overallScrollY + dy;
            }
        });

        if (isFirstTime) {
            recycler.showProgress();
            getData();
        }


    }
    /**
     * Builds the filter body and enqueues the list request. The callback runs later, possibly
     * after the view is destroyed, which is why both result handlers check recycler before
     * touching views.
     */
    private void getData() {
        if (recycler == null) {
            return;
        }

        JSONObject jsonBodyObj = new JSONObject();
        try {
            // Parents see their child's data, so the school and user ids come from the child. A
            // school id that is null or not numeric makes parseInt throw, and the string "-1" is
            // sent instead; a value of "12" is sent as the number 12.
            try {
                jsonBodyObj.put("SchoolId", Integer.parseInt(userData.getIsParent() ?
                        userData.getChildSchoolId() : userData.getSchoolId()));
            } catch (Exception e) {
                jsonBodyObj.put("SchoolId", "-1");
            }

            jsonBodyObj.put("SubjectId", subjectId);
            jsonBodyObj.put("UId", ((userData.getIsParent()) ? userData.getChildUserId() : userData.getUserId()));
            jsonBodyObj.put("pageNumber", 1);
            jsonBodyObj.put("searchByStatus", listStatus);
            jsonBodyObj.put("searchInput", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBodyObj.toString());

        RetrofitHelper.getRetrofitGson().create(ApiService.class).getActivitiesStudentList(body).enqueue(new Callback<GetActivityRes>() {
            @Override
            public void onResponse(Call<GetActivityRes> call, Response<GetActivityRes> response) {
                // A null body, a null list and an empty list all become an empty list, so the
                // success path still hides the spinner and shows the empty view.
                if (response.body() == null || response.body().getList() == null || response.body().getList().isEmpty()) {
                    ActivitiesListFragment.this.getActivityListSuccess(new ArrayList<>());
                } else {
                    ActivitiesListFragment.this.getActivityListSuccess(response.body().getList());
                }
            }

            @Override
            public void onFailure(Call<GetActivityRes> call, Throwable t) {
                failed(t);
            }
        });


    }

    @Override
    public void onRefresh() {
        if (recycler == null) {
            return;
        }
        Page_num = 1;
        isFirstPage = true;
        recycler.showProgress();
        getData();
    }

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        if (recycler == null) {
            return;
        }


        {
            Page_num = Page_num + 1;
            isFirstPage = false;
            getData();

        }
    }
    @Override
    public void failed(Throwable throwable) {
        // The message appears even when the view is gone; only the view updates below are skipped
        // in that case.
        App.showMessage("حدث خطأ .. تأكد من اتصالك بالشبكة");
        if (recycler == null) {
            return;
        }
        recycler.hideProgress();
        // The empty view is shown only when the adapter holds nothing, so a failed refresh leaves
        // existing rows visible.
        if (adapter.getItem().isEmpty()) {
            recycler.getEmptyView().setVisibility(View.VISIBLE);
        }
    }


    /**
     * Puts fetched activities into the adapter and ends the loading state, treating null as an
     * empty list. Does nothing once the view is destroyed or before an adapter exists.
     */
    public void getActivityListSuccess(List<Activity> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (recycler == null || adapter == null) {
            return;
        }
        adapter.setItems(list);


        recycler.setAdapter(adapter);
        recycler.hideProgress();

        if (adapter.getItem().isEmpty())
            recycler.getEmptyView().setVisibility(View.VISIBLE);

    }
    @Override
    public void geActivityDetailsSuccess(GetActivityDetailsRes res, Activity model) {

        Utils.HideProgressDialog(getProgressDialog(), getActivity());
        String contentInfoStr = "اسم النشاط :  <font  color=\"#0f7eac\"> " + model.getName() + "  </font>";
        if (model.getSolvingTypeTitle() != null && !model.getSolvingTypeTitle().isEmpty()) {
            contentInfoStr = contentInfoStr + "<br/><br/>طريقة تسليم النشاط :  </b><font  color=\"#0f7eac\"> " + model.getSolvingTypeTitle() + "  </font>";
        }
        if (model.getActivityTypeTitle() != null && !model.getActivityTypeTitle().isEmpty()) {
            contentInfoStr = contentInfoStr + "<br/><br/>مصدر النشاط :  </b><font  color=\"#0f7eac\"> " + model.getActivityTypeTitle() + "  </font>";
        }

        if (res != null && res.getResults() != null && res.getResults().getQuestionsNumber() != null) {
            contentInfoStr = contentInfoStr + "<br/><br/>رقم السؤال في الكتاب  :  </b><font  color=\"#0f7eac\"> " + res.getResults().getQuestionsNumber() + "  </font>";
        }

        if (res != null && res.getResults() != null && res.getResults().getPageNumber() != null) {
            contentInfoStr = contentInfoStr + "<br/><br/>رقم الصفحة :  </b><font  color=\"#0f7eac\"> " + res.getResults().getPageNumber() + "  </font>";
        }



        if (model.getFeedback() != null && !model.getFeedback().isEmpty()) {
            contentInfoStr = contentInfoStr + "<br/><br/>ملاحظات المعلم :  </b><font  color=\"#0f7eac\"> " + (TextUtils.isEmpty(model.getFeedback()) ? getContext().getResources().getString(R.string.no_feedback) : model.getFeedback()) + "  </font>";
        }

        if (res != null && res.getResults() != null && res.getResults().getDescription() != null && !res.getResults().getDescription().isEmpty()) {
            contentInfoStr = contentInfoStr + "<br/><br/>وصف النشاط :  </b><font  color=\"#0f7eac\"> " + res.getResults().getDescription() + "  </font>";
        }

        // Html.fromHtml(...).toString() reduces the markup to plain text, so each <br/> pair
        // becomes a blank line and the font tags leave only their text.
        new SweetAlertDialog(getContext(), SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("معلومات النشاط")
                .setContentText(Html.fromHtml(contentInfoStr).toString())
                .setConfirmText("موافق")
                .showCancelButton(false)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                    }
                })
                .show();
    }
}
