/*
 * Shows the feedback sent for one lecture in a pull-to-refresh list and handles the repository's
 * replies. initList builds the adapter over an empty list and starts the first fetch with the
 * lecture id from daySchedule, which must be set by then; pulling to refresh repeats the fetch.
 * ApiRepository replies through showSubmittedFeedbacks, onError or showSubmitStatus, and each of
 * these returns early once recycler is null, which happens after the view is destroyed.
 */
package com.norvaro.madrasatiApp.teacher.LessonFeedback;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.list.adapter.BindingAdapter;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.api.Response.StatusResponse;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DaySchedule;
import com.norvaro.madrasatiApp.teacher.LessonFeedback.callbacks.FeedbackSubmitCallback;
import com.norvaro.madrasatiApp.teacher.LessonFeedback.model.TFeedback;

import java.util.ArrayList;
import java.util.List;

public class BaseLessonFeedbackListFragment extends BaseFragment implements FeedbackSubmitCallback, SwipeRefreshLayout.OnRefreshListener {
	private BindingAdapter adapter;
	DaySchedule daySchedule;

	SuperRecyclerView recycler;
	List<TFeedback> items;

	/**
	 * Runs once per created view. It replaces items and adapter, so the list starts empty and the
	 * progress indicator stays up until a reply arrives.
	 */
	private void setupRecycler() {
		recycler.getRecyclerView().setHasFixedSize(true);
		recycler.getRecyclerView().setItemAnimator(null);

		recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
		items = new ArrayList<>();

		adapter = new BindingAdapter(R.layout.row_lesson_feedback_list, items, recycler.getRecyclerView());
		recycler.showProgress();

		recycler.setRefreshListener(this);
		recycler.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light);
		recycler.setAdapter(adapter);

		loadFeedback();
	}

	private void loadFeedback() {
		// A refresh that arrives after the view is gone is ignored.
		if (recycler == null) return;
		recycler.showProgress();
		ApiRepository.getInstance().fetchLectureFeedback(this, daySchedule.getLectureId_Enc());
	}

	@Override
	public void onRefresh() {
		loadFeedback();
	}

	public void initList() {
		setupRecycler();
	}

	@Override
	public void showSubmittedFeedbacks(List<TFeedback> response) {
		if (recycler == null) return;

		// A null reply is treated like an empty one.
		if (response == null) {
			response = new ArrayList<>();
		}

		if (recycler == null || adapter == null) return;

		// An empty reply leaves the rows already shown in place: for example, a refresh that
		// returns nothing after three items keeps the three. The empty view appears only when the
		// adapter holds no items.
		if (response.isEmpty()) {
			recycler.hideProgress();
			if (adapter.getItems().isEmpty()) {
				recycler.getEmptyView().setVisibility(View.VISIBLE);
			}
			return;
		}
		adapter.setItems(response);
		recycler.setAdapter(adapter);
		recycler.hideProgress();

		if (adapter.getItems().isEmpty()) {
			recycler.getEmptyView().setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onError(Throwable th) {
		if (recycler == null) return;
		recycler.hideProgress();
		if (adapter.getItems().isEmpty()) {
			recycler.getEmptyView().setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void showSubmitStatus(StatusResponse response) {
		if (recycler == null) return;
		if (response == null) return;
		// A false status shows an error dialog whose action pops this fragment off the back stack.
		if (!response.getStatusNew()) {
			App.showMessageWithAction(response.getMessage(), new FragmentPopRunnable(this), SweetAlertDialog.ERROR_TYPE);
		}
	}
}
