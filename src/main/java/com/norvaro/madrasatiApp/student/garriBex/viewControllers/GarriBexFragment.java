package com.norvaro.madrasatiApp.student.garriBex.viewControllers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads isStudent from the arguments, inflates fragment_teacher_room, and runs initForHost once
 * the views are bound in onViewCreated.
 */
public final class GarriBexFragment extends GarriBexBaseFragment implements i.a.a.a.a_2, i.a.a.c.a_2, i.a.a.c.b_2 {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        i.a.a.c.c_2 previous = i.a.a.c.c_2.a(injector);
        // The arguments are read before super.onCreate, inside the same injector bracket used by
        // activityTeacherQuestions_.
        initState(savedInstanceState);
        super.onCreate(savedInstanceState);
        i.a.a.c.c_2.a(previous);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the parent is used as is. Only a null result inflates
        // fragment_teacher_room.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null)
            rootView = inflater.inflate(R.layout.fragment_teacher_room, container, false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.rootView = null;
        // Clearing recyclerView makes callbacks that arrive later return early, since both list
        // callbacks check it for null.
        this.recyclerView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding waits until the view exists, because a(int) searches rootView.
        injector.a((i.a.a.c.a_2) this);
    }

    private final i.a.a.c.c_2 injector = new i.a.a.c.c_2();
    private final Map<Class<?>, Object> extraValues = new HashMap<>();

    private View rootView;

    public static Builder builder() {
        return new Builder();
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle == null)
            return;
        if (bundle.containsKey("isStudent")) {
            isStudent = bundle.getBoolean("isStudent");
        }
    }

    private void initState(Bundle savedInstanceState) {
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        readArguments();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T a(int id) {
        // Returns null before onCreateView and after onDestroyView.
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    @Override
    public void a(i.a.a.c.a_2 finder) {
        recyclerView = (SuperRecyclerView) finder.a(R.id.recycler);
        // initForHost needs recyclerView, so it runs after the lookup.
        initForHost();
    }

    public static class Builder extends i.a.a.b.d_2<Builder, com.norvaro.madrasatiApp.student.garriBex.viewControllers.GarriBexBaseFragment> {
        @Override
        public com.norvaro.madrasatiApp.student.garriBex.viewControllers.GarriBexBaseFragment a() {
            com.norvaro.madrasatiApp.student.garriBex.viewControllers.GarriBexFragment fragment = new com.norvaro.madrasatiApp.student.garriBex.viewControllers.GarriBexFragment();
            fragment.setArguments(a);
            return fragment;
        }

        /**
         * The key must match the one read in readArguments.
         */
        public Builder setStudent(boolean isStudent) {
            a.putBoolean("isStudent", isStudent);
            return this;
        }
    }

}
