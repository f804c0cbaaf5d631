/*
 * Shared logic of the attendance list screen. setupScreen resets paging, sets the title and calls
 * setupRecycler, which creates the adapter and sends the first request. fetchAttendStudents posts
 * a JSON body built from daySchedule and attendDate, and hands the reply to
 * AttendStudentsCallback, which fills the adapter. A pull-to-refresh sets firstLoad so the next
 * reply replaces the list, while a load-more clears it so the reply is appended. titleText and
 * recyclerView must be assigned before setupScreen is called.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.AttendStudents.viewControllers;

import android.view.LayoutInflater;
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
import com.norvaro.madrasatiApp.student.SchoolSchedule.AttendStudents.models.AttendStudent;
import com.norvaro.madrasatiApp.student.SchoolSchedule.AttendStudents.models.AttendStudentsScheduleBaseModel;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DaySchedule;
import com.norvaro.madrasatiApp.student.utils.PauseOnScrollListener;

import app.api.attendstudents.AttendStudentsService;
import app.list.adapter.BindingAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class AttendStudentsScheduleListBase
        extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener,
        OnMoreListener {
    LayoutInflater inflater;
    public TextView titleText;
    public SuperRecyclerView recyclerView;
    public LinearLayout mainLayout;
    List<AttendStudent> attendStudents;
    BindingAdapter adapter;
    SessionPrefs loadingHelper;
    /**
     * Filled from the intent extras by the subclass; it must be non-null before
     * fetchAttendStudents runs, because its getters are called without a check.
     */
    DaySchedule daySchedule = null;
    String attendDate = null;
    /**
     * Set to 1 by setup and refresh, and raised by one on each load-more.
     */
    int page = 1;
    /**
     * AttendStudentsCallback reads this to decide whether a reply replaces the list or is appended
     * to it.
     */
    boolean firstLoad = true;

    /**
     * Setup recycler.
     */
    private void setupRecycler() {

        recyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.getRecyclerView().setLayoutManager(mLayoutManager);

        attendStudents = new ArrayList<>();
        // The adapter starts with the empty attendStudents list; later replies change it only
        // through the adapter.
        adapter = new BindingAdapter(R.layout.row_schedule_attend_students_list, attendStudents, recyclerView.getRecyclerView());

        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshListener(this);
        recyclerView.showProgress();
        // Load-more stays off until the first successful reply registers this activity.
        recyclerView.setupMoreListener(null, 1);

        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light);

        recyclerView.getRecyclerView().addOnScrollListener(new PauseOnScrollListener(true, true));
        recyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
        recyclerView.getRecyclerView().setHorizontalScrollBarEnabled(false);

        fetchAttendStudents();
    }

    /**
     * Fetch attend students.
     */
    private void fetchAttendStudents() {

        JSONObject params = new JSONObject();
        // A JSONException is only logged, so the request is still sent with whatever fields were
        // added before it.
        try {
            params.put("SchoolId", daySchedule.getSchoolId());
            params.put("SubjectId", daySchedule.getSubjectId());
            params.put("ClassRoomId", daySchedule.getClassRoomId());
            params.put("LectureId", daySchedule.getLecutueId());
            params.put("AttendDate", (Object) attendDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sent as an application/json body through the secondary client.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        AttendStudentsService service = ApiClient.getSecondaryClient().create(AttendStudentsService.class);

        final Call<AttendStudentsScheduleBaseModel> call = service.loadAttendStudents(body);
        // enqueue returns at once; the list changes only when the callback runs with the reply.
        call.enqueue(new AttendStudentsCallback(this));
    }

    /**
     * Resets paging, sets the title and loads the list.
     */
    public void setupScreen() {
        page = 1;
        firstLoad = true;
        loadingHelper = new SessionPrefs(App.appContext);
        titleText.setText("الطلاب الغائبين ");

        setupRecycler();
    }

    public void goBack() {
        onBackPressed();
    }

    @Override
    public void onRefresh() {
        // With firstLoad set, the reply replaces the shown list and registers load-more again.
        firstLoad = true;
        page = 1;
        recyclerView.showProgress();
        fetchAttendStudents();
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        // With firstLoad cleared, the reply is appended after students already shown are filtered
        // out.
        page++;
        firstLoad = false;
        fetchAttendStudents();
    }

}
