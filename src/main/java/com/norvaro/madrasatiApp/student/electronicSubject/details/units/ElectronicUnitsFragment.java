package com.norvaro.madrasatiApp.student.electronicSubject.details.units;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubject;

import i.a.a.b.d_2;
import i.a.a.c.a_2;
import i.a.a.c.b_2;
import i.a.a.c.c_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Generated fragment that reads the subject from its arguments and binds the list after its view
 * is created.
 */
public final class ElectronicUnitsFragment
    extends ElectronicUnitsListFragmentBase
    implements i.a.a.a.a_2, a_2, b_2
{

    private View rootView;
    private final c_2 injector = new c_2();
    private final Map<Class<?> , Object> components = new HashMap<Class<?> , Object> ();

    /**
     * The key "units" must match the one written by withSubject. If the key is missing, subject
     * stays null and the list is empty.
     */
    private void readArguments() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey("units")) {
                subject = ((ESubject) args_.getSerializable("units"));
            }
        }
    }

    @Override
    public <T extends View> T a(int id) {
        // Returns null before onCreateView and after onDestroyView, because rootView is null then.
        return ((this.rootView == null)?(null):((T) this.rootView.findViewById(id)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are read here, before any view exists, so subject is set by the time a(finder)
        // calls initList.
        c_2 before = c_2.a(injector);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        c_2.a(before);
    }

    @Override
    public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflator, container, savedInstanceState);
        // If the base class supplies no view, fragment_e_start_details is inflated, without
        // attaching it to container.
        if (rootView == null) {
            rootView = inflator.inflate(R.layout.fragment_e_start_details, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping both references stops the fragment from holding views that were destroyed. A
        // later a(id) call returns null.
        rootView = null;
        listView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding runs only after the view exists, because a(id) looks views up in rootView.
        injector.a((a_2) this);
    }

    private void initFromBundle(Bundle savedInstanceState) {
        c_2.a((b_2) this);
        readArguments();
    }

    public static ElectronicUnitsFragment.ElectronicUnitsFragmentBuilder builder() {
        return new ElectronicUnitsFragment.ElectronicUnitsFragmentBuilder();
    }

    @Override
    public void a(a_2 finder) {
        // initList needs listView, so it is assigned first.
        this.listView = ((SuperRecyclerView) finder.a(R.id.rvStartList));
        initList();
    }

    public static class ElectronicUnitsFragmentBuilder
        extends d_2<ElectronicUnitsFragment.ElectronicUnitsFragmentBuilder, ElectronicUnitsListFragmentBase>
    {


        public ElectronicUnitsListFragmentBase a() {
            ElectronicUnitsFragment fragment_ = new ElectronicUnitsFragment();
            // The bundle that withSubject writes into becomes the fragment's arguments, which
            // readArguments reads later.
            fragment_.setArguments(a);
            return fragment_;
        }

        public ElectronicUnitsFragmentBuilder withSubject(ESubject subject) {
            a.putSerializable("units", subject);
            return this;
        }

    }

}
