/*
 * Screen that fetches the related lessons and goals of one lesson content, chosen by the
 * LessonContentId extra, and shows them as an expandable list of titles with goal strings beneath.
 * Once the views are injected, the recycler is configured and getData posts the id. Each reply
 * replaces the held list and builds a new adapter through initListAdapter, and pull-to-refresh
 * repeats the request. A content frame can cover the list with a fragment, and onBackPressed pops
 * fragments or brings the list back.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.RelatedLessonsandGoals.viewControllers;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.api.CallbackRetrofit2;
import com.norvaro.madrasatiApp.common.api.RetrofitHelper;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.student.utils.FrescomagePauseOnScrollListener;
import com.norvaro.madrasatiApp.teacher.teachersubjects.RelatedLessonsandGoals.ExpandableRecycler.ExpandableRecyclerAdapter;
import com.norvaro.madrasatiApp.teacher.teachersubjects.RelatedLessonsandGoals.controller.RelatedLessonsandGoalsInterface;
import com.norvaro.madrasatiApp.teacher.teachersubjects.RelatedLessonsandGoals.model.RelatedLessonsandGoalsBaseResponse;
import com.norvaro.madrasatiApp.teacher.teachersubjects.RelatedLessonsandGoals.model.TRelatedLessonsandGoals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Response;

@EActivity(R.layout.activity_teacher_subject)
public class RelatedLessonsAndGoalsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {

    @ViewById(R.id.recycler)
    public SuperRecyclerView superRecyclerView;
    @SystemService
    LayoutInflater mLayoutInflater;

    /**
     * The list the current adapter shows; each reply replaces it wholesale rather than appending
     * to it.
     */
    List<TRelatedLessonsandGoals> tRelatedLessonsandGoalses;

    @ViewById(R.id.content_frame)
    public FrameLayout content_frame;

    @ViewById(R.id.tv_title)
    public TextView tv_title;

    /**
     * Reset to 1 on first load and on refresh, and raised by one each time more items are asked
     * for.
     */
    int Page_num = 1;

    /**
     * Read from the launching intent; as an int it stays 0 if the intent carries no such extra.
     */
    @Extra
    int LessonContentId;
    private RelatedLessonsAndGoalsAdapter mAdapter;

    @AfterViews
    public void after_view() {

        Page_num = 1;

        tv_title.setText("الدروس المرتبطة والأهداف");

        // Fresco is initialized before the recycler and its image-aware scroll listener are set
        // up.
        Fresco.initialize(this);
        InitRecyclerView();
    }


    private void InitRecyclerView() {

        // Rows changing never alter the recycler's own size, so it can skip relayout of itself on
        // item changes.
        superRecyclerView.getRecyclerView().setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        superRecyclerView.getRecyclerView().setLayoutManager(linearLayoutManager);

        // An empty list and adapter are installed first, so the recycler has an adapter while the
        // first request is still in flight.
        tRelatedLessonsandGoalses = new ArrayList<>();

        initListAdapter(tRelatedLessonsandGoalses);

        superRecyclerView.setRefreshListener(this);
        // The progress indicator stays up until one of the callbacks hides it.
        superRecyclerView.showProgress();
        superRecyclerView.setupMoreListener(null,1);

        superRecyclerView.setRefreshingColorResources(android.R.color.holo_orange_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light);

        superRecyclerView.getRecyclerView().addOnScrollListener(new FrescomagePauseOnScrollListener(true, true));
        superRecyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
        superRecyclerView.getRecyclerView().setHorizontalScrollBarEnabled(false);


        getData();

    }

    /**
     * Sends the id as a decimal string; for example, id 42 posts the form field
     * LessonContentId=42.
     */
    private void getData() {

        Map<String, String> map = new HashMap<>();
        map.put("LessonContentId", LessonContentId + "");

        // Retrofit on Android runs these callbacks on the main thread, which lets them touch the
        // views directly.
        RetrofitHelper.getRetrofit().create(RelatedLessonsandGoalsInterface.class).getRelatedLessonsandGoals(map).enqueue(new CallbackRetrofit2<RelatedLessonsandGoalsBaseResponse>() {
            @Override
            public void onResponse(Call<RelatedLessonsandGoalsBaseResponse> call, Response<RelatedLessonsandGoalsBaseResponse> response) {
                super.onResponse(call, response);

                // Retrofit gives a null body for non-2xx replies; this path shows the error toast
                // and hides the progress indicator before returning.
                if (response.body() == null) {
                    App.showMessage("حدث خطأ");
                    superRecyclerView.hideProgress();
                    return;
                }

                // A missing or empty list clears the items already held, so a refresh that returns
                // nothing shows the empty view.
                if (response.body().gettRelatedLessonsandGoalses() != null && response.body().gettRelatedLessonsandGoalses().size() != 0) {
                    tRelatedLessonsandGoalses = response.body().gettRelatedLessonsandGoalses();
                    initListAdapter(tRelatedLessonsandGoalses);
                } else {
                    tRelatedLessonsandGoalses = new ArrayList<>();
                    initListAdapter(tRelatedLessonsandGoalses);
                }

                superRecyclerView.hideProgress();
                if (tRelatedLessonsandGoalses == null || tRelatedLessonsandGoalses.isEmpty()) {
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void onFailure(Call<RelatedLessonsandGoalsBaseResponse> call, Throwable t) {
                // On failure the items already shown stay in place; the empty view appears only
                // when nothing had been loaded before.
                super.onFailure(call, t);
                Log.d("TAG", "onFailure : " + t.getMessage());
                App.showMessage("حدث خطأ");
                superRecyclerView.hideProgress();

                if (tRelatedLessonsandGoalses == null || tRelatedLessonsandGoalses.isEmpty()) {
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                }
            }
        });

    }


    @Click(R.id.iv_back)
    public void iv_back() {
        onBackPressed();
    }


    @Override
    public void onRefresh() {
        // Refresh resets the page counter and reissues the same request; its reply replaces the
        // whole list.
        Page_num = 1;
        superRecyclerView.showProgress();
        getData();
    }

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        Page_num++;
    }

    /**
     * Hides the list and shows the frame; the transaction is pushed on the back stack so
     * onBackPressed can undo it.
     */
    public void addFragement(Fragment fragment, String tag) {
        content_frame.setVisibility(View.VISIBLE);
        superRecyclerView.setVisibility(View.GONE);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, fragment, tag)
                .addToBackStack(null).commit();
    }

    @Override
    public void onBackPressed() {

        // With more than one entry, popping still leaves a fragment in the frame, so the list
        // stays hidden. Otherwise the default handling pops the last entry or finishes the screen,
        // and the title, frame and list are reset.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();

            tv_title.setText("الدروس المرتبطة والأهداف");

            this.content_frame.setVisibility(View.GONE);
            superRecyclerView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Builds the adapter over the tRelatedLessonsandGoalses field, not over the list argument;
     * every caller assigns that field first, so the two are the same list.
     */
    protected void initListAdapter(List<TRelatedLessonsandGoals> list) {

        mAdapter = new RelatedLessonsAndGoalsAdapter(this, tRelatedLessonsandGoalses);
        mAdapter.setExpandCollapseListener(new ExpandableRecyclerAdapter.ExpandCollapseListener() {
            @Override
            public void onListItemExpanded(int position) {
            }

            @Override
            public void onListItemCollapsed(int position) {
            }
        });

        // Swapping in a new adapter makes the recycler rebind every row from the new list.
        superRecyclerView.setAdapter(mAdapter);

    }
}
