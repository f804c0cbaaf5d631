/*
 * Lists the students attending one scheduled lecture on a given date, with pull-to-refresh and
 * load-more paging. A subclass fills schedule, attendDate and recyclerView and then calls
 * prepareState. The first onResume that has a view runs setupRecycler, which builds the adapter
 * and sends the first request. AttendStudentsCallback answers each request and reads replaceItems
 * to choose between replacing and appending rows. ScheduleScrollListener adds to scrollOffset so a
 * later resume can restore the position.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign;

import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.student.SchoolSchedule.AttendStudents.models.AttendStudent;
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

public class AttendStudentsListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {
    public SuperRecyclerView recyclerView;

    public LinearLayout mainLayout;

    /**
     * The initial empty list handed to a newly created adapter; it is created again on each setup.
     */
    List<AttendStudent> students;

    BindingAdapter adapter;

    SessionPrefs progressDialogHelper;

    LayoutInflater mLayoutInflater;
    /**
     * Set from the fragment arguments before setup; loadAttendStudents dereferences schedule, so
     * it must be non-null before the first request.
     */
    DaySchedule schedule = null;
    String attendDate = null;
    /**
     * Net vertical distance scrolled, summed by ScheduleScrollListener; onResume moves it into
     * restoredScrollOffset and resets it to zero.
     */
    int scrollOffset = 0;
    int restoredScrollOffset = 0;
    int page = 1;
    /**
     * prepareState clears this each time views are bound, so the next onResume sets up the
     * recycler again.
     */
    boolean initialized;
    /**
     * Read by AttendStudentsCallback: true replaces the adapter's rows and false appends new ones.
     */
    boolean replaceItems = true;

    private void setupRecycler() {
        // An adapter kept from an earlier view is reused, so its rows survive when the view is
        // recreated.
        int newAdapter = adapter == null ? 1 : 0;

        recyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.getRecyclerView().setLayoutManager(layoutManager);


        students = new ArrayList<>();

        if (newAdapter == 1) {
            adapter = new BindingAdapter(R.layout.row_schedule_attend_students_list, students, recyclerView.getRecyclerView());
        }

        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshListener(this);
        // Load-more starts off; the callback turns it on after the first successful replace.
        recyclerView.setupMoreListener(null, 1);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light);

        recyclerView.getRecyclerView().addOnScrollListener(new PauseOnScrollListener(true, true));
        recyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
        recyclerView.getRecyclerView().setHorizontalScrollBarEnabled(false);
        recyclerView.getRecyclerView().addOnScrollListener(new ScheduleScrollListener(this));

        // The progress indicator stays until the callback hides it.
        recyclerView.showProgress();
        loadAttendStudents();
    }

    private void loadAttendStudents() {
        JSONObject object = new JSONObject();
        try {

            object.put("SchoolId", schedule.getSchoolId());
            object.put("SubjectId", schedule.getSubjectId());
            object.put("ClassRoomId", schedule.getClassRoomId());
            object.put("LectureId", schedule.getLecutueId());

            // The cast selects the put(String, Object) overload; with org.json a null attendDate
            // removes the key rather than storing a value.
            object.put("AttendDate", (Object) attendDate);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());

        ApiClient.getSecondaryClient().create(AttendStudentsService.class).
                loadAttendStudents(body).enqueue(new AttendStudentsCallback(this));
    }

    public void prepareState() {

        // Paging state is reset only when no adapter exists yet.
        if (adapter == null) {
            page = 1;
            replaceItems = true;

        }
        progressDialogHelper = new SessionPrefs(App.appContext);
        initialized = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The initialized flag makes setup run once per bound view.
        if (recyclerView != null && !initialized) {
            initialized = true;
            setupRecycler();
        }

        // Restores the scroll position by posting ScrollRunnable to the main thread after the
        // current layout pass; the offset is cleared so it is applied only once.
        if (recyclerView != null && scrollOffset != 0) {
            restoredScrollOffset = scrollOffset;
            scrollOffset = 0;
            new Handler().postDelayed(new ScrollRunnable(this), 1);
        }

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh starts again from page 1 and replaces all rows.
        replaceItems = true;
        page = 1;
        recyclerView.showProgress();
        loadAttendStudents();
    }



    @Override
    public void onMoreAsked(int count, int maxLastVisiblePosition, int maxItems) {
        // Next page: setting replaceItems to false makes the callback append rows and skip those
        // already shown.
        page++;
        replaceItems = false;
        loadAttendStudents();
    }
}
