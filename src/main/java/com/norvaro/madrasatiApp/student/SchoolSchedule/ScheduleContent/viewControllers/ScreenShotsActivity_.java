package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleContent.viewControllers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.BaseViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Full-screen pager over the "imageUrls" list, opened at "pagerPosition". view_pager_full_screen
 * must contain full_screen_pager and tvPosition.
 */
public final class ScreenShotsActivity_
        extends ImagePagerActivity
        implements i.a.a.a.a_2, i.a.a.c.a_2, i.a.a.c.b_2
{

    private final Map<Class<?>, Object> injectedObjects_ = new HashMap<Class<?>, Object>();
    private final i.a.a.c.c_2 viewInjector_ = new i.a.a.c.c_2();

    public static ScreenShotsActivity_.IntentBuilder intentBuilder(Context context) {
        return new ScreenShotsActivity_.IntentBuilder(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The returned value is passed back after super.onCreate, which limits the swap to
        // initialization.
        i.a.a.c.c_2 previousViewInjector = i.a.a.c.c_2.a(viewInjector_);
        // currentPosition and items are read from the extras before super.onCreate and before init
        // runs.
        initInjectionAndInflater(savedInstanceState);
        super.onCreate(savedInstanceState);
        i.a.a.c.c_2.a(previousViewInjector);
        setContentView(R.layout.view_pager_full_screen);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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
        loadExtras();
    }

    @Override
    public <T extends View> T a(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void a(i.a.a.c.a_2 finder ) {
        View view_;
        view_ = finder.a(R.id.full_screen_pager);
        viewPager= ((BaseViewPager) view_);
        view_ = finder.a(R.id.tvPosition);
        pageCounter= ((TextView) view_);
        view_ = finder.a(R.id.toolbar_back);
        if (view_!= null) {
            view_.setOnClickListener(new ScreenShotsBackListener(this));
        }
        onViewsInjected();
        // init runs last, after viewPager and pageCounter are assigned from the layout.
        init();
    }

    private void initInjectionAndInflater(Bundle savedInstanceState) {
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        layoutInflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        loadExtras();
    }

    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("pagerPosition")) {
                // Without this key, currentPosition keeps its earlier value.
                currentPosition = extras_.getInt("pagerPosition");
            }
            if (extras_.containsKey("imageUrls")) {
                // The list travels as a Serializable and is cast back to a raw ArrayList. A
                // different type under this key throws ClassCastException.
                items = ((ArrayList) extras_.getSerializable("imageUrls"));
            }
        }
    }

    public static class IntentBuilder
            extends i.a.a.b.a_2<ScreenShotsActivity_.IntentBuilder>
    {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, ScreenShotsActivity_.class);
        }

        public ScreenShotsActivity_.IntentBuilder pagerPosition(int pos) {
            super.a("pagerPosition", pos);
            return (ScreenShotsActivity_.IntentBuilder) this;
        }

        /**
         * Read back by getSerializable under "imageUrls", so each element has to be serializable
         * for the extra to survive the activity start.
         */
        public ScreenShotsActivity_.IntentBuilder imageUrls(ArrayList<Object> imageUrls) {
            super.a("imageUrls", imageUrls);
            return (ScreenShotsActivity_.IntentBuilder) this;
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
