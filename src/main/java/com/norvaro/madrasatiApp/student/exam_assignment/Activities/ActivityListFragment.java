/*
 * Shows one status's list of activities for a subject in a pull-to-refresh list, and shows an info
 * dialog for an activity's details. The subclass binds recyclerView and calls initViews. The first
 * onResume after that calls initRecycler, which builds the adapter once and fires the first
 * request; later resumes refresh the list. loadActivities posts a JSON request, and its results
 * come back through ActivityListCallback into showActivities or onError. ScrollOffsetListener and
 * ScrollOffsetRunnable share scrollDistance and pendingScroll with this class to restore the
 * scroll position on resume.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.Activities;

import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.student.utils.PauseOnScrollListener;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Activity;
import com.norvaro.madrasatiApp.student.exam_assignment.model.GetActivityDetailsRes;
import com.norvaro.madrasatiApp.student.exam_assignment.model.GetActivityRes;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import app.list.adapter.BindingAdapter;
import app.assessment.view.ActivityDetailsView;

import retrofit2.Call;
import retrofit2.Retrofit;

public class ActivityListFragment  extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener, ActivityDetailsView {

    /**
     * Filled from fragment arguments and sent as SubjectId.
     */
    int subjectId;
    protected SuperRecyclerView recyclerView;
    private BindingAdapter adapter;
    /**
     * Status filter sent as searchByStatus; ExamTabsFragment gives each tab's fragment its own
     * value.
     */
    String listStatus;


    SessionPrefs session;

    /**
     * Cleared by initViews each time views are bound, and set by the next onResume when it runs
     * initRecycler.
     */
    boolean initialized;

    LoadingDialog loadingDialog;

    /**
     * Starting list handed to a newly created adapter; later results reach the adapter through
     * setItems rather than through this field.
     */
    List activities;

    /**
     * Sum of vertical scroll since the last resume, written by ScrollOffsetListener; it can be
     * negative after scrolling up.
     */
    int scrollDistance = 0;

    /**
     * Distance handed to ScrollOffsetRunnable, which applies its absolute value.
     */
    int pendingScroll = 0;

    /**
     * Reset to 1 on refresh and incremented on load-more.
     */
    int pageNumber = 1;

    private boolean resetOnLoad = true;

    private void initRecycler() {
        // The adapter is null only on first setup. When the view is recreated, the existing
        // adapter and its items are reused and no request is fired from here.
        boolean createAdapter = adapter == null;
        recyclerView.getRecyclerView().addOnScrollListener(new PauseOnScrollListener(true, true));
        recyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.getRecyclerView().setItemAnimator(null);
        recyclerView.getRecyclerView().setLayoutManager(manager);
        activities = new ArrayList<Activity>();
        if (createAdapter) {
            adapter = new BindingAdapter(R.layout.row_activity_list, activities, recyclerView.getRecyclerView());

        }
        // The fragment is registered as item listener on every setup, including when the adapter
        // is reused.
        adapter.setItemListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setupMoreListener(null, 1);
        recyclerView.setRefreshListener(this);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light);
        recyclerView.setupMoreListener(null, 1);
        recyclerView.getRecyclerView().addOnScrollListener(new PauseOnScrollListener(true, true));
        recyclerView.getRecyclerView().addOnScrollListener(new ScrollOffsetListener(this));
        // Only a fresh adapter triggers the first load. onResume skips its own refresh on that
        // same call, so only one request goes out.
        if (createAdapter) {
            recyclerView.showProgress();
            loadActivities();
        }

    }

    private void loadActivities() {
        if (recyclerView == null) return;

        JSONObject jsonRequest = new JSONObject();
        try {
            try {
                // A parent's session uses the child's school and user ids. If the school id cannot
                // be parsed as an int, SchoolId falls back to the string "-1" instead of a number.
                jsonRequest.put("SchoolId", Integer.parseInt(session.isParent() ? session.getChildSchoolId() : session.getSchoolId()));
            } catch (Exception ex) {
                jsonRequest.put("SchoolId", "-1");
            }


            jsonRequest.put("SubjectId", subjectId);
            jsonRequest.put("UId", session.isParent() ? session.getChildUserId() : session.getId());
            jsonRequest.put("pageNumber", 1);
            jsonRequest.put("searchByStatus", listStatus);
            jsonRequest.put("searchInput", "");


        } catch (JSONException e) {
            // A JSONException is only logged; the request below is still sent with whatever fields
            // were put before it.
            e.printStackTrace();
        }


        // The JSON text is posted as the raw request body with a UTF-8 JSON media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonRequest.toString());
        Retrofit retrofit = ApiClient.getPrimaryClient();
        ApiService client = retrofit.create(ApiService.class);
        final Call<GetActivityRes> getSales = client.getActivitiesStudentList(body);
        // The call is asynchronous; on completion the callback reaches showActivities or onError.
        getSales.enqueue(new ActivityListCallback(this));


    }

    /**
     * Called by the subclass once recyclerView is bound. pageNumber and resetOnLoad are reset only
     * while no adapter exists, and initialized is cleared on every call so that onResume sets up
     * the recycler for the new view.
     */
    protected void initViews() {

        if (loadingDialog == null)
            loadingDialog = LoadingDialog.create(getActivity());
        if (adapter == null) {

            pageNumber = 1;
            resetOnLoad = true;
        }

        session = new SessionPrefs(getActivity());
        initialized = false;

    }

    public LoadingDialog getLoadingDialog() {
        return loadingDialog;
    }

    @SuppressWarnings("unchecked")
    public void showActivities(List<Activity> items) {
        // A null list is treated as empty.
        if (items == null)
            items = new ArrayList<Activity>();
        // recyclerView is null once the view is destroyed, so a late response is dropped.
        if (recyclerView == null)
            return;

        if (adapter == null) return;
        // The whole list is replaced with the response, not appended to.
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
        recyclerView.hideProgress();
        if (adapter.getItems().isEmpty()) {
            recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // On the first resume with a bound view, initRecycler does the loading and the refresh is
        // skipped; every later resume reloads the list.
        boolean doRefresh = true;
        if (recyclerView != null && !initialized) {
            initialized = true;
            doRefresh = false;
            initRecycler();
        }
        if (recyclerView != null) {
            // Example: after scrolling down 400 px and back up 150 px, scrollDistance is 250. It
            // moves to pendingScroll and is cleared, and the runnable posted 1 ms later scrolls
            // the list down by 250 px after this callback has returned.
            if (scrollDistance != 0) {
                pendingScroll = scrollDistance;
                scrollDistance = 0;
                new Handler().postDelayed(new ScrollOffsetRunnable(this), 1);
            }
            if (doRefresh) {
                onRefresh();
            }
        }

    }


    @Override
    public void onRefresh() {

        if (recyclerView == null) return;
        // Triggered by a swipe or by onResume; it shows the progress view and reloads.
        pageNumber = 1;
        resetOnLoad = true;
        recyclerView.showProgress();
        loadActivities();
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        if (recyclerView == null) return;
        // Only the page counter and flag change here before the request is made.
        pageNumber++;
        resetOnLoad = false;
        loadActivities();
    }

    @Override
    public void onError(Throwable t) {
        // The toast is shown even when the view is gone; the view updates below run only while the
        // view exists.
        App.showMessage("حدث خطأ .. تأكد من اتصالك بالشبكة");
        if (recyclerView == null) return;
        recyclerView.hideProgress();
        if (adapter.getItems().isEmpty()) {
            recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }

    }

    /**
     * Builds an HTML text from the tapped row and, when present, from the details results, then
     * shows it in an info dialog. Each optional section is added only when its value is non-null,
     * and text fields must also be non-empty. Html.fromHtml(...).toString() flattens the markup to
     * plain text with its line breaks.
     */
    @Override
    public void onActivityDetails(GetActivityDetailsRes activityDetails, Activity activityDetailsRow) {
        // The loading dialog is closed first, because this runs as the answer to a details
        // request.
        AppUtils.dismissLoadingDialog(getLoadingDialog(), getActivity());
        String title = "اسم النشاط :  <font  color=\"#0f7eac\"> " + activityDetailsRow.getName() + "  </font>";
        if (activityDetailsRow.getSolvingTypeTitle() != null && !activityDetailsRow.getSolvingTypeTitle().isEmpty())
            title += "<br/><br/>طريقة تسليم النشاط :  </b><font  color=\"#0f7eac\"> " + activityDetailsRow.getSolvingTypeTitle() + "  </font>";
        if (activityDetailsRow.getActivityTypeTitle() != null && !activityDetailsRow.getActivityTypeTitle().isEmpty())
            title += "<br/><br/>مصدر النشاط :  </b><font  color=\"#0f7eac\"> " + activityDetailsRow.getActivityTypeTitle() + "  </font>";
        // Question and page numbers only need to be non-null.
        if (activityDetails != null && activityDetails.getResults() != null && activityDetails.getResults().getQuestionsNumber() != null)
            title += "<br/><br/>رقم السؤال في الكتاب  :  </b><font  color=\"#0f7eac\"> " + activityDetails.getResults().getQuestionsNumber() + "  </font>";
        if (activityDetails != null && activityDetails.getResults() != null && activityDetails.getResults().getPageNumber() != null)
            title += "<br/><br/>رقم الصفحة :  </b><font  color=\"#0f7eac\"> " + activityDetails.getResults().getPageNumber() + "  </font>";

        if (activityDetailsRow.getFeedback() != null && activityDetailsRow.getFeedback().isEmpty() == false)
            title += "<br/><br/>ملاحظات المعلم :  </b><font  color=\"#0f7eac\"> " + (TextUtils.isEmpty(activityDetailsRow.getFeedback()) ? getContext().getResources().getString(R.string.no_feedback) : activityDetailsRow.getFeedback()) + "  </font>";

        if (activityDetails != null && activityDetails.getResults() != null && activityDetails.getResults().getDescription() != null && activityDetails.getResults().getDescription().isEmpty() == false)
            title += "<br/><br/>وصف النشاط :  </b><font  color=\"#0f7eac\"> " + activityDetails.getResults().getDescription() + "  </font>";


        // There is no cancel button; confirming closes the dialog through DismissClickListener.
        SweetAlertDialog pDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.NORMAL_TYPE);
        pDialog.setTitleText("معلومات النشاط");
        pDialog.setContentText(Html.fromHtml(title).toString())
                .setConfirmText("موافق")
                .showCancelButton(false)
                .setConfirmClickListener(new DismissClickListener(this))
                .show();


    }
}
