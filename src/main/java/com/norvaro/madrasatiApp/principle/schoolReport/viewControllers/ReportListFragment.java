/*
 * Shows one paged report list, either badges or student arranging as chosen by reportType, in a
 * SuperRecyclerView backed by a BindingAdapter. For the arranging report, initView adds a stage
 * spinner whose onStagesLoaded sets stageId and refreshes. setupRecyclerView picks the row layout
 * and loads page 1. Pull-to-refresh restarts at page 1 and onMoreAsked asks for the next page.
 * loadPage builds the request, and ReportCallback applies the reply, using the shared isFirstPage
 * to choose between replacing and appending.
 */
package com.norvaro.madrasatiApp.principle.schoolReport.viewControllers;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.report.StudentReportApi;
import app.api.message.StagesCallback;
import app.list.adapter.BindingAdapter;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.principle.initLevels.model.Stages;
import com.norvaro.madrasatiApp.principle.initLevels.viewControllers.StageSpinnerContainer;
import com.norvaro.madrasatiApp.principle.schoolReport.model.ReportResponse;
import com.norvaro.madrasatiApp.principle.schoolReport.model.ReportTypes;
import com.norvaro.madrasatiApp.principle.schoolReport.model.TUsers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener, StagesCallback {

	public SuperRecyclerView recyclerView;

	LinearLayout container;
	BindingAdapter adapter;
	/**
	 * Stays -1 until set; it must equal the BADGE or ARRANGING value before initView, because both
	 * the row layout and the endpoint are picked from it.
	 */
	int reportType = -1;
	SessionPrefs preferences;

	/**
	 * The starting list given to the adapter; ReportCallback later points this field at each
	 * loaded page.
	 */
	List<TUsers> students = new ArrayList<>();
	StageSpinnerContainer initLevelsView;
	LayoutInflater mLayoutInflater;

	/**
	 * The last page requested; it is 1-based.
	 */
	int pageNumber = 1;
	/**
	 * Sent as TreeId: 0 until stages load, the first stage's id after that, or -1 when the stage
	 * list is empty.
	 */
	int stageId = 0;
	boolean isFirstPage = true;

	private void setupRecyclerView() {
		isFirstPage = true;
		pageNumber = 1;
		recyclerView.getRecyclerView().setHasFixedSize(true);

		// use a linear layout manager
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		recyclerView.getRecyclerView().setLayoutManager(layoutManager);
		// These are two separate checks; if reportType matches neither, adapter keeps its previous
		// value.
		if (reportType == ReportTypes.eReportType.BADGE.getValue()) {
			adapter = new BindingAdapter(R.layout.row_report_badge,
					students,
					recyclerView.getRecyclerView());
		}
		if (reportType == ReportTypes.eReportType.ARRANGING.getValue()) {
			adapter = new BindingAdapter(R.layout.row_report_students_arranging,
					students,
					recyclerView.getRecyclerView());
		}
		recyclerView.setAdapter(adapter);
		recyclerView.setRefreshListener(this);
		recyclerView.showProgress();
		recyclerView.setupMoreListener(this, 1);

		recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light,
				android.R.color.holo_blue_light,
				android.R.color.holo_green_light,
				android.R.color.holo_red_light);
		loadPage(pageNumber);
	}

	public void initView() {
		pageNumber = 1;
		isFirstPage = true;
		preferences = new SessionPrefs(App.appContext);

		// Only the arranging report gets the stage picker; index 0 places it above the list inside
		// container.
		if (reportType == ReportTypes.eReportType.ARRANGING.getValue()) {
			//add container in top
			initLevelsView = (StageSpinnerContainer) mLayoutInflater.inflate(R.layout.view_init_level, null);
			initLevelsView.setFirstSelectable(false);
			initLevelsView.setListener(this);
			container.addView(initLevelsView, 0);
		}
		setupRecyclerView();
	}

	@Override
	public void onStagesLoaded(List<Stages> stages) {
		// An empty or missing stage list still triggers a refresh, with TreeId set to -1.
		if (stages == null || stages.size() == 0)
			stageId = -1;
		else
			stageId = stages.get(0).getId();
		onRefresh();
	}

	@Override
	public void onRefresh() {

		// A refresh that arrives before the list view exists is ignored.
		if (recyclerView == null)
			return;

		isFirstPage = true;
		pageNumber = 1;

		// Installs the more-listener again, since an empty page may have removed it.
		recyclerView.setupMoreListener(this, 1);
		recyclerView.showProgress();
		loadPage(pageNumber);
	}

	@Override
	public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
		// The counter increases before the request, so the first scroll after a refresh asks for
		// page 2. A page that fails on the network is retried at the same number.
		pageNumber++;
		isFirstPage = false;
		loadPage(pageNumber);
	}

	private void loadPage(int page) {


		StudentReportApi api = ApiClient.getClient().create(StudentReportApi.class);
		Map<String, String> params = new HashMap<>();
		// Every parameter is sent as text; StageId is always "0", while the chosen stage goes in
		// TreeId, so stageId 7 is sent as TreeId "7".
		params.put("PageNumber", "" + page);
		params.put("SearchInput", "");
		params.put("SchoolId", preferences.getSchoolId());
		params.put("StageId", "0");
		params.put("TreeId", "" + stageId);

		Call<ReportResponse> callStudentBadge = null;
		Call<ReportResponse> callStudentOrder = null;

		if (reportType == ReportTypes.eReportType.BADGE.getValue()) {
			callStudentBadge = api.getStudentBadges(params);
		}
		if (reportType == ReportTypes.eReportType.ARRANGING.getValue()) {
			callStudentOrder = api.getStudentOrders(params);
		}

		// the arranging report wins, otherwise the badge call is sent
		Call<ReportResponse> call = callStudentOrder != null ? callStudentOrder : callStudentBadge;
		// A new callback is made for each request, and each one writes into this fragment's shared
		// fields.
		final ReportCallback reportCallback = new ReportCallback(this);
		call.enqueue(new Callback<ReportResponse>() {
			@Override
			public void onResponse(Call<ReportResponse> c, Response<ReportResponse> response) {
				reportCallback.onResponse(c, response);
			}

			@Override
			public void onFailure(Call<ReportResponse> c, Throwable t) {
				// The counter is rolled back only if no newer request has moved it, and page 1 is
				// never rolled back; for example, page 3 failing while pageNumber is 3 sets it to
				// 2.
				if (page > 1 && pageNumber == page)
					pageNumber = page - 1;
				reportCallback.onFailure(c, t);
			}
		});

	}

}
