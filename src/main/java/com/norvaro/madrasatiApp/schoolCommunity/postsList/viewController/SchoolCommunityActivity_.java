/*
 * Binds views for the tabs screen. In onCreate, its own notifier is current while initialize
 * registers this activity, and it is then restored. Every setContentView overload sends
 * notifyViewChanged, which runs onViewChanged. onViewChanged looks up the tab strip and pager,
 * attaches the click listeners, and calls onViewsBound and then initScreen. The class map backs
 * getBean and putBean. IntentBuilder starts the screen, for a result when the caller can receive
 * one.
 */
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
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Screen that hosts one posts fragment per tab. Views are bound through onViewChanged(viewFinder), which then
 * starts tab loading.
 */
public final class SchoolCommunityActivity_
        extends SchoolCommunityBaseActivity
        implements BeanHolder, HasViews, OnViewChangedListener {


    /**
     * Listeners register with this notifier only while it is swapped in during onCreate.
     */
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
    /**
     * Objects stored by class for getBean and putBean; a class not yet stored gives null.
     */
    private final Map<Class<?>, Object> viewRegistry = new HashMap<Class<?>, Object>();

    public static SchoolCommunityActivity_.IntentBuilder intentBuilder(Context context) {
        return new SchoolCommunityActivity_.IntentBuilder(context);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current. Keeping it lets the notifier be
        // restored after super.onCreate, so later registrations elsewhere don't reach this
        // activity.
        OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        this.initialize(savedInstanceState);

        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
        // This comes after the restore. It triggers notifyViewChanged and so onViewChanged, which
        // starts loading the tabs at once.
        setContentView(R.layout.activity_school_community);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each content change runs onViewChanged again, which looks up the views and calls
        // initScreen again.
        viewInjector.notifyViewChanged((HasViews) this);
    }

    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        layoutInflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        viewInjector.notifyViewChanged((HasViews) this);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Unchecked cast: a value stored under another type would fail only where the result is
        // used.
        return (T) viewRegistry.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        viewRegistry.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        // tabLayout and viewPager are not null-checked here; populateTabs uses both later.
        this.tabLayout = ((TabLayout) viewFinder.internalFindViewById(R.id.tab_layout));
        this.viewPager = ((RtlViewPager) viewFinder.internalFindViewById(R.id.viewPager));
        View addPostView = viewFinder.internalFindViewById(R.id.addPost);
        View friendsView = viewFinder.internalFindViewById(R.id.iv_friends);
        View backView = viewFinder.internalFindViewById(R.id.iv_back);
        // The three click targets are optional; a layout without one leaves it without a listener.
        if (addPostView != null) {
            addPostView.setOnClickListener(new AddPostClickListener(SchoolCommunityActivity_.this));
        }
        if (friendsView != null) {
            friendsView.setOnClickListener(new FriendsClickListener(SchoolCommunityActivity_.this));
        }
        if (backView != null) {
            backView.setOnClickListener(new BackClickListener(SchoolCommunityActivity_.this));
        }
        // initScreen runs last because loading the tabs needs tabLayout and viewPager assigned
        // above.
        onViewsBound();
        initScreen();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged((HasViews) this);
    }

    public static class IntentBuilder extends ActivityIntentBuilder<SchoolCommunityActivity_.IntentBuilder> {

        /**
         * When set, this fragment starts the activity so the result goes back to it.
         */
        private Fragment fragmentSupport_;

        public IntentBuilder(Context context) {
            super(context, SchoolCommunityActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order of choice: the fragment first, then an Activity context for a result. Any
            // other context can only start the activity without one.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }
    }

}
