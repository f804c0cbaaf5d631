/*
 * Extends TeacherActivityListActivity with the wiring its annotations ask for. It reads subjectId
 * and ActivityId from the launching intent, binds the layout's views to the parent's fields,
 * attaches tab and back click listeners, and then calls onViewsBound and afterViews. The order is
 * fixed in onCreate. First, this instance registers as view listener on its own notifier and reads
 * the extras, all before the parent's onCreate runs. Then setContentView fires the binding through
 * onViewChanged. The class also keeps a per-class object store for BeanHolder and offers an
 * IntentBuilder that writes the same extras it reads.
 */
package com.norvaro.madrasatiApp.teacher.teacherActivity.viewController;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public final class TeacherActivityListActivity_ extends TeacherActivityListActivity implements BeanHolder, HasViews, OnViewChangedListener {
    /**
     * Notifier private to this activity. Each setContentView overload fires it, and it calls back
     * onViewChanged because initState registers this activity on it.
     */
    private final OnViewChangedNotifier viewHierarchy = new OnViewChangedNotifier();

    /**
     * Backing store for getBean and putBean, holding one object per class key; putting the same
     * class again replaces the earlier object.
     */
    private final Map<Class<?>, Object> componentsByType = new HashMap<>();

    /**
     * The Intent builder.
     */
    public static TeacherActivityListActivity_.IntentBuilder builder(Context context) {
        // Returns a fresh builder for launching this screen, used as
        // builder(context).withSubjectId(5).withActivityId(9).startForResult(1).
        return new TeacherActivityListActivity_.IntentBuilder(context);
    }

    /**
     * Missing extras, or a missing key, leave subjectId and projectId at their current values, so
     * a later intent without a key keeps the old value.
     */
    private void readIntentExtras() {
        final Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        if (extras.containsKey("subjectId")) {
            this.subjectId = extras.getInt("subjectId");
        }
        // The extra named ActivityId is stored in projectId; IntentBuilder.withActivityId writes
        // the same key.
        if (extras.containsKey("ActivityId")) {
            this.projectId = extras.getInt("ActivityId");
        }
    }

    /**
     * <p>The call delegates to {@link #findViewById(int)}</p>
     */
    @Override
    public <T extends View> T internalFindViewById(int viewId) {
        return findViewById(viewId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this activity's notifier as the current one so the registration inside
        // initState lands on it, keeping the previous notifier to restore afterwards.
        OnViewChangedNotifier previousView = OnViewChangedNotifier.replaceNotifier(viewHierarchy);
        // Runs before super.onCreate so the parent's onCreate already sees the extras and
        // layoutInflater.
        initState(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier so that later registrations by other components are not
        // routed to this activity.
        OnViewChangedNotifier.replaceNotifier(previousView);
        // Setting the layout here triggers view binding, so onViewsBound and afterViews run during
        // onCreate, after the parent's onCreate has returned.
        setContentView(R.layout.activity_teacher_exam);
    }

    /**
     * <p><em>Note:</em> Calling this method will result in injection of the views to the annotated
     * fields of the {@link android.app.Activity} or {@link android.app.Dialog} contents view.</p>
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewHierarchy.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the extras so a replacing intent updates subjectId and projectId; any key the
        // new intent lacks keeps its old value.
        super.setIntent(newIntent);
        readIntentExtras();
    }

    private void initState(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        readIntentExtras();
    }

    /**
     * <p><em>Note:</em> Calling this method will result in injection of the views to the annotated
     * fields of the {@link android.app.Activity} or {@link android.app.Dialog} contents view.</p>
     */
    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHierarchy.notifyViewChanged((HasViews) this);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Unchecked cast; returns null when nothing was put for that class.
        return (T) componentsByType.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        componentsByType.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // findViewById returns null for an id absent from the current layout, so these fields can
        // be null; the click targets below are checked before a listener is attached.
        title = (TextView) finder.internalFindViewById(R.id.tv_title);
        recyclerView = (SuperRecyclerView) finder.internalFindViewById(R.id.recycler);
        finishedTab = (TextView) finder.internalFindViewById(R.id.tv_finished);
        finishedIndicator = (LinearLayout) finder.internalFindViewById(R.id.ll_dash_finished);
        scheduledTab = (TextView) finder.internalFindViewById(R.id.tv_scheduled);
        scheduledIndicator = (LinearLayout) finder.internalFindViewById(R.id.ll_dash_scheduled);
        currentTab = (TextView) finder.internalFindViewById(R.id.tv_current);
        currentIndicator = (LinearLayout) finder.internalFindViewById(R.id.ll_dash_current);
        rootLayout = (LinearLayout) finder.internalFindViewById(R.id.ll_main);
        View view_current = finder.internalFindViewById(R.id.ll_current);
        View view_scheduled = finder.internalFindViewById(R.id.ll_scheduled);
        View view_finished = finder.internalFindViewById(R.id.ll_finished);
        View view_back = finder.internalFindViewById(R.id.iv_back);

        if (view_current != null) {
            view_current.setOnClickListener(new CurrentTabClickListener(this));
        }
        if (view_scheduled != null) {
            view_scheduled.setOnClickListener(new ScheduledTabClickListener(this));
        }
        if (view_finished != null) {
            view_finished.setOnClickListener(new FinishedTabClickListener(this));
        }
        if (view_back != null) {
            view_back.setOnClickListener(new BackClickListener(this));
        }
        // onViewsBound and afterViews run after every field and listener is set, on each
        // binding pass.
        onViewsBound();
        afterViews();
    }

    /**
     * <p><em>Note:</em> Calling this method will result in injection of the views to the annotated
     * fields of the {@link android.app.Activity} or {@link android.app.Dialog} contents view.</p>
     */
    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHierarchy.notifyViewChanged((HasViews) this);
    }

    public static class IntentBuilder extends ActivityIntentBuilder<TeacherActivityListActivity_.IntentBuilder> {
        private Fragment fragmentSupport;

        public IntentBuilder(Context context) {
            super(context, TeacherActivityListActivity_.class);
        }

        /**
         * Start the activity with a return result.
         *
         * @param requestCode The request code to identify when the
         *                    activity finishes and results are returned.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // When a support fragment is held, that fragment starts the screen, so the result
            // returns to the fragment.
            if (fragmentSupport != null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                Context context = this.context;
                // From an Activity context, the request code and the last options are passed to
                // ActivityCompat.
                if (context instanceof Activity) {
                    androidx.core.app.ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
                } else {
                    // A non-Activity context cannot receive a result, so the screen starts plainly
                    // and requestCode is dropped.
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        public TeacherActivityListActivity_.IntentBuilder withActivityId(int activityId) {
            // Stored under ActivityId, which readIntentExtras copies into projectId.
            super.extra("ActivityId", activityId);
            return this;
        }

        public TeacherActivityListActivity_.IntentBuilder withSubjectId(int subjectId) {
            super.extra("subjectId", subjectId);
            return this;
        }
    }
}
