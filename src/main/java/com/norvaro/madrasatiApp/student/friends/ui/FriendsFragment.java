/*
 * Binds FriendsListFragment to the fragment_friends layout. onCreate registers the fragment with
 * its own view notifier, and onViewCreated fires it. onViewChanged then finds the list and search
 * field, hooks up the search button and calls initialize, which starts loading. onDestroyView
 * drops the view references so that pending callbacks can tell the view is gone, and the Builder
 * creates instances with arguments.
 */
package com.norvaro.madrasatiApp.student.friends.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;

public final class FriendsFragment extends FriendsListFragment
    implements BeanHolder, HasViews, OnViewChangedListener {

  /**
   * Root of the current view, set in onCreateView and cleared in onDestroyView; every view lookup
   * goes through it.
   */
  private View contentView;
  private final OnViewChangedNotifier viewRegistry = new OnViewChangedNotifier();
  private final Map<Class<?>, Object> components = new HashMap<Class<?>, Object>();

  public static FriendsFragment.Builder builder() {
    return new FriendsFragment.Builder();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    View contentView = this.contentView;
    // Returns null before onCreateView or after onDestroyView, so lookups at those times find
    // nothing.
    return contentView == null ? null : contentView.findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Use this fragment's notifier while the superclass is created, then restore the previous one
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewRegistry);
    // Must follow the notifier swap so that the listener lands on viewRegistry, in the same order
    // the activity uses.
    injectDependencies(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView == null) {
      // The layout is inflated only if the superclass made no view; attachToRoot is false because
      // the fragment manager adds the view to the container.
      contentView = inflater.inflate(R.layout.fragment_friends, container, false);
    }
    return contentView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    contentView = null;
    // FriendsCallback checks recyclerView for null, so clearing it makes replies that arrive after
    // this point do nothing.
    recyclerView = null;
    searchInput = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Fired after super so the view exists; this runs onViewChanged and therefore initialize once
    // for each created view.
    viewRegistry.notifyViewChanged(this);
  }

  private void injectDependencies(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public <T> T getBean(Class<T> key) {
    return (T) components.get(key);
  }

  @Override
  public <T> void putBean(Class<T> key, T value) {
    components.put(key, value);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    recyclerView = (SuperRecyclerView) hasViews.internalFindViewById(R.id.recycler);
    searchInput = (EditText) hasViews.internalFindViewById(R.id.et_search);
    View searchButton = hasViews.internalFindViewById(R.id.searchBtn);
    if (searchButton != null) {
      searchButton.setOnClickListener(new SearchClickListener(this));
    }
    // initialize uses searchInput and recyclerView without checks, so the layout must contain both
    // ids.
    initialize();
  }

  public static class Builder extends FragmentBuilder<FriendsFragment.Builder, FriendsListFragment> {
    public FriendsListFragment build() {
      // build is declared to return FriendsListFragment but creates this subclass, so callers
      // always get the version with bound views.
      FriendsFragment fragment = new FriendsFragment();
      fragment.setArguments(args);
      return fragment;
    }
  }
}
