/*
 * Shows a paged, searchable list fetched with getLantaVoByUser for the current user or, for parent
 * accounts, their child. after_view sets up the title bar, the recycler and the keyboard search
 * action, and InitRecyclerView starts the page 1 load. Page_num, isFirstPage and searchInput are
 * shared by the refresh, search and load-more paths and read back in loadData's callback. Refresh
 * and search reset to page 1 and replace the list, while scrolling to the end moves to the next
 * page and appends only unseen items. An empty page turns load-more off until the next refresh or
 * search.
 */
package com.norvaro.madrasatiApp.student.lantavo.viewcontrollers;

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
import com.norvaro.madrasatiApp.student.recyclerview.DataAdapter;
import com.norvaro.madrasatiApp.student.lantavo.model.LantaVoList;
import com.norvaro.madrasatiApp.student.lantavo.model.LantaVoModel;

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

@EFragment(R.layout.fragment_self_dev)
public class LantaVoFragmentViewController extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {
    /**
     * Title bar views belong to the host activity, not this fragment's layout, so they may be null
     * when the activity lacks those ids.
     */
    TextView titleTextView;
    ImageView titleImageView;

    @ViewById(R.id.recycler)
    SuperRecyclerView superRecyclerView;

    @ViewById(R.id.et_search)
    EditText et_search;

    UserData userData;
    ProgressDialog progressDialog;
    List<LantaVoList> lists;
    /**
     * Page_num is the last page asked for, starting at 1; isFirstPage tells the response handler
     * to replace the list (true) or append to it (false).
     */
    int Page_num = 1;
    boolean isFirstPage = true;
    private DataAdapter adapter;

    private static final String TAG = "LantaVoFragment";

    /**
     * Sent as SearchInput with every page; it changes only on search or refresh, so pages loaded
     * by scrolling keep the last search's filter.
     */
    String searchInput = "";

    /**
     * Runs each time the view is created, so paging restarts at page 1 even when the fragment
     * instance kept old field values.
     */
    @AfterViews
    public void after_view() {
        Page_num = 1;
        isFirstPage = true;
        titleTextView = (TextView) getActivity().findViewById(R.id.titlebar_textview);
        titleImageView = (ImageView) getActivity().findViewById(R.id.titlebar_imgview);
        userData = new UserData(getActivity());
        progressDialog = ProgressDialog.getInstance(getActivity());
        UpdateToolbarTitle();

        InitRecyclerView();

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search action does the same as the search button; returning true
                // consumes it, and other actions fall through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchBtn();
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Skipped unless both title views were found; then the image is hidden and the text title is
     * shown.
     */
    private void UpdateToolbarTitle() {
        if (titleTextView != null && titleImageView != null) {
            titleImageView.setVisibility(View.GONE);
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(getString(R.string.self_development));
        }
    }

    /**
     * Adapter and listeners are set before the page 1 request so the response always has an
     * adapter to fill.
     */
    private void InitRecyclerView() {
        superRecyclerView.getRecyclerView().setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        superRecyclerView.getRecyclerView().setItemAnimator(null);
        superRecyclerView.getRecyclerView().setLayoutManager(layoutManager);
        lists = new ArrayList<>();
        adapter = new DataAdapter(R.layout.self_development_list_row, lists,superRecyclerView.getRecyclerView());
        adapter.setFragment(this);
        superRecyclerView.setAdapter(adapter);
        superRecyclerView.showProgress();
        superRecyclerView.setRefreshListener(this);
        superRecyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);
        superRecyclerView.setupMoreListener(this, 1);
        loadData(Page_num);
    }

    /**
     * pageNumber is captured per call, so the callback knows which page it answers even if
     * Page_num has moved on.
     */
    private void loadData(final int pageNumber) {

        Map<String, Object> params = new HashMap<>();
        // Parent accounts ask for the child's items, others for their own; the id is sent as a
        // string while PageNumber stays an int.
        params.put("UserId", String.valueOf(userData.getIsParent()?userData.getChildUserId():userData.getUserId()));
        params.put("PageNumber", pageNumber);
        params.put("SearchInput", searchInput);


        ApiService service = RetrofitHelper.getRetrofitGson().create(ApiService.class);
        service.getLantaVoByUser(params).enqueue(new CallbackRetrofit2<LantaVoModel>() {
            @Override
            public void onResponse(Call<LantaVoModel> call, Response<LantaVoModel> response) {
                super.onResponse(call, response);
                Log.d(TAG, "onResponse");
                // onDestroyView sets superRecyclerView to null, so a reply arriving after the view
                // is gone is dropped here.
                if (superRecyclerView == null)
                    return;

                // No body: an error toast is shown, the spinner stops and the current list is left
                // as it is.
                if (response.body() == null) {
                    Toast.makeText(App.appContext, "حدث خطأ", Toast.LENGTH_SHORT).show();
                    superRecyclerView.hideProgress();
                    return;
                }

                List<LantaVoList> pageItems = null;
                if (response.body().getselfDevelopmentList() != null)
                    pageItems = response.body().getselfDevelopmentList();
                // A missing list counts as an empty page, which ends paging below.
                if (pageItems == null)
                    pageItems = new ArrayList<>();

                // The first page re-attaches load-more because an earlier empty page may have
                // detached it.
                if (isFirstPage) {
                    adapter.setItems(pageItems);
                    superRecyclerView.setAdapter(adapter);
                    superRecyclerView.setupMoreListener(LantaVoFragmentViewController.this, 1);
                } else {
                    // skip items that are already shown
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        // Matching uses LantaVoList equality and each remove drops only the first
                        // equal element; page [A, B, B] against shown [B] leaves [A, B] to append.
                        if (!pageItems.isEmpty() && pageItems.contains(adapter.getItem(i))) {
                            pageItems.remove(adapter.getItem(i));
                        }
                    }
                    adapter.addItems(pageItems);

                }

                // Empty after de-duplication means no more data: load-more stays detached until
                // the first-page branch re-attaches it.
                if (pageItems.isEmpty()) {
                    superRecyclerView.hideProgress();
                    superRecyclerView.setupMoreListener(null, 1);
                }

                if (adapter.getItem().isEmpty()) {
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                }

            }

            // The step-back needs Page_num to still equal the failed page: page 3 failing with
            // Page_num 3 gives 2, but a refresh that reset Page_num to 1 meanwhile is left alone.
            @Override
            public void onFailure(Call<LantaVoModel> call, Throwable t) {
                super.onFailure(call, t);
                Log.d("TAG", "onFailure : " + t.getMessage());
                // Step back so that the next scroll asks for the failed page again.
                if (pageNumber > 1 && Page_num == pageNumber)
                    Page_num = pageNumber - 1;
                if (superRecyclerView == null)
                    return;
                Toast.makeText(App.appContext, "حدث خطأ", Toast.LENGTH_SHORT).show();
                superRecyclerView.hideProgress();
                superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     * Re-reads the search text, resets to page 1 in replace mode and requests it.
     */
    @Override
    public void onRefresh() {
        if (superRecyclerView == null)
            return;
        searchInput = et_search.getText().toString();
        Page_num = 1;
        isFirstPage = true;
        superRecyclerView.showProgress();

        loadData(Page_num);
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        // The page number advances before the request. A failed request steps it back, so the
        // next scroll asks for the same page again.
        Page_num += 1;
        // Later pages are appended after de-duplication instead of replacing the list.
        isFirstPage = false;
        loadData(Page_num);

    }

    /**
     * Hides the soft keyboard if a view holds focus, then restarts the list through onRefresh.
     */
    @Click(R.id.searchBtn)
    protected void searchBtn() {
        View currentFocusedView = getActivity().getCurrentFocus();
        if (currentFocusedView != null) {
            InputMethodManager inputMethodManager=(InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(),0);
        }

        searchInput = et_search.getText().toString();
        superRecyclerView.showProgress();
        onRefresh();
    }



}
