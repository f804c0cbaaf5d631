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

/**
 * Concrete tree list screen. It reads its source from the arguments written by
 * TreeListFragmentBuilder.
 */
public final class TreeListFragment
        extends TreeListBaseFragment
        implements i.a.a.a.a_2, i.a.a.c.a_2, i.a.a.c.b_2 {

    private View rootView;
    private final i.a.a.c.c_2 notifier = new i.a.a.c.c_2();
    private final Map<Class<?>, Object> components = new HashMap<>();

    public static TreeListFragmentBuilder builder() {
        return new TreeListFragmentBuilder();
    }

    /**
     * Keys must match the builder's: subject, tCourses, treeItem. A missing key leaves its field
     * null, and no bundle leaves all three null.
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

    @Override
    public <T extends View> T a(int id) {
        // Returns null before onCreateView and after onDestroyView.
        if (rootView == null)
            return null;
        else
            return rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are loaded before super.onCreate, so the source fields are set before any
        // later lifecycle step reads them.
        i.a.a.c.c_2 viewinjector = i.a.a.c.c_2.a(notifier);
        restoreArguments(savedInstanceState);
        super.onCreate(savedInstanceState);
        i.a.a.c.c_2.a(viewinjector);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to fragment_tree when the base class gives no view. It is not attached here
        // because the fragment manager adds it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_tree, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // Dropping the views makes late callbacks see a null recyclerView and return early.
        recyclerView = null;
        subjectLayout = null;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Views are wired after super.onViewCreated, once rootView is set, so a(id) can find them.
        notifier.a((i.a.a.c.a_2) this);
    }

    private void restoreArguments(Bundle savedInstanceState) {
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        loadArguments();
    }

    @Override
    public void a(i.a.a.c.a_2 hasViews) {
        recyclerView = (SuperRecyclerView) hasViews.a(R.id.recycler);
        subjectLayout = (LinearLayout) hasViews.a(R.id.Self_assessment_layout);
        View view = (View) subjectLayout;
        if (view != null) {
            view.setOnClickListener(new OpenQuestionsClickListener(this));
        }
        // Runs last because it needs recyclerView and subjectLayout assigned.
        initViews();
    }

    /**
     * Each setter stores one argument key, and build() returns a new TreeListFragment carrying
     * them.
     */
    public static class TreeListFragmentBuilder
            extends i.a.a.b.d_2<TreeListFragmentBuilder, TreeListBaseFragment> {


        public TreeListFragmentBuilder setSubject(Subject subject) {
            a.putSerializable("subject", subject);
            return this;
        }

        public TreeListFragmentBuilder setCourse(TCourses course) {
            a.putSerializable("tCourses", course);
            return this;
        }

        public TreeListFragmentBuilder setTreeItem(GetTreeByParentResponse.TreeItem treeItem) {
            a.putSerializable("treeItem", treeItem);
            return this;
        }

        public TreeListBaseFragment build() {
            TreeListFragment fragment = new TreeListFragment();
            fragment.setArguments(a);
            return fragment;
        }
    }
}
