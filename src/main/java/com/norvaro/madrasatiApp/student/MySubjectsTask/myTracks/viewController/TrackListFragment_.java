/*
 * Extends TrackListBaseFragment so that it reads a subject and a course from the fragment
 * arguments, binds the recycler view, and then calls initData. onCreate makes this fragment's own
 * notifier current, registers the fragment with it and copies the arguments before the base
 * onCreate runs. onViewCreated fires that notifier, which calls onViewChanged. onDestroyView drops
 * the view and recycler references, so the next view creation binds them again. FragmentBuilder_
 * writes the arguments under the same keys that the injection step reads.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.myTracks.viewController;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.selfassement.model.Subject;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TCourses;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass that injects the arguments, binds the views and calls initData for
 * TrackListBaseFragment. Create instances through builder().
 */
public final class TrackListFragment_
  extends TrackListBaseFragment
  implements BeanHolder, HasViews, OnViewChangedListener
{

  public final static String SUBJECT_ARG = "subject";
  public final static String COURSES_ARG = "courses";
  private View contentView_;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // init_ registers with whichever notifier is current, so this notifier is swapped in around
    // the call and the previous one is put back afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @SuppressWarnings("unchecked")
  public <T extends View> T internalFindViewById(int id) {
    // Returns null before onCreateView or after onDestroyView, because contentView_ is only
    // non-null between those two calls.
    return ((T) contentView_ == null ? null : contentView_.findViewById(id));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // A view from the base class takes priority, and the fragment's own layout is inflated only as
    // a fallback.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      contentView_ = inflater.inflate(R.layout.fragment_tracks_list, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    contentView_ = null;
    // Clearing recycler here means no reference to the destroyed view is kept, and onViewChanged
    // binds a fresh one later.
    recycler = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectFragmentArguments_();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Triggers onViewChanged, which binds recycler and runs initData on every view creation.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @SuppressWarnings("unchecked")
  public <T> T getBean(Class<T> beanClass) {
    // Returns null for any class that was never stored with putBean.
    return ((T) beans_.get(beanClass));
  }

  public <T> void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    recycler = ((SuperRecyclerView) hasViews.internalFindViewById(R.id.recycler));
    // initData runs only after recycler is bound, so it and the later onResume see the current
    // view.
    initData();
  }

  private void injectFragmentArguments_() {
    Bundle args_ = getArguments();
    if (args_!= null) {
      // Each key is read only if it is present, so a missing key leaves subject or course
      // unchanged instead of setting it to null.
      if (args_.containsKey(SUBJECT_ARG)) {
        subject = ((Subject) args_.getSerializable(SUBJECT_ARG));
      }
      if (args_.containsKey(COURSES_ARG)) {
        course = ((TCourses) args_.getSerializable(COURSES_ARG));
      }
    }
  }

  public static class FragmentBuilder_
      extends FragmentBuilder<FragmentBuilder_, TrackListBaseFragment>
  {


    @Override
    public TrackListBaseFragment build() {
      TrackListFragment_ fragment_ = new TrackListFragment_();
      // The bundle is attached before the fragment is returned, so injectFragmentArguments_ can
      // find it when onCreate runs.
      fragment_.setArguments(args);
      return fragment_;
    }

    public FragmentBuilder_ subject(Subject subject) {
      args.putSerializable(SUBJECT_ARG, subject);
      return this;
    }

    public FragmentBuilder_ courses(TCourses courses) {
      args.putSerializable(COURSES_ARG, courses);
      return this;
    }

  }

}
