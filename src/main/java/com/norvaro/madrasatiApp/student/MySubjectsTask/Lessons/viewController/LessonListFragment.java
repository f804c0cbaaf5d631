/*
 * Shows the activities of one lesson content in a pull-to-refresh list. initialize needs
 * recyclerView to be set already; it takes the title bar views from the host activity, sets the
 * title, builds an empty BindingAdapter over the lessons list and starts the first request.
 * PreviewLessonCallback later fills the adapter, and a swipe to refresh repeats the same request.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.Lessons.viewController;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.ContextHelper;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.model.TPreviewLesson;

import java.util.ArrayList;
import java.util.List;

import app.api.lesson.LessonContentApi;
import app.list.adapter.BindingAdapter;

public class LessonListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    protected SuperRecyclerView recyclerView;
    BindingAdapter adapter;
    List<TPreviewLesson> lessons;
    ContextHelper presenter;
    /**
     * Sent as the request parameter and stamped onto every returned item; its value comes from the
     * fragment arguments.
     */
    int lessonContentId;

    String title;

    TextView titleView;
    ImageView titleImage;

    protected void initialize() {
         presenter=new ContextHelper(App.appContext);
        // The title bar belongs to the activity, not to this fragment's layout, so either view may
        // be null, and updateTitleBar then does nothing.
        titleView = (TextView) getActivity().findViewById(R.id.titlebar_textview);
        titleImage = (ImageView) getActivity().findViewById(R.id.titlebar_imgview);

        updateTitleBar();
        setupRecyclerView();
    }
    private void setupRecyclerView () {
        this.recyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
        this.recyclerView.getRecyclerView().setItemAnimator(null);
        this.recyclerView.getRecyclerView().setLayoutManager(layoutManager);
        this.lessons = new ArrayList<>();
        // The adapter starts over an empty list and uses row_preview_lesson_list for each row; the
        // callback replaces its items on each response.
        this.adapter = new BindingAdapter(R.layout.row_preview_lesson_list, this.lessons, this.recyclerView.getRecyclerView());
        this.recyclerView.setAdapter(this.adapter);
        // The progress indicator stays visible until the callback hides it.
        this.recyclerView.showProgress();
        this.recyclerView.setRefreshListener(this);

        this.recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);
        this.loadLessons();
    }

    private void updateTitleBar () {
        if (this.titleView != null && this.titleImage != null) {
            this.titleImage.setVisibility(View.GONE);
            this.titleView.setVisibility(View.VISIBLE);
            // Clearing first means that a null or empty title leaves the bar blank rather than
            // keeping the previous text.
            this.titleView.setText("");
            if (!TextUtils.isEmpty(this.title)) {
                this.titleView.setText(this.title);
            }

        }
    }

    @Override
    public void onResume () {
        super.onResume();
        // Reapplies this fragment's title when it resumes, because the title bar is shared through
        // the activity.
        this.updateTitleBar();
    }

    private void loadLessons () {
        ApiClient.getSecondaryClient().create(LessonContentApi.class).lessonViewDetails(this.lessonContentId).enqueue(new
                PreviewLessonCallback(this));
    }

    @Override
    public void onRefresh () {
        this.loadLessons();
    }
}
