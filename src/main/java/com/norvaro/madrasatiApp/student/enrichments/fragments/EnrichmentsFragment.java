package com.norvaro.madrasatiApp.student.enrichments.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Concrete fragment that inflates fragment_enrichments, binds its views into the base fields and
 * reads subject_id from the arguments.
 */
public final class EnrichmentsFragment extends BaseEnrichmentsFragment
        implements i.a.a.a.a_2, i.a.a.c.a_2, i.a.a.c.b_2 {

    public static EnrichmentsFragmentBuilder builder() {
        return new EnrichmentsFragmentBuilder();
    }

    public static class EnrichmentsFragmentBuilder extends i.a.a.b.d_2<EnrichmentsFragmentBuilder, BaseEnrichmentsFragment> {
        public EnrichmentsFragmentBuilder withSubjectId(int subjectId) {
            // The key must match readArguments, which leaves subjectId at -1 when the key is
            // absent.
            a.putInt("subject_id", subjectId);
            return this;
        }

        public BaseEnrichmentsFragment a() {
            EnrichmentsFragment ret = new EnrichmentsFragment();
            ret.setArguments(a);
            return ret;
        }
    }

    private View rootView;
    private final i.a.a.c.c_2 viewBinder = new i.a.a.c.c_2();
    private final Map<Class<?>, Object> componentMap = new HashMap<Class<?>, Object>();

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("subject_id")) {
                subjectId = args.getInt("subject_id");
            }
        }
    }

    @Override
    public <T extends View> T a(int viewId) {
        // Returns null when no view exists, such as after onDestroyView.
        return rootView == null ? null : rootView.findViewById(viewId);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This binder is current only while arguments are read and super.onCreate runs; the
        // previous one is restored afterwards.
        i.a.a.c.c_2 previousBinder = i.a.a.c.c_2.a(viewBinder);
        setupBinding(savedInstanceState);
        super.onCreate(savedInstanceState);
        i.a.a.c.c_2.a(previousBinder);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout only when the base class returns no view.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_enrichments, container, false);
        }
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // Cleared so base methods that check recyclerView for null do nothing once the view is
        // gone.
        this.recyclerView = null;
        this.searchEditText = null;
        this.titleTextView = null;
        this.titleImageView = null;

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewBinder.a((i.a.a.c.a_2) this);

    }

    private void setupBinding(Bundle savedInstanceState) {
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        readArguments();
    }

    @Override
    public void a(i.a.a.c.a_2 viewFinder) {
        this.recyclerView = ((SuperRecyclerView) (viewFinder.a(R.id.recycler)));
        this.searchEditText = ((EditText) (viewFinder.a(R.id.search)));
        this.titleTextView = ((TextView) (viewFinder.a(R.id.titlebar_textview)));
        this.titleImageView = ((ImageView) (viewFinder.a(R.id.titlebar_imgview)));
        View view;
        view = viewFinder.a(R.id.searchBtn);
        if (view != null) {
            view.setOnClickListener(new SearchClickListener(this));
        }
        // Must come after the fields above, because setupSearch attaches its listener to
        // searchEditText.
        init();
    }


}
