/*
 * Concrete fragment that reads its arguments, inflates the layout and binds the views for the
 * resources screen. Builder stores daySchedule, lessonPlan and isShowOnly in the argument bundle,
 * and onCreate reads them back while registering the fragment with its own notifier. onViewCreated
 * fires that notifier, so onViewChanged looks up the recycler and buttons, attaches the click
 * listeners and calls setupEmptyView, all before onResume sets up the list. onDestroyView drops
 * the view references, while the data fields stay on the instance.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonLearningResources;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DaySchedule;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TLessonPlan;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;

public final class LessonLearningResourcesFragment extends LessonLearningResourcesBaseFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{
    /**
     * Fills the argument bundle. Only keys set here are read back by readArguments; the fields for
     * keys left unset keep their defaults.
     */
    public static class Builder extends FragmentBuilder<Builder, LessonLearningResourcesBaseFragment>
    {

        /**
         * Creates the concrete fragment so the view binding below takes place, even though the
         * declared return type is the base class.
         */
        public LessonLearningResourcesBaseFragment build()
        {
            LessonLearningResourcesFragment lessonlearningresourcesfragment = new LessonLearningResourcesFragment();
            lessonlearningresourcesfragment.setArguments(args);
            return lessonlearningresourcesfragment;
        }

        public Builder setDaySchedule(DaySchedule dayschedule)
        {
            args.putSerializable("daySchedule", dayschedule);
            return this;
        }

        public Builder setLessonPlan(TLessonPlan tlessonplan)
        {
            args.putSerializable("lessonPlan", tlessonplan);
            return this;
        }

        public Builder setShowOnly(boolean flag)
        {
            args.putBoolean("isShowOnly", flag);
            return this;
        }

        public Builder()
        {
        }
    }


    private View rootView;
    /**
     * Notifier this fragment registers with; onViewCreated fires it to run onViewChanged.
     */
    private final OnViewChangedNotifier bindings = new OnViewChangedNotifier();
    /**
     * Objects stored by getBean and putBean, one per class key; a later putBean with the same key
     * replaces the earlier value.
     */
    private final Map<Class<?>, Object> extras = new HashMap<>();

    public LessonLearningResourcesFragment()
    {
    }

    public static Builder builder()
    {
        return new Builder();
    }

    /**
     * Copies each argument only when its key exists, so a missing key leaves the field at its
     * default: false for isShowOnly, null for the plan and the schedule.
     */
    private void readArguments()
    {
        Bundle extras = getArguments();
        if (extras != null) {
            if (extras.containsKey("isShowOnly")) {
                LessonLearningResourcesFragment.this.isShowOnly = extras.getBoolean("isShowOnly");
            }
            if (extras.containsKey("lessonPlan")) {
                LessonLearningResourcesFragment.this.lessonPlan = (TLessonPlan) extras.getSerializable("lessonPlan");
            }
            if (extras.containsKey("daySchedule")) {
                LessonLearningResourcesFragment.this.daySchedule = (DaySchedule) extras.getSerializable("daySchedule");
            }
        }
    }

    /**
     * Returns null while no view exists, that is before onCreateView or after onDestroyView.
     */
    @Override
    public <T extends View> T internalFindViewById(int i)
    {
        Object obj;
        if(rootView == null)
        {
            obj = null;
        } else
        {
            obj = rootView.findViewById(i);
        }
        return (T)obj;
    }

    public void onCreate(Bundle bundle)
    {
        // Swaps in this fragment's notifier so the registration in initInjection goes to bindings,
        // then restores the previous notifier after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(bindings);
        initInjection(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // Uses a view from the superclass if it returns one; otherwise it inflates the list layout
        // without attaching it to the container.
        rootView = super.onCreateView(layoutinflater, viewgroup, bundle);
        if(rootView == null)
        {
            rootView = layoutinflater.inflate(R.layout.fragment_add_lesson_assignment_exam_activity_list, viewgroup, false);
        }
        return rootView;
    }

    /**
     * Only view references are cleared; the adapter, the items and scrollOffset stay so the next
     * view can reuse them.
     */
    public void onDestroyView()
    {
        super.onDestroyView();
        rootView = null;
        recycler = null;
        addButton = null;
        nextButton = null;
        buttonLayout = null;
    }

    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Runs onViewChanged once the root view exists, so the views are bound before onResume
        // uses them.
        bindings.notifyViewChanged(this);
    }

    private void initInjection(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readArguments();
    }

    @Override
    public <T> T getBean(Class<T> key)
    {
        return (T) extras.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value)
    {
        extras.put(key, value);
    }

    /**
     * Each listener is attached only if its view exists in the layout.
     */
    @Override
    public void onViewChanged(HasViews viewfinder)
    {
        recycler = (SuperRecyclerView)viewfinder.internalFindViewById(R.id.recycler);
        addButton = (android.widget.ImageView)viewfinder.internalFindViewById(R.id.add_activity_btn);
        nextButton = (android.widget.Button)viewfinder.internalFindViewById(R.id.nextBtn);
        buttonLayout = (android.widget.LinearLayout)viewfinder.internalFindViewById(R.id.button_layout);
        View previousButton = viewfinder.internalFindViewById(R.id.previousBtn);
        if(addButton != null)
        {
            addButton.setOnClickListener(new AddButtonClickListener(this));
        }
        if(nextButton != null)
        {
            nextButton.setOnClickListener(new NextButtonClickListener(this));
        }
        if(previousButton != null)
        {
            previousButton.setOnClickListener(new PreviousButtonClickListener(this));
        }
        // Clears initialized, so the next onResume builds the recycler on these views.
        setupEmptyView();
    }
}
