package com.norvaro.madrasatiApp.teacher.adsTeacher.viewControllers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;

import i.a.a.b.d_2;
import i.a.a.c.a_2;
import i.a.a.c.b_2;
import i.a.a.c.c_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Advertisement view fragment
 */
public final class AdsListFragment
        extends AdsListBaseFragment
        implements a_2, i.a.a.a.a_2, b_2 {

    private final c_2 viewInjector = new c_2();
    private final Map<Class<?>, Object> instances = new HashMap<Class<?>, Object>();
    private View rootView;

    /**
     * Create instances through builder().setMid(id).a(), so the menu id reaches readArguments.
     */
    public static AdsListFragmentBuilder builder() {
        return new AdsListFragmentBuilder();
    }


    /**
     * read arguments for passing data between fragments
     */
    private void readArguments() {
        Bundle args = getArguments();
        // With no arguments, or no "mid" key, menuId stays -1 and is sent to the API as -1.
        if (args == null) {
            return;
        }
        if (args.containsKey("mid")) {
            this.menuId = args.getInt("mid");
        }
    }

    @Override
    public <T extends View> T a(int id) {
        // Returns null before onCreateView and after onDestroyView, because rootView only exists
        // between the two.
        if (null == rootView) {

            return null;
        }
        return (T) rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // inject runs before super.onCreate so menuId is set before the base class is created. The
        // previous value returned by c_2.a is put back afterwards.
        c_2 oldViewInjector = c_2.a(viewInjector);
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        c_2.a(oldViewInjector);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (null == rootView) {

            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.fragment_teacher_ads_list, container, false);

        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Dropping the view references makes late callbacks hit the null guards in
        // AdsListBaseFragment instead of touching a destroyed view.
        rootView = null;
        recyclerView = null;
        titleView = null;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so rootView is set. Binding then calls setupList through a(a_2).
        viewInjector.a((a_2) this);
    }

    private void inject(Bundle savedInstanceState) {
        c_2.a((b_2) this);
        readArguments();
    }


    @Override
    public void a(a_2 viewFinder) {

        // Both ids must exist in fragment_teacher_ads_list. A missing one gives null, and
        // setupList then throws.
        this.recyclerView = (SuperRecyclerView) viewFinder.a(R.id.recycler);

        this.titleView = (TextView) viewFinder.a(R.id.tv_title);

        setupList();

    }

    public static class AdsListFragmentBuilder extends d_2<AdsListFragmentBuilder, AdsListBaseFragment> {
        public AdsListBaseFragment a() {
            AdsListBaseFragment fragment = new AdsListFragment();
            fragment.setArguments(a);
            return fragment;
        }

        public AdsListFragmentBuilder setMid(int menuId) {

            // Written under "mid", the same key readArguments reads. Both must change together.
            a.putInt("mid", menuId);
            return this;
        }

    }

}
