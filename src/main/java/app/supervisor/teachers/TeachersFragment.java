package app.supervisor.teachers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.supervisor.homeSupervisor.model.SupervisorSchoolsSchoolList;

import java.util.HashMap;
import java.util.Map;

public final class TeachersFragment extends BaseTeachersFragment
        implements i.a.a.a.a_2, i.a.a.c.a_2, i.a.a.c.b_2 {

    private final i.a.a.c.c_2 componentHolder = new i.a.a.c.c_2();
    private final Map<Class<?>, Object> componentCache = new HashMap<Class<?>, Object>();
    private View rootView;

    public static TeachersFragmentBuilder builder() {
        return new TeachersFragmentBuilder();
    }

    private void readArguments() {
        final android.os.Bundle args =
                getArguments();

        // school stays null unless the argument is present, so create this fragment through
        // builder().withSchool.
        if (args != null && args.containsKey("supervisorSchoolsSchoolList")) {
            school =
                    args.getParcelable("supervisorSchoolsSchoolList");
        }

    }

    @Override
    public <T extends View> T a(int id) {
        // Returns null before onCreateView and after onDestroyView.
        return rootView == null ? null : ((T) rootView.findViewById(id));
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        // Whatever was set before is restored after super.onCreate, so the change lasts only
        // through this fragment's creation.
        final i.a.a.c.c_2 previous = i.a.a.c.c_2.a(componentHolder);
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        i.a.a.c.c_2.a(previous);

    }

    @Override
    public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        // Uses a view from the superclass if it supplies one; otherwise fragment_teachers is
        // inflated.
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);

        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_teachers, container, false);
        }

        return rootView;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With recyclerView null, pending callbacks, ScrollRunnable and onRefresh stop early. The
        // adapter is kept for the next view.
        this.rootView = null;
        this.recyclerView = null;

    }

    @Override
    public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        componentHolder.a((i.a.a.c.a_2) this);

    }

    private void inject(android.os.Bundle savedInstanceState) {
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        // Runs before super.onCreate, so school is set before any base-class creation code.
        readArguments();
    }

    @Override
    public void a(i.a.a.c.a_2 finder) {
        recyclerView =
                (SuperRecyclerView) finder.a(R.id.recycler);

        // Resets initialized, so the next onResume builds the list for this newly found
        // recyclerView.
        initViews();

    }

    public static class TeachersFragmentBuilder
            extends i.a.a.b.d_2<TeachersFragmentBuilder, BaseTeachersFragment> {


        public BaseTeachersFragment a() {
            final TeachersFragment ret = new TeachersFragment();
            ret.setArguments(a);
            return ret;

        }

        /**
         * The key must match the one readArguments looks up.
         */
        public TeachersFragmentBuilder withSchool(final SupervisorSchoolsSchoolList list) {
            super.a.putParcelable("supervisorSchoolsSchoolList", list);
            return this;
        }
    }
}
