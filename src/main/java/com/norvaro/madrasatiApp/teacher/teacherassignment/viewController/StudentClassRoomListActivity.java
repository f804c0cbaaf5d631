/*
 * Lets the user pick class rooms or students from a list and returns the picks to the caller.
 * afterViews sets up the SuperRecyclerView and, depending on classRoomMode, starts loading either
 * the school's class rooms or the students of classRoomId. SelectableRowView rows read and update
 * selectedClassRooms or selectedStudents. submitSelection joins the chosen names and ids into
 * strings, puts them in the result Intent and finishes.
 */
package com.norvaro.madrasatiApp.teacher.teacherassignment.viewController;

import android.content.Intent;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.student.utils.PauseOnScrollListener;
import com.norvaro.madrasatiApp.teacher.teacherassignment.model.ClassRoom;
import com.norvaro.madrasatiApp.teacher.teacherassignment.model.StudentForClassRoom;
import com.norvaro.madrasatiApp.teacher.teacherassignment.model.StudentForClassRoomBaseResponse;
import app.list.adapter.BindingAdapter;
import api.teacher.assignment.TeacherAssignmentApi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class StudentClassRoomListActivity extends BaseActivity {



    /**
     * Must be set before afterViews, since setupRecyclerView picks the list, the adapter and the
     * request from it only once.
     */
    boolean classRoomMode=false;
    protected SuperRecyclerView recyclerView;
    BindingAdapter adapter;
    List<StudentForClassRoom> students;
    List<ClassRoom> classRooms;
    /**
     * Both selection lists stay null until the first check, and submitSelection treats null as no
     * selection.
     */
    public List<StudentForClassRoom> selectedStudents;
    public List<ClassRoom> selectedClassRooms;

    /**
     * Sent as a decimal string in the students request, so 12 becomes "12"; it is -1 when nothing
     * sets it.
     */
    int classRoomId=-1;


    private void setupRecyclerView() {


        recyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.getRecyclerView().setLayoutManager(linearLayoutManager);

        if (classRoomMode) classRooms = new ArrayList<>();
        else students = new ArrayList<>();

        // Only the list for the current mode is created, so the other list stays null.
        if (classRoomMode) adapter = new BindingAdapter(R.layout.row_student_or_classroom, classRooms, recyclerView.getRecyclerView());
        else adapter = new BindingAdapter(R.layout.row_student_or_classroom, students, recyclerView.getRecyclerView());
        recyclerView.setAdapter(adapter);
        recyclerView.showProgress();

        // No more-listener is given, so this screen registers nothing to load further pages, and
        // the whole list comes from one request.
        recyclerView.setupMoreListener(null,1);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light,
                android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_red_light);
        recyclerView.getRecyclerView().addOnScrollListener(new PauseOnScrollListener(true, true));
        recyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
        recyclerView.getRecyclerView().setHorizontalScrollBarEnabled(false);

        if (classRoomMode) loadClassRooms();
        else loadStudents();
    }

    private void loadClassRooms() {
        TeacherAssignmentApi api = ApiClient.getSecondaryClient().create(TeacherAssignmentApi.class);
        api.getClassRooms(new SessionPrefs(this).getSchoolId()).enqueue(new ClassRoomListCallback(this));
    }

    private void loadStudents() {
        TeacherAssignmentApi api = ApiClient.getSecondaryClient().create(TeacherAssignmentApi.class);
        Call<StudentForClassRoomBaseResponse> call = api.getStudents(new SessionPrefs(this).getSchoolId(), classRoomId + "");
        call.enqueue(new StudentListCallback(this));
    }

    protected void afterViews() {

        // Keeps the keyboard hidden on entry and pans the window rather than resizing it if the
        // keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        setupRecyclerView();

    }







    protected void submitSelection() {


        // msg gathers display names joined by " , " and ClassRoomsid gathers ids joined by ",". In
        // student mode ClassRoomsid holds student keys.
        String msg = "";
        String ClassRoomsid = "";

        if (classRoomMode) {
            if (selectedClassRooms != null) {
                for (ClassRoom classRoom : selectedClassRooms) {
                    // The first entry starts each string and later entries are appended after a
                    // separator. Two class rooms A and B with ids 3 and 7 give "A , B" and "3,7".
                    if (TextUtils.isEmpty(msg)) msg = classRoom.getClassroomName();
                    else msg = msg + " , " + classRoom.getClassroomName();

                    if (TextUtils.isEmpty(ClassRoomsid)) ClassRoomsid = classRoom.getId() + "";
                    else ClassRoomsid = ClassRoomsid + "," + classRoom.getId();
                }

            }
        }

        else {
            if (selectedStudents != null) {
                for (StudentForClassRoom student : selectedStudents) {
                    if (TextUtils.isEmpty(msg)) msg = student.getValue();
                    else msg = msg + " , " + student.getValue();


                    if (TextUtils.isEmpty(ClassRoomsid)) ClassRoomsid = student.getKey() + "";
                    else ClassRoomsid = ClassRoomsid + "," + student.getKey();
                }

            }

        }

        Intent intent = new Intent();
        intent.putExtra("names_result", msg);

        // The ids go under classRoom_result or student_result depending on mode. With nothing
        // selected both strings are empty, but RESULT_OK is still set.
        if (classRoomMode)
            intent.putExtra("classRoom_result", ClassRoomsid);
        else
            intent.putExtra("student_result", ClassRoomsid);

        setResult(RESULT_OK, intent);
        finish();
    }
}
