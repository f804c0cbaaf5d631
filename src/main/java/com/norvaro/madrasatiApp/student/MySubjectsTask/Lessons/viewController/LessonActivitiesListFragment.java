/*
 * Shows the activities of one lesson content, chosen by the LessonContentId argument, in a
 * pull-to-refresh list, and puts the title argument into the host activity's title bar. AfterViews
 * finds the title views and sets up the list, which starts the first loadData. Each refresh
 * repeats the same request and replaces the whole list with the result. Each response and failure
 * path checks recycler first, so a callback that arrives after the view is gone changes nothing on
 * screen.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.Lessons.viewController;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.common.api.CallbackRetrofit2;
import com.norvaro.madrasatiApp.common.api.RetrofitHelper;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.controller.PreviewLessonInterface;
import com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.model.PreviewLessonBaseResponse;
import com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.model.TPreviewLesson;
import com.norvaro.madrasatiApp.student.recyclerview.DataAdapter;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Response;

@EFragment(R.layout.fragment_preview_lesson_list)
public class LessonActivitiesListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Filled from the fragment arguments before the views are bound; stays 0 when the argument is
     * absent.
     */
    @FragmentArg
    int LessonContentId;
    @FragmentArg
    String title;
    @ViewById(R.id.recycler)
    protected SuperRecyclerView recycler;
    UserData userData;
    ImageView titleImageView;
    TextView titleTextView;
    private DataAdapter adapter;
    /**
     * Backing list given to the adapter at creation; later loads go through adapter.setItems
     * rather than this field.
     */
    List<TPreviewLesson> list_data;

    @AfterViews
    protected void AfterViews() {
        userData = new UserData(App.appContext);
        // The title views belong to the host activity's layout and may be absent, in which case
        // they stay null and UpdateToolbarTitle does nothing.
        titleTextView = (TextView) getActivity().findViewById(R.id.titlebar_textview);
        titleImageView = (ImageView) getActivity().findViewById(R.id.titlebar_imgview);
        UpdateToolbarTitle();
        InitRecyclerView();
    }

    private void UpdateToolbarTitle() {
        if (titleTextView == null || titleImageView == null) return;
        titleImageView.setVisibility(View.GONE);
        titleTextView.setVisibility(View.VISIBLE);
        // Cleared first so an empty or null title leaves no text from a previous screen.
        titleTextView.setText("");
        if (!TextUtils.isEmpty(title)) titleTextView.setText(title);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, since the title bar belongs to the activity rather than to
        // this fragment.
        UpdateToolbarTitle();
    }

    private void InitRecyclerView() {
        recycler.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager lenearLayoutManager = new LinearLayoutManager(getActivity());
        // Item animations are off, so replacing all rows on each load redraws them without
        // animating.
        recycler.getRecyclerView().setItemAnimator(null);
        recycler.getRecyclerView().setLayoutManager(lenearLayoutManager);

        list_data = new ArrayList<>();
        adapter = new DataAdapter(R.layout.row_preview_lesson_list, list_data, recycler.getRecyclerView());
        recycler.setAdapter(adapter);
        // The progress view stays up until a response or failure hides it.
        recycler.showProgress();
        recycler.setRefreshListener(this);
        recycler.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light);

        loadData();
    }

    private void loadData() {
        RetrofitHelper.getRetrofit().create(PreviewLessonInterface.class)
                .getLessonViewDetails(LessonContentId)
                .enqueue(new CallbackRetrofit2<PreviewLessonBaseResponse>() {
                    @Override
                    public void onResponse(Call<PreviewLessonBaseResponse> call, Response<PreviewLessonBaseResponse> response) {
                        super.onResponse(call, response);
                        // recycler is set to null when the view is destroyed, so late responses
                        // stop here.
                        if (recycler == null) return;
                        // A missing body is handled like a failure: a message is shown, the
                        // spinners stop, and the empty view appears only if nothing is already
                        // listed, so earlier rows stay visible.
                        if (response.body() == null) {
                            App.showMessage("حدث خطأ");
                            recycler.hideProgress();
                            recycler.setRefreshing(false);
                            if (adapter.getItem().isEmpty())
                                recycler.getEmptyView().setVisibility(View.VISIBLE);

                            return;
                        }

                        // Any non-empty server status message is shown, even when the call
                        // otherwise succeeded.
                        if (!(response.body().mResponseStatus == null || TextUtils.isEmpty(response.body().mResponseStatus.getMessage()))) {
                            App.showMessage(response.body().mResponseStatus.getMessage());
                        }

                        List<TPreviewLesson> items = null;

                        if (response.body().getPreviewLessonResultsResponse() != null)
                            items = response.body().getPreviewLessonResultsResponse().getActivities();

                        // Missing results become an empty list, so the loop and setItems always
                        // get a non-null list.
                        if (items == null)
                            items = new ArrayList<>();

                        // Stamps every row with this lesson's content id and the ActivityFromIen
                        // item type before the adapter gets it.
                        for (TPreviewLesson i : items) {
                            i.setI_lesson_content_id(LessonContentId);
                            i.setI_item_type(Constants.ItemCodeType.ActivityFromIen.getValue());
                        }

                        // Replaces the whole list on every load; there is no paging here.
                        adapter.setItems(items);
                        recycler.setAdapter(adapter);

                        // For an empty result the progress view is hidden and the load-more
                        // listener is cleared.
                        if (items == null || items.isEmpty()) {
                            recycler.hideProgress();
                            recycler.setupMoreListener(null, 1);
                        }
                        if (adapter.getItem().isEmpty())
                            recycler.getEmptyView().setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(Call<PreviewLessonBaseResponse> call, Throwable t) {
                        super.onFailure(call, t);
                        // Logs the error, then returns without touching the UI if the view is
                        // already destroyed.
                        Log.d("TAG", "onFailure : " + t.getMessage());
                        if (recycler == null) return;

                        App.showMessage("حدث خطأ");
                        recycler.hideProgress();
                        recycler.setRefreshing(false);
                        if (adapter.getItem().isEmpty())
                            recycler.getEmptyView().setVisibility(View.VISIBLE);
                    }
                });
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh reruns the same single request.
        loadData();
    }


}
