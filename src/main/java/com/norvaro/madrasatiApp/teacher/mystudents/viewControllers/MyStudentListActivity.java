/*
 * Paged list of the teacher's students with their reward counts, filterable by course, classroom
 * and a name search. afterViews builds the recycler, requests the first page and asks for the
 * subject list. onRefresh and a search submit restart at page one, while onMoreAsked advances
 * pageNumber and requests the next page. Every request is built in loadStudents from the current
 * course, classRoom and search text, so the filter dialog changes results only by setting those
 * fields before calling onRefresh.
 */
package com.norvaro.madrasatiApp.teacher.mystudents.viewControllers;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.classRoom.PostTabClassRoomModel;
import com.norvaro.madrasatiApp.student.utils.PauseOnScrollListener;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TCourses;
import com.norvaro.madrasatiApp.teacher.mystudents.model.StudentReward;

import api.teacher.school.SchoolApi;
import api.teacher.degrees.StudentsDegreeApi;
import app.list.adapter.BindingAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MyStudentListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {

    public SuperRecyclerView recyclerView;

    public TextView filterLabel;

    public FrameLayout contentFrame;

    public EditText searchEdit;

    public LinearLayout filterBar;

    public TextView titleText;

    /**
     * Page sent by the next loadStudents call; reset to 1 on refresh and incremented by each
     * load-more.
     */
    int pageNumber = 1;
    /**
     * True when the pending request is for page one and false for a load-more; always set together
     * with pageNumber.
     */
    boolean firstPage = true;
    List<StudentReward> rewards;
    BindingAdapter adapter;
    SessionPrefs session;

    LayoutInflater inflater;

    /**
     * Current filter. When a field is null or its id is -1 there is no filter, and the request
     * sends null for that field.
     */
    TCourses course;
    PostTabClassRoomModel classRoom;

    AlertDialog filterDialog;
    AlertDialog.Builder dialogBuilder;

    /**
     * Both lists start empty; showFilterDialog seeds each with a -1 placeholder entry when it
     * finds it empty.
     */
    List<TCourses> courseList =new ArrayList<>();
    List<PostTabClassRoomModel> classRoomList =new ArrayList<>();

    public void goBack(){
        onBackPressed();
    }

    /**
     * Hides the soft keyboard if a view has focus, then shows progress and reloads page one with
     * the current search text.
     */
    protected void onSearchSubmit(){
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        recyclerView.showProgress();
        onRefresh();
    }

    public void showFilterDialog(){

        // Without courses only the placeholder entry is seeded; the dialog is not shown
        if ((courseList==null)|| (courseList.size()==0) ){
            courseList =new ArrayList<>();
            courseList.add(0, new TCourses("اختر اسم المقرر", -1));
            return;
        }
        // An empty classroom list gets only its placeholder, and the dialog still opens so that a
        // course can be chosen.
        if ((classRoomList==null)|| (classRoomList.size()==0)){
            classRoomList =new ArrayList<>();
            classRoomList.add(0,new PostTabClassRoomModel( -1,"اختر اسم الفصل"));
        }

        // setup needs the created dialog so the popup can dismiss it. For that reason the view is
        // set on the builder first, and setup runs after create.
        DegreeRecordFilterView view =(DegreeRecordFilterView) inflater.inflate(R.layout.pop_degree_record_filter, null);
        dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(view);
        filterDialog = dialogBuilder.create();
        view.setup(filterDialog,courseList,classRoomList,this);
        filterDialog.setCancelable(true);
        filterDialog.setCanceledOnTouchOutside(true);
        filterDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        filterDialog.show();

    }

    private void setupRecycler() {
        recyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.getRecyclerView().setLayoutManager(layoutManager);

        rewards = new ArrayList<>();
        adapter = new BindingAdapter(R.layout.row_students_reward,rewards, recyclerView.getRecyclerView());
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshListener(this);
        recyclerView.showProgress();
        recyclerView.setupMoreListener(null,1);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light);
        recyclerView.getRecyclerView().addOnScrollListener(new PauseOnScrollListener(true, true));
        recyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
        recyclerView.getRecyclerView().setHorizontalScrollBarEnabled(false);

        loadStudents();
    }



    /**
     * Sends one page request with SchoolId, PageNumber, SubjectId, ClassRoomId and SearchName. For
     * example, course id 12 and no classroom gives SubjectId "12" as a string and ClassRoomId
     * null.
     */
    private void loadStudents() {
        StudentsDegreeApi api = ApiClient.getSecondaryClient().create(StudentsDegreeApi.class);
        JSONObject JSON =new JSONObject();

        try {

            JSON.put("SchoolId", session.getSchoolId());
            JSON.put("PageNumber", pageNumber);

            if ((course!=null)&&(course.getSubjectId()!=-1))
                JSON.put("SubjectId", ""+course.getSubjectId());
            else JSON.put("SubjectId",(Object) null);

            if ((classRoom!=null)&&(classRoom.getId()!=-1))
                JSON.put("ClassRoomId", ""+classRoom.getId());
            else JSON.put("ClassRoomId",(Object) null);

            JSON.put("SearchName", (TextUtils.isEmpty(searchEdit.getText())?"":searchEdit.getText()));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody =RequestBody.create(MediaType.parse("application/json"), JSON.toString());
        api.getStudentsRewards(requestBody).enqueue(new StudentRewardCallback(this));
    }


    /**
     * Fetches the school's subjects for the filter; MySubjectsCallback receives this activity to
     * handle the reply.
     */
    private void loadCourses() {

        SessionPrefs sessionPrefs =new SessionPrefs(this);
        ApiClient.getSecondaryClient().create(SchoolApi.class).getMySubjects(sessionPrefs.getSchoolId()).enqueue(new MySubjectsCallback(this));
    }



    /**
     * Hides the label when neither filter is set. Otherwise it shows the course part, the
     * classroom part, or both joined by a dashed separator.
     */
    private void updateFilterLabel() {
        if (((course==null)||(course.getSubjectId()==-1))
                &&((classRoom==null)||(classRoom.getId()==-1)))
            {
                filterLabel.setVisibility(View.GONE);
                return;
            }
        filterLabel.setVisibility(View.VISIBLE);
        String value="";
        if ((course!=null)&&(course.getSubjectId()!=-1)) {
            value = (TextUtils.isEmpty(value)) ? "المقرر: " + course.getCourseFullName() : " - المقرر:" + course.getCourseFullName();
        }

        if ((classRoom!=null)&&(classRoom.getId()!=-1)) {
            value = (TextUtils.isEmpty(value)) ? "الفصل: " + classRoom.getClassroomName() : value + "  ---  " + "الفصل:" + classRoom.getClassroomName();
        }
        filterLabel.setText(value);
    }

    @Override
    public void onBackPressed() {
        // With more than one back-stack entry only the top fragment is popped; otherwise default
        // back handling runs and the list view is restored under the student title.
        if (getSupportFragmentManager().getBackStackEntryCount()>1)
            getSupportFragmentManager().popBackStack();
        else {
            super.onBackPressed();
            titleText.setText(R.string.home_student);
            contentFrame.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    public void afterViews() {
        pageNumber = 1;
        firstPage = true;
        session =new SessionPrefs(App.appContext);
        titleText.setText(R.string.home_student);

        // Fresco must be initialised before any SimpleDraweeView row is inflated, so this comes
        // before setupRecycler.
        com.facebook.drawee.backends.pipeline.Fresco.initialize(this);
        setupRecycler();
        loadCourses();
        updateFilterLabel();
        searchEdit.setOnEditorActionListener(new SearchActionListener(this));
    }

    /**
     * Restarts at page one and updates the label before requesting, so the label matches the
     * filter being sent.
     */
    @Override
    public void onRefresh() {
        firstPage = true;
        pageNumber = 1;
        recyclerView.showProgress();
        updateFilterLabel();
        loadStudents();
    }

    /**
     * Each load-more advances pageNumber by one and marks the request as not the first page before
     * sending it.
     */
    @Override
    public void onMoreAsked(int itemCount, int itemsBeforeMore, int lastVisiblePosition) {
        pageNumber++;
        firstPage = false;
        loadStudents();
    }
}
