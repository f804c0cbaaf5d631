package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DaySchedule;

import java.util.HashMap;
import java.util.Map;

/**
 * Inflates the layout, reads the arguments, and binds views into the base class fields. Create it
 * through builder().
 */
public final class AttendStudentsScheduleFragment
        extends AttendStudentsListFragment
        implements
        i.a.a.a.a_2,
        i.a.a.c.a_2,
        i.a.a.c.b_2 {

    private View rootView;
    private final i.a.a.c.c_2 injectorHelper = new i.a.a.c.c_2();
    private final Map<Class<?>, Object> componentCache = new HashMap<Class<?>, Object>();

    public static AttendStudentsScheduleFragment.AttendStudentsScheduleBuilder builder() {
        return new AttendStudentsScheduleFragment.AttendStudentsScheduleBuilder();
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {

            if (args.containsKey("DaySchedule")) {
                schedule = (DaySchedule) args.getSerializable("DaySchedule");
            }
            if (args.containsKey("AttendDate")) {
                attendDate = (String) args.getString("AttendDate");
            }

        }

    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T a(int viewId) {
        // Returns null before onCreateView and after onDestroyView.
        return rootView == null ? null : (T) rootView.findViewById(viewId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // injectorHelper is installed for the duration of onCreate, and the helper returned here
        // is put back afterwards.
        i.a.a.c.c_2 previousViewInjector = i.a.a.c.c_2.a(injectorHelper);
        // Runs before super.onCreate, so schedule and attendDate are set before any base class
        // setup.
        initFragment(savedInstanceState);
        super.onCreate(savedInstanceState);
        i.a.a.c.c_2.a(previousViewInjector);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment's own layout is used when the superclass supplies no view.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_attend_students_schedule_list, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the view fields lets pending callbacks see the destroyed view through their
        // recyclerView null check.
        rootView = null;
        recyclerView = null;
        mainLayout = null;


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injectorHelper.a((i.a.a.c.a_2) this);
    }

    private void initFragment(Bundle savedInstanceState) {
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        readArguments();
        mLayoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);


    }

    @Override
    public void a(i.a.a.c.a_2 finder) {
        recyclerView = (SuperRecyclerView) finder.a(R.id.recycler);
        mainLayout = (LinearLayout) finder.a(R.id.ll_main);

        // Runs on every view binding, so each new view gets its recycler set up again on the next
        // onResume.
        this.prepareState();
    }

    public static class AttendStudentsScheduleBuilder extends i.a.a.b.d_2<AttendStudentsScheduleFragment.AttendStudentsScheduleBuilder, AttendStudentsListFragment> {

        public AttendStudentsListFragment a() {
            AttendStudentsScheduleFragment fragment = new AttendStudentsScheduleFragment();
            fragment.setArguments(a);
            return fragment;
        }

        public AttendStudentsScheduleFragment.AttendStudentsScheduleBuilder withSchedule(DaySchedule value) {
            a.putSerializable("DaySchedule", value);
            return this;
        }

        public AttendStudentsScheduleFragment.AttendStudentsScheduleBuilder withAttendDate(String value) {
            a.putString("AttendDate", value);
            return this;
        }


    }
}
