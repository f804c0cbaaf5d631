/*
 * Lists a school's assignments in three status tabs for principal and teacher users, loading them
 * page by page from the school API into a SuperRecyclerView. Tab clicks, pull-to-refresh,
 * scrolling to the end and onResume all lead to loadAssignments. pageNumber and isRefresh tell
 * AssignmentListCallback whether the arriving page replaces the list or extends it. pendingCall
 * holds the latest request so that a tab switch can cancel it first. Opening an assignment reports
 * back through onAssignmentQuestions, which either shows a questions fragment over the list or
 * starts a separate assignment screen.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.AlertUtils;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Assignment;
import com.norvaro.madrasatiApp.student.exam_assignment.model.GetAssignmentQuestionsRes;
import com.norvaro.madrasatiApp.student.selfassement.fragments.QuestionsAnswerFragment;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.AssignmentResponse;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TAssignment;

import api.teacher.school.SchoolApi;
import app.list.adapter.BindingAdapter;
import app.assessment.view.AssignmentQuestionsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class AssignmentActivity extends BaseActivity implements

		SwipeRefreshLayout.OnRefreshListener,

		OnMoreListener,
		AssignmentQuestionsView {

	public LoadingDialog progress;
	BindingAdapter adapter;

	public TextView title;

	public SuperRecyclerView recyclerView;

	LayoutInflater inflater;
	/**
	 * Both ids are sent as strings in every request, so the default -1 goes out as "-1".
	 */
	public int subjectId = -1;
	public int assignmentId = -1;
	/**
	 * These three strings are the searchByStatus values sent to the server. Tab matching compares
	 * them with equalsIgnoreCase, so the lower-case finished still matches.
	 */
	public String statusCurrent = "Current";
	public String statusScheduled = "Scheduled";
	public String statusFinished = "finished";
	public String selectedStatus = statusCurrent;
	int selectedTabIndex = 2;
	/**
	 * This is the page to request next. Every tab switch and every refresh sets it back to 1.
	 */
	int pageNumber = 1;
	String searchInput = "";
	/**
	 * AssignmentListCallback reads this flag: true replaces the adapter contents with the arriving
	 * page, and false appends the page.
	 */
	boolean isRefresh = true;
	/**
	 * Shared with AssignmentListCallback, which overwrites it with each arriving page before
	 * showing it.
	 */
	List<TAssignment> assignments = new ArrayList<>();
	////tabs/////
	TextView currentTabText;
	LinearLayout currentTabBar;
	TextView scheduledTabText;
	LinearLayout scheduledTabBar;
	TextView finishedTabText;
	LinearLayout finishedTabBar;
	SessionPrefs schoolInfo;
	LinearLayout listContainer;
	TextView withdrawLabel;
	RelativeLayout footerLayout;
	/**
	 * Holds the latest request so the tab buttons can cancel it. A cancelled call reaches
	 * onFailure with isCanceled true and leaves the UI untouched.
	 */
	private Call<AssignmentResponse> pendingCall;

	private void loadAssignments(int pageNumber) {

		SchoolApi api = ApiClient.getSecondaryClient().create(SchoolApi.class);

		// Every parameter is a string; for example, pageNumber 2 is sent as "2".
		Map<String, String> params = new HashMap<>();
		params.put("PageNumber", pageNumber + "");
		params.put("SearchInput", searchInput);
		params.put("SchoolId", schoolInfo.getSchoolId());
		params.put("searchByStatus", selectedStatus);
		params.put("subjectId", subjectId + "");
		params.put("AssignmentId", assignmentId + "");

		// Only the principal and teacher roles call the API, each on its own endpoint. Any other
		// role gets an empty list and the empty view without a request.
		if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()) {
			pendingCall = api.getPrincipalAssignments(params);
		} else if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {
			pendingCall = api.getTeacherAssignments(params);
		} else {

			recyclerView.setRefreshing(false);
			recyclerView.hideProgress();
			adapter.setItems(new ArrayList<>());
			recyclerView.setAdapter(adapter);
			if (adapter.getItems().isEmpty())
				recyclerView.getEmptyView().setVisibility(View.VISIBLE);
			return;
		}

		// The callback receives this activity so it can reach recyclerView, adapter, assignments
		// and isRefresh directly.
		pendingCall.enqueue(new AssignmentListCallback(this));
	}

	private void loadCurrentTab() {
		selectTab(statusCurrent, 0);
	}

	/**
	 * Builds a fresh list and adapter on each call, which clears the previous tab's rows before
	 * the new page arrives. setupMoreListener registers onMoreAsked for paging.
	 */
	private void setupList() {
		recyclerView.getRecyclerView().setHasFixedSize(true);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		recyclerView.getRecyclerView().setLayoutManager(layoutManager);
		assignments = new ArrayList<>();
		adapter = new BindingAdapter(R.layout.row_teacher_exam_assignment, assignments, recyclerView.getRecyclerView());
		recyclerView.setAdapter(adapter);
		recyclerView.setRefreshListener(this);
		recyclerView.showProgress();
		recyclerView.setupMoreListener(this, 1);

		recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light,
				android.R.color.holo_blue_light,
				android.R.color.holo_green_light,
				android.R.color.holo_red_light);

		// selectTab, the only caller, resets pageNumber to 1 first, so this always fetches the
		// first page.
		loadAssignments(pageNumber);
	}


	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Shows the list again, because opening a questions fragment hid it.
		listContainer.setVisibility(View.VISIBLE);
		if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
			finish();
		} else {
			getSupportFragmentManager().popBackStack();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Only the Current tab reloads when the screen resumes; the Scheduled and Finished lists
		// keep what they show.
		if (statusCurrent.equalsIgnoreCase(selectedStatus)) {
			onRefresh();
		}
	}

	public void initViews() {
		pageNumber = 1;
		isRefresh = true;
		progress = LoadingDialog.create(this);
		title.setText("الواجبات");
		withdrawLabel.setText("اسحب لتعطيل واجب");
		// schoolInfo must be set before loadCurrentTab, because loadAssignments reads the school
		// id from it straight away.
		schoolInfo = new SessionPrefs(App.appContext);

		loadCurrentTab();
	}

	public void goBack() {
		onBackPressed();
	}

	public void refreshCurrent() {
		// Cancelling first stops a late reply for the old tab from landing in the freshly built
		// list.
		if (pendingCall != null) {
			pendingCall.cancel();
		}
		selectTab(statusCurrent, 0);
	}

	public void showFinished() {
		if (pendingCall != null) {
			pendingCall.cancel();
		}
		selectTab(statusFinished, -1);
	}

	public void showScheduled() {
		if (pendingCall != null) {
			pendingCall.cancel();
		}
		selectTab(statusScheduled, 1);
	}

	/**
	 * Resets all three tabs to the inactive colours, then highlights the one whose status matches.
	 * Only one of the three known statuses can match.
	 */
	private void selectTab(String status, int selectedTabIndex) {
		selectedStatus = status;
		this.selectedTabIndex = selectedTabIndex;
		currentTabText.setTextColor(getResources().getColor(R.color.tab_text_deactive));
		currentTabBar.setBackgroundColor(getResources().getColor(R.color.tab_dash_deactive));
		scheduledTabText.setTextColor(getResources().getColor(R.color.tab_text_deactive));
		scheduledTabBar.setBackgroundColor(getResources().getColor(R.color.tab_dash_deactive));
		finishedTabText.setTextColor(getResources().getColor(R.color.tab_text_deactive));
		finishedTabBar.setBackgroundColor(getResources().getColor(R.color.tab_dash_deactive));
		if (status.equalsIgnoreCase(statusCurrent)) {
			currentTabText.setTextColor(getResources().getColor(R.color.tab_text_active));
			currentTabBar.setBackgroundColor(getResources().getColor(R.color.tab_dash_active));
		}
		if (status.equalsIgnoreCase(statusScheduled)) {
			scheduledTabText.setTextColor(getResources().getColor(R.color.tab_text_active));
			scheduledTabBar.setBackgroundColor(getResources().getColor(R.color.tab_dash_active));
		}
		if (status.equalsIgnoreCase(statusFinished)) {
			finishedTabText.setTextColor(getResources().getColor(R.color.tab_text_active));
			finishedTabBar.setBackgroundColor(getResources().getColor(R.color.tab_dash_active));
		}

		// Both values must be reset before setupList, which loads pageNumber and relies on the
		// callback replacing the list rather than appending to it.
		pageNumber = 1;
		isRefresh = true;
		setupList();
	}

	@Override
	public void onRefresh() {
		// Unlike a tab switch, this keeps the existing adapter. setupMoreListener turns paging
		// back on after the callback may have switched it off following an empty page.
		isRefresh = true;
		pageNumber = 1;
		recyclerView.setupMoreListener(this, 1);
		recyclerView.showProgress();
		loadAssignments(pageNumber);
	}

	@Override
	public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {

		// Example: once page 1 is shown, reaching the end requests page 2 with isRefresh false, so
		// the callback appends it.
		pageNumber++;
		isRefresh = false;

		loadAssignments(pageNumber);

	}

	@Override
	public void onError(Throwable err) {
		// On the error path for opening an assignment, the loading dialog is dismissed before the
		// warning appears.
		AppUtils.dismissLoadingDialog(progress, this);
		AlertUtils.showAlert(this, "خطأ", "حدث خطأ اثناء فتح الواجب", SweetAlertDialog.WARNING_TYPE);
	}

	@Override
	public void onAssignmentQuestions(GetAssignmentQuestionsRes res, Assignment assignment) {
		AppUtils.dismissLoadingDialog(progress, this);

		// A null response counts as a server error. A status that is present but not a success
		// shows its own message. A null status passes through as success.
		if (res == null) {
			AlertUtils.showAlert(this, "خطأ", "خطأ من الخادم", SweetAlertDialog.ERROR_TYPE);
			return;
		} else if (res.getStatus() != null && !res.getStatus().isSuccess()) {
			AlertUtils.showAlert(this, "خطأ", res.getStatus().getMessage(), SweetAlertDialog.ERROR_TYPE);
			return;
		}
		// A question-type assignment with at least one question opens inside this screen. Any
		// other type starts a separate screen.
		if (res.getAssignmentType() == Constants.AssignmentType.QUESTIONS.getValue()) {

			if (res.getQuestions() != null && !res.getQuestions().isEmpty()) {

				Bundle bundle = new Bundle();
				bundle.putInt("questionsType", Constants.QuestionsType.HOME_WORK.getValue());
				bundle.putSerializable("examQuestions", (ArrayList) res.getQuestions());
				bundle.putString("Title", assignment.getName());
				bundle.putSerializable("EXAM", assignment);

				// The list is hidden while the fragment fills content_frame; onBackPressed makes
				// it visible again.
				listContainer.setVisibility(View.GONE);
				QuestionsAnswerFragment questionsFragment = new QuestionsAnswerFragment();
				questionsFragment.setArguments(bundle);
				FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
				fragmentTransaction.replace(R.id.content_frame, questionsFragment, "questionsAnswerFragment");
				// Adding the transaction to the back stack lets the back action return from the
				// questions to the list.
				fragmentTransaction.addToBackStack((String) null);
				fragmentTransaction.commit();

			} else {
				AlertUtils.showAlert(this, "خطأ", "لا يوجد أسئلة لهذا الواجب", SweetAlertDialog.WARNING_TYPE);
			}

		} else {

			// Passes the full response and the assignment's published flag to the other screen
			// through its intentBuilder.
			com.norvaro.madrasatiApp.student.exam_assignment.assignment.AssignmentActivity_
					.intentBuilder(this).assignment(res).published(assignment.getPublished()).start();

		}

	}
}
