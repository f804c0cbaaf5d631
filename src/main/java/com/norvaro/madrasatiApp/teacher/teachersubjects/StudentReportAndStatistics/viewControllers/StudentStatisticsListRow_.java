/*
 * Row view for one student statistics entry. Its constructors call init, which makes a per-row
 * notifier current long enough to register the row as its listener and to fetch a LayoutInflater
 * into inflater. The first onFinishInflate fires that notifier. onViewChanged then binds the
 * percentage donut, the image, the name and subtitle views, and sets RowClickListener on the root
 * view.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.StudentReportAndStatistics.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.norvaro.madrasatiApp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StudentStatisticsListRow_ extends StudentStatisticsRowView
        implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate, so each row looks up its views and adds its click listener
     * only once.
     */
    private boolean initialized = false;
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public StudentStatisticsListRow_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public StudentStatisticsListRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        OnViewChangedNotifier previousPopulatingContext = OnViewChangedNotifier.replaceNotifier(injector);
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        inflater = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        OnViewChangedNotifier.replaceNotifier(previousPopulatingContext);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            injector.notifyViewChanged(((HasViews) this));
        }
        // Called after binding, so the parent class's onFinishInflate sees the fields assigned.
        super .onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // R.id.percentage matches the TStudentStatistics "percentage" key. An id missing from the
        // layout leaves its field null.
        progress = ((DonutProgress) finder.internalFindViewById(R.id.percentage));
        image = ((SimpleDraweeView) finder.internalFindViewById(R.id.sdvImage));
        nameView = ((TextView) finder.internalFindViewById(R.id.title));
        subtitleView = ((TextView) finder.internalFindViewById(R.id.class_path));
        View view = finder.internalFindViewById(R.id.root);
        if (view != null) {
            view.setOnClickListener(new RowClickListener(this));
        }
    }

}
