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

import i.a.a.b.f_2;

import java.util.HashMap;
import java.util.Map;

public final class ScheduleActivitysListActivity_ extends BaseScheduleActivityList
    implements i.a.a.a.a_2, i.a.a.c.a_2, i.a.a.c.b_2 {

    private final i.a.a.c.c_2 injector = new i.a.a.c.c_2();
    private final Map<Class<?>, Object> views = new HashMap<Class<?>, Object>();

    public static ScheduleActivitysListActivity_.IntentBuilder intent(Context context) {
        return new ScheduleActivitysListActivity_.IntentBuilder(context);
    }

    /**
     * The key "LecutueId" must stay spelled exactly as IntentBuilder.lectureId writes it. If it is
     * absent, lectureId keeps its default of -1.
     */
    private void readExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("LecutueId")) {
                lectureId = (int) extras_.getInt("LecutueId");
            }
        }
    }

    @Override
    public <T extends View> T a(int _id) {
        return (T) findViewById(_id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initState runs before super.onCreate, so inflater and lectureId are set before the base
        // class starts. The previous notifier is restored afterwards.
        i.a.a.c.c_2 previousNotifier = i.a.a.c.c_2.a(injector);
        initState(savedInstanceState);
        super.onCreate(savedInstanceState);
        i.a.a.c.c_2.a(previousNotifier);
        // Each setContentView override triggers view binding, and binding ends in afterViews,
        // which starts the first load.
        setContentView(R.layout.activity_schedule_activity_list);
    }


    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.a((i.a.a.c.a_2) this);
    }

    /**
     * A new intent updates lectureId only. The list is not reloaded here.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readExtras();
    }


    private void initState(Bundle savedInstanceState) {
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        inflater = (LayoutInflater) getSystemService("layout_inflater");
        inflater = (LayoutInflater) getSystemService("layout_inflater");
        readExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.a((i.a.a.c.a_2) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.a((i.a.a.c.a_2) this);
    }

    /**
     * Fields are assigned first because initBase and afterViews use titleView9 and recycler.
     */
    @Override
    public void a(i.a.a.c.a_2 hasViews) {
        titleView9 = (TextView) hasViews.a(R.id.tv_title);
        recycler = (SuperRecyclerView) hasViews.a(R.id.recycler);
        contentLayout = (LinearLayout) hasViews.a(R.id.ll_main);

        View _view_iv_back = hasViews.a(R.id.iv_back);
        if (_view_iv_back != null) {
            _view_iv_back.setOnClickListener(new ListBackClickListener(this));
        }
        initBase();
        afterViews();
    }
    public static class IntentBuilder extends i.a.a.b.a_2<ScheduleActivitysListActivity_.IntentBuilder> {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, ScheduleActivitysListActivity_.class);
        }

        /**
         * Stored under the same key that readExtras reads.
         */
        public ScheduleActivitysListActivity_.IntentBuilder lectureId(int share) {
            super.a("LecutueId", share);
            return this;
        }

        /**
         * With a fragment set, the result goes to the fragment. An Activity context starts the
         * screen for a result. Any other context starts it plainly, and the request code is
         * dropped.
         */
        @Override
        public f_2 b(int requestCode) {
            if (fragment != null) {
                fragment.startActivityForResult(b, requestCode);
            } else {
                if (a instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) a), b, requestCode, c);
                } else {
                    a.startActivity(b);
                }
            }
            return new f_2(a);
        }
    }
}
