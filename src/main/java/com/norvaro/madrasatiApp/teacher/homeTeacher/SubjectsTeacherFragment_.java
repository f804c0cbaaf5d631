/*
 * Subclass that AndroidAnnotations instantiates to wire up the annotated fragment. It inflates the
 * @EFragment layout when the parent returns no view, finds the SuperRecyclerView by id and then
 * calls after_view. onCreate installs this instance's notifier while init_ registers the fragment
 * with it, then puts the previous notifier back. onViewCreated fires that notifier, which calls
 * onViewChanged, so the view lookup and after_view run after every view creation. onDestroyView
 * clears the content view and the list reference, and the parent's callbacks check that reference
 * for null.
 */
package com.norvaro.madrasatiApp.teacher.homeTeacher;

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

public final class SubjectsTeacherFragment_
    extends SubjectsTeacherFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds beans by class for putBean and getBean; a class with no entry returns null.
     */
    private final Map<Class<? extends Object> , Object > beans_ = new HashMap<Class<? extends Object> , Object >();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping notifiers around init_ sends the registration to this fragment's own notifier.
        // The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, when no content view is held.
        return (T)((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated without attaching it to the container, because the fragment manager adds
            // the returned view.
            contentView_ = inflater.inflate(R.layout.fragment_teacher_subject, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // The parent's network callbacks test this field to tell whether the view still exists.
        superRecyclerView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SubjectsTeacherFragment_.FragmentBuilder_ builder() {
        return new SubjectsTeacherFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> clazz) {
        return ((T)beans_.get(clazz));
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Looked up again on each view creation, so the field points into the current view and not
        // an earlier one.
        superRecyclerView = ((SuperRecyclerView) hasViews.internalFindViewById(R.id.recycler));
        after_view();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SubjectsTeacherFragment_.FragmentBuilder_, SubjectsTeacherFragment>
    {


        @Override
        public SubjectsTeacherFragment build() {
            // The builder returns this subclass with the arguments collected so far, so the wiring
            // above applies.
            SubjectsTeacherFragment_ fragment_ = new SubjectsTeacherFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
