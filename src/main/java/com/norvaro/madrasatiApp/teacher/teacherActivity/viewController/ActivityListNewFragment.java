/*
 * Shows a teacher's paged list of current activities for one subject, fetched 20 at a time from a
 * remote API, with pull-to-refresh and load-more on scroll. AfterViews resets state for each new
 * view, and onResume builds the recycler once per view and replays the saved scroll offset. If an
 * adapter survives from an earlier view it is reused without a new request. onRefresh and
 * onMoreAsked set Page_num and isFirstPage and then call getTeacherActivityList, whose reply
 * either replaces or extends the adapter's items and is dropped if Page_num has changed since.
 * geActivityDetailsSuccess shows one activity's details in a dialog.
 */
package com.norvaro.madrasatiApp.teacher.teacherActivity.viewController;

import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;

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
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.common.api.CallbackRetrofit2;
import com.norvaro.madrasatiApp.common.api.RetrofitHelper;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.Utils;
import com.norvaro.madrasatiApp.common.custom.dialog.ProgressDialog;
import com.norvaro.madrasatiApp.student.recyclerview.DataAdapter;
import com.norvaro.madrasatiApp.student.utils.FrescomagePauseOnScrollListener;
import com.norvaro.madrasatiApp.teacher.teacherActivity.listenars.GetTeacherActivityByIdListener;
import com.norvaro.madrasatiApp.teacher.teacherActivity.model.TActivityDetails;
import com.norvaro.madrasatiApp.teacher.teacherActivity.model.TeacherActivity;
import com.norvaro.madrasatiApp.teacher.teacherActivity.model.TeacherActivityBaseResponse;
import api.teacher.activity.ActivityApi;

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
import retrofit2.Response;

@EFragment(R.layout.fragment_exam_list_newt)
public class ActivityListNewFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener, GetTeacherActivityByIdListener<TActivityDetails, TeacherActivity> {


    @ViewById(R.id.recycler)
    protected SuperRecyclerView recycler;
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    /**
     * Sum of vertical scroll deltas, fed by the listener added in InitRecyclerView and replayed in
     * onResume.
     */
    private int overallScrollY = 0;
    int lastOverallScrollY = 0;
    /**
     * Page currently requested or shown, starting at 1.
     */
    int Page_num = 1;
    /**
     * Chooses how the next reply is used: true replaces the adapter's items, false appends them.
     */
    private boolean isFirstPage = true;
    private DataAdapter adapter;
    List list_data;
    @FragmentArg
    int subjectId;
    /**
     * Makes onResume set up the recycler only once per created view; AfterViews clears it for each
     * new view.
     */
    boolean isLoadForFiresTime;

    /**
     * Runs after views are injected for each view creation. Paging is reset to page 1 only when no
     * adapter exists, so a surviving adapter keeps its page count.
     */
    @AfterViews
    protected void AfterViews() {
        // The progress dialog is created once and kept across view recreations.
        if (progressDialog == null)
            progressDialog = ProgressDialog.getInstance(getActivity());
        if (adapter == null) {
            Page_num = 1;
            isFirstPage = true;
        }
        userData = new UserData(getActivity());
        isLoadForFiresTime=false;
    }


    @Override
    public void onResume() {
        super.onResume();
        boolean isNewView = false;
        // Setup runs on the first resume after AfterViews and not on later resumes, so a second
        // scroll listener is not stacked on the same view.
        if (recycler != null&&!isLoadForFiresTime) {
            isLoadForFiresTime=true;
            isNewView = true;
           InitRecyclerView();
        }

        // overallScrollY collects dy from the scroll listener. On resume of a rebuilt view it
        // moves to lastOverallScrollY, is cleared, and is replayed in a post that runs after the
        // current layout pass. The ternary takes the absolute value, so -300 and 300 both scroll
        // down by 300.
        if (recycler != null && isNewView && overallScrollY != 0) {
            lastOverallScrollY = overallScrollY;
            overallScrollY = 0;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    recycler.getRecyclerView().scrollBy(0, lastOverallScrollY <= 0 ? lastOverallScrollY * -1
                            : lastOverallScrollY);
                }
            }, 1);

        }
    }

    UserData userData;
    public ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    ProgressDialog progressDialog;

    /**
     * Connects the recycler to the adapter and to the refresh and load-more listeners. A new
     * adapter triggers the first page request, while an existing one is reattached with its items
     * and no request is made.
     */
    private void InitRecyclerView() {
        boolean isNewAdapter = false;
        if (adapter == null)
            isNewAdapter = true;

        recycler.getRecyclerView().addOnScrollListener(new FrescomagePauseOnScrollListener(true, true));
        recycler.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());

        recycler.getRecyclerView().setItemAnimator(null);

        recycler.getRecyclerView().setLayoutManager(mLayoutManager);
        // A fresh list is made on each call but is only handed to a newly created adapter.
        list_data = new ArrayList();
        if (isNewAdapter) {
            adapter = new DataAdapter(R.layout.row_teacher_activity_list, list_data, recycler.getRecyclerView());
        }
        adapter.setFragment(this);
        recycler.setAdapter(adapter);
        // For a new adapter load-more stays off here. onResponse switches it on only once page 1 has arrived, so
        // page 2 is never asked for first.
        recycler.setupMoreListener(null, 1);
        recycler.setRefreshListener(this);
        recycler.setRefreshingColorResources(
                android.R.color.holo_orange_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light);
        // A reused adapter already holds its pages, so load-more is enabled here at once and
        // continues from the kept Page_num.
        recycler.setupMoreListener(isNewAdapter ? null : this, 1);
        recycler.getRecyclerView().addOnScrollListener(new FrescomagePauseOnScrollListener(true, true));
        recycler.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down adds positive dy and scrolling up adds negative dy, so the sum is
                // the net offset reached in this view.
                overallScrollY += dy;
            }
        });
        if (isNewAdapter) {
            recycler.showProgress();
            getTeacherActivityList();
        }
    }


    /**
     * Sends one page request for Page_num, filtered by subject and school; isFirstPage decides
     * whether the reply replaces or extends the list.
     */
    private void getTeacherActivityList() {
        JsonObject params = new JsonObject();
        params.addProperty("PageSize", "20");
        params.addProperty("PageNumber", Page_num + "");
        params.addProperty("searchByStatus", "Current");
        params.addProperty("Status", "2");
        params.addProperty("subjectId",subjectId);
        // SchoolId is left out of the body when no UserData is present.
        if (userData != null)
            params.addProperty("SchoolId", userData.getSchoolId() + "");

         RequestBody jsonBody = null;
        // The Gson tree is serialised and then parsed again by JSONObject. If parsing fails, the
        // empty view and an error message are shown and no request is sent.
        try {
            jsonBody = RequestBody
                    .create(MediaType.parse("application/json; charset=utf-8"), (new JSONObject(
                            new Gson().toJson(params))).toString());
        } catch (JSONException e) {
            recycler.hideProgress();
            recycler.getEmptyView().setVisibility(View.VISIBLE);
            App.showMessage("حدث خطأ ");
            return;
        }

        // Holds the page this request is for, so the reply or failure can be compared with
        // Page_num later.
        final int requestPage = Page_num;
        // The page number is sent both as the first call argument and as PageNumber in the body.
        RetrofitHelper.getRetrofit().create(ActivityApi.class).getActivities(Page_num, jsonBody).enqueue(new CallbackRetrofit2<TeacherActivityBaseResponse>() {
            @Override
            public void onResponse(Call<TeacherActivityBaseResponse> call, Response<TeacherActivityBaseResponse> response) {
                super.onResponse(call, response);
                // The view may be gone, or a newer request may have replaced this one, when the
                // reply arrives, so the UI is not touched.
                if (recycler == null || requestPage != Page_num)
                    return;
                // A missing body or list counts as no data: the progress is hidden and the empty
                // view shown, and paging is left as is.
                if (response.body() == null || response.body().getList() == null) {
                    recycler.hideProgress();
                    recycler.getEmptyView().setVisibility(View.VISIBLE);

                    return;
                }

                if (response.body() != null && response.body().getList() != null)
                    teacherActivities = response.body().getList();
                else
                    teacherActivities = new ArrayList<>();

                // For page 1 the items are replaced and load-more is switched on.
                if (isFirstPage) {
                    adapter.setItems(teacherActivities);
                    recycler.setAdapter(adapter);
                    recycler.setupMoreListener(ActivityListNewFragment.this, 1);
                } else {
                    // Items already in the adapter are removed from the new page by equals, so
                    // overlapping pages add nothing twice. For example, with A and B shown and a
                    // page of B and C, only C is added.
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        if (!teacherActivities.isEmpty() && teacherActivities.contains(adapter.getItem(i)))
                            teacherActivities.remove(adapter.getItem(i));
                    }

                    adapter.addItems(teacherActivities);
                }
                // An empty page is taken as the end of the list. Load-more stays off until a
                // refresh reaches page 1 and switches it on again.
                if (teacherActivities == null || teacherActivities.isEmpty()) {
                    recycler.hideProgress();
                    recycler.setupMoreListener(null, 1);
                }

                // The empty view shows when the adapter still holds nothing after the merge, such
                // as after an empty first page.
                if (adapter.getItem().isEmpty()) {
                    recycler.getEmptyView().setVisibility(View.VISIBLE);

                }


            }

            @Override
            public void onFailure(Call<TeacherActivityBaseResponse> call, Throwable t) {
                super.onFailure(call, t);
                // A failed load-more that is still the latest request rolls Page_num back. For
                // example, a failed page 3 resets it to 2, so the next scroll asks for 3 again.
                // This happens even when the view is gone.
                if (requestPage > 1 && requestPage == Page_num)
                    Page_num = requestPage - 1;
                if (recycler == null)
                    return;
                Log.d("TAG", "onFailure : " + t.getMessage());
                App.showMessage("حدث خطأ");
                recycler.hideProgress();
                if (adapter.getItem().isEmpty()) {
                    recycler.getEmptyView().setVisibility(View.VISIBLE);

                }
            }
        });
    }

    /**
     * Restarts from page 1 in replace mode. Any reply still in flight for a later page is then
     * dropped in onResponse, because its page no longer matches Page_num.
     */
    @Override
    public void onRefresh() {
        if (recycler == null)
            return;
        Page_num = 1;
        isFirstPage = true;
        recycler.showProgress();
        getTeacherActivityList();
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        if (recycler == null)
            return;
        // The page advances before the request is made. A failed request rolls it back.
        Page_num = Page_num + 1;
        // Append mode makes onResponse merge the reply after the items already shown.
        isFirstPage = false;
        getTeacherActivityList();
    }

    /**
     * Holds the last page received; onResponse reassigns it on each reply that has a list and
     * removes duplicates from it in place.
     */
    List<TeacherActivity> teacherActivities;

    /**
     * Shows a network error message, hides the progress, and shows the empty view if nothing is
     * listed. Unlike the request's own failure path, it leaves Page_num unchanged.
     */
    @Override
    public void failed(Throwable e) {
        App.showMessage("حدث خطأ .. تأكد من اتصالك بالشبكة");
        recycler.hideProgress();
        if (adapter.getItem().isEmpty()) {
            recycler.getEmptyView().setVisibility(View.VISIBLE);

        }
    }

    /**
     * Hides the progress dialog, then builds the detail text. The name is always included. Each
     * other field is added only when present: text fields must also be non-empty, and the numbers
     * only non-null.
     */
    @Override
    public void geActivityDetailsSuccess(TActivityDetails data, TeacherActivity teacherActivity) {
        Utils.HideProgressDialog(getProgressDialog(), getActivity());
        String msg = "اسم النشاط :  <font  color=\"#0f7eac\"> " + teacherActivity.getName() + "  </font>";
        if (teacherActivity.getSolvingTypeTitle() != null && !teacherActivity.getSolvingTypeTitle().isEmpty())
            msg += "<br/><br/>طريقة تسليم النشاط : " + " </b><font  color=\"#0f7eac\"> " + teacherActivity.getSolvingTypeTitle() + "  </font>";
        if (teacherActivity.getActivityTypeTitle() != null && !teacherActivity.getActivityTypeTitle().isEmpty())
            msg += "<br/><br/>مصدر النشاط : " + " </b><font  color=\"#0f7eac\"> " + teacherActivity.getActivityTypeTitle() + "  </font>";
        // data may be null, in which case only the fields taken from teacherActivity appear.
        if (data != null && data.getQuestionsNumber() != null)
            msg += "<br/><br/>رقم السؤال في الكتاب  : " + " </b><font  color=\"#0f7eac\"> " + data.getQuestionsNumber() + "  </font>";
        if (data != null && data.getPageNumber() != null)
            msg += "<br/><br/>رقم الصفحة : " + " </b><font  color=\"#0f7eac\"> " + data.getPageNumber() + "  </font>";
        if (teacherActivity.getAccessTypeTitle() != null && !teacherActivity.getAccessTypeTitle().isEmpty())
            msg += "<br/><br/>نطاق النشاط : " + " </b><font  color=\"#0f7eac\"> " + teacherActivity.getAccessTypeTitle() + "  </font>";
        if (data != null && data.getDescription() != null && !data.getDescription().isEmpty())
            msg += "<br/><br/>وصف النشاط : " + " </b><font  color=\"#0f7eac\"> " + data.getDescription() + "  </font>";

        // Html.fromHtml followed by toString gives plain text, with the br tags turned into line
        // breaks before the text is set as the dialog content.
        new SweetAlertDialog(getContext(), SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("معلومات النشاط")
                .setContentText(Html.fromHtml(msg).toString())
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
