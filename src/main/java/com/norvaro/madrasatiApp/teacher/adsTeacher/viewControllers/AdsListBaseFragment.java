/*
 * Shows a paged list of advertisements for one menu id. setupList attaches a BindingAdapter over
 * the row_ads layout to a SuperRecyclerView. onResume and pull-to-refresh reset to page 1, and
 * scrolling near the end asks for the next page. loadAds calls ApiRepository with the page, the
 * menu id and this fragment as the callback, which answers through showAdvertisements or onError.
 * The refreshing flag decides whether a result replaces the list or is appended to it.
 */
package com.norvaro.madrasatiApp.teacher.adsTeacher.viewControllers;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.list.adapter.BindingAdapter;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.ads.AdvertisingView;
import com.norvaro.madrasatiApp.student.ads.model.Adevertisment;

import java.util.ArrayList;
import java.util.List;

/**
 * fragment to show the list of the ads for each class
 */
public class AdsListBaseFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener, AdvertisingView {

    public SuperRecyclerView recyclerView;
    public TextView titleView;
    BindingAdapter adapter;
    /**
     * Set from the fragment arguments; it stays -1 if none is given, and it is sent with every
     * request.
     */
    int menuId = -1;
    List<Adevertisment> ads = new ArrayList<>();
    /**
     * One-based number of the page to request next.
     */
    int page = 1;
    /**
     * True when the next result should replace the list, false when it should be appended.
     */
    private boolean refreshing = true;
    @Override

    /**

     * onRefresh

     *

     * set up for refreshing the list again

     */
    public void onRefresh() {
        if (recyclerView == null)
            return;
        refreshing = true;
        page = 1;
        // Only teachers get load-more paging, so for principals onMoreAsked is never set up here.
        if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue())
            recyclerView.setupMoreListener(AdsListBaseFragment.this, 1);
        recyclerView.showProgress();
        loadAds(page);
    }

    /**

     * Set-up list and configure

     */
    public void setupList() {

        // The title shows the menu id; for example, menu 5 gives "TAb 5".
        titleView.setText("TAb " + menuId);

        refreshing = true;
        page = 1;

        recyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        recyclerView.getRecyclerView().setLayoutManager(linearLayoutManager);
        adapter = new BindingAdapter(R.layout.row_ads, ads, recyclerView.getRecyclerView());
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshListener(this);
        recyclerView.showProgress();

        if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue())
            recyclerView.setupMoreListener(AdsListBaseFragment.this, 1);

        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light);
    }

    @Override

    /**

     * showAdvertisements

     * show data in recycler view for the ads

     */
    public void showAdvertisements(List<Adevertisment> advertisements) {
        if (recyclerView == null)
            return;
        recyclerView.setRefreshing(false);
        recyclerView.hideProgress();
        // A refresh replaces all items and reattaches the adapter, while a load-more result is
        // appended to what is already shown.
        if (refreshing)
        {
            adapter.setItems(advertisements);
            recyclerView.setAdapter(adapter);
        }
        else {

            adapter.addItems(advertisements);

        }

        // stop loading more if no data returned
        if (advertisements == null || advertisements.isEmpty() || advertisements.size() == 0) {

            recyclerView.hideProgress();
            // Passing null removes the load-more listener, so an empty page stops paging until a
            // refresh or resume sets the listener again for teachers.
            recyclerView.setupMoreListener(null, 1);

        }

        // The empty view is shown only when the adapter holds no items after this result.
        if(adapter.getItems().isEmpty()){
            recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, so the list is fetched again each time the fragment
        // comes back to the foreground.
        refreshing = true;
        if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue())
            recyclerView.setupMoreListener(AdsListBaseFragment.this, 1);
        page = 1;
        recyclerView.showProgress();
        loadAds(page);

    }

    /**

     * onMoreAsked

     * load more data when scroll view get more data

     *

     * @param overallItemsCount

     * @param itemsBeforeMore

     * @param maxLastVisiblePosition

     */
    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        // The page steps forward before the request, for example from 1 to 2; onError steps it
        // back if that request fails.
        page++;
        refreshing = false;
        loadAds(page);
    }

    /**

     * {@inheritDoc}

     */

    @Override
    public void onError(Throwable error) {
        // Items stay as they were, and a failed load-more page is stepped back so it is asked for
        // again. The loading state is ended and the view is shown.
        if (!refreshing)
            page--;
        if (recyclerView != null) {
            recyclerView.getEmptyView().setVisibility(View.VISIBLE);
            recyclerView.hideProgress();
            recyclerView.setRefreshing(false);

        }
    }

    /**

     * loadAds

     * @param page

     */

    private void loadAds(int page) {

        if (recyclerView == null)
            return;
        // Teachers use fetchClassRoomPage and principals use fetchClassRoom; for any other role no
        // request is sent, so the progress indicator stays up.
        if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue())
            ApiRepository.getInstance().fetchClassRoomPage(page, menuId, AdsListBaseFragment.this);

        if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue())
            ApiRepository.getInstance().fetchClassRoom(page, menuId, AdsListBaseFragment.this);
    }
}
