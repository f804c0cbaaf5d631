package com.norvaro.madrasatiApp.supervisor.meetings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Binds views and arguments around the base fragment's lifecycle. Create it through builder().
 */
public final class SupervisorMeetingsFragmentInjected extends SupervisorMeetingsFragment implements i.a.a.a.a_2, i.a.a.c.a_2, i.a.a.c.b_2 {
  private View rootView;
  private final i.a.a.c.c_2 injector = new i.a.a.c.c_2();
  private final Map<Class<?>, Object> components = new HashMap();

  private void injectArguments(Bundle arg0) {
    i.a.a.c.c_2.a((i.a.a.c.b_2) this);
  }

  public static SupervisorMeetingsFragmentBuilder builder() {
    return new SupervisorMeetingsFragmentBuilder();
  }

  @Override
  public <T extends View> T a(int id) {
    return rootView == null? null : rootView.findViewById(id);
  }

  public void onCreate(Bundle arg0) {
    // Makes this fragment's injector current only while injecting, then restores the previous one.
    i.a.a.c.c_2 previous = i.a.a.c.c_2.a(this.injector);
    injectArguments(arg0);
    super.onCreate(arg0);
    i.a.a.c.c_2.a(previous);
  }

  public View onCreateView(LayoutInflater arg0, ViewGroup arg1, Bundle arg2) {
    rootView = super.onCreateView(arg0, arg1, arg2);
    // Falls back to inflating the meetings layout when the base returns no view.
    if (rootView == null)     rootView = arg0.inflate(R.layout.fragment_supervisor_meetings, arg1, false);
    return rootView;
  }

  public void onDestroyView() {
    super.onDestroyView();
    rootView = null;
    // Clearing recyclerView makes pending callbacks and the delayed scroll return early.
    recyclerView = null;
  }

  public void onViewCreated(View arg0, Bundle arg1) {
    super.onViewCreated(arg0, arg1);
    injector.a((i.a.a.c.a_2) this);
  }

  @Override
  public void a(i.a.a.c.a_2 viewFinder) {
    // recyclerView must be assigned before initViews, which dereferences it.
    recyclerView = (SuperRecyclerView) viewFinder.a(R.id.recycler);
    initViews();
  }

  public static class SupervisorMeetingsFragmentBuilder extends i.a.a.b.d_2<SupervisorMeetingsFragmentBuilder,SupervisorMeetingsFragment> {
    public SupervisorMeetingsFragment a() {
      SupervisorMeetingsFragmentInjected fragment = new SupervisorMeetingsFragmentInjected();
      fragment.setArguments(a);
      return fragment;
    }
  }
}
