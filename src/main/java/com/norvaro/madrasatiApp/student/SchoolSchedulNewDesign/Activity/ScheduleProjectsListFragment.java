/*
 * Lists current activities for one subject in a SuperRecyclerView, fetched over Retrofit with a
 * JSON body. after_view only resets paging flags and reads the student id. The list itself is
 * built on the first onResume that finds the recycler, guarded by isLoadForFiresTime.
 * InitRecyclerView creates the DataAdapter once per fragment instance, and only that creation
 * fetches data. Pull-to-refresh and onMoreAsked also call getData. Responses go to
 * getActivityListSuccess, which replaces the adapter's items. The summed vertical scroll distance
 * lets onResume scroll the list back when the fragment returns.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.Activity;

import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.common.api.RetrofitHelper;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Activity;
import com.norvaro.madrasatiApp.student.exam_assignment.model.GetActivityRes;
import com.norvaro.madrasatiApp.student.recyclerview.DataAdapter;
import com.norvaro.madrasatiApp.student.utils.FrescomagePauseOnScrollListener;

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

@EFragment(R.layout.fragment_schedule_project_list)
public class ScheduleProjectsListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {
    /**
     * Stays -1 when no subjectId argument is injected.
     */
    @FragmentArg
    int subjectId = -1;
    @ViewById(R.id.recycler)
    public SuperRecyclerView superRecyclerView;
    int Page_num = 1;
    DataAdapter madapter;
    List<Activity> scheduleProjects = new ArrayList<>();
    private boolean isFirstPage = true;

    /**
     * Stays -1 unless the logged-in role is Student.
     */
    long StudentId = -1;
    boolean isLoadForFiresTime;
    @AfterViews
    public void after_view() {
        // Paging is reset only while no adapter exists, so a view recreated from the back stack
        // keeps its paging state.
        if (madapter == null) {
            Page_num = 1;
            this.isFirstPage = true;
        }
        userData = new UserData(App.appContext);
        if (App.getUserRole() == MyInfoModel.eRoles.Student.getValue()) {
            StudentId =  userData.getUserId();
        }
        // Cleared on every view creation, so the next onResume rebuilds the recycler for the new
        // view.
        isLoadForFiresTime = false;
    }
    UserData userData;

    @Override
    public void onResume() {
            super.onResume();
            if (superRecyclerView != null && !isLoadForFiresTime) {
                isLoadForFiresTime = true;
                InitRecyclerView();
            }
            // restore the scroll position recorded before the fragment was paused
            if (superRecyclerView != null && overallScrollY != 0) {
                // The saved distance moves to lastOverallScrollY and overallScrollY is zeroed
                // first, because the scrollBy below triggers onScrolled and adds the distance
                // back. Negative values are negated, so -300 and 300 both scroll down by 300.
                lastOverallScrollY = overallScrollY;
                overallScrollY = 0;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        superRecyclerView.getRecyclerView().scrollBy(0, lastOverallScrollY <= 0 ? lastOverallScrollY * -1 : lastOverallScrollY);
                    }
                }, 1);
            }

    }

    private void InitRecyclerView() {
        // True only on the first call. Later calls reuse the existing adapter with its items and
        // skip the fetch at the end.
        boolean is_adapter=madapter==null;
        superRecyclerView.getRecyclerView().setHasFixedSize(true);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());

        superRecyclerView.getRecyclerView().setLayoutManager(mLayoutManager);

        // This new list reaches the adapter only when the adapter is created just below.
        scheduleProjects = new ArrayList<>();

        if (is_adapter)
            madapter = new DataAdapter(R.layout.row_schedule_project_list_new, scheduleProjects, superRecyclerView.getRecyclerView());

        superRecyclerView.setAdapter(madapter);
        superRecyclerView.setRefreshListener(this);
        superRecyclerView.showProgress();
        superRecyclerView.setupMoreListener(null, 1);
        superRecyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);
        superRecyclerView.getRecyclerView().addOnScrollListener(new FrescomagePauseOnScrollListener(true, true));

        superRecyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
        superRecyclerView.getRecyclerView().setHorizontalScrollBarEnabled(false);

        superRecyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling down. For example, 200 down and then 50 up leaves
                // 150.
                overallScrollY += dy;
            }
        });
        if (is_adapter) {
            superRecyclerView.showProgress();
            getData();
        }
    }


    /**
     * Running vertical scroll total since the last restore, read and reset by onResume.
     */
    private int overallScrollY = 0;
    int lastOverallScrollY = 0;

    public void getActivityListSuccess(List<Activity> maintenanceData) {
        // A null list becomes empty, so setItems and the emptiness check below always get a list.
        if (maintenanceData == null)
            maintenanceData = new ArrayList<>();
        // Skips the update when the view was destroyed before the response arrived, because
        // onDestroyView nulls superRecyclerView.
        if (superRecyclerView != null && this.madapter != null) {
            this.madapter.setItems(maintenanceData);
            superRecyclerView.setAdapter(this.madapter);
            superRecyclerView.hideProgress();

            // The empty view is made visible here but is not hidden again in this class when items
            // later arrive.
            if (this.madapter.getItem().isEmpty()) {
                superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
            }
        }
    }


    private void getData() {
        JSONObject jsonObject = new JSONObject();
        try {
            try {
                // Parents send their child's school id. If the id can't be parsed as an int, the
                // string "-1" is sent instead of a number.
                jsonObject.put("SchoolId", Integer.parseInt(userData.getIsParent() ? userData.getChildSchoolId() : userData.getSchoolId()));
            }catch (Exception e){
                jsonObject.put("SchoolId","-1");
            }
            jsonObject.put("SubjectId", subjectId);
            // Parents query on their child's user id, everyone else on their own.
            jsonObject.put("UId",userData.getIsParent() ? userData.getChildUserId(): userData.getUserId());
            jsonObject.put("pageNumber", 1);
            jsonObject.put("searchByStatus", Constants.ExamStatus.CURRENT.getValue());
            jsonObject.put("searchInput", "");
        } catch (JSONException e) {
            e.printStackTrace();

        }
        RequestBody body =RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());
        ApiService services = RetrofitHelper.getRetrofitGson().create(ApiService.class);
        Call<GetActivityRes> call = services.getActivitiesStudentList(body);
        call.enqueue(new Callback<GetActivityRes>() {
            @Override
            public void onResponse(Call<GetActivityRes> call, Response<GetActivityRes> response) {

                // A null body, a null list or an empty list all go through the success path with
                // an empty list, which shows the empty view.
                if (response.body() == null || response.body().getList() == null||response.body().getList().isEmpty()) {
                    getActivityListSuccess(new ArrayList<>());
                    return;
                }
                getActivityListSuccess(response.body().getList());

            }

            @Override
            public void onFailure(Call<GetActivityRes> call, Throwable t) {
                // After the message, the progress is hidden. The empty view appears only if the
                // adapter has no items, so rows already loaded stay visible.
                App.showMessage("حدث خطأ .. تأكد من اتصالك بالشبكة");
                if (superRecyclerView != null)

                    if (superRecyclerView != null && madapter != null) {
                        superRecyclerView.hideProgress();
                        if (madapter.getItem().isEmpty()) {
                            superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                        }
                    }

            }

        });
    }

    @Override
    public void onRefresh() {
        // Resets paging to the first page and fetches again with the progress shown.
        isFirstPage = true;
        Page_num = 1;
        superRecyclerView.showProgress();
        getData();
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        // Advances Page_num and marks the next load as not the first page before fetching.
        this.Page_num = Page_num + 1;
        this.isFirstPage = false;
        getData();
    }
}
