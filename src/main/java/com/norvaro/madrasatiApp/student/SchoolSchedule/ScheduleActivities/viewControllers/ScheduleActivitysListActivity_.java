/*
 * Concrete list screen that reads the lecture id extra, binds the layout's views and then hands
 * control to BaseScheduleActivityList.afterViews. onCreate makes injector the active notifier
 * while initState registers this activity on it. setContentView then fires injector, which runs
 * onViewChanged to assign titleText, recycler and contentLayout, wire the back button and call
 * afterViews. The first request therefore starts from inside setContentView, and IntentBuilder
 * lets callers launch the screen with a lecture id.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleActivities.viewControllers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;


import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ScheduleActivitysListActivity_ extends BaseScheduleActivityList
    implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    /**
     * Bean store for BeanHolder, keyed by class, where putBean replaces any earlier value for the
     * same class.
     */
    private final Map<Class<?>, Object> views = new HashMap<Class<?>, Object>();

    public static ScheduleActivitysListActivity_.IntentBuilder intent(Context context) {
        return new ScheduleActivitysListActivity_.IntentBuilder(context);
    }

    private void readExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // The key must match the one IntentBuilder.lectureId writes. If the key is absent,
            // lectureId keeps its current value, which is -1 on a fresh screen.
            if (extras_.containsKey("LecutueId")) {
                lectureId = extras_.getInt("LecutueId");
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int _id) {
        return (T) findViewById(_id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
        // initState runs while injector is active, so this activity registers on injector and not
        // on the previous notifier.
        initState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after super.onCreate and after the notifier is restored triggers view
        // binding and afterViews.
        setContentView(R.layout.activity_schedule_activity_list);
    }


    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies injector, so whichever one is used runs
        // onViewChanged.
        injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent updates lectureId for the next load, and the rows already shown are left
        // unchanged.
        readExtras();
    }


    private void initState(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        readExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) views.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        views.put(key, value);
    }

    /**
     * Fields are assigned first because initBase and afterViews use titleText and recycler.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        titleText = (TextView) hasViews.internalFindViewById(R.id.tv_title);
        recycler = (SuperRecyclerView) hasViews.internalFindViewById(R.id.recycler);
        contentLayout = (LinearLayout) hasViews.internalFindViewById(R.id.ll_main);

        View _view_iv_back = hasViews.internalFindViewById(R.id.iv_back);
        // The back handler is attached only when the layout has the iv_back view.
        if (_view_iv_back != null) {
            _view_iv_back.setOnClickListener(new ListBackClickListener(this));
        }
        onViewsBound();
        // afterViews runs last, once every view field is assigned.
        afterViews();
    }
    public static class IntentBuilder extends ActivityIntentBuilder<ScheduleActivitysListActivity_.IntentBuilder> {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, ScheduleActivitysListActivity_.class);
        }

        public ScheduleActivitysListActivity_.IntentBuilder lectureId(int share) {
            // Stored under the same key that readExtras looks up.
            super.extra("LecutueId", share);
            return this;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Without a fragment, an Activity context starts for a result with lastOptions. Any
            // other context starts plainly, so requestCode is dropped and no result returns.
            if (fragment != null) {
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
    }
}
