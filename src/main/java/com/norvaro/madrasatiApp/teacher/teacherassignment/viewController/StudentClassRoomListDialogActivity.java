/*
 * Shows a list of either classrooms or a subject's students, chosen by the ISClassRoom extra, and
 * returns the checked entries to the caller. InitRecyclerView sets up the SuperRecyclerView with
 * an empty list for the current mode, then starts one Retrofit load. The load callback swaps the
 * fetched list into the shared DataAdapter, or shows the empty view when there is nothing to
 * display. ok_btn_txt joins the ids or keys in SelectClassRooms or SelectStudentForClassRooms into
 * one comma-separated string and finishes with it as the result. Because one flag drives every
 * step, the list type, the request, the result key and the joined field always match.
 */
package com.norvaro.madrasatiApp.teacher.teacherassignment.viewController;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.common.api.CallbackRetrofit2;
import com.norvaro.madrasatiApp.common.api.RetrofitHelper;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.student.recyclerview.DataAdapter;
import com.norvaro.madrasatiApp.student.utils.FrescomagePauseOnScrollListener;
import api.teacher.assignment.TeacherAssignmentApi;
import com.norvaro.madrasatiApp.teacher.teacherassignment.model.ClassRoom;
import com.norvaro.madrasatiApp.teacher.teacherassignment.model.StudentForClassRoom;
import com.norvaro.madrasatiApp.teacher.teacherassignment.model.StudentForClassRoomBaseResponse;
import com.norvaro.madrasatiApp.teacher.teacherassignment.model.TeacherAssignmentBaseResponse;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Response;

@EActivity(R.layout.activity_student_classroom_dialog_list)
public class StudentClassRoomListDialogActivity extends BaseActivity {

    /**
     * Read from the launching Intent, or false when absent; every later step branches on it.
     */
    @Extra
    boolean ISClassRoom = false;
    /**
     * Used only in student mode, where it is sent as text, so a missing extra sends "-1".
     */
    @Extra
    int SubjectId=-1;
    private DataAdapter madapter;
    @ViewById(R.id.recycler)
    protected SuperRecyclerView superRecyclerView;
    @AfterViews
    protected void AfterViews(){

       this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
       // This call replaces the mode set by the line above, so the window ends up keeping the
       // keyboard hidden and panning rather than resizing.
       this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        InitRecyclerView();

    }

    /**
     * The backing list is created before the adapter so the adapter never receives null, and the
     * load starts last, once the adapter is attached and progress is showing.
     */
    private void InitRecyclerView() {
        superRecyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager((Activity) this);
        superRecyclerView.getRecyclerView().setLayoutManager(linearLayoutManager);
        if (ISClassRoom) {
            classRooms_data = new ArrayList<ClassRoom>();
        }else
        {
            studentForClassRooms_data = new ArrayList<StudentForClassRoom>();
        }
        // Only the current mode's list was just created, so the ternary passes that one and the
        // other stays null.
        madapter = new DataAdapter(R.layout.row_student_or_classroom, ISClassRoom ? classRooms_data : studentForClassRooms_data, superRecyclerView.getRecyclerView());

        superRecyclerView.setAdapter(madapter);
        superRecyclerView.showProgress();
        // No load-more listener is given, so nothing is fetched beyond the single request.
        superRecyclerView.setupMoreListener(null, 1);
        superRecyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);
        superRecyclerView.getRecyclerView().addOnScrollListener(new FrescomagePauseOnScrollListener(true, true));
        // disable v and h scroll
        superRecyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
        superRecyclerView.getRecyclerView().setHorizontalScrollBarEnabled(false);


        if (ISClassRoom) {
            loadClassRoomData();
        }else
        {
            loadStudentForClassRoomData();
        }

    }

    List<ClassRoom> classRooms_data;
    List<StudentForClassRoom> studentForClassRooms_data;
    private void loadClassRoomData() {

        // A fresh proxy is built from the shared Retrofit instance on each load; the school id
        // comes from the stored UserData.
        TeacherAssignmentApi api = RetrofitHelper.getRetrofit().create(TeacherAssignmentApi.class);
        api.getClassRooms(new UserData(this).getSchoolId()).enqueue(new CallbackRetrofit2<TeacherAssignmentBaseResponse>() {
            @Override
            public void onResponse(Call<TeacherAssignmentBaseResponse> call, Response<TeacherAssignmentBaseResponse> response) {
                super.onResponse(call, response);
                // Retrofit yields a null body for non-success responses, so an HTTP error shows
                // the empty view and leaves the adapter's items as they were.
                if (response.body() == null) {
                    superRecyclerView.hideProgress();
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                    return;
                }

               // Null results or a null list turn into an empty list, so the adapter always gets a
               // non-null list in this branch.
               if(response.body().getResults()!=null && response.body().getResults().getList()!=null)
               {   classRooms_data = response.body().getResults().getList();
               }else
               {
                   classRooms_data =new ArrayList<ClassRoom>();
               }

                // The adapter is attached again after its items are replaced, so the recycler
                // shows the new list.
                madapter.setItems(classRooms_data);
                superRecyclerView.setAdapter(madapter);
                // The list cannot be null here, so this only matches an empty result, which also
                // ends the progress indicator.
                if (classRooms_data == null||classRooms_data.isEmpty())
                {
                    superRecyclerView.hideProgress();
                    superRecyclerView.setupMoreListener(null, 1);
                }

                // Checked through the adapter's own items, so a response with zero classrooms
                // shows the empty view.
                if (madapter.getItem().isEmpty()) {
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<TeacherAssignmentBaseResponse> call, Throwable t) {
                // Network or parsing failures log the message, show a short notice, and hide
                // progress; the empty view appears only if no earlier response filled the adapter.
                super.onFailure(call, t);
                Log.d("TAG", "onFailure : " + t.getMessage());
                App.showMessage("حدث خطأ");
                superRecyclerView.hideProgress();
                if (madapter.getItem().isEmpty()) {
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                }

            }
        });

    }

    private void loadStudentForClassRoomData() {

        TeacherAssignmentApi api = RetrofitHelper.getRetrofit().create(TeacherAssignmentApi.class);
        // The subject id becomes a string by concatenation, so 7 is sent as "7".
        api.getStudents(new UserData(this).getSchoolId(),SubjectId+"").enqueue(new CallbackRetrofit2<StudentForClassRoomBaseResponse>() {
            @Override
            public void onResponse(Call<StudentForClassRoomBaseResponse> call, Response<StudentForClassRoomBaseResponse> response) {
                super.onResponse(call, response);
                // Unlike the classroom load, a missing list counts as no data here, so the code
                // below always gets a non-null list.
                if (response.body() == null|| response.body().getList()== null) {
                    superRecyclerView.hideProgress();
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                    return;
                }
                if(response.body().getList()!=null)
                {   studentForClassRooms_data = response.body().getList();
                }else
                {
                    studentForClassRooms_data =new ArrayList<StudentForClassRoom>();
                }

                madapter.setItems(studentForClassRooms_data);
                superRecyclerView.setAdapter(madapter);
                if (studentForClassRooms_data == null||studentForClassRooms_data.isEmpty())
                {
                    superRecyclerView.hideProgress();
                    superRecyclerView.setupMoreListener(null, 1);
                }

                if (madapter.getItem().isEmpty()) {
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<StudentForClassRoomBaseResponse> call, Throwable t) {
                super.onFailure(call, t);
                Log.d("TAG", "onFailure : " + t.getMessage());
                App.showMessage("حدث خطأ");
                superRecyclerView.hideProgress();
                if (madapter.getItem().isEmpty()) {
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                }

            }
        });

    }

    /**
     * Read only by ok_btn_txt, where null counts as an empty selection.
     */
    public List<ClassRoom> SelectClassRooms;
    public List<StudentForClassRoom> SelectStudentForClassRooms;
    @Click(R.id.ok_btn_txt)
    protected void ok_btn_txt(){
        // The first entry is appended without a comma because the string is still empty; for
        // example, ids 3, 5 and 9 give "3,5,9", and no selection gives "".
        String KeysValues ="";
        if (ISClassRoom) {
            if (SelectClassRooms != null) {
                for (ClassRoom classRoom : SelectClassRooms) {
                    if (TextUtils.isEmpty(KeysValues))
                        KeysValues += classRoom.getId();
                    else
                        KeysValues += "," + classRoom.getId();
                }
            }

        } else {
            if (SelectStudentForClassRooms != null) {
                for (StudentForClassRoom studentForClassRoom : SelectStudentForClassRooms) {
                    if (TextUtils.isEmpty(KeysValues))
                        KeysValues += studentForClassRoom.getKey();
                    else
                        KeysValues += "," + studentForClassRoom.getKey();
                }
            }
        }

        // The result is always RESULT_OK, even when the string is empty, and its key tells the
        // caller which mode produced it.
        Intent returnIntent = new Intent();
            if (ISClassRoom) {
                returnIntent.putExtra("classRoom_result",KeysValues);
            }else
            {
                returnIntent.putExtra("student_result",KeysValues);
            }

            setResult(Activity.RESULT_OK,returnIntent);
            finish();
    }


}
