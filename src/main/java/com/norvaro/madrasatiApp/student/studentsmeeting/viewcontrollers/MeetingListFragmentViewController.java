package com.norvaro.madrasatiApp.student.studentsmeeting.viewcontrollers;

import android.util.Log;
import android.view.View;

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
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.custom.dialog.ProgressDialog;
import com.norvaro.madrasatiApp.student.recyclerview.DataAdapter;
import com.norvaro.madrasatiApp.student.studentsmeeting.model.RegisteredMeetingsList;
import com.norvaro.madrasatiApp.student.studentsmeeting.model.basemodel.RegisteredMeetingsModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Shows a paged list of meetings in a SuperRecyclerView. after_view resets paging, builds the
 * adapter and requests page 1. loadData builds the request map and calls one of two endpoints,
 * chosen by MyMeeting. Its callback either replaces the adapter contents or appends new items to
 * them. Page_num and isFirstPage are shared by onRefresh, onMoreAsked and the callback. onRefresh
 * resets them to page 1, and onMoreAsked advances them. The callback uses Page_num to drop stale
 * replies and isFirstPage to choose between replace and append.
 */
@EFragment(R.layout.fragment_meeting_list)
public class MeetingListFragmentViewController extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {

    private static final String TAG = "MeetingListFragment";
    @ViewById(R.id.recycler)
    SuperRecyclerView superRecyclerView;

    /**
     * The empty list first handed to DataAdapter. Later pages go through adapter.setItems and
     * addItems.
     */
    List<RegisteredMeetingsList> lists;
    ProgressDialog progressDialog;
    UserData userData;
    /**
     * Injected from the fragment arguments. true lists the user's own meetings, and false lists
     * the meetings the user is registered in.
     */
    @FragmentArg
    boolean MyMeeting;

    /**
     * Page_num is the page most recently requested. A reply whose pageIndex differs from it is
     * ignored.
     */
    int Page_num = 1;
    boolean isFirstPage = true;
    private DataAdapter adapter;

    @AfterViews
    public void after_view() {
        // Reset here because after_view runs again for each newly created view.
        Page_num = 1;
        isFirstPage = true;
        userData = new UserData(getActivity());
        progressDialog = ProgressDialog.getInstance(getActivity());
        InitRecyclerView();
    }

    private void InitRecyclerView() {
        superRecyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        superRecyclerView.getRecyclerView().setItemAnimator(null);
        superRecyclerView.getRecyclerView().setLayoutManager(llm);

        lists = new ArrayList<>();
        adapter = new DataAdapter(R.layout.registered_meetings_list_row, lists, superRecyclerView.getRecyclerView());
        adapter.setFragment(MeetingListFragmentViewController.this);
        superRecyclerView.setAdapter(adapter);
        superRecyclerView.showProgress();
        superRecyclerView.setRefreshListener(this);
        superRecyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);
        // A threshold of 1 makes SuperRecyclerView call onMoreAsked when the list is scrolled to
        // within one item of its end.
        superRecyclerView.setupMoreListener(this, 1);
        loadData(Page_num);
    }

    private void loadData(int pageIndex) {
        Map<String, Object> data = new HashMap<>();
        data.put("PageNumber", pageIndex);
        // The page size is fixed at 30, so page 3 covers the items after the first 60.
        data.put("PageSize", 30);
        // A parent account sends the child's school id and the child's user id. Other accounts
        // send their own school id.
        data.put("SchoolId", userData.getIsParent() ? userData.getChildSchoolId() : userData.getSchoolId());
        if (userData.getIsParent()) {
            data.put("UId", String.valueOf(userData.getChildUserId()));
        }
        // The registered-meetings request adds the user's StudentId and a Status filter. The
        // own-meetings request sends neither.
        if(!MyMeeting) {
            data.put("StudentId", String.valueOf(userData.getUserId()));
            data.put("Status", "1");
        }
        data.put("SearchMeetingTitle", "");
        data.put("SearchMeetingPresenter", "");

        CallbackRetrofit2<RegisteredMeetingsModel> callback = new CallbackRetrofit2<RegisteredMeetingsModel>() {
            @Override
            public void onResponse(Call<RegisteredMeetingsModel> call, Response<RegisteredMeetingsModel> response) {
                super.onResponse(call, response);
                Log.d(TAG, "onResponse");
                // The generated onDestroyView nulls superRecyclerView, so a reply that arrives
                // after the view is gone does nothing.
                if (superRecyclerView == null)
                    return;
                // A reply for a page other than the current one (for example after a refresh) is
                // ignored.
                if (pageIndex != Page_num)
                    return;
                // A null body only stops the spinner and leaves the current items untouched.
                if (response.body() == null) {
                    superRecyclerView.hideProgress();
                    return;
                }
                // A missing status is treated as success. Only an explicit failure shows the
                // server message.
                if (response.body().getStatus() != null) {
                    if (!response.body().getStatus().getSuccess()) {
                        App.showMessage(response.body().getStatus().getMessage());
                        superRecyclerView.hideProgress();
                        return;
                    }
                }

                List<RegisteredMeetingsList> items = null;
                if (response.body().getResults() != null)
                    items = response.body().getResults().getList();
                if (items == null)
                    items = new ArrayList<>();

                // The first page replaces all items. Re-setting the adapter and the more listener
                // turns paging back on after an earlier empty page turned it off.
                if (isFirstPage) {
                    adapter.setItems(items);
                    superRecyclerView.setAdapter(adapter);
                    superRecyclerView.setupMoreListener(MeetingListFragmentViewController.this, 1);
                } else {
                    // drop entries that are already shown
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        if (!items.isEmpty() && items.contains(adapter.getItem(i))) {
                            items.remove(adapter.getItem(i));
                        }
                    }
                    adapter.addItems(items);
                }
                // An empty page hides the spinner and detaches the more listener, which ends
                // paging until a first page is loaded again.
                if (items.isEmpty()) {
                    superRecyclerView.hideProgress();
                    superRecyclerView.setupMoreListener(null, 1);
                }


                // The empty view is shown when the adapter holds nothing. This callback never
                // hides it again.
                if (adapter.getItem().isEmpty()) {
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(Call<RegisteredMeetingsModel> call, Throwable t) {
                super.onFailure(call, t);
                Log.d("TAG", "onFailure : " + t.getMessage());
                if (superRecyclerView == null)
                    return;
                // A failed later page rolls Page_num back, so the next onMoreAsked asks for it
                // again.
                if (pageIndex > 1 && pageIndex == Page_num)
                    Page_num--;
                superRecyclerView.hideProgress();
                // The empty view is shown on any failure, even when earlier pages are still
                // listed.
                superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
            }
        };
        // MyMeeting: the user's own meetings, otherwise the meetings the user is registered in
        if(MyMeeting){
            RetrofitHelper.getRetrofitGson().create(ApiService.class).getMyMeetingList(data)
                    .enqueue(callback);
        }else {
            RetrofitHelper.getRetrofitGson().create(ApiService.class).getRegisteredMeetings(data)
                    .enqueue(callback);
        }
    }


    @Override
    public void onRefresh() {
        if (superRecyclerView == null)
            return;
        // Because Page_num is reset, any later-page reply still in flight fails the pageIndex
        // check and is dropped.
        Page_num = 1;
        isFirstPage = true;
        superRecyclerView.showProgress();
        loadData(Page_num);
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        // Page_num is raised before the request. onFailure undoes the step if this page fails.
        Page_num++;
        isFirstPage = false;
        loadData(Page_num);
    }
}
