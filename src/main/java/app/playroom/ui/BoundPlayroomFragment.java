/*
 * Subclass of PlayroomFragment that wires its views by hand. onCreate registers the fragment as a
 * listener on its own notifier, and onCreateView keeps the root view. onViewCreated then fires the
 * notifier, so onViewChanged looks up the list, the search field and the button, and calls
 * initViews. onDestroyView clears those view references.
 */
package app.playroom.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BoundPlayroomFragment extends PlayroomFragment
        implements
        BeanHolder,
        HasViews,
        OnViewChangedListener {
    private View contentView;
    /**
     * This notifier is made the current static one during onCreate, so the registration in
     * bindLifecycle attaches to it.
     */
    private final OnViewChangedNotifier delegate = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> componentCache = new HashMap<>();

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView.
        return contentView == null ? null : (T) contentView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(delegate);
        bindLifecycle(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The earlier notifier is put back, so later registrations elsewhere do not attach to this
        // fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView == null) {
            // Used only when the superclass supplies no view; the layout is not attached here
            // because the framework attaches it.
            contentView = inflater.inflate(R.layout.fragment_play_room, container, false);
        }
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView = null;
        // With recyclerView null, PlayroomCallback drops replies that arrive after the view is
        // gone.
        this.recyclerView = null;
        this.searchInput = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        delegate.notifyViewChanged((HasViews) this);
    }

    private void bindLifecycle(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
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
    public void onViewChanged(HasViews viewFinder) {
        this.recyclerView = viewFinder.internalFindViewById(R.id.recycler);
        this.searchInput = viewFinder.internalFindViewById(R.id.et_search);
        View searchButton = viewFinder.internalFindViewById(R.id.searchBtn);
        // The button may be absent, and then search starts only from the keyboard action.
        if (searchButton != null)
            searchButton.setOnClickListener(new SearchClickListener(this));
        // initViews needs recyclerView and searchInput, so both are set above first.
        initViews();
    }

    public static class Builder extends FragmentBuilder<Builder, PlayroomFragment> {
        public PlayroomFragment build() {
            PlayroomFragment fragment = new BoundPlayroomFragment();
            // args holds whatever was put through the builder's methods before build.
            fragment.setArguments(args);
            return fragment;
        }
    }
}
