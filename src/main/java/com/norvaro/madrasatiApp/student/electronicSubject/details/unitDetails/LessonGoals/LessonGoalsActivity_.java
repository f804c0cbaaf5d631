/*
 * Connects LessonGoalsActivity to its intent and layout. During onCreate it reads the serialized
 * subject from the "eSubject" extra and registers itself on its own notifier. Each setContentView
 * variant then fires that notifier, which runs onViewChanged: it binds the title, list and back
 * button, then calls setupToolbar to fill the screen. The nested IntentBuilder stores the subject
 * under the same key. It launches the activity for a result from an Activity, or with a plain
 * start from any other context.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.unitDetails.LessonGoals;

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

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubject;


import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LessonGoalsActivity_
    extends LessonGoalsActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Collects the listeners registered while it is the current notifier during onCreate, and
     * every setContentView override fires it.
     */
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
    /**
     * Class-keyed bean store: getBean returns null for an unknown class, and putBean replaces any
     * earlier value for the same class.
     */
    private final Map<Class<?>, Object> injectedInstances = new HashMap<Class<?>, Object>();

    /**
     * Entry point for callers: chain subject(...) on the result, then start the activity.
     */
    public static LessonGoalsActivity_.IntentBuilder createBuilder(Context context) {
        return new LessonGoalsActivity_.IntentBuilder(context);
    }

    @SuppressWarnings("unchecked")
    private void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras, subject keeps its current value, which on a first launch is the field
        // default, null.
        if (extras_ == null) {
            return ;
        }
        // The containsKey check stops an absent key from overwriting subject; the cast assumes the
        // stored Serializable is an ESubject.
        if (extras_.containsKey("eSubject")) {
            super.subject = (com.norvaro.madrasatiApp.student.electronicSubject.model.ESubject) extras_.getSerializable("eSubject");
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The target type is not checked here, so a wrong id-to-type pairing fails with
        // ClassCastException at the caller's assignment.
        return ((T)(super.findViewById(id)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // inject runs before super.onCreate, so subject is already read when the base class
        // creates. The value OnViewChangedNotifier.replaceNotifier returned is passed back to it afterwards.
        OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
        // The layout must contain tv_toolbar_title and rvStartList. onViewChanged(finder) ends in
        // setupToolbar, which dereferences both fields.
        setContentView(R.layout.activity_lesson_goals);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Running onViewChanged here means the views are looked up and the list rebuilt every time
        // a content view is set.
        viewInjector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A replacement intent updates subject, but nothing here refreshes the title or list.
        readIntentExtras();
    }

    private void inject(Bundle savedInstanceState) {
        // Registration goes to whichever notifier is current, which onCreate has just made
        // viewInjector.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // Fills the inherited layoutInflater field from the system service before the base class's
        // onCreate runs.
        layoutInflater = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE));
        readIntentExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged((HasViews) this);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) injectedInstances.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        injectedInstances.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Only iv_back is null-checked; a missing title or list id leaves that field null and
        // setupToolbar then throws.
        titleView = ((TextView) finder.internalFindViewById(R.id.tv_toolbar_title));
        recyclerView = ((SuperRecyclerView) finder.internalFindViewById(R.id.rvStartList));
        {
            View view = finder.internalFindViewById(R.id.iv_back);
            if (view!= null) {
                view.setOnClickListener(new BackClickListener(this));
            }
        }
        // onViewsBound runs with the fields already assigned but before setupToolbar has filled
        // them.
        onViewsBound();
        setupToolbar();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged((HasViews) this);
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<LessonGoalsActivity_.IntentBuilder>
    {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, LessonGoalsActivity_.class);
        }

        public LessonGoalsActivity_
            .IntentBuilder subject(ESubject subject) {
            // Same key that readIntentExtras looks up, so the subject round-trips through the
            // intent's extras as a Serializable.
            super.extra("eSubject", subject);
            return this;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                // An Activity context starts for a result with lastOptions; any other context
                // starts the intent plainly, and requestCode is not used.
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            // Returned so callers can chain further calls, such as a transition, against the same
            // context.
            return new PostActivityStarter(context);
        }

    }

}
