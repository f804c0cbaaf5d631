package app.playroom.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;

public final class BoundPlayroomFragment extends PlayroomFragment
        implements
        i.a.a.a.a_2,
        i.a.a.c.a_2,
        i.a.a.c.b_2 {
    private View contentView;
    private final i.a.a.c.c_2 delegate = new i.a.a.c.c_2();
    private final Map<Class<?>, Object> componentCache = new HashMap<>();

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public <T extends View> T a(int id) {
        // Returns null before the view is created or after it is destroyed.
        return contentView == null ? null : (T) contentView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        i.a.a.c.c_2 previousInjector = i.a.a.c.c_2.a(delegate);
        bindLifecycle(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The value returned before the swap is restored, so the swap lasts only for this
        // onCreate.
        i.a.a.c.c_2.a(previousInjector);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        // If the superclass supplies no view, the playroom layout is inflated here.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_play_room, container, false);
        }
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that callbacks arriving later see a null recyclerView and return early.
        contentView = null;
        this.recyclerView = null;
        this.searchInput = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        delegate.a((i.a.a.c.a_2) this);
    }

    private void bindLifecycle(Bundle savedInstanceState) {
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
    }

    @Override
    public void a(i.a.a.c.a_2 viewFinder) {
        // Both fields are assigned before initViews, which depends on them; the search button is
        // optional.
        this.recyclerView = viewFinder.a(R.id.recycler);
        this.searchInput = viewFinder.a(R.id.et_search);
        View searchButton = viewFinder.a(R.id.searchBtn);
        if (searchButton != null)
            searchButton.setOnClickListener(new SearchClickListener(this));
        initViews();
    }

    public static class Builder extends i.a.a.b.d_2<Builder, PlayroomFragment> {
        public PlayroomFragment a() {
            // The builder always returns this bound subclass, typed as PlayroomFragment.
            PlayroomFragment fragment = new BoundPlayroomFragment();
            fragment.setArguments(a);
            return fragment;
        }
    }
}
