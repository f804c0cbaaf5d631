package com.norvaro.madrasatiApp.schoolCommunity.postsList.viewController;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.google.android.material.tabs.TabLayout;
import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Screen that hosts one posts fragment per tab. Views are bound through a(viewFinder), which then
 * starts tab loading.
 */
public final class SchoolCommunityActivity_
        extends SchoolCommunityBaseActivity
        implements i.a.a.a.a_2, i.a.a.c.a_2, i.a.a.c.b_2 {


    private final i.a.a.c.c_2 viewInjector = new i.a.a.c.c_2();
    private final Map<Class<?>, Object> viewRegistry = new HashMap<Class<?>, Object>();

    public static SchoolCommunityActivity_.IntentBuilder intentBuilder(Context context) {
        return new SchoolCommunityActivity_.IntentBuilder(context);
    }

    @Override
    public <T extends View> T a(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned here is passed back after super.onCreate, so whatever was in place
        // before this activity is restored.
        i.a.a.c.c_2 previousViewInjector = i.a.a.c.c_2.a(viewInjector);
        // Runs before super.onCreate so registration and layoutInflater exist during base
        // creation.
        this.initialize(savedInstanceState);

        super.onCreate(savedInstanceState);
        i.a.a.c.c_2.a(previousViewInjector);
        // Content is set last; every setContentView overload hands this activity to viewInjector.
        setContentView(R.layout.activity_school_community);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewInjector.a((i.a.a.c.a_2) this);
    }

    private void initialize(Bundle savedInstanceState) {
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        layoutInflater = ((LayoutInflater) getSystemService("layout_inflater"));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        viewInjector.a((i.a.a.c.a_2) this);
    }

    @Override
    public void a(i.a.a.c.a_2 viewFinder) {
        this.tabLayout = ((TabLayout) viewFinder.a(R.id.tab_layout));
        this.viewPager = ((RtlViewPager) viewFinder.a(R.id.viewPager));
        View view = viewFinder.a(R.id.addPost);
        View view2 = viewFinder.a(R.id.iv_friends);
        View view3 = viewFinder.a(R.id.iv_back);
        if (view != null) {
            view.setOnClickListener(new AddPostClickListener(SchoolCommunityActivity_.this));
        }
        if (view2 != null) {
            view2.setOnClickListener(new FriendsClickListener(SchoolCommunityActivity_.this));
        }
        if (view3 != null) {
            view3.setOnClickListener(new BackClickListener(SchoolCommunityActivity_.this));
        }
        onSessionRefresh();
        initScreen();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.a((i.a.a.c.a_2) this);
    }

    public static class IntentBuilder extends i.a.a.b.a_2<SchoolCommunityActivity_.IntentBuilder> {

        private Fragment fragmentSupport_;

        public IntentBuilder(Context context) {
            super(context, SchoolCommunityActivity_.class);
        }

        @Override
        public i.a.a.b.f_2 b(int requestCode) {
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(b, requestCode);
            } else {
                if (a instanceof Activity) {
                    ActivityCompat.startActivityForResult((Activity) a, b, requestCode, c);
                } else {
                    a.startActivity(b);
                }
            }
            return new i.a.a.b.f_2(a);
        }
    }

}
