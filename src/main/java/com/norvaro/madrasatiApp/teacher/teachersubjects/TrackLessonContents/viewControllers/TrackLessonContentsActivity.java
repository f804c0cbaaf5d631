/*
 * Shows the lesson contents of one track in a paged list with pull-to-refresh, and can lay a
 * fragment over it. Once the views are bound, the list is set up and page 1 is requested. A
 * refresh resets to page 1 and a scroll near the end advances the page, and both go through
 * getData. Page_num and isFirstPage are shared between those calls and the request callback, which
 * reads them when the answer arrives. addFragement swaps the list for a fragment frame, and back
 * navigation swaps them back.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.TrackLessonContents.viewControllers;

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
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.common.api.CallbackRetrofit2;
import com.norvaro.madrasatiApp.common.api.RetrofitHelper;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.student.recyclerview.DataAdapter;
import com.norvaro.madrasatiApp.student.utils.FrescomagePauseOnScrollListener;
import api.teacher.trackcontents.TrackLessonContentsApi;
import com.norvaro.madrasatiApp.teacher.teachersubjects.TrackLessonContents.model.TTrackLessonContents;
import com.norvaro.madrasatiApp.teacher.teachersubjects.TrackLessonContents.model.TrackLessonContentsBaseResponse;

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

@EActivity(R.layout.activity_track_lesson_contents)
public class TrackLessonContentsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {

    @Extra
    String Title;
    /**
     * The track whose contents are listed; it is sent as TrackId in every request.
     */
    @Extra
    int TrackId;

    @SystemService
    LayoutInflater mLayoutInflater;

    @ViewById(R.id.tv_title)
    public TextView tv_title;

    @ViewById(R.id.recycler)
    public SuperRecyclerView superRecyclerView;
    @ViewById(R.id.content_frame)
    public FrameLayout content_frame;

    DataAdapter madapter;
    List<TTrackLessonContents> list_data;
    int Page_num = 1;
    UserData userData;
    String schoolId = "";

    /**
     * The callback reads this field when the answer arrives, so its value at that moment, not when
     * the request was sent, decides between replacing and appending.
     */
    private boolean isFirstPage = true;

    @AfterViews()
    public void after_view() {
        Page_num = 1;
        isFirstPage = true;
        tv_title.setText("محتويات المسار");
        userData = new UserData(App.appContext);
        schoolId = userData.getSchoolId();
        // Fresco is set up before the list and its Fresco scroll listener are created.
        Fresco.initialize(this);
        InitRecyclerView();
    }

    private void InitRecyclerView() {
        superRecyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);

        superRecyclerView.getRecyclerView().setLayoutManager(mLayoutManager);
        list_data = new ArrayList<>();

        madapter = new DataAdapter(R.layout.row_track_lesson_contents_list, list_data, superRecyclerView.getRecyclerView());

        superRecyclerView.setAdapter(madapter);
        superRecyclerView.setRefreshListener(this);
        superRecyclerView.showProgress();
        // Load-more registration; it is detached when a page comes back empty and reattached when
        // a first page arrives.
        superRecyclerView.setupMoreListener(this, 1);
        superRecyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light);

        superRecyclerView.getRecyclerView().addOnScrollListener(
                new FrescomagePauseOnScrollListener(true, true));
        superRecyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
        superRecyclerView.getRecyclerView().setHorizontalScrollBarEnabled(false);

        getData();

    }

    private void getData() {
        TrackLessonContentsApi apiInterface = RetrofitHelper.getRetrofit().create(TrackLessonContentsApi.class);
        // The request body is a JSON object with PageNumber and TrackId as numbers and SchoolId as
        // a string read afresh from UserData, not from the schoolId field.
        JsonObject param = new JsonObject();
        param.addProperty("PageNumber", Page_num);
        param.addProperty("TrackId", TrackId);
        param.addProperty("SchoolId", "" + new UserData(this).getSchoolId());
        RequestBody body;
        try {
            // The Gson tree is serialised and parsed again through org.json before it is sent as a
            // UTF-8 JSON body.
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    (new JSONObject(new Gson().toJson(param))).toString());
        } catch (JSONException e) {
            // If that parse throws, no request is sent: progress is hidden, the empty view is
            // shown and an error message is displayed.
            superRecyclerView.hideProgress();
            superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
            App.showMessage("حدث خطأ ");
            return;
        }
        apiInterface.fetchTrackLessonContents(body).enqueue(new CallbackRetrofit2<TrackLessonContentsBaseResponse>() {
            @Override
            public void onResponse(Call<TrackLessonContentsBaseResponse> call, Response<TrackLessonContentsBaseResponse> response) {
                super.onResponse(call, response);
                if (superRecyclerView == null)
                    return;
                if (response.body() != null
                        && response.body().getTrackLessonContentsResultsResponse() != null) {
                    if (response.body().mResponseStatus != null
                            && !TextUtils.isEmpty(response.body().mResponseStatus.getMessage())) {
                        App.showMessage(response.body().mResponseStatus.getMessage());
                    }
                    List<TTrackLessonContents> list = response.body().getTrackLessonContentsResultsResponse().gettTrackLessonContentses();

                    // A first page replaces all items and reattaches the adapter and the load-more
                    // listener, which an earlier empty page may have removed.
                    if (isFirstPage) {
                        madapter.setItems(list);
                        superRecyclerView.setAdapter(madapter);
                        superRecyclerView.setupMoreListener(TrackLessonContentsActivity.this, 1);
                    } else if (list != null) {
                        // drop items that are already shown before appending the next page
                        for (int i = 0; i < madapter.getItemCount(); i++) {
                            if (!list.isEmpty())
                                if (list.contains(madapter.getItem(i)))
                                    list.remove(madapter.getItem(i));
                        }
                        // Only unseen items are appended, matched by equals, e.g. a page holding
                        // A, B, C with A already shown appends B and C; a null list on a later
                        // page appends nothing.
                        madapter.addItems(list);
                    }
                    // An empty or missing page ends paging: progress is hidden and load-more is
                    // detached until a refresh loads page 1 again.
                    if (list == null || list.isEmpty()) {
                        superRecyclerView.hideProgress();
                        superRecyclerView.setupMoreListener(null, 1);
                    }
                    if (madapter.getItem().isEmpty())
                        superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);

                } else {
                    // A later page is stepped back so the next scroll asks for it again, e.g. a
                    // failed page 3 leaves Page_num at 2.
                    if (!isFirstPage)
                        Page_num--;
                    App.showMessage("حدث خطأ");
                    superRecyclerView.hideProgress();
                    superRecyclerView.hideMoreProgress();
                    if (madapter.getItem().isEmpty())
                        superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<TrackLessonContentsBaseResponse> call, Throwable e) {
                super.onFailure(call, e);
                Log.d("TAG", "onFailure : " + e.getMessage());
                // Same step-back rule as for an answer without a body or result.
                if (!isFirstPage)
                    Page_num--;
                App.showMessage("حدث خطأ");
                superRecyclerView.hideProgress();
                superRecyclerView.hideMoreProgress();
                if (madapter.getItem().isEmpty())
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
            }
        });
    }

    @Click(R.id.iv_back)
    public void iv_back() {
        onBackPressed();
    }
    @Override
    public void onRefresh() {
        // Start over from page 1 and let the answer replace the list.
        Page_num = 1;
        isFirstPage = true;
        getData();
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        // The page is advanced before the request and stepped back if the request fails.
        Page_num++;
        isFirstPage = false;
        getData();
    }

    /**
     * Hides the list, shows the frame and puts the fragment there under the given tag, adding the
     * change to the back stack so that back can undo it.
     */
    public void addFragement(Fragment fragment, String tag) {
        content_frame.setVisibility(View.VISIBLE);
        superRecyclerView.setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment, tag).addToBackStack(null).commit();
    }

    @Override
    public void onBackPressed() {
        // With more than one back-stack entry only the top fragment is popped and the frame stays;
        // otherwise the superclass handles back and the list is shown again.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
            content_frame.setVisibility(View.GONE);
            superRecyclerView.setVisibility(View.VISIBLE);
        }
    }
}
