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

/**
 * Subclass of {@link MessageInboxFragment} that reads its arguments and binds its views.
 */
public final class NotificationFragment extends MessageInboxFragment
    implements i.a.a.a.a_2, i.a.a.c.a_2, i.a.a.c.b_2 {

  private View rootView;

  private final i.a.a.c.c_2 injectionHelper = new i.a.a.c.c_2();
  private final Map<Class<?>, Object> injectedObjects =
      new HashMap<Class<?>, Object>();

  /**
   * Only "isCameFromParentHome" is read. Without it the field stays false.
   */
  private void readArguments() {
    Bundle args = getArguments();
    if (args != null
        && args.containsKey("isCameFromParentHome")) {
      this.cameFromParentHome = args.getBoolean("isCameFromParentHome");
    }
  }

  @Override
  public <T extends View> T a(int id) {
    // Returns null when no view exists, so lookups then give null fields.
    return rootView == null ? null : rootView.findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The fragment's helper is installed for argument reading and super.onCreate, then the
    // previous one is restored.
    i.a.a.c.c_2 previous = i.a.a.c.c_2.a(injectionHelper);
    injectDependencies(savedInstanceState);
    super.onCreate(savedInstanceState);
    i.a.a.c.c_2.a(previous);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
          Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_notification, container, false);
    }
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    rootView = null;
    // Clearing recyclerView makes late network callbacks return early instead of touching a
    // destroyed view.
    recyclerView = null;
    newMessageButton = null;
  }

  @Override
  public void onViewCreated(final View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    injectionHelper.a((i.a.a.c.a_2) this);
  }

  private void injectDependencies(Bundle savedInstanceState) {
    i.a.a.c.c_2.a((i.a.a.c.b_2) this);
    readArguments();
    // Uses getActivity, so the fragment must be attached when onCreate runs.
    mLayoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public void a(i.a.a.c.a_2 finder) {
    // View fields must be set before initialize, which uses recyclerView and starts the first page
    // load.
    recyclerView = (SuperRecyclerView) finder.a(R.id.recycler);
    newMessageButton = (AppCompatImageView) finder.a(R.id.btn_new_msg);
    ImageView button = newMessageButton;
    if (button != null) {
      button.setOnClickListener(new NewMessageClickListener(this));
    }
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
      extends i.a.a.b.d_2<NotificationFragmentBuilder, MessageInboxFragment> {

    /**
     * Arguments set through setCameFromParentHome reach the new fragment. The return type is the
     * base class.
     */
    public MessageInboxFragment a() {
      NotificationFragment fragment_ = new NotificationFragment();
      fragment_.setArguments(a);
      return fragment_;
    }

    public NotificationFragmentBuilder setCameFromParentHome(boolean cameFromParentHome) {
      a.putBoolean("isCameFromParentHome", cameFromParentHome);
      return this;
    }
  }
}
