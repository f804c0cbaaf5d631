/*
 * Subclass of LessonItemsTabsActivity that fills the parent's fields from intent extras, binds its
 * views once the layout is set, and supplies an IntentBuilder that writes those same extras. In
 * onCreate, init registers this object on the activity's own notifier and reads the extras before
 * the parent's onCreate runs. setContentView then fires onViewChanged, which looks up the title,
 * tabs, pager and back button and calls populateLesson. Every setContentView overload repeats that
 * notification, so setting a layout again rebinds the views and repopulates.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_tabs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DaySchedule;
import com.norvaro.madrasatiApp.student.utils.NonSwipeableViewPager;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TLessonPlan;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;

public final class LessonItemsTabsActivity_ extends LessonItemsTabsActivity implements BeanHolder, HasViews, OnViewChangedListener {


    /**
     * Collects the listeners registered while it is the current notifier during onCreate. Calling
     * notifyViewChanged on it drives onViewChanged.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    /**
     * Storage for getBean and putBean, with one value per class key. Putting the same key again
     * replaces the earlier value.
     */
    private final java.util.Map<Class<?>, Object> components = new HashMap<Class<?>, Object>();

    public static LessonItemsTabsActivity_.IntentBuilder intent(Context context) {
        return new LessonItemsTabsActivity_.IntentBuilder(context);
    }

    /**
     * Each field is overwritten only when its key is present, so a missing bundle or a missing key
     * leaves the current value in place. Runs from init and again from setIntent.
     */
    private void loadExtras() {
        Intent intent_ = this.getIntent();
        Bundle extras_ = intent_.getExtras();
        if (extras_ == null) {
            return;
        }
        if (extras_.containsKey("lessonPlan")) {
            lessonPlan = ((TLessonPlan) extras_.getSerializable("lessonPlan"));
        }
        if (extras_.containsKey("isAllowCopy")) {
            allowCopy = extras_.getBoolean("isAllowCopy");
        }
        if (extras_.containsKey("originalLectureClassId")) {
            originalLessonId = extras_.getString("originalLectureClassId");
        }
        if (extras_.containsKey("daySchedule")) {
            daySchedule = ((DaySchedule) extras_.getSerializable("daySchedule"));
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 233 and 234 are routed to the parent's handlers. Any other code gets
        // only the superclass handling.
        switch (requestCode) {
            case 233:
                handlePhotoResult(resultCode, data);
                break;
            case 234:
                handleDocResult(resultCode, data);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier hands back the previous notifier so it can be restored once the parent's
        // onCreate has finished.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        init(savedInstanceState);
        // Extras are already loaded at this point, so the parent's onCreate sees lessonPlan,
        // allowCopy, originalLessonId and daySchedule.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the notifier swap is undone. The override below notifies viewNotifier, which
        // calls onViewChanged and therefore populateLesson.
        setContentView(R.layout.activity_lesson_items_tabs);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent reloads the extras but does not rebind views or call populateLesson again.
        loadExtras();
    }

    private void init(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        this.layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        loadExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Unchecked cast; a class that was never put returns null.
        return (T) components.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        components.put(key, value);
    }

    /**
     * Views are looked up first, and populateLesson runs after the fields are assigned. Moving
     * that call above the lookups would run it with null views.
     */
    @Override
    public void onViewChanged(HasViews finder) {
        titleView = ((TextView) finder.internalFindViewById(R.id.tv_title));
        tabLayout = ((TabLayout) finder.internalFindViewById(R.id.tab_layout));
        viewPager = ((NonSwipeableViewPager) finder.internalFindViewById(R.id.pager));
        {
            View view = finder.internalFindViewById(R.id.iv_back);
            // The back view may be absent from the layout, in which case no listener is set.
            if (view != null) {
                view.setOnClickListener(new BackClickListener(this));
            }
        }
        populateLesson();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    /**
     * Each setter stores an extra under the key loadExtras reads. allowCopy uses the key
     * isAllowCopy, and originalLectureClassId ends up in originalLessonId.
     */
    public static class IntentBuilder
            extends ActivityIntentBuilder<LessonItemsTabsActivity_.IntentBuilder> {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, LessonItemsTabsActivity_.class);
        }

        public LessonItemsTabsActivity_.IntentBuilder lessonPlan(TLessonPlan lessonPlan) {
            super.extra("lessonPlan", lessonPlan);
            return this;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // With a fragment, the result returns to that fragment. An Activity context gets
            // startActivityForResult with lastOptions, while any other context can only use
            // startActivity and receives no result.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                Context context_ = context;
                if (context_ instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context_), intent, requestCode, lastOptions);
                } else {
                    context_.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        public LessonItemsTabsActivity_.IntentBuilder allowCopy(boolean isAllowCopy) {
            super.extra("isAllowCopy", isAllowCopy);
            return this;
        }

        public LessonItemsTabsActivity_.IntentBuilder originalLectureClassId(String originalLectureClassId) {
            super.extra("originalLectureClassId", originalLectureClassId);
            return this;
        }

        public LessonItemsTabsActivity_.IntentBuilder daySchedule(DaySchedule daySchedule) {
            super.extra("daySchedule", daySchedule);
            return this;
        }

    }

}
