/*
 * Subclass of TeacherHomeActivity that fills its view fields from activity_home and then runs its
 * setup. During onCreate it makes its own OnViewChangedNotifier current, registers itself as a
 * listener and sets the inflater, then restores the previous notifier. After that, each
 * setContentView overload fires the notifier, and onViewChanged looks up every view before calling
 * onViewsBound and afterViews. It also keeps a per-instance bean map and provides an IntentBuilder
 * for starting the screen.
 */
package com.norvaro.madrasatiApp.teacher.homeTeacher;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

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
 * Binds the views of activity_home to the fields of TeacherHomeActivity and then runs its setup.
 * Start the screen through createIntentBuilder, because the binding in onViewChanged(finder) below is the only
 * place those fields are assigned.
 */
public final class HomeTeacherActivity_ extends TeacherHomeActivity
        implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Belongs to this instance only; the listeners registered while it is the current notifier are
     * the ones notifyViewChanged reaches.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    /**
     * Beans keyed by class, so each class holds at most one value.
     */
    private final Map<Class<?>, Object> components = new HashMap<Class<?>, Object>();

    public static HomeTeacherActivity_.IntentBuilder createIntentBuilder(Context context) {
        return new HomeTeacherActivity_.IntentBuilder(context);
    }

    /**
     * Returns null for an id that is not in the current layout; the cast here is unchecked, so a
     * wrong view type fails at the caller's explicit cast in onViewChanged.
     */
    @Override
    public <T extends View> T internalFindViewById(int viewId) {
        return ((T) findViewById(viewId));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, so it can be restored after
        // super.onCreate; the registration in setupInflater lands on viewNotifier because it is
        // current at that point.
        OnViewChangedNotifier previousViewNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        setupInflater(savedInstanceState);
        super.onCreate(savedInstanceState);
        // From here on, registrations go to the previous notifier again, not to viewNotifier.
        OnViewChangedNotifier.replaceNotifier(previousViewNotifier);
        // Each setContentView overload calls viewNotifier.notifyViewChanged(this), which leads to onViewChanged(finder) below.
        // The layout must be set before any field of the parent is read.
        setContentView(R.layout.activity_home);
    }

    @Override
    public void setContentView(int layoutResID) {
        // super runs first so the views exist before the listeners look them up.
        super.setContentView(layoutResID);
        viewNotifier.notifyViewChanged(((HasViews) this));
    }

    private void setupInflater(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        // Assigns the parent's layoutInflater field before super.onCreate runs.
        layoutInflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(((HasViews) this));
    }

    /**
     * getBean returns null for a class that was never stored; putBean replaces any earlier value
     * stored under the same class.
     */
    @Override
    public <T> T getBean(Class<T> key) {
        return (T) components.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        components.put(key, value);
    }

    /**
     * Runs after every setContentView. onViewsBound and afterViews must stay after all the
     * assignments, because afterViews dereferences drawerLayout and every icon. A second
     * setContentView call repeats the whole setup, including the first fragment.
     */
    @Override
    public void onViewChanged(HasViews finder) {
        // Each field is read by id from whatever layout is current; an id missing from that layout
        // leaves the field null.
        titleBarImage = ((ImageView) finder.internalFindViewById(R.id.titlebar_imgview));
        toolbarContainer = ((LinearLayout) finder.internalFindViewById(R.id.container_toolbar));
        backIcon = ((ImageView) finder.internalFindViewById(R.id.ic_back));
        notificationIcon = ((ImageView) finder.internalFindViewById(R.id.iv_notification));
        outlookIcon = ((ImageView) finder.internalFindViewById(R.id.iv_outlook));
        teamsIcon = ((ImageView) finder.internalFindViewById(R.id.iv_microsoft_team));
        officeIcon = ((ImageView) finder.internalFindViewById(R.id.iv_office));
        menuIcon = ((ImageButton) finder.internalFindViewById(R.id.menuicon));
        garriBexButton = ((TextView) finder.internalFindViewById(R.id.btn_teacher_room));
        questionButton = ((TextView) finder.internalFindViewById(R.id.btn_question));
        parentSonButton = ((TextView) finder.internalFindViewById(R.id.btn_parent_son));
        drawerLayout = ((DrawerLayout) finder.internalFindViewById(R.id.drawer_layout));
        contentFrame = ((FrameLayout) finder.internalFindViewById(R.id.content_frame));
        onViewsBound();
        afterViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(((HasViews) this));
    }

    /**
     * The Intent targets HomeTeacherActivity_ rather than TeacherHomeActivity, so the binding
     * above runs on start.
     */
    public static class IntentBuilder
            extends ActivityIntentBuilder<HomeTeacherActivity_.IntentBuilder> {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, HomeTeacherActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // When a fragment is set, the result goes to that fragment; otherwise an Activity
            // context starts the screen for a result with lastOptions.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    Activity activity = ((Activity) context);
                    ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                } else {
                    // A plain Context has no startActivityForResult, so requestCode is ignored
                    // here and the screen is just started.
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
