/*
 * Shows one day's class schedule for a classroom. A week strip picks the date, the header shows
 * the Hijri month and year with a day label, and the list is filled from a network request for
 * that date. after_view defaults the date to now, then onResume wires the list and the week strip
 * once per bound view and starts the first load through onSelectDay. Each date change clears the
 * list, shows the progress bar and posts a request, and a reply is applied only if its date is
 * still selected. The vertical scroll offset is kept in the fragment so the list can return to its
 * old position after the view is rebuilt.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.viewControllers;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.common.api.CallbackRetrofit2;
import com.norvaro.madrasatiApp.common.api.RetrofitHelper;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DaySchedule;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DayScheduleBaseModel;
import com.norvaro.madrasatiApp.student.recyclerview.DataAdapter;
import com.norvaro.madrasatiApp.teacher.mystudents.controller.MyStudentInterface;

import hirondelle.date4j.UmmAlQuraCalender;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import noman.weekcalendar.WeekCalendar;
import noman.weekcalendar.listener.OnDateClickListener;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

@EFragment(R.layout.fragment_school_schedule_new)
public class SchoolScheduleFragmentNew extends BaseFragment {
    @ViewById(R.id.rlv_school_schedule)
    public RecyclerView rlv_school_schedule;
    @ViewById(R.id.btn_resend)
    public Button btn_resend;
    @ViewById(R.id.month_name)
    TextView month_name;
    @ViewById(R.id.day_name)
    TextView day_name;
    @ViewById(R.id.weekCalendar)
    WeekCalendar weekCalendar;
    @ViewById(R.id.ll_empty_view)
    LinearLayout ll_empty_view;
    @ViewById(R.id.progress_bar)
    ProgressBar progress_bar;
    /**
     * Kept across view rebinds, because InitRecyclerView only creates it when null; its rows
     * survive a rebuilt view, and onResume uses its absence to decide whether to fetch.
     */
    public DataAdapter scheduleAdapter;
    /**
     * Stays -1 when no argument supplies it, and is sent as-is in every request body.
     */
    @FragmentArg
    int ClassRoomId = -1;
    /**
     * The chosen day; each request also captures this reference, and the reply is compared against
     * it by identity.
     */
    public DateTime selectDateTime;
    /**
     * Read at index month minus one of the converted Hijri date, so Hijri month 1 maps to the
     * first of the twelve entries.
     */
    String hmonths[] = {"مُحَرَّم", "صَفَر", "رَبِيعُ الأَوّل", "رَبِيعُ الثَّانِي", "جَمَادِي الأَوّل", "جَمَادِي الثَّانِي", "رَجَب", "شَعْبَان", "رَمَضَان", "شَوَّال", "ذُوالْقَعْدَة", "ذُوالْحِجَّة"};
    /**
     * False after each view binding and set true by the next onResume, so list and week strip
     * setup runs once per view instance.
     */
    boolean isLoadForFiresTime;
    UserData userData;

    /**
     * Runs after the views are bound; an existing selectDateTime is kept so a rebuilt view shows
     * the day chosen before, and today is used only when none is set.
     */
    @AfterViews
    public void after_view() {
        isLoadForFiresTime = false;
        userData = new UserData(App.appContext);
        if (selectDateTime == null) {
            selectDateTime = DateTime.now();
        }
    }

    /**
     * Re-applies the selected date to the week strip and always refetches, even when the adapter
     * already holds rows.
     */
    @Click(R.id.btn_resend)
    protected void btn_resend() {
        InitWeekCalender(true);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Captured before the flag changes: true means this resume follows a fresh view binding,
        // which is when a saved scroll offset must be replayed.
        boolean isViewRebound = !isLoadForFiresTime;
        if (rlv_school_schedule != null && !isLoadForFiresTime) {
            isLoadForFiresTime = true;
            // A new adapter has no rows, so only then is the day fetched; a reused adapter keeps
            // the rows it had before the view was rebuilt.
            boolean isnewAdapter = (scheduleAdapter == null);
            InitRecyclerView();
            InitWeekCalender(isnewAdapter);
        }
        // Replays the saved scroll offset on a newly bound view once the list can lay out again.
        // The offset is zeroed first because scrollBy reports back through onScrolled, which
        // rebuilds the total from the replayed distance.
        if (rlv_school_schedule != null && isViewRebound && overallScrollY != 0) {

            lastOverallScrollY = overallScrollY;
            overallScrollY = 0;
            // The 1 ms post defers the scroll past the current pass, so the newly attached adapter
            // has a chance to lay out first.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The distance is made positive first, so a saved total of -300 or of 300 both
                    // scroll down by 300 pixels.
                    rlv_school_schedule.scrollBy(0, lastOverallScrollY <= 0 ? lastOverallScrollY * -1 : lastOverallScrollY);


                }
            }, 1);
        }

    }

    /**
     * Holds the offset being replayed, read by the posted runnable after overallScrollY has been
     * zeroed.
     */
    int lastOverallScrollY = 0;
    /**
     * Running sum of vertical scroll deltas, held by the fragment so it outlives the view it was
     * measured on.
     */
    private int overallScrollY = 0;


    /**
     * Attaches a new layout manager and the existing or new adapter to the current list view, and
     * registers the listener that feeds overallScrollY; onResume calls it once per bound view, so
     * each view gets one listener.
     */
    private void InitRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rlv_school_schedule.setLayoutManager(mLayoutManager);
        if (scheduleAdapter == null)
            scheduleAdapter = new DataAdapter(R.layout.row_day_schedule_list_new, new ArrayList(), rlv_school_schedule);
        scheduleAdapter.setFragment(SchoolScheduleFragmentNew.this);
        rlv_school_schedule.setAdapter(scheduleAdapter);
        scheduleAdapter.notifyDataSetChanged();
        rlv_school_schedule.addOnScrollListener(new androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull androidx.recyclerview.widget.RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull androidx.recyclerview.widget.RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling down and negative when scrolling up, so the sum is
                // the net offset since it was last zeroed.
                overallScrollY = overallScrollY + dy;
            }
        });
    }

    /**
     * Moves the week strip to selectDateTime and installs a tap listener; a tap stores the new
     * date and always fetches, while this initial call fetches only when loadData is true.
     */
    private void InitWeekCalender(boolean loadData) {
        weekCalendar.setSelectedDate(selectDateTime);
        weekCalendar.setOnDateClickListener(new OnDateClickListener() {
            @Override
            public void onDateClick(org.joda.time.DateTime dateTime) {
                selectDateTime = dateTime;
                onSelectDay(true);
            }
        });
        onSelectDay(loadData);
    }

    /**
     * The Gregorian year, month and day are converted to Hijri, and the Hijri month picks the
     * name: Hijri month 9 shows hmonths[8] followed by the Hijri year.
     */
    public void onSelectDay(boolean loadData) {
        hirondelle.date4j.DateTime d = UmmAlQuraCalender.fromGtoHijri(selectDateTime.getYear(), selectDateTime.getMonthOfYear(), selectDateTime.getDayOfMonth());
        month_name.setText(hmonths[d.getMonth() - 1] + " " + d.getYear());
        day_name.setText(getDayNameBySelectedDay());
        if (loadData)
            getDataBySelectedDay();
    }

    /**
     * Returns the fixed today label when year, month and day all match now; otherwise it maps the
     * Joda ISO weekday, where 1 is Monday and 7 is Sunday, to a name, with an empty string as a
     * fallback that ISO values do not reach.
     */
    private String getDayNameBySelectedDay() {
        DateTime NowDate = DateTime.now();
        if (selectDateTime.getDayOfMonth() == NowDate.getDayOfMonth() &&
                selectDateTime.getMonthOfYear() == NowDate.getMonthOfYear() &&
                selectDateTime.getYear() == NowDate.getYear()) {
            return "اليوم";
        } else if (selectDateTime.getDayOfWeek() == 7) {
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


    /**
     * The list is cleared and the progress bar shown before the request, so rows for the previous
     * day are not shown while loading.
     */
    private void getDataBySelectedDay() {
        scheduleAdapter.getItem().clear();
        scheduleAdapter.notifyDataSetChanged();
        ll_empty_view.setVisibility(View.GONE);
        progress_bar.setVisibility(View.VISIBLE);

        // The body carries the school, role and classroom ids, plus the child id only for a parent
        // user, and the date as day-month-year.
        MyStudentInterface msi = RetrofitHelper.getRetrofit().create(MyStudentInterface.class);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("SchoolId", userData.getSchoolId());
            jsonObject.put("RoleId", userData.getRoleType());
            jsonObject.put("ClassRoomId", ClassRoomId);
            if (App.getUserRole() == MyInfoModel.eRoles.Parent.getValue()) {
                jsonObject.put("ChildId", userData.getChildUserId());
            }
            if (selectDateTime != null) {
                // GeIntString zero-pads day and month, so day 5 of month 3 is sent as 05-03-
                // followed by the four-digit year.
                jsonObject.put("SchedulDateTime", GeIntString(selectDateTime.getDayOfMonth()) + "-" + GeIntString(selectDateTime.getMonthOfYear()) + "-" + selectDateTime.getYear());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // Captured for the callback; comparing references there detects that selectDateTime was
        // reassigned after this request was sent.
        final DateTime requestDateTime = selectDateTime;
        msi.DaySchedule(body).enqueue(new CallbackRetrofit2<DayScheduleBaseModel>() {
            @Override
            public void onResponse(Call<DayScheduleBaseModel> call, Response<DayScheduleBaseModel> response) {
                super.onResponse(call, response);
                // A null progress bar means the view was destroyed while the request ran, so no
                // view is touched.
                if (progress_bar == null)
                    return;
                // A reply for a date that is no longer selected is ignored.
                if (requestDateTime != selectDateTime)
                    return;
                progress_bar.setVisibility(View.GONE);
                // A missing body or status shows the empty view with no message.
                if (response.body() == null || response.body().getStatus() == null) {
                    //server error no response
                    ll_empty_view.setVisibility(View.VISIBLE);
                    return;
                }
                DayScheduleBaseModel model = response.body();
                // A status that reports failure shows the server's message, or a fixed fallback
                // text when that message is empty.
                if (!model.getStatus().isSuccess()) {
                    ll_empty_view.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(model.getStatus().getMessage())) {
                        App.showMessage(model.getStatus().getMessage());
                    } else
                        App.showMessage("حدث خطأ");
                    return;
                }

                ll_empty_view.setVisibility(View.GONE);
                List<DaySchedule> myData = model.getDaySchedule();
                if (myData == null) {
                    myData = new ArrayList<>();
                }
                // Each row is tagged with the date it was fetched for, not the current selection.
                for (DaySchedule daySchedule :
                        myData) {
                    daySchedule.setSelectDateTime(requestDateTime);
                }
                // Cleared again so that only this reply's rows remain, then filled with them in
                // the natural order DaySchedule defines.
                scheduleAdapter.clear();
                Collections.sort(myData);
                scheduleAdapter.addAll(myData);
                scheduleAdapter.notifyDataSetChanged();
                // A reply with no rows leaves the empty view showing.
                if (scheduleAdapter.getItem().isEmpty())
                    ll_empty_view.setVisibility(View.VISIBLE);

            }

            @Override
            public void onFailure(Call<DayScheduleBaseModel> call, Throwable t) {
                super.onFailure(call, t);
                Log.d("TAG", "onFailure : " + t.getMessage());
                if (progress_bar == null)
                    return;
                progress_bar.setVisibility(View.GONE);
                if (scheduleAdapter.getItem().isEmpty())
                    ll_empty_view.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Prefixes values up to 9 with a zero, so 7 becomes 07 while 12 stays 12.
     */
    protected String GeIntString(int num) {
        if (num <= 9) {
            return "0" + num;
        } else {
            return num + "";
        }
    }
}
