/*
 * Shows a searchable, paged list of value entries. initViews resets paging state, titles the host
 * activity's bar and builds the recycler, which requests page 1. A swipe refresh, a search or a
 * back press restarts at page 1 with reset set, while reaching the list's end asks for the next
 * page with reset cleared. Each request sends the page number and current search text and hands
 * the reply to OurValueCallback, which reads page, reset and adapter from this fragment.
 */
package com.norvaro.madrasatiApp.student.ourValue.viewController;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.controller.EmptyMarker;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.student.ourValue.model.TOurValue;
import app.api.values.OurValueApi;
import app.list.adapter.BindingAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OurValueListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener, EmptyMarker {

    protected SuperRecyclerView recyclerView;
    protected EditText searchInput;

    List<TOurValue> items;
    BindingAdapter adapter;
    TextView titleView;
    ImageView titleImageView;
    /**
     * Page numbers start at 1, and onMoreAsked is the only place that raises this value.
     */
    int page = 1;
    /**
     * True when the next reply should replace the list, false when it should be appended to it.
     */
    boolean reset=true;
    public String searchText="";

    private void setupRecycler() {

        recyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.getRecyclerView().setItemAnimator(null);
        recyclerView.getRecyclerView().setLayoutManager(layoutManager);
        items = new ArrayList<>();
        adapter = new BindingAdapter(R.layout.row_our_values_list, items, recyclerView.getRecyclerView());
        recyclerView.setAdapter(adapter);
        recyclerView.showProgress();
        recyclerView.setRefreshListener(this);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light,
                        android.R.color.holo_blue_light,
                        android.R.color.holo_green_light,
                        android.R.color.holo_red_light);
        // No more-listener is set at this point; OurValueCallback attaches it after the first page
        // has been applied.
        loadPage(page);
    }
    private void showTitle() {
        // The title views belong to the host activity and may be missing, in which case the title
        // is left unchanged.
        if (titleView == null || titleImageView == null)
        {
            return;
        }
        titleImageView.setVisibility(View.GONE);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText("قيمنا الغالية");
    }
    protected void initViews() {
        page=1;
        reset=true;
        titleView = (TextView) getActivity().findViewById(R.id.titlebar_textview);
        titleImageView = (ImageView) getActivity().findViewById(R.id.titlebar_imgview);
        showTitle();
        setupRecycler();
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    protected void performSearch() {
        View view = getActivity().getCurrentFocus();
        if(view!=null)
        {
            InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Closes the soft keyboard for whichever view has focus before the search runs.
            mgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        searchText = searchInput.getText().toString();
        recyclerView.showProgress();
        onRefresh();
    }

    public void onBackPressed()
    {
        // Clearing the field and then searching reloads the unfiltered list from page 1.
        searchInput.setText(null);
        performSearch();
    }

    @Override
    public void onResume() {
        super.onResume();
        showTitle();
    }

    @Override
    public void onRefresh() {
        // Search text is re-read here too, so a pull to refresh uses whatever is typed even when
        // search was never pressed.
        searchText = searchInput.getText().toString();
        page = 1;
        reset=true;
        loadPage(page);
    }


    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        page++;
        reset=false;
        loadPage(page);
    }

    private void loadPage(int pageNo) {
        // Params carry PageNumber as decimal text, so page 3 sends "3", and SearchInput as typed,
        // which is empty by default.
        OurValueApi api = ApiClient.getSecondaryClient().create(OurValueApi.class);
        Map<String, String> params = new HashMap<>();
        params.put("PageNumber", pageNo+"");
        params.put("SearchInput", searchText);
        api.getOurValues(params).enqueue(new OurValueCallback(this));
    }

}
