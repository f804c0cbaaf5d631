package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleContent.viewControllers;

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

/**
 * Reads the "LessonID" and "LectureId" extras, assigns the views of activity_schedule_content_list
 * by id, then starts the first load.
 */
public final class ScheduleContentListActivity_
        extends ScheduleContentBaseActivity
        implements i.a.a.a.a_2, i.a.a.c.a_2, i.a.a.c.b_2
{

    private final Map<Class<?>, Object> injectedObjects_ = new HashMap<Class<?>, Object>();
    private final i.a.a.c.c_2 viewInjector_ = new i.a.a.c.c_2();

    public static ScheduleContentListActivity_.IntentBuilder intentBuilder(Context context) {
        return new ScheduleContentListActivity_.IntentBuilder(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned here is passed back after super.onCreate, so the swap lasts only for
        // initialization and the base onCreate.
        i.a.a.c.c_2 previousViewInjector = i.a.a.c.c_2.a(viewInjector_);
        // Extras are read before super.onCreate, so lessonId and lectureId hold their intent
        // values before the first request is built.
        initInjectionAndInflater(savedInstanceState);
        super.onCreate(savedInstanceState);
        i.a.a.c.c_2.a(previousViewInjector);
        // Setting the layout runs the view lookup below, which ends in loadCryptoKeys and the
        // first request.
        setContentView(R.layout.activity_schedule_content_list);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload reruns the lookup, so a second setContentView call starts another load.
        viewInjector_.a((i.a.a.c.a_2) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector_.a((i.a.a.c.a_2) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector_.a((i.a.a.c.a_2) this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Keys missing from the new intent leave the earlier values in place.
        loadExtras();
    }

    @Override
    public <T extends View> T a(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void a(i.a.a.c.a_2 finder ) {
        View view_;
        view_ = finder.a(R.id.tv_title);
        titleView10= ((TextView) view_);
        view_ = finder.a(R.id.recycler);
        recyclerView = ((SuperRecyclerView) view_);
        view_ = finder.a(R.id.ll_main);
        mainLayout= ((LinearLayout) view_);
        view_ = finder.a(R.id.iv_back);
        // iv_back is optional in the layout; without it no click listener is attached.
        if (view_!= null) {
            view_.setOnClickListener(new BackClickListener(this));
        }
        // Order matters: loadCryptoKeys writes to titleView10 and configures recyclerView, so both
        // must be assigned first. tv_title and recycler are cast without a null check.
        onViewsInjected();
        loadCryptoKeys();
    }

    private void initInjectionAndInflater(Bundle savedInstanceState) {
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        inflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        inflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        loadExtras();
    }

    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("LessonID")) {
                lessonId = extras_.getString("LessonID");
            }
            if (extras_.containsKey("LectureId")) {
                lectureId = extras_.getString("LectureId");
            }
        }
    }

    public static class IntentBuilder
            extends i.a.a.b.a_2<ScheduleContentListActivity_.IntentBuilder>
    {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, ScheduleContentListActivity_.class);
        }

        /**
         * Stored under "LessonID" as a String; loadExtras reads it back with getString under the
         * same key.
         */
        public ScheduleContentListActivity_.IntentBuilder lessonId(String id) {
            super.a("LessonID", id);
            return (ScheduleContentListActivity_.IntentBuilder) this;
        }

        public ScheduleContentListActivity_.IntentBuilder lectureId(String id) {
            super.a("LectureId", id);
            return (ScheduleContentListActivity_.IntentBuilder) this;
        }

        @Override
        public i.a.a.b.f_2 b(int requestCode) {
            if (fragment!= null) {
                fragment.startActivityForResult(b, requestCode);
            } else {
                if (a instanceof Activity) {
                    Activity activity = ((Activity) a);
                    ActivityCompat.startActivityForResult(activity, b, requestCode, c);
                } else {
                    a.startActivity(b);
                }
            }
            return new i.a.a.b.f_2(a);
        }

    }

}
