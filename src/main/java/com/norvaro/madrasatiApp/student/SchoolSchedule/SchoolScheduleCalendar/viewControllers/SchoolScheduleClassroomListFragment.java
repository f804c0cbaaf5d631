/*
 * Shows a paged list of school classrooms filtered by a stage picker. after_view sets the toolbar
 * title, inserts the picker above the list with a blocking progress dialog, configures the
 * recycler and requests page 1 with no stage. When the picker reports its stages, the first
 * stage's id becomes the filter and the list refreshes. getData posts school id, stage id and page
 * number, then either replaces the list (first page) or appends de-duplicated rows (later pages).
 * requestSeq tags every request so only the newest response changes the list. Load-more stays off
 * until a first page arrives and is switched off again by an empty page.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.viewControllers;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import com.norvaro.madrasatiApp.principle.initLevels.model.Stages;
import com.norvaro.madrasatiApp.principle.initLevels.viewControllers.StageSpinnerContainer;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.ClassRoomList;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DayScheduleBaseModel;
import com.norvaro.madrasatiApp.student.notification.sendNewMsg.controller.onStagesChange;
import com.norvaro.madrasatiApp.student.recyclerview.DataAdapter;
import com.norvaro.madrasatiApp.student.utils.FrescomagePauseOnScrollListener;
import com.norvaro.madrasatiApp.teacher.mystudents.controller.MyStudentInterface;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.model.StudentsDegree;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

@EFragment(R.layout.fragment_school_schedule_class_room_list)
public class SchoolScheduleClassroomListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener, onStagesChange, app.api.message.StagesCallback {


    @ViewById(R.id.recycler)
    public SuperRecyclerView superRecyclerView;

    @ViewById(R.id.ll_main)
    public LinearLayout ll_main;



    @SystemService
    LayoutInflater mLayoutInflater;
    StageSpinnerContainer initLevels;
    List<StudentsDegree> studentsDegrees;
    DataAdapter madapter;
    UserData userData;
    /**
     * 1-based page sent as "PageNumber". Refresh resets it to 1, and onMoreAsked advances it.
     */
    int Page_num = 1;
    /**
     * Decides whether a response replaces the adapter contents or appends to them. It also decides
     * whether a failure rolls Page_num back.
     */
    private boolean isFirstPage = true;
    /**
     * Incremented by every getData and captured as seq. For example, if page 2 is pending as seq 3
     * and a refresh sends seq 4, the seq 3 response is ignored when it arrives.
     */
    private int requestSeq = 0;
    ProgressDialog progressDialog;


    @AfterViews
    public void after_view() {
        Page_num = 1;
        isFirstPage = true;
        userData = new UserData(App.appContext);
        titleTextView = (TextView) getActivity().findViewById(R.id.titlebar_textview);

        titleImageView = (ImageView) getActivity().findViewById(R.id.titlebar_imgview);
        UpdateToolbarTitle();
        InitPrincipal();
        InitRecyclerView();

    }

    TextView titleTextView;
    ImageView titleImageView;

    private void UpdateToolbarTitle() {
        // Update title
        if (titleTextView != null && titleImageView != null) {
            titleImageView.setVisibility(View.GONE);
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText("الجداول الدراسية");

        }
    }

    private void InitPrincipal() {
        if (getActivity() == null) {
            return;
        }
        // The dialog stays up until onSubjectIdChange hides it, which happens once the picker
        // reports its stages.
        progressDialog = ProgressDialog.getInstance(getActivity());
        Utils.ShowProgressDialog(progressDialog, getActivity());


        // Inflated with no parent, then added at index 0 of ll_main so it sits above the list.
        initLevels = (StageSpinnerContainer) mLayoutInflater.inflate(R.layout.view_init_level, null);
        initLevels.setFirstSelectable(false);

        initLevels.setListener(this);
        ll_main.addView(initLevels, 0);
    }

    /**
     * Sent as "TreeId". -1 stands for no stage and is used both before the picker reports and when
     * it reports no stages.
     */
    int subjectId = -1;

    private void InitRecyclerView() {


        superRecyclerView.getRecyclerView().setHasFixedSize(true);

        // use a linear layout manager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        superRecyclerView.getRecyclerView().setLayoutManager(mLayoutManager);

        studentsDegrees = new ArrayList<>();

        madapter = new DataAdapter(R.layout.row_school_schedule_class_room, studentsDegrees, superRecyclerView.getRecyclerView());
        superRecyclerView.setAdapter(madapter);

        superRecyclerView.setRefreshListener(this);
        superRecyclerView.showProgress();

        // disable more listening until the first page has loaded
        superRecyclerView.setupMoreListener(null, 1);


        // set the progress color scheme
        superRecyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);


        superRecyclerView.getRecyclerView().addOnScrollListener(new FrescomagePauseOnScrollListener(true, true));

        superRecyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
        superRecyclerView.getRecyclerView().setHorizontalScrollBarEnabled(false);




        // This first request goes out with subjectId -1. The refresh triggered by the picker bumps
        // requestSeq, so this response is dropped if it is still pending by then.
        getData();

    }


    private void getData() {

        // The value is captured here so each callback can tell whether a newer request has
        // superseded it.
        final int seq = ++requestSeq;
        MyStudentInterface msi = RetrofitHelper.getRetrofit().create(MyStudentInterface.class);
        JSONObject obj = new JSONObject();
        try {
            obj.put("SchoolId", userData.getSchoolId());
            obj.put("TreeId", subjectId);
            obj.put("PageNumber", Page_num);

        } catch (JSONException e) {
            // A failed put is only logged; the request is still sent with whatever fields were
            // set.
            e.printStackTrace();
        }

        Call<DayScheduleBaseModel> call = msi.GetClassRoomsList(RequestBody.create(MediaType.parse("application/json"), obj.toString()));
        call.enqueue(new CallbackRetrofit2<DayScheduleBaseModel>() {
            @Override
            public void onResponse(Call<DayScheduleBaseModel> call, Response<DayScheduleBaseModel> response) {
                super.onResponse(call, response);
                if (seq != requestSeq) {
                    return;
                }
                // superRecyclerView is nulled when the view is destroyed, so a late response must
                // stop here before touching views.
                if (superRecyclerView == null) {
                    return;
                }
                // A missing body or status shows the empty view even if rows are already loaded.
                if (response.body() == null || response.body().getStatus() == null) {
                    superRecyclerView.hideProgress();
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                    return;

                }
                // Error message from the server, or a generic one if it sent none. The empty view
                // is shown only if nothing has been loaded yet.
                if (!response.body().getStatus().isSuccess()) {
                    if (!TextUtils.isEmpty(response.body().getStatus().getMessage())) {
                        App.showMessage(response.body().getStatus().getMessage());
                    } else {
                        App.showMessage("حدث خطأ");
                    }
                    superRecyclerView.hideProgress();
                    if (madapter.getItem().isEmpty()) {
                        superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                    }
                    return;
                }
                DayScheduleBaseModel model = response.body();

                if (!model.getStatus().isSuccess()) {
                    if (!TextUtils.isEmpty(model.getStatus().getMessage())) {
                        App.showMessage(model.getStatus().getMessage());
                    } else {
                        App.showMessage("حدث خطأ");
                    }
                    return;
                }

                // A missing list wrapper or a missing inner list both become an empty page.
                List<ClassRoomList> itemsList = model.getList()!=null?model.getList().getClassRoomLists():null;

                if (itemsList == null) {
                    itemsList = new ArrayList<>();
                }


                // The first page replaces all rows and only now turns load-more on, with a
                // threshold of 1 item.
                if (isFirstPage) {
                    madapter.setItems(itemsList);
                    superRecyclerView.setAdapter(madapter);
                    superRecyclerView.setupMoreListener(SchoolScheduleClassroomListFragment.this, 1);
                } else {
                    //to remove duplicated items
                    for (int i = 0; i < madapter.getItemCount(); i++) {
                        // Drops from the new page any row already in the adapter, compared by
                        // equals via contains, so overlapping pages do not show duplicates.
                        if (!(itemsList.isEmpty()) && itemsList.contains(madapter.getItem(i))) {
                            itemsList.remove(madapter.getItem(i));
                        }
                    }

                    madapter.addItems(itemsList);
                }

                superRecyclerView.hideProgress();


                if (itemsList == null || itemsList.isEmpty()) {
                    superRecyclerView.hideProgress();
                    // An empty page is taken as the end of the data, so load-more is switched off
                    // until the next refresh.
                    superRecyclerView.setupMoreListener(null, 1);

                }

                if (madapter.getItem().isEmpty()) {
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void onFailure(Call<DayScheduleBaseModel> call, Throwable t) {
                super.onFailure(call, t);
                Log.d("TAG", "onFailure : " + t.getMessage());
                if (seq != requestSeq) {
                    return;
                }
                // Only load-more pages are rolled back; a failed first page stays at 1.
                if (!isFirstPage) {
                    Page_num -= 1;
                }

                if (superRecyclerView == null) {
                    return;
                }
                App.showMessage("حدث خطأ");
                superRecyclerView.hideProgress();
                if (madapter.getItem().isEmpty()) {
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onRefresh() {


        if (superRecyclerView == null) {
            return;
        }
        // Resetting to page 1 and calling getData invalidates any pending load-more response
        // through requestSeq.
        isFirstPage = true;
        Page_num = 1;
        superRecyclerView.showProgress();
        getData();
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisible) {


        if (superRecyclerView == null) {
            return;
        }

        // The page counter advances before the request and is rolled back on failure, so a
        // failed page is requested again by the next load-more.
        Page_num += 1;
        // Marks the coming response to be appended instead of replacing the list.
        isFirstPage = false;
        getData();
    }

    @Override
    public void onStagesLoaded(List<Stages> stages) {
        // The initial stage list is handled exactly like a change of selection.
        onSubjectIdChange(stages);
    }

    @Override
    public void onSubjectIdChange(List<Stages> stages) {
        Utils.HideProgressDialog(progressDialog, getContext());
        // Only the first stage's id is used. An empty or null list falls back to -1. Either way
        // the list reloads from page 1.
        if (stages == null || stages.size() == 0) {
            subjectId = -1;

        } else {
            subjectId = stages.get(0).getId();
        } onRefresh();


    }
}
