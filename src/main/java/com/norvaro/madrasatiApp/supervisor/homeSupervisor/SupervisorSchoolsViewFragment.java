package com.norvaro.madrasatiApp.supervisor.homeSupervisor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;

import i.a.a.c.c_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Binds the layout's views into the SupervisorSchoolsFragment fields. Create instances through
 * builder().
 */
public final class SupervisorSchoolsViewFragment extends SupervisorSchoolsFragment
        implements i.a.a.a.a_2, i.a.a.c.a_2, i.a.a.c.b_2 {
    private View rootView;
    private final c_2 viewFinder = new c_2();
    private final Map<Class<?>, Object> components = new HashMap();

    public static SupervisorSchoolsFragmentBuilder builder() {
        return new SupervisorSchoolsFragmentBuilder();
    }

    @Override
    public <T extends View> T a(int i) {
        // Returns null before onCreateView and after onDestroyView, because rootView is set only
        // in between.
        View view = this.rootView;
        return view == null ? null : view.findViewById(i);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The value returned here is passed back after super.onCreate. Keep inject and
        // super.onCreate between these two calls.
        c_2 oldViewFinder = c_2.a(this.viewFinder);
        inject(bundle);
        super.onCreate(bundle);
        c_2.a(oldViewFinder);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // A view from the superclass wins. fragment_supervisor_schools is inflated only when the
        // superclass returns null.
        this.rootView = super.onCreateView(layoutInflater, viewGroup, bundle);
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(R.layout.fragment_supervisor_schools, viewGroup, false);
        }
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting these to null tells the callback and onResume that the view no longer exists.
        this.rootView = null;
        this.recyclerView = null;
        this.searchEditText = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Binding has to wait until here, because lookups go through rootView.
        this.viewFinder.a((i.a.a.c.a_2) this);
    }

    private void inject(Bundle savedInstanceState) {
        c_2.a((i.a.a.c.b_2) this);
    }

    @Override
    public void a(i.a.a.c.a_2 finder) {
        // initViews must stay last because it uses recyclerView and searchEditText assigned just
        // above. The search button is optional.
        this.recyclerView = (SuperRecyclerView) finder.a(R.id.recycler);
        this.searchEditText = (EditText) finder.a(R.id.et_search);
        View searchBtn = finder.a(R.id.searchBtn);
        if (searchBtn != null) {
            searchBtn.setOnClickListener(new SearchClickListener(this));
        }
        initViews();
    }

    public static class SupervisorSchoolsFragmentBuilder extends i.a.a.b.d_2<SupervisorSchoolsFragmentBuilder, SupervisorSchoolsFragment> {
        public SupervisorSchoolsFragment build() {
            SupervisorSchoolsViewFragment fragment = new SupervisorSchoolsViewFragment();
            fragment.setArguments(a);
            return fragment;
        }
    }
}
