/*
 * Builds the enrichments fragment on top of the shared base through an AndroidAnnotations view
 * notifier. onCreate registers this fragment with its own notifier and reads the subject id
 * argument. onCreateView inflates fragment_enrichments, and onViewCreated fires the notifier. That
 * calls onViewChanged, which looks up the views by id, hooks the search button and then calls
 * init. onDestroyView nulls the view fields, so the base class's recyclerView checks stop refresh
 * and paging once the view is gone.
 */
package com.norvaro.madrasatiApp.student.enrichments.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EnrichmentsFragment extends BaseEnrichmentsFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    public static EnrichmentsFragmentBuilder builder() {
        return new EnrichmentsFragmentBuilder();
    }

    public static class EnrichmentsFragmentBuilder extends FragmentBuilder<EnrichmentsFragmentBuilder, BaseEnrichmentsFragment> {
        /**
         * Stores the id under "subject_id", the same key readArguments looks for.
         */
        public EnrichmentsFragmentBuilder withSubjectId(int subjectId) {
            args.putInt("subject_id", subjectId);
            return this;
        }

        public BaseEnrichmentsFragment build() {
            EnrichmentsFragment ret = new EnrichmentsFragment();
            ret.setArguments(args);
            return ret;
        }
    }

    private View rootView;
    private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> componentMap = new HashMap<Class<?>, Object>();

    /**
     * Without arguments or without the key, subjectId keeps its default of -1.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("subject_id")) {
                subjectId = args.getInt("subject_id");
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int viewId) {
        // Returns null before onCreateView and after onDestroyView, so lookups made at those times
        // find nothing.
        return rootView == null ? null : rootView.findViewById(viewId);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in so that the registration in setupBinding lands on this
        // fragment's viewBinder. The previous one is put back after onCreate so that other
        // components are not affected.
        OnViewChangedNotifier previousBinder = OnViewChangedNotifier.replaceNotifier(viewBinder);
        setupBinding(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousBinder);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass gives no view here unless it was set up with a layout; in that case
        // fragment_enrichments is inflated.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_enrichments, container, false);
        }
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these references lets the base class's null checks on recyclerView end late
        // refresh and paging calls.
        rootView = null;
        this.recyclerView = null;
        this.searchEditText = null;
        this.titleTextView = null;
        this.titleImageView = null;

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewBinder.notifyViewChanged((HasViews) this);

    }

    private void setupBinding(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        readArguments();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // An unchecked cast: the stored value is returned as whatever type the caller asks for.
        return (T) componentMap.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        componentMap.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        this.recyclerView = ((SuperRecyclerView) (viewFinder.internalFindViewById(R.id.recycler)));
        this.searchEditText = ((EditText) (viewFinder.internalFindViewById(R.id.search)));
        this.titleTextView = ((TextView) (viewFinder.internalFindViewById(R.id.titlebar_textview)));
        this.titleImageView = ((ImageView) (viewFinder.internalFindViewById(R.id.titlebar_imgview)));
        View view;
        view = viewFinder.internalFindViewById(R.id.searchBtn);
        if (view != null) {
            view.setOnClickListener(new SearchClickListener(this));
        }
        // init comes last because setupSearch uses searchEditText, which is only set just above.
        init();
    }


}
