/*
 * Concrete subject-list screen that binds TeacherSubjectsActivity's views through an
 * AndroidAnnotations OnViewChangedNotifier. onCreate registers the activity with its own notifier
 * and looks up the LayoutInflater, then sets the layout. The setContentView overloads notify the
 * helper, which calls onViewChanged to fill the view fields, attach the back listener and run
 * onViewsBound and initViews. The class also has an intent builder for starting the screen and a
 * bean cache keyed by class.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.TeacherSubjects.viewControllers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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

public final class TeacherSubjectActivity_ extends TeacherSubjectsActivity implements BeanHolder, HasViews, OnViewChangedListener
{

    public static class TeacherSubjectActivityIntentBuilder extends ActivityIntentBuilder<TeacherSubjectActivityIntentBuilder>
    {

        @Override
        public PostActivityStarter startForResult(int i)
        {
            // If there is a fragment, it starts the activity for a result. Otherwise an Activity
            // context starts it through ActivityCompat with the last options. Any other context
            // can only use plain startActivity, and no result comes back.
            if(fragment != null)
            {
                fragment.startActivityForResult(intent, i);
            } else
            {
                if(context instanceof Activity)
                {
                    ActivityCompat.startActivityForResult((Activity)context, intent, i, lastOptions);
                    return new PostActivityStarter(context);
                }
                context.startActivity(intent);
            }
            return new PostActivityStarter(context);
        }

        private Fragment fragment;

        public TeacherSubjectActivityIntentBuilder(Context context)
        {
            super(context, TeacherSubjectActivity_.class);
        }
    }


    public TeacherSubjectActivity_()
    {
    }

    public static TeacherSubjectActivityIntentBuilder createIntentBuilder(Context context)
    {
        return new TeacherSubjectActivityIntentBuilder(context);
    }

    @Override
    public <T extends View> T internalFindViewById(int i)
    {
        // This is an unchecked cast: a view of another type fails with ClassCastException where
        // the caller assigns it.
        return (T) findViewById(i);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // The helper is current only while initSystemServices registers this activity, so the
        // registration goes to this screen's notifier. The previous notifier is put back before
        // the layout is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHelper);
        // inflater has to be set before initViews runs, because addInitLevelView uses it to
        // inflate the stage picker.
        initSystemServices(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Each setContentView overload hands this to viewHelper after the layout is set. The view
        // lookups in onViewChanged(viewfinder) therefore only happen once content exists.
        setContentView(R.layout.activity_teacher_subject);
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        viewHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        viewHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        viewHelper.notifyViewChanged((HasViews) this);
    }

    private void initSystemServices(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public <T> T getBean(Class<T> key)
    {
        // There is one instance per class key. A missing key gives null, and putBean with the same
        // key replaces the earlier instance.
        return (T) instanceCache.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value)
    {
        instanceCache.put(key, value);
    }

    /**
     * The fields are filled before onViewsBound and initViews run, because initViews uses
     * titleText, recyclerView and mainLayout. If the layout has no iv_back, that view simply
     * gets no listener.
     */
    @Override
    public void onViewChanged(HasViews viewfinder)
    {
        titleText = (TextView)viewfinder.internalFindViewById(R.id.tv_title);
        recyclerView = (SuperRecyclerView)viewfinder.internalFindViewById(R.id.recycler);
        // onBackPressed and showFragment use contentFrame later; initViews does not.
        contentFrame = (FrameLayout)viewfinder.internalFindViewById(R.id.content_frame);
        mainLayout = (LinearLayout)viewfinder.internalFindViewById(R.id.ll_main);
        View view = viewfinder.internalFindViewById(R.id.iv_back);
        if(view != null)
            view.setOnClickListener(new TeacherSubjectsBackListener(this));
        onViewsBound();
        initViews();
    }

    private final Map<Class<?>, Object> instanceCache = new HashMap<>();
    /**
     * Field initializers run before the constructor body, so this helper already exists when
     * onCreate swaps it in.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

}
