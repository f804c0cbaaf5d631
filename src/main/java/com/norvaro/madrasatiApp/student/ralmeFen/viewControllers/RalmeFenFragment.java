/*
 * A searchable, paged list of TRalmeFen items, shown with the row_reading_clup layout and loaded
 * through RalmeFenApi. init must run after the views are assigned: it sets the title, builds the
 * recycler and adapter, loads page 1 and hooks up the search box. Refresh and search restart at
 * page 1 with the current search text, and load-more asks for the next page. Results reach
 * RalmeFenResponseCallback, which reads firstPage, adapter and recyclerView to choose between
 * replacing and appending items.
 */
package com.norvaro.madrasatiApp.student.ralmeFen.viewControllers;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.list.adapter.BindingAdapter;
import app.ralmefen.api.RalmeFenApi;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.api.Response.BaseResponse;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.student.ralmeFen.model.TRalmeFen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class RalmeFenFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {
    SuperRecyclerView recyclerView;
    List<TRalmeFen> items;
    BindingAdapter adapter;
    int pageNumber = 1;
    /**
     * Tells the response callback to replace the items when true and append them when false; it is
     * always set together with pageNumber.
     */
    boolean firstPage = true;
    EditText searchInput;
    TextView titleView;
    ImageView titleImage;
    /**
     * Starts empty, so the first load sends an empty SearchInput.
     */
    String searchQuery = "";

    private void setupRecycler() {
        recyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        recyclerView.getRecyclerView().setItemAnimator(null);
        recyclerView.getRecyclerView().setLayoutManager(llm);
        items = new ArrayList<>();
        // The adapter wraps the same items list that was just created.
        adapter = new BindingAdapter(R.layout.row_reading_clup, items, recyclerView.getRecyclerView());
        recyclerView.setAdapter(adapter);
        recyclerView.showProgress();
        recyclerView.setRefreshListener(this);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light);
        // Registers this fragment for load-more with a threshold of 1, then loads the first page.
        recyclerView.setupMoreListener(this, 1);
        loadPage(pageNumber);
    }

    private void setTitle() {
        // The title is set only when both title views exist in the hosting activity.
        if (titleView != null && titleImage != null) {
            titleImage.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
            titleView.setText("نادي القراءة");
        }
    }

    public void init() {
        pageNumber = 1;
        firstPage = true;

        // These views are looked up in the hosting activity, not in the fragment's own view, so
        // getActivity must be non-null here.
        titleView = getActivity().findViewById(R.id.titlebar_textview);
        titleImage = getActivity().findViewById(R.id.titlebar_imgview);

        setTitle();
        setupRecycler();
        searchInput.setOnEditorActionListener(new RalmeFenEditorActionListener(this));

    }

    protected void performSearch() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // onRefresh reads the search box again, so the text sent is whatever the box holds when
        // the refresh runs.
        searchQuery = searchInput.getText().toString();
        recyclerView.showProgress();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Once recyclerView has been cleared, a refresh does nothing.
        if (recyclerView == null)
            return;
        searchQuery = searchInput.getText().toString();
        pageNumber = 1;
        firstPage = true;
        recyclerView.showProgress();
        loadPage(pageNumber);
    }

    private void loadPage(int pageNumber) {
        RalmeFenApi api = ApiClient.getSecondaryClient().create(RalmeFenApi.class);

        Map<String, String> params = new HashMap<>();
        // The page goes as a string, so page 3 is sent as "3".
        params.put("PageNumber", pageNumber + "");
        params.put("SearchInput", searchQuery);

        Call<BaseResponse> responseCall = api.fetchReadingClubs(params);
        responseCall.enqueue(new RalmeFenResponseCallback(this));
    }

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        // Each load-more request moves one page on; after pages 1 and 2 the next call loads 3, and
        // firstPage false makes the callback append.
        pageNumber++;
        firstPage = false;
        loadPage(pageNumber);
    }
}
