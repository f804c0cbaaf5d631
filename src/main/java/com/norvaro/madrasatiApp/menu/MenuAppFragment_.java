package com.norvaro.madrasatiApp.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Generated subclass of MenuFragment that inflates app_menu and binds its view fields before
 * setupViews runs.
 */
public final class MenuAppFragment_ extends MenuFragment implements i.a.a.a.a_2, i.a.a.c.a_2, i.a.a.c.b_2 {
    private View rootView;
    private final i.a.a.c.c_2 injector = new i.a.a.c.c_2();
    private final Map<Class<?>, Object> injectedObjects = new HashMap<>();

    @Override
    public <T extends View> T a(int id) {
        // Returns null before onCreateView and after onDestroyView, because rootView is unset at
        // those times.
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Whatever c_2.a returns is passed back after super.onCreate, so this fragment's injector
        // is installed only for the duration of onCreate.
        i.a.a.c.c_2 previousInjector = i.a.a.c.c_2.a(injector);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        i.a.a.c.c_2.a(previousInjector);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // Falls back to app_menu only when the superclass supplies no view.
            rootView = inflater.inflate(R.layout.app_menu, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view references after destroy keeps the old hierarchy from being retained;
        // onViewCreated binds them again.
        rootView = null;
        menuList = null;
        studentBadge = null;
        studentImage = null;
        studentName = null;
        roleName = null;
        schoolName = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injector.a((i.a.a.c.a_2) this);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
    }

    @Override
    public void a(i.a.a.c.a_2 finder) {
        menuList = finder.a(R.id.el);
        studentBadge = finder.a(R.id.studentBadge);
        studentImage = finder.a(R.id.studentImage);
        studentName = finder.a(R.id.studentName);
        roleName = finder.a(R.id.role_name);
        schoolName = finder.a(R.id.school_name);
        // Runs only after all six fields are assigned, since setupViews dereferences them.
        setupViews();
    }
}
