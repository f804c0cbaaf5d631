package com.norvaro.madrasatiApp.supervisor.statictics.controllers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvaro.madrasatiApp.R;

/**
 * Concrete StaticticsListFragment made through builder(). It reads teacherId and schoolId from its
 * arguments and sets recyclerView once the view exists.
 */
public final class FriendsRequestFragment extends StaticticsListFragment implements i.a.a.a.a_2,i.a.a.c.a_2,i.a.a.c.b_2 {
    private View rootView;
    private final i.a.a.c.c_2 injector = new i.a.a.c.c_2();
    private final java.util.Map<java.lang.Class<?>,java.lang.Object> objectsByClass = new java.util.HashMap<>();

    public static FriendsRequestFragmentBuilder builder() {
        return new FriendsRequestFragmentBuilder();
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // Each id is read only when its key is present; otherwise the field keeps its default
            // of 0.
            if (args.containsKey("teacherId")) {
                this.teacherId = args.getInt("teacherId");
            }
            if (args.containsKey("schoolId")) {
                this.schoolId = args.getInt("schoolId");
            }
        }
    }

    @Override
    public <T extends View> T a(int id) {
        // Returns null once rootView is cleared, so lookups after onDestroyView do not reach an
        // old view.
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are read before super.onCreate runs, and the value saved first is restored
        // last.
        final i.a.a.c.c_2 parentInjector = i.a.a.c.c_2.a(injector);
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        i.a.a.c.c_2.a(parentInjector);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fallback layout is inflated only when super.onCreateView returns null.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_friends_request_v2, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // Clearing recyclerView makes the callback, onResume and onRefresh skip work for a
        // destroyed view.
        recyclerView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injector.a((i.a.a.c.a_2)this);
    }

    private void inject(Bundle savedInstanceState) {
        i.a.a.c.c_2.a((i.a.a.c.b_2)this);
        readArguments();
    }

    @Override
    public void a(i.a.a.c.a_2 finder) {
        this.recyclerView = (com.malinskiy.superrecyclerview.SuperRecyclerView) finder.a(R.id.recycler);
        // Must come after recyclerView is assigned, because setupRecycler dereferences it at once.
        initialize();
    }

    public static class FriendsRequestFragmentBuilder extends i.a.a.b.d_2<FriendsRequestFragmentBuilder, StaticticsListFragment> {
        @Override
        public com.norvaro.madrasatiApp.supervisor.statictics.controllers.StaticticsListFragment a() {
            com.norvaro.madrasatiApp.supervisor.statictics.controllers.FriendsRequestFragment fragment_ = new com.norvaro.madrasatiApp.supervisor.statictics.controllers.FriendsRequestFragment();
            fragment_.setArguments(a);
            return fragment_;
        }

        public FriendsRequestFragmentBuilder withTeacherId(int teacherId) {
            // These keys must match the ones readArguments looks up.
            this.a.putInt("teacherId", teacherId);
            return this;
        }

        public FriendsRequestFragmentBuilder withSchoolId(int schoolId) {
            this.a.putInt("schoolId", schoolId);
            return this;
        }

    }
}
