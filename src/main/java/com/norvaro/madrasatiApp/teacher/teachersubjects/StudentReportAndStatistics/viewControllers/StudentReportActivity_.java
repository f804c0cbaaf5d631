/*
 * Subclass of StudentReportActivity that reads its "Title" and "SubjectId" extras, binds the
 * layout's views into the base class's fields and wires up the back button. In onCreate a
 * per-instance notifier is made current while the activity registers itself as its listener, and
 * afterwards the previous notifier is restored. Every setContentView variant notifies that
 * notifier, which calls onViewChanged to look up the views and then run afterViews. IntentBuilder
 * writes the same extra keys that loadExtras reads, so starting through builder(context) sets
 * title and subjectId.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.StudentReportAndStatistics.viewControllers;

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

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;

public final class StudentReportActivity_ extends StudentReportActivity
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Extra keys shared by IntentBuilder and loadExtras; changing one string breaks the hand-off
     * between them.
     */
    public static final String TITLE_EXTRA = "Title";
    public static final String SUBJECT_ID_EXTRA = "SubjectId";
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    /**
     * Per-activity store behind getBean and putBean, keyed by class, holding at most one object
     * per class.
     */
    private final Map<Class<?>, Object> instances = new HashMap<Class<?>, Object>();

    public static StudentReportActivity_.IntentBuilder builder(Context context) {
        return new StudentReportActivity_.IntentBuilder(context);
    }

    /**
     * Each field is assigned only when its key is present, so a missing extra leaves title or
     * subjectId with whatever value it already held. getExtras returns null for an intent with no
     * extras, hence the outer check.
     */
    private void loadExtras() {
        android.os.Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(StudentReportActivity_.TITLE_EXTRA)) {
                title = extras_.getString(TITLE_EXTRA);
            }
            if (extras_.containsKey(SUBJECT_ID_EXTRA)) {
                subjectId = extras_.getInt(SUBJECT_ID_EXTRA);
            }
        }
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        // The swap happens before initFromBundle so that the listener registration lands on this
        // activity's injector. The previous notifier is put back after super.onCreate.
        OnViewChangedNotifier previousPopulatingContext = OnViewChangedNotifier.replaceNotifier(injector);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousPopulatingContext);
        // The layout is set after super.onCreate, so onViewChanged, and with it setupViews and
        // afterViews, runs only once the base class has been created.
        setContentView(R.layout.activity_student_report_and_statistics);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A replacement intent is read again, and its extras overwrite title and subjectId when
        // they are present.
        loadExtras();
    }

    private void initFromBundle(Bundle savedInstanceState_) {
        // This registers with whichever notifier is current, so it must run while injector is
        // current, as onCreate arranges. Registered anywhere else, the activity would not receive
        // onViewChanged from setContentView.
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        loadExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged(((HasViews) this));
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Returns null when nothing was stored under key. The cast is unchecked, so a mismatched
        // type fails at the caller.
        return (T) instances.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        instances.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // findViewById returns null for an id the layout lacks, so these fields can end up null.
        titleView = ((TextView) finder.internalFindViewById(R.id.tv_title));
        recyclerView = ((SuperRecyclerView) finder.internalFindViewById(R.id.recycler));
        contentFrame = ((FrameLayout) finder.internalFindViewById(R.id.content_frame));
        View view = finder.internalFindViewById(R.id.iv_back);
        if (view != null) {
            view.setOnClickListener(new BackClickListener(this));
        }
        // The view fields are assigned first, so setupViews and afterViews see them bound. A
        // layout without iv_back just gets no back listener.
        afterViews();
    }

    public static class IntentBuilder
            extends ActivityIntentBuilder<StudentReportActivity_.IntentBuilder> {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, StudentReportActivity_.class);
        }

        public StudentReportActivity_.IntentBuilder title(String title) {
            return super.extra(TITLE_EXTRA, title);
        }

        public StudentReportActivity_.IntentBuilder subjectId(int subjectId) {
            return super.extra(SUBJECT_ID_EXTRA, subjectId);
        }

        /**
         * Starts through the fragment when one is set, otherwise through the activity with
         * lastOptions. From any other context it falls back to startActivity with no request code,
         * so no result comes back to the caller.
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
    }

}
