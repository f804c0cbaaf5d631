/*
 * Shows a parent's school calendar one day at a time: a week strip picks the day, the header shows
 * that day's Hijri month and year plus a day label, and the list below fills with the events
 * fetched for that day. after_view sets up state each time the views are bound. onResume then
 * wires the list and week strip once per view and replays the saved scroll offset. onSelectDay
 * updates the header and can start a fetch, and results come back through the
 * GetEventsByDayListener methods. There, a request counter drops answers to outdated requests, and
 * a null progress bar shows the view is gone.
 */
package com.norvaro.madrasatiApp.parent;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.Services;
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.student.calendar.listeners.GetEventsByDayListener;
import com.norvaro.madrasatiApp.student.calendar.model.GetUserCalendarForDayRes;
import com.norvaro.madrasatiApp.student.recyclerview.DataAdapter;

import hirondelle.date4j.UmmAlQuraCalender;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import noman.weekcalendar.WeekCalendar;
import noman.weekcalendar.listener.OnDateClickListener;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.joda.time.DateTime;

@EFragment(R.layout.fragment_parent_calender)
public class ParentCalenderFragment extends BaseFragment implements GetEventsByDayListener {


    // Initial
    @ViewById(R.id.rlv_school_schedule)
    public RecyclerView rlv_school_schedule;
    @ViewById(R.id.month_name)
    TextView month_name;
    @ViewById(R.id.day_name)
    TextView day_name;

    @ViewById(R.id.weekCalendarParent)
    WeekCalendar weekCalendar;

    @ViewById(R.id.ll_empty_view)
    LinearLayout ll_empty_view;

    @ViewById(R.id.progress_bar)
    ProgressBar progress_bar;

    /**
     * Stays -1 unless the arguments bundle contains the ClassRoomId key.
     */
    @FragmentArg
    int ClassRoomId = -1;

    // Day Calendar
    DateTime selectDateTime;
    /**
     * Twelve Hijri month names, indexed in onSelectDay by the 1-based Hijri month number minus
     * one.
     */
    String[] hmonths = new String[]{"\u0645\u064f\u062d\u064e\u0631\u064e\u0651\u0645", "\u0635\u064e\u0641\u064e\u0631",
            "\u0631\u064e\u0628\u0650\u064a\u0652\u0639\u064f \u0627\u0644\u0623\u064e\u0648\u0651\u0644",
            "\u0631\u064e\u0628\u0650\u064a\u0652\u0639\u064f \u0627\u0644\u062b\u064e\u0651\u0627\u0646\u0650\u064a",
            "\u062c\u064e\u0645\u064e\u0627\u062f\u0650\u064a \u0627\u0644\u0623\u064e\u0648\u0651\u0644",
            "\u062c\u064e\u0645\u064e\u0627\u062f\u0650\u064a \u0627\u0644\u062b\u064e\u0651\u0627\u0646\u0650\u064a",
            "\u0631\u064e\u062c\u064e\u0628", "\u0634\u064e\u0639\u0652\u0628\u064e\u0627\u0646",
            "\u0631\u064e\u0645\u064e\u0636\u064e\u0627\u0646", "\u0634\u064e\u0648\u064e\u0651\u0627\u0644",
            "\u0630\u064f\u0648\u0627\u0644\u0652\u0642\u064e\u0639\u0652\u062f\u064e\u0629",
            "\u0630\u064f\u0648\u0627\u0644\u0652\u062d\u0650\u062c\u064e\u0651\u0629"};

    // scheduleAdapter School Schedule
    public DataAdapter scheduleAdapter;
    /**
     * Running sum of vertical scroll deltas from the list's scroll listener; onResume replays it
     * once when a newly bound view is first resumed.
     */
    private int overallScrollY = 0;

    UserData userData;
    /**
     * False from each view binding until the next onResume, which uses it to run the list and week
     * strip setup only once per view.
     */
    boolean isLoadForFiresTime;

    @AfterViews
    public void after_view() {
        // Reset on every view binding so the next onResume re-initialises the newly bound views.
        isLoadForFiresTime = false;
        userData = new UserData(App.appContext);
        // Kept across view recreation so a previously picked day survives; only a fresh fragment
        // defaults to the current time.
        if (selectDateTime == null)
            selectDateTime = DateTime.now();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Captured before the flag is set below, so the scroll restore still knows this is the
        // first resume for the view.
        boolean isNewView = !isLoadForFiresTime;
        if (rlv_school_schedule != null)
            if (!isLoadForFiresTime) {
                isLoadForFiresTime = true;
                // An existing adapter already holds items from an earlier view, so the week strip
                // is set up without refetching; a null adapter means nothing is loaded yet and a
                // fetch is needed.
                boolean isAdapterIsNull = scheduleAdapter == null;
                InitRecyclerView();
                InitWeekCalender(isAdapterIsNull);
            }
        if (rlv_school_schedule != null && isNewView)
            if (overallScrollY != 0) {
                lastOverallScrollY = overallScrollY;
                overallScrollY = 0;
                // Posted with a 1 ms delay so the scroll runs after the list is laid out. For
                // example, a stored 300 moves into lastOverallScrollY and the list scrolls by 300.
                // That scroll fires onScrolled again, rebuilding overallScrollY from the zero set
                // above.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Scrolls by the magnitude of the saved offset, so -300 and 300 both
                        // scroll by 300.
                        rlv_school_schedule.scrollBy(0, lastOverallScrollY <= 0 ? lastOverallScrollY * -1 : lastOverallScrollY);
                    }
                }, 1);
            }
    }

    int lastOverallScrollY = 0;

    /**
     * Incremented by each fetch; a callback compares its captured value with this one, so only the
     * newest request's reply reaches the UI.
     */
    private int requestSeq = 0;

    /**
     * Each call gives the current RecyclerView a new layout manager and scroll listener; reusing
     * an existing adapter keeps the items loaded by a previous view.
     */
    private void InitRecyclerView() {

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rlv_school_schedule.setLayoutManager(layoutManager);
        if (scheduleAdapter == null)
            scheduleAdapter = new DataAdapter(R.layout.row_patent_calender_item, new ArrayList<>(), rlv_school_schedule);
        rlv_school_schedule.setAdapter(scheduleAdapter);
        scheduleAdapter.notifyDataSetChanged();

        rlv_school_schedule.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling toward later items, so the sum tracks the distance
                // from the top.
                overallScrollY += dy;
            }
        });
    }


    /**
     * With loadData false, only the header and the selected date are refreshed and no request is
     * made.
     */
    private void InitWeekCalender(boolean loadData) {
        weekCalendar.setSelectedDate(selectDateTime);
        // A tapped day always refetches, unlike the initial call below, whose fetch depends on
        // loadData.
        weekCalendar.setOnDateClickListener(new OnDateClickListener() {
            @Override
            public void onDateClick(DateTime dateTime) {
                selectDateTime = dateTime;
                onSelectDay(true);
            }
        });
        onSelectDay(loadData);
    }

    public void onSelectDay(boolean loadData) {
        // Convert Gregorian to Hijri
        hirondelle.date4j.DateTime selectDate = UmmAlQuraCalender.fromGtoHijri(selectDateTime.getYear(), selectDateTime.getMonthOfYear(), selectDateTime.getDayOfMonth());
        // getMonth is 1-based, so Hijri month 9 reads index 8.
        month_name.setText(hmonths[selectDate.getMonth() - 1] + " " + selectDate.getYear());
        day_name.setText(getDayNameBySelectedDay());

        if (loadData)
            getDataBySelectedDay();

    }

    private String getDayNameBySelectedDay() {
        // Holds the current time; a selected date with the same year, month and day gets the fixed
        // label for today.
        DateTime yesterday = DateTime.now();
        if (selectDateTime.getDayOfMonth() == yesterday.getDayOfMonth() && selectDateTime.getMonthOfYear() == yesterday.getMonthOfYear() && selectDateTime.getYear() == yesterday.getYear())
            return "اليوم";
        else if (selectDateTime.getDayOfWeek() == 7) {
            return "الاحد";
        } else if (selectDateTime.getDayOfWeek() == 1) {
            return "الاثنين";
        } else if (selectDateTime.getDayOfWeek() == 2) {
            return "الثلاثاء";
        } else if (selectDateTime.getDayOfWeek() == 3) {
            return "الاربعاء";
        } else if (selectDateTime.getDayOfWeek() == 4) {
            return "الخميس";
        } else if (selectDateTime.getDayOfWeek() == 5) {
            return "الجمعة";
        } else if (selectDateTime.getDayOfWeek() == 6) {
            return "السبت";
        }
        return "";
    }


    private void getDataBySelectedDay() {

        // Clears the previous day's items at once so they are not shown while the new day loads.
        scheduleAdapter.getItem().clear();
        scheduleAdapter.notifyDataSetChanged();

        ll_empty_view.setVisibility(View.GONE);
        progress_bar.setVisibility(View.VISIBLE);
        // Produces a zero-padded year-month-day string for the request.
        String date_ = new SimpleDateFormat("yyyy-MM-dd", Locale.CANADA_FRENCH).format(selectDateTime.toDate());

        // If day A and then day B are tapped, A gets seq 1 and B gets seq 2; when A's late reply
        // arrives, requestSeq is 2, so it is dropped.
        final int seq = ++requestSeq;
        Services.getInstance().getEventListByDay(new GetEventsByDayListener() {
            @Override
            public void getEventsListByDaySuccess(List<GetUserCalendarForDayRes.Event> list) {
                if (seq == requestSeq)
                    ParentCalenderFragment.this.getEventsListByDaySuccess(list);
            }

            @Override
            public void failed(Throwable error) {
                if (seq == requestSeq)
                    ParentCalenderFragment.this.failed(error);
            }
        }, date_, "-1", -1L);

    }

    @Override
    public void getEventsListByDaySuccess(List<GetUserCalendarForDayRes.Event> list) {
        // A null progress bar means the view was destroyed (the subclass nulls its views in
        // onDestroyView), so the reply is ignored.
        if (progress_bar == null)
            return;
        progress_bar.setVisibility(View.GONE);
        // A null or empty list only reveals the empty view; the adapter was already cleared when
        // the fetch began.
        if (list == null || list.isEmpty()) {
            ll_empty_view.setVisibility(View.VISIBLE);
            return;
        }
        scheduleAdapter.clear();
        scheduleAdapter.addAll(list);
        scheduleAdapter.notifyDataSetChanged();
        // Checked again after adding, so the empty view still appears if the adapter ends up with
        // no items.
        if (scheduleAdapter.getItem().isEmpty())
            ll_empty_view.setVisibility(View.VISIBLE);

    }

    @Override
    public void failed(Throwable error) {
        if (progress_bar == null)
            return;
        progress_bar.setVisibility(View.GONE);
        // On failure the list keeps whatever it holds, which is nothing after the clear at fetch
        // start, so the empty view is usually revealed.
        if (scheduleAdapter.getItem().isEmpty())
            ll_empty_view.setVisibility(View.VISIBLE);
    }

}
