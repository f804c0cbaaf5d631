/*
 * Extends PreviewLessonListFragment: it fills fields from the argument bundle, inflates the lesson
 * list layout, binds the recycler view and then calls initFragment. Arguments are injected during
 * onCreate, before super.onCreate runs. View binding waits until onViewCreated, which notifies
 * this fragment's own notifier and so reaches onViewChanged. FragmentBuilder_ writes the same
 * bundle keys that injectFragmentArguments_ reads, so the key constants tie the two sides
 * together.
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

public final class PreviewLessonListFragment_
    extends PreviewLessonListFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String LESSON_CONTENT_ID_ARG = "LessonContentId";
    public final static String TITLE_ARG = "Title";
    public final static String IS_TEACHER_ARG = "ISTeacher";
    public final static String T_TRACK_LESSON_ARG = "tTrackLesson";
    private View contentView_;
    /**
     * This notifier belongs to this instance. onCreate installs it temporarily so that the
     * registration done in init_ targets this fragment.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans are keyed by class, so there is one entry per class and a later putBean replaces the
     * earlier bean.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    public PreviewLessonListFragment_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swap in this instance's notifier so the static registration inside init_ lands on it,
        // then restore the previous notifier so other components keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Injection runs before super.onCreate, so the superclass's onCreate already sees the
        // argument values.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView has stored a view and after onDestroyView has cleared
        // it.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Prefer a view supplied by the superclass, and inflate the list layout only when it
        // returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_preview_lesson_list, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping both references keeps the destroyed view hierarchy from being held by the
        // fragment, and later lookups then return null.
        contentView_ = null;
        recycler = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged on each view creation, so the recycler is rebound and
        // initFragment runs again after the view is recreated.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PreviewLessonListFragment_.FragmentBuilder_ builder() {
        return new PreviewLessonListFragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for any class never registered through putBean.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The recycler is looked up in contentView_, which onCreateView has set by this point.
        // initFragment is called only after the field is assigned.
        recycler = ((SuperRecyclerView) hasViews.internalFindViewById(R.id.recycler));
        initFragment();
    }

    /**
     * Only keys present in the bundle overwrite fields. Absent keys keep the field defaults, such
     * as isTeacher false.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(IS_TEACHER_ARG)) {
                isTeacher = args_.getBoolean(IS_TEACHER_ARG);
            }
            if (args_.containsKey(LESSON_CONTENT_ID_ARG)) {
                // Read as an int, which matches the builder's LessonContentId method that stores
                // it with putInt.
                lessonContentId = args_.getInt(LESSON_CONTENT_ID_ARG);
            }
            if (args_.containsKey(TITLE_ARG)) {
                title = args_.getString(TITLE_ARG);
            }
            if (args_.containsKey(T_TRACK_LESSON_ARG)) {
                trackLesson = ((TTrackLesson) args_.getSerializable(T_TRACK_LESSON_ARG));
            }
        }
    }

    /**
     * Fluent builder that collects arguments under the same keys the fragment reads back during
     * onCreate.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<PreviewLessonListFragment_.FragmentBuilder_, PreviewLessonListFragment>
    {


        @Override
        public PreviewLessonListFragment build() {
            // Each call creates a new fragment and hands it the builder's bundle object. For
            // example, builder().LessonContentId(5).Title("Algebra").build() yields a fragment
            // whose lessonContentId becomes 5 and title "Algebra" once onCreate runs.
            PreviewLessonListFragment_ fragment_ = new PreviewLessonListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ ISTeacher(boolean ISTeacher) {
            args.putBoolean(IS_TEACHER_ARG, ISTeacher);
            return this;
        }

        public FragmentBuilder_ LessonContentId(int LessonContentId) {
            args.putInt(LESSON_CONTENT_ID_ARG, LessonContentId);
            return this;
        }

        public FragmentBuilder_ Title(String Title) {
            args.putString(TITLE_ARG, Title);
            return this;
        }

        public FragmentBuilder_ tTrackLesson(TTrackLesson tTrackLesson) {
            // The track lesson is stored as a Serializable and cast back to TTrackLesson on
            // injection, so it must be serializable to survive in the bundle.
            args.putSerializable(T_TRACK_LESSON_ARG, tTrackLesson);
            return this;
        }

    }

}
