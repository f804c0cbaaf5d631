/*
 * Shows a paged, searchable list of learning resources for one subject in a SuperRecyclerView.
 * AfterView prepares a freshly bound view, and the first onResume after that builds the list,
 * guarded by isLoadForFiresTime. Each page comes from Services.getEnrichmentList with the current
 * page number, subject id and search text, and is appended to one adapter that is kept when the
 * view is recreated. Refresh and search clear the adapter and restart at page 1, reaching the list
 * end requests the next page, and the scroll offset summed in overallScrollY is replayed after a
 * rebuild.
 */
package com.norvaro.madrasatiApp.student.enrichments.fragments;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.Services;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.base.Utils;
import com.norvaro.madrasatiApp.student.enrichments.listeners.GetEnrichmentsListener;
import com.norvaro.madrasatiApp.student.enrichments.model.LearningResource;
import com.norvaro.madrasatiApp.student.homeStudent.HomeActivity;
import com.norvaro.madrasatiApp.student.recyclerview.DataAdapter;
import com.norvaro.madrasatiApp.teacher.teachersubjects.TeacherSubjects.viewControllers.TeacherSubjectActivity;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_enrichments)
public class EnrichmentFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {

    /**
     * Stays -1 when no subject_id argument was injected; it is passed unchanged to every request.
     */
    @FragmentArg
    int subject_id = -1;

    @ViewById(R.id.recycler)
    public SuperRecyclerView superRecyclerView;
    @ViewById
    EditText search;

    /**
     * Created only once, in InitRecyclerView, and kept across view recreation, so its null state
     * marks the very first load.
     */
    private DataAdapter madapter;

    @ViewById(R.id.titlebar_textview)
    TextView titleTextView;
    @ViewById(R.id.titlebar_imgview)
    ImageView titleImageView;
    /**
     * One-based page counter: set to 1 by refresh and raised by one on each onMoreAsked.
     */
    private int i_page_number = 1;

    @AfterViews
    public void AfterView() {
        // The page is reset only when no adapter exists yet, so a recreated view keeps paging from
        // where the kept adapter stopped.
        if (madapter == null)
            i_page_number = 1;

        // Cleared on each new view so the next onResume rebuilds the recycler for this view.
        isLoadForFiresTime = false;
        UpdateToolbarTitle();
        if ((getContext() instanceof BaseActivity) && ((BaseActivity) getContext()).titleView != null)
            ((BaseActivity) getContext()).titleView.setText(getString(R.string.evidence));

        InitSearch();
    }

    /**
     * Sums every dy reported by the scroll listener, giving the list's vertical offset since the
     * recycler was last set up; lastOverallScrollY holds the amount to replay.
     */
    private int overallScrollY = 0;
    int lastOverallScrollY = 0;

    @Override
    public void onResume() {
        super.onResume();
        //update toolbar title
        UpdateToolbarTitle();

        // True only when this resume set up the recycler, so a plain resume with an intact view
        // does not scroll again.
        boolean viewRebuilt = false;
        if (superRecyclerView != null) {
            if (!isLoadForFiresTime) {
                isLoadForFiresTime = true;
                InitRecyclerView();
                viewRebuilt = true;
            }

        }

        if (superRecyclerView != null && viewRebuilt) {
            // Example: after scrolling down 600 px, the value is 600, so it is copied to
            // lastOverallScrollY and reset to 0 for the new listener, and scrollBy(0, 600) is
            // posted.
            if (overallScrollY != 0) {
                lastOverallScrollY = overallScrollY;
                overallScrollY = 0;
                // Posted with a 1 ms delay so the scroll runs on a later pass of the main loop,
                // after this resume has finished setting up the list.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Uses the absolute value, so an offset such as -200 still scrolls 200 px
                        // downward.
                        superRecyclerView.getRecyclerView().scrollBy(0, lastOverallScrollY <= 0 ? lastOverallScrollY * -1 : lastOverallScrollY);
                    }
                }, 1);

            }
        }

    }

    boolean isLoadForFiresTime;

    /**
     * Attaches a layout manager, the refresh and more listeners, and a scroll tracker to the
     * current RecyclerView, then either starts the first load or reattaches the kept adapter.
     */
    private void InitRecyclerView() {
        boolean isFirstLoad = madapter == null;

        superRecyclerView.getRecyclerView().setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        superRecyclerView.getRecyclerView().setLayoutManager(layoutManager);

        if (isFirstLoad) {
            ArrayList items = new ArrayList<>();
            madapter = new DataAdapter(R.layout.row_enrichment_list, items, superRecyclerView.getRecyclerView());
        }

        superRecyclerView.setRefreshListener(this);
        // Registers this fragment for next-page requests with a threshold of 1.
        superRecyclerView.setupMoreListener(this, 1);
        superRecyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);


        // A new tracker is added each time the recycler is set up, which happens once per view.
        superRecyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                overallScrollY += dy;
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });


        // On first load the progress indicator shows while page 1 is fetched; otherwise the kept
        // adapter is reattached and its earlier items reappear without a request.
        if (isFirstLoad) {
            superRecyclerView.showProgress();
            loadData(i_page_number);
        } else {
            superRecyclerView.setAdapter(madapter);
        }
    }


    /**
     * The search text is read when the call is made, so later pages use whatever the field holds
     * at that moment.
     */
    private void loadData(int page_num) {
        Services.getInstance().getEnrichmentList(page_num, subject_id, search.getText().toString(), new GetEnrichmentsListener() {
            @Override
            public void getEnrichmentsListSuccess(List<LearningResource> arr_categories) {
                // The response may arrive after the view was destroyed and its references cleared;
                // it is then ignored.
                if (superRecyclerView == null)
                    return;
                superRecyclerView.hideProgress();

                // An empty page marks the end of the list, so the more listener is removed and no
                // further pages are requested until a refresh registers it again.
                if (arr_categories.size() > 0) {
                    madapter.addAll(arr_categories);
                    superRecyclerView.setAdapter(madapter);
                } else {
                    superRecyclerView.removeMoreListener();
                    superRecyclerView.hideMoreProgress();
                }
                // The empty view is shown only when the adapter holds no items at all after this
                // response.
                if (madapter.getItem().isEmpty())
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
            }

            @Override
            public void failed(Throwable error) {
                if (superRecyclerView == null)
                    return;
                // A failed load also stops paging until the next refresh.
                superRecyclerView.removeMoreListener();
                superRecyclerView.hideMoreProgress();
                superRecyclerView.hideProgress();
            }
        });
    }

    private void InitSearch() {
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
                // Only the keyboard's search action runs a search and is consumed; other actions
                // fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * In HomeActivity the title image is hidden and a fixed title text is shown; in
     * TeacherSubjectActivity the same text goes to that activity's titleView.
     */
    private void UpdateToolbarTitle() {
        //update toolbar title
        if (getActivity() instanceof HomeActivity) {
            if (titleTextView != null && titleImageView != null) {
                titleImageView.setVisibility(View.GONE);
                titleTextView.setVisibility(View.VISIBLE);
                titleTextView.setText("الإثراءات");
            }
        } else if (getActivity() instanceof TeacherSubjectActivity) {
            ((TeacherSubjectActivity) getActivity()).titleView.setText("الإثراءات");
        }
    }

    @Click(R.id.searchBtn)
    public void performSearch() {
        // Hides the keyboard, then reloads from page 1 with the current search text.
        Utils.hideSoftKeyboard(getActivity());
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Expects the adapter already created by InitRecyclerView. It clears old results before
        // re-registering the more listener, which the end of a list may have removed, and before
        // requesting page 1.
        i_page_number = 1;
        madapter.clear();
        superRecyclerView.setupMoreListener(this, 1);
        superRecyclerView.showProgress();
        loadData(i_page_number);
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        // A failed page is not rolled back, so the next request asks for the following page
        // number.
        i_page_number = i_page_number + 1;
        loadData(i_page_number);
    }


}
