/*
 * Lists students for one lecture and date in a pull-to-refresh list with load-more paging.
 * after_view resets per-view flags, and the first onResume for each view sets up the list; a new
 * adapter triggers a request, while a kept adapter is reattached with its items. getData posts the
 * lecture's ids and the date as JSON. The reply either replaces the list (first page or refresh)
 * or appends items not already shown (load more). The adapter, paging flags and accumulated scroll
 * offset live in fields that outlast the view, and a saved offset is replayed on resume.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.common.api.CallbackRetrofit2;
import com.norvaro.madrasatiApp.common.api.RetrofitHelper;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.student.SchoolSchedule.AttendStudents.controllers.AttendStudentsScheduleInterface;
import com.norvaro.madrasatiApp.student.SchoolSchedule.AttendStudents.models.AttendStudent;
import com.norvaro.madrasatiApp.student.SchoolSchedule.AttendStudents.models.AttendStudentsScheduleBaseModel;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DaySchedule;
import com.norvaro.madrasatiApp.student.utils.FrescomagePauseOnScrollListener;

import app.list.adapter.BindingAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

@EFragment(R.layout.fragment_attend_students_schedule_list)
public class AttendStudentsScheduleListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {

    @ViewById(R.id.recycler)
    public SuperRecyclerView superRecyclerView;
    @ViewById(R.id.ll_main)
    public LinearLayout ll_main;
    @SystemService
    LayoutInflater mLayoutInflater;
    /**
     * Required: getData reads its ids with no null check, so a null value throws before any
     * request is sent.
     */
    @FragmentArg
    DaySchedule DaySchedule = null;
    /**
     * Sent unchanged as the AttendDate field of the request.
     */
    @FragmentArg
    String AttendDate = null;
    /**
     * Kept across view recreation. It is set to null only when a reply arrives with no view, which
     * makes the next InitRecyclerView create a new adapter and request again.
     */
    BindingAdapter madapter;
    List<AttendStudent> attendStudents;
    /**
     * Set once the list is set up for the current view; cleared in after_view so each new view is
     * set up on its first onResume.
     */
    boolean isLoadForFiresTime;
    UserData userData;
    /**
     * Running sum of vertical dy from the scroll listener; cleared when it is replayed in
     * onResume.
     */
    private int overallScrollY = 0;
    int lastOverallScrollY = 0;
    int Page_num = 1;
    /**
     * True means the next reply replaces the adapter's items; false means it is appended after
     * removing items already shown.
     */
    private boolean isFirstPage = true;

    @AfterViews
    public void after_view() {


        // Paging state is reset only when there is no adapter yet; a recreated view keeps the
        // earlier adapter and paging state, unless a reply that came while there was no view
        // dropped the adapter.
        if (madapter == null) {
            Page_num = 1;
            isFirstPage = true;
        }

        userData = new UserData(App.appContext);

        // Clearing the flag lets the next onResume set up the list for this new view.
        isLoadForFiresTime = false;


    }

    @Override
    public void onResume() {
        super.onResume();

        // Setup happens once per view, not on every resume.
        if (superRecyclerView != null && !isLoadForFiresTime) {
            isLoadForFiresTime = true;
            InitRecyclerView();
        }

        // restore the previous scroll position
        if (superRecyclerView != null && overallScrollY != 0) {
            // The offset is moved out and zeroed before scrolling. The scrollBy call fires
            // onScrolled, which adds its dy back, so the sum rebuilds from zero instead of
            // doubling.
            lastOverallScrollY = overallScrollY;
            overallScrollY = 0;
            // Posted with a 1 ms delay so the scroll runs after the current main-thread work.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Scrolls by the saved offset made non-negative, e.g. 300 stays 300 and -300
                    // becomes 300.
                    superRecyclerView.getRecyclerView().scrollBy(0, lastOverallScrollY <= 0 ? (lastOverallScrollY * -1) : (lastOverallScrollY));
                }
            }, 1);
        }
    }

    private void InitRecyclerView() {
        // A surviving adapter means its items are kept and no request is made here.
        boolean isFirstInit = madapter == null;

        superRecyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());


        superRecyclerView.getRecyclerView().setLayoutManager(layoutManager);

        // This list is only handed over when a new adapter is created; a reused adapter keeps its
        // own items.
        attendStudents = new ArrayList<AttendStudent>();

        if (isFirstInit) {
            madapter = new BindingAdapter(R.layout.row_schedule_attend_students_list, attendStudents, superRecyclerView.getRecyclerView());
        }
        superRecyclerView.setAdapter(madapter);


        superRecyclerView.setRefreshListener(this);
        // Load-more stays off until the first page arrives, when the reply registers this fragment
        // with a threshold of 1.
        superRecyclerView.setupMoreListener(null, 1);
        superRecyclerView.setRefreshingColorResources(android.R.color.holo_orange_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light);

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
                // Tracks total vertical scroll so onResume can restore it on a later view.
                overallScrollY += dy;
            }
        });

        // Only a new adapter shows the spinner and fetches; otherwise the kept items are shown as
        // they were.
        if (isFirstInit) {
            superRecyclerView.showProgress();
            getData();
        }
    }

    private void getData() {

        JSONObject postData = new JSONObject();
        try {
            postData.put("SchoolId", DaySchedule.getSchoolId());
            postData.put("SubjectId", DaySchedule.getSubjectId());
            postData.put("ClassRoomId", DaySchedule.getClassRoomId());
            postData.put("LectureId", DaySchedule.getLecutueId());
            postData.put("AttendDate", AttendDate);


        } catch (JSONException e) {
            // A JSONException is only printed, and the request is still sent with the fields added
            // before it.
            e.printStackTrace();
        }
        // The body is the JSON text sent with an application/json media type.
        RequestBody data = RequestBody.create(MediaType.parse("application/json"), postData.toString());


        AttendStudentsScheduleInterface service = RetrofitHelper.getRetrofit().create(AttendStudentsScheduleInterface.class);
        Call<AttendStudentsScheduleBaseModel> call = service.AttendStudents(data);
        call.enqueue(new CallbackRetrofit2<AttendStudentsScheduleBaseModel>() {
            @Override
            public void onResponse(Call<AttendStudentsScheduleBaseModel> call, Response<AttendStudentsScheduleBaseModel> response) {
                super.onResponse(call, response);
                // superRecyclerView is null once the view is destroyed. The late reply is dropped
                // with the adapter, so the next view makes a new one and asks again.
                if (superRecyclerView == null) {
                    madapter = null;
                    return;
                }
                // A missing body or status hides the spinner and shows the empty view without
                // touching the items.
                if (response.body() == null || response.body().getStatus() == null) {
                    superRecyclerView.hideProgress();
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                    return;
                }
                // A failed status shows the server message, or a fallback text when it is empty,
                // and keeps the current items.
                if (!response.body().getStatus().isSuccess() ) {

                    if (!TextUtils.isEmpty(response.body().getStatus().getMessage())) {
                        App.showMessage(response.body().getStatus().getMessage());
                    } else {
                        App.showMessage("حدث خطأ");
                    }
                    superRecyclerView.hideProgress();
                    return;

                }


                AttendStudentsScheduleBaseModel model = response.body();

                if (!model.getStatus().isSuccess()) {
                    if (!TextUtils.isEmpty(response.body().getStatus().getMessage())) {
                        App.showMessage(response.body().getStatus().getMessage());
                    } else {
                        App.showMessage("حدث خطأ");
                    }
                    return;
                } else {

                    List<AttendStudent> modelList = null;
                    if (model.getAttendStudent() != null)
                        modelList = model.getAttendStudent();


                    // A missing list is treated as empty so the branches below need no null
                    // checks.
                    if (modelList == null) {
                        modelList = new ArrayList<>();
                    }

                    // First page, after setup or refresh: replaces all items and turns load-more
                    // on with this fragment as listener.
                    if (isFirstPage) {
                        madapter.setItems(modelList);
                        superRecyclerView.setAdapter(madapter);
                        superRecyclerView.setupMoreListener(AttendStudentsScheduleListFragment.this, 1);
                    } else {
                        // Drops incoming students already in the adapter, compared with equals,
                        // e.g. adapter A,B and page B,C leaves only C to append.
                        for (int i = 0; i < madapter.getItemCount(); i++) {
                            if (!modelList.isEmpty() && modelList.contains(madapter.getItem(i))) {
                                modelList.remove(madapter.getItem(i));
                            }
                        }
                        madapter.addItems(modelList);
                    }
                    // An empty page ends paging: the spinner is hidden and load-more is switched
                    // off until a refresh re-enables it.
                    if (modelList == null || modelList.isEmpty()) {
                        superRecyclerView.hideProgress();
                        superRecyclerView.setupMoreListener(null, 1);
                    }
                }
                // Shows the empty view when the adapter holds no items after this reply.
                if (madapter.getItems().isEmpty()) {
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                }

            }


            @Override
            public void onFailure(Call<AttendStudentsScheduleBaseModel> call, Throwable t) {
                super.onFailure(call, t);
                // With no view, the adapter is dropped so the next view builds a new one and
                // fetches again.
                if (superRecyclerView == null) {
                    madapter = null;
                    return;
                }
                Log.d("TAG", "onFailure : " + t.getMessage());
                // On a network failure the items stay; the empty view shows only if there were
                // none.
                App.showMessage("حدث خطأ");
                superRecyclerView.hideProgress();
                if (madapter.getItems().isEmpty()) {
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                }

            }
        });


    }


    @Override
    public void onRefresh() {

        // Back to the first page, so the reply replaces the items and re-enables load-more.
        isFirstPage = true;
        Page_num = 1;
        superRecyclerView.showProgress();
        getData();

    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        // Marks the request as a following page, so its reply is appended after duplicate removal.
        Page_num++;
        isFirstPage = false;
        getData();
    }


}
