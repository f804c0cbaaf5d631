package app.lantavo.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Inflates the layout, binds the views and the search button, then calls initView().
 */
public final class LantaVoViewFragment extends LantaVoFragment implements i.a.a.a.a_2, i.a.a.c.a_2, i.a.a.c.b_2 {
    /**
     * a(id) looks up views here. Before onCreateView and after onDestroyView it is null, so every
     * lookup returns null.
     */
    private View rootView;
    private final i.a.a.c.c_2 bindingDelegate = new i.a.a.c.c_2();
    private final Map<Class<?>, Object> injectedObjects = new HashMap();

    public LantaVoViewFragment() {
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public <T extends View> T a(int id) {
        return this.rootView == null ? null : this.rootView.findViewById(id);
    }

    public void onCreate(Bundle savedInstanceState) {
        // The value returned here is restored after super.onCreate, so the swap is limited to this
        // call.
        i.a.a.c.c_2 previousDelegate = i.a.a.c.c_2.a(this.bindingDelegate);
        this.injectFragment(savedInstanceState);
        super.onCreate(savedInstanceState);
        i.a.a.c.c_2.a(previousDelegate);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The fragment_self_dev layout is used only when the superclass returns no view.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_self_dev, container, false);
        }

        return this.rootView;
    }

    /**
     * Views are cleared after super, so callbacks that arrive later find recyclerView null and
     * stop.
     */
    public void onDestroyView() {
        super.onDestroyView();
        this.rootView = null;
        this.recyclerView = null;
        this.searchInput = null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.bindingDelegate.a((i.a.a.c.a_2) this);
    }

    private void injectFragment(Bundle savedInstanceState) {
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
    }

    /**
     * Binds the views, then calls initView last, because initView needs recyclerView and
     * searchInput. The search button is optional.
     */
    @Override
    public void a(i.a.a.c.a_2 finder) {
        this.recyclerView = (SuperRecyclerView)finder.a(R.id.recycler);
        this.searchInput = (EditText)finder.a(R.id.et_search);
        View searchBtn = finder.a(R.id.searchBtn);
        if (searchBtn != null) {
            searchBtn.setOnClickListener(new SearchClickListener(this));
        }

        this.initView();
    }

    public static class Builder extends i.a.a.b.d_2<LantaVoViewFragment.Builder, LantaVoFragment> {
        public Builder() {
        }

        /**
         * Each call creates a new fragment carrying the builder's arguments.
         */
        public LantaVoFragment a() {
            LantaVoFragment fragment = new LantaVoViewFragment();
            fragment.setArguments((Bundle)this.a);
            return fragment;
        }
    }
}
