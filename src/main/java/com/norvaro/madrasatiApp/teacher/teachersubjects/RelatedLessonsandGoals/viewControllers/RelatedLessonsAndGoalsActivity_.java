/*
 * Wires the related-lessons screen to its layout and launch data, then hands control to
 * RelatedLessonsBaseActivity. During onCreate it installs its own OnViewChangedNotifier, registers
 * itself as a listener and reads the LessonContentId extra. Setting the layout then notifies that
 * listener, which looks up the views, attaches the back listener and calls afterViews to start
 * loading. The components map stores beans by class for getBean and putBean. IntentBuilder lets
 * callers start the screen with a lesson content id.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.RelatedLessonsandGoals.viewControllers;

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

public final class RelatedLessonsAndGoalsActivity_ extends RelatedLessonsBaseActivity implements BeanHolder, HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> components = new HashMap<Class<?>, Object>();

    public static RelatedLessonsAndGoalsActivity_.IntentBuilder intentBuilder(Context context) {
        return new RelatedLessonsAndGoalsActivity_.IntentBuilder(context);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier, so the registration in initFromBundle goes to
        // lifecycleHelper. The previous notifier is put back right after super.onCreate, so
        // listeners registered later go to that one instead.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.lifecycleHelper);
        this.initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout leads to onViewChanged(provider), which starts the first load, so lessonContentId
        // must already be read from the extras.
        this.setContentView(R.layout.activity_teacher_subject);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies lifecycleHelper. So each time a layout is set,
        // onViewChanged runs again, reassigns the view fields and calls afterViews again.
        this.lifecycleHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Reads the extras again, so lessonContentId follows the new intent. A missing key keeps
        // the value already held.
        super.setIntent(newIntent);
        this.readIntentExtras();
    }

    /**
     * Must run while lifecycleHelper is the installed notifier, because registration goes to
     * whichever notifier is current at that moment.
     */
    private void initFromBundle(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.readIntentExtras();
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.lifecycleHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.lifecycleHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Unchecked cast. A key that was never put returns null from the HashMap.
        return (T) components.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        components.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews provider) {
        // Only the back button is null-checked. tv_title, recycler and content_frame must exist in
        // the layout, because afterViews uses them directly.
        titleText = (TextView)provider.internalFindViewById(R.id.tv_title);
        recyclerView = (SuperRecyclerView)provider.internalFindViewById(R.id.recycler);
        contentFrame = (FrameLayout)provider.internalFindViewById(R.id.content_frame);
        View view_iv_back = provider.internalFindViewById(R.id.iv_back);
        if(null != view_iv_back) {
            view_iv_back.setOnClickListener(new BackClickListener(this));
        }

        // Order matters: afterViews uses titleText and recyclerView, so they must be
        // assigned before it runs.
        this.onViewsBound();
        this.afterViews();
    }

    /**
     * Leaves lessonContentId unchanged when there are no extras or no LessonContentId key. So a
     * first launch without the key keeps the int default 0, and the request is sent with "0".
     */
    private void readIntentExtras() {
        Bundle bundle_ = this.getIntent().getExtras();
        if(bundle_!= null) {
            if(bundle_.containsKey("LessonContentId")) {
                lessonContentId = bundle_.getInt("LessonContentId");
            }
        }
    }

    /**
     * Builds the launch intent. For example, lessonContentId(42) stores 42 under
     * "LessonContentId", the same key readIntentExtras reads, so the two strings must match.
     */
    public static class IntentBuilder extends ActivityIntentBuilder<RelatedLessonsAndGoalsActivity_.IntentBuilder> {
        private Fragment fragment;
        public IntentBuilder(Context context) {
            super(context, RelatedLessonsAndGoalsActivity_.class);
        }

        public IntentBuilder lessonContentId(int lessonContentId) {
            return super.extra("LessonContentId", lessonContentId);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // There are three cases. A fragment, when set, starts the activity for a result. An
            // Activity context starts it for a result with lastOptions. Any other context falls
            // back to startActivity, which takes no request code and returns no result.
            if (this.fragment != null) {
                this.fragment.startActivityForResult(this.intent, requestCode);
            } else {
                if (this.context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) this.context), this.intent, requestCode, this.lastOptions);
                } else {
                    this.context.startActivity(this.intent);
                }
            }
            return new PostActivityStarter(this.context);
        }
    }
}
