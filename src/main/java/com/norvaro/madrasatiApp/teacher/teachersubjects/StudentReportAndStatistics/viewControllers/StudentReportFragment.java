/*
 * Fragment form of the student report list, with the toolbar hidden. StudentReportFragmentInjector
 * extends it: it sets subjectId from the arguments, finds the views and calls init(). init()
 * resets paging, reads the school id and builds the list, and the list setup sends the page 1
 * request. Refresh and scrolling to the end change pageNumber and firstPage.
 * StudentReportCallback2 copies both values when requestReports() creates it, and on failure it
 * may step pageNumber back.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.StudentReportAndStatistics.viewControllers;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.student.utils.PauseOnScrollListener;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentReportAndStatistics.model.TStudentReport;

import api.teacher.studentreport.StudentReportApi;
import app.list.adapter.BindingAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudentReportFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {

	/**
	 * Set from the "SubjectId" argument; it stays 0 when no such argument was given.
	 */
	int subjectId;
	public RelativeLayout toolbar;
	public TextView titleView;
	public SuperRecyclerView recyclerView;
	public FrameLayout contentFrame;
	List<TStudentReport> reports;
	LayoutInflater mLayoutInflater;
	SessionPrefs session;
	BindingAdapter adapter;
	int pageNumber = 1;
	String schoolId = "";
	boolean firstPage = true;

	public void init() {
		toolbar.setVisibility(View.GONE);

		pageNumber = 1;
		firstPage = true;

		session = new SessionPrefs(App.appContext);
		schoolId = session.getSchoolId();

		setupRecycler();
	}

	private void setupRecycler() {
		recyclerView.getRecyclerView().setHasFixedSize(true);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
		recyclerView.getRecyclerView().setLayoutManager(linearLayoutManager);

		reports = new ArrayList<>();

		adapter = new BindingAdapter(R.layout.row_student_report_list, reports, recyclerView.getRecyclerView());
		recyclerView.setAdapter(adapter);
		recyclerView.setRefreshListener(this);
		recyclerView.showProgress();
		// The fragment itself is the load-more listener, with a threshold of 1.
		// StudentReportCallback2 sets the listener to null after an empty page and puts it back
		// after a first page.
		recyclerView.setupMoreListener(this, 1);
		recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light,
				android.R.color.holo_red_light);
		recyclerView.getRecyclerView().addOnScrollListener(new PauseOnScrollListener(true, true));
		recyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
		recyclerView.getRecyclerView().setHorizontalScrollBarEnabled(false);

		requestReports();
	}

	/**
	 * SchoolId, SubjectId and pageNumber are all sent as strings. StudentReportCallback2 keeps
	 * firstPage as it stands when the request is sent.
	 */
	private void requestReports() {
		Map<String, String> params = new HashMap<>();
		params.put("SchoolId", schoolId);
		params.put("SubjectId", subjectId + "");
		// For example, after two scrolls to the end this sends pageNumber "3".
		params.put("pageNumber", pageNumber + "");

		ApiClient.getSecondaryClient().create(StudentReportApi.class)
				.fetchStudentReport(params)
				.enqueue(new StudentReportCallback2(this));
	}

	@Override
	public void onRefresh() {
		// Both values are reset before the request because StudentReportCallback2 copies them in
		// its constructor. The reply to page 1 then replaces every row.
		pageNumber = 1;
		firstPage = true;
		requestReports();
    }

	@Override
	public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
		// Moves one page on, for example from 1 to 2. If that request fails,
		// StudentReportCallback2 steps the counter back.
		pageNumber += 1;
		firstPage = false;
		requestReports();
	}


}
