/*
 * Concrete row view that finds its child views by id after XML inflation and attaches both tap
 * listeners. Each constructor registers the row with its own OnViewChangedNotifier.
 * onFinishInflate fires that notifier once, and this calls onViewChanged, which assigns the
 * parent's view fields and wires RowClickListener and FooterClickListener.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.Activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;

import me.grantland.widget.AutofitTextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ScheduleProjectListRowNew_ extends ScheduleProjectListRow implements HasViews, OnViewChangedListener {

    private boolean viewsInjected = false;
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public ScheduleProjectListRowNew_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInjection();
    }

    public ScheduleProjectListRowNew_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initInjection();
    }

    private void initInjection() {
        // The static notifier is swapped for this row's injector only during registration and then
        // restored. The listener therefore lands on this row's injector and not on whichever
        // notifier was active.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The flag limits injection to the first completed inflation; later calls go straight to
        // the superclass.
        if (!viewsInjected) {
            viewsInjected = true;
            injector.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // An id missing from the layout leaves its field null, and bindItem later uses the footer
        // and text fields without checks.
        fromDateView = (AutofitTextView) finder.internalFindViewById(R.id.tv_from_date);
        toDateView = (AutofitTextView) finder.internalFindViewById(R.id.tv_to_date);
        titleView = (AutofitTextView) finder.internalFindViewById(R.id.tv_title);
        teacherNameView = (AutofitTextView) finder.internalFindViewById(R.id.tv_teacher_name);
        pathView = (AutofitTextView) finder.internalFindViewById(R.id.tv_path);
        typeView = (TextView) finder.internalFindViewById(R.id.type);
        typeImageView = (ImageView) finder.internalFindViewById(R.id.img_type);
        footerLayout = (LinearLayout) finder.internalFindViewById(R.id.ll_footer);
        totalDoneStudentsView = (TextView) finder.internalFindViewById(R.id.tv_total1_done_students);
        resolvedCountView = (TextView) finder.internalFindViewById(R.id.tv_resolved_count);
        footerTextView = (TextView) finder.internalFindViewById(R.id.assignment_exam_footer_txtview);
        View view = finder.internalFindViewById(R.id.ll_row);
        // Listeners are attached only when their target view exists. The footer listener reuses
        // the footerLayout found above.
        if (view != null) {
            view.setOnClickListener(new RowClickListener(this));
        }
        LinearLayout view_LinearLayout = footerLayout;
        if (view_LinearLayout != null) {
            view_LinearLayout.setOnClickListener(new FooterClickListener(this));
        }
    }

}
