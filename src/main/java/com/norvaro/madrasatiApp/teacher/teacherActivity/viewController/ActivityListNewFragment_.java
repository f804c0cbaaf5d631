/*
 * Extends ActivityListNewFragment with view binding, argument injection and a builder. In
 * onCreate, the fragment registers itself with its own notifier and copies the subjectId argument
 * into the field. Then onCreateView keeps the root view, and onViewCreated fires the notifier,
 * which calls onViewChanged. That callback looks up the recycler and then runs AfterViews. The
 * builder stores subjectId in the arguments that onCreate later reads.
 */
package com.norvaro.madrasatiApp.teacher.teacherActivity.viewController;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActivityListNewFragment_
    extends ActivityListNewFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String SUBJECT_ID_ARG = "subjectId";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's own notifier so the registration inside init_ attaches to it;
        // the previous notifier is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no root view, so every lookup
        // returns null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // This layout is inflated only when the superclass returns no view.
            contentView_ = inflater.inflate(R.layout.fragment_exam_list_newt, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing both references drops the destroyed view hierarchy; recycler is bound again the
        // next time onViewChanged runs.
        contentView_ = null;
        recycler = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState) ;
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public<T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    public<T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Called from onViewCreated, so contentView_ is set; recycler must be assigned before
        // AfterViews, which may use it.
        recycler = ((SuperRecyclerView) hasViews.internalFindViewById(R.id.recycler));
        AfterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            // Without arguments or this key, subjectId keeps its current value.
            if (args.containsKey(SUBJECT_ID_ARG)) {
                subjectId = args.getInt(SUBJECT_ID_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_ , ActivityListNewFragment>
    {


        @Override
        public ActivityListNewFragment build() {
            ActivityListNewFragment_ fragment_ = new ActivityListNewFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ subjectId(int subjectId) {
            // Uses the same key as SUBJECT_ID_ARG, so injectFragmentArguments_ reads back this
            // value.
            args.putInt("subjectId", subjectId);
            return this;
        }

    }

}
