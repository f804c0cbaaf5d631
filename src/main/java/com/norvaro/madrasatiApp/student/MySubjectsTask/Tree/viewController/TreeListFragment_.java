/*
 * Builds and wires a fragment whose list state lives in TreeListBaseFragment. builder() gathers a
 * Subject, TCourses or TreeItem into the argument bundle, and build() attaches that bundle to a
 * new instance. onCreate copies the arguments into the base fields. onCreateView keeps the root
 * view so internalFindViewById can search it. onViewCreated then fires onViewChanged, which looks
 * up the recycler and subject layout, attaches the click handler and calls initViews.
 * onDestroyView clears those view fields once the view is gone.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.Tree.viewController;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.selfassement.model.GetTreeByParentResponse;
import com.norvaro.madrasatiApp.student.selfassement.model.Subject;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TCourses;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Binds the annotated fields of TreeListBaseFragment: reads the arguments, finds the views and
 * runs initViews once the view exists. Create instances through builder(), which fills the
 * argument bundle.
 */
public final class TreeListFragment_
    extends TreeListBaseFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle keys for the three arguments. injectFragmentArguments_ and the builder spell the same
     * literals directly, so renaming a key here means changing those strings too.
     */
    public final static String SUBJECT_ARG = "subject";
    public final static String T_COURSES_ARG = "tCourses";
    public final static String TREE_ITEM_ARG = "treeItem";
    private View contentView_;
    /**
     * Collects the listeners registered while init_ runs; in this class only the fragment itself
     * registers.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier as the current one while init_ runs, so
        // registerOnViewChangedListener adds the fragment to its own notifier. The previous
        // notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // The argument fields are already filled when the base onCreate runs.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class may supply its own view. Only when it returns null is fragment_tree
        // inflated, with attachToRoot false because the fragment manager adds the view to the
        // container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_tree, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clearing the view references lets the callbacks' recyclerView null checks detect a
        // destroyed view.
        super.onDestroyView();
        contentView_ = null;
        recyclerView = null;
        subjectLayout = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds views and then runs initViews, so the list reloads
        // each time the view is recreated, for example when coming back from the back stack.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static TreeListFragment_.FragmentBuilder_ builder() {
        return new TreeListFragment_.FragmentBuilder_();
    }

    /**
     * Returns null for a class that was never stored; the cast is unchecked, so a wrong type fails
     * only where the result is used.
     */
    public <T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public <T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Either lookup yields null if the layout lacks that id. Only subjectLayout is checked
        // before use here.
        recyclerView = ((SuperRecyclerView) hasViews.internalFindViewById(R.id.recycler));
        subjectLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.Self_assessment_layout));
        if (subjectLayout!= null) {
            subjectLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TreeListFragment_.this.openQuestions();
                }

            });
        }
        // Runs after both view fields are assigned, so initViews sees the current views.
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // A missing key leaves its field untouched, so a fragment built only with treeItem does
        // not change subject or course.
        if (args!= null) {
            if (args.containsKey("subject")) {
                subject = ((Subject) args.getSerializable("subject"));
            }
            if (args.containsKey("tCourses")) {
                course = ((TCourses) args.getSerializable("tCourses"));
            }
            if (args.containsKey("treeItem")) {
                treeItem = ((GetTreeByParentResponse.TreeItem) args.getSerializable("treeItem"));
            }
        }
    }

    public  static class FragmentBuilder_
        extends FragmentBuilder<TreeListFragment_.FragmentBuilder_, TreeListBaseFragment>
    {


        @Override
        public TreeListBaseFragment build() {
            TreeListFragment_ fragment_ = new TreeListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Each setter returns the builder for chaining; calling one twice overwrites the earlier
         * value under the same key.
         */
        public TreeListFragment_.FragmentBuilder_ subject(Subject subject) {
            args.putSerializable("subject", subject);
            return this;
        }

        public TreeListFragment_.FragmentBuilder_ tCourses(TCourses tCourses) {
            args.putSerializable("tCourses", tCourses);
            return this;
        }

        public TreeListFragment_.FragmentBuilder_ treeItem(GetTreeByParentResponse.TreeItem treeItem) {
            args.putSerializable("treeItem", treeItem);
            return this;
        }

    }

}
