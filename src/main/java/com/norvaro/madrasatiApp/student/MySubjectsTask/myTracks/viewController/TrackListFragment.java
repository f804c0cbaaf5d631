/*
 * Concrete fragment for the track list, wiring its views and arguments through AndroidAnnotations
 * notifiers. onCreate installs this fragment's notifier, and init then registers the fragment as a
 * listener and reads the "subject" and "courses" arguments. The previous notifier is restored
 * afterwards. Once the view exists, onViewCreated fires the notifier, which calls onViewChanged to
 * find the recycler and run initData. The first onResume after that builds the list. onDestroyView
 * clears the view and the recycler, which the base class and the callbacks treat as having no
 * view.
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
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TrackListFragment extends TrackListBaseFragment
        implements BeanHolder, HasViews, OnViewChangedListener {
    private View contentView;
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans = new HashMap<>();

    /**
     * Create instances through this builder, so that arguments are stored under the keys
     * injectFragmentArguments reads.
     */
    public static TrackListFragment.FragmentBuilder builder() {
        return new TrackListFragment.FragmentBuilder();
    }

    private void injectFragmentArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Both keys are optional; when neither is present, subject and course stay null and
            // subjectId keeps its default.
            if (arguments.containsKey("subject")) {
                subject = (Subject) arguments.getSerializable("subject");
            }
            if (arguments.containsKey("courses")) {
                course = (TCourses) arguments.getSerializable("courses");
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View contentView = this.contentView;
        // Returns null before onCreateView or after onDestroyView, when no content view is held.
        return contentView == null ? null : contentView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Swapping the notifier in makes the registration done in init land on this fragment's
        // notifier. Restoring it afterwards leaves other components' notifiers as they were.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        init(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // The base class may supply a view; only when it returns null is fragment_tracks_list
        // inflated here.
        contentView = super.onCreateView(inflater, container, bundle);
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_tracks_list, container, false);
        }
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView = null;
        // With recycler null, late replies return early and onResume skips setup until
        // onViewChanged binds a new view.
        recycler = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Fired after super so the view is in place; this calls onViewChanged, which runs
        // initData.
        onViewChangedNotifier.notifyViewChanged((HasViews) this);
    }

    private void init(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        injectFragmentArguments();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // An absent key yields null; the cast is unchecked, so a value stored under the wrong type
        // fails only where it is used.
        return (T) beans.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans.put(key, value);
    }

    // Binds the recycler once the fragment's views exist, then loads the data.
    @Override
    public void onViewChanged(HasViews viewFinder) {
        recycler = (SuperRecyclerView) viewFinder.internalFindViewById(R.id.recycler);
        initData();
    }

    public static class FragmentBuilder
            extends org.androidannotations.api.builder.FragmentBuilder<TrackListFragment.FragmentBuilder, TrackListBaseFragment> {
        public TrackListBaseFragment build() {
            TrackListFragment fragment = new TrackListFragment();
            // args holds whatever the setters below stored; injectFragmentArguments reads it back
            // in onCreate.
            fragment.setArguments(args);
            return fragment;
        }

        public TrackListFragment.FragmentBuilder setSubject(Subject subject) {
            // The key must match the one injectFragmentArguments looks up.
            this.args.putSerializable("subject", subject);
            return this;
        }

        public TrackListFragment.FragmentBuilder setCourses(TCourses courses) {
            this.args.putSerializable("courses", courses);
            return this;
        }
    }
}
