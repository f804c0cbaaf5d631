/*
 * Wires the awards fragment's views through the AndroidAnnotations view-change mechanism. During
 * onCreate a private notifier is installed so that the fragment registers itself as a listener.
 * After onViewCreated, that notifier calls back into onViewChanged, which looks up each view and
 * starts loading data. onDestroyView clears the root view and every view field, so late callbacks
 * find nulls, and a nested builder creates instances with their arguments attached.
 */
package app.ui.awards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StudentAwardsFragment extends StudentAwardsFragmentBase
        implements BeanHolder, HasViews, OnViewChangedListener {

    public static StudentAwardsFragmentBuilder builder() {
        return new StudentAwardsFragmentBuilder();
    }

    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> injectedObjects = new HashMap<>();

    private View rootView;

    @Override
    public <T extends View> T internalFindViewById(int viewId) {
        // Returns null before onCreateView or after onDestroyView, so view lookups made then give
        // null fields.
        if (rootView == null) {
            return null;
        }
        return (T) rootView.findViewById(viewId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // route view-change callbacks to this fragment while it is being created
        OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        // Must run after replaceNotifier so that the static registration is attached to this
        // fragment's notifier.
        injectMembers(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier keeps registrations made by other components from
        // reaching this fragment.
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {
        // The superclass may supply a view. Only when it returns null is the awards layout
        // inflated, without attaching it to the container.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_student_awards, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        progressLayout = null;
        starsCount = null;
        likeCount = null;
        dislikeCount = null;
        mySwipeRefreshLayout = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged once the view exists, which binds the fields and triggers the first
        // load.
        viewInjector.notifyViewChanged((HasViews) this);
    }

    private void injectMembers(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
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
        progressLayout = (LinearLayout) finder.internalFindViewById(R.id.progress_layout);
        starsCount = (TextView) finder.internalFindViewById(R.id.stars_count);
        likeCount = (TextView) finder.internalFindViewById(R.id.like_count);
        dislikeCount = (TextView) finder.internalFindViewById(R.id.dislike_count);
        mySwipeRefreshLayout = (SwipeRefreshLayout) finder.internalFindViewById(R.id.mySwipeRefreshLayout);

        // initData expects the refresh layout and progress panel to be bound already, so it runs
        // only after every lookup above.
        initData();
    }

    public static class StudentAwardsFragmentBuilder
            extends FragmentBuilder<StudentAwardsFragmentBuilder, StudentAwardsFragmentBase> {

        @Override
        public StudentAwardsFragmentBase build() {
            StudentAwardsFragment fragment = new StudentAwardsFragment();
            // Arguments collected by the builder are attached before the fragment is handed out.
            fragment.setArguments(args);
            return fragment;
        }
    }
}
