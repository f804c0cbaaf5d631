/*
 * Connects ScheduleSupervisorFragment to the AndroidAnnotations view API: it reads the teacher and
 * school ids from the arguments, inflates the layout, binds the view fields and attaches the click
 * listeners. onCreate registers this fragment with a private notifier, onViewCreated fires it, and
 * onViewChanged then binds the views and calls initialize, so initialize runs only after the
 * fields are assigned. onDestroyView nulls the views bound in onViewChanged, which is what the
 * null checks in ScheduleCallback and UpdateEmptyViewRunnable test for. Instances are made through
 * builder(), which writes the argument keys that readArguments expects.
 */
package app.schedule.supervisor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ScheduleSupervisorScopedFragment extends ScheduleSupervisorFragment implements BeanHolder, HasViews, OnViewChangedListener {

    private View rootView;
    private final OnViewChangedNotifier scope = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> instanceCache = new HashMap<>();

    public static ScheduleSupervisorScopedFragment.ScheduleSupervisorBuilder builder() {
        return new ScheduleSupervisorScopedFragment.ScheduleSupervisorBuilder();
    }

    private void readArguments() {
        // Each id is read only when its key is present, so a missing key leaves the field
        // unchanged, null on a new instance.
        Bundle args = this.getArguments();
        if (args != null) {
            if (args.containsKey("teacherId")) {
                this.teacherId = args.getString("teacherId");
            }

            if (args.containsKey("schoolId")) {
                this.schoolId = args.getString("schoolId");
            }

        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, since rootView is set only
        // between them.
        return this.rootView == null ? null : this.rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The private notifier is current only during initScope and super.onCreate, so the
        // registration lands in scope and the previous notifier is restored afterwards.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(this.scope);
        this.initScope(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating the schedule layout when the superclass supplies no view.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_supervisor_time_table, container, false);
        }

        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.rootView = null;
        this.scheduleRecyclerView = null;
        this.resendButton = null;
        this.monthNameView = null;
        this.dayNameView = null;
        this.weekCalendar = null;
        this.emptyView = null;
        this.progressBar = null;
        this.refreshButton = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged on this fragment now that rootView can answer lookups.
        this.scope.notifyViewChanged(this);
    }

    private void initScope(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.readArguments();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Unchecked cast; returns null for a class that was never put.
        return (T) instanceCache.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        instanceCache.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.scheduleRecyclerView = hasViews.internalFindViewById(R.id.rlv_school_schedule);
        this.resendButton = hasViews.internalFindViewById(R.id.btn_resend);
        this.monthNameView = hasViews.internalFindViewById(R.id.month_name);
        this.dayNameView = hasViews.internalFindViewById(R.id.day_name);
        this.weekCalendar = hasViews.internalFindViewById(R.id.weekCalendar);
        this.emptyView = hasViews.internalFindViewById(R.id.ll_empty_view);
        this.progressBar = hasViews.internalFindViewById(R.id.progress_bar);
        this.refreshButton = hasViews.internalFindViewById(R.id.ib_refresh);
        // resendButton reloads at once through refresh, while refreshButton goes through the
        // five-minute check in refreshIfStale.
        if (this.resendButton != null) {
            this.resendButton.setOnClickListener(new RefreshClickListener(this));
        }

        if (this.refreshButton != null) {
            this.refreshButton.setOnClickListener(new StaleRefreshClickListener(this));
        }
        this.initialize();
    }

    public static class ScheduleSupervisorBuilder extends FragmentBuilder<ScheduleSupervisorBuilder, ScheduleSupervisorFragment> {

        /**
         * Returns the scoped subclass, typed as the base fragment, carrying the collected
         * arguments.
         */
        public ScheduleSupervisorFragment build() {
            ScheduleSupervisorScopedFragment fragment = new ScheduleSupervisorScopedFragment();
            fragment.setArguments(this.args);
            return fragment;
        }

        public ScheduleSupervisorScopedFragment.ScheduleSupervisorBuilder setTeacherId(String teacherId) {
            this.args.putString("teacherId", teacherId);
            return this;
        }

        public ScheduleSupervisorScopedFragment.ScheduleSupervisorBuilder setSchoolId(String schoolId) {
            this.args.putString("schoolId", schoolId);
            return this;
        }
    }
}
