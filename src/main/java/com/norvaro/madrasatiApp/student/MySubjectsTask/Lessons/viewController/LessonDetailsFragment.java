/*
 * Hosts the lesson tabs. The builder puts a serializable lesson into the argument bundle, and
 * onCreate reads it into the inherited lesson field before the superclass runs. onCreateView falls
 * back to inflating the details layout. Once the view exists, onViewCreated fires the notifier,
 * and onViewChanged finds the pager and the tab strip before calling setupTabs, which uses both.
 * onDestroyView clears these references together with the root view.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.Lessons.viewController;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.selfassement.model.EvalutionLessonModel;
import com.norvaro.madrasatiApp.student.utils.NonSwipeableViewPager;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.bean.BeanHolder;

public final class LessonDetailsFragment extends LessonTabsFragment
        implements BeanHolder, HasViews, OnViewChangedListener {
    private View rootView;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> injectors = new HashMap<>();

    public static LessonDetailsFragment.LessonDetailsFragmentBuilder builder() {
        return new LessonDetailsFragment.LessonDetailsFragmentBuilder();
    }

    private void readArguments() {
        Bundle args = this.getArguments();
        // Without a "lesson" entry the field stays null, and setupTabs then shows a single tab and
        // an empty title.
        if (args != null && args.containsKey("lesson")) {
            this.lesson = (EvalutionLessonModel.Lesson)args.getSerializable("lesson");
        }

    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return this.rootView == null ? null : this.rootView.findViewById(id);
    }

    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this fragment's notifier around prepare makes the registration in prepare
        // target it. Restoring the previous notifier keeps the swap local to this call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
        this.prepare(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.lesson_details_fragment, container, false);
        }

        return this.rootView;
    }

    public void onDestroyView() {
        super.onDestroyView();
        this.rootView = null;
        this.pager = null;
        this.tabs = null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged only once the view tree exists, so the lookups there can find the
        // pager and the tabs.
        this.notifier.notifyViewChanged((HasViews) this);
    }

    private void prepare(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        this.readArguments();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) injectors.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        injectors.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both casts assume that the layout's ids name a NonSwipeableViewPager and a TabLayout; an
        // id that is missing from the layout gives null here.
        this.pager = (NonSwipeableViewPager)hasViews.internalFindViewById(R.id.pager);
        this.tabs = (TabLayout)hasViews.internalFindViewById(R.id.tabs);
        this.setupTabs();
    }

    public static class LessonDetailsFragmentBuilder extends FragmentBuilder
            <LessonDetailsFragment.LessonDetailsFragmentBuilder, LessonTabsFragment> {
        public LessonTabsFragment build() {
            LessonDetailsFragment fragment = new LessonDetailsFragment();
            fragment.setArguments(this.args);
            return fragment;
        }

        public LessonDetailsFragment.LessonDetailsFragmentBuilder withLesson(EvalutionLessonModel.Lesson lesson) {
            // Stored under the same "lesson" key that readArguments looks up.
            this.args.putSerializable("lesson", lesson);
            return this;
        }
    }
}
