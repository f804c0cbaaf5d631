/*
 * Wires MenuFragment into the AndroidAnnotations view-injection lifecycle. onCreate registers this
 * fragment with its own notifier, and onCreateView keeps the root view. onViewCreated then fires
 * that notifier, which calls onViewChanged to look up the menu and profile views through
 * internalFindViewById and run setupViews. onDestroyView clears those references, so callbacks
 * that arrive late find null views.
 */
package com.norvaro.madrasatiApp.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MenuAppFragment_ extends MenuFragment implements BeanHolder, HasViews, OnViewChangedListener {
    private View rootView;
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> injectedObjects = new HashMap<>();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, because every lookup goes
        // through the stored root view.
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Whatever OnViewChangedNotifier.replaceNotifier returns is passed back after super.onCreate, so this fragment's injector
        // is installed only for the duration of onCreate.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        // Registration happens while injector is the installed notifier, so onViewChanged is tied
        // to this fragment's own notifier rather than to the previous one.
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // When the superclass returns no view, the menu layout is inflated without attaching it,
        // because the fragment framework adds the returned view to the container itself.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.app_menu, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view fields lets the null checks in StudentBadgeCallback skip badge updates
        // that arrive after the view is gone.
        rootView = null;
        menuList = null;
        studentBadge = null;
        studentImage = null;
        studentName = null;
        roleName = null;
        schoolName = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injector.notifyViewChanged((HasViews) this);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Unchecked cast; a key that was never stored yields null.
        return (T) injectedObjects.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        injectedObjects.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        menuList = finder.internalFindViewById(R.id.el);
        studentBadge = finder.internalFindViewById(R.id.studentBadge);
        studentImage = finder.internalFindViewById(R.id.studentImage);
        studentName = finder.internalFindViewById(R.id.studentName);
        roleName = finder.internalFindViewById(R.id.role_name);
        schoolName = finder.internalFindViewById(R.id.school_name);
        // Runs only after every view field above is assigned, because setupViews writes to them.
        setupViews();
    }
}
