package com.norvaro.madrasatiApp.parent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Subclass that inflates fragment_children, finds the recycler, then starts initData.
 */
public final class ChildrenFragment_ extends ChildrenFragment
        implements i.a.a.a.a_2, i.a.a.c.a_2, i.a.a.c.b_2 {

    public static ChildrenFragmentBuilder builder() {
        return new ChildrenFragmentBuilder();
    }

    @Override
    public <T extends View> T a(int viewId) {
        // Returns null while no view exists, before onCreateView and after onDestroyView.
        return rootView == null ? null : (T) rootView.findViewById(viewId);
    }

    private View rootView;

    private final i.a.a.c.c_2 injector = new i.a.a.c.c_2();
    private final Map<Class<?>, Object> componentCache = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The helper active before this fragment is passed back once super.onCreate returns.
        i.a.a.c.c_2 previousContext = i.a.a.c.c_2.a(injector);
        registerInjector(savedInstanceState);
        super.onCreate(savedInstanceState);
        i.a.a.c.c_2.a(previousContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        // A view from the superclass takes precedence. Otherwise fragment_children is inflated
        // without attaching it to the container.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_children, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing recyclerView lets late callbacks and onRefresh see null and stop.
        this.rootView = null;

        this.recyclerView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lookup runs after super.onViewCreated. It then calls initData, so each new view builds a
        // fresh adapter and loads again.
        injector.a((i.a.a.c.a_2) this);
    }

    @Override
    public void a(i.a.a.c.a_2 finder) {
        recyclerView = (SuperRecyclerView) finder.a(R.id.recycler);

        initData();
    }

    private void registerInjector(Bundle savedInstanceState) {
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
    }

    public static class ChildrenFragmentBuilder extends i.a.a.b.d_2<ChildrenFragmentBuilder, ChildrenFragment> {
        /**
         * The builder's argument bundle a becomes the fragment arguments.
         */
        public ChildrenFragment a() {
            ChildrenFragment_ fragment_ = new ChildrenFragment_();
            fragment_.setArguments(a);
            return fragment_;
        }
    }

}
