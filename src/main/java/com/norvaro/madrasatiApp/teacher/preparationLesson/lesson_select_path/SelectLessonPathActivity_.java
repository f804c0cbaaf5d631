/*
 * Binds the base lesson path screen with a notifier pattern. onCreate installs a private notifier
 * around listener registration and the parent's onCreate, then sets the
 * activity_select_lesson_path layout, which fires onViewChanged. Binding attaches only the back
 * button's listener and then calls onViewsBound. Every setContentView overload fires the notifier
 * again, so onViewsBound runs on every layout change. getBean and putBean keep one object per
 * class in a map.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path;

import android.content.Context;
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

public final class SelectLessonPathActivity_ extends SelectLessonPathBaseActivity implements BeanHolder, HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> viewMap = new HashMap<>();


    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listeners registered between the swap and its restore attach to viewNotifier, and only
        // this activity's setContentView overloads fire it.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
        setContentView(R.layout.activity_select_lesson_path);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.viewNotifier.notifyViewChanged((HasViews) this);
    }


    private void initFromBundle(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // The inflater is fetched before super.onCreate, so it is already set when the parent's
        // onCreate runs.
        this.layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) viewMap.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        viewMap.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        // The back button is optional, and onViewsBound runs whether or not it was found; goBack
        // runs only from the back button.
        View view_iv_back = viewFinder.internalFindViewById(R.id.iv_back);
        if (view_iv_back != null) {
            view_iv_back.setOnClickListener(new SelectLessonPathClickListener(this));
        }

        onViewsBound();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewNotifier.notifyViewChanged((HasViews) this);
    }


}
