/*
 * Subclass the notification fragment is built as: it reads the fragment arguments into the
 * parent's fields, supplies the view, binds the recycler and then calls after_view. onCreate
 * installs this instance's view-change notifier while init_ registers the listener and injects
 * arguments, so onViewCreated later reaches onViewChanged, which looks up R.id.recycler and starts
 * loading. onDestroyView clears the view references, which the parent's reply handlers test before
 * touching the UI. FragmentBuilder_ collects the same argument keys into a Bundle and creates this
 * subclass.
 */
package com.norvaro.madrasatiApp.student.notification.viewcontrollers;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.notification.model.NotificationRessponseList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NotificaionFragmentViewController_
    extends NotificaionFragmentViewController
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle keys; they match the literal keys used in injectFragmentArguments_ and
     * FragmentBuilder_.
     */
    public final static String NOTIFICATION_LISTS_ARG = "notificationLists";
    public final static String IS_CAME_FROM_PARENT_HOME_ARG = "isCameFromParentHome";
    /**
     * Root view; null before onCreateView and after onDestroyView, when internalFindViewById finds
     * nothing.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bean store keyed by class, holding one instance per type.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in so registerOnViewChangedListener in init_ adds this fragment
        // to its own notifier; the previous one is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Arguments are injected before super.onCreate, so the fields are already set when the
        // base class runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before the view exists or after it is destroyed; the cast is unchecked, so
        // a wrong type fails at the caller.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // If the base class supplies no view, the notification layout is inflated without
        // attaching it to the container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_notification, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing superRecyclerView makes the parent's late network callbacks return early.
        contentView_ = null;
        superRecyclerView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // getActivity() is called here, so the fragment must be attached when onCreate runs.
        mLayoutInflater = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds the views and calls after_view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public <T> T getBean(Class<T> beanType) {
        // Returns null for a type that was never stored.
        return ((T) beans_.get(beanType));
    }

    @Override
    public <T> void putBean(Class<T> beanType, T bean) {
        // A second bean of the same class replaces the first.
        beans_.put(beanType, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // after_view works on this view straight away, so the layout must contain R.id.recycler.
        superRecyclerView = ((SuperRecyclerView) hasViews.internalFindViewById(R.id.recycler));
        after_view();
    }

    private void injectFragmentArguments_() {
        // Only keys present in the Bundle overwrite fields; absent ones keep null for the list and
        // false for the flag.
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey("notificationLists")) {
                notificationLists = ((ArrayList<NotificationRessponseList> ) args_.getSerializable("notificationLists"));
            }
            if (args_.containsKey("isCameFromParentHome")) {
                isCameFromParentHome = args_.getBoolean("isCameFromParentHome");
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, NotificaionFragmentViewController>
    {


        @Override
        public NotificaionFragmentViewController build() {
            NotificaionFragmentViewController_ fragment_ = new NotificaionFragmentViewController_();
            // The builder's Bundle becomes the arguments read back by injectFragmentArguments_.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ notificationLists(ArrayList<NotificationRessponseList> notificationLists) {
            // Stored as Serializable, so the list's elements must be serializable when the Bundle
            // is saved.
            args.putSerializable("notificationLists", notificationLists);
            return this;
        }

        public FragmentBuilder_ isCameFromParentHome(boolean isCameFromParentHome) {
            args.putBoolean("isCameFromParentHome", isCameFromParentHome);
            return this;
        }

    }

}
