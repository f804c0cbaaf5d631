/*
 * Wires ExamListNewFragment to its arguments and views. onCreate registers this fragment for view
 * notifications and copies the Bundle arguments into the parent's fields. onViewCreated then finds
 * the recycler and calls the parent's AfterViews. The nested builder stores the same argument keys
 * and always creates this subclass, so the injection steps run.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.fragments;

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

public final class ExamListNewFragment_
        extends com.norvaro.madrasatiApp.student.exam_assignment.fragments.ExamListNewFragment
        implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String LIST_STATUS_ARG = "listStatus";
    public final static String QUESTIONS_TYPE_ARG = "questionsType";
    public final static String ASSIGNMENNT_TYPE_ARG = "AssignmenntType";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = (new HashMap<Class<?> , Object>());
    public final static String SUBJECT_ID_ARG = "subjectId";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's own notifier while init_ registers the listener, then restores
        // the previous one. This keeps the registration from landing in another component's
        // notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the fields from the arguments are already set when the
        // parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null before onCreateView or after onDestroyView. The unchecked cast means the
     * caller's expected view type must match the real view.
     */
    public <T extends View > T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent may supply its own view. Only when it returns null is the default list layout
        // inflated.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_exam_list_newt, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both references are cleared so the destroyed view is not held. The recycler is found
        // again on the next onViewChanged.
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
        // Fires onViewChanged only after the parent's onViewCreated, so the view tree is complete
        // when the recycler is looked up.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ExamListNewFragment_ .FragmentBuilder_ builder() {
        return new ExamListNewFragment_ .FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for a class never stored. putBean for the same class replaces the earlier
        // bean.
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The recycler is assigned before AfterViews so that the parent's setup can use it. It
        // stays null if the layout has no R.id.recycler.
        recycler = ((SuperRecyclerView) hasViews.internalFindViewById(R.id.recycler));
        AfterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // Each key is copied only if present, so an argument that is absent leaves the parent
        // field at its initial value.
        if (args!= null) {
            if (args.containsKey(SUBJECT_ID_ARG)) {
                subjectId = args.getInt(SUBJECT_ID_ARG);
            }
            if (args.containsKey(LIST_STATUS_ARG)) {
                listStatus = args.getString(LIST_STATUS_ARG);
            }
            if (args.containsKey(ASSIGNMENNT_TYPE_ARG)) {
                AssignmenntType = args.getInt(ASSIGNMENNT_TYPE_ARG);
            }
            if (args.containsKey(QUESTIONS_TYPE_ARG)) {
                questionsType = args.getInt(QUESTIONS_TYPE_ARG);
            }
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, ExamListNewFragment>
    {


        @Override
        public ExamListNewFragment build() {
            // Building this subclass rather than the parent is what triggers the argument and view
            // injection above.
            ExamListNewFragment_ fragment_ = new ExamListNewFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Each setter writes one Bundle key and returns the builder for chaining. Calling one
         * twice keeps the last value.
         */
        public FragmentBuilder_ subjectId(int subjectId) {
            args.putInt(SUBJECT_ID_ARG, subjectId);
            return this;
        }

        public FragmentBuilder_ listStatus(String listStatus) {
            args.putString(LIST_STATUS_ARG, listStatus);
            return this;
        }

        public FragmentBuilder_ AssignmenntType(int assignmenntType) {
            args.putInt(ASSIGNMENNT_TYPE_ARG, assignmenntType);
            return this;
        }

        public FragmentBuilder_ questionsType(int questionsType) {
            args.putInt(QUESTIONS_TYPE_ARG, questionsType);
            return this;
        }



    }

}
