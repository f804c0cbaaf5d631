/*
 * Subclass of ReportListFragment that reads the "mid" argument into reportType, fetches a layout
 * inflater and binds the recycler and container views once the fragment's view exists. onCreate
 * temporarily installs this fragment's own notifier so that init_ registers the fragment as its
 * view-change listener. onViewCreated later fires that notifier, which runs onViewChanged to look
 * up the views through contentView_ and then call initView. The nested builder puts mid into the
 * arguments bundle before the fragment is created, so the value is present when onCreate injects
 * it.
 */
package com.norvaro.madrasatiApp.principle.schoolReport.viewControllers;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReportListFragment_ extends ReportListFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle key shared by the builder's mid(...) and injectFragmentArguments_; both sides must
     * use this constant or the value is silently not found.
     */
    public final static String MID_ARG = "mid";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * One bean per class: putBean with a class already present replaces the earlier bean.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;

    public static ReportListFragment_ .FragmentBuilder_ builder() {
        return new ReportListFragment_ .FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was active, so it can be restored after init_
        // has registered this fragment with onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so reportType and mLayoutInflater are already set when
        // the parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView and after onDestroyView there is no view, so lookups return null
        // instead of searching.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates fragment_teacher_ads_list only when the parent's onCreateView supplies no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_teacher_ads_list, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view and widget references after the view is destroyed keeps lookups and
        // fields from pointing at a discarded hierarchy.
        contentView_ = null;
        recyclerView = null;
        container = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        mLayoutInflater = ((LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged with this fragment, whose lookups search contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recyclerView = (SuperRecyclerView) hasViews.internalFindViewById(R.id.recycler);
        container = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_main));
        // initView runs only after both view fields have been assigned.
        initView();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = this.getArguments();
        if (args_ != null) {
            // If the key is absent, reportType keeps whatever value it already had.
            if (args_.containsKey(MID_ARG)) {
                reportType = args_.getInt(MID_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ReportListFragment_ .FragmentBuilder_, ReportListFragment>
    {


        @Override
        public ReportListFragment build() {
            ReportListFragment_ fragment_ = new ReportListFragment_();
            // args holds whatever mid(...) put in, so mid must be called before build for the
            // value to reach the fragment.
            fragment_.setArguments(args);
            return fragment_;
        }

        public ReportListFragment_ .FragmentBuilder_ mid(int mid) {
            args.putInt(ReportListFragment_.MID_ARG, mid);
            return this;
        }

    }

}
