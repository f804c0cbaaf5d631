/*
 * Prepares StudentDegreesActivity for one student. The StudentsDegree extra under the key
 * "studentsDegree" is read into the inherited student field before super.onCreate, and read again
 * whenever setIntent is called. After the layout is set, each setContentView overload fires the
 * activity's notifier; onViewChanged then finds the title, list and progress frame, attaches the
 * back listener and calls afterViews. A class-keyed map backs BeanHolder. The builder's
 * setStudentsDegree writes the extra under the same key that the reader uses.
 */
package com.norvaro.madrasatiApp.principle.StudentsDegrees.viewControllers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.model.StudentsDegree;

import java.util.HashMap;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SubjectDegreeListActivity_ extends StudentDegreesActivity implements BeanHolder, HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    private final java.util.Map<Class<?>, Object> components = new HashMap<Class<?>, Object>();

    /**
     * student is assigned only when extras exist and contain the key; otherwise it keeps whatever
     * value it already had. A value of another type under that key makes the cast throw
     * ClassCastException.
     */
    private void readStudentsDegreeExtra() {
        Intent intent = getIntent();
        Bundle extras_ = intent.getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("studentsDegree")) {
                student = ((StudentsDegree) extras_.getSerializable("studentsDegree"));
            }
        }
    }

    @Override
    public <T extends android.view.View> T internalFindViewById(final int viewId) {
        return (T)(findViewById(viewId));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(notifier);
        // initInjections reads the extra before super.onCreate, so the parent's onCreate already
        // sees student.
        initInjections(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
        setContentView(R.layout.activity_principle_subject_degree_list);
    }

    @Override
    public void setContentView(final int layoutResID) {
        super.setContentView(layoutResID);
        notifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setIntent(final Intent newIntent) {
        // The extra is reread after super.setIntent so that getIntent returns the new intent. A
        // new intent without the key leaves the earlier student in place. Android does not call
        // setIntent by itself in onNewIntent, so the reread happens only when some code calls it.
        super.setIntent(newIntent);
        readStudentsDegreeExtra();
    }

    private void initInjections(final Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        inflater = ((LayoutInflater)(getSystemService(Context.LAYOUT_INFLATER_SERVICE)));
        inflater = ((LayoutInflater)(getSystemService(Context.LAYOUT_INFLATER_SERVICE)));
        readStudentsDegreeExtra();
    }

    @Override
    public void setContentView(final android.view.View view, final android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(final android.view.View view) {
        super.setContentView(view);
        notifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // The cast is unchecked and returns null for a key that putBean never stored.
        return (T) components.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        // A second putBean with the same class replaces the earlier value.
        components.put(key, value);
    }

    @Override
    public void onViewChanged(final HasViews finder) {
        title = ((TextView) finder.internalFindViewById(R.id.tv_title));
        recyclerView = ((SuperRecyclerView) finder.internalFindViewById(R.id.recycler));
        progressContainer = ((FrameLayout) finder.internalFindViewById(R.id.content_frame));
        android.view.View backButton = finder.internalFindViewById(R.id.iv_back);
        // Without an iv_back view the activity gets no back listener, and afterViews still runs.
        if (backButton != null) {
            backButton.setOnClickListener(new StudentDegreesBackListener(this));
        }
        // afterViews runs after the fields above are assigned, and student was already read in
        // onCreate.
        afterViews();
    }

    public static SubjectDegreeListActivity_.SubjectDegreeListActivityBuilder createBuilder(final Context context) {
        return new SubjectDegreeListActivity_.SubjectDegreeListActivityBuilder(context);
    }

    public static class SubjectDegreeListActivityBuilder extends ActivityIntentBuilder<SubjectDegreeListActivity_.SubjectDegreeListActivityBuilder> {
        private Fragment fragment;

        public SubjectDegreeListActivityBuilder(final Context context) {
            super(context, SubjectDegreeListActivity_.class);
        }

        public SubjectDegreeListActivity_.SubjectDegreeListActivityBuilder setStudentsDegree(final StudentsDegree studentsDegree) {
            // The key must stay equal to the one read in readStudentsDegreeExtra, or the new
            // activity never sees the student.
            super.extra("studentsDegree", studentsDegree);
            return this;
        }

        @Override
        public PostActivityStarter startForResult(final int requestCode) {
            // A fragment takes priority, then an Activity context, which can receive the result
            // using the builder's last options.
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    // A context that is not an Activity cannot receive a result, so requestCode is
                    // unused here.
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
