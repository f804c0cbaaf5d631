/*
 * Binds the layout's views into the base class fields, reads the launch extras and wires the back
 * and add buttons. In onCreate it installs its own OnViewChangedNotifier, registers itself on it
 * and restores the previous one; the setContentView call that follows notifies that notifier,
 * which runs onViewChanged, binds the views and finally calls initialize. Extras are read at
 * creation and again whenever setIntent replaces the intent. IntentBuilder writes the same four
 * extra keys that loadExtras reads, so renaming a key on one side means changing it on the other.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonLearningResources.SelectLessonLearningResources;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DaySchedule;
import com.norvaro.madrasatiApp.student.utils.CustomSpinner;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TLessonPlan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectLessonLearningResourcesListActivity_ extends SelectLessonLearningResourcesBase implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    /**
     * Beans stored by class for getBean and putBean; a class never put reads back as null.
     */
    private final Map<Class<?>, Object> injectedObjects = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must surround initFromBundle, because registering attaches this listener to
        // whichever notifier is current; restoring afterwards leaves the previous notifier in
        // place.
        OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
        // The layout is set last, so views are bound and initialize runs only after the extras are
        // loaded.
        setContentView(R.layout.activity_select_lesson_assignment_exam_activity_list);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewInjector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setIntent(Intent intent) {
        // Re-reads the extras whenever the intent is replaced; keys absent from the new intent
        // keep their earlier values.
        super.setIntent(intent);
        loadExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged((HasViews) this);
    }

    private void initFromBundle(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        layoutInflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        loadExtras();
    }

    private void loadExtras() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Each field is read only when its key is present, so a missing key leaves it as it was,
        // null on first load; a value of another type than the cast here raises
        // ClassCastException.
        if (extras!= null) {
            if (extras.containsKey("lessonPlan")) {
                lessonPlan = ((TLessonPlan) extras.getSerializable("lessonPlan"));
            }
            if (extras.containsKey("daySchedule")) {
                daySchedule = ((DaySchedule) extras.getSerializable("daySchedule"));
            }
            if (extras.containsKey("oldLectureListIDS")) {
                oldLectureListIds = extras.getString("oldLectureListIDS");
            }
            if (extras.containsKey("tLectureLearningResources")) {
                selectedResources = ((ArrayList) extras.getSerializable("tLectureLearningResources"));
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's declared type must match the view, or the failure appears
        // where the result is assigned.
        return((T)findViewById(id));
    }

    /**
     * The fragment's host activity becomes the context, and the fragment's onActivityResult
     * receives the result.
     */
    public static SelectLessonLearningResourcesListActivity_ .IntentBuilder intentBuilder(Fragment fragment) {
        return new IntentBuilder(fragment);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) injectedObjects.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        injectedObjects.put(key, value);
    }

    /**
     * Binds views and wires the back and add buttons when they exist. initialize runs last because
     * it needs addButton, titleText and lessonSpinner in place.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        titleText = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        recyclerView = ((SuperRecyclerView) hasViews.internalFindViewById(R.id.recycler));
        mainLayout = ((FrameLayout) hasViews.internalFindViewById(R.id.ll_main));
        addButton = ((Button) hasViews.internalFindViewById(R.id.addBtn));
        spinnerContainer = ((FrameLayout) hasViews.internalFindViewById(R.id.frRoot));
        lessonSpinner = ((CustomSpinner) hasViews.internalFindViewById(R.id.spnView));
        View view = hasViews.internalFindViewById(R.id.iv_back);
        // Back and add views are optional in the layout; a missing one simply gets no listener.
        if (view!= null) {
            view.setOnClickListener(new BackClickListener(this));
        }
        if (addButton!= null) {
            addButton.setOnClickListener(new SubmitClickListener(this));
        }
        onViewsBound();
        initialize();
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<SelectLessonLearningResourcesListActivity_ .IntentBuilder>
    {

        private Fragment fragment;

        public IntentBuilder(Fragment fragment) {
            super(((android.content.Context) fragment.getActivity()), SelectLessonLearningResourcesListActivity_ .class);
            this.fragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // With a fragment the result goes to that fragment; otherwise an Activity context
            // starts for result through ActivityCompat, and any other context starts plainly with
            // no result delivered.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Each with method stores one extra under the key loadExtras reads; lessonPlan and
         * daySchedule are read back with getSerializable.
         */
        public SelectLessonLearningResourcesListActivity_ .IntentBuilder withLessonPlan(TLessonPlan lessonPlan) {
            super.extra("lessonPlan", lessonPlan);
            return this;
        }

        public SelectLessonLearningResourcesListActivity_ .IntentBuilder withDaySchedule(DaySchedule daySchedule) {
            super.extra("daySchedule", daySchedule);
            return this;
        }

        public SelectLessonLearningResourcesListActivity_ .IntentBuilder withOldLectureIds(String oldLectureIds) {
            super.extra("oldLectureListIDS", oldLectureIds);
            return this;
        }

        public SelectLessonLearningResourcesListActivity_ .IntentBuilder withResources(ArrayList<Object> resources) {
            // This list seeds selectedResources and comes back, updated, under listData from
            // submitSelection.
            super.extra("tLectureLearningResources", resources);
            return this;
        }

    }

}
