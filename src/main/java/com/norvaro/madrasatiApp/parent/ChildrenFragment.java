/*
 * Shows the parent's children in a list that can be refreshed with a swipe. Setup starts in
 * initData, which creates the session before it configures the list, because loadChildren reads
 * the school id from that session. Every load, whether from setup, onResume or a swipe, sends a
 * request that runs in the background, and its ChildrenCallback fills the adapter. The fields are
 * package-visible so that this callback can read and write them.
 */
package com.norvaro.madrasatiApp.parent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.parent.models.ChildModel;
import app.list.adapter.BindingAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChildrenFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * The subclass sets this from the layout and clears it when the view is destroyed; null means
     * there is no view.
     */
    SuperRecyclerView recyclerView;

    List<ChildModel> children;

    BindingAdapter adapter;

    SessionPrefs session;


    private void setupRecyclerView() {


        recyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager layourManager
                = new LinearLayoutManager(getActivity());
        recyclerView.getRecyclerView().setItemAnimator(null);
        recyclerView.getRecyclerView().setLayoutManager(layourManager);


        children = new ArrayList<>();
        // The adapter starts out over this empty list; the callback later gives it the real
        // children through setItems.
        adapter = new BindingAdapter(R.layout.children_list_row, children, recyclerView.getRecyclerView());


        adapter.setItemListener(this);
        recyclerView.setAdapter(adapter);

        recyclerView.showProgress();

        recyclerView.setRefreshListener(this);

        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light
                , android.R.color.holo_blue_light
                , android.R.color.holo_green_light
                , android.R.color.holo_red_light);


        // The load runs only after the adapter field is assigned, because ChildrenCallback uses
        // fragment.adapter as soon as it succeeds.
        loadChildren();
    }

    private void loadChildren() {
        ApiClient.getPrimaryClient().create(ApiService.class)
                .getMyChildren(session.getSchoolId())
                .enqueue(new ChildrenCallback(this));
    }

    public void initData() {
        session = new SessionPrefs(getActivity());

        setupRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }


    @Override
    public void onRefresh() {
        // Skips the load when the view has been destroyed, since showProgress and the callback
        // both need the recycler view.
        if (recyclerView == null) {
            return;
        }
        recyclerView.showProgress();
        loadChildren();
    }
}
