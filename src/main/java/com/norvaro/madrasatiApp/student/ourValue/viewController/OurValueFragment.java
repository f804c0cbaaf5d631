/*
 * Concrete list fragment that wires views into OurValueListFragment. During onCreate it registers
 * itself with its own view-change notifier, swapping that notifier in and restoring the previous
 * one afterwards. onViewCreated then fires the notifier, and onViewChanged looks up the recycler,
 * search field and search button before calling initViews to start loading. onDestroyView clears
 * the view references, which OurValueCallback checks before touching the list.
 */
package com.norvaro.madrasatiApp.student.ourValue.viewController;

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

public final class OurValueFragment
    extends OurValueListFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> providers = new HashMap<>();
    private View rootView;

    public OurValueFragment() {
    }

    public static OurValueFragment.Builder builder() {
        return new OurValueFragment.Builder();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, since rootView is only set
        // between them.
        return rootView == null?null:(T)rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must wrap injectMembers so the registration inside it goes to this fragment's
        // injector and not to whichever notifier was current.
        OnViewChangedNotifier tmpInjector = OnViewChangedNotifier.replaceNotifier(injector);
        injectMembers(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(tmpInjector);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The parent's view is used when it supplies one; otherwise the fragment inflates its own
        // layout.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_our_values, container, false);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        recyclerView = null;
        searchInput = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injector.notifyViewChanged((HasViews) this);
    }

    private void injectMembers(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Class-keyed map: an absent key yields null, and putting the same key again replaces its
        // value.
        return (T) providers.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        providers.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        recyclerView = ((SuperRecyclerView) finder.internalFindViewById(R.id.recycler));
        searchInput = ((EditText) finder.internalFindViewById(R.id.search));
        View view = finder.internalFindViewById(R.id.searchBtn);
        // Without the button the keyboard search action still works, since initViews sets that one
        // up.
        if (view != null) {
            view.setOnClickListener(new SearchClickListener(this));
        }
        // initViews runs only after recyclerView and searchInput are bound, because it uses both.
        initViews();
    }

    public static class Builder
        extends FragmentBuilder<OurValueFragment.Builder, OurValueListFragment>
    {

        public Builder() {
        }

        public OurValueListFragment build() {
            OurValueFragment fragment = new OurValueFragment();
            fragment.setArguments(this.args);
            return fragment;
        }
    }
}
