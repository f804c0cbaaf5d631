/*
 * Shows a paged, pull-to-refresh list of student statistics for one subject, loaded from the
 * concurrent lessons report and drawn with row_student_statistics_list. afterViews() sets the
 * title, reads the school id and builds the list, which requests page 1. Refresh resets to page 1,
 * and scrolling to the end moves to the next page. StudentStatisticsCallback reads firstPage from
 * this activity when each reply arrives, to decide whether to replace or append rows. Back pops
 * fragments first, then leaves and shows the list again.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.StudentReportAndStatistics.viewControllers;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.student.utils.PauseOnScrollListener;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentReportAndStatistics.model.TStudentStatistics;

import api.teacher.studentreport.StudentReportApi;
import app.list.adapter.BindingAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudentStatisticsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {

	String title;
	/**
	 * Sent as a string in each request; an unset value goes as "0".
	 */
	int subjectId;
	LayoutInflater layoutInflater;
	public TextView titleView;
	public SuperRecyclerView recyclerView;
	public FrameLayout contentFrame;

	List<TStudentStatistics> statistics;
	SessionPrefs session;
	BindingAdapter adapter;
	int pageNumber = 1;
	String schoolId = "";
	boolean firstPage = true;

	/**
	 * Paging is reset first so that a repeated call starts at page 1. Fresco is initialised before
	 * the list is built.
	 */
	public void afterViews() {
		pageNumber = 1;
		firstPage = true;

		titleView.setText(title);

		session = new SessionPrefs(App.appContext);
		schoolId = session.getSchoolId();

		Fresco.initialize(this);

		setupRecycler();

	}

	private void setupRecycler() {
		recyclerView.getRecyclerView().setHasFixedSize(true);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		recyclerView.getRecyclerView().setLayoutManager(linearLayoutManager);

		statistics = new ArrayList<>();
		adapter = new BindingAdapter(R.layout.row_student_statistics_list, statistics, recyclerView.getRecyclerView());
		recyclerView.setAdapter(adapter);
		recyclerView.setRefreshListener(this);
		recyclerView.showProgress();
		// The threshold is 1. StudentStatisticsCallback sets this listener to null after an empty
		// page and back to the activity after a first page.
		recyclerView.setupMoreListener(this, 1);
		recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light,
				android.R.color.holo_red_light);
		recyclerView.getRecyclerView().addOnScrollListener(new PauseOnScrollListener(true, true));
		recyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
		recyclerView.getRecyclerView().setHorizontalScrollBarEnabled(false);

		// This is sent last, once the adapter it fills exists.
		requestStatistics();
	}

	public void goBack() {
		onBackPressed();
	}

	private void requestStatistics() {
		Map<String, String> params = new HashMap<>();
		params.put("SchoolId", schoolId);
		params.put("SubjectId", subjectId + "");
		// For example, after two scrolls to the end this sends "3".
		params.put("pageNumber", pageNumber + "");

		ApiClient.getSecondaryClient().create(StudentReportApi.class)
				.fetchConcurrentLessonsReport(params)
				.enqueue(new StudentStatisticsCallback(this));
	}

	@Override
	public void onRefresh() {
		pageNumber = 1;
		// The values are reset before sending, so the reply replaces every row instead of
		// appending to them.
		firstPage = true;
		requestStatistics();
	}

	@Override
	public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
		pageNumber += 1;
		// Moves one page on, for example from 2 to 3. Clearing firstPage makes the reply append
		// its new rows.
		firstPage = false;
		requestStatistics();
	}


	@Override
	public void onBackPressed() {
		// Only when getBackStackEntryCount() gives 1 or less does the activity's own back run. The list is then shown
		// and the content frame hidden.
		if (getSupportFragmentManager().getBackStackEntryCount() > 1)
			getSupportFragmentManager().popBackStack();
		else {
			super.onBackPressed();
			contentFrame.setVisibility(View.GONE);
			recyclerView.setVisibility(View.VISIBLE);
		}
	}
}
