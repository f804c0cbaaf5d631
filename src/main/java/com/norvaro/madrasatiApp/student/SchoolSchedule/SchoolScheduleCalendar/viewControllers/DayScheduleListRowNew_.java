/*
 * Binds the child views of a schedule row built on DayScheduleRowView and wires its two buttons.
 * Each constructor calls init, which makes this row's own notifier the current one, registers the
 * row on it, fetches the LayoutInflater and then restores the previous notifier. When inflation
 * finishes, onFinishInflate fires that notifier once, which calls onViewChanged to fill the
 * inherited view fields by id and attach the click listeners. Binding has to wait for that point
 * because the child views do not exist while the constructor runs.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvaro.madrasatiApp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DayScheduleListRowNew_ extends DayScheduleRowView implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate, so a later call does not look the views up again or stack
     * new listeners on them.
     */
    private boolean inflated = false;
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // The search covers only this row's own subtree, and the cast is unchecked, so an id that
        // points to a view of another type fails with a ClassCastException at the assignment in
        // onViewChanged, not here.
        return (T) findViewById(id);
    }

    public DayScheduleListRowNew_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // The notifier swap means the registration on the next line goes onto this row's notifier,
        // not whichever notifier was current before; that one is put back once setup is done.
        OnViewChangedNotifier oldInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        inflater = (LayoutInflater) getContext().getSystemService(getContext().LAYOUT_INFLATER_SERVICE);
        OnViewChangedNotifier.replaceNotifier(oldInjector);
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            // bind the views only on the first inflate
            viewInjector.notifyViewChanged((HasViews) this);
        }
        // Binding happens before the superclass hook runs, so any use of the view fields in that
        // hook finds them already set.
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        subjectText = (TextView)finder.internalFindViewById(R.id.tv_subjectName);
        titleText = (TextView)finder.internalFindViewById(R.id.tv_titleName);
        classRoomText = (TextView)finder.internalFindViewById(R.id.tv_classType);
        subjectImage = (SimpleDraweeView)finder.internalFindViewById(R.id.iv_image);
        startTimeText = (TextView)finder.internalFindViewById(R.id.startTime);
        endTimeText = (TextView)finder.internalFindViewById(R.id.endTime);
        this.actionButton = (TextView)finder.internalFindViewById(R.id.openMicrosoftLink);
        this.secondaryButton = (TextView)finder.internalFindViewById(R.id.openMicrosoftLink2);
        attendIcon = (ImageView)finder.internalFindViewById(R.id.iv_attend_status_icon);
        attendText = (TextView)finder.internalFindViewById(R.id.tv_attend_status_name);
        // The null checks let layouts that lack either button still bind. As written, the
        // secondary button gets RowNewFirstActionListener and the action button gets
        // RowNewSecondActionListener.
        if (this.secondaryButton != null) {
            this.secondaryButton.setOnClickListener(new RowNewFirstActionListener(this));
        }
        if (this.actionButton != null) {
            this.actionButton.setOnClickListener(new RowNewSecondActionListener(this));
        }
    }

    public DayScheduleListRowNew_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

}
