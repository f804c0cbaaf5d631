/*
 * Extends MyStudentListActivity with view binding, click wiring, a bean map and a launcher.
 * onCreate installs this activity's OnViewChangedNotifier, registers itself on it through init_,
 * runs the base onCreate, restores the prior notifier and then sets the layout. Every
 * setContentView notifies that notifier, which calls onViewChanged to look up the views, attach
 * the back, filter and search click handlers, and then call onViewsBound and afterViews.
 * intentBuilder returns a builder that starts this class, with or without a request code.
 */
package com.norvaro.madrasatiApp.teacher.mystudents.viewControllers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;

public final class MyStudentListActivity_ extends MyStudentListActivity implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Receives the listener registered in init_ and is fired by each setContentView overload.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backs getBean and putBean, keyed by class with one instance per key; a later putBean for the
     * same class replaces the earlier one.
     */
    private final Map<Class<?>, Object> beans = new HashMap<>();

    public MyStudentListActivity_() {
        super();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        // Registration goes to whatever notifier is current, so init_ must run while onCreate has
        // this activity's notifier swapped in.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        inflater = ((android.view.LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        inflater = ((android.view.LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier keeps later registrations elsewhere from landing on this
        // activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Layout is set only after the base onCreate returns, so the view fields are still null
        // while it runs and are first filled by the notification this call triggers.
        setContentView( R.layout.activity_my_student_list);
    }

    /**
     * Every setContentView overload notifies, so each call rebinds all views and runs onViewsBound
     * and afterViews again.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Unchecked cast of whatever putBean stored; returns null for a class never put.
        return (T) beans.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null if the layout lacks that id, and the field is then left null.
        titleText = (TextView) hasViews.internalFindViewById(R.id.tv_title);
        recyclerView = (SuperRecyclerView) hasViews.internalFindViewById(R.id.recycler);
        contentFrame = (FrameLayout) hasViews.internalFindViewById(R.id.content_frame);
        filterBar = (LinearLayout) hasViews.internalFindViewById(R.id.ll_main);
        filterLabel = (TextView) hasViews.internalFindViewById(R.id.tv_select_course_classroom);
        searchEdit = (EditText) hasViews.internalFindViewById(R.id.et_search);
        View view_back = hasViews.internalFindViewById(R.id.iv_back);
        View view_search = hasViews.internalFindViewById(R.id.iv_filter);
        View view_submit_search = hasViews.internalFindViewById(R.id.btn_search);
        // Click handlers attach only to views present in the layout; a missing id just skips its
        // handler.
        if (view_back != null) {
            view_back.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    MyStudentListActivity_.this.goBack();
                }
            });
        }
        if (view_search != null) {
            view_search.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    MyStudentListActivity_.this.showFilterDialog();
                }
            });
        }
        if (view_submit_search != null) {
            view_submit_search.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    MyStudentListActivity_.this.onSearchSubmit();
                }
            });
        }
        // Runs only after all view fields above are assigned. afterViews follows onViewsBound.
        onViewsBound();
        afterViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry point for launching this screen; callers chain options on the builder and then start
     * it.
     */
    public static MyStudentListActivity_.MyStudentListIntentBuilder intentBuilder(Context context) {
        return new MyStudentListActivity_.MyStudentListIntentBuilder(context);
    }
    public static class MyStudentListIntentBuilder extends ActivityIntentBuilder<MyStudentListActivity_.MyStudentListIntentBuilder> {
        private Fragment fragment_;
        public MyStudentListIntentBuilder(Context context) {
            super(context, MyStudentListActivity_.class);
        }
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment, when set, starts the activity so the result returns to that fragment's
            // onActivityResult.
            if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                // From a non-activity context there is nothing to return a result to, so it starts
                // the activity plainly and the request code is dropped.
                if (context instanceof Activity) {
                    Activity activity = ((Activity) context);
                    ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }
    }
}
