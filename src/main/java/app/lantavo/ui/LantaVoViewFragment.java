/*
 * Subclass of LantaVoFragment that supplies its views and starts it. In onCreate this fragment's
 * own notifier is installed while it registers itself as view-changed listener. onCreateView sets
 * rootView, and onViewCreated fires onViewChanged, which binds views by id and calls initView. The
 * fields set in onViewChanged are cleared again in onDestroyView.
 */
package app.lantavo.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Inflates the layout, binds the views and the search button, then calls initView().
 */
public final class LantaVoViewFragment extends LantaVoFragment implements BeanHolder, HasViews, OnViewChangedListener {
    /**
     * internalFindViewById(id) looks up views here. Before onCreateView and after onDestroyView it is null, so every
     * lookup returns null.
     */
    private View rootView;
    /**
     * Receives the registration made during onCreate; notifyViewChanged on it calls onViewChanged
     * with this fragment as the view finder.
     */
    private final OnViewChangedNotifier bindingDelegate = new OnViewChangedNotifier();
    /**
     * Backing store for getBean and putBean, keyed by class.
     */
    private final Map<Class<?>, Object> injectedObjects = new HashMap();

    public LantaVoViewFragment() {
    }

    /**
     * Entry point for FragmentBuilder; build() returns a new LantaVoViewFragment carrying the
     * builder's arguments.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return this.rootView == null ? null : this.rootView.findViewById(id);
    }

    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so the registration in injectFragment goes to it, then
        // restores the previous notifier after super.onCreate.
        OnViewChangedNotifier previousDelegate = OnViewChangedNotifier.replaceNotifier(this.bindingDelegate);
        this.injectFragment(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousDelegate);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the base class is preferred; the layout is inflated, without attaching it to
        // container, only when the base returns null.
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_self_dev, container, false);
        }

        return this.rootView;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Nulling recyclerView makes LantaVoCallback and onRefresh skip work for anything that
        // arrives after the view is destroyed.
        this.rootView = null;
        this.recyclerView = null;
        this.searchInput = null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated so rootView is set; binding and initView happen inside
        // this call.
        this.bindingDelegate.notifyViewChanged((HasViews) this);
    }

    private void injectFragment(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Unchecked cast; returns null for a class that was never put.
        return (T) injectedObjects.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        injectedObjects.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Looked up in rootView by id; an id missing from the layout leaves the field null.
        this.recyclerView = (SuperRecyclerView)finder.internalFindViewById(R.id.recycler);
        this.searchInput = (EditText)finder.internalFindViewById(R.id.et_search);
        View searchBtn = finder.internalFindViewById(R.id.searchBtn);
        // The button is optional; without it a search starts only from the keyboard's search
        // action.
        if (searchBtn != null) {
            searchBtn.setOnClickListener(new SearchClickListener(this));
        }

        // Runs on every view recreation, so page and reset go back to 1 and a new adapter and
        // first request are made.
        this.initView();
    }

    public static class Builder extends FragmentBuilder<LantaVoViewFragment.Builder, LantaVoFragment> {
        public Builder() {
        }

        public LantaVoFragment build() {
            LantaVoFragment fragment = new LantaVoViewFragment();
            fragment.setArguments(this.args);
            return fragment;
        }
    }
}
