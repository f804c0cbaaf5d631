/*
 * Wires the track lesson-contents screen: it reads the "Title" and "TrackId" extras, sets the
 * layout, binds the title, list and content-frame views, and attaches the back click. Binding runs
 * through an OnViewChangedNotifier: every setContentView variant fires it, and onViewChanged finds
 * the views and then calls onViewsBound and afterViews, which starts the first page load. A nested
 * builder puts the two extras into an Intent and launches the screen. A class-keyed map stores
 * beans for the BeanHolder contract.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.TrackLessonContents.viewControllers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class TrackLessonContentsActivity_
    extends TrackLessonContentsBaseActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this activity; each setContentView override fires it, so views are bound
     * again after any content change.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier while init_ and the parent onCreate run, so listeners
        // registered then, this activity included, attach to it; the previous notifier is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last fires the notifier, which binds views and runs afterViews; the
        // extras were read in init_, so trackId is set before the first request is built.
        setContentView(R.layout.activity_track_lesson_contents);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        inflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        inflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        // Extras are read before super.onCreate and the layout, so title and trackId hold their
        // values by the time afterViews loads data.
        readExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Keeps title and trackId in step with a replacing Intent by reading its extras again.
        readExtras();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Unchecked cast of whatever was stored under the key; a class never stored gives null.
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null when the id is absent from the inflated layout.
        titleText = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        recyclerView = ((SuperRecyclerView) hasViews.internalFindViewById(R.id.recycler));
        contentFrame = ((FrameLayout) hasViews.internalFindViewById(R.id.content_frame));
        {
            View view = hasViews.internalFindViewById(R.id.iv_back);
            // The back icon is optional: no listener is attached when the layout lacks it.
            if (view!= null) {
                view.setOnClickListener(new BackClickListener(this));
            }
        }
        // onViewsBound runs before afterViews, so the views found above are in place for both.
        onViewsBound();
        afterViews();
    }

    private void readExtras() {
        Bundle args_ = getIntent().getExtras();
        // getExtras is null when the Intent carries no extras, and then both fields keep their
        // defaults.
        if (args_!= null) {
            // Keys are read only when present, so a missing extra leaves the field at its default:
            // 0 for trackId, null for title.
            if (args_.containsKey("Title")) {
                title = args_.getString("Title");
            }
            if (args_.containsKey("TrackId")) {
                trackId = args_.getInt("TrackId");
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static TrackLessonContentsActivity_ .TrackLessonContentsIntentBuilder intentBuilder(Context context) {
        return new TrackLessonContentsActivity_ .TrackLessonContentsIntentBuilder(context);
    }

    public static class TrackLessonContentsIntentBuilder
        extends ActivityIntentBuilder<TrackLessonContentsActivity_ .TrackLessonContentsIntentBuilder>
    {

        private Fragment fragment;

        public TrackLessonContentsIntentBuilder(Context context) {
            super(context, TrackLessonContentsActivity_ .class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            PostActivityStarter activityLauncher;
            // Picks how to launch: through the fragment when one is set, so the result returns to
            // it; else through the Activity context with the request code and last options;
            // otherwise a plain startActivity, where the request code is dropped and no result
            // comes back.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            activityLauncher = new PostActivityStarter(context);
            return activityLauncher;
        }

        public TrackLessonContentsActivity_ .TrackLessonContentsIntentBuilder title(String title) {
            // Stored under "Title", the key readExtras looks for.
            super.extra("Title", title);
            return this;
        }

        public TrackLessonContentsActivity_ .TrackLessonContentsIntentBuilder trackId(int trackId) {
            // Stored under "TrackId", which readExtras reads with getInt.
            super.extra("TrackId", trackId);
            return this;
        }
    }

}
