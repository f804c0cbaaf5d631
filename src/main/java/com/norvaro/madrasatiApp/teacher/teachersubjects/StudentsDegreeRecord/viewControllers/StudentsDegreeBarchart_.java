/*
 * Concrete chart activity that connects the layout to the base class. onCreate registers this
 * activity on a private view-change notifier, reads the student and settings extras, then sets the
 * layout. setContentView fires that notifier, and onViewChanged finds the title, chart and back
 * arrow before calling afterViews, so the model objects are in place before the chart is built.
 * The nested IntentBuilder writes the same extra keys that readExtras reads. It starts the screen
 * for a result from a fragment, an activity or a plain context.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.viewControllers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.model.DegreeSettings;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.model.StudentsDegree;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.viewControllers.BackClickListener;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StudentsDegreeBarchart_
    extends StudentsDegreeBarchartBase
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; the onViewChanged listeners registered while it is the current
     * notifier are told when the content view changes.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backs getBean and putBean; getBean returns null for a class that was never put.
     */
    private final Map<Class<?>, Object> beanHolder_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around init_ and super.onCreate, so this activity's
        // registration lands on its own notifier, and the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called last so that the extras are already read when the views are bound and the chart
        // is configured.
        setContentView(R.layout.activity_record_degrees_barchart);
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

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        inflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        inflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        // Reads the extras before any view work, because afterViews uses studentsDegree and
        // degreeSettings.
        readExtras();
    }

    private void readExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        //studentsDegree
        if (extras_!= null) {
            // A missing key leaves its field unchanged rather than resetting it to null.
            if (extras_.containsKey("studentsDegree")) {
                studentsDegree = ((StudentsDegree) extras_.getSerializable("studentsDegree"));
            }
            if (extras_.containsKey("degreeSettings")) {
                degreeSettings = ((DegreeSettings) extras_.getSerializable("degreeSettings"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent updates the model fields, but nothing here redraws the title or the chart.
        readExtras();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) beanHolder_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beanHolder_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleText = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        chart = ((HorizontalBarChart) hasViews.internalFindViewById(R.id.chart1));
        View view_iv_back = hasViews.internalFindViewById(R.id.iv_back);
        // A layout without iv_back gets no back listener.
        if (view_iv_back!= null) {
            view_iv_back.setOnClickListener(new BackClickListener(this));
        }
        // Must run after titleText and chart are assigned, because afterViews uses both.
        onViewsBound();
        afterViews();
    }

    public static StudentsDegreeBarchart_.IntentBuilder intentBuilder(Context context) {
        return new StudentsDegreeBarchart_.IntentBuilder(context);
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<StudentsDegreeBarchart_.IntentBuilder>
    {

        private Fragment fragment_;

        public IntentBuilder(Context context) {
            super(context, StudentsDegreeBarchart_.class);
        }

        /**
         * A held fragment starts the activity so the result returns to it. Otherwise an Activity
         * context starts it for a result with any stored options, and any other context starts it
         * without a result.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof android.app.Activity) {
                    android.app.Activity activity = ((android.app.Activity) context);
                    ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * The key string must equal the one readExtras looks for, or the value is not picked up.
         */
        public StudentsDegreeBarchart_.IntentBuilder withStudentsDegree(StudentsDegree value) {
            super.extra("studentsDegree", value);
            return this;
        }

        public StudentsDegreeBarchart_.IntentBuilder withDegreeSettings(DegreeSettings value) {
            super.extra("degreeSettings", value);
            return this;
        }

    }

}
