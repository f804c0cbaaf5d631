/*
 * Wires NotificationBaseFragment to its layout and arguments. onCreate registers the fragment with
 * its own view-changed notifier and reads the isCameFromParentHome flag and the notification list.
 * onCreateView supplies the view, falling back to fragment_notification_main. onViewCreated then
 * triggers onViewChanged, which binds the frame and both tab buttons, attaches their click
 * listeners and opens the notification tab. The builder sets both arguments under the keys
 * readArguments looks for.
 */
package com.norvaro.madrasatiApp.student.notification.viewcontrollers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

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

/**
 * Subclass of {@link NotificationBaseFragment} that reads its arguments and binds its views.
 */
public final class NotificationMainFragment extends NotificationBaseFragment
    implements BeanHolder, HasViews, OnViewChangedListener {

  /**
   * Read by internalFindViewById; null outside the span from onCreateView to onDestroyView.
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
    if (args != null
        && args.containsKey("isCameFromParentHome")) {
      // Each argument is read only when its key is present; otherwise the field keeps its current
      // value.
      this.cameFromParentHome = args.getBoolean("isCameFromParentHome");
    }
    if (args != null
        && args.containsKey("notificationLists")) {
      // Unchecked cast: the value is assumed to be the ArrayList that setNotifications stored.
      this.notifications = (ArrayList<NotificationRessponseList>) args.getSerializable("notificationLists");
    }
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return rootView == null ? null : rootView.findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The static registration in injectDependencies lands on whichever notifier is current, so
    // this fragment's own helper is made current for that call and the previous one is restored
    // after.
    OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(injectionHelper);
    injectDependencies(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previous);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
          Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    // Falls back to inflating fragment_notification_main when the superclass returns no view.
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_notification_main, container, false);
    }
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    rootView = null;
    // Drops references to the destroyed views; notifications is kept for the next view.
    contentFrame = null;
    messageButton = null;
    notificationButton = null;
  }

  @Override
  public void onViewCreated(final View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // rootView is set by now, so onViewChanged can look up the frame and the tab buttons.
    injectionHelper.notifyViewChanged((HasViews) this);
  }

  private void injectDependencies(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    readArguments();
  }

  @Override
  public <T> T getBean(Class<T> key) {
    return (T) injectedObjects.get(key);
  }

  @Override
  public <T> void putBean(Class<T> key, T value) {
    injectedObjects.put(key, value);
  }

  @Override
  public void onViewChanged(HasViews finder) {
    contentFrame = (FrameLayout) finder.internalFindViewById(R.id.frameLayout);
    messageButton = (ImageButton) finder.internalFindViewById(R.id.btnMessage);
    notificationButton = (ImageButton) finder.internalFindViewById(R.id.btnNotification);
    // A listener is attached only when its button exists in the layout.
    if (notificationButton != null) {
      notificationButton.setOnClickListener(new ShowNotificationClickListener(this));
    }
    if (messageButton != null) {
      messageButton.setOnClickListener(new ShowMessageClickListener(this));
    }
    // Must come after the listeners are attached: it clicks the notification button, and that
    // click reaches showNotificationTab only through ShowNotificationClickListener. A layout
    // without btnNotification makes this throw NullPointerException.
    selectDefaultTab();
  }

  public static NotificationMainFragmentBuilder builder() {
    return new NotificationMainFragmentBuilder();
  }

  /**
   * Fragment builder for {@link NotificationMainFragment}
   *
   */
  public static class NotificationMainFragmentBuilder
      extends FragmentBuilder<NotificationMainFragmentBuilder, NotificationBaseFragment> {

    public NotificationBaseFragment build() {
      NotificationMainFragment fragment_ = new NotificationMainFragment();
      fragment_.setArguments(args);
      return fragment_;
    }

    public NotificationMainFragmentBuilder setCameFromParentHome(boolean cameFromParentHome) {
      args.putBoolean("isCameFromParentHome", cameFromParentHome);
      return this;
    }

    public NotificationMainFragmentBuilder setNotifications(ArrayList<NotificationRessponseList> notifications) {
      // Stored as Serializable under notificationLists, the key that readArguments casts back to
      // an ArrayList.
      args.putSerializable("notificationLists", notifications);
      return this;
    }
  }
}
