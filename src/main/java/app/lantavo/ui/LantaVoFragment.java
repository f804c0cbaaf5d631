/*
 * Drives a paged list fetched through ApiService.getLantaVoByUser. page, reset and searchText are
 * shared state: refresh, search and load-more set them before fetchPage sends a request, and
 * LantaVoCallback reads reset and the views when the response arrives. initView must run after
 * recyclerView and searchInput are bound, because setupRecycler uses them and immediately requests
 * page 1. A refresh or search restarts at page 1 with reset set, while each load-more increments
 * page with reset cleared.
 */
package app.lantavo.ui;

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
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.student.lantavo.model.LantaVoList;
import com.norvaro.madrasatiApp.student.lantavo.model.LantaVoModel;
import app.list.adapter.BindingAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A paged, searchable list for the current user, or for the selected child when the user is a
 * parent. Pages are fetched from 1, and LantaVoCallback applies each response.
 */
public class LantaVoFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {

    SuperRecyclerView recyclerView;
    EditText searchInput;
    /**
     * Shared with LantaVoCallback, which replaces or extends its items.
     */
    BindingAdapter<LantaVoList> adapter;
    SessionPrefs prefs;
    /**
     * Only the initial list given to the adapter; after the first reset response the adapter holds
     * the response's list instead, so this field no longer mirrors the rows.
     */
    List<LantaVoList> items;
    TextView titleView;
    ImageView titleImage;
    LoadingDialog progressHelper;
    /**
     * Last page requested; onMoreAsked increments it before fetching, and rollBackPage decrements
     * it when that fetch fails.
     */
    int page = 1;
    /**
     * Read once by the LantaVoCallback constructor inside fetchPage to choose between replacing
     * and appending.
     */
    boolean reset = true;
    /**
     * Sent as SearchInput and re-read from the search box only on refresh, so a load-more keeps
     * the text of the last refresh even if the box was edited since.
     */
    String searchText = "";

    /**
     * Builds the adapter with this fragment as item listener, wires pull-to-refresh and load-more
     * back to this fragment, shows progress, then requests the current page.
     */
    private void setupRecycler() {
        recyclerView.getRecyclerView().setHasFixedSize(true);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getActivity());

        recyclerView.getRecyclerView().setItemAnimator(null);
        recyclerView.getRecyclerView().setLayoutManager(linearLayoutManager);

        items = new ArrayList<>();

        adapter = new BindingAdapter<>(R.layout.self_development_list_row, items, recyclerView.getRecyclerView());
        adapter.setItemListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.showProgress();


        recyclerView.setRefreshListener(this);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light);
        recyclerView.setupMoreListener(this, 1);
        fetchPage(page);
    }

    /**
     * Shows the text title and hides the image title; it does nothing if the host activity lacks
     * either view.
     */
    private void setupTitle() {
        if (titleView != null && titleImage != null) {
            titleImage.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(getString(R.string.self_development));

        }
    }

    /**
     * Called from LantaVoViewFragment.onViewChanged each time the view is bound; it needs an
     * attached activity because the title views and prefs come from it.
     */
    public void initView() {
        page = 1;
        reset = true;
        titleView = this.getActivity().findViewById(R.id.titlebar_textview);
        titleImage = this.getActivity().findViewById(R.id.titlebar_imgview);
        prefs = new SessionPrefs(this.getActivity());
        progressHelper = LoadingDialog.create(this.getActivity());

        setupTitle();
        setupRecycler();
        searchInput.setOnEditorActionListener(new EditorActionListener(this));
    }

    /**
     * Hides the soft keyboard when some view holds focus, then restarts the list from page 1
     * through onRefresh.
     */
    protected void search() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        searchText = searchInput.getText().toString();
        recyclerView.showProgress();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // recyclerView is null once the view is destroyed, so a late refresh does nothing.
        if (recyclerView == null) return;
        searchText = searchInput.getText().toString();
        page = 1;
        reset = true;
        recyclerView.showProgress();
        fetchPage(page);
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        page = page + 1;
        reset = false;
        fetchPage(page);
    }

    private void fetchPage(final int pageNumber) {
        Map<String, Object> params = new HashMap<>();
        // A parent's request uses the selected child's user id, anyone else their own id; the id
        // is sent as a string and PageNumber as an Integer.
        params.put("UserId", String.valueOf(prefs.isParent() ? prefs.getChildUserId() : prefs.getId()));
        params.put("PageNumber", pageNumber);
        params.put("SearchInput", searchText);

        Call<LantaVoModel> call = ApiClient.getPrimaryClient().create(ApiService.class)
                .getLantaVoByUser(params);

        // LantaVoCallback handles both success and failure on the fragment. A failed load-more
        // steps the page back so the same page is requested again.
        final Callback<LantaVoModel> delegate = new LantaVoCallback(this);
        call.enqueue(new Callback<LantaVoModel>() {
            @Override
            public void onResponse(Call<LantaVoModel> c, Response<LantaVoModel> response) {
                // A non-2xx response rolls back too but still reaches the delegate, which then
                // sees a null body and shows the error message.
                if (!response.isSuccessful()) rollBackPage(pageNumber);
                delegate.onResponse(c, response);
            }

            @Override
            public void onFailure(Call<LantaVoModel> c, Throwable t) {
                rollBackPage(pageNumber);
                delegate.onFailure(c, t);
            }
        });
    }

    /**
     * Steps back only past page 1 and only while this request is still the latest one. For
     * example, with page at 4, a failing stale request for page 3 leaves page at 4, and after a
     * refresh to 1 nothing changes.
     */
    private void rollBackPage(int pageNumber) {
        if (pageNumber > 1 && page == pageNumber) page = pageNumber - 1;
    }
}
