package com.norvaro.madrasatiApp.student.homeStudent.myTasks.viewControllers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Concrete list fragment. It inflates fragment_my_tasks_home, binds recycler and listProgress,
 * then calls initialize().
 */
public final class MyTasksHomeFragment extends MyTasksListFragment implements i.a.a.a.a_2, i.a.a.c.a_2, i.a.a.c.b_2 {

    public static MyTasksHomeFragmentBuilder builder() {
        return new MyTasksHomeFragmentBuilder();
    }

    private View rootView;

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T a(int id) {
        // Returns null once onDestroyView has cleared rootView.
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    private final Map<Class<?>, Object> componentCache = new HashMap<Class<?>, Object>();

    private final i.a.a.c.c_2 viewBinder = new i.a.a.c.c_2();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned here is passed back after super.onCreate, restoring what was set
        // before this fragment registered.
        final i.a.a.c.c_2 injector = i.a.a.c.c_2.a(viewBinder);
        injectComponents(savedInstanceState);
        super.onCreate(savedInstanceState);
        i.a.a.c.c_2.a(injector);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates fragment_my_tasks_home only when the superclass supplies no view.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_my_tasks_home, container, false);
        }
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // All view references are dropped so the destroyed view hierarchy is not kept alive by the
        // fragment.
        this.rootView = null;

        this.recyclerView = null;
        this.progressBar = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewBinder.a((i.a.a.c.a_2) this);
    }

    // Registers this fragment to be told when its views are available.
    private void injectComponents(Bundle savedInstanceState) {
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
    }

    @Override
    public void a(i.a.a.c.a_2 finder) {
        this.recyclerView = finder.a(R.id.recycler);
        this.progressBar = finder.a(R.id.listProgress);

        // Runs only after both views are assigned, because setupRecycler needs recyclerView.
        initialize();
    }

    public static class MyTasksHomeFragmentBuilder extends i.a.a.b.d_2<MyTasksHomeFragmentBuilder, MyTasksListFragment> {
        public MyTasksListFragment a() {
            MyTasksListFragment fragment = new MyTasksHomeFragment();
            // The builder's collected arguments are attached before the fragment is handed out.
            fragment.setArguments(a);
            return fragment;
        }
    }
}
