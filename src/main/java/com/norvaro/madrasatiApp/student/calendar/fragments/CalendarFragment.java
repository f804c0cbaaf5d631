/*
 * Shows a month calendar with the chosen day's events listed under it, and opens AddEventFragment
 * from a button. onCreateView reads the session and binds the views, and bindViews places the
 * CaldroidFragment in the calender container. onViewCreated then picks a day and calls
 * loadEventsForDate, which asks ApiRepository for that day's schedule with this fragment as the
 * CalendarDayView callback. CalendarCellRenderer and CalendarDateListener read and write this
 * fragment's package-level fields, so selectedDate, calendarView and eventsByDate are shared with
 * them.
 */
package com.norvaro.madrasatiApp.student.calendar.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.calendar.CalendarDayView;
import app.list.adapter.BindingAdapter;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.NetworkUtils;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.login.Roles;
import com.norvaro.madrasatiApp.parent.HomeParentActivity;
import com.norvaro.madrasatiApp.student.calendar.model.GetUserCalendarForDayRes;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.teacher.homeTeacher.TeacherHomeActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class CalendarFragment extends Fragment implements CalendarDayView, View.OnClickListener {
    /**
     * Date of the last request sent by loadEventsForDate, as yyyy-MM-dd. It is passed to
     * AddEventFragment under "fromDate" and stays null until the first request.
     */
    String fromDate;
    View cachedView;
    LinearLayout progressLayout;
    RecyclerView eventsList;
    BindingAdapter eventsAdapter;
    com.roomorama.caldroid.CaldroidFragment calendarView;
    NestedScrollView scrollView;
  Button switchButton;
    String userId;
    String schoolId;
    String classroomId;
    String userName;
    /**
     * Set from the "isCameFromParentHome" argument. When true, openAddEvent skips its role check
     * and day schedules are requested with -1 ids.
     */
    boolean cameFromParentHome = false;
    boolean firstLoad = true;
    Date selectedDate = null;
    SessionPrefs session;
    /**
     * Keyed by "year-month-day" without zero padding, the same form CalendarCellRenderer builds to
     * decide which cells get the event style.
     */
    Map<String, List<GetUserCalendarForDayRes.Event>> eventsByDate = new HashMap<>();
    private com.roomorama.caldroid.CaldroidFragment.CellRenderer cellRenderer = new CalendarCellRenderer(this);


    /**
     * Needs session, which loadUserData sets. When offline it only shows a message. A parent
     * account is refused unless the screen was opened with isCameFromParentHome.
     */
    void openAddEvent() {
        if (NetworkUtils.isNetworkAvailable(getActivity().getApplicationContext())) {
            if(!cameFromParentHome && session.getRoleType().equalsIgnoreCase(Roles.Parent.getValue())){
                App.showTitledMessage("خدمة اضافة حدث","لا يمكن إضافة حدث من حساب ولي الامر",SweetAlertDialog.ERROR_TYPE);
                return;
            }
            Fragment fragment = new AddEventFragment();
            Bundle args = new Bundle();
            args.putString("fromDate", fromDate);
            fragment.setArguments(args);

            // Only these three home activities can show the new fragment; under any other host
            // nothing happens.
            if (getActivity() instanceof HomeStudentActivity) {

                ((HomeStudentActivity) getActivity()).showFragment(fragment, "AddEventFragment");
            } else if (getActivity() instanceof TeacherHomeActivity) {
                ((TeacherHomeActivity) getActivity()).showFragment(fragment, "AddEventFragment");
            }
            else if (getActivity() instanceof HomeParentActivity) {
                ((HomeParentActivity) getActivity()).showFragment(fragment, "AddEventFragment");
            }

        } else {
            App.showMessage("تأكد من اتصالك بالأنترنت");
        }
    }

    /**
     * Creates and configures the CaldroidFragment once and returns that same instance on later
     * calls. bindViews relies on this to place it, and onViewCreated uses the field directly.
     */
    public com.roomorama.caldroid.CaldroidFragment getCalendarView() {
        if (calendarView == null) {
            calendarView = new com.roomorama.caldroid.CaldroidFragment();

            // These two layout setters are static calls on CaldroidFragment, not settings on this
            // instance.
            com.roomorama.caldroid.CaldroidFragment.setCalendarLayout(R.layout.calendar_view_total);

            com.roomorama.caldroid.CaldroidFragment.setWeekdayLayout(R.layout.weekday_layout);

            calendarView.setGridLayout(R.layout.date_grid_fragment_view);

            calendarView.setCellLayout(R.layout.square_date_cellview);
            calendarView.setCellRenderer(cellRenderer);
            calendarView.setEnableSwipe(false);


            calendarView.setCaldroidListener(new CalendarDateListener(this));

        }

        return calendarView;
    }

    /**
     * Creates the session used by openAddEvent's role check and copies four session values into
     * fields.
     */
    void loadUserData() {
        session = new SessionPrefs(getActivity());
        userId = session.getSchoolId();
        schoolId = session.getRoleId();
        classroomId = session.getAccessToken();
        userName = session.getTokenType();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnswitch) {
            openAddEvent();
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused view is first removed from container, because a view can have only one parent
        // when the fragment manager adds it back.
        if (cachedView == null)
            cachedView = inflater.inflate(R.layout.fragment_calendar, container, false);
        else
            container.removeView(cachedView);

        TextView headerTextView = getActivity().findViewById(R.id.titlebar_textview);
        ImageView headerImageView = getActivity().findViewById(R.id.titlebar_imgview);
        if (getArguments() != null) {
            cameFromParentHome = getArguments().getBoolean("isCameFromParentHome", false);
        }
        headerImageView.setVisibility(View.GONE);
        headerTextView.setVisibility(View.VISIBLE);
        headerTextView.setText("التقويم");

        // Order matters: session must exist before any click, and bindViews must run before
        // onViewCreated uses calendarView and progressLayout.
        loadUserData();
        bindViews(cachedView);
        return cachedView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // The first creation selects and loads the current day. Later recreations of the cached
        // view reload the date selected last, which may be one picked through
        // CalendarDateListener.
        if (firstLoad) {
            firstLoad = false;
            selectedDate = new Date();
            calendarView.setSelectedDates(selectedDate, selectedDate);
            loadEventsForDate(selectedDate);
        } else {
            loadEventsForDate(selectedDate);
        }
    }


    @Override
    public void showDayEvents(List<GetUserCalendarForDayRes.Event> dayEvents) {
        progressLayout.setVisibility(View.GONE);


        eventsAdapter.setItems(dayEvents);

        calendarView.getView().requestFocus();

        // Swapping in the same adapter with removal turned on makes the RecyclerView drop all
        // existing rows and rebind them to the new items.
        eventsList.swapAdapter(eventsList.getAdapter(), true);
    }





    void bindViews(View parent) {
        progressLayout = parent.findViewById(R.id.progress_layout);
        eventsList = parent.findViewById(R.id.listevents);
        switchButton = parent.findViewById(R.id.btnswitch);
        scrollView = parent.findViewById(R.id.scroll_view);

        switchButton.setOnClickListener(this);

        eventsAdapter = new BindingAdapter(R.layout.row_event_list, new ArrayList<GetUserCalendarForDayRes.Event>(), eventsList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        eventsList.setLayoutManager(layoutManager);
        eventsList.setItemAnimator(new DefaultItemAnimator());
        eventsList.setAdapter(eventsAdapter);



        // commit() schedules the transaction rather than running it, so the calendar fragment is
        // attached after this method returns.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.calender, getCalendarView());
        fragmentTransaction.commit();

    }

    /**
     * When offline only a message is shown: fromDate keeps its old value and the events list is
     * not cleared.
     */
    void loadEventsForDate(Date date) {
        if (NetworkUtils.isNetworkAvailable(getActivity().getApplicationContext())) {

            // The fixed locale keeps Latin digits and the time zone is the device's, the zone the
            // calendar picks its days in, so the string is the picked calendar day.
            SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CANADA_FRENCH);
            dateFormatter.setTimeZone(TimeZone.getDefault());

            String dateText = dateFormatter.format(date);
            fromDate = dateText;
            SessionPrefs session = new SessionPrefs(getActivity());
           progressLayout.setVisibility(View.VISIBLE);

            // Opened from the parent home, the request uses "-1" and -1L as school and user ids.
            // Otherwise a parent account sends its child's ids and any other role sends its own.
            if (cameFromParentHome) {
                ApiRepository.getInstance().fetchDaySchedule(this, dateText, "-1", -1L);
            } else {
                ApiRepository.getInstance().fetchDaySchedule(this, dateText, session.isParent() ? session.getChildSchoolId() : session.getSchoolId(), session.isParent() ? session.getChildUserId() : session.getId());
            }
        } else {
            App.showMessage("تأكد من اتصالك بالأنترنت");
        }

    }



    @Override
    public void onError(Throwable t) {
        progressLayout.setVisibility(View.GONE);
    }
    String monthName(Integer index) {
        // Only indices 1 to 12 are used, so monthNames needs at least 13 entries. A null or out-of-range
        // index gives an empty string.
        return index != null && index <= 12 && index > 0 ? com.roomorama.caldroid.CaldroidFragment.monthNames[index] : "";
    }

}
