/*
 * Concrete lesson preparation fragment that connects the base class to its layout and views. The
 * builder stores the lesson plan in the arguments, and onCreate registers this fragment as a view
 * listener and reads the plan back. onCreateView inflates the list layout. onViewCreated then
 * fires onViewChanged, which finds the list and buttons and calls resetState so that the base
 * onResume builds the list.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonPreparation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TLessonPlan;


import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LessonPreparationFragment extends LessonPreparationBaseFragment implements BeanHolder, HasViews, OnViewChangedListener {
    private View rootView;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> injectedObjects = new HashMap<>();

    public static LessonPreparationFragmentBuilder builder() {
        return new LessonPreparationFragmentBuilder();
    }

    /**
     * Without the "lessonPlan" key, lessonPlan keeps its previous value, which is null on a new
     * fragment, and the rows start with empty bodies.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("lessonPlan")) {
            lessonPlan = (TLessonPlan) arguments.getSerializable("lessonPlan");
        }
    }


    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (this.rootView == null) {
            return null;
        }
        return (T) this.rootView.findViewById(id);
    }


    @Override
    public void onCreate(Bundle bundle) {
        // This fragment's notifier is made current only while initFromBundle registers the
        // listener, and then the previous one is put back. The registration therefore lands on
        // this.notifier alone.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
        initFromBundle(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // A view supplied by the superclass wins; the list layout is inflated only when that call
        // returns null.
        this.rootView = super.onCreateView(layoutInflater, viewGroup, bundle);
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(R.layout.fragment_lesson_preparation_list, viewGroup, false);
        }
        return this.rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.rootView = null;
        // Dropping the list reference makes onResume skip setup until onViewChanged finds the next
        // view's list.
        recyclerView = null;
    }


    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Runs onViewChanged with this fragment as the view finder, now that the root view exists.
        this.notifier.notifyViewChanged((HasViews) this);
    }

    private void initFromBundle(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        readArguments();
    }


    @Override
    public <T> T getBean(Class<T> key) {
        return (T) injectedObjects.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        injectedObjects.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        recyclerView = (SuperRecyclerView) viewFinder.internalFindViewById(R.id.recycler);
        View nextButton = viewFinder.internalFindViewById(R.id.nextBtn);
        View previousButton = viewFinder.internalFindViewById(R.id.previousBtn);
        if (nextButton != null) {
            nextButton.setOnClickListener(new NextClickListener(this));
        }
        if (previousButton != null) {
            previousButton.setOnClickListener(new PreviousClickListener(this));
        }
        // Resetting comes last and clears loaded, so the base onResume sets the list up for this
        // new view.
        resetState();
    }

    public static class LessonPreparationFragmentBuilder extends FragmentBuilder<LessonPreparationFragmentBuilder, LessonPreparationBaseFragment> {
        public LessonPreparationBaseFragment build() {
            LessonPreparationFragment fragment = new LessonPreparationFragment();
            fragment.setArguments(args);
            return fragment;
        }

        public LessonPreparationFragmentBuilder withLessonPlan(TLessonPlan lessonPlan) {
            args.putSerializable("lessonPlan", lessonPlan);
            return this;
        }
    }
}
