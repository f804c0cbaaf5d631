/*
 * Binds MeetingListBaseFragment to its layout and arguments. onCreate registers this fragment with
 * its own view notifier and reads the MyMeeting argument before the base onCreate runs. Once the
 * view exists, onViewCreated triggers onViewChanged, which looks up the recycler view and calls
 * initialize, so each new view starts a fresh page-1 load. onDestroyView clears the view fields,
 * so late network replies and refreshes find a null recyclerView and stop. The builder creates it
 * with the MyMeeting flag set.
 */
package app.meetings.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;

public final class MeetingListFragment extends MeetingListBaseFragment implements org.androidannotations.api.bean.BeanHolder, org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
  private View rootView;

  private final org.androidannotations.api.view.OnViewChangedNotifier fragmentHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

  private final Map<Class<?>,Object> injectedComponents = new HashMap<>();

  public static MeetingListFragmentBuilder builder() {
    return new MeetingListFragmentBuilder();
  }
  private void readArguments() {
    Bundle args = getArguments();
    if (args != null) {
      // Without the key, isMyMeeting keeps its default false, giving the registered-meetings list.
      if (args.containsKey("MyMeeting")) {
        isMyMeeting = (args.getBoolean("MyMeeting"));
      }
    }
  }
  
  /**
   * Finds a view by {@code id} in the root view; returns {@code null} if there is no root view.
   */
  @Override public <T extends View> T internalFindViewById(int id) {
    return rootView == null ? null : (T) rootView.findViewById(id);
  }

  @Override public <T> T getBean(Class<T> key) {
    return (T) injectedComponents.get(key);
  }

  @Override public <T> void putBean(Class<T> key, T value) {
    injectedComponents.put(key, value);
  }

  @Override public void onCreate(Bundle bundle) {
    // The previous notifier is put back afterwards, so only this fragment's own creation reports
    // to fragmentHelper.
    org.androidannotations.api.view.OnViewChangedNotifier previous = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(fragmentHelper);
    injectDependencies(bundle);
    super.onCreate(bundle);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previous);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
    // Inflates the list layout when the base class supplies no view.
    rootView = super.onCreateView(inflater, parent, bundle);
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_meeting_list, parent, false);
    }
    return rootView;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    rootView = null;
    // Cleared so pending callbacks and onRefresh see no view and do nothing.
    recyclerView = null;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    fragmentHelper.notifyViewChanged(this);
  }

  private void injectDependencies(Bundle savedInstanceState) {
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    readArguments();
  }

  @Override public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
    View view;
    view = hasViews.internalFindViewById(R.id.recycler);
    recyclerView = (SuperRecyclerView) view;
    // Runs after recyclerView is set, because initialize needs it.
    initialize();
  }

  /**
   * Each call to build makes a new fragment carrying the arguments set so far.
   */
  public static class MeetingListFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<MeetingListFragmentBuilder, MeetingListBaseFragment> {

    
    public MeetingListBaseFragment build() {
      MeetingListFragment fragment = new MeetingListFragment();
      fragment.setArguments(args);
      return fragment;
    }

    public MeetingListFragmentBuilder setMyMeeting(boolean MyMeeting) {
      args.putBoolean("MyMeeting", MyMeeting);
      return this;
    }
  }
}
