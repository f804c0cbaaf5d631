/*
 * Fragment subclass that fills PreviewLessonListFragment's fields from arguments and binds its
 * list view. The nested builder writes values into a Bundle under fixed keys, and readArguments
 * copies them back during onCreate. In onCreate the fragment registers with its own notifier.
 * onViewCreated fires that notifier, which calls onViewChanged to look up the recycler and start
 * initFragment. onDestroyView clears the view references so later work can tell the view is gone.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.viewController;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.MySubjectsTask.myTrackLesson.model.TTrackLesson;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PreviewLessonFragmentWithArgs extends PreviewLessonListFragment
        implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier: the fragment registers with it in onCreate and fires it from
     * onViewCreated, so onViewChanged runs only for this fragment's own view.
     */
    private final OnViewChangedNotifier viewRegistry = new OnViewChangedNotifier();

    /**
     * Root view from onCreateView; it is null before creation and after onDestroyView, and
     * internalFindViewById then returns null.
     */
    private View fragmentView;
    /**
     * Backing store for getBean and putBean keyed by class; a key never put yields null.
     */
    private final Map<Class<?>, Object> objectsByClass = new HashMap<Class<?>, Object>();

    public static PreviewLessonFragmentBuilder builder() {
        return new PreviewLessonFragmentBuilder();
    }

    @Override
    public <T extends View> T internalFindViewById(int viewId) {
        if (fragmentView == null) {
            return (T)(null);
        }
        return (T)(fragmentView.findViewById(viewId));
    }

    /**
     * Each field is set only when its key is present, so a missing key keeps the superclass
     * default, e.g. no "LessonContentId" leaves lessonContentId at 0. Keys must match the
     * builder's strings exactly, case included.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("ISTeacher")) {
                isTeacher = args.getBoolean("ISTeacher");
            }
            if (args.containsKey("LessonContentId")) {
                lessonContentId = args.getInt("LessonContentId");
            }
            if (args.containsKey("Title")) {
                title = args.getString("Title");
            }
            if (args.containsKey("tTrackLesson")) {
                trackLesson = (TTrackLesson)args.getSerializable("tTrackLesson");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this fragment's registry around setupArguments makes the listener
        // registration land here; restoring the previous notifier afterwards leaves the static
        // notifier as it was.
        OnViewChangedNotifier previousRegistry = OnViewChangedNotifier.replaceNotifier(viewRegistry);
        setupArguments(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousRegistry);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to inflating the preview-list layout when the superclass returns no view.
        fragmentView = super.onCreateView(inflater, container, savedInstanceState);
        if (fragmentView == null) {
            fragmentView = inflater.inflate(R.layout.fragment_preview_lesson_list, container, false);
        }
        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling recycler lets the list callbacks, which return early on a null recycler, skip UI
        // work for responses that arrive after the view is destroyed.
        recycler = null;
        fragmentView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This triggers onViewChanged(finder), so initFragment runs on every view creation, after recycler is
        // bound.
        viewRegistry.notifyViewChanged((HasViews) this);
    }

    private void setupArguments(Bundle savedInstanceState) {
         OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        readArguments();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) objectsByClass.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        objectsByClass.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews finder) {

        // The recycler must be bound before initFragment, because setupRecycler dereferences it
        // straight away.
        recycler = (SuperRecyclerView)finder.internalFindViewById(R.id.recycler);
        this.initFragment();
    }

    /**
     * Collects arguments in a Bundle under the keys readArguments expects; each setter returns the
     * builder for chaining, and build attaches the Bundle to a new fragment.
     */
    public static class PreviewLessonFragmentBuilder
            extends FragmentBuilder<PreviewLessonFragmentBuilder, PreviewLessonListFragment>
    {

        // builds the fragment with the collected arguments
        public PreviewLessonListFragment build() {
            PreviewLessonFragmentWithArgs fragment = new PreviewLessonFragmentWithArgs();
            fragment.setArguments(args);
            return fragment;
        }

        public PreviewLessonFragmentBuilder setTeacher(boolean isTeacher) {
             args.putBoolean("ISTeacher", isTeacher);
            return this;
        }

        public PreviewLessonFragmentBuilder setLessonContentId(int lessonContentId) {
             args.putInt("LessonContentId", lessonContentId);
            return this;
        }

        public PreviewLessonFragmentBuilder setTitle(String title) {
             args.putString("Title", title);
            return this;
        }

        public PreviewLessonFragmentBuilder setTrackLesson(TTrackLesson tTrackLesson) {
             args.putSerializable("tTrackLesson", tTrackLesson);
            return this;
        }

    }

}
