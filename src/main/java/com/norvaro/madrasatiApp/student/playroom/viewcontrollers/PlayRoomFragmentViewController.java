/*
 * Lists playrooms in a paged, searchable list with pull-to-refresh. after_view sets up the title
 * bar and the list, then loads page 1. A refresh or search resets to page 1 and raises a request
 * counter, while scrolling near the end asks for the next page. The callback of loadData either
 * replaces the adapter's items (first page) or appends the new ones that are not already shown,
 * and stops paging when a page comes back empty. Page_num, isFirstPage, refreshCount and
 * searchInput are shared by these paths and read when each request is sent.
 */
package com.norvaro.madrasatiApp.student.playroom.viewcontrollers;

import android.widget.Toast;
import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.custom.dialog.ProgressDialog;
import com.norvaro.madrasatiApp.student.playroom.model.PlayroomList;
import com.norvaro.madrasatiApp.student.playroom.model.basemodel.PlayRoomModel;
import com.norvaro.madrasatiApp.student.recyclerview.DataAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Response;

@EFragment(R.layout.fragment_play_room)
public class PlayRoomFragmentViewController extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {

    private static final String TAG = "PlayRoomFragment";

    @ViewById(R.id.recycler)
    SuperRecyclerView superRecyclerView;

    private DataAdapter adapter;

    @ViewById(R.id.et_search)
    EditText et_search;

    @Click(R.id.searchBtn)
    protected void searchBtn() {
        // Closes the soft keyboard of whichever view has focus before the search starts.
        View view = this.getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        searchInput = et_search.getText().toString();
        superRecyclerView.showProgress();
        // onRefresh reads the search text again, resets to page 1 and makes older requests stale.
        onRefresh();
    }


    List<PlayroomList> lists;
    /**
     * Last page requested. It moves forward on each more-request and back by one when a later page
     * fails.
     */
    int Page_num = 1;
    /**
     * Whether the next response starts a new list (replace) or continues it (append). loadData
     * copies it when sending.
     */
    boolean isFirstPage = true;
    /**
     * Counts refreshes and searches, so that responses to requests sent before the latest one are ignored.
     */
    int refreshCount = 0;
    String searchInput = "";
    UserData userData;
    TextView titleTextView;
    ImageView titleImageView;

    ProgressDialog progressDialog;

    @AfterViews
    public void after_view() {

        // Paging is reset because the fragment instance can outlive its view, and after_view runs
        // again each time a new view is bound.
        Page_num = 1;
        isFirstPage = true;


        titleTextView     = getActivity().findViewById(R.id.titlebar_textview);
        titleImageView    = getActivity().findViewById(R.id.titlebar_imgview);

        userData = new UserData(getActivity());

        progressDialog = ProgressDialog.getInstance(getActivity());

        UpdateToolbarTitle();

        InitRecyclerView();
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    searchBtn();
                    return true;
                }
                return false;
            }
        });
    }

    private void UpdateToolbarTitle() {
        // The title bar views belong to the activity layout and may be absent; in that case the
        // title is left alone.
        if (titleTextView == null || titleImageView == null)
            return;

        titleImageView.setVisibility(View.GONE);
        titleTextView.setVisibility(View.VISIBLE);

        titleTextView.setText(getString(R.string.play_room));
    }

    private void InitRecyclerView() {
        superRecyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        superRecyclerView.getRecyclerView().setItemAnimator(null);
        superRecyclerView.getRecyclerView().setLayoutManager(mLayoutManager);
        lists = new ArrayList<>();
        adapter = new DataAdapter(R.layout.playroom_list_row, lists, superRecyclerView.getRecyclerView());
        adapter.setFragment(this);
        superRecyclerView.setAdapter(adapter);
        superRecyclerView.showProgress();
        superRecyclerView.setRefreshListener(this);
        superRecyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);
        // Paging requests come to onMoreAsked. The listener is removed when the data runs out and
        // set again on a first-page response.
        superRecyclerView.setupMoreListener(this, 1);
        loadData(Page_num);
    }

    private void loadData(int pageNumber) {

        // State is copied at send time, so the callback judges the response by the request it
        // answers and not by later changes to the fields.
        final boolean firstPage = isFirstPage;
        final int requestedPage = pageNumber;
        final int refresh = refreshCount;
        Map<String, Object> map = new HashMap<>();
        map.put("PageNumber", pageNumber);
        map.put("SearchInput", searchInput);

        RetrofitHelper.getRetrofitGson()
                .create(ApiService.class)
                .getPlayRooms(map)
                .enqueue(new CallbackRetrofit2<PlayRoomModel>() {
                    @Override
                    public void onResponse(Call<PlayRoomModel> call, Response<PlayRoomModel> response) {
                        super.onResponse(call, response);
                        Log.d(TAG, "onResponse");

                        // The view fields are set to null when the view is destroyed, so a
                        // response that arrives after that is dropped.
                        if (superRecyclerView == null)
                            return;
                        // Drops a response that belongs to an earlier refresh or search. Example:
                        // page 2 is sent with count 0, then the user searches and the count
                        // becomes 1. When page 2 arrives, its 0 no longer matches and it is
                        // ignored. Pages asked for by scrolling keep the same count, so they are
                        // accepted.
                        if (refresh != refreshCount)
                            return;

                        if (response.body() == null) {
                            Toast.makeText(App.appContext, "حدث خطأ", Toast.LENGTH_SHORT).show();
                            superRecyclerView.hideProgress();
                            return;
                        }

                        List<PlayroomList> listOrders = response.body().getPlayroomList();
                        if (listOrders == null)
                            listOrders = new ArrayList<>();
                        // This is taken before duplicates are removed. A page made only of items
                        // already shown still counts as non-empty, so paging goes on.
                        boolean pageEmpty = listOrders.isEmpty();
                        if (firstPage) {
                            adapter.setItems(listOrders);
                            superRecyclerView.setAdapter(adapter);
                            // Setting the more-listener again restores paging that an earlier
                            // empty page may have turned off.
                            superRecyclerView.setupMoreListener(PlayRoomFragmentViewController.this, 1);
                        } else {
                            // Items the adapter already holds are removed from the new page by
                            // equality, so overlapping pages do not show an item twice.
                            for (int i = 0; i < adapter.getItemCount(); i++) {
                                if (!listOrders.isEmpty() && listOrders.contains(adapter.getItem(i)))
                                    listOrders.remove(adapter.getItem(i));
                            }
                            adapter.addItems(listOrders);

                        }
                        if (pageEmpty) {
                            /**Data ended**/
                            superRecyclerView.hideProgress();
                            // With no listener, scrolling asks for no more pages until a refresh
                            // brings back a first page.
                            superRecyclerView.setupMoreListener(null, 1);
                        }

                        if (adapter.getItem().isEmpty()) {
                            superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<PlayRoomModel> call, Throwable t) {
                        super.onFailure(call, t);
                        Log.d("TAG", "onFailure : " + t.getMessage());

                        if (superRecyclerView == null)
                            return;
                        if (refresh != refreshCount)
                            return;
                        // A failed later page moves the counter back so the next scroll retries
                        // it. Example: page 3 fails, Page_num becomes 2, and the next more-request
                        // asks for page 3 again.
                        if (!firstPage)
                            Page_num = requestedPage - 1;

                        Toast.makeText(App.appContext, "حدث خطأ", Toast.LENGTH_SHORT).show();
                        superRecyclerView.hideProgress();
                        superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                    }

                });
    }


    @Override
    public void onRefresh() {
        if (superRecyclerView == null)
            return;

        searchInput = et_search.getText().toString();
        Page_num = 1;
        isFirstPage = true;
        // Raising the counter makes any response still in flight from before this point be
        // ignored.
        refreshCount++;
        superRecyclerView.showProgress();
        loadData(Page_num);
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {

        // This does not change refreshCount, so all pages of the same refresh remain valid.
        Page_num = Page_num + 1;
        isFirstPage = false;
        loadData(Page_num);
    }

}
