/*
 * Subclass of MySubjectsFragment that adds view lookup and a per-class object map through
 * AndroidAnnotations interfaces. onCreate installs this fragment's notifier while it registers
 * itself. onCreateView keeps the root view, and onViewCreated fires the notifier so that
 * onViewChanged binds recyclerView and calls showRetry. onDestroyView clears both view references,
 * after which internalFindViewById returns null.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;

public final class InjectedMySubjectsFragment extends com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController.MySubjectsFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    private View view;

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    /**
     * Backs getBean and putBean, keyed by class; a later putBean for the same class replaces the
     * earlier object.
     */
    private final Map<Class<?>, Object> injectedViews = new HashMap<>();

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends android.view.View> T internalFindViewById(final int id) {
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Restoring the previous notifier after super.onCreate keeps the registration made in
        // injectFields on this fragment's own injector.
        final OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(injector);
        injectFields(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {
        // The superclass view is used when it returns one; otherwise fragment_my_subject is
        // inflated without attaching it to container.
        view = super.onCreateView(inflater, container, savedInstanceState);
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_my_subject, container, false);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing both references lets internalFindViewById and the null checks in
        // MySubjectsFragment treat the view as gone.
        view = null;
        recyclerView = null;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // By this point onCreateView has stored the root view, so onViewChanged can resolve
        // R.id.recycler through internalFindViewById.
        injector.notifyViewChanged(this);
    }

    private void injectFields(final Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) injectedViews.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        injectedViews.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        // showRetry reads recyclerView's empty view, so the inflated layout needs a
        // SuperRecyclerView under R.id.recycler.
        this.recyclerView = (SuperRecyclerView) viewFinder.internalFindViewById(R.id.recycler);
        showRetry();
    }

    public static class Builder extends FragmentBuilder<Builder, com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController.MySubjectsFragment> {

        /**
         * Returns the injected subclass, typed as MySubjectsFragment, carrying the arguments
         * Bundle collected by FragmentBuilder.
         */
        public com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController.MySubjectsFragment build() {
            final InjectedMySubjectsFragment instance = new InjectedMySubjectsFragment();
            instance.setArguments(args);
            return instance;
        }
    }
}
