package com.norvaro.madrasatiApp.student.ourValue.viewController;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Concrete fragment that inflates fragment_our_values, binds the recycler and search views, and
 * wires up the search button.
 */
public final class OurValueFragment
    extends OurValueListFragment
    implements i.a.a.a.a_2, i.a.a.c.a_2, i.a.a.c.b_2
{

    private final i.a.a.c.c_2 injector = new i.a.a.c.c_2();
    private final Map<Class<?>, Object> providers = new HashMap<>();
    private View rootView;

    public OurValueFragment() {
    }

    public static OurValueFragment.Builder builder() {
        return new OurValueFragment.Builder();
    }

    @Override
    public <T extends View> T a(int id) {
        // Returns null before onCreateView and after onDestroyView, because lookups go through
        // rootView.
        return rootView == null?null:(T)rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned by the first call is handed back after super.onCreate, so member
        // injection and creation are bracketed.
        i.a.a.c.c_2 tmpInjector = i.a.a.c.c_2.a(injector);
        injectMembers(savedInstanceState);
        super.onCreate(savedInstanceState);
        i.a.a.c.c_2.a(tmpInjector);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates the layout only if the superclass did not supply a view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_our_values, container, false);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Nulling recyclerView makes late OurValueCallback responses return early instead of
        // touching a destroyed view.
        super.onDestroyView();
        rootView = null;
        recyclerView = null;
        searchInput = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding runs here, after rootView has been set, because view lookups go through
        // rootView.
        injector.a((i.a.a.c.a_2) this);
    }

    private void injectMembers(Bundle savedInstanceState) {
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
    }

    @Override
    public void a(i.a.a.c.a_2 finder) {
        recyclerView = ((SuperRecyclerView) finder.a(R.id.recycler));
        searchInput = ((EditText) finder.a(R.id.search));
        View view = finder.a(R.id.searchBtn);
        if (view != null) {
            view.setOnClickListener(new SearchClickListener(this));
        }
        // Must run last, because initViews uses recyclerView and searchInput and starts the first
        // page load.
        initViews();
    }

    public static class Builder
        extends i.a.a.b.d_2<OurValueFragment.Builder, OurValueListFragment>
    {

        public Builder() {
        }

        /**
         * Creates the concrete subclass and gives it the arguments collected by the builder.
         */
        public OurValueListFragment a() {
            OurValueFragment fragment = new OurValueFragment();
            fragment.setArguments(this.a);
            return fragment;
        }
    }
}
