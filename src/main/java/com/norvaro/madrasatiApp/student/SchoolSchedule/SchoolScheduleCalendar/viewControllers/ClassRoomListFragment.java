/*
 * Shows the school's class rooms as a paged, pull-to-refresh list, filtered by the stage picked in
 * a stage view placed above the list. initViews needs recyclerView, container and mLayoutInflater
 * to be set first, because it uses all three without null checks. It opens a loading dialog, adds
 * the stage view, wires the list and sends a first request with stageId -1. When onStagesLoaded
 * reports stages, the first stage's id is taken and the list is refreshed. Each request posts
 * SchoolId, TreeId and PageNumber as JSON and is answered by ClassRoomListCallback, which reads
 * and changes pageNumber, isRefresh, requestSeq and the adapter directly on this fragment.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.viewControllers;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvaro.madrasatiApp.teacher.mystudents.controller.MyStudentInterface;
import app.api.message.StagesCallback;
import app.list.adapter.BindingAdapter;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.principle.initLevels.model.Stages;
import com.norvaro.madrasatiApp.principle.initLevels.viewControllers.StageSpinnerContainer;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DayScheduleBaseModel;
import com.norvaro.madrasatiApp.student.utils.PauseOnScrollListener;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.model.StudentsDegree;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class ClassRoomListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener
        , OnMoreListener, StagesCallback {

    public SuperRecyclerView recyclerView;
    public LinearLayout container;
    LayoutInflater mLayoutInflater;
    BindingAdapter scheduleAdapter;
    SessionPrefs sessionManager;
    TextView titleTextView;
    ImageView titleImageView;
    LoadingDialog loadingDialog;
    StageSpinnerContainer initLevelView;
    /**
     * Page last requested, counted from 1. onMoreAsked raises it before the request, and the
     * callback lowers it again if that page fails.
     */
    int pageNumber = 1;
    /**
     * True while the latest request is for page 1. It tells the callback to replace the rows
     * instead of appending to them.
     */
    boolean isRefresh = true;
    /**
     * Grows by one per request. ClassRoomListCallback ignores the reply to any request but the
     * latest.
     */
    int requestSeq = 0;
    /**
     * Sent as TreeId. It is -1 until onStagesLoaded picks a stage, and it is set back to -1 when
     * the stage list is null or empty.
     */
    int stageId = -1;

    /**
     * Starts empty and is handed to the adapter as its backing list when the list is set up.
     */
    List<StudentsDegree> items;

    public void initViews() {
        pageNumber = 1;
        isRefresh = true;
        sessionManager = new SessionPrefs(App.appContext);
        titleTextView = getActivity().findViewById(R.id.titlebar_textview);
        titleImageView = getActivity().findViewById(R.id.titlebar_imgview);
        showScheduleTitle();
        // The order matters here. The loading dialog opens in setupInitLevelView, and
        // setupRecyclerView then sends the first request while stageId is still -1.
        setupInitLevelView();
        setupRecyclerView();
    }


    private void showScheduleTitle() {
        if (titleTextView != null && titleImageView != null) {
            titleImageView.setVisibility(View.GONE);
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText("الجداول الدراسية");
        }
    }


    private void setupInitLevelView() {
        if (getActivity() == null) return;
        loadingDialog = LoadingDialog.create(getActivity());
        AppUtils.showLoadingDialog(loadingDialog, getActivity());
        // The stage view is inflated with a null parent and then inserted at index 0 of container,
        // so it sits above whatever container already holds.
        initLevelView = (StageSpinnerContainer) mLayoutInflater.inflate(R.layout.view_init_level, null);
        initLevelView.setFirstSelectable(false);
        initLevelView.setListener(this);
        container.addView(initLevelView, 0);
    }


    private void setupRecyclerView() {
        recyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.getRecyclerView().setLayoutManager(layoutManager);
        items = new ArrayList<>();
        // The adapter starts with the empty items list; the callback later replaces or appends its
        // rows.
        scheduleAdapter = new BindingAdapter(R.layout.row_school_schedule_class_room, items, recyclerView.getRecyclerView());
        recyclerView.setAdapter(scheduleAdapter);
        recyclerView.setRefreshListener(this);
        recyclerView.showProgress();
        // Load-more stays off until the first successful refresh registers this fragment as the
        // listener.
        recyclerView.setupMoreListener(null, 1);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light);
        recyclerView.getRecyclerView().addOnScrollListener(new PauseOnScrollListener(true, true));
        recyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
        recyclerView.getRecyclerView().setHorizontalScrollBarEnabled(false);
        // The first request goes out right away, before any stage is chosen, so it is sent with
        // TreeId -1.
        loadClassRooms();
    }


    private void loadClassRooms() {
        MyStudentInterface studentsDegreeApi = ApiClient.getSecondaryClient().create(MyStudentInterface.class);
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("SchoolId", (Object) sessionManager.getSchoolId());
            jsonBody.put("TreeId", stageId);
            jsonBody.put("PageNumber", pageNumber);

        } catch (JSONException e) {
            // On a JSONException the stack trace is printed and the request still goes out with
            // the keys added so far.
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonBody.toString());

        Call<DayScheduleBaseModel> result = studentsDegreeApi.GetClassRoomsList(body);

        // This is incremented just before the callback is built, so the callback captures this
        // request's number and drops any reply to an earlier one.
        requestSeq++;
        result.enqueue(new ClassRoomListCallback(this));
    }


    @Override
    public void onStagesLoaded(List<Stages> stages) {
        AppUtils.dismissLoadingDialog(loadingDialog, getContext());
        // With no stages, stageId falls back to -1; otherwise the first stage in the list is used.
        if (stages == null || stages.size() == 0) {
            stageId = -1;
        } else {
            stageId = stages.get(0).getId();

        }
        // Reloads from page 1 for the chosen stage, even when the id is the same as before.
        onRefresh();
    }

    @Override
    public void onRefresh() {

        if (recyclerView == null) return;
        isRefresh = true;
        pageNumber = 1;
        recyclerView.showProgress();
        loadClassRooms();

    }

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        if (recyclerView == null) return;
        // Asks for the next page. For example, once pages 1 and 2 have loaded, pageNumber becomes
        // 3, and the callback returns it to 2 if that request fails.
        pageNumber = pageNumber + 1;
        isRefresh = false;
        loadClassRooms();

    }


}
