/*
 * Prepares StudentsDegreeListActivity. onCreate registers the activity with its own
 * OnViewChangedNotifier, creates the inflater, runs the parent onCreate and then sets the layout.
 * Every setContentView overload fires that notifier. As a result, onViewChanged looks up the
 * title, list, frame, container and search field, attaches the search and back click listeners,
 * and calls afterViews. A class-keyed map backs BeanHolder, and createBuilder returns an intent
 * builder whose startForResult chooses between the fragment, the activity and a plain start.
 */
package com.norvaro.madrasatiApp.principle.StudentsDegrees.viewControllers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StudentsDegreeListActivity_ extends StudentsDegreeListActivity implements BeanHolder, HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    /**
     * Holds at most one value per class key; putBean replaces any earlier value, and getBean
     * returns null for a key never stored.
     */
    private final java.util.Map<Class<?>, Object> components = new HashMap<Class<?>, Object>();

    @Override
    public <T extends android.view.View> T internalFindViewById(final int viewId) {
        return (T)(findViewById(viewId));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The notifier is swapped in only while initInjections registers the listener, and the
        // previous one is restored afterwards; the layout is set after that, and it fires the
        // field directly without needing the swap.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(notifier);
        initInjections(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
        // The layout is set only after super.onCreate, so the superclass onCreate runs while every
        // view field is still unassigned.
        setContentView(R.layout.activity_principle_students_degree_list);
    }

    @Override
    public void setContentView(final int layoutResID) {
        super.setContentView(layoutResID);
        // Each call runs onViewChanged again, so a second setContentView reassigns the fields,
        // attaches new listeners and calls afterViews again.
        notifier.notifyViewChanged((HasViews) this);
    }

    private void initInjections(final Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        inflater = ((LayoutInflater)(getSystemService(Context.LAYOUT_INFLATER_SERVICE)));
        inflater = ((LayoutInflater)(getSystemService(Context.LAYOUT_INFLATER_SERVICE)));
    }

    @Override
    public void setContentView(final android.view.View view, final android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // The cast is unchecked; it only matches when the stored value came through putBean with
        // the same key.
        return (T) components.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        components.put(key, value);
    }

    @Override
    public void onViewChanged(final HasViews finder) {
        pageTitleView = ((TextView) finder.internalFindViewById(R.id.tv_title));
        recyclerView = ((SuperRecyclerView) finder.internalFindViewById(R.id.recycler));
        frameLayout = ((FrameLayout) finder.internalFindViewById(R.id.content_frame));
        container = ((LinearLayout) finder.internalFindViewById(R.id.ll_main));
        searchInput = ((EditText) finder.internalFindViewById(R.id.et_search));
        android.view.View searchButton = finder.internalFindViewById(R.id.btn_search);
        android.view.View backButton = finder.internalFindViewById(R.id.iv_back);
        // A missing button id is skipped, leaving that action without a listener instead of
        // throwing.
        if (searchButton != null) {
            searchButton.setOnClickListener(new SearchClickListener(this));
        }
        if (backButton != null) {
            backButton.setOnClickListener(new BackClickListener(this));
        }
        // afterViews runs only after every field and listener above is in place.
        afterViews();
    }

    @Override
    public void setContentView(final android.view.View view) {
        super.setContentView(view);
        notifier.notifyViewChanged((HasViews) this);
    }

    public static StudentsDegreeListActivity_.StudentsDegreeListActivityBuilder createBuilder(final Context context) {
        return new StudentsDegreeListActivity_.StudentsDegreeListActivityBuilder(context);
    }

    public static class StudentsDegreeListActivityBuilder extends ActivityIntentBuilder<StudentsDegreeListActivity_.StudentsDegreeListActivityBuilder> {
        private Fragment fragment;

        public StudentsDegreeListActivityBuilder(final Context context) {
            super(context, StudentsDegreeListActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(final int requestCode) {
            // A fragment takes priority, then an Activity context, which can receive the result
            // using the builder's last options.
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    // A context that is not an Activity cannot get a result, so the activity
                    // starts normally and requestCode is ignored.
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
