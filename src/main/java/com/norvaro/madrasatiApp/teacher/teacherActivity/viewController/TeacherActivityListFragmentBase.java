/*
 * Fragment that lists a subject's current teacher activities, asking for twenty per page, and
 * shows an activity's details in a dialog. afterViews clears initialized, and the next onResume
 * runs setupList once for that view; setupList reuses an existing adapter and loads page 1 only
 * when the adapter is new. loadActivities posts a JSON body through ActivityApi and hands the
 * reply to ActivityListCallback. onRefresh resets pageNumber and onMoreAsked advances it before
 * calling loadActivities. onError and onDetailsLoaded are the TeacherActivityView callbacks for a
 * failure and for loaded details.
 */
package com.norvaro.madrasatiApp.teacher.teacherActivity.viewController;

import android.os.Handler;
import android.text.Html;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.student.utils.PauseOnScrollListener;
import com.norvaro.madrasatiApp.teacher.teacherActivity.model.TActivityDetails;
import com.norvaro.madrasatiApp.teacher.teacherActivity.model.TeacherActivity;

import api.teacher.activity.ActivityApi;
import app.ui.teacheractivity.TeacherActivityView;
import app.list.adapter.BindingAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class TeacherActivityListFragmentBase extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener
        , TeacherActivityView {
    /**
     * When nonzero at onResume, it is moved into currentPage and cleared, then a ScrollRunnable is
     * posted.
     */
    int pendingPage = 0;
    int currentPage = 0;
    int pageNumber=1;
    protected SuperRecyclerView recyclerView;
    SessionPrefs session;
    /**
     * False after each afterViews; onResume sets it before calling setupList, so the list is wired
     * once per view.
     */
    boolean initialized;
    boolean firstPage=true;
    List<TeacherActivity> activities;
    List items;
    int subjectId;
    LoadingDialog loadingDialog;
    BindingAdapter adapter;


    /**
     * Called from onResume only while initialized is false. afterViews clears that flag after
     * every new view, so the wiring is redone for each view.
     */
    private void setupList() {
        boolean isFirstTime = false;
        if (adapter == null) isFirstTime = true;

        recyclerView.getRecyclerView().addOnScrollListener(new PauseOnScrollListener(true, true));

        recyclerView.getRecyclerView().setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        recyclerView.getRecyclerView().setItemAnimator(null);

        recyclerView.getRecyclerView().setLayoutManager(layoutManager);

        // A new list is made on every call, but only a newly built adapter receives it; a reused
        // adapter is not given it.
        items = new ArrayList<>();

        if (isFirstTime)
            adapter = new BindingAdapter(R.layout.row_teacher_activity_list, items, recyclerView.getRecyclerView());

        adapter.setItemListener(this);

        recyclerView.setAdapter(adapter);

        recyclerView.setupMoreListener(null, 1);

        recyclerView.setRefreshListener(this);

        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light);

        // Load-more was cleared just above; for a new adapter it stays off here, and for a reused
        // one this fragment becomes the listener.
        recyclerView.setupMoreListener(isFirstTime ? null : this, 1);

        recyclerView.getRecyclerView().addOnScrollListener(new PauseOnScrollListener(true, true));

        recyclerView.getRecyclerView().addOnScrollListener(new ScrollListener(this));

        // An existing adapter keeps its items, so only a new one triggers the first load
        if (isFirstTime) {
            recyclerView.showProgress();
            loadActivities();
        }
    }

    private void loadActivities() {
        JsonObject postParam = new JsonObject();
        // Every value is sent as text except subjectId, which goes as a JSON number; the status is
        // fixed to Current, and SchoolId is left out while session is null.
        postParam.addProperty("PageSize", "20");
        postParam.addProperty("PageNumber", "" + pageNumber);
        postParam.addProperty("searchByStatus", "Current");
        postParam.addProperty("Status", "2");
        postParam.addProperty("subjectId", subjectId );
        if (session != null) {
            postParam.addProperty("SchoolId", "" + session.getSchoolId());
        }

        RequestBody requestBody = null;
        try {
            // The Gson tree is turned into a string, which org.json parses and turns back into
            // text; a JSONException shows the empty view and an error instead of sending.
            requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(new Gson().toJson(postParam)).toString());

        } catch (JSONException e) {
            recyclerView.hideProgress();
            recyclerView.getEmptyView().setVisibility(View.VISIBLE);
            App.showMessage("حدث خطأ ");
            return;
        }

        // pageNumber goes both as a call argument and inside the body.
        ApiClient.getSecondaryClient().create(ActivityApi.class).getActivities(pageNumber, requestBody).enqueue(new ActivityListCallback(this));
    }

    public LoadingDialog getLoadingDialog() {
        return loadingDialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Setup runs only once a view exists, and only once per afterViews.
        if (recyclerView != null && !initialized) {
            initialized = true;
            setupList();
        }

        if (recyclerView != null && pendingPage != 0) {
            currentPage = pendingPage;
            pendingPage = 0;
            // Posting the scroll through the main thread's queue with a 1 ms delay lets it run
            // after onResume returns.
            new Handler().postDelayed(new ScrollRunnable(this), 1L);
        }
    }

    protected void afterViews() {
        // The loading dialog is made once per fragment and kept across views.
        if (loadingDialog == null)
            loadingDialog = LoadingDialog.create(getActivity());
        // Paging resets only when no adapter exists, so a reused adapter keeps its page count when
        // the view is recreated.
        if (adapter == null) {
            pageNumber = 1;
            firstPage = true;
        }
        session = new SessionPrefs(getActivity());
        initialized = false;
    }

    @Override
    public void onRefresh() {
        // Without a view there is nothing to refresh, as after onDestroyView.
        if (recyclerView == null) {
            return;
        }
        pageNumber = 1;
        firstPage = true;

        recyclerView.showProgress();
        loadActivities();
    }

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        if (recyclerView == null) {
            return;
        }

        // Advances the page before loading it, so after page 1 the next request is page 2 with
        // firstPage false.
        pageNumber = pageNumber + 1;
        firstPage = false;
        loadActivities();
    }


    @Override
    public void onError(Throwable error) {

        App.showMessage("حدث خطأ .. تأكد من اتصالك بالشبكة");
        recyclerView.hideProgress();
        // The empty view appears only when no rows are listed, so rows already shown stay after a
        // failed page.
        if (adapter.getItems().isEmpty())
            recyclerView.getEmptyView().setVisibility(View.VISIBLE);
    }

    @Override
    public void onDetailsLoaded(TActivityDetails activityDetails, TeacherActivity activity) {
        // The loading dialog is dismissed before the dialog text is built.
        AppUtils.dismissLoadingDialog(getLoadingDialog(), getActivity());
            String activityInfo = "";

            // The name line is always present. Each later line is added only when its value is
            // non-null, and the text values must also be non-empty. With activityDetails null,
            // only the name, solving type, activity type and access type can appear.
            activityInfo += "اسم النشاط :  " + "<font  color=\"#0f7eac\"> " + activity.getName() + "  </font>";

            if (activity.getSolvingTypeTitle() != null && !activity.getSolvingTypeTitle().isEmpty())
                activityInfo += "<br/><br/>" + "طريقة تسليم النشاط :  " + "</b><font  color=\"#0f7eac\"> " + activity.getSolvingTypeTitle() + "  </font>";

            if (activity.getActivityTypeTitle() != null && !activity.getActivityTypeTitle().isEmpty())
                activityInfo += "<br/><br/>" + "مصدر النشاط :  " + "</b><font  color=\"#0f7eac\"> " + activity.getActivityTypeTitle() + "  </font>";

            if ((activityDetails != null && activityDetails.getQuestionsNumber() != null))
                activityInfo += "<br/><br/>" + "رقم السؤال في الكتاب  :  " + "</b><font  color=\"#0f7eac\"> " + activityDetails.getQuestionsNumber() + "  </font>";

            if ((activityDetails != null && activityDetails.getPageNumber() != null))
                activityInfo += "<br/><br/>" + "رقم الصفحة :  " + "</b><font  color=\"#0f7eac\"> " + activityDetails.getPageNumber() + "  </font>";

            if (activity.getAccessTypeTitle() != null && !activity.getAccessTypeTitle().isEmpty())
                activityInfo += "<br/><br/>" + "نطاق النشاط :  " + "</b><font  color=\"#0f7eac\"> " + activity.getAccessTypeTitle() + "  </font>";

            if ((activityDetails != null && activityDetails.getDescription() != null && !activityDetails.getDescription().isEmpty()))
                activityInfo +=  "<br/><br/>" + "وصف النشاط :  " + "</b><font  color=\"#0f7eac\"> " + activityDetails.getDescription() + "  </font>";


            // Html.fromHtml(...).toString() keeps the text and its line breaks but drops the font
            // colors, so the dialog shows plain text.
            new SweetAlertDialog(getContext(), SweetAlertDialog.NORMAL_TYPE)
                    .setTitleText("معلومات النشاط")
                    .setContentText(Html.fromHtml(activityInfo).toString())
                    .setConfirmText("موافق")
                    .showCancelButton(false)
                    .setConfirmClickListener(new DismissClickListener(this))
                    .show();

    }
}
