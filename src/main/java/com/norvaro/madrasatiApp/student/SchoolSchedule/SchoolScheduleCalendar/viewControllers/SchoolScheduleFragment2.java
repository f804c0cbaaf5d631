/*
 * Shows one day's class schedule for a chosen date. A week calendar selects the date, a header
 * shows the Hijri month and year with a day label, and a list is filled from a DaySchedule
 * request. A subclass assigns the views; onResume then sets up the list and calendar once per view
 * and fetches only if no adapter existed yet. Both refresh paths lead through setupCalendar to
 * updateHeader, which fetches when told to render. The time of the last refresh is kept in
 * SessionPrefs under cacheKey and is read by refreshIfStale.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.viewControllers;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.adapter.BindingAdapter;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.login.MyInfoModel;

import com.norvaro.madrasatiApp.teacher.mystudents.controller.MyStudentInterface;

import java.util.ArrayList;
import java.util.Date;

import noman.weekcalendar.WeekCalendar;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

public class SchoolScheduleFragment2 extends BaseFragment {

    public RecyclerView scheduleList;
    public Button resendButton;
    TextView monthLabel;
    TextView dayLabel;
    WeekCalendar weekCalendar;
    LinearLayout emptyView;
    ProgressBar progressBar;
    ImageButton refreshButton;

    public BindingAdapter adapter;
    boolean initialized;
    SessionPrefs prefs;
    /**
     * -1 means no ClassRoomId argument was given; the value is still sent in the request.
     */
    int classRoomId = -1;
    public DateTime selectedDate;

    /**
     * Twelve entries, indexed by the Hijri month number minus one in updateHeader.
     */
    String[] monthNames = new String[]{
            "\u0645\u064f\u062d\u0631\u0651\u064e\u0645",
            "\u0635\u0641\u064e\u0631",
            "\u0631\u0628\u064a\u0639 \u0627\u0644\u0623\u0648\u0644",
            "\u0631\u0628\u064a\u0639 \u0627\u0644\u0622\u062e\u0631",
            "\u062c\u0645\u0627\u062f\u064a \u0627\u0644\u0623\u0648\u0644",
            "\u062c\u0645\u0627\u062f\u064a \u0627\u0644\u0622\u062e\u0631",
            "\u0631\u064e\u062c\u0628",
            "\u0634\u064e\u0639\u0628\u0627\u0646",
            "\u0631\u064e\u0645\u0636\u0627\u0646",
            "\u0634\u0648\u0651\u0627\u0644",
            "\u0630\u0648 \u0627\u0644\u0642\u0650\u0639\u062f\u0629",
            "\u0630\u0648 \u0627\u0644\u062d\u0650\u062c\u0651\u0629"
    };

    /**
     * A nonzero value is consumed once in onResume: it is copied to lastSelection and reset to 0.
     */
    int pendingSelection = 0;
    int lastSelection = 0;
    /**
     * SessionPrefs key that holds the time of the last refresh, read and written by refreshIfStale
     * and resetState.
     */
    String cacheKey = "SchoolScheduleFragmentNew";

    private void setupList() {
        // Layout manager
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getActivity());
        scheduleList.setLayoutManager(horizontalLayoutManager);

        // The adapter survives view recreation, so an existing adapter keeps its items and is only
        // reattached to the new list.
        if (adapter == null)
            adapter = new BindingAdapter(R.layout.row_day_schedule_list_new, new ArrayList(), scheduleList);

        // adapter setup
        adapter.setItemListener(this);
        scheduleList.setAdapter(adapter);

        adapter.notifyDataSetChanged();

        // Scroll events
        scheduleList.addOnScrollListener(new ScrollOffsetListener(this));
    }

    //<editor-fold desc="Loading">
    private void fetchSchedule() {
        // Returns early if setupList has not yet created an adapter.
        if (adapter == null)
            return;

        // The old rows are cleared before the request so stale entries don't show while the
        // progress bar is visible.
        adapter.getItems().clear();
        adapter.notifyDataSetChanged();

        emptyView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        MyStudentInterface api = ApiClient.getSecondaryClient().create(MyStudentInterface.class);
        JSONObject jsonObjectRequest = new JSONObject();
        try {
            jsonObjectRequest.put("SchoolId", (Object) prefs.getSchoolId());
            jsonObjectRequest.put("RoleId", (Object) prefs.getRoleType());
            jsonObjectRequest.put("ClassRoomId", classRoomId);

            // ChildId is sent only when the current user role is Parent.
            if (App.getUserRole() == MyInfoModel.eRoles.Parent.getValue())
                jsonObjectRequest.put("ChildId", prefs.getChildUserId());

            if (selectedDate != null) {
                // The date is formatted as day-month-year with zero padding; for example day 5 and
                // month 3 give "05-03-" followed by the four-digit year.
                jsonObjectRequest.put("SchedulDateTime", (Object) (padTwoDigits(selectedDate.getDayOfMonth()) + "-" + padTwoDigits(selectedDate.getMonthOfYear()) + "-" + selectedDate.getYear()));
            }

        } catch (JSONException e) {
            // The exception is only logged, and the request is still sent with whatever keys were
            // added before it.
            e.printStackTrace();
        }

        // The response is handled by ScheduleCallback2, which receives this fragment.
        api.DaySchedule(RequestBody.create(MediaType.parse("application/json"), jsonObjectRequest.toString())).enqueue(new ScheduleCallback2(SchoolScheduleFragment2.this));
    }

    private String getDayLabel() {
        // check this is today
        DateTime today = DateTime.now();
        // A date matching today on day, month and year gets the today label rather than a weekday
        // name.
        if (selectedDate.getDayOfMonth() == today.getDayOfMonth() && selectedDate.getMonthOfYear() == today.getMonthOfYear() && selectedDate.getYear() == today.getYear()) {
            return "اليوم";
        }
        // Joda-Time numbers weekdays from 1 for Monday to 7 for Sunday; the empty string after
        // these checks is reached only outside that range.
        if (selectedDate.getDayOfWeek() == 7) {
            return "الاحد";
        }
        if (selectedDate.getDayOfWeek() == 1) {
            return "الاثنين";
        }
        if (selectedDate.getDayOfWeek() == 2) {
            return "الثلاثاء";
        }
        if (selectedDate.getDayOfWeek() == 3) {
            return "الاربعاء";
        }
        if (selectedDate.getDayOfWeek() == 4) {
            return "الخميس";
        }
        if (selectedDate.getDayOfWeek() == 5) {
            return "الجمعة";
        }
        if (selectedDate.getDayOfWeek() == 6) {
            return "السبت";
        }
        return "";
    }

    //</editor-fold>
    public void resetState() {
        initialized = false;
        // A fresh SessionPrefs is built on every view binding, before refreshIfStale or
        // fetchSchedule reads it.
        prefs = new SessionPrefs(App.appContext);

        // default value for selected date is current date
        if (selectedDate == null)
            selectedDate = DateTime.now();

        // Stores -1 under cacheKey when views are bound.
        prefs.setLongByKey(-1, cacheKey);
    }

    /**
     * Reloads the calendar selection and the schedule.
     */
    protected void refresh() {
        setupCalendar(true);
    }


    /**
     * Reloads the calendar selection and the schedule unless the last load was less than
     * five minutes ago; in that case only shows the progress bar and posts a delayed task.
     */
    protected void refreshIfStale() {
        // Actual timestamp
        Date now = new Date();
        Date lastStoredDate = prefs.getDate(cacheKey);
        if (lastStoredDate == null) {
            prefs.setLongByKey(new Date().getTime(), cacheKey);
            setupCalendar(true);
        } else {
            // minutesAgo uses integer division; for example 299999 ms gives 4, which is still
            // under 5 and so does not reload.
            long timeDiff = now.getTime() - lastStoredDate.getTime();
            long minutesAgo = timeDiff / (60 * 1000);
            if (minutesAgo < 5) {
                // The list and empty view are hidden while the progress bar shows, until
                // ShowContentRunnable runs 600 ms later on the main looper.
                scheduleList.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);


                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new ShowContentRunnable(this), 600);

            } else {
                // The timestamp is stored before reloading, so another tap within five minutes
                // takes the short path.
                prefs.setLongByKey(new Date().getTime(), cacheKey);
                setupCalendar(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returns early when no views are bound, either before onViewChanged or after
        // onDestroyView.
        if (scheduleList == null)
            return;

        if (initialized == false) {
            initialized = true;
            // Fetching happens only on first setup; when a kept adapter is reattached, the header
            // is updated without a new request.
            boolean render = (adapter == null);
            setupList();
            setupCalendar(render);
        }

        if (scheduleList == null)
            return;

        if (pendingSelection == 0) {
            return;
        }
        lastSelection = pendingSelection;
        // pendingSelection is reset before the post so the scroll is scheduled once for each value
        // set.
        pendingSelection = 0;
        Handler h = new Handler();
        h.postDelayed(new ScrollToOffsetRunnable(this), 1);
    }

    private void setupCalendar(boolean render) {
        weekCalendar.setSelectedDate(selectedDate);
        // A new date click listener is installed on each call, replacing the previous one.
        weekCalendar.setOnDateClickListener(new ScheduleDateClickListener(this));
        updateHeader(render);
    }

    public void updateHeader(boolean render) {
        hirondelle.date4j.DateTime appDate = hirondelle.date4j.UmmAlQuraCalender.fromGtoHijri(selectedDate.getYear(), selectedDate.getMonthOfYear(), selectedDate.getDayOfMonth());
        // The array has 12 entries, so getMonth() must return 1 to 12. Any other value throws
        // ArrayIndexOutOfBoundsException.
        monthLabel.setText(monthNames[appDate.getMonth() - 1] + " " + appDate.getYear());
        dayLabel.setText(getDayLabel());

        if (render)
            fetchSchedule();
    }

    protected String padTwoDigits(int value) {
        // Values up to 9 get a leading zero, so 7 gives "07" while 12 gives "12".
        if (value <= 9) {
            return "0" + value;
        } else {
            return "" + value;
        }
    }
}
