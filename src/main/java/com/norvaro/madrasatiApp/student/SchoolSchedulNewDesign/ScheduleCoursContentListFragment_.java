/*
 * Subclass that wires ScheduleCoursContentListFragment at runtime: its builder stores LessonID and
 * daySchedule in the arguments, and onCreate copies them into the fields before the parent's
 * onCreate. onCreateView inflates the layout, then onViewCreated fires a notifier whose
 * onViewChanged binds the view fields and click listener and calls after_view. onDestroyView nulls
 * those fields again, and the parent's callbacks check for that.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DaySchedule;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ScheduleCoursContentListFragment_
    extends ScheduleCoursContentListFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String LESSON_ID_ARG = "LessonID";
    public final static String DAY_SCHEDULE_ARG = "daySchedule";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backs getBean and putBean; the unchecked cast in getBean holds because putBean only stores a
     * T under Class<T>.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    @Override
    public<T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier so the registration in init_ attaches to it, then
        // restores the previous notifier after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // contentView_ is null before onCreateView and after onDestroyView, so lookups return null
        // then.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates the fragment's layout only when the parent returns no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_schedule_cours_content_list, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Nulling the fields lets the parent's network callbacks see a destroyed view and return
        // early.
        super.onDestroyView();
        contentView_ = null;
        superRecyclerView = null;
        ll_course_online = null;
        tv_title = null;
        indicatorImage = null;
        iconImage = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so the view exists; the notifier then calls onViewChanged to bind the
        // fields.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ScheduleCoursContentListFragment_.FragmentBuilder_ builder() {
        return new ScheduleCoursContentListFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        superRecyclerView = (SuperRecyclerView) hasViews.internalFindViewById(R.id.recycler);
        ll_course_online = (LinearLayout) hasViews.internalFindViewById(R.id.ll_course_online);
        tv_title = (TextView) hasViews.internalFindViewById(R.id.tv_title);
        indicatorImage = (ImageView) hasViews.internalFindViewById(R.id.indicatorImage);
        iconImage = (ImageView) hasViews.internalFindViewById(R.id.iconImage);
        // The click listener is attached only when the view exists in the layout.
        if (ll_course_online!= null) {
            ll_course_online.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ll_course_online();
                }

            }
            );
        }
        // after_view runs last, once every view field and the listener are bound.
        after_view();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // A missing key leaves the field at its default, so LessonID stays "-1".
            if (args_.containsKey(LESSON_ID_ARG)) {
                LessonID = args_.getString(LESSON_ID_ARG);
            }
            if (args_.containsKey(DAY_SCHEDULE_ARG)) {
                daySchedule = ((DaySchedule) args_.getSerializable(DAY_SCHEDULE_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ScheduleCoursContentListFragment_.FragmentBuilder_, ScheduleCoursContentListFragment>
    {


        @Override
        public ScheduleCoursContentListFragment build() {
            ScheduleCoursContentListFragment_ fragment_ = new ScheduleCoursContentListFragment_();
            // args holds whatever the LessonID and daySchedule setters put into it before build.
            fragment_.setArguments(args);
            return fragment_;
        }

        public ScheduleCoursContentListFragment_.FragmentBuilder_ LessonID(String LessonID) {
            args.putString(LESSON_ID_ARG, LessonID);
            return this;
        }

        public ScheduleCoursContentListFragment_.FragmentBuilder_ daySchedule(DaySchedule daySchedule) {
            args.putSerializable(DAY_SCHEDULE_ARG, daySchedule);
            return this;
        }

    }

}
