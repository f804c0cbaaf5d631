/*
 * Wires MessageInboxFragment to its layout and arguments. onCreate registers the fragment with its
 * own view-changed notifier, then reads isCameFromParentHome and the LayoutInflater. onCreateView
 * supplies the view, falling back to fragment_notification, and onViewCreated then triggers
 * onViewChanged. That binds the list and the new message button and calls initialize, which starts
 * loading page 1. onDestroyView clears the view fields so callbacks arriving later return early,
 * and the builder creates the fragment with its flag set.
 */
package com.norvaro.madrasatiApp.student.notification.viewcontrollers;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

/**
 * Subclass of {@link MessageInboxFragment} that reads its arguments and binds its views.
 */
public final class NotificationFragment extends MessageInboxFragment
    implements BeanHolder, HasViews, OnViewChangedListener {

  /**
   * Read by internalFindViewById; null before onCreateView and after onDestroyView.
   */
  private View rootView;

  private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();
  /**
   * Objects stored by class through putBean and read back by getBean.
   */
  private final Map<Class<?>, Object> injectedObjects =
      new HashMap<Class<?>, Object>();

  private void readArguments() {
    Bundle args = getArguments();
    // Without the key, cameFromParentHome keeps its current value, false for a new instance.
    if (args != null
        && args.containsKey("isCameFromParentHome")) {
      this.cameFromParentHome = args.getBoolean("isCameFromParentHome");
    }
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return rootView == null ? null : rootView.findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Registration in injectDependencies goes to whichever notifier is current, so this fragment's
    // own helper is made current first and the previous one restored afterwards, leaving other
    // notifiers untouched.
    OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(injectionHelper);
    injectDependencies(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previous);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
          Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    // Falls back to inflating fragment_notification when the superclass returns no view.
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_notification, container, false);
    }
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    rootView = null;
    // MessageInboxCallback checks recyclerView for null, so a response that arrives after this
    // point changes nothing.
    recyclerView = null;
    newMessageButton = null;
  }

  @Override
  public void onViewCreated(final View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs onViewChanged now that rootView is set, so the lookups find the views.
    injectionHelper.notifyViewChanged((HasViews) this);
  }

  private void injectDependencies(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    readArguments();
    // Used by openNewMessage to inflate the school list dialog.
    mLayoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public <T> T getBean(Class<T> key) {
    // Unchecked cast: a key stored with a value of another type fails only where the result is
    // used.
    return (T) injectedObjects.get(key);
  }

  @Override
  public <T> void putBean(Class<T> key, T value) {
    injectedObjects.put(key, value);
  }

  @Override
  public void onViewChanged(HasViews finder) {
    recyclerView = (SuperRecyclerView) finder.internalFindViewById(R.id.recycler);
    newMessageButton = (AppCompatImageView) finder.internalFindViewById(R.id.btn_new_msg);
    ImageView button = newMessageButton;
    if (button != null) {
      button.setOnClickListener(new NewMessageClickListener(this));
    }
    // Called after recyclerView is bound, which initialize needs.
    initialize();
  }

  public static NotificationFragmentBuilder builder() {
    return new NotificationFragmentBuilder();
  }

  /**
   * Fragment builder for {@link NotificationFragment}
   *
   */
  public static class NotificationFragmentBuilder
      extends FragmentBuilder<NotificationFragmentBuilder, MessageInboxFragment> {

    public MessageInboxFragment build() {
      NotificationFragment fragment_ = new NotificationFragment();
      fragment_.setArguments(args);
      return fragment_;
    }

    public NotificationFragmentBuilder setCameFromParentHome(boolean cameFromParentHome) {
      // Same key that readArguments looks for.
      args.putBoolean("isCameFromParentHome", cameFromParentHome);
      return this;
    }
  }
}
