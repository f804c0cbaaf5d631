/*
 * Concrete activity built on AssignmentActivity that reads the subjectId and AssignmentId extras,
 * binds its views once the layout is set, and wires click listeners on three tab views and the
 * back button. onCreate registers this object as the listener on its own notifier, runs the parent
 * onCreate, then sets the layout. Setting the layout fires onViewChanged, which binds the fields
 * and only then calls initViews and onViewsBound. The nested builder writes the same extra keys
 * that readIntentExtras reads, so both must keep the same spelling.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public final class AssignmentActivity_
    extends AssignmentActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Collects the listener registered during initialize. Each setContentView overload notifies
     * it, so onViewChanged runs after every layout swap.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
    /**
     * Per-instance store of beans keyed by their class, read by getBean and filled by putBean.
     */
    private final Map<Class<?>, Object> injectedObjects = new HashMap<Class<?>, Object> ();

    public AssignmentActivity_() {
    }

    public static AssignmentActivity_.AssignmentActivityBuilder builder(Context context) {
        return new AssignmentActivity_.AssignmentActivityBuilder(context);
    }

    /**
     * Keys are case-sensitive, so AssignmentId with a capital A must match the builder. A key
     * absent from the bundle leaves its field at its prior value, and with no extras at all
     * nothing changes.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("subjectId")) {
                subjectId = extras.getInt("subjectId");
            }
            if (extras.containsKey("AssignmentId")) {
                assignmentId = extras.getInt("AssignmentId");
            }
        }
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T)findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes viewHelper the current notifier so the registration inside initialize lands on it,
        // and keeps the previous notifier to restore afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHelper);
        // Runs before the parent onCreate, so the extras and inflater are already set when that
        // code runs.
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier is restored. The call goes through the override below, which
        // fires onViewChanged and binds all fields.
        setContentView(R.layout.activity_teacher_exam);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewHelper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the extras so a replacement intent updates subjectId and assignmentId. Keys
        // missing from the new intent keep their old values.
        super.setIntent(newIntent);
        readIntentExtras();
    }

    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        inflater = ((LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE));
        inflater = ((LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE));
        readIntentExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Returns null when nothing was stored for the class. The cast is unchecked.
        return (T) injectedObjects.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        injectedObjects.put(key, value);
    }

    /**
     * Each lookup goes through internalFindViewById(id), which calls findViewById, so this only works after a content
     * view exists.
     */
    @Override
    public void onViewChanged(HasViews finder) {
        title = ((TextView) finder.internalFindViewById(R.id.tv_title));
        recyclerView = ((SuperRecyclerView) finder.internalFindViewById(R.id.recycler));
        finishedTabText = ((TextView) finder.internalFindViewById(R.id.tv_finished));
        finishedTabBar = ((LinearLayout) finder.internalFindViewById(R.id.ll_dash_finished));
        scheduledTabText = ((TextView) finder.internalFindViewById(R.id.tv_scheduled));
        scheduledTabBar = ((LinearLayout) finder.internalFindViewById(R.id.ll_dash_scheduled));
        currentTabText = ((TextView) finder.internalFindViewById(R.id.tv_current));
        currentTabBar = ((LinearLayout) finder.internalFindViewById(R.id.ll_dash_current));
        listContainer = ((LinearLayout) finder.internalFindViewById(R.id.ll_main));
        withdrawLabel = ((TextView) finder.internalFindViewById(R.id.tv_tour));
        footerLayout = ((RelativeLayout) finder.internalFindViewById(R.id.rv_tour_guide));
        // These views only get click handlers and are not kept in fields.
        final View current_exams = finder.internalFindViewById(R.id.ll_current);
        final View scheduled_exams = finder.internalFindViewById(R.id.ll_scheduled);
        final View finished_exams = finder.internalFindViewById(R.id.ll_finished);
        final View back = finder.internalFindViewById(R.id.iv_back);
        // Each null check lets a layout without that id load without a crash; that view then has
        // no handler.
        if (current_exams!= null) {
            current_exams.setOnClickListener(new RefreshClickListener(this));
        }
        if (scheduled_exams!= null) {
            scheduled_exams.setOnClickListener(new ScheduledClickListener(this));
        }
        if (finished_exams!= null) {
            finished_exams.setOnClickListener(new FinishedClickListener(this));
        }
        if (back!= null) {
            back.setOnClickListener(new BackClickListener(this));
        }
        // Both calls come after every field assignment above, so they can use the bound views. Any
        // id missing from the layout still leaves its field null.
        initViews();
        onViewsBound();
    }

    public static class AssignmentActivityBuilder
        extends ActivityIntentBuilder<AssignmentActivityBuilder>
    {

        private Fragment fragment;

        public AssignmentActivityBuilder(Context context) {
            super(context, AssignmentActivity_.class);
        }

        /**
         * If a fragment is set, the fragment receives the result. Otherwise an Activity context
         * starts for a result with lastOptions, and any other context falls back to startActivity,
         * where requestCode is unused and no result comes back.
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

        public AssignmentActivityBuilder assignmentId(int assignmentId) {
            super.extra("AssignmentId", assignmentId);
            return this;
        }

        /**
         * Example: subjectId(5) puts 5 under the key subjectId, and readIntentExtras in the
         * started activity copies it into subjectId.
         */
        public AssignmentActivityBuilder subjectId(int subjectId) {
            super.extra("subjectId", subjectId);
            return this;
        }

    }

}
