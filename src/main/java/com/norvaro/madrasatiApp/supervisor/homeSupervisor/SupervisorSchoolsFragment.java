/*
 * Shows the supervisor's schools in a pull-to-refresh list with a text search. setupRecyclerView
 * wires the list and, on the pass that builds the adapter, calls loadSchools, whose reply
 * SupervisorSchoolsCallback writes into adapter and allSchools. filterSchools then narrows the
 * adapter's rows from allSchools by school name. recyclerView and searchEditText must be set
 * before initViews runs, and the subclass clears them when the view is destroyed.
 */
package com.norvaro.madrasatiApp.supervisor.homeSupervisor;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.list.adapter.BindingAdapter;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.supervisor.homeSupervisor.model.SupervisorSchoolsSchoolList;

import java.util.ArrayList;
import java.util.List;

public class SupervisorSchoolsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    SuperRecyclerView recyclerView;
    /**
     * Full list from the last successful load; filtering reads from it and never changes it.
     */
    List<SupervisorSchoolsSchoolList> allSchools;
    List<SupervisorSchoolsSchoolList> items;
    BindingAdapter adapter;
    EditText searchEditText;
    TextView titleTextView;
    ImageView titleImageView;

    SessionPrefs sessionPrefs;
    LoadingDialog loadingDialog;
    /**
     * Cleared in initViews and set by onResume, so each new view gets one more setupRecyclerView
     * pass on its first resume.
     */
    boolean loaded;

    int pendingScrollPosition = 0;
    int savedScrollPosition = 0;

    ScrollListener scrollListener;

    private void setupRecyclerView() {
        // The adapter survives view recreation, so only the first call builds it and fetches data;
        // later calls reattach it to the new list.
        boolean create = false;

        if (adapter == null) {
            create = true;
        }

        recyclerView.getRecyclerView().setHasFixedSize(true);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.getRecyclerView().setItemAnimator(null);
        recyclerView.getRecyclerView().setLayoutManager(mLayoutManager);
        items = new ArrayList<>();

        if (create)
            adapter = new BindingAdapter(R.layout.schools_list_row, items, recyclerView.getRecyclerView());

        adapter.setItemListener(this);

        recyclerView.setAdapter(adapter);

        recyclerView.setRefreshListener(this);

        recyclerView.setRefreshingColorResources(
                android.R.color.holo_orange_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light
        );

        // Removing the previous listener first keeps repeated setup calls from stacking several
        // scroll listeners on the list.
        if (scrollListener != null) {
            recyclerView.getRecyclerView().removeOnScrollListener(scrollListener);
        }
        scrollListener = new ScrollListener(this);
        recyclerView.getRecyclerView().addOnScrollListener(scrollListener);

        if (create == true) {
            loadSchools();
        }
    }

    private void resetTitle() {
        if (titleTextView != null && titleImageView != null) {
            titleImageView.setVisibility(View.GONE);
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText("");
        }
    }

    private void loadSchools() {
        if (this.recyclerView != null) {
            this.recyclerView.showProgress();
        }
        ApiClient.getPrimaryClient().create(ApiService.class).getSupervisorSchools().enqueue(new SupervisorSchoolsCallback(this));
    }

    final void filterSchools() {
        List<SupervisorSchoolsSchoolList> schoolsFilter = new ArrayList<>();
        String query = searchEditText.getText().toString();
        // An empty query restores every loaded school; otherwise matching is a case-insensitive
        // substring test, so "al" keeps "Al Noor" because "al noor" contains "al".
        if (TextUtils.isEmpty(query)) {
            adapter.setItems(allSchools);
        } else {
            query = query.toLowerCase();
            if (this.allSchools != null && !this.allSchools.isEmpty()) {
                for (SupervisorSchoolsSchoolList schoolList : allSchools) {
                    if (schoolList.getSchoolName().toLowerCase().contains(query))
                        schoolsFilter.add(schoolList);
                }
            }
            // The adapter gets a fresh list on each search, so allSchools stays whole for the next
            // one.
            adapter.setItems(schoolsFilter);
        }
    }

    protected void onSearchAction() {
        // The keyboard is hidden only when some view in the activity holds focus.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        filterSchools();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.recyclerView != null && !this.loaded) {
            this.loaded = true;
            setupRecyclerView();
        }

        // A nonzero pending position is moved to savedScrollPosition and cleared, so it is handled
        // once, by a runnable posted with a 1 ms delay instead of inside onResume itself.
        if (this.recyclerView != null && this.pendingScrollPosition != 0) {
            this.savedScrollPosition = this.pendingScrollPosition;
            this.pendingScrollPosition = 0;

            new Handler().postDelayed(new ScrollByRunnable(this), 1);
        }
    }

    /**
     * Runs after the view fields are bound: resets the title bar, builds the list, and attaches a
     * text watcher and an editor-action listener to the search box.
     */
    public void initViews() {
        titleTextView = (TextView) getActivity().findViewById(R.id.titlebar_textview);
        titleImageView = (ImageView) getActivity().findViewById(R.id.titlebar_imgview);
        sessionPrefs = new SessionPrefs(getActivity());
        this.loadingDialog = LoadingDialog.create(getActivity());

        this.resetTitle();

        this.loaded = false;

        this.setupRecyclerView();

        // Home mode is switched on only when the fragment's context is HomeSupervisorActivity.
        if (getContext() instanceof HomeSupervisorActivity) {
            ((HomeSupervisorActivity) getContext()).setHomeMode(true);
        }

        searchEditText.addTextChangedListener(new SearchTextWatcher(this));

        searchEditText.setOnEditorActionListener(new EditorActionListener(this));
    }

    @Override
    public void onRefresh() {
        SuperRecyclerView superRecyclerView = this.recyclerView;
        // After onDestroyView the list is gone, so a refresh then does nothing.
        if (superRecyclerView == null) {
            return;
        }
        superRecyclerView.showProgress();
        loadSchools();
    }
}
