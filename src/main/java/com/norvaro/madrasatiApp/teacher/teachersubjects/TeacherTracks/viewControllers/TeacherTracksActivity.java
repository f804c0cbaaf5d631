/*
 * Shows a teacher's tracks for one subject in a paged list with pull-to-refresh. Once the views
 * are bound, the list and adapter are set up and page 1 is requested. A refresh resets to page 1
 * and a scroll near the end advances the page, and both go through the same request method. The
 * shared fields Page_num and isFirstPage tell that method which page to ask for and whether the
 * answer replaces the list or is appended to it. A failed call, or an answer without a body or
 * result, steps a still-current later page back so that it can be asked for again.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.TeacherTracks.viewControllers;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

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
import com.norvaro.madrasatiApp.student.MySubjectsTask.myTracks.model.TTrack;
import com.norvaro.madrasatiApp.student.MySubjectsTask.myTracks.model.TrackBaseResponse;
import com.norvaro.madrasatiApp.student.recyclerview.DataAdapter;
import com.norvaro.madrasatiApp.student.utils.FrescomagePauseOnScrollListener;
import com.norvaro.madrasatiApp.teacher.teachersubjects.TeacherTracks.controller.TeacherTracksInterface;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Response;

@EActivity(R.layout.activity_teacher_tracks)
public class TeacherTracksActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {

    @Extra
    String Title;
    @Extra
    int subjectID;

    @SystemService
    LayoutInflater mLayoutInflater;

    @ViewById(R.id.tv_title)
    public TextView tv_title;

    @ViewById(R.id.recycler)
    public SuperRecyclerView superRecyclerView;
    @ViewById(R.id.content_frame)
    public FrameLayout content_frame;

    DataAdapter madapter;
    List<TTrack> list_data;
    /**
     * One-based page number sent with the next request; it is changed only by onRefresh,
     * onMoreAsked and the step-back after a failed later page.
     */
    int Page_num = 1;
    UserData userData;
    String schoolId = "";

    /**
     * True while the next answer should replace the list rather than be appended to it; request
     * callbacks read a copy taken when the request is sent.
     */
    private boolean isFirstPage = true;

    @AfterViews()
    public void after_view() {
        Page_num = 1;
        isFirstPage = true;
        tv_title.setText("المسارات التعليمية");
        userData = new UserData(App.appContext);
        schoolId = userData.getSchoolId();
        // Fresco is set up here, before the list and its Fresco scroll listener are created.
        Fresco.initialize(this);
        InitRecyclerView();
    }

    private void InitRecyclerView() {
        superRecyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);

        superRecyclerView.getRecyclerView().setLayoutManager(mLayoutManager);
        list_data = new ArrayList<>();

        madapter = new DataAdapter(R.layout.row_teacher_tracks_list, list_data, superRecyclerView.getRecyclerView());

        superRecyclerView.setAdapter(madapter);
        superRecyclerView.setRefreshListener(this);
        superRecyclerView.showProgress();
        // Registers this activity for load-more; it is detached when a page comes back empty and
        // reattached when a first page arrives.
        superRecyclerView.setupMoreListener(this, 1);
        superRecyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light);

        superRecyclerView.getRecyclerView().addOnScrollListener(
                new FrescomagePauseOnScrollListener(true, true));
        superRecyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
        superRecyclerView.getRecyclerView().setHorizontalScrollBarEnabled(false);

        getTeacherTracks();

    }

    private void getTeacherTracks() {
        TeacherTracksInterface apiInterface = RetrofitHelper.getRetrofit().create(TeacherTracksInterface.class);
        // Snapshot the paging state of this request, so a refresh or load-more that starts before
        // the answer arrives does not change how this answer is handled.
        final boolean firstPage = isFirstPage;
        final int page = Page_num;
        // Ids and the page number are sent as strings, e.g. subjectID 5 becomes "5".
        apiInterface.getTeacherTracks(schoolId,subjectID+"",Page_num+"").enqueue(new CallbackRetrofit2<TrackBaseResponse>() {
            @Override
            public void onResponse(Call<TrackBaseResponse> call, Response<TrackBaseResponse> response) {
                super.onResponse(call, response);
                if (superRecyclerView == null)
                    return;
                if (response.body() != null
                        && response.body().getTrackResultsResponse() != null) {
                    if (response.body().mResponseStatus != null
                            && !TextUtils.isEmpty(response.body().mResponseStatus.getMessage())) {
                        App.showMessage(response.body().mResponseStatus.getMessage());
                    }
                    List<TTrack> list = response.body().getTrackResultsResponse().gettTracks();

                    // A first page replaces all items and reattaches the adapter and the load-more
                    // listener, which an earlier empty page may have removed.
                    if (firstPage) {
                        madapter.setItems(list);
                        superRecyclerView.setAdapter(madapter);
                        superRecyclerView.setupMoreListener(TeacherTracksActivity.this, 1);
                    } else {
                        // drop items that are already shown before appending the next page
                        for (int i = 0; i < madapter.getItemCount(); i++) {
                            if (list != null && !list.isEmpty())
                                if (list.contains(madapter.getItem(i)))
                                    list.remove(madapter.getItem(i));
                        }
                        // Only unseen items remain, matched by equals, e.g. a page holding A, B, C
                        // with A already shown appends B and C.
                        madapter.addItems(list);
                    }
                    // An empty or missing page ends paging: progress is hidden and load-more is
                    // detached until a refresh loads page 1 again.
                    if (list == null || list.isEmpty()) {
                        superRecyclerView.hideProgress();
                        superRecyclerView.setupMoreListener(null, 1);
                    }
                    // Shows the empty view when the adapter holds no items after this answer.
                    if (madapter.getItem().isEmpty())
                        superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);

                } else {
                    // Step back only a later page whose number is still current, e.g. a failed
                    // page 3 moves Page_num to 2 so the next scroll asks for 3 again; if a refresh
                    // has already reset it to 1, it is left alone.
                    if (!firstPage && Page_num == page)
                        Page_num--;
                    App.showMessage("حدث خطأ");
                    superRecyclerView.hideProgress();
                    superRecyclerView.hideMoreProgress();
                    if (madapter.getItem().isEmpty())
                        superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<TrackBaseResponse> call, Throwable e) {
                super.onFailure(call, e);
                Log.d("TAG", "onFailure : " + e.getMessage());
                // Same step-back rule as for an answer without a body or result.
                if (!firstPage && Page_num == page)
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
        getTeacherTracks();
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        // The page is advanced before the request and stepped back if that request fails.
        Page_num++;
        isFirstPage = false;
        getTeacherTracks();
    }

    @Override
    public void onBackPressed() {
        // With more than one back-stack entry only the top fragment is popped; otherwise the
        // superclass handles back and the list is shown again in place of the fragment frame.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
            content_frame.setVisibility(View.GONE);
            superRecyclerView.setVisibility(View.VISIBLE);
        }
    }
}
