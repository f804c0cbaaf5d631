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

/**
 * Subclass of {@link NotificationBaseFragment} that reads its arguments and binds its views.
 */
public final class NotificationMainFragment extends NotificationBaseFragment
    implements i.a.a.a.a_2, i.a.a.c.a_2, i.a.a.c.b_2 {

  private View rootView;

  private final i.a.a.c.c_2 injectionHelper = new i.a.a.c.c_2();
  private final Map<Class<?>, Object> injectedObjects =
      new HashMap<Class<?>, Object>();

  /**
   * Each key is read only if present. Missing keys leave the defaults, false and null.
   */
  private void readArguments() {
    Bundle args = getArguments();
    if (args != null
        && args.containsKey("isCameFromParentHome")) {
      this.cameFromParentHome = args.getBoolean("isCameFromParentHome");
    }
    if (args != null
        && args.containsKey("notificationLists")) {
      this.notifications = (ArrayList<NotificationRessponseList>) args.getSerializable("notificationLists");
    }
  }

  @Override
  public <T extends View> T a(int id) {
    // Returns null before onCreateView and after onDestroyView, so binding at those times leaves
    // every view field null.
    return rootView == null ? null : rootView.findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // This fragment's helper is installed for argument reading and super.onCreate, then the
    // previous helper is restored.
    i.a.a.c.c_2 previous = i.a.a.c.c_2.a(injectionHelper);
    injectDependencies(savedInstanceState);
    super.onCreate(savedInstanceState);
    i.a.a.c.c_2.a(previous);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
          Bundle savedInstanceState) {
    // The layout is inflated here only when the superclass returns no view.
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_notification_main, container, false);
    }
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // View references are cleared so they are not kept while the fragment outlives its view.
    rootView = null;
    contentFrame = null;
    messageButton = null;
    notificationButton = null;
  }

  @Override
  public void onViewCreated(final View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Binding waits until the view exists, because lookups search rootView.
    injectionHelper.a((i.a.a.c.a_2) this);
  }

  private void injectDependencies(Bundle savedInstanceState) {
    i.a.a.c.c_2.a((i.a.a.c.b_2) this);
    readArguments();
  }

  @Override
  public void a(i.a.a.c.a_2 finder) {
    contentFrame = (FrameLayout) finder.a(R.id.frameLayout);
    messageButton = (ImageButton) finder.a(R.id.btnMessage);
    notificationButton = (ImageButton) finder.a(R.id.btnNotification);
    if (notificationButton != null) {
      notificationButton.setOnClickListener(new ShowNotificationClickListener(this));
    }
    if (messageButton != null) {
      messageButton.setOnClickListener(new ShowMessageClickListener(this));
    }
    // Requires btnNotification in the layout. selectDefaultTab clicks it so the notification tab
    // shows first.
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
      extends i.a.a.b.d_2<NotificationMainFragmentBuilder, NotificationBaseFragment> {

    /**
     * Values set through the setters below reach the fragment as its arguments.
     */
    public NotificationBaseFragment a() {
      NotificationMainFragment fragment_ = new NotificationMainFragment();
      fragment_.setArguments(a);
      return fragment_;
    }

    public NotificationMainFragmentBuilder setCameFromParentHome(boolean cameFromParentHome) {
      a.putBoolean("isCameFromParentHome", cameFromParentHome);
      return this;
    }

    public NotificationMainFragmentBuilder setNotifications(ArrayList<NotificationRessponseList> notifications) {
      // Stored as a Serializable under "notificationLists", the key readArguments casts back to an
      // ArrayList.
      a.putSerializable("notificationLists", notifications);
      return this;
    }
  }
}
