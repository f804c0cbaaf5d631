/*
 * Subclass of SubjectsListFragment that finds its list view once the view exists and then starts
 * the list through initialize. onCreate registers this object with its own OnViewChangedNotifier,
 * onViewCreated fires that notifier, and onViewChanged looks up the recycler and calls initialize.
 * Instances come from the nested builder.
 */
package com.norvaro.madrasatiApp.teacher.homeTeacher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TeacherSubjectFragment extends SubjectsListFragment implements BeanHolder, HasViews, OnViewChangedListener {


    public static TeacherSubjectFragmentBuilder builder() {
        return new TeacherSubjectFragmentBuilder();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view;
        // Returns null before onCreateView and after onDestroyView, when no root view is held.
        if (rootView == null) return null;
        view = rootView.findViewById(id);

        return (T) view;
    }


    private View rootView;
    private final OnViewChangedNotifier injectorHolder = new OnViewChangedNotifier();
    /**
     * Holds beans keyed by class through putBean; getBean returns null for a class that was never
     * put.
     */
    private final Map<Class<?>, Object> instanceCache = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier so the registration in inject lands on it, then
        // restores the previous notifier after super.onCreate.
        OnViewChangedNotifier previousInjectorHolder = OnViewChangedNotifier.replaceNotifier(injectorHolder);
        inject(savedInstanceState);

        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjectorHolder);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating the subject layout when super.onCreateView returns no view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_teacher_subject, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // Clearing recyclerView makes MySubjectsCallback ignore replies that arrive after the view
        // is gone.
        this.recyclerView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after rootView is set, so the internalFindViewById(int) lookups can find views.
        injectorHolder.notifyViewChanged((HasViews) this);
    }

    private void inject(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }


    @Override
    public <T> T getBean(Class<T> key) {
        return (T) instanceCache.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        instanceCache.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        recyclerView = (SuperRecyclerView) viewFinder.internalFindViewById(R.id.recycler);
        // Runs on every view rebuild, so initialize, and with it setupRecycler, runs again with
        // the new recycler view.
        initialize();
    }

    public static class TeacherSubjectFragmentBuilder extends FragmentBuilder<TeacherSubjectFragmentBuilder, SubjectsListFragment> {


        public SubjectsListFragment build() {
            TeacherSubjectFragment fragment = new TeacherSubjectFragment();
            // Returns the subclass under the declared type SubjectsListFragment, which is the type
            // of TeacherHomeFragment2's subjectsFragment field.
            fragment.setArguments(this.args);
            return fragment;
        }
    }
}
