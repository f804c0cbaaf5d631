/*
 * Concrete lesson-goals fragment that wires the base class into AndroidAnnotations view injection.
 * In onCreate it registers itself on its own OnViewChangedNotifier and reads lessonPlan and
 * tabItemType from the arguments. onCreateView inflates the layout, and onViewCreated makes the
 * notifier call onViewChanged, which binds the views, attaches the next and previous click
 * listeners and calls initViews. The Builder packs both values as serializable arguments under the
 * keys that readArguments reads.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonGoals;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TLessonPlan;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_tabs.LessonItemsTabsActivity;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LessonGoalsListFragment extends BaseLessonGoalsFragment implements BeanHolder, HasViews, OnViewChangedListener {

    private View rootView;
    /**
     * The notifier owned by this fragment. Listeners registered while it is installed are called
     * when this fragment's view appears.
     */
    private final OnViewChangedNotifier scopeHolder = new OnViewChangedNotifier();
    /**
     * Backing map for the BeanHolder getBean and putBean methods.
     */
    private final Map<Class<?>, Object> componentCache = new HashMap<Class<?>, Object>();

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A missing bundle or key leaves the matching field unchanged.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args == null) return;
        if (args.containsKey("lessonPlan")) {
            lessonPlan = (com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TLessonPlan) args.getSerializable("lessonPlan");
        }
        if (args.containsKey("tabItemType")) {
            tabItemType = (com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_tabs.LessonItemsTabsActivity.TabItemType) args.getSerializable("tabItemType");
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView.
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // swap in this fragment's notifier while injecting, then restore the previous one
        OnViewChangedNotifier oldScopeHolder = OnViewChangedNotifier.replaceNotifier(scopeHolder);
        // Must run while scopeHolder is the installed notifier, so that registration in
        // injectMembers lands on this fragment's notifier.
        injectMembers(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(oldScopeHolder);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses a view from the parent class if it supplies one, otherwise inflates the list
        // layout. attachToRoot is false because the fragment manager attaches it.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_select_lesson_goals_list, container, false);
        }
        return rootView;
    }

    /**
     * Drops view references so the destroyed view tree is not kept alive. The next view binds them
     * again through onViewChanged(finder).
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        goalsText = null;
        recyclerView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rootView is set by now, so every internalFindViewById call in onViewChanged can find its
        // view.
        scopeHolder.notifyViewChanged((HasViews) this);
    }

    private void injectMembers(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        readArguments();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Unchecked cast. A key never stored returns null.
        return (T) componentCache.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        componentCache.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        goalsText = (TextView) finder.internalFindViewById(R.id.tvGoals);
        recyclerView = (SuperRecyclerView) finder.internalFindViewById(R.id.recycler);
        View view;
        view = finder.internalFindViewById(R.id.nextBtn);
        if (view != null) {
            view.setOnClickListener(new NextClickListener(this));
        }


        view = finder.internalFindViewById(R.id.previousBtn);
        if (view != null) {
            view.setOnClickListener(new PreviousClickListener(this));
        }

        // Must come after goalsText is found, since initViews sets its visibility.
        initViews();
    }


    /**
     * The builder used to inject arguments to the Fragment.
     */
    public static class Builder extends FragmentBuilder<Builder, BaseLessonGoalsFragment> {

        /**
         * Arguments are set before the fragment is attached, so readArguments finds them in
         * onCreate.
         */
        public BaseLessonGoalsFragment build() {
            LessonGoalsListFragment fragment_ = new LessonGoalsListFragment();
            fragment_.setArguments(args);
            return fragment_;
        }

        public Builder setLessonPlan(TLessonPlan lessonPlan) {
            // The key must match the one checked in readArguments.
            args.putSerializable("lessonPlan", lessonPlan);
            return this;
        }

        public Builder setTabItemType(LessonItemsTabsActivity.TabItemType tabItemType) {
            args.putSerializable("tabItemType", tabItemType);
            return this;
        }


    }
}
