/*
 * Subclass that binds the views and wires the click for MyReportFragment. onCreate registers it on
 * its own notifier. Once a view exists, onViewCreated triggers onViewChanged, which looks up each
 * view by id, attaches the degree button click and then calls afterView, so the report loads for
 * every new view. onDestroyView drops the view references, and RefreshViews checks for that before
 * touching the layout. A nested builder creates instances and sets their arguments.
 */
package com.norvaro.madrasatiApp.student.myReport.viewControllers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyReportFragment_
    extends MyReportFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans are stored by class, one per class; a second putBean for the same class replaces the
     * first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object> ();
    private View contentView_;

    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Unchecked cast; returns null when no bean was stored for the class.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's own notifier is swapped in so that init_ registers this fragment on it.
        // The previous notifier is restored afterwards, so the registration stays with this
        // fragment only.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so onViewChanged then binds
        // null views.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the superclass takes precedence. The layout is inflated only when the
        // superclass returns null, and it is not attached because the fragment system adds it to
        // the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_student_reports, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these references makes RefreshViews return early for replies that arrive after
        // the view is gone.
        contentView_ = null;
        mySwipeRefreshLayout = null;
        tv_name = null;
        topPanel = null;
        ll_main = null;
        ll_row1 = null;
        ll_row2 = null;
        progress_bar = null;
        tv_order_in_classroom = null;
        tv_order_in_school = null;
        tv_order_in_schools = null;
        progress_bar_evaluation_stage = null;
        progress_bar_evaluation_chapter = null;
        progress_bar_evaluation_objectives_achieved = null;
        progress_bar_evaluation_attendance_in_concurrent_lessons = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged on this fragment once the view is attached to it, so ids can be
        // resolved from contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mySwipeRefreshLayout = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.mySwipeRefreshLayout));
        tv_name = ((TextView) hasViews.internalFindViewById(R.id.tv_name));
        topPanel = ((LinearLayout) hasViews.internalFindViewById(R.id.topPanel));
        ll_main = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_main));
        ll_row1 = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_row1));
        ll_row2 = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_row2));
        progress_bar = ((ProgressBar) hasViews.internalFindViewById(R.id.progress_bar));
        tv_order_in_classroom = ((TextView) hasViews.internalFindViewById(R.id.tv_order_in_classroom));
        tv_order_in_school = ((TextView) hasViews.internalFindViewById(R.id.tv_order_in_school));
        tv_order_in_schools = ((TextView) hasViews.internalFindViewById(R.id.tv_order_in_schools));
        progress_bar_evaluation_stage = ((DonutProgress) hasViews.internalFindViewById(R.id.progress_bar_evaluation_stage));
        progress_bar_evaluation_chapter = ((DonutProgress) hasViews.internalFindViewById(R.id.progress_bar_evaluation_chapter));
        progress_bar_evaluation_objectives_achieved = ((DonutProgress) hasViews.internalFindViewById(R.id.progress_bar_evaluation_objectives_achieved));
        progress_bar_evaluation_attendance_in_concurrent_lessons = ((DonutProgress) hasViews.internalFindViewById(R.id.progress_bar_evaluation_attendance_in_concurrent_lessons));
        // The click is wired only when the layout contains this button.
        View view_student_degree = hasViews.internalFindViewById(R.id.student_degree);
        if (view_student_degree!= null) {
            view_student_degree.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyReportFragment_.this.student_degree();
                }

            }
            );
        }
        // Called after every view lookup and the click wiring, because afterView reads the bound
        // views at once.
        afterView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, MyReportFragment>
    {


        @Override
        public MyReportFragment build() {
            // Always builds the subclass, so views are bound, and passes on any arguments set on
            // the builder.
            MyReportFragment_ fragment_ = new MyReportFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
