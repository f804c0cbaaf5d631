/*
 * Concrete tree list fragment that wires TreeListBaseFragment to its layout through the
 * AndroidAnnotations view notifier. In onCreate, the arguments are read into subject, course and
 * treeItem, and onCreateView inflates fragment_tree. After onViewCreated, the notifier calls
 * onViewChanged, which looks up the list and self-assessment views, attaches the click listener
 * and calls initViews. onDestroyView drops the view references so the base class ignores late
 * responses.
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

public final class TreeListFragment
        extends TreeListBaseFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    private View rootView;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> components = new HashMap<>();

    /**
     * Entry point for creating instances; the keys the builder writes are the ones loadArguments
     * reads.
     */
    public static TreeListFragmentBuilder builder() {
        return new TreeListFragmentBuilder();
    }

    /**
     * Each source is read only when its key is present, so a missing key leaves that field null.
     */
    private void loadArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("subject")) {
                subject = (Subject) bundle.getSerializable("subject");
            }
            if (bundle.containsKey("tCourses")) {
                course = (TCourses) bundle.getSerializable("tCourses");
            }
            if (bundle.containsKey("treeItem")) {
                treeItem = (GetTreeByParentResponse.TreeItem) bundle.getSerializable("treeItem");
            }
        }
    }

    /**
     * Returns null before onCreateView and after onDestroyView, because every lookup goes through
     * rootView.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (rootView == null)
            return null;
        else
            return rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is made current so that restoreArguments registers the fragment
        // on it, and the previous notifier is put back afterwards. Arguments are loaded before
        // super.onCreate runs.
        OnViewChangedNotifier viewinjector = OnViewChangedNotifier.replaceNotifier(notifier);
        restoreArguments(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(viewinjector);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the base class takes priority. Only when it returns none is fragment_tree
        // inflated, unattached so the fragment manager can add it.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_tree, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Nulling recyclerView makes the base class callbacks return early, so a response that
        // arrives after the view is gone touches no stale views.
        super.onDestroyView();
        rootView = null;
        recyclerView = null;
        subjectLayout = null;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Views are wired after super.onViewCreated, once rootView is set, so internalFindViewById(id) can find them.
        notifier.notifyViewChanged((HasViews) this);
    }

    private void restoreArguments(Bundle savedInstanceState) {
        // savedInstanceState is not read; the fields come only from the fragment arguments, which
        // Android keeps across re-creation.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        loadArguments();
    }

    /**
     * Unchecked cast of the value stored by putBean under this class key, or null if nothing was
     * stored.
     */
    @Override
    public <T> T getBean(Class<T> key) {
        return (T) components.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        components.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // initViews uses subjectLayout without a check, so the layout must contain
        // R.id.Self_assessment_layout; clicking that area opens the questions screen.
        recyclerView = (SuperRecyclerView) hasViews.internalFindViewById(R.id.recycler);
        subjectLayout = (LinearLayout) hasViews.internalFindViewById(R.id.Self_assessment_layout);
        View view = (View) subjectLayout;
        if (view != null) {
            view.setOnClickListener(new OpenQuestionsClickListener(this));
        }
        initViews();
    }

    /**
     * Each setter stores one source in the arguments; if several are set, the base class uses
     * subject, then course, then treeItem. build returns a new TreeListFragment that carries those
     * arguments.
     */
    public static class TreeListFragmentBuilder
            extends FragmentBuilder<TreeListFragmentBuilder, TreeListBaseFragment> {


        public TreeListFragmentBuilder setSubject(Subject subject) {
            args.putSerializable("subject", subject);
            return this;
        }

        public TreeListFragmentBuilder setCourse(TCourses course) {
            args.putSerializable("tCourses", course);
            return this;
        }

        public TreeListFragmentBuilder setTreeItem(GetTreeByParentResponse.TreeItem treeItem) {
            args.putSerializable("treeItem", treeItem);
            return this;
        }

        public TreeListBaseFragment build() {
            TreeListFragment fragment = new TreeListFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
