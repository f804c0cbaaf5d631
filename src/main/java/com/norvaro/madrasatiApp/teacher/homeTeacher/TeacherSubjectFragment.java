package com.norvaro.madrasatiApp.teacher.homeTeacher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Concrete SubjectsListFragment. It inflates fragment_teacher_subject when the superclass returns
 * no view.
 */
public final class TeacherSubjectFragment extends SubjectsListFragment implements i.a.a.a.a_2, i.a.a.c.a_2, i.a.a.c.b_2 {


    public static TeacherSubjectFragmentBuilder builder() {
        return new TeacherSubjectFragmentBuilder();
    }

    @Override
    public <T extends View> T a(int id) {
        View view;
        // Returns null before the view exists and after onDestroyView.
        if (rootView == null) return null;
        view = rootView.findViewById(id);

        return (T) view;
    }


    private View rootView;
    private final i.a.a.c.c_2 injectorHolder = new i.a.a.c.c_2();
    private final Map<Class<?>, Object> instanceCache = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // injectorHolder is current only during inject and super.onCreate, after which the
        // previous holder is restored. The restore must follow super.onCreate.
        i.a.a.c.c_2 previousInjectorHolder = i.a.a.c.c_2.a(injectorHolder);
        inject(savedInstanceState);

        super.onCreate(savedInstanceState);
        i.a.a.c.c_2.a(previousInjectorHolder);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        rootView = view;
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_teacher_subject, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // Nulling recyclerView makes any callback that is still pending return without touching
        // views.
        this.recyclerView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after rootView is set, so the a(int) lookups can find views.
        injectorHolder.a((i.a.a.c.a_2) this);
    }

    private void inject(Bundle savedInstanceState) {
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
    }


    @Override
    public void a(i.a.a.c.a_2 viewFinder) {
        // recyclerView must be assigned before initialize, because setupRecycler uses it.
        recyclerView = (SuperRecyclerView) viewFinder.a(R.id.recycler);
        initialize();
    }

    public static class TeacherSubjectFragmentBuilder extends i.a.a.b.d_2<TeacherSubjectFragmentBuilder, SubjectsListFragment> {


        public SubjectsListFragment a() {
            TeacherSubjectFragment fragment = new TeacherSubjectFragment();
            // The arguments collected by the builder become the fragment's arguments.
            fragment.setArguments(this.a);
            return fragment;
        }
    }
}
