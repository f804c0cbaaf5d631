/*
 * Shows a paged, pull-to-refresh list of student reports for one subject. afterViews() sets the
 * title, reads the school id from SessionPrefs and builds the list, and building the list sends
 * the request for page 1. Pulling to refresh resets to page 1 and asks again. Reaching the end of
 * the list raises pageNumber and asks for the next page. Back first pops fragments, then leaves
 * and shows the list again.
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
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentReportAndStatistics.model.TStudentReport;

import api.teacher.studentreport.StudentReportApi;
import app.list.adapter.BindingAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudentReportActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {

	/**
	 * These are only read: title in afterViews(), and subjectId in each request, where an unset
	 * value goes as "0".
	 */
	String title;
	int subjectId;
	LayoutInflater layoutInflater;
	public TextView titleView;
	public SuperRecyclerView recyclerView;
	public FrameLayout contentFrame;
	List<TStudentReport> reports;

	SessionPrefs session;
	BindingAdapter adapter;
	int pageNumber = 1;
	String schoolId = "";
	boolean firstPage = true;

	/**
	 * Paging is reset so that a repeated call starts again from page 1. Fresco is initialised
	 * before setupRecycler() so that rows can load their images once the first page is bound.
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

		reports = new ArrayList<>();
		adapter = new BindingAdapter(R.layout.row_student_report_list, reports, recyclerView.getRecyclerView());
		recyclerView.setAdapter(adapter);
		recyclerView.setRefreshListener(this);
		recyclerView.showProgress();
		recyclerView.setupMoreListener(this, 1);
		recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light,
				android.R.color.holo_red_light);
		recyclerView.getRecyclerView().addOnScrollListener(new PauseOnScrollListener(true, true));
		recyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
		recyclerView.getRecyclerView().setHorizontalScrollBarEnabled(false);

		// This is sent last, once the adapter and listeners exist, so the reply has a list to
		// fill.
		requestReports();
	}

	public void goBack() {
		onBackPressed();
	}

	/**
	 * All values go as strings. The reply handler keeps firstPage as it stands when the request is
	 * sent.
	 */
	private void requestReports() {
		Map<String, String> params = new HashMap<>();
		params.put("SchoolId", schoolId);
		// pageNumber starts at 1, so the third scroll to the end sends "4" (1 to 2, then 3, then
		// 4).
		params.put("SubjectId", subjectId + "");
		params.put("pageNumber", pageNumber + "");

		ApiClient.getSecondaryClient().create(StudentReportApi.class)
				.fetchStudentReport(params)
				.enqueue(new StudentReportCallback(this));
	}

	@Override
	public void onRefresh() {
		// Both values go back to the first page, so a refresh after scrolling to page 5 asks for
		// page 1 again rather than page 6.
		pageNumber = 1;
		firstPage = true;
		requestReports();
	}

	@Override
	public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
		// Each call moves one page on, for example from 2 to 3, and clears firstPage so the reply
		// counts as a later page.
		pageNumber += 1;
		firstPage = false;
		requestReports();
	}


	@Override
	public void onBackPressed() {
		// Only when getBackStackEntryCount() gives 1 or less does the activity's own back run. After that the list is
		// shown and the content frame hidden.
		if (getSupportFragmentManager().getBackStackEntryCount() > 1)
			getSupportFragmentManager().popBackStack();
		else {
			super.onBackPressed();
			contentFrame.setVisibility(View.GONE);
			recyclerView.setVisibility(View.VISIBLE);
		}
	}
}
