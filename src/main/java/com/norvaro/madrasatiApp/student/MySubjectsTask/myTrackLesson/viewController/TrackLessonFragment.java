/*
 * Concrete fragment that adds view lookup and argument binding on top of TrackLessonListFragment
 * through the AndroidAnnotations runtime API. The Builder stores a TTrack under the key tTrack,
 * and onCreate reads it back into track. Once the view exists, onViewCreated fires this fragment's
 * notifier, which calls onViewChanged. That method finds the SuperRecyclerView and starts
 * initialize, where list setup and the first page load begin. onDestroyView clears rootView and
 * recyclerView, and TrackLessonCallback checks the latter to drop late replies.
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

public final class TrackLessonFragment
    extends TrackLessonListFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance. Listeners registered while it is the current notifier are
     * told when the view is ready.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    /**
     * Backs getBean and putBean as a per-instance map from class to object. getBean returns null
     * for a class that was never put.
     */
    private final Map<Class<?> , Object> componentCache = new HashMap<Class<?> , Object>();

    private View rootView;

    public static TrackLessonFragment.Builder builder() {
        return new TrackLessonFragment.Builder();
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle!= null) {
            // The track is read only when the key is present. A fragment built without track()
            // keeps track null, and its list then loads with trackId -1.
            if (bundle.containsKey("tTrack")) {
                track = ((TTrack) bundle.getSerializable("tTrack"));
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, when there is no view to
        // search.
        if (rootView == null) {
            return null;
        }
        return ((T) rootView.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current so that the registration in injectArguments
        // attaches to it. The previous notifier is restored afterwards, so other components are
        // unaffected.
        OnViewChangedNotifier previousInjectorHolder = OnViewChangedNotifier.replaceNotifier(this.injector);
        injectArguments(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjectorHolder);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating the list layout when the superclass supplies no view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_tracks_list, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        recyclerView= null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged on the listeners registered with this notifier, which include
        // this fragment itself.
        injector.notifyViewChanged((HasViews) this);
    }

    private void injectArguments(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        readArguments();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) componentCache.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        componentCache.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // initRecyclerView calls methods on recyclerView straight away, so the layout must contain
        // R.id.recycler.
        recyclerView = ((SuperRecyclerView) finder.internalFindViewById(R.id.recycler));
        initialize();
    }

    public final static class Builder
        extends FragmentBuilder<TrackLessonFragment.Builder, TrackLessonListFragment>
    {


        /**
         * Attaches the collected arguments to the new fragment; onCreate reads them back.
         */
        public TrackLessonListFragment build() {
            TrackLessonFragment fragment_ = new TrackLessonFragment();
            fragment_.setArguments(args);
            return fragment_;
        }

        public TrackLessonFragment.Builder track(TTrack tTrack) {
            args.putSerializable("tTrack", tTrack);
            return this;
        }

    }

}
