/*
 * Shows the exams for a principal or teacher as a paged, pull-to-refresh list under three status
 * tabs, and can open an exam's questions in a fragment over that list. Choosing a tab recolours
 * the tab strip, resets paging, builds a fresh adapter and fetches page 1. Refresh and load-more
 * use the same request builder, which picks the endpoint from the user role. The pending request
 * is kept in examCall, so a tab switch or refresh can cancel it before sending another, and its
 * pages go to ExamListCallback. afterViews must run after the views are bound, because it creates
 * the preferences the request reads and starts the first load.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.norvaro.madrasatiApp.student.exam_assignment.model.ParentExamAssign;
import com.norvaro.madrasatiApp.student.selfassement.fragments.QuestionsAnswerFragment;
import com.norvaro.madrasatiApp.student.selfassement.model.QuestionsAnswerModel;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.ExamResponse;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TCourses;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TExam;

import api.teacher.school.SchoolApi;
import app.list.adapter.BindingAdapter;
import app.assessment.view.ExamAssignView;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExamListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener, ExamAssignView {
    RelativeLayout rootLayout;
    LinearLayout contentLayout;
    public SuperRecyclerView recyclerView;
    public TextView titleText;
    BindingAdapter examAdapter;
    SessionPrefs schoolInfo;
    public int selectedSubjectId = -1;
    /**
     * Sent as the ExamId parameter on every page request, so by default the text "-1" is sent.
     */
    public int examId = -1;
    /**
     * Each tab name is also the searchByStatus value sent to the server; the trailing number is
     * the index that tab passes to selectTab.
     */
    public String currentTabName = "Current"; //0
    public String scheduledTabName = "Scheduled";//1
    public String finishedTabName = "Finished";//-1
    String selectedTab = currentTabName;
    /**
     * Starts at 2, which no tab passes, so it only names a tab after the first selectTab call.
     */
    int selectedTabIndex = 2;
    /**
     * Page counter starting at 1 and sent as PageNumber; selectTab and onRefresh reset it to 1,
     * and onMoreAsked advances it.
     */
    int pageNumber=1;
    LayoutInflater inflater;
    AlertDialog.Builder filterDialogBuilder;
    AlertDialog filterDialog;
    String searchText = "";
    List<TCourses> courses = new ArrayList<>();
    /**
     * The latest exam request, kept so a tab switch or refresh can cancel it before a new one is
     * sent.
     */
    private Call<ExamResponse> examCall;
    boolean hasMorePages= true;
    public LoadingDialog loadingDialog;
    /**
     * Replaced by a new list in each setupRecycler, so every tab starts from an empty adapter.
     */
    List<TExam>exams =new ArrayList<>();

    /**
     * After the default back handling, shows the list that onExamAssign hid again. It then pops
     * the fragment back stack, or finishes the activity when exactly one entry remains.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        contentLayout.setVisibility(View.VISIBLE);
        if ( getSupportFragmentManager().getBackStackEntryCount() != 1)
            getSupportFragmentManager().popBackStack();
        else
            this.finish();
    }

    /**
     * Reloads page 1 each time the screen resumes, but only while the Current tab is selected; the
     * Scheduled and Finished tabs keep the items already loaded.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (currentTabName.equalsIgnoreCase(selectedTab))
            onRefresh();
    }



    /**
     * Setup entry point once the views are bound: resets paging, creates the loading dialog, then
     * opens the Current tab. schoolInfo must be assigned before showCurrentTab, because the first
     * request reads its school id.
     */
    public void afterViews() {
        pageNumber=1;
        hasMorePages=true;
        loadingDialog = LoadingDialog.create(this);
        titleText.setText("الاختبارات");
        schoolInfo = new SessionPrefs(App.appContext);
        showCurrentTab();
    }

    /**
     * Lets on-screen back controls share the fragment and back-stack handling of onBackPressed.
     */
    public void goBack() {
        onBackPressed();
    }

    /**
     * Opens the course filter popup, or shows a message and returns when the course list is null
     * or empty. inflater must already be set, and the root of the pop_filter layout must be a
     * PopFilterView for the cast to succeed.
     */
    public void showFilterDialog() {

        if (courses == null || courses.size()==0) {
            App.showMessage("لا يتوفر مقررات");
            return;
        }
        PopFilterView filterView = (PopFilterView) inflater.inflate(R.layout.pop_filter, null);
        filterDialogBuilder = new AlertDialog.Builder(this);
        filterDialogBuilder.setView(filterView);
        filterDialog = filterDialogBuilder.create();
        filterView.bind(filterDialog, courses, this);

        filterDialog.setCancelable(true);
        filterDialog.setCanceledOnTouchOutside(true);
        // A transparent window background means only the popup layout's own drawing shows, not the
        // default dialog frame.
        filterDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        filterDialog.show();
    }
    /**
     * Builds the query from the current page, search text, tab and exam id, all as strings. For
     * example, page 2 on the Scheduled tab sends PageNumber "2" and searchByStatus "Scheduled".
     */
    private void loadExams(int pageNumber) {
        SchoolApi api = ApiClient.getSecondaryClient().create(SchoolApi.class);
        Map<String, String> params = new HashMap<>();
        params.put("PageNumber", pageNumber+"");
        params.put("SchoolId", schoolInfo.getSchoolId());
        params.put("SearchInput", searchText);
        params.put("searchByStatus", selectedTab);
        params.put("ExamId", examId + "");
        // Principals and teachers use different endpoints; for any other role no new call is built
        // here.
        if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue())
            examCall = api.getPrincipalExams(params);
        else if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue())
            examCall = api.getTeacherExams(params);

        if (examCall != null)
            examCall.enqueue(new ExamListCallback(this));
    }

    /**
     * Cancels the pending request, then switches to the Current tab, which reloads from page 1.
     */
    public void reloadCurrentTab() {
        if (examCall != null)
            examCall.cancel();
        selectTab(currentTabName, 0);
    }

    /**
     * Cancels the pending request, then selects the Finished tab and reloads it from page 1.
     */
    public void showFinishedTab() {
        if (examCall != null)
            examCall.cancel();
        selectTab(finishedTabName, -1);
    }

    /**
     * Cancels the pending request, then selects the Scheduled tab and reloads it from page 1.
     */
    public void showScheduledTab() {
        if (examCall != null)
            examCall.cancel();
        selectTab(scheduledTabName, 1);
    }

    /**
     * No cancel here. Within this class it is called only from afterViews, during setup.
     */
    private void showCurrentTab() {
        selectTab(currentTabName, 0);
    }

    TextView finishedTabText;

    LinearLayout finishedTabLine;

    TextView scheduledTabText;

    LinearLayout scheduledTabLine;

    TextView currentTabText;

    LinearLayout currentTabLine;

    /**
     * Sets every tab to its inactive colours, then activates the tab whose name matches type,
     * ignoring case; a type that matches no tab leaves all three inactive. It then resets paging
     * and rebuilds the list, which sends a new page 1 request.
     */
    private void selectTab(String type, int index) {
        selectedTab = type;
        selectedTabIndex = index;

        currentTabText.setTextColor(getResources().getColor(R.color.tab_text_deactive));
        currentTabLine.setBackgroundColor(getResources().getColor(R.color.tab_dash_deactive));
        scheduledTabText.setTextColor(getResources().getColor(R.color.tab_text_deactive));
        scheduledTabLine.setBackgroundColor(getResources().getColor(R.color.tab_dash_deactive));
        finishedTabText.setTextColor(getResources().getColor(R.color.tab_text_deactive));
        finishedTabLine.setBackgroundColor(getResources().getColor(R.color.tab_dash_deactive));

        if (type.equalsIgnoreCase(currentTabName)) {
            currentTabText.setTextColor(getResources().getColor(R.color.tab_text_active));
            currentTabLine.setBackgroundColor(getResources().getColor(R.color.tab_dash_active));
        }
        if (type.equalsIgnoreCase(scheduledTabName)) {
            scheduledTabText.setTextColor(getResources().getColor(R.color.tab_text_active));
            scheduledTabLine.setBackgroundColor(getResources().getColor(R.color.tab_dash_active));
        }
        if (type.equalsIgnoreCase(finishedTabName)) {
            finishedTabText.setTextColor(getResources().getColor(R.color.tab_text_active));
            finishedTabLine.setBackgroundColor(getResources().getColor(R.color.tab_dash_active));
        }

        pageNumber = 1;
        hasMorePages=true;
        setupRecycler();
    }

    /**
     * On each call, gives the list a fresh item list and adapter, so the previous tab's rows are
     * dropped. It then shows the progress indicator, registers the refresh and load-more listeners
     * (more threshold 1) and requests the current page.
     */
    private void setupRecycler() {
        recyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.getRecyclerView().setLayoutManager(linearLayoutManager);
        exams = new ArrayList<>();
        examAdapter = new BindingAdapter(R.layout.row_teacher_exam_assignment, exams, recyclerView.getRecyclerView());
        recyclerView.setAdapter(examAdapter);
        recyclerView.setRefreshListener(this);
        recyclerView.showProgress();
        recyclerView.setupMoreListener(this, 1);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light);

        loadExams(pageNumber);
    }


    /**
     * Cancels any pending request and asks for page 1 again, registering the more listener anew.
     * Unlike selectTab, it keeps the existing adapter and its rows while the request runs.
     */
    @Override
    public void onRefresh() {
        if (examCall != null)
            examCall.cancel();
        hasMorePages=true;
        pageNumber=1;
        recyclerView.setupMoreListener(this, 1);
        recyclerView.showProgress();
        loadExams(pageNumber);

    }
    /**
     * Moves to the next page before loading it, so after page 1 the request asks for page 2.
     */
    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        pageNumber++;
        hasMorePages=false;
        loadExams(pageNumber);
    }

    /**
     * ExamAssignView methods*/


    @Override
    public void onError(Throwable t) {
        AppUtils.dismissLoadingDialog(loadingDialog,this);
        AlertUtils.showAlert(this, "خطأ", "حدث خطأ اثناء فتح الامتحان", SweetAlertDialog.WARNING_TYPE);
    }

    /**
     * With null or empty questions, shows the server's existing-exam message as a warning, or a
     * default message when that text is empty. Otherwise it hands the questions, title and exam to
     * a QuestionsAnswerFragment that replaces content_frame, and it hides the list. The
     * transaction goes on the back stack, so back returns to the list.
     */
    @Override
    public void onExamAssign(String existingExamMessage, List<QuestionsAnswerModel.LmsQuestion> examQuestion, ParentExamAssign parentExamAssign) {

        AppUtils.dismissLoadingDialog(loadingDialog,this);
        if (examQuestion == null || examQuestion.isEmpty()) {
            AlertUtils.showAlert(this, "خطأ",
                    TextUtils.isEmpty(existingExamMessage) ? "لا يوجد أسئلة لهذا الإمتحان" : existingExamMessage, SweetAlertDialog.WARNING_TYPE);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("questionsType", Constants.QuestionsType.EXAM.getValue());
            // The cast requires the question list to be an ArrayList at runtime; any other List
            // type throws ClassCastException.
            bundle.putSerializable("examQuestions", (ArrayList) examQuestion);
            // parentExamAssign must be non-null whenever questions are present.
            bundle.putString("Title", parentExamAssign.getName());
            bundle.putSerializable("EXAM", parentExamAssign);
            contentLayout.setVisibility(View.GONE);
            QuestionsAnswerFragment questionsAnswerFragment = new QuestionsAnswerFragment();
            questionsAnswerFragment.setArguments(bundle);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_frame, questionsAnswerFragment, "questionsAnswerFragment");
            // This back-stack entry is what onBackPressed counts when it decides whether to pop or
            // finish.
            transaction.addToBackStack((String) null);
            transaction.commit();

        }
    }


}
