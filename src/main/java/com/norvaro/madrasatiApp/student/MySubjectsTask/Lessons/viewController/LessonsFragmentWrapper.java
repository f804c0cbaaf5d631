package com.norvaro.madrasatiApp.student.MySubjectsTask.Lessons.viewController;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.selfassement.model.GetTreeByParentResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Concrete fragment made by LessonsFragmentBuilder. It reads the tree item from the arguments and
 * binds the recycler view once the view exists.
 */
public final class LessonsFragmentWrapper extends LessonsListFragment implements i.a.a.a.a_2, i.a.a.c.a_2, i.a.a.c.b_2 {

    private final i.a.a.c.c_2 scope = new i.a.a.c.c_2();
    private final Map<Class<?>, Object> injectedInstances = new HashMap<>();
    private View rootView;

    public static LessonsFragmentWrapper.LessonsFragmentBuilder builder() {
        return new LessonsFragmentWrapper.LessonsFragmentBuilder();
    }

    private void readArguments() {
        Bundle args = this.getArguments();
        if (args != null) {
            if (args.containsKey("treeItem")) {
                // This key must match the one written by withTreeItem, or treeItem stays null and
                // no lessons are fetched.
                this.treeItem = (GetTreeByParentResponse.TreeItem) args.getSerializable("treeItem");
            }

        }
    }

    @Override
    public <T extends View> T a(int id) {
        // Returns null before onCreateView and after onDestroyView, so lookups outside that window
        // find nothing.
        return this.rootView == null ? null : this.rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This scope is active only during injection, and the previous one is restored afterwards
        // so it is not lost.
        i.a.a.c.c_2 old = i.a.a.c.c_2.a(this.scope);
        // Arguments are read before super.onCreate, so treeItem is set before any later lifecycle
        // step uses it.
        this.injectMembers(savedInstanceState);
        super.onCreate(savedInstanceState);
        i.a.a.c.c_2.a(old);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_lessons, container, false);
        }

        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.rootView = null;
        // Nulling the recycler makes late onLessons, onError and refresh callbacks return early
        // instead of touching a destroyed view.
        super.recyclerView = null;
    }

    @Override
    public void onViewCreated(View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.scope.a((i.a.a.c.a_2) this);
    }

    private void injectMembers(Bundle savedInstanceState) {

        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        this.readArguments();
    }

    @Override
    public void a(i.a.a.c.a_2 finder) {
        // initViews must come after this assignment, because setupRecyclerView dereferences
        // recyclerView.
        super.recyclerView = (SuperRecyclerView) finder.a(R.id.recycler);
        super.initViews();
    }

    public static class LessonsFragmentBuilder extends i.a.a.b.d_2<LessonsFragmentBuilder, LessonsListFragment> {

        public LessonsFragmentBuilder() {
        }

        public LessonsFragmentBuilder withTreeItem(GetTreeByParentResponse.TreeItem treeItem) {
            this.a.putSerializable("treeItem", treeItem);
            return this;
        }

        /**
         * Always builds the wrapper subclass, carrying the arguments set through withTreeItem.
         */
        public LessonsListFragment a() {
            LessonsFragmentWrapper fragment = new LessonsFragmentWrapper();
            fragment.setArguments(this.a);
            return fragment;
        }
    }
}
