/*
 * Shows the principal's school roles as a scrolling list. The view is inflated once and kept, the
 * role list is taken by reference from HomePrincipleActivity, and a BindingAdapter draws each role
 * with the row_school layout while a label shows how many roles there are.
 */
package com.norvaro.madrasatiApp.principle.homePrinciple;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.adapter.BindingAdapter;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.login.MyInfoModel;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {
    View rootView;
    private RecyclerView recyclerView;
    private int pageNumber = 1;
    public List<MyInfoModel.roles> roles = new ArrayList<>();
    TextView childrenCountText;
    BindingAdapter adapter = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The inflated view is cached in rootView, so a second onCreateView reuses it; the else
        // branch first detaches it from the container before it is returned again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_schools, container, false);
        } else {
            container.removeView(rootView);
        }
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        childrenCountText = (TextView) rootView.findViewById(R.id.tvChildrenCount);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (recyclerView == null) {
            return;
        }
        // Reads the host's list by reference, so the fragment only works inside
        // HomePrincipleActivity; with three roles the label shows "3".
        roles = ((HomePrincipleActivity) getActivity()).roles;
        childrenCountText.setText(roles.size() + "");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        // The adapter is built only once, so a reused fragment keeps its existing adapter and
        // layout manager and does not rebind the list.
        if (adapter == null) {
            recyclerView.setLayoutManager(layoutManager);
            adapter=new BindingAdapter(R.layout.row_school,roles,recyclerView);
            recyclerView.setAdapter(adapter);
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
