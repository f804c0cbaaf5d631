/*
 * Shows a paged, pull-to-refresh list of the students in one track. After the views are injected,
 * the list is set up with an adapter over list_data, and the first page is fetched. Page_num and
 * isFirstPage are shared between onRefresh, onMoreAsked and the response callback: a refresh
 * resets to page 1 and replaces the items, and each more-request moves to the next page and
 * appends only rows not already shown. A page that is empty or missing switches off further
 * more-requests. addFragement and onBackPressed swap visibility between the list and a fragment
 * container.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.TrackStudents.viewControllers;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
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
import com.norvaro.madrasatiApp.login.controllers.NotificationInterface;
import com.norvaro.madrasatiApp.student.recyclerview.DataAdapter;
import com.norvaro.madrasatiApp.student.utils.FrescomagePauseOnScrollListener;
import com.norvaro.madrasatiApp.teacher.teachersubjects.TrackStudents.controller.TrackStudentsInterface;
import com.norvaro.madrasatiApp.teacher.teachersubjects.TrackStudents.model.TTrackStudents;
import com.norvaro.madrasatiApp.teacher.teachersubjects.TrackStudents.model.TrackStudentsBaseResponse;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

@EActivity(R.layout.activity_track_students)
public class TrackStudentsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {

    //// Parameters
    @ViewById(R.id.recycler)
    public SuperRecyclerView superRecyclerView;
    @ViewById(R.id.tv_title)
    public TextView tv_title;
    @ViewById(R.id.content_frame)
    public FrameLayout content_frame;

    @Extra
    String Title;
    @Extra
    int TrackId;

    UserData userData;
    List<TTrackStudents> list_data;
    DataAdapter madapter;
    @SystemService
    LayoutInflater mLayoutInflater;


    /**
     * One-based page number sent as PageNumber; it is reset to 1 on refresh and grows by one on
     * each more-request.
     */
    int Page_num = 1;

    /**
     * Stays empty until after_view reads it from UserData, so every request is built after that
     * point.
     */
    String  schoolId = "";


    @AfterViews
    public void after_view() {
        // Resets paging state before the first fetch so that it is treated as a replacing load.
        Page_num = 1;
        isFirstPage = true;
        tv_title.setText("الطلاب");
        userData = new UserData(App.appContext);
        schoolId = userData.getSchoolId();

        // Fresco is initialised before the adapter is built because the rows use SimpleDraweeView.
        Fresco.initialize(this);
        InitRecyclerView();

    }

    private void InitRecyclerView() {
        superRecyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        superRecyclerView.getRecyclerView().setLayoutManager(manager);

        list_data = new ArrayList<>();
        // The adapter is built over list_data, the same list that the response handling fills
        // through setItems and addItems.
        madapter = new DataAdapter(R.layout.row_track_students_list, list_data, superRecyclerView.getRecyclerView());
        superRecyclerView.setAdapter(madapter);
        superRecyclerView.setRefreshListener(this);
        superRecyclerView.showProgress();
        // Registers this activity for more-requests with a threshold of 1; the registration is
        // removed when a page comes back empty and restored after a first-page load.
        superRecyclerView.setupMoreListener(this, 1);
        superRecyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,

                android.R.color.holo_green_light, android.R.color.holo_red_light);


        superRecyclerView.getRecyclerView().addOnScrollListener(new FrescomagePauseOnScrollListener(true, true));

        superRecyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
        superRecyclerView.getRecyclerView().setHorizontalScrollBarEnabled(false);

        // Starts the first fetch with Page_num 1 and isFirstPage true.
        getTeacherTracks();
    }

    private void getTeacherTracks() {
        TrackStudentsInterface Minterface = RetrofitHelper.getRetrofit().create(TrackStudentsInterface.class);
        JSONObject object = new JSONObject();

        try {
            // The page size is fixed at 20 and is sent together with the current Page_num on every
            // call.
            object.put("PageSize", 20);

            object.put("schoolId", schoolId);
            object.put("trackId", TrackId);
            object.put("PageNumber", Page_num);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), (object.toString()));
        NotificationInterface minterface = RetrofitHelper.getRetrofit().create(NotificationInterface.class);
        // Captures the mode at send time, so a refresh or more-request fired before this reply
        // arrives doesn't change how this reply is merged.
        final boolean firstPageRequest = isFirstPage;
        (Minterface.getTrackStudents(body)).enqueue(new CallbackRetrofit2<TrackStudentsBaseResponse>() {
            @Override
            public void onResponse(Call<TrackStudentsBaseResponse> call, Response<TrackStudentsBaseResponse> response) {
                super.onResponse(call, response);
                // Stops if the list view is no longer bound by the time the reply arrives.
                if (superRecyclerView == null) {
                    return;
                }
                // With no body or no result object, the error is shown and the progress is hidden;
                // the empty view appears only when nothing is loaded yet, so rows from earlier
                // pages stay on screen.
                if (response.body() == null || response.body().getTrackStudentsResultsResponse() == null) {
                    App.showMessage("حدث خطأ");
                    superRecyclerView.hideProgress();
                    if (madapter.getItem().isEmpty()) {

                        superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);

                    }
                    return;
                }
                // A message sent by the server is shown even when the result is present, and
                // processing continues.
                if (response.body().mResponseStatus != null && !TextUtils.isEmpty(response.body().mResponseStatus.getMessage())) {

                    App.showMessage(response.body().mResponseStatus.getMessage());

                }
                List<TTrackStudents> list = response.body().getTrackStudentsResultsResponse().gettTrackStudentses();

                //for Swipe To Refresh
                if (firstPageRequest) {
                    // A first-page load replaces all items, and the listener is re-attached in
                    // case an earlier empty page had detached it.
                    madapter.setItems(list);
                    superRecyclerView.setAdapter(madapter);
                    superRecyclerView.setupMoreListener(TrackStudentsActivity.this, 1);
                } else if (list != null) {
                    // Drops from the new page any item the adapter already holds, matched through
                    // contains and remove. For example, with A and B shown and a page of B and C,
                    // only C is appended.
                    for (int i = 0; i < madapter.getItemCount(); i++) {
                        if (!(list.isEmpty()) && list.contains(madapter.getItem(i))) {
                            list.remove(madapter.getItem(i));
                        }
                    }

                    madapter.addItems(list);


                }

                // A null or empty page ends paging; onMoreAsked stops firing until a refresh
                // re-registers the listener.
                if (list == null || list.isEmpty()) {
                    // no more data in response, hide listener
                    superRecyclerView.hideProgress();
                    superRecyclerView.setupMoreListener(null, 1);
                }

                // Shows the empty view when the adapter ends up with no items after merging.
                if (madapter.getItem().isEmpty()) {

                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onFailure(Call<TrackStudentsBaseResponse> call, Throwable e) {
                super.onFailure(call, e);
                Log.d("TAG", "onFailure : " + e.getMessage());
                App.showMessage("حدث خطأ");
                superRecyclerView.hideProgress();
                if (madapter.getItem().isEmpty()) {

                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);

                }
            }
        });
    }


    /**
     * Routes the toolbar back button through onBackPressed so that the fragment back stack is
     * handled the same way.
     */
    @Click(R.id.iv_back)
    public void iv_back() {

        onBackPressed();
    }

    /**
     * True for the initial load and refreshes, false for more-requests; the callback reads it
     * through the copy taken at send time.
     */
    private boolean isFirstPage = true;

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts from page 1 in replace mode.
        Page_num = 1;
        isFirstPage = true;
        getTeacherTracks();

    }

    @Override
    public void onMoreAsked(int overallItemCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        // The scroll counts passed in are ignored; only the page counter advances.
        Page_num++;
        isFirstPage = false;
        getTeacherTracks();
    }

    public void addFragement(Fragment fragment, String tag) {

        // Hides the list and shows the container before the transaction, and adds the fragment to
        // the back stack so back can undo it.
        content_frame.setVisibility(View.VISIBLE);
        superRecyclerView.setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment, tag).addToBackStack(null).commit();

    }

    @Override
    public void onBackPressed() {
        // With more than one back-stack entry, only the top fragment is popped and the list stays
        // hidden.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            // Otherwise the base back handling runs, and then the list is made visible again with
            // the fragment container hidden.
            super.onBackPressed();

            content_frame.setVisibility(View.GONE);
            superRecyclerView.setVisibility(View.VISIBLE);
        }

    }
}
