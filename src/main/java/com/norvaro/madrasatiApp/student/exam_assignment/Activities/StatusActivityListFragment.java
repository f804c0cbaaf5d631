package com.norvaro.madrasatiApp.student.exam_assignment.Activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Concrete list fragment that reads subjectId and listStatus from its arguments and binds the
 * recycler view. Create it through builder().
 */
public final class StatusActivityListFragment extends ActivityListFragment
        implements i.a.a.a.a_2, i.a.a.c.a_2, i.a.a.c.b_2 {
    private View rootView;

    private final i.a.a.c.c_2 injector = new i.a.a.c.c_2();
    private final Map<Class<?>, Object> components = new HashMap<>();

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Missing arguments or keys leave the fields at their defaults: 0 and null.
     */
    private void readArguments() {
        Bundle args = getArguments();
         if (args == null) {
            return;
        }
        if (args.containsKey("subjectId")) {
            subjectId = args.getInt("subjectId");
        }
        if (args.containsKey("listStatus")) {
            listStatus = args.getString("listStatus");
        }
    }

    @Override
    public <T extends View> T a(int id) {
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    /**
     * This fragment's injector is made current while arguments are read and super.onCreate runs;
     * the previous injector is put back afterwards.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
       i.a.a.c.c_2 previousViewInjector = i.a.a.c.c_2.a(injector);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        i.a.a.c.c_2.a(previousViewInjector);
    }

    /**
     * Uses the superclass view if it returns one, otherwise inflates the list layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
         rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_exam_list_newt, container, false);
        }

         return rootView;
    }

    /**
     * Nulling recyclerView makes pending callbacks and the scroll runnable return early until
     * views are bound again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.rootView = null;
        this.recyclerView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injector.a((i.a.a.c.a_2) this);
    }

    private void injectDependencies(final Bundle savedInstanceState) {
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        readArguments();
    }

     /**
      * recyclerView must be set before initViews, and before onResume builds the list.
      */
     @Override
    public void a(i.a.a.c.a_2 hasViews) {
        recyclerView = (SuperRecyclerView) hasViews.a(R.id.recycler);
        initViews();
    }

    public static class Builder extends i.a.a.b.d_2<Builder, ActivityListFragment> {
        public ActivityListFragment a() {
            ActivityListFragment fragment = new StatusActivityListFragment();
            fragment.setArguments(a);
            return fragment;
        }

        public Builder withSubjectId(int value) {
            a.putInt("subjectId", value);
            return this;
        }

        public Builder withListStatus(String value) {
            a.putString("listStatus", value);
            return this;
        }

    }
}
