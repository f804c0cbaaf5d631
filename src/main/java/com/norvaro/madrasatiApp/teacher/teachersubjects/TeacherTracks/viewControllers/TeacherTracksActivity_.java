/*
 * Connects the teacher tracks screen to the AndroidAnnotations runtime on top of
 * TeacherTracksBaseActivity. onCreate reads the Title and subjectID extras and then sets the
 * layout. Setting the layout notifies onViewChanged, which looks up the views, attaches the back
 * listener and calls afterViews to start loading the list. The nested IntentBuilder writes the
 * same two extra keys that readIntentExtras reads, so those keys must stay in step. The bean map
 * and the view lookup are per-instance state, reached through the BeanHolder and HasViews
 * interfaces.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.TeacherTracks.viewControllers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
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

public final class TeacherTracksActivity_
    extends TeacherTracksBaseActivity
    implements BeanHolder, HasViews, OnViewChangedListener 
{
    /**
     * Notifier owned by this activity; onCreate installs it while initFromBundle registers this
     * activity as its listener.
     */
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> injectedInstances = new HashMap<>();

    /**
     * Entry point for callers: returns a builder whose intent targets this activity.
     */
    public static TeacherTracksActivity_.IntentBuilder intentBuilder(Context context) {
        return new TeacherTracksActivity_.IntentBuilder(context);
    }

    /**
     * Copies the extras into the base fields; a missing bundle or key leaves that field unchanged,
     * so on a launch without them subjectId stays 0 and title stays null.
     */
    private void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("Title")) {
                title = extras_.getString("Title");
            }
            if (extras_.containsKey("subjectID")) {
                subjectId = extras_.getInt("subjectID");
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this activity's notifier so the registration inside initFromBundle lands on it,
        // then restores the previous notifier once super.onCreate has run.
        OnViewChangedNotifier previousInjector_ = OnViewChangedNotifier.replaceNotifier(viewInjector);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector_);
        // The extras must already be read at this point: setting the layout runs onViewChanged(views), which
        // loads the first page using subjectId.
        setContentView(R.layout.activity_teacher_tracks);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView variant runs onViewChanged(views) again, which rebuilds the list and sends a
        // new first-page request.
        viewInjector.notifyViewChanged(((HasViews) this));
    }

    /**
     * Re-reads the extras into title and subjectId but does not reload the list; a new subjectId
     * is sent only by the next loadTracks call, such as a refresh or a load-more.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readIntentExtras();
    }

    private void initFromBundle(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        layoutInflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        layoutInflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        readIntentExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged(((HasViews) this));
    }

    /**
     * Looks up a stored instance by class; an absent key returns null because the map is a plain
     * HashMap.
     */
    @Override
    public <T> T getBean(Class<T> key) {
        return (T) injectedInstances.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        injectedInstances.put(key, value);
    }

    /**
     * tv_title and recyclerView are used without a null check by afterViews, so the layout
     * must contain tv_title and recycler; a missing iv_back only means no back handler.
     */
    @Override
    public void onViewChanged(HasViews views) {
        tv_title = views.internalFindViewById(R.id.tv_title);
        recyclerView = views.internalFindViewById(R.id.recycler);
        contentFrame = views.internalFindViewById(R.id.content_frame);
        {
            View view = views.internalFindViewById(R.id.iv_back);
            if (view!= null) {
                view.setOnClickListener(new BackClickListener(this));
            }
        }
        onViewsBound();
        afterViews();
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<TeacherTracksActivity_.IntentBuilder>
    {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, TeacherTracksActivity_.class);
        }

        public TeacherTracksActivity_.IntentBuilder withTitle(String title) {
            return super.extra("Title", title);
        }

        /**
         * Launches through the fragment when one is set, otherwise through the Activity so the
         * result returns to it; a context that is not an Activity gets a plain startActivity, so
         * no result is delivered for requestCode.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragment!= null) {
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

        public TeacherTracksActivity_.IntentBuilder withSubjectId(int subjectId) {
            return super.extra("subjectID", subjectId);
        }

    }

}
