/*
 * Shows one day's class schedule with a week calendar, a header naming the month and day, and a
 * list filled from the day-schedule endpoint. The subclass binds the view fields and then calls
 * initialize, and onResume builds the list and calendar once per view and restores the scroll
 * position. Loading runs from updateDateHeader to loadSchedule to ScheduleCallback, and date taps
 * and both refresh buttons re-enter that path. A timestamp stored in SessionPrefs under
 * preferenceKey lets refreshIfStale skip reloads made within five minutes.
 */
package app.schedule.supervisor;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.common.controller.ApiService;
import app.list.adapter.BindingAdapter;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.http.ApiClient;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import noman.weekcalendar.WeekCalendar;

import org.joda.time.DateTime;

public class ScheduleSupervisorFragment extends BaseFragment {

    String teacherId;

    String schoolId;

    SessionPrefs preferences;
    public BindingAdapter adapter;
    public RecyclerView scheduleRecyclerView;
    public Button resendButton;
    TextView monthNameView;
    TextView dayNameView;
    WeekCalendar weekCalendar;
    LinearLayout emptyView;
    ProgressBar progressBar;
    ImageButton refreshButton;

    /**
     * Set to now in initialize when null and replaced on each date tap; ScheduleCallback compares
     * against it to drop stale replies.
     */
    public DateTime selectedDate;

    TextView titleTextView;
    ImageView titleImageView;

    String[] monthNames = {"\u0645\u064f\u062d\u0631\u0651\u064e\u0645", "\u0635\u0641\u064e\u0631",
            "\u0631\u0628\u064a\u0639 \u0627\u0644\u0623\u0648\u0644",
            "\u0631\u0628\u064a\u0639 \u0627\u0644\u0622\u062e\u0631",
            "\u062c\u0645\u0627\u062f\u064a \u0627\u0644\u0623\u0648\u0644",
            "\u062c\u0645\u0627\u062f\u064a \u0627\u0644\u0622\u062e\u0631", "\u0631\u064e\u062c\u0628",
            "\u0634\u064e\u0639\u0628\u0627\u0646", "\u0631\u064e\u0645\u0636\u0627\u0646",
            "\u0634\u0648\u0651\u0627\u0644", "\u0630\u0648 \u0627\u0644\u0642\u0650\u0639\u062f\u0629",
            "\u0630\u0648 \u0627\u0644\u062d\u0650\u062c\u0651\u0629"};

    /**
     * Cleared by initialize for each new view, so onResume sets up that view's list and calendar
     * once.
     */
    boolean loaded;

    /**
     * scrollOffset is the running vertical scroll sum kept by ScrollOffsetListener; onResume moves
     * it into pendingScrollOffset for ScrollByRunnable.
     */
    int scrollOffset = 0;
    int pendingScrollOffset = 0;


    String preferenceKey = "ScheduleSupervisorFragmentNew";


    private void setupRecycler() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        scheduleRecyclerView.setLayoutManager(layoutManager);
        // The adapter outlives the view, so after the view is recreated the old rows are
        // reattached instead of a new empty list.
        if (adapter == null) {
            adapter = new BindingAdapter(R.layout.row_day_schedule_list_new, new ArrayList<>(), scheduleRecyclerView);
        }
        adapter.setItemListener(this);
        scheduleRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        scheduleRecyclerView.addOnScrollListener(new ScrollOffsetListener(this));
    }

    private void setupTitle() {
        if (titleTextView != null && titleImageView != null) {
            titleImageView.setVisibility(View.GONE);
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText("الجدول الدراسي");
        }
    }

    private void loadSchedule() {

        if (adapter == null) {
            return;
        }
        // Clearing first means a failed or empty reply leaves the empty view rather than the
        // previous day's rows.
        adapter.getItems().clear();
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);


        ApiService api = ApiClient.getSecondaryClient().create(ApiService.class);

        Map<String, String> params = new HashMap<>();

        params.put("SchoolId", schoolId);
        params.put("TeacherId", teacherId);


        // Sent as month-day-year with month and day padded to two digits; with no selected date
        // the Date field is omitted.
        if (selectedDate != null) {
            params.put("Date", formatTwoDigits(selectedDate.getMonthOfYear()) + "-" + formatTwoDigits(selectedDate.getDayOfMonth()) + "-" + selectedDate.getYear());
        }

        api.getDaySchedule(params).enqueue(new ScheduleCallback(this));


    }

    private String getDayName() {
        DateTime today = DateTime.now();
        // Today is matched by day, month and year; other dates use Joda's ISO numbering, where 1
        // is Monday and 7 is Sunday, and the empty string is returned only outside 1 to 7.
        if (selectedDate.getDayOfMonth() == today.getDayOfMonth() && selectedDate.getMonthOfYear() == today.getMonthOfYear()
                && selectedDate.getYear() == today.getYear()) {
            return "اليوم";
        } else if (selectedDate.getDayOfWeek() == 7) {
            return "الاحد";
        } else if (selectedDate.getDayOfWeek() == 1) {
            return "الاثنين";
        } else if (selectedDate.getDayOfWeek() == 2) {
            return "الثلاثاء";
        } else if (selectedDate.getDayOfWeek() == 3) {
            return "الاربعاء";
        } else if (selectedDate.getDayOfWeek() == 4) {
            return "الخميس";
        } else if (selectedDate.getDayOfWeek() == 5) {
            return "الجمعة";
        } else if (selectedDate.getDayOfWeek() == 6) {
            return "السبت";
        }
        return "";
    }

    public void initialize() {

        titleTextView = getActivity().findViewById(R.id.titlebar_textview);
        titleImageView = getActivity().findViewById(R.id.titlebar_imgview);
        setupTitle();

        loaded = false;

        preferences = new SessionPrefs(App.appContext);

        if (selectedDate == null) {
            selectedDate = DateTime.now();
        }

        // Overwrites the last-refresh time with -1 for each new view, the same reset a date tap
        // performs.
        preferences.setLongByKey(-1L, preferenceKey);


    }


    protected void refresh() {
        setupCalendar(true);
    }


    protected void refreshIfStale() {
        Date now = new Date();
        Date lastRefreshDate = preferences.getDate(preferenceKey);

        if (lastRefreshDate == null) {
            preferences.setLongByKey(new Date().getTime(), preferenceKey);
            setupCalendar(true);
            return;
        }

        long difference = now.getTime() - lastRefreshDate.getTime();

        // Integer division rounds down, so 299,999 ms gives 4 minutes and the early branch, while
        // 300,000 ms gives 5 and a reload.
        long minutes = (difference / (1000 * 60));

        // Refreshed less than five minutes ago: only show the current items again
        if (minutes < 5) {
            // No request is sent here: the list is hidden behind the progress bar, and after 600
            // ms UpdateEmptyViewRunnable shows the list or the empty view again.
            scheduleRecyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);

            new Handler(Looper.getMainLooper()).postDelayed(new UpdateEmptyViewRunnable(this), 600);
        } else {
            preferences.setLongByKey(new Date().getTime(), preferenceKey);
            setupCalendar(true);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // load is true only when no adapter existed yet, so a recreated view reuses the old rows
        // without a new request.
        if (this.scheduleRecyclerView != null && !this.loaded) {
            this.loaded = true;
            boolean load = adapter == null;
            setupRecycler();
            setupCalendar(load);
        }

        if (scheduleRecyclerView != null && this.scrollOffset != 0) {
            this.pendingScrollOffset = scrollOffset;
            this.scrollOffset = 0;
            // Posted with a 1 ms delay so the scroll runs after onResume returns rather than
            // during it.
            new Handler().postDelayed(new ScrollByRunnable(this), 1);
        }
    }

    private void setupCalendar(boolean load) {

        weekCalendar.setSelectedDate(selectedDate);

        weekCalendar.setOnDateClickListener(new DateClickListener(this));

        updateDateHeader(load);


    }


    public void updateDateHeader(boolean load) {
        // The selected day is converted with UmmAlQuraCalender.fromGtoHijri; the converted month
        // picks the name and the converted year follows it in the header.
        hirondelle.date4j.DateTime dateTime = hirondelle.date4j.UmmAlQuraCalender.fromGtoHijri(selectedDate.getYear(), selectedDate.getMonthOfYear(), selectedDate.getDayOfMonth());

        // The array holds twelve entries, so getMonth() must return 1 to 12 or this throws.
        String monthName = monthNames[dateTime.getMonth() - 1];

        monthNameView.setText(monthName + " " + dateTime.getYear());

        dayNameView.setText(getDayName());

        if (load) {
            loadSchedule();
        }
    }


    /**
     * Pads values up to 9 with a leading zero: 7 gives 07, and 12 stays 12.
     */
    protected String formatTwoDigits(int value) {
        if (value <= 9) {
            return "0" + value;
        } else {
            return value + "";
        }
    }


}
