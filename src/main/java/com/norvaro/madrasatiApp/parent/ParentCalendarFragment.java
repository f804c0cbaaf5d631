/*
 * Shows a parent's calendar for one selected day: a week strip picks the day, a header shows its
 * Hijri month and a day label, and a list shows that day's events. The view fields are bound and
 * initialize runs before onResume, and the first resume of each view builds the list and calendar.
 * requestEvents asks the repository for the day and passes the fragment itself, so the reply comes
 * back through showDayEvents or onError. selectedDate, the adapter and its items outlive the view,
 * so a recreated view shows the same day without a new request.
 */
package com.norvaro.madrasatiApp.parent;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.student.calendar.model.GetUserCalendarForDayRes;
import app.list.adapter.BindingAdapter;
import app.ui.calendar.CalendarDayView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import noman.weekcalendar.WeekCalendar;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;

public class ParentCalendarFragment extends BaseFragment implements CalendarDayView {

    public RecyclerView recyclerView;
    TextView monthName;
    TextView dayName;
    WeekCalendar weekCalendar;
    LinearLayout emptyView;
    ProgressBar progressBar;

    /**
     * Public so each event row can read the item count and find the last row.
     */
    public BindingAdapter adapter;
    /**
     * The day on display; set to now on the first initialize and kept when the view is recreated.
     */
    DateTime selectedDate;
    SessionPrefs progressHelper;
    /**
     * False after each view binding; onResume sets it true once it has set up that view.
     */
    boolean dataLoaded;

    /**
     * Stays -1 unless the fragment's arguments carry ClassRoomId.
     */
    int classRoomId = -1;

    /**
     * Indexed by Hijri month minus one, so the twelve entries must stay in calendar order.
     */
    String[] hijriMonthNames = {"\u0645\u064f\u062d\u0631\u0651\u064e\u0645", "\u0635\u0641\u064e\u0631",
            "\u0631\u0628\u064a\u0639 \u0627\u0644\u0623\u0648\u0644",
            "\u0631\u0628\u064a\u0639 \u0627\u0644\u0622\u062e\u0631",
            "\u062c\u0645\u0627\u062f\u064a \u0627\u0644\u0623\u0648\u0644",
            "\u062c\u0645\u0627\u062f\u064a \u0627\u0644\u0622\u062e\u0631", "\u0631\u064e\u062c\u0628",
            "\u0634\u064e\u0639\u0628\u0627\u0646", "\u0631\u064e\u0645\u0636\u0627\u0646",
            "\u0634\u0648\u0651\u0627\u0644", "\u0630\u0648 \u0627\u0644\u0642\u0650\u0639\u062f\u0629",
            "\u0630\u0648 \u0627\u0644\u062d\u0650\u062c\u0651\u0629"};

    private void setupList() {
        // setup linear layout
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // setup adapter
        if (adapter == null) {
            // Reused when present, so events loaded for an earlier view stay in the list.
            adapter = new BindingAdapter(R.layout.row_patent_calender_item, new ArrayList<>(), recyclerView);
        }
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // add scroll listener
        recyclerView.addOnScrollListener(new ScrollListener(this));
    }

    /**
     * Zero means nothing pending. A non-zero value is used once on the next onResume of a new view,
     * copied into scrollPosition and then reset, so position 0 can never be requested this way.
     */
    int pendingScrollPosition = 0;
    int scrollPosition = 0;

    private void requestEvents() {
        // Clearing first keeps the previous day's rows off screen while the request runs.
        adapter.getItems().clear();
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        // With a fixed locale the formatted string does not follow the device's language setting;
        // the pattern gives a four-digit year and two-digit month and day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CANADA_FRENCH);
        // The day sent is taken in the device's default zone, the same zone the header uses.
        sdf.setTimeZone(TimeZone.getDefault());
        String date = sdf.format(selectedDate.toDate());
        ApiRepository.getInstance().fetchDaySchedule(this, date, "-1", -1L);
    }

    private String getDayLabel() {
        DateTime today = DateTime.now();
        // Today is checked before the weekday, so the current day gets its own label instead of
        // its weekday's.
        if (selectedDate.getDayOfMonth() == today.getDayOfMonth() && selectedDate.getMonthOfYear() == today.getMonthOfYear() && selectedDate.getYear() == today.getYear()) {
            return "\u0627\u0644\u064a\u0648\u0645";
        } else if (selectedDate.getDayOfWeek() == DateTimeConstants.SUNDAY) {
            return "\u0627\u0644\u0627\u062d\u062f";
        } else if (selectedDate.getDayOfWeek() == DateTimeConstants.MONDAY) {
            return "\u0627\u0644\u0627\u062b\u0646\u064a\u0646";
        } else if (selectedDate.getDayOfWeek() == DateTimeConstants.TUESDAY) {
            return "\u0627\u0644\u062b\u0644\u0627\u062b\u0627\u0621";
        } else if (selectedDate.getDayOfWeek() == DateTimeConstants.WEDNESDAY) {
            return "\u0627\u0644\u0627\u0631\u0628\u0639\u0627\u0621";
        } else if (selectedDate.getDayOfWeek() == DateTimeConstants.THURSDAY) {
            return "\u0627\u0644\u062e\u0645\u064a\u0633";
        } else if (selectedDate.getDayOfWeek() == DateTimeConstants.FRIDAY) {
            return "\u0627\u0644\u062c\u0645\u0639\u0629";
        } else if (selectedDate.getDayOfWeek() == DateTimeConstants.SATURDAY) {
            return "\u0627\u0644\u0633\u0628\u062a";
        }
        return "";
    }

    /**
     * hijriMonthNames has twelve entries, so the value from getMonth() must be 1–12 or the lookup throws.
     * With reloadData false only the header labels change.
     */
    public void updateHeader(boolean reloadData) {
        hirondelle.date4j.DateTime dateTime = hirondelle.date4j.UmmAlQuraCalender.fromGtoHijri(selectedDate.getYear(), selectedDate.getMonthOfYear(), selectedDate.getDayOfMonth());
        // For Hijri month 9, index 8 is shown, followed by the Hijri year.
        monthName.setText(hijriMonthNames[dateTime.getMonth() - 1] + " " + dateTime.getYear());
        dayName.setText(getDayLabel());
        if (reloadData) {
            requestEvents();
        }
    }

    public void initialize() {
        // Runs after each view binding, so the next onResume sets up the new views.
        dataLoaded = false;
        progressHelper = new SessionPrefs(App.appContext);
        if (selectedDate == null) {
            selectedDate = DateTime.now();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Captured before the block below sets dataLoaded, so the scroll check still sees that
        // this view is new.
        boolean isNewView = !dataLoaded;
        if (recyclerView != null && !dataLoaded) {
            dataLoaded = true;
            boolean setupDate = false;
            // Only the first setup, when no adapter exists, loads events; a recreated view reuses
            // the adapter's items and only refreshes the header.
            if (adapter == null) {
                setupDate = true;
            }
            setupList();
            setupCalendar(setupDate);
        }
        if (recyclerView != null && isNewView && pendingScrollPosition != 0) {
            scrollPosition = pendingScrollPosition;
            pendingScrollPosition = 0;
            // The 1 ms delay runs ScrollRunnable on a later turn of the main thread, after the
            // list set up above.
            new Handler().postDelayed(new ScrollRunnable(this), 1);
        }
    }

    @Override
    public void showDayEvents(List<GetUserCalendarForDayRes.Event> eventList) {
        // A null progress bar means the view has been destroyed, so a late reply is dropped.
        if (progressBar == null) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        // A null or empty list shows the empty view and leaves the list as requestEvents cleared
        // it.
        if (eventList != null && !eventList.isEmpty()) {
            adapter.clearItems();
            adapter.appendItems(eventList);
            adapter.notifyDataSetChanged();
            if (adapter.getItems().isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(Throwable error) {
        if (progressBar == null) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        // The empty view appears only when no rows are shown, which is normally the case after
        // requestEvents.
        if (adapter.getItems().isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void setupCalendar(boolean setupDate) {
        // The click listener is attached to each new week strip; updateHeader loads events only
        // when setupDate is true.
        weekCalendar.setSelectedDate(selectedDate);
        weekCalendar.setOnDateClickListener(new DateClickListener(this));
        updateHeader(setupDate);
    }
}
