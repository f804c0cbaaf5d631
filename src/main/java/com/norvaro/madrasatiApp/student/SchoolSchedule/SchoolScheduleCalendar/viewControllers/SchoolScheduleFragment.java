/*
 * Shows one class room's schedule for a chosen day, with a week calendar above a paged list. init
 * sets up the title, prefs, list and calendar; setupCalendar selects today and calls updateHeader,
 * which fills the day and Hijri date labels and then calls onRefresh. So every date change,
 * whether by tap, moveDate or resetToToday, ends in a new request. fetchSchedule posts the school,
 * role, class room, optional child and date as JSON, and ScheduleCallback fills the adapter,
 * reading isRefresh to replace or append.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.viewControllers;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DaySchedule;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DayScheduleBaseModel;
import com.norvaro.madrasatiApp.student.utils.PauseOnScrollListener;

import app.list.adapter.BindingAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import noman.weekcalendar.WeekCalendar;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

import com.norvaro.madrasatiApp.teacher.mystudents.controller.MyStudentInterface;

import retrofit2.Call;

public class SchoolScheduleFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {
    public SuperRecyclerView recyclerView;
    public FrameLayout calendarContainer;
    public LinearLayout footerLayout;
    public TextView dayLabel;
    public TextView dateLabel;
    public LinearLayout calendarHolder;
    public WeekCalendar weekCalendar;
    TextView titleTextView;
    ImageView titleImageView;

    /**
     * The day being shown; null until setupCalendar runs, and read by updateHeader, fetchSchedule
     * and ScheduleCallback.
     */
    DateTime selectedDate;

    List<DaySchedule> daySchedules;
    BindingAdapter adapter;

    /**
     * Sent as ClassRoomId; stays -1 until assigned.
     */
    int classRoomId = -1;
    int pageNumber = 1;
    /**
     * True for a first load or pull-to-refresh and false for load-more; ScheduleCallback reads it
     * to replace or append.
     */
    boolean isRefresh = true;

    LayoutInflater mLayoutInflater;
    SessionPrefs prefs;



    private void setupRecyclerView() {
        recyclerView.getRecyclerView().setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.getRecyclerView().setLayoutManager(layoutManager);
        daySchedules = new ArrayList<>();
        adapter = new BindingAdapter(R.layout.row_day_schedule_list, daySchedules, recyclerView.getRecyclerView());
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshListener(this);
        recyclerView.showProgress();
        // Load-more stays off until a refresh reply turns it on in ScheduleCallback.
        recyclerView.setupMoreListener(null, 1);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light);
        recyclerView.getRecyclerView().addOnScrollListener(new PauseOnScrollListener(true, true));
        recyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
        recyclerView.getRecyclerView().setHorizontalScrollBarEnabled(false);
    }

    private void setupCalendar() {
        // Inflated with no parent and placed in calendarHolder after removeAllViews, so calling
        // init again does not stack calendars.
        weekCalendar = (WeekCalendar) mLayoutInflater.inflate(R.layout.weekview_main, null);
        calendarHolder.removeAllViews();
        calendarHolder.addView(weekCalendar);

        selectedDate = DateTime.now();
        // selectedDate must be set before updateHeader, which reads it; this call also sends the
        // first request.
        updateHeader();

        weekCalendar.setSelectedDate(selectedDate);
        weekCalendar.setOnDateClickListener(new WeekDateClickListener(this));
        weekCalendar.setOnWeekChangeListener(new WeekChangeListener(this));
    }

    private void showScheduleTitle() {
        if (titleTextView != null && titleImageView != null) {
            titleImageView.setVisibility(View.GONE);
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText("الجدول الدراسي");
        }
    }

    private void fetchSchedule() {
        MyStudentInterface service = ApiClient.getSecondaryClient().create(MyStudentInterface.class);
        JSONObject obj = new JSONObject();
        try {
            obj.put("SchoolId", (Object) prefs.getSchoolId());
            obj.put("RoleId", (Object) prefs.getRoleType());
            obj.put("ClassRoomId", classRoomId);
            // ChildId is sent only when the signed-in role is Parent.
            if (App.getUserRole() == MyInfoModel.eRoles.Parent.getValue())
                obj.put("ChildId", prefs.getChildUserId());
            if (selectedDate != null) {
                // Day and month are padded to two digits and the year is left unpadded: day 5 of
                // month 3 gives 05-03- followed by the year.
                obj.put("SchedulDateTime", (Object) (padTwoDigits(selectedDate.getDayOfMonth()) + "-" + padTwoDigits(selectedDate.getMonthOfYear()) + "-" + selectedDate.getYear()));
            }
        } catch (JSONException e) {
            // A JSONException is only printed, and the request still goes out with the keys added
            // before it.
            e.printStackTrace();
        }
        Call<DayScheduleBaseModel> call = service.DaySchedule(RequestBody.create(MediaType.parse("application/json"), obj.toString()));
        call.enqueue(new ScheduleCallback(this));
    }

    public void moveDate(boolean next) {
        // shiftDays lands on a Monday of the next or previous week; updateHeader then relabels the
        // header and refetches.
        selectedDate = selectedDate.plusDays(shiftDays(selectedDate, next));
        weekCalendar.setSelectedDate(selectedDate);
        updateHeader();


    }

    protected String padTwoDigits(int i) {
        // 7 gives 07 and 12 stays 12.
        return i <= 9 ? "0" + i : "" + i;
    }

    public void init() {
        pageNumber = 1;
        isRefresh = true;

        titleTextView = getActivity().findViewById(R.id.titlebar_textview);
        titleImageView = getActivity().findViewById(R.id.titlebar_imgview);
        showScheduleTitle();
        // prefs is created before setupCalendar because that call ends in fetchSchedule, which
        // reads it.
        prefs = new SessionPrefs(App.appContext);
        setupRecyclerView();
        // Needs recyclerView, dayLabel, dateLabel, calendarHolder and mLayoutInflater assigned
        // first, since this chain inflates the calendar and shows progress.
        setupCalendar();

    }

    public void resetToToday() {
        // The calendar is reset first, then selectedDate is set to now and updateHeader refetches.
        weekCalendar.reset();
        selectedDate = DateTime.now();
        updateHeader();
    }

    public void nextWeek() {
        moveDate(true);
    }

    public void previousWeek() {
        moveDate(false);
    }


    @Override
    public void onRefresh() {
        // Both flags are reset before the request so the reply replaces the list.
        isRefresh = true;
        pageNumber = 1;
        recyclerView.showProgress();
        fetchSchedule();
    }

    protected void updateHeader() {
        DateTime today = DateTime.now();

        // Compares day, month and year only, so any time today gets the today label.
        if (selectedDate.getDayOfMonth() == today.getDayOfMonth() && selectedDate.getMonthOfYear() == today.getMonthOfYear() && selectedDate.getYear() == today.getYear()) {
            dayLabel.setText("اليوم");
        } else if (selectedDate.getDayOfWeek() == 7) {
            dayLabel.setText("الاحد");
        } else if (selectedDate.getDayOfWeek() == 1) {
            dayLabel.setText("الاثنين");
        } else if (selectedDate.getDayOfWeek() == 2) {
            dayLabel.setText("الثلاثاء");
        } else if (selectedDate.getDayOfWeek() == 3) {
            dayLabel.setText("الاربعاء");
        } else if (selectedDate.getDayOfWeek() == 4) {
            dayLabel.setText("الخميس");
        } else if (selectedDate.getDayOfWeek() == 5) {
            dayLabel.setText("الجمعة");
        } else if (selectedDate.getDayOfWeek() == 6) {
            dayLabel.setText("السبت");
        } else {
            dayLabel.setText("");
        }

        // Hijri date of the selected day
        hirondelle.date4j.DateTime date = hirondelle.date4j.UmmAlQuraCalender.fromGtoHijri(selectedDate.getYear(), selectedDate.getMonthOfYear(), selectedDate.getDayOfMonth());

        // Hijri months run 1 to 12, so month minus 1 indexes monthNames.
        dateLabel.setText(date.getDay() + " " + monthNames[date.getMonth() - 1] + " " + date.getYear());
        // Every header update ends in a refresh, which is how date changes load their schedule.
        onRefresh();
    }

    /**
     * Twelve names, indexed by Hijri month minus one in updateHeader.
     */
    String[] monthNames = {"\u0645\u064f\u062d\u0631\u0651\u064e\u0645", "\u0635\u0641\u064e\u0631", "\u0631\u0628\u064a\u0639 \u0627\u0644\u0623\u0648\u0644", "\u0631\u0628\u064a\u0639 \u0627\u0644\u0622\u062e\u0631", "\u062c\u0645\u0627\u062f\u064a \u0627\u0644\u0623\u0648\u0644", "\u062c\u0645\u0627\u062f\u064a \u0627\u0644\u0622\u062e\u0631", "\u0631\u064e\u062c\u0628", "\u0634\u064e\u0639\u0628\u0627\u0646", "\u0631\u064e\u0645\u0636\u0627\u0646", "\u0634\u0648\u0651\u0627\u0644", "\u0630\u0648 \u0627\u0644\u0642\u0650\u0639\u062f\u0629", "\u0630\u0648 \u0627\u0644\u062d\u0650\u062c\u0651\u0629"};


    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        // pageNumber only counts here and is not put into the request; isRefresh false makes
        // ScheduleCallback drop duplicates and append.
        pageNumber++;
        isRefresh = false;
        fetchSchedule();

    }


    private int shiftDays(DateTime joda_date, boolean isNext) {
        // The weekday comes from a Calendar in the default time zone; the Riyadh formatter only
        // shapes the log line.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(joda_date.toDate());
        SimpleDateFormat dateFormatGmt = new SimpleDateFormat("EEE yyyy/MM/dd HH:mm:ss");
        dateFormatGmt.setTimeZone(TimeZone.getTimeZone("Asia/Riyadh"));
        Log.e("Date_next", "Past" + dateFormatGmt.format(calendar.getTime()));
        // Weeks run Sunday to Saturday: next jumps to the Monday of the following week and
        // previous to the Monday of the week before. Wednesday gives +5 forward and -9 back, both
        // Mondays.
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
            if (isNext)
                return 2;
            else return -12;
        } else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            if (isNext)
                return 8;
            else return -6;
        } else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
            if (isNext)
                return 7;
            else return -7;
        } else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY) {
            if (isNext)
                return 6;
            else return -8;
        } else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY) {
            if (isNext)
                return 5;
            else return -9;
        } else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) {
            if (isNext)
                return 4;
            else return -10;
        } else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
            if (isNext)
                return 3;
            else return -11;
        }
        // 0 leaves the date unchanged.
        return 0;
    }


}
