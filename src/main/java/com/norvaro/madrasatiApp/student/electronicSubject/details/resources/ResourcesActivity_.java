/*
 * Activity that lists the child resources of one subject passed in through its launching intent.
 * onCreate first registers this activity as the view-changed listener on its own notifier and
 * reads the subject extra. It then runs the base onCreate, restores the previous notifier and sets
 * the layout. Each setContentView override fires the notifier, and onViewChanged then looks up the
 * list and title views, wires the back button and calls onViewsBound. ResourcesActivityBuilder
 * starts the activity with the subject attached, and a class-keyed map stores beans for getBean
 * and putBean.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.resources;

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
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ResourcesActivity_
        extends com.norvaro.madrasatiApp.student.electronicSubject.details.resources.ResourcesBase
        implements HasViews, BeanHolder, OnViewChangedListener
{

    /**
     * Notifier that holds this activity's view listener; it is the current notifier only during
     * setup.
     */
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> components = new HashMap<Class<?>, Object>();

    public static ResourcesActivityBuilder newBuilder(Context context) {
        return new ResourcesActivityBuilder(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in viewInjector makes the registration inside injectAndSetup land on this
        // activity's notifier. The previous notifier is restored after super.onCreate, so later
        // registrations go back to it.
        OnViewChangedNotifier previousHolder = OnViewChangedNotifier.replaceNotifier(viewInjector);
        injectAndSetup(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousHolder);
        // This must run after subject is read, because the view-changed callback calls
        // onViewsBound, which reads subject.
        setContentView(R.layout.activity_e_resources_list);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each content change re-runs view lookup and onViewsBound, so calling setContentView
        // again rebuilds the list.
        viewInjector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        viewInjector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        recyclerView = (com.malinskiy.superrecyclerview.SuperRecyclerView)viewFinder.internalFindViewById(R.id.rvResources);
        titleView = (android.widget.TextView)viewFinder.internalFindViewById(R.id.tv_toolbar_title);
        View view;
        view = viewFinder.internalFindViewById(R.id.iv_back);
        // The back listener is set only when the layout contains that view.
        if (view!= null) {
            view.setOnClickListener(new BackClickListener(this));
        }
        onViewsBound();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> key) {
        // Returns null for a class with no stored bean.
        return ((T) components.get(key));
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        components.put(key, value);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A replacing intent re-reads the subject extra; if the new intent has none, the previous
        // subject stays.
        readSubjectExtra();
    }

    private void injectAndSetup(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        layoutInflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        readSubjectExtra();
    }

    private void readSubjectExtra() {
        Bundle args = getIntent().getExtras();
        // Without extras or the subject key, subject is left unchanged, so on a first launch it
        // stays null.
        if (args!= null) {
            if (args.containsKey("subject")) {
                subject = ((ESubject) args.getSerializable("subject"));
            }
        }
    }

    public static class ResourcesActivityBuilder
            extends ActivityIntentBuilder<ResourcesActivityBuilder>
    {

        private Fragment fragment;

        public ResourcesActivityBuilder(Context context) {
            super(context, ResourcesActivity_ .class);
        }

        public ResourcesActivityBuilder withSubject(ESubject subject) {
            // The subject is stored as a Serializable extra under the subject key, which
            // readSubjectExtra looks up.
            return super.extra("subject", ((Serializable) subject));
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The result goes to the fragment when one is set, and otherwise to an Activity
            // context. Any other context can only start the activity, so no result returns for
            // requestCode.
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
