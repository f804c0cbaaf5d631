package com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.norvaro.madrasatiApp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Row for an exam or assignment item. After inflation it looks up its child views into the
 * parent's fields and attaches three click handlers.
 */
public final class row_exam_assignment_ extends ExamAssignmentItemRow implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public row_exam_assignment_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public row_exam_assignment_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    // registers this view with its own notifier, then restores the previous one
    private void init_() {
        // Registration happens while this view's own notifier is installed. The previous one is
        // put back so an enclosing view keeps receiving its own listeners.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // Guards against binding twice; the notifier fires only on the first inflation finish.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are filled only here, after inflation, so they are still null in the constructor
        // and in anything running before onFinishInflate.
        ll_row = hasViews.internalFindViewById(R.id.ll_row);
        ll_diable = hasViews.internalFindViewById(R.id.ll_diable);
        tv_diable = hasViews.internalFindViewById(R.id.tv_diable);
        tv_teacher_name = hasViews.internalFindViewById(R.id.tv_teacher_name);
        tv_totall = hasViews.internalFindViewById(R.id.tv_totall);
        tv_title = hasViews.internalFindViewById(R.id.tv_title);
        tv_path = hasViews.internalFindViewById(R.id.tv_path);
        tv_from_date = hasViews.internalFindViewById(R.id.tv_from_date);
        tv_to_date = hasViews.internalFindViewById(R.id.tv_to_date);
        tv_total_students = hasViews.internalFindViewById(R.id.tv_total_students);
        tv_total1_done_students = hasViews.internalFindViewById(R.id.tv_total1_done_students);
        tv_date_title = hasViews.internalFindViewById(R.id.tv_date_title);
        tv_resolved_count = hasViews.internalFindViewById(R.id.tv_resolved_count);
        ll_footer = hasViews.internalFindViewById(R.id.ll_footer);
        tv_duration = hasViews.internalFindViewById(R.id.tv_duration);
        examCategoryTitle = hasViews.internalFindViewById(R.id.examCategoryTitle);
        // ll_item serves only as a click target, so it is kept local and not stored.
        View view_ll_item = hasViews.internalFindViewById(R.id.ll_item);
        if (view_ll_item != null) {
            view_ll_item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    open();
                }
            });
        }
        // The null checks let a layout without a footer or a toggle view still inflate without
        // error.
        if (ll_footer != null) {
            ll_footer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    showStudents();
                }
            });
        }
        if (tv_diable != null) {
            tv_diable.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    toggleDiable();
                }
            });
        }
    }

}
