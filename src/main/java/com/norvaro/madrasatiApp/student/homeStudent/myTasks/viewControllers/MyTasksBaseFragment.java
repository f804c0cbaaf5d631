/*
 * Shows expandable task sections in a RecyclerView and loads each section's items from the network
 * on demand. setup must run before anything else, since it creates the SessionPrefs and the
 * BindingAdapter that the load methods and callbacks use. Each load method passes one section
 * model, together with this fragment, to a callback that later fills or empties the model and
 * redraws the shared adapter. onResume builds the five sections on first use and, on later
 * resumes, reloads the expanded ones once when prefs flag an update.
 */
package com.norvaro.madrasatiApp.student.homeStudent.myTasks.viewControllers;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.student.homeStudent.network.TasksApi;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.model.MyLocalMainTasks;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.model.TaskClickListener;

import app.list.adapter.BindingAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyTasksBaseFragment extends BaseFragment {
    protected RecyclerView recyclerView;
    private SessionPrefs prefs;
    /**
     * Every callback in this package calls notifyDataSetChanged on it after changing a section; it
     * stays null until setupAdapter runs.
     */
    BindingAdapter adapter;
    List<MyLocalMainTasks> taskList = new ArrayList<>();
    /**
     * One listener instance shared by all five sections.
     */
    TaskClickListener listener = new TasksExpandListener(this);

    @Override
    public void onResume() {
        super.onResume();
        // refreshData needs the adapter, and also prefs once sections exist; MyTasksFragment
        // creates both from onViewCreated, which comes before onResume.
        refreshData();
    }

    void loadTeacherTasks(final MyLocalMainTasks model) {
        ApiClient.getSecondaryClient()
                .create(TasksApi.class).getTeacherTasks(prefs.getSchoolId()).enqueue(new TeacherTasksCallback(this, model));

    }

    void loadCurrentAssignments(final MyLocalMainTasks model) {
        // Left empty if reading the id throws NumberFormatException; the request is still sent.
        String sclIdStr = "";
        try {
            // Parent sessions use the child's school id and other sessions their own; the load
            // methods below choose the id the same way.
            sclIdStr = prefs.isParent() ? prefs.getChildSchoolId() : prefs.getSchoolId();
        } catch (NumberFormatException e) {
        }
        ApiRepository.getInstance().fetchExamById(new CurrentAssignmentsCallback(this, model), sclIdStr);
    }
    
    private void setupAdapter() {
        adapter = new BindingAdapter(R.layout.row_main_my_tasks_list,
                taskList,
                recyclerView);
        LinearLayoutManager mNavLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mNavLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    private void refreshData() {
        // Existing sections are kept so their expanded state survives resumes; they reload only
        // when prefs flag an update.
        if (!taskList.isEmpty()) {
            // Reload the expanded sections once after an update was flagged
            if (prefs.isUpdateMyTask()) {
                // Cleared before reloading, so later resumes skip the reload until the flag is set
                // again.
                prefs.setUpdateMyTask(false);
                for (MyLocalMainTasks task : taskList) {
                    if (task.isExpanded()) {
                        task.setEmpty(false);
                        task.setData(new ArrayList<>());
                        // These five types are exactly the sections added below, so each expanded
                        // section restarts paging at page 1 with load-more turned on.
                        if (task.getTasksType() == MyLocalMainTasks.TasksEnum.TEACHER_CONCURRENT_LECTURES
                                || task.getTasksType() == MyLocalMainTasks.TasksEnum.TEACHER_CURRENT_ASSIGNMENTS
                                || task.getTasksType() == MyLocalMainTasks.TasksEnum.TEACHER_STUDENTS_QUESTIONS
                                || task.getTasksType() == MyLocalMainTasks.TasksEnum.TEACHER_CURRENT_PROJECTS
                                || task.getTasksType() == MyLocalMainTasks.TasksEnum.TEACHER_CURRENT_MEETINGS) {
                            task.setPageNumber(1);
                            task.setLoadMore(true);
                        }
                        // Hands the section to its own click listener with true, so that listener
                        // can request the data again.
                        task.getItemClick().onTaskClick(task, true);
                    }
                }
            }
            return;
        }
        // The fifth argument, 0 to 4, matches each section's position in taskList.
        taskList.add(new MyLocalMainTasks("الحصص الإضافية", R.drawable.ic_student_standard_lectures, 0, MyLocalMainTasks.TasksEnum.TEACHER_CONCURRENT_LECTURES, 0, listener));
        taskList.add(new MyLocalMainTasks("الواجبات الغير مصححه", R.drawable.ic_student_current_assignments, 0, MyLocalMainTasks.TasksEnum.TEACHER_CURRENT_ASSIGNMENTS, 1, listener));
        taskList.add(new MyLocalMainTasks("استفسارات الطلاب", R.drawable.ic_student_current_exams, 0, MyLocalMainTasks.TasksEnum.TEACHER_STUDENTS_QUESTIONS, 2, listener));
        taskList.add(new MyLocalMainTasks("الأنشطة الغير مصححه", R.drawable.ic_student_current_projects, 0, MyLocalMainTasks.TasksEnum.TEACHER_CURRENT_PROJECTS, 3, listener));
        taskList.add(new MyLocalMainTasks("اللقاءات الحالية", R.drawable.ic_student_current_meetings, 0, MyLocalMainTasks.TasksEnum.TEACHER_CURRENT_MEETINGS, 4, listener));
        for (MyLocalMainTasks myTasksModel : taskList) {
            myTasksModel.setLastRefreshDate(null);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Creates prefs before the adapter; both must exist before onResume or any load call.
     */
    protected void setup() {
        prefs = new SessionPrefs(getContext());
        setupAdapter();
    }


    void loadCurrentMeetings(final MyLocalMainTasks model) {
        String sclIdStr = prefs.isParent() ? prefs.getChildSchoolId() : prefs.getSchoolId();
        ApiClient.getPrimaryClient()
                .create(ApiService.class).getCurrentMeetings(sclIdStr).enqueue(new MeetingsCallback(this, model));

    }

    void loadActivities(final MyLocalMainTasks model) {
        ApiRepository.getInstance().fetchCurrentProjects(new ActivitiesCallback(this, model), prefs.isParent() ? prefs.getChildSchoolId() : prefs.getSchoolId());
    }

    void loadStudentsQuestions(final MyLocalMainTasks model) {
        ApiClient.getPrimaryClient()
                .create(ApiService.class).getStudentsQuestions(prefs.isParent() ? prefs.getChildSchoolId() : prefs.getSchoolId()).enqueue(new StudentsQuestionsCallback(this, model));

    }
}
