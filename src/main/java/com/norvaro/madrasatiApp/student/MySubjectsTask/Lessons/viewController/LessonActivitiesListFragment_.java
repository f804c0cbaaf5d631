/*
 * Subclass of LessonActivitiesListFragment that supplies its argument injection, layout inflation
 * and view binding. FragmentBuilder_ stores the arguments in a Bundle, and build() attaches that
 * Bundle to a new instance. onCreate copies the arguments into the fields, and onCreateView
 * inflates fragment_preview_lesson_list. onViewCreated then fires onViewChanged, which binds
 * recycler and calls AfterViews. onDestroyView clears the stored view and recycler, and the base
 * class's callbacks check recycler to tell that the view is gone.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.Lessons.viewController;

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

public final class LessonActivitiesListFragment_
    extends LessonActivitiesListFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle keys; the builder and injectFragmentArguments_ use the same literals.
     */
    public static final String LESSON_CONTENT_ID_ARG = "LessonContentId";
    public static final String TITLE_ARG = "title";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier so the registration in init_ lands on it, then
        // restores the previous notifier so other components are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates the layout here only when the superclass returns no view; attachToRoot is false
        // because the fragment manager attaches the view itself.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_preview_lesson_list, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Nulling recycler makes the base class's network callbacks return early once the view is
        // gone.
        recycler = null;
    }

    @SuppressWarnings("unchecked")
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClazz) {
        return ((T) beans_.get(beanClazz));
    }

    @SuppressWarnings("unchecked")
    public <T> void putBean(Class<T> beanClazz, T bean) {
        beans_.put(beanClazz, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // recycler is bound before AfterViews runs, since AfterViews needs it non-null.
        recycler = ((SuperRecyclerView) hasViews.internalFindViewById(R.id.recycler));
        AfterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Each field changes only if its key is present; otherwise LessonContentId stays 0 and
        // title stays null.
        if (args_ !=null) {
            if (args_ .containsKey("LessonContentId")) {
                LessonContentId = args_ .getInt("LessonContentId");
            }
            if (args_ .containsKey("title")) {
                title = args_ .getString("title");
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, LessonActivitiesListFragment>
    {


        @Override
        public LessonActivitiesListFragment build() {
            // Returns this subclass typed as the base class, so callers get the argument and view
            // wiring.
            LessonActivitiesListFragment_ fragment_ = new LessonActivitiesListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ LessonContentId(int LessonContentId) {
            args.putInt("LessonContentId", LessonContentId);
            return this;
        }

        public FragmentBuilder_ title(String title) {
            args.putString("title", title);
            return this;
        }

    }

}
