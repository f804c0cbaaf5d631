/*
 * Subclass the outbox fragment is built as: it reads isCameFromParentHome from the arguments,
 * supplies the view, binds the recycler and the new-message button, attaches the button's click
 * listener and then calls after_view. onCreate swaps in this instance's notifier while init_
 * registers for view changes and injects the argument, so onViewCreated later reaches
 * onViewChanged. onDestroyView clears the view fields that the parent's reply handlers check.
 * FragmentBuilder_ stores the flag in a Bundle and creates this subclass.
 */
package com.norvaro.madrasatiApp.student.notification.viewcontrollers;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OutboxMessageFragmentViewController_
    extends OutboxMessageFragmentViewController
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle key; the same literal is used in injectFragmentArguments_ and the builder.
     */
    public final static String IS_CAME_FROM_PARENT_HOME_ARG = "isCameFromParentHome";
    /**
     * Root view; null before onCreateView and after onDestroyView, when lookups return null.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bean store keyed by class, one instance per type.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapped in so init_ registers this fragment with its own notifier; the previous notifier
        // is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The argument is injected before super.onCreate, so the flag is set when the base class
        // runs.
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
        // Returns null outside the view's lifetime; the cast is unchecked, so a wrong type fails
        // at the caller.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to the same notification layout the notification screen uses.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_notification, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Clearing superRecyclerView makes late replies return early; the button reference is
        // cleared with it.
        superRecyclerView = null;
        btn_new_msg = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // getActivity() is used during onCreate, so the fragment must already be attached.
        mLayoutInflater = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Leads to onViewChanged, which binds views and starts loading.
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
        // A later bean of the same class replaces the earlier one.
        beans_.put(beanType, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        superRecyclerView = ((SuperRecyclerView) hasViews.internalFindViewById(R.id.recycler));
        btn_new_msg = ((AppCompatImageView) hasViews.internalFindViewById(R.id.btn_new_msg));
        {
            // The button is looked up again for the listener; if the layout lacks it, no click
            // handler is set.
            View view = hasViews.internalFindViewById(R.id.btn_new_msg);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        // Runs the parent's click handler on this instance.
                        OutboxMessageFragmentViewController_.this.btn_new_msg();
                    }

                }
                );
            }
        }
        // after_view runs last, once both views and the click listener are in place.
        after_view();
    }

    private void injectFragmentArguments_() {
        // Only a present key overwrites the flag; otherwise it stays false.
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey("isCameFromParentHome")) {
                isCameFromParentHome = args_.getBoolean("isCameFromParentHome");
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, OutboxMessageFragmentViewController>
    {


        @Override
        public OutboxMessageFragmentViewController build() {
            OutboxMessageFragmentViewController_ fragment_ = new OutboxMessageFragmentViewController_();
            // The builder's Bundle becomes the arguments read back by injectFragmentArguments_.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ isCameFromParentHome(boolean isCameFromParentHome) {
            // Stored under the key that injectFragmentArguments_ reads.
            args.putBoolean("isCameFromParentHome", isCameFromParentHome);
            return this;
        }

    }

}
