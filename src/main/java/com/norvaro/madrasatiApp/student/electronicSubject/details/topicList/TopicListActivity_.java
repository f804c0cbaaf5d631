/*
 * Builds the topic list screen on top of TopicListBaseActivity by reading the subject from the
 * launching intent and binding the layout's views. onCreate registers this activity as a listener
 * on its own notifier, reads the "subject" extra, runs the base onCreate and then sets the layout.
 * Every setContentView overload fires that notifier, and onViewChanged looks up the recycler,
 * toolbar title and back icon before calling onViewsBound and afterViews. The nested builder
 * stores an ESubject under the same "subject" key that loadSubjectExtra reads and launches this
 * activity. getBean and putBean keep a per-activity map keyed by class.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.topicList;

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

public final class TopicListActivity_
    extends TopicListBaseActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Receives the listener registration made in init_ and is fired by each setContentView
     * overload below.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backs getBean and putBean; a class with no entry gives null, and putting the same class
     * again replaces the earlier value.
     */
    private final Map<Class<?> , Object> components_ = new HashMap<Class<?> , Object>();

    /**
     * Callers should set a subject on the returned builder, because afterViews calls
     * subject.getTitle() and a null subject would throw.
     */
    public static TopicListActivity_ .TopicListActivityBuilder createBuilder(Context context) {
        return new TopicListActivity_ .TopicListActivityBuilder(context);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // swap in this activity's notifier while the base class is created, then restore the previous one
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ must run while the swap is in place, so that its listener registration lands on
        // onViewChangedNotifier_ rather than on the previous notifier.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Views are found through internalFindViewById(int), which is findViewById, so binding can only succeed once
        // this content is set.
        setContentView(R.layout.activity_e_electronuic_subject_list);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires only after the content is attached, so the findViewById lookups in onViewChanged
        // see the new layout; a second setContentView call would bind again and rerun afterViews.
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the subject when the intent is replaced; an intent without the extra keeps the
        // old subject, and the views are not refreshed here.
        loadSubjectExtra();
    }
    
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // Stores the system layout inflater in the inherited layoutInflater field.
        layoutInflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        // Reading the extra here, before super.onCreate and setContentView, puts subject in place
        // before afterViews dereferences it.
        loadSubjectExtra();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Unchecked cast: the caller gets back whatever putBean stored under that class.
        return (T) components_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        components_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null for an id absent from the layout, which would leave these
        // fields null and make setupRecycler throw on recyclerView.
        recyclerView = ((SuperRecyclerView) hasViews.internalFindViewById(R.id.rvResources));
        toolbarTitle = ((TextView) hasViews.internalFindViewById(R.id.tv_toolbar_title));
        View view_iv_back = hasViews.internalFindViewById(R.id.iv_back);
        // Only the back icon is null-checked; a layout without it just gets no back handler.
        if (view_iv_back!= null) {
            view_iv_back.setOnClickListener(new BackClickListener(this));
        }
        // This must stay after the lookups above, because afterViews dereferences
        // toolbarTitle, recyclerView and subject.
        onViewsBound();
        afterViews();
    }

    private void loadSubjectExtra() {
        // getExtras is null when the intent carries no extras, in which case subject is left
        // unchanged.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("subject")) {
                subject = ((ESubject) extras_.getSerializable("subject"));
            }
        }
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static class TopicListActivityBuilder
        extends ActivityIntentBuilder< TopicListActivityBuilder>
    {

        private Fragment support4Fragment;

        public TopicListActivityBuilder(Context context) {
            super(context, TopicListActivity_ .class);
        }

        /**
         * Writes the subject under the "subject" key that loadSubjectExtra reads, so the two keys
         * must stay identical.
         */
        public TopicListActivity_ .TopicListActivityBuilder setSubject(ESubject subject) {
            super.extra("subject", subject);
            return this;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (support4Fragment!= null) {
                support4Fragment.startActivityForResult(intent, requestCode);
            } else {
                // A result can only be delivered to an Activity; any other context starts the
                // activity plainly and requestCode is dropped.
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
