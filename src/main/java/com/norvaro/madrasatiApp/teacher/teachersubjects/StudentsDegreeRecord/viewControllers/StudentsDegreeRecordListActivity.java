/*
 * Shows one subject's student degrees as a pull-to-refresh list that loads more pages on demand.
 * initViews resets paging, opens the session and calls initRecyclerView, which puts an adapter
 * over the degrees list and sends the first request. loadDegrees builds each request as a JSON
 * body from the session's school, subjectId and pageNumber, and StudentsDegreeCallback gets the
 * reply along with this activity. onRefresh starts again at page 1 and onMoreAsked asks for the
 * next page. Back handling pops shown fragments before it shows the list again.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.viewControllers;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.student.utils.PauseOnScrollListener;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.model.DegreeSettings;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.model.StudentsDegree;

import api.teacher.degrees.StudentsDegreeApi;
import app.list.adapter.BindingAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paged list of student degrees for one subject. pageNumber and isFirstPage are always changed
 * together before each request; StudentsDegreeCallback steps pageNumber back when a later page fails.
 */
public class StudentsDegreeRecordListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, com.malinskiy.superrecyclerview.OnMoreListener {

    public TextView titleText;
    public SuperRecyclerView recyclerView;
    public FrameLayout contentFrame;
    public LinearLayout mainLayout;
   /**
    * The adapter is given this list object; a fresh list is made each time initRecyclerView runs.
    */
   List<StudentsDegree> degrees;
    /**
     * StudentsDegreeRowView reads this when a row is tapped and passes it on to the chart screen.
     */
    DegreeSettings settings;

    BindingAdapter adapter;
    SessionPrefs userSession;
    int pageNumber = 1;
    int subjectId;
    boolean isFirstPage = true;
    LayoutInflater inflater;

    @Override
    public void onBackPressed() {
        // With two or more fragments on the back stack, only the top one is popped and the
        // fragment frame stays visible. With one or none, default back handling runs and the list
        // is shown again under its title.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
            titleText.setText("سجل درجات الطلاب");
            contentFrame.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * titleText and recyclerView must already be bound. Paging is reset here, so a second call
     * starts again at page 1.
     */
    public void initViews() {
        this.pageNumber = 1;
        this.isFirstPage = true;
        userSession = new SessionPrefs(App.appContext);
        titleText.setText("سجل درجات الطلاب");
        com.facebook.drawee.backends.pipeline.Fresco.initialize(this);
        initRecyclerView();
    }

    public void onBackClicked() {
        onBackPressed();
    }

    private void initRecyclerView() {
        recyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.getRecyclerView().setLayoutManager(mLayoutManager);

        degrees = new ArrayList<>();

        adapter = new BindingAdapter(R.layout.row_students_degree_record_teacher, degrees, recyclerView.getRecyclerView());
        recyclerView.setAdapter(adapter);

        recyclerView.setRefreshListener(this);
        recyclerView.showProgress();
        // This activity is not the more-listener yet, so reaching the end of the list does not
        // call onMoreAsked at this point.
        recyclerView.setupMoreListener(null, 1);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light);
        recyclerView.getRecyclerView().addOnScrollListener(new PauseOnScrollListener(true, true));
        recyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
        recyclerView.getRecyclerView().setHorizontalScrollBarEnabled(false);

        loadDegrees();

    }

    private void loadDegrees() {
        StudentsDegreeApi api = ApiClient.getSecondaryClient().create(StudentsDegreeApi.class);
        JSONObject requestObject = new JSONObject();

        try {
            requestObject.put("SchoolId", (Object) userSession.getSchoolId());
            requestObject.put("SubjectId", subjectId);
            // Android's JSONObject.put removes the key when the value is null, so ClassRoomId is
            // left out of the body and not sent as null.
            requestObject.put("ClassRoomId", (Object) null);
            requestObject.put("PageNumber", pageNumber);
            requestObject.put("SearchName", (Object) "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), requestObject.toString());

        // Retrofit runs the call asynchronously. A new StudentsDegreeCallback is made for each
        // request.
        api.getStudentsDegrees(body).enqueue(new StudentsDegreeCallback(this));
    }

    @Override
    public void onRefresh() {
        this.isFirstPage = true;
        this.pageNumber = 1;
        recyclerView.showProgress();
        loadDegrees();
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        this.pageNumber++;
        this.isFirstPage = false;
        loadDegrees();
    }
}
