/*
 * Subclass of OurValueListFragment that wires its views on each view creation. onCreate registers
 * the fragment with its own notifier. onViewCreated fires that notifier, which runs onViewChanged:
 * it looks up the list, search field and search button and then calls initViews. onDestroyView
 * drops those references, and FragmentBuilder_ creates instances carrying the builder's arguments.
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

public final class OurValueFragment_ extends OurValueListFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private View contentView_;

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this fragment's notifier makes the registration in init_ land on it;
        // restoring the previous notifier afterwards leaves other registrations as they were.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Yields null before onCreateView and after onDestroyView, because there is no root view
        // then.
        return (T) (contentView_ == null ? null : contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to the fragment_our_values layout when the superclass returns no view;
        // attachToRoot is false because the fragment manager attaches the view itself.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_our_values, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the views lets pending callbacks see recyclerView == null and return.
        contentView_ = null;
        recyclerView = null;
        searchInput = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so onViewChanged sees the fully created view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static OurValueFragment_.FragmentBuilder_ builder() {
        return new OurValueFragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> name) {
        // Returns null for a class with no stored bean; the cast is unchecked.
        return (T) beans_.get(name);
    }

    @Override
    public <T> void putBean(Class<T> name, T object) {
        beans_.put(name, object);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recyclerView = (SuperRecyclerView) hasViews.internalFindViewById(R.id.recycler);
        searchInput = (EditText) hasViews.internalFindViewById(R.id.search);
        View view_searchBtn = hasViews.internalFindViewById(R.id.searchBtn);
        // A layout without searchBtn simply gets no search click handler.
        if (view_searchBtn != null) {
            view_searchBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OurValueFragment_.this.performSearch();
                }
            });
        }
        // Runs last, so initViews can rely on recyclerView and searchInput being assigned (or null
        // if absent from the layout).
        initViews();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, OurValueListFragment> {

        @Override
        public OurValueListFragment build() {
            OurValueFragment_ fragment_ = new OurValueFragment_();
            // args holds whatever arguments the builder collected; each build call returns a new
            // fragment.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
