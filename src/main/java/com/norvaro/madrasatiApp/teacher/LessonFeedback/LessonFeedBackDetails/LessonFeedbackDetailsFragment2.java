/*
 * Concrete feedback details fragment that ties the base class to its layout through the
 * AndroidAnnotations view notifier. The Builder stores a DaySchedule in the arguments, and
 * onCreate registers this fragment with its own notifier and reads the schedule back. onCreateView
 * inflates the layout, and onViewCreated fires onViewChanged, which looks up the views, attaches
 * the click listeners and calls setupViews to load the thread. onDestroyView clears those view
 * fields so the base class's callbacks stop using the old view.
 */
package com.norvaro.madrasatiApp.teacher.LessonFeedback.LessonFeedBackDetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DaySchedule;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

public final class LessonFeedbackDetailsFragment2 extends LessonFeedbackDetailsBaseFragment implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier bindHelper = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> componentCache = new HashMap<>();
    private View rootView;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Leaves schedule unchanged when the argument is absent. setupViews later reads its lecture
     * id, so withDaySchedule must be called on the Builder.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("daySchedule")) {
            schedule = (DaySchedule) bundle.getSerializable("daySchedule");
        }
    }


    @Override
    public <T extends View> T internalFindViewById(int i) {
        // Returns null when no view is attached, either before onCreateView or after
        // onDestroyView.
        if (rootView == null) {
            return null;
        }
        return (T) rootView.findViewById(i);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Per-fragment cache keyed by class; a key that was never put returns null.
        return (T) componentCache.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        componentCache.put(key, value);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Installs this fragment's notifier only while injections and super.onCreate run, then
        // restores the previous one, so the registration lands on bindHelper.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(bindHelper);
        bindInjections(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // A view returned by the superclass takes precedence; the feedback layout is inflated only
        // when that view is null.
        rootView = super.onCreateView(layoutInflater, viewGroup, bundle);
        if (rootView == null) {
            rootView = layoutInflater.inflate(R.layout.fragment_lesson_feedback_supervisor_details, viewGroup, false);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clearing these fields makes the base class's recyclerView checks turn late network
        // callbacks into no-ops instead of letting them touch a dead view.
        rootView = null;
        recyclerView = null;
        messageEdit = null;
        wordCountView = null;
        checkboxLayout = null;
        committedCheckBox = null;
        visitCheckBox = null;

    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        // Fires onViewChanged now that rootView is set, which is what lets internalFindViewById
        // find the views.
        bindHelper.notifyViewChanged(this);
    }

    private void bindInjections(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readArguments();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recyclerView = (SuperRecyclerView) hasViews.internalFindViewById(R.id.recycler);
        messageEdit = (EditText) hasViews.internalFindViewById(R.id.etMessage);
        wordCountView = (TextView) hasViews.internalFindViewById(R.id.tvWordCount);
        checkboxLayout = (LinearLayout) hasViews.internalFindViewById(R.id.llCheckbox);
        committedCheckBox = (AppCompatCheckBox) hasViews.internalFindViewById(R.id.checkboxCommittedOnDistributionPlan);
        visitCheckBox = (AppCompatCheckBox) hasViews.internalFindViewById(R.id.checkboxVisitWasMade);
        View sendButton = hasViews.internalFindViewById(R.id.btnSendMessage);
        View llCommittedOnDistributionPlan = hasViews.internalFindViewById(R.id.llCommittedOnDistributionPlan);
        View llVisitWasMade = hasViews.internalFindViewById(R.id.llVisitWasMade);

        // Each listener is attached only if its view exists in the layout.
        if (sendButton != null) {
            sendButton.setOnClickListener(new SendButtonClickListener(this));
        }
        if (llCommittedOnDistributionPlan != null) {
            llCommittedOnDistributionPlan.setOnClickListener(new CommittedClickListener(this));
        }
        if (llVisitWasMade != null) {
            llVisitWasMade.setOnClickListener(new VisitClickListener(this));
        }

        // Runs last, after every view field is assigned, because setupViews uses recyclerView and
        // messageEdit straight away.
        setupViews();

    }

    public static class Builder extends FragmentBuilder<Builder, LessonFeedbackDetailsBaseFragment> {
        @Override
        public LessonFeedbackDetailsBaseFragment build() {
            LessonFeedbackDetailsFragment2 fragment = new LessonFeedbackDetailsFragment2();
            // args carries the daySchedule stored by withDaySchedule, which onCreate reads back.
            fragment.setArguments(args);
            return (fragment);
        }

        public Builder withDaySchedule(DaySchedule daySchedule) {
            args.putSerializable("daySchedule", daySchedule);
            return (this);
        }

    }

}
