/*
 * Shows a teacher's task home screen as five expandable sections (concurrent lectures, uncorrected
 * assignments, student questions, uncorrected activities, current meetings), each loaded from the
 * server only when the teacher opens it. The sections live in list_data, which is built once and
 * then reused, and one shared click listener expands a single section and starts its fetch if that
 * section has no data yet. Every fetch, success or failure, ends by setting the section's data or
 * marking it empty, then refreshing the shared adapter. On each resume the data is cleared so the
 * open section loads again.
 */
package com.norvaro.madrasatiApp.student.homeStudent.myTasks.viewControllers;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.Services;
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.common.api.CallbackRetrofit2;
import com.norvaro.madrasatiApp.common.api.RetrofitHelper;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.controller.serviesInterface;
import com.norvaro.madrasatiApp.student.exam_assignment.listeners.GetActivitiesListener;
import com.norvaro.madrasatiApp.student.exam_assignment.listeners.GetAssignmentsListener;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Activity;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Assignment;
import com.norvaro.madrasatiApp.student.homeStudent.network.TasksApi;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.model.TaskClickListener;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.model.MyLocalMainTasks;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.model.StudentsQuestionsBaseResponse;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.model.TeacherResponseMyTasks;
import com.norvaro.madrasatiApp.student.recyclerview.DataAdapter;
import com.norvaro.madrasatiApp.student.studentsmeeting.model.basemodel.RegisteredMeetingsModel;
import com.norvaro.madrasatiApp.teacher.teacherassignment.model.TeacherAssignment;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EFragment(R.layout.fragment_my_tasks_home)
public class TeacherTasksFragment extends BaseFragment {

    @ViewById(R.id.recycler)
    protected RecyclerView recycler;

    /**
     * Shared by every async callback below; each result only becomes visible after
     * notifyDataSetChanged is called on it.
     */
    DataAdapter madapter;
    /**
     * The adapter is built on this same list instance, so changes to entries or their data show
     * after a notify without passing the list again.
     */
    List<MyLocalMainTasks> list_data = new ArrayList<>();

    /**
     * Created in AfterViews; every fetch reads school ids from it, so no fetch may run before the
     * views are bound.
     */
    private UserData userData;

    /**
     * Must run before initTasksData, because that method calls notifyDataSetChanged on the adapter
     * created here; view binding happens in onViewCreated, which comes before onResume.
     */
    @AfterViews
    protected void AfterViews() {
        userData = new UserData(getContext());
        InitRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen refreshes whichever section is open.
        initTasksData();
    }

    private void initTasksData() {
        if (!list_data.isEmpty()) { // list already built: reset data and reload the expanded task
            // Clearing data makes the isEmpty check in onTaskClick pass, so re-clicking the
            // expanded section fetches again instead of showing cached items.
            for (MyLocalMainTasks item : list_data) {
                item.setEmpty(false);
                item.setData(new ArrayList<>());
                // The concurrent-lectures section is cleared like the others but is not fetched
                // again here; it reloads only when it is clicked.
                if (item.isExpanded() && MyLocalMainTasks.TasksEnum.TEACHER_CONCURRENT_LECTURES.getValue() != item.getTasksType().getValue()) {
                    // Reuses the normal click path: the entry stays expanded, and its data was
                    // just emptied, so the cache check in onTaskClick lets the request run.
                    item.getItemClick().onTaskClick(item, true);
                }
            }
            return;
        }

        // On the first build the entries are only created; nothing is fetched here, and a section
        // loads when it is clicked.
        list_data.add(new MyLocalMainTasks("الدروس المتزامنه", R.drawable.ic_student_standard_lectures, 0,
                MyLocalMainTasks.TasksEnum.TEACHER_CONCURRENT_LECTURES, 0, true, itemClick));

        list_data.add(new MyLocalMainTasks("الواجبات الغير مصححه", R.drawable.ic_student_current_assignments, 0,
                MyLocalMainTasks.TasksEnum.TEACHER_CURRENT_ASSIGNMENTS, 1,
                itemClick));

        list_data.add(new MyLocalMainTasks("استفسارات الطلاب", R.drawable.ic_student_current_exams, 0,
                MyLocalMainTasks.TasksEnum.TEACHER_STUDENTS_QUESTIONS, 2,
                itemClick));

        list_data.add(new MyLocalMainTasks("الأنشطة الغير مصححه", R.drawable.ic_student_current_projects, 0,
                MyLocalMainTasks.TasksEnum.TEACHER_CURRENT_PROJECTS, 3,
                itemClick));

        list_data.add(new MyLocalMainTasks("اللقاءات الحالية", R.drawable.ic_student_current_meetings, 0,
                MyLocalMainTasks.TasksEnum.TEACHER_CURRENT_MEETINGS, 4,
                itemClick));

        // Clears the refresh date on all five new entries before the first draw.
        for (MyLocalMainTasks item: list_data) {
            item.setLastRefreshDate(null);
        }
        madapter.notifyDataSetChanged();
    }

    /**
     * One listener shared by all five entries; the clicked entry is passed back in, and the fetch
     * results are written onto it.
     */
    TaskClickListener itemClick = new TaskClickListener() {
        @Override
        public void onTaskClick(MyLocalMainTasks parentItem, boolean isExpanded) {
            // Accordion behaviour: each entry is collapsed, then only the entry with the same type
            // value is expanded. For example, clicking assignments while lectures is open leaves
            // lectures false and assignments true.
            for (MyLocalMainTasks item : list_data) {
                item.setExpanded(false);
                if (parentItem.getTasksType().getValue() == item.getTasksType().getValue()) {
                    item.setExpanded(true);
                }
            }
            madapter.notifyDataSetChanged();
            // Data already loaded is shown from memory; only an empty data list triggers a
            // request.
            if (!parentItem.getData().isEmpty()) return;

            switch (parentItem.getTasksType()) {
                case TEACHER_CONCURRENT_LECTURES:
                    getTeacherConcurrentLectures(parentItem);
                    break;
                case TEACHER_CURRENT_ASSIGNMENTS:
                    getTeacherCurrentAssignment(parentItem);
                    break;
                case TEACHER_STUDENTS_QUESTIONS:
                    getTeacherStudentsQuestions(parentItem);
                    break;
                case TEACHER_CURRENT_PROJECTS:
                    getTeacherCurrentProject(parentItem);
                    break;
                case TEACHER_CURRENT_MEETINGS:
                    getTeacherCurrentMeetings(parentItem);
                    break;
            }
        }
    };

    private void InitRecyclerView() {
        madapter = new DataAdapter(R.layout.row_main_my_tasks_list, list_data, recycler);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recycler.setLayoutManager(mLayoutManager);
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.setAdapter(madapter);
        madapter.notifyDataSetChanged();
    }

    /**
     * Calls TasksApi for the current school id and fills the section from the response's first
     * list.
     */
    private void getTeacherConcurrentLectures(MyLocalMainTasks parentItem) {
        TasksApi api_myTasks = RetrofitHelper.getRetrofit().create(TasksApi.class);
        api_myTasks.getTeacherTasks(userData.getSchoolId()).enqueue(new Callback<TeacherResponseMyTasks>() {
            @Override
            public void onResponse(Call<TeacherResponseMyTasks> call, Response<TeacherResponseMyTasks> response) {
                // The body and its status must be present and the first list must be non-empty. A
                // null body, a missing status or an empty list all show the section as empty.
                if (response.body() != null && response.body().getStatus() != null
                        && (response.body().getFirstList() != null && !response.body().getFirstList().isEmpty())) {
                    parentItem.setData(response.body().getFirstList());
                    madapter.notifyDataSetChanged();

                } else {
                    // The empty flag lets the row show a no-items state instead of staying blank
                    // after the request ends.
                    parentItem.setEmpty(true);
                    madapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<TeacherResponseMyTasks> call, Throwable t) {
                parentItem.setEmpty(true);
                madapter.notifyDataSetChanged();
            }
        });
    }

    private void getTeacherCurrentAssignment(MyLocalMainTasks parentItem) {
        // Stays as the empty string if reading the id throws NumberFormatException, and that empty
        // id is then sent with the request.
        String studentSchoolId = "";
        try {
            // A parent account sends the child's school id; any other account sends its own.
            studentSchoolId = userData.getIsParent() ? userData.getChildSchoolId() : userData.getSchoolId();
        } catch (NumberFormatException e) {
        }
        // Only the list callback and failed update the screen; the two info callbacks do nothing
        // here.
        Services.getInstance().getTaskCurrentAssignments(new GetAssignmentsListener() {
            @Override
            public void getAssignmentsListSuccess(List<Assignment> items) {
                // A successful call with zero items is shown the same way as a failure: the
                // section is marked empty.
                if (items.isEmpty()) {
                    parentItem.setEmpty(true);
                    madapter.notifyDataSetChanged();
                } else {
                    parentItem.setData(items);
                    madapter.notifyDataSetChanged();
                }
            }

            @Override
            public void getAssigmentInfoSuccess(Assignment myAssignment) {
                // not used
            }

            @Override
            public void getAssigmentInfoSuccess(TeacherAssignment item) {

            }

            @Override
            public void failed(Throwable t) {
                parentItem.setEmpty(true);
                madapter.notifyDataSetChanged();
            }
        }, studentSchoolId);
    }

    private void getTeacherStudentsQuestions(MyLocalMainTasks parentItem) {
        // The base callback's handling runs first in both methods, then the section is filled or
        // marked empty.
        Callback<StudentsQuestionsBaseResponse> callback = new CallbackRetrofit2<StudentsQuestionsBaseResponse>() {
            @Override
            public void onResponse(Call<StudentsQuestionsBaseResponse> call, Response<StudentsQuestionsBaseResponse> response) {
                super.onResponse(call, response);
                // Unlike the lectures response, the items sit under status, in its result list, so
                // status must be non-null before the result can be read.
                if (response.body() != null && response.body().getStatus() != null
                        && (response.body().getStatus().getResult() != null && !response.body().getStatus().getResult().isEmpty())) {
                    parentItem.setData(response.body().getStatus().getResult());
                    madapter.notifyDataSetChanged();

                } else {
                    parentItem.setEmpty(true);
                    madapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<StudentsQuestionsBaseResponse> call, Throwable t) {
                super.onFailure(call, t);
                parentItem.setEmpty(true);
                madapter.notifyDataSetChanged();
            }
        };
        // Same rule as the other fetches: a parent sends the child's school id, anyone else sends
        // their own.
        String teacherSchoolId = userData.getIsParent() ? userData.getChildSchoolId() : userData.getSchoolId();
        RetrofitHelper.getRetrofitGson().create(serviesInterface.class)
                .getMyTaskStudentsQuestions(teacherSchoolId).enqueue(callback);
    }

    private void getTeacherCurrentProject(MyLocalMainTasks parentItem) {
        // Sends the parent-or-own school id, read inline, and treats an empty activity list like a
        // failure.
        Services.getInstance().getTeacherTaskActivitiesList(new GetActivitiesListener() {
            @Override
            public void getActivitiesListSuccess(List<Activity> listActivity) {
                if (listActivity.isEmpty()) {
                    parentItem.setEmpty(true);
                    madapter.notifyDataSetChanged();
                } else {
                    parentItem.setData(listActivity);
                    madapter.notifyDataSetChanged();
                }
            }

            @Override
            public void failed(Throwable t) {
                parentItem.setEmpty(true);
                madapter.notifyDataSetChanged();
            }
        }, userData.getIsParent() ? userData.getChildSchoolId() : userData.getSchoolId());
    }

    private void getTeacherCurrentMeetings(MyLocalMainTasks parentItem) {
        Callback<RegisteredMeetingsModel> callback = new CallbackRetrofit2<RegisteredMeetingsModel>() {
            @Override
            public void onResponse(Call<RegisteredMeetingsModel> call, Response<RegisteredMeetingsModel> response) {
                super.onResponse(call, response);
                // Meetings are nested one level deeper, in the result's list, so the result and
                // the list are both null-checked before the emptiness check.
                if (response.body() != null && response.body().getStatus() != null
                        && response.body().getResult() != null
                        && (response.body().getResult().getList() != null && !response.body().getResult().getList().isEmpty())) {
                    parentItem.setData(response.body().getResult().getList());
                    madapter.notifyDataSetChanged();

                } else {
                    parentItem.setEmpty(true);
                    madapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<RegisteredMeetingsModel> call, Throwable t) {
                super.onFailure(call, t);
                parentItem.setEmpty(true);
                madapter.notifyDataSetChanged();
            }
        };

        String teacherSchoolId = userData.getIsParent() ? userData.getChildSchoolId() : userData.getSchoolId();
        // Uses the same Gson-based service interface as the students-questions request, with a
        // different endpoint.
        RetrofitHelper.getRetrofitGson().create(serviesInterface.class)
                .getMyTaskCurrentMeetingsList(teacherSchoolId).enqueue(callback);
    }

}
