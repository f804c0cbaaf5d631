/*
 * Wires a LessonListFragment to its layout and arguments. The builder stores a lesson content id
 * and a title in the argument bundle, and onCreate reads them back before the superclass runs.
 * onCreateView inflates the list layout when the superclass supplies no view. After onViewCreated,
 * the notifier calls onViewChanged, which looks up the recycler view and only then calls
 * initialize, so the list setup runs after the recycler view has been assigned. onDestroyView
 * drops the view references, so responses that arrive later find recyclerView null.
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

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.bean.BeanHolder;

public final class LessonContentFragment extends LessonListFragment
        implements BeanHolder, HasViews, OnViewChangedListener {
    /**
     * Holds the inflated view between onCreateView and onDestroyView; lookups return null outside
     * that window.
     */
    private View rootView;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> injectors = new HashMap<>();

    public static LessonContentFragment.LessonContentFragmentBuilder builder() {
        return new LessonContentFragment.LessonContentFragmentBuilder();
    }

    /**
     * Keys missing from the bundle leave lessonContentId at 0 and title at null, and a null title
     * leaves the title bar blank.
     */
    private void readArguments() {
        Bundle args = this.getArguments();
        if (args != null) {
            if (args.containsKey("LessonContentId")) {
                this.lessonContentId = args.getInt("LessonContentId");
            }

            if (args.containsKey("title")) {
                this.title = args.getString("title");
            }
        }

    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return this.rootView == null ? null : this.rootView.findViewById(id);
    }

    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is swapped in only for prepare, so the listener registered
        // there attaches to it. The previous notifier is restored afterwards, which keeps the swap
        // local to this call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
        this.prepare(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_preview_lesson_list, container, false);
        }

        return this.rootView;
    }

    public void onDestroyView() {
        super.onDestroyView();
        this.rootView = null;
        // PreviewLessonCallback checks this field and ignores any response once it is null.
        this.recyclerView = null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged with this fragment as the view source, which in turn runs
        // initialize.
        this.notifier.notifyViewChanged((HasViews) this);
    }

    private void prepare(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        this.readArguments();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Beans are kept per class key, and a second putBean with the same key replaces the first.
        return (T) injectors.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        injectors.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.recyclerView = (SuperRecyclerView) hasViews.internalFindViewById(R.id.recycler);
        this.initialize();
    }

    public static class LessonContentFragmentBuilder extends FragmentBuilder
            <LessonContentFragment.LessonContentFragmentBuilder, LessonListFragment> {
        /**
         * Returns the base type, so callers see a LessonListFragment, although the instance is
         * this subclass with the bundle attached.
         */
        public LessonListFragment build() {
            LessonContentFragment fragment = new LessonContentFragment();
            fragment.setArguments(this.args);
            return fragment;
        }

        public LessonContentFragment.LessonContentFragmentBuilder withLessonContentId(int lessonContentId) {
            this.args.putInt("LessonContentId", lessonContentId);
            return this;
        }

        public LessonContentFragment.LessonContentFragmentBuilder withTitle(String title) {
            this.args.putString("title", title);
            return this;
        }

    }
}
