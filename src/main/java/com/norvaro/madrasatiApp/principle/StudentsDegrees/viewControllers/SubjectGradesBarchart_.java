/*
 * The concrete activity behind SubjectGradesBarchart. It reads the SubjectGrades extra, sets the
 * bar chart layout, and through its view-change notifier looks up its views and calls afterViews.
 * onCreate registers this activity as the listener, and each setContentView overload then notifies
 * it. IntentBuilder lets callers start the activity with a SubjectGrades stored under the extra
 * key that readIntentExtras reads. getBean and putBean keep a per-activity map keyed by class.
 */
package com.norvaro.madrasatiApp.principle.StudentsDegrees.viewControllers;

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
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.model.SubjectGrades;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Activity that shows the bar chart for one SubjectGrades passed in the intent extra
 * "subjectGrades". The view lookups and the setup calls run through onViewChanged(viewfinder) below.
 */
public final class SubjectGradesBarchart_
    extends SubjectGradesBarchart
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public SubjectGradesBarchart_()
    {
        // Each instance gets its own notifier and bean map, both created before onCreate runs.
        annotationHelper = new OnViewChangedNotifier();
        components = new HashMap<>();
    }

    public static IntentBuilder intentBuilder(Context context)
    {
        return new IntentBuilder(context);
    }

    private void readIntentExtras()
    {
        // With no extras or no such key, subjectGrades keeps its current value, which is null for
        // a fresh activity.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null && bundle.containsKey("subjectGrades"))
            subjectGrades = (SubjectGrades)bundle.getSerializable("subjectGrades");
    }

    @Override
    public <T extends View> T internalFindViewById(int id)
    {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // The activity's own notifier is swapped in while initialize runs, so the listener
        // registration lands in annotationHelper. The previous notifier is restored right after
        // super.onCreate.
        OnViewChangedNotifier viewinjector = OnViewChangedNotifier.replaceNotifier(annotationHelper);
        initialize(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(viewinjector);
        // Setting the layout fires notifyViewChanged, and so onViewChanged and afterViews. This
        // happens after initialize has already read the extras.
        setContentView(R.layout.activity_record_degrees_barchart);
    }

    @Override
    public void setContentView(int layoutResId)
    {
        super.setContentView(layoutResId);
        annotationHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setIntent(Intent intent)
    {
        // Extras are read again whenever a new intent is set, which replaces subjectGrades when
        // the new intent carries that key.
        super.setIntent(intent);
        readIntentExtras();
    }

    private void initialize(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        readIntentExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        annotationHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        annotationHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public <T> T getBean(Class<T> key)
    {
        // This is an unchecked cast, and a key that was never put returns null.
        return (T) components.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value)
    {
        components.put(key, value);
    }

    /**
     * title and chart must be assigned before afterViews runs. The back listener
     * is attached only when the layout has iv_back.
     */
    @Override
    public void onViewChanged(HasViews viewfinder)
    {
        title = viewfinder.internalFindViewById(R.id.tv_title);
        chart = viewfinder.internalFindViewById(R.id.chart1);
        View view = viewfinder.internalFindViewById(R.id.iv_back);
        if(view != null)
            view.setOnClickListener(new SubjectGradesBackListener(this));
        afterViews();
    }

    private final OnViewChangedNotifier annotationHelper;
    private final Map<Class<?>, Object> components;

    public static class IntentBuilder extends ActivityIntentBuilder<SubjectGradesBarchart_.IntentBuilder>{

        public SubjectGradesBarchart_.IntentBuilder putSubjectGrades(SubjectGrades subjectgrades)
        {
            // Stores the grades under "subjectGrades", the key that readIntentExtras looks for.
            super.extra("subjectGrades", subjectgrades);
            return this;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode)
        {
            // With a fragment set, the fragment starts the activity. Otherwise an Activity context
            // starts it for a result with the builder's lastOptions. Any other context falls back
            // to startActivity, which delivers no result.
            if(fragment != null)
                fragment.startActivityForResult(intent, requestCode);
            else
            if(context instanceof Activity)
                ActivityCompat.startActivityForResult((Activity)context, intent, requestCode, lastOptions);
            else
                context.startActivity(intent);
            return new PostActivityStarter(context);
        }

        private Fragment fragment;

        public IntentBuilder(Context context)
        {
            // Binds the intent to SubjectGradesBarchart_, so starting it opens this activity.
            super(context, SubjectGradesBarchart_.class);
        }
    }
}
