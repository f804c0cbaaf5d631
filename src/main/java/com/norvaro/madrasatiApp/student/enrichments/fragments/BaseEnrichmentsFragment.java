/*
 * Shows a paged, searchable list of learning resources for one subject. init runs each time a view
 * is bound: it resets paging when no adapter exists, sets the title and hooks the search field.
 * The next onResume then builds the list once for that view. A refresh, a search or a request for
 * more rows all end in loadPage, which asks ApiRepository for a page using the subject id and the
 * current search text. ResourceCallback receives the result, and page and firstPage tell which
 * page it is.
 */
package com.norvaro.madrasatiApp.student.enrichments.fragments;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.list.adapter.BindingAdapter;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.student.utils.PauseOnScrollListener;
import com.norvaro.madrasatiApp.teacher.teachersubjects.TeacherSubjects.viewControllers.TeacherSubjectsActivity;

import java.util.ArrayList;

public class BaseEnrichmentsFragment extends Fragment
        implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {

    EditText searchEditText;

    TextView titleTextView;

    ImageView titleImageView;

    /**
     * Stays -1 unless an argument sets it, and is sent as-is with every page request.
     */
    int subjectId = -1;


    public SuperRecyclerView recyclerView;

    int page = 1;
    boolean firstPage = true;

    BindingAdapter adapter;

    /**
     * Position to scroll to on the next resume; onResume moves it into savedPosition and clears
     * it, so it is used once, and 0 means nothing to restore.
     */
    int pendingPosition = 0;
    int savedPosition = 0;

    /**
     * Runs on each new view; clearing listInitialized makes the next onResume build the list for
     * that view. Paging resets only when there is no adapter, so a kept adapter keeps its page
     * count.
     */
    public void init() {

        listInitialized = false;

        if (adapter == null) {
            page = 1;
            firstPage = true;
        }

        updateTitle();

        // This runs after updateTitle, so when the host is a BaseActivity with a title view, that
        // view ends up showing the evidence string.
        if (getContext() instanceof BaseActivity)
            if (((BaseActivity) getContext()).titleView != null)
                ((BaseActivity) getContext()).titleView.setText(getString(R.string.evidence));

        setupSearch();
    }

    /**
     * Guards setupRecycler so it runs at most once per view; onRefresh also sets it.
     */
    boolean listInitialized;

    private void setupRecycler() {

        // A kept adapter already holds loaded items: it goes to the new view's list, no request is
        // sent and the page count is kept.
        boolean newList = adapter == null;

        recyclerView.getRecyclerView().setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.getRecyclerView().setLayoutManager(linearLayoutManager);

        if (newList) {
            ArrayList items = new ArrayList<>();
            adapter = new BindingAdapter(R.layout.row_enrichment_list
                    , items, recyclerView.getRecyclerView());
        }


        recyclerView.setRefreshListener(this);

        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light);

        // Both scroll listeners are added to the RecyclerView of the current view, and
        // setupRecycler runs once per view.
        recyclerView.getRecyclerView().addOnScrollListener(new PauseOnScrollListener(true, true));
        recyclerView.getRecyclerView().addOnScrollListener(new ScrollListener(this));

        // For a new list only the request is sent here and the adapter is not attached; a kept
        // adapter is attached at once.
        if (newList) {
            recyclerView.showProgress();
            loadPage(page);
        } else {
            recyclerView.setAdapter(adapter);
        }
    }


    private void setupSearch() {
        searchEditText.setOnEditorActionListener(new EditorActionListener(this));
    }

    public void onSearch() {
        AppUtils.hideKeyboard(getActivity());
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (recyclerView != null) {
            if (!listInitialized) {
                listInitialized = true;
                setupRecycler();
            }
        }

        if (recyclerView == null)
            return;

        // Zero means no saved scroll position, so no scroll is posted.
        if (pendingPosition == 0)
            return;

        savedPosition = pendingPosition;
        pendingPosition = 0;

        // The scroll is posted as a later main-thread message instead of running inside onResume
        // itself.
        Handler handler = new Handler();
        handler.postDelayed(new ScrollRunnable(this), 1);
    }

    @Override
    public void onRefresh() {

        if (recyclerView == null)
            return;

        // Restarts at page 1 with the current search text; the first page replaces the rows.
        // Setting the flag stops onResume from running setupRecycler over this load.
        page = 1;
        firstPage = true;
        listInitialized = true;
        recyclerView.showProgress();

        loadPage(page);
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {

        if (recyclerView == null)
            return;

        // Each request for more rows moves one page on: after a refresh page is 1, and two more
        // requests load pages 2 and 3.
        page++;
        firstPage = false;
        loadPage(page);
    }

    private void loadPage(int page) {
        // The search text is read at each call, so later pages use whatever the field holds at
        // that moment, even if no new search was started.
        ApiRepository.getInstance().searchSubjectPage(page, subjectId
                , searchEditText.getText().toString()
                , new ResourceCallback(this));
    }


    private void updateTitle() {

        // A home student host uses this fragment's own title views; a teacher subjects host uses
        // the activity's title view instead.
        if (getActivity() instanceof HomeStudentActivity) {
            if (titleTextView != null && titleImageView != null) {
                titleImageView.setVisibility(View.GONE);
                titleTextView.setVisibility(View.VISIBLE);
                titleTextView.setText("الإثراءات");
            }
        } else if (getActivity() instanceof TeacherSubjectsActivity) {
            TeacherSubjectsActivity activity = (TeacherSubjectsActivity) getActivity();
            activity.titleView.setText("الإثراءات");
        }
    }
}
