/*
 * Extends TrackLessonListFragment to wire its track argument, recycler view and startup call into
 * the Android fragment lifecycle. During onCreate it makes its own notifier the current one,
 * registers itself as listener and reads the serialized track from the arguments, then restores
 * the previous notifier. onCreateView keeps the base class's view or inflates the track list
 * layout, and onViewCreated fires onViewChanged, which binds the recycler and runs initialize.
 * Instances are meant to be made through FragmentBuilder_, which sets the track argument.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.myTrackLesson.viewController;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.MySubjectsTask.myTracks.model.TTrack;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TrackLessonListFragment_ extends TrackLessonListFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Bundle key shared by the builder's tTrack setter and injectFragmentArguments_, so both read
     * and write the same entry.
     */
    public static final String T_TRACK_ARG = "tTrack";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this fragment's notifier makes the listener registration inside init_ attach
        // to this fragment's own notifier rather than to whichever one was current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Arguments are injected before super.onCreate, so track is already set during the base
        // class's onCreate.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Yields null before onCreateView and after onDestroyView, so view lookups only succeed
        // while the content view exists.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // If the base class returns no view, fragment_tracks_list is inflated without attaching
        // it, because the fragment manager adds the returned view to the container itself.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_tracks_list, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping both references lets the old view hierarchy be released while the fragment
        // object outlives its view.
        contentView_ = null;
        recyclerView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds recyclerView and calls initialize(). A recreated view
        // therefore reloads from page 1.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The recycler is bound before initialize runs so that initialize can use it; it stays
        // null if the layout has no R.id.recycler.
        recyclerView = (SuperRecyclerView) hasViews.internalFindViewById(R.id.recycler);
        initialize();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(T_TRACK_ARG)) {
                // A missing key leaves track null, and the fragment then has no title and trackId
                // -1.
                track = (TTrack) args.getSerializable(T_TRACK_ARG);
            }
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, TrackLessonListFragment> {

        @Override
        public TrackLessonListFragment build() {
            // Builds the generated subclass so argument injection and view binding take place,
            // although the declared return type is the base class.
            TrackLessonListFragment_ fragment_ = new TrackLessonListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
        public FragmentBuilder_ tTrack(TTrack tTrack) {
            args.putSerializable(T_TRACK_ARG, tTrack);
            return this;
        }
    }
}
