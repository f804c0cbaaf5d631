/*
 * Shows the student's task dashboard as a list of collapsible sections, each a MyLocalMainTasks
 * with its own data, paging and empty flags. loadTasks builds the list once, and initialize binds
 * it to a BindingAdapter. Item clicks are handed to TasksItemClickHandler. Each load method builds
 * a request from SessionPrefs, using the child's school and user ids when the session belongs to a
 * parent. It passes a callback that writes into the given section and redraws the shared adapter.
 */
package com.norvaro.madrasatiApp.student.homeStudent.myTasks.viewControllers;

import android.widget.ProgressBar;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.adapter.BindingAdapter;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.student.exam_assignment.model.ExamsReq;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.model.MyLocalMainTasks;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.model.TaskClickListener;
import com.norvaro.madrasatiApp.student.homeStudent.network.TasksApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyTasksListFragment extends BaseFragment {
    /**
     * Assigned in MyTasksHomeFragment.onViewChanged and set to null in onDestroyView, so it is
     * null whenever there is no view.
     */
    protected RecyclerView recyclerView;

    protected ProgressBar progressBar;

    /**
     * Passed to the adapter in setupRecycler; the load callbacks change its elements and then call
     * notifyDataSetChanged.
     */
    List<MyLocalMainTasks> tasks = new ArrayList<>();

    /**
     * Every section gets this one handler at creation, so all section clicks go through it.
     */
    TaskClickListener tasksClickListener = new TasksItemClickHandler(this);

    /**
     * Each load callback holds the fragment and redraws through this adapter after changing its
     * section.
     */
    BindingAdapter adapter;

    /**
     * Created in initialize and null before that, so loadTasks and every load method need
     * initialize to have run.
     */
    private SessionPrefs sessionManager;

    // Builds the sections on first load; afterwards reloads the expanded ones when an update was flagged.
    private void loadTasks() {
        // Empty only on the first resume of this instance; later resumes keep the built sections
        // and their loaded data.
        if (tasks.isEmpty()) {
            // Each section gets a title, an icon, a zero, its type, its position from 0 to 10 and
            // the click handler. The trailing true goes to exactly the eight types that the
            // refresh branch below resets to page 1.
            tasks.add(new MyLocalMainTasks("\u0627\u0644\u0641\u0635\u0648\u0644 \u0627\u0644\u0627\u0641\u062a\u0631\u0627\u0636\u064a\u0629", R.drawable.ic_student_current_meetings, 0, MyLocalMainTasks.TasksEnum.STUDENT_VIRTUAL_CLASSES, 0, tasksClickListener));
            tasks.add(new MyLocalMainTasks("\u0627\u0644\u062d\u0635\u0635 \u0627\u0644\u0625\u0636\u0627\u0641\u064a\u0629", R.drawable.ic_student_standard_lectures, 0, MyLocalMainTasks.TasksEnum.Student_STANDARD_LECTURES, 1, tasksClickListener));
            tasks.add(new MyLocalMainTasks("\u0648\u0627\u062c\u0628\u0627\u062a \u0645\u0646\u0634\u0648\u0631\u0629 \u062d\u0627\u0644\u064a\u0629", R.drawable.ic_student_current_assignments, 0, MyLocalMainTasks.TasksEnum.STUDENT_CURRENT_ASSIGNMENTS_PublishedAssignments, 2, tasksClickListener, true));
            tasks.add(new MyLocalMainTasks("\u0648\u0627\u062c\u0628\u0627\u062a \u0627\u0644\u062d\u0635\u0635 \u0627\u0644\u062d\u0627\u0644\u064a\u0629", R.drawable.ic_student_current_assignments, 0, MyLocalMainTasks.TasksEnum.STUDENT_CURRENT_ASSIGNMENTS_AssignmentsOnTimeTable, 3, tasksClickListener, true));
            tasks.add(new MyLocalMainTasks("\u0648\u0627\u062c\u0628\u0627\u062a \u0627\u0644\u062d\u0635\u0635 \u0627\u0644\u0627\u0636\u0627\u0641\u064a\u0629", R.drawable.ic_student_current_assignments, 0, MyLocalMainTasks.TasksEnum.STUDENT_CURRENT_ASSIGNMENTS_AssignmentsNotOnTimeTable, 4, tasksClickListener, true));
            tasks.add(new MyLocalMainTasks("\u0627\u0644\u0625\u062e\u062a\u0628\u0627\u0631\u0627\u062a \u0627\u0644\u0646\u0647\u0627\u0626\u064a\u0629", R.drawable.ic_student_current_exams, 0, MyLocalMainTasks.TasksEnum.STUDENT_FINAL_EXAMS, 5, tasksClickListener, true));
            tasks.add(new MyLocalMainTasks("\u0627\u062e\u062a\u0628\u0627\u0631\u0627\u062a \u0645\u0646\u0634\u0648\u0631\u0629 \u062d\u0627\u0644\u064a\u0629", R.drawable.ic_student_current_exams, 0, MyLocalMainTasks.TasksEnum.STUDENT_CURRENT_EXAMS_PublishedExams, 6, tasksClickListener, true));
            tasks.add(new MyLocalMainTasks("\u0627\u062e\u062a\u0628\u0627\u0631\u0627\u062a \u0627\u0644\u062d\u0635\u0635 \u0627\u0644\u062d\u0627\u0644\u064a\u0629", R.drawable.ic_student_current_exams, 0, MyLocalMainTasks.TasksEnum.STUDENT_CURRENT_EXAMS_ExamsOnTimeTable, 7, tasksClickListener, true));
            tasks.add(new MyLocalMainTasks("\u0627\u062e\u062a\u0628\u0627\u0631\u0627\u062a \u0627\u0644\u062d\u0635\u0635 \u0627\u0644\u0627\u0636\u0627\u0641\u064a\u0629", R.drawable.ic_student_current_exams, 0, MyLocalMainTasks.TasksEnum.STUDENT_CURRENT_EXAMS_ExamsNotOnTimeTable, 8, tasksClickListener, true));
            tasks.add(new MyLocalMainTasks("\u0646\u0634\u0627\u0637\u0627\u062a\u064a \u0627\u0644\u062d\u0627\u0644\u064a\u0629", R.drawable.ic_student_current_projects, 0, MyLocalMainTasks.TasksEnum.STUDENT_CURRENT_PROJECTS, 9, tasksClickListener));
            tasks.add(new MyLocalMainTasks("\u0644\u0642\u0627\u0621\u0627\u062a\u064a \u0627\u0644\u062d\u0627\u0644\u064a\u0629", R.drawable.ic_student_current_meetings, 0, MyLocalMainTasks.TasksEnum.STUDENT_CURRENT_MEETINGS, 10, tasksClickListener, true));

            for (MyLocalMainTasks i : tasks) {
                i.setLastRefreshDate(null);
            }
            adapter.notifyDataSetChanged();
        } else {
            // Reloads only when SessionPrefs flags an update; the flag is cleared first so the
            // next resume does not reload again.
            if (sessionManager.isUpdateMyTask()) {
                sessionManager.setUpdateMyTask(false);
                for (MyLocalMainTasks i : tasks) {
                    // Collapsed sections keep their old data; only expanded ones are cleared and
                    // handed back for loading.
                    if (i.isExpanded()) {
                        i.setEmpty(false);
                        // A new empty list replaces the old data, so appending callbacks such as
                        // AssignmentsLoadCallback start from nothing.
                        List<Object> mainTasks = new ArrayList<>();
                        i.setData(mainTasks);

                        if (i.getTasksType() == MyLocalMainTasks.TasksEnum.STUDENT_CURRENT_ASSIGNMENTS_PublishedAssignments
                                || i.getTasksType() == MyLocalMainTasks.TasksEnum.STUDENT_CURRENT_ASSIGNMENTS_AssignmentsOnTimeTable
                                || i.getTasksType() == MyLocalMainTasks.TasksEnum.STUDENT_CURRENT_ASSIGNMENTS_AssignmentsNotOnTimeTable
                                || i.getTasksType() == MyLocalMainTasks.TasksEnum.STUDENT_CURRENT_EXAMS_PublishedExams
                                || i.getTasksType() == MyLocalMainTasks.TasksEnum.STUDENT_FINAL_EXAMS
                                || i.getTasksType() == MyLocalMainTasks.TasksEnum.STUDENT_CURRENT_EXAMS_ExamsOnTimeTable
                                || i.getTasksType() == MyLocalMainTasks.TasksEnum.STUDENT_CURRENT_EXAMS_ExamsNotOnTimeTable
                                || i.getTasksType() == MyLocalMainTasks.TasksEnum.STUDENT_CURRENT_MEETINGS) {

                            // Paged sections restart at the first page with load-more on, so their
                            // next request asks for page 1.
                            i.setPageNumber(1);
                            i.setLoadMore(true);
                        }

                        // Hands each cleared section back to its own click handler with the
                        // refresh flag set to true.
                        i.getItemClick().onTaskClick(i, true);
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadTasks();
    }

    private void setupRecycler() {
        // The adapter draws each section with row_main_my_tasks_list and is given the recycler it
        // fills.
        adapter = new BindingAdapter(R.layout.row_main_my_tasks_list, tasks, recyclerView);

        RecyclerView.LayoutManager manager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        adapter.notifyDataSetChanged();
    }

    protected void initialize() {
        sessionManager = new SessionPrefs(getContext());
        setupRecycler();
    }

    /**
     * Requests one page of meetings for the section, using the section's page number, a fixed size
     * of 30 and status Current. For a parent session, the school and UId come from the selected
     * child; for example, a parent viewing child user 42 sends UId "42". StudentId is the
     * session's own id in both cases. The reply goes to MeetingsLoadCallback.
     */
    void loadPage(MyLocalMainTasks i) {
        Map<String, Object> params = new HashMap<>();
        params.put("PageNumber", i.getPageNumber());
        params.put("PageSize", 30);
        params.put("Status", "Current");
        params.put("SchoolId", sessionManager.isParent() ? sessionManager.getChildSchoolId() : sessionManager.getSchoolId());
        params.put("StudentId", String.valueOf(sessionManager.getId()));
        params.put("UId", String.valueOf(sessionManager.isParent() ? sessionManager.getChildUserId() : sessionManager.getId()));
        params.put("SearchMeetingTitle", "");
        params.put("SearchMeetingPresenter", "");

        MeetingsLoadCallback requestCallback = new MeetingsLoadCallback(this, i);

        ApiService endpoints = ApiClient.getPrimaryClient().create(ApiService.class);
        endpoints.getDashboardMeetingList(params).enqueue(requestCallback);
    }

    /**
     * Loads activities for a section with subject -1 and current status, always for page 1
     * whatever the section's page number. submitExamDrafts passes the reply to
     * ActivitiesLoadCallback.
     */
    final void loadExams(MyLocalMainTasks i) {
        ExamsReq examsReq = new ExamsReq();
        // A school id that does not parse as an integer, such as "12a" or null, is sent as -1 and
        // does not stop the request.
        try {
            examsReq.setSchoolId(Integer.parseInt(sessionManager.isParent() ? sessionManager.getChildSchoolId() : sessionManager.getSchoolId()));
        } catch (NumberFormatException ignored) {
            examsReq.setSchoolId(-1);
        }
        examsReq.setUId(sessionManager.isParent() ? sessionManager.getChildUserId() : sessionManager.getId());
        examsReq.setPageNumber(1);
        examsReq.setSubjectId(-1);
        examsReq.setSearchByStatus(Constants.ExamStatus.CURRENT.getValue());

        ActivitiesLoadCallback activitiesLoadCallback = new ActivitiesLoadCallback(this, i);

        ApiRepository apiRepository = ApiRepository.getInstance();
        apiRepository.submitExamDrafts(activitiesLoadCallback, examsReq);
    }

    /**
     * Fetches the lesson list through the secondary client into ChildTasksLoadCallback. UId is
     * added only for a parent session; otherwise only the session's school id is sent.
     */
    final void loadTasksByStatus(MyLocalMainTasks i) {
        ChildTasksLoadCallback requestCallback = new ChildTasksLoadCallback(this, i);

        Map<String, Object> params = new HashMap<>();
        if (sessionManager.isParent()) {
            params.put("schoolId", sessionManager.getChildSchoolId());
            params.put("UId", sessionManager.getChildUserId());
        } else
            params.put("schoolId", sessionManager.getSchoolId());
        ApiService endpoints = ApiClient.getSecondaryClient().create(ApiService.class);
        endpoints.getStudentLessons(params).enqueue(requestCallback);
    }

    /**
     * Follows the same pattern as loadTasksByStatus but goes through TasksApi; for a parent, the
     * child's user id is sent as sonId. TasksLoadCallback receives the reply.
     */
    final void loadSonTasks(MyLocalMainTasks i) {
        TasksLoadCallback requestCallback = new TasksLoadCallback(this, i);

        Map<String, Object> params = new HashMap<>();
        if (sessionManager.isParent()) {
            params.put("schoolId", sessionManager.getChildSchoolId());
            params.put("sonId", sessionManager.getChildUserId());
        } else
            params.put("schoolId", sessionManager.getSchoolId());
        TasksApi endpoints = ApiClient.getSecondaryClient().create(TasksApi.class);
        endpoints.getStudentTasks(params).enqueue(requestCallback);
    }

    /**
     * Loads a page of exams. For any type other than the final-exam value, the type is set and
     * submitExams is called. For the final-exam value, no type is sent and submitExamResults is
     * called. Both send the reply to ExamsLoadCallback.
     */
    final void loadExamsByType(MyLocalMainTasks i, int ExamType) {
        ExamsReq examsReq = new ExamsReq();

        try {
            examsReq.setSchoolId(Integer.parseInt(sessionManager.isParent() ? sessionManager.getChildSchoolId() : sessionManager.getSchoolId()));
        } catch (NumberFormatException ignored) {
            examsReq.setSchoolId(-1);
        }
        examsReq.setUId(sessionManager.isParent() ? sessionManager.getChildUserId() : sessionManager.getId());

        // Unlike loadExams, this uses the section's page number, which the refresh path resets to
        // 1.
        examsReq.setPageNumber(i.getPageNumber());
        examsReq.setSubjectId(-1);
        examsReq.setSearchByStatus(Constants.ExamStatus.CURRENT.getValue());

        if (ExamType != Constants.ExamType.FinalExam.getValue())
            examsReq.setType(ExamType);

        ExamsLoadCallback examsLoadCallback = new ExamsLoadCallback(this, i);
        ApiRepository apiRepository = ApiRepository.getInstance();

        if (ExamType != Constants.ExamType.FinalExam.getValue()) {
            apiRepository.submitExams(examsLoadCallback, examsReq);
        } else {
            apiRepository.submitExamResults(examsLoadCallback, examsReq);
        }
    }

    /**
     * Loads a page of assignments, always sending the given type, and AssignmentsLoadCallback adds
     * the results to the section.
     */
    final void loadExamsOfType(MyLocalMainTasks i, int examType) {
        ExamsReq examsReq = new ExamsReq();

        try {
            examsReq.setSchoolId(Integer.parseInt(sessionManager.isParent() ? sessionManager.getChildSchoolId() : sessionManager.getSchoolId()));
        } catch (NumberFormatException ignored) {
            examsReq.setSchoolId(-1);
        }
        examsReq.setUId(sessionManager.isParent() ? sessionManager.getChildUserId() : sessionManager.getId());

        examsReq.setPageNumber(i.getPageNumber());
        examsReq.setSubjectId(-1);
        examsReq.setSearchByStatus(Constants.ExamStatus.CURRENT.getValue());
        examsReq.setType(examType);

        AssignmentsLoadCallback onFetchAssignments = new AssignmentsLoadCallback(this, i);

        ApiRepository apiRepository = ApiRepository.getInstance();
        apiRepository.fetchAssignments(onFetchAssignments, examsReq);
    }
}
