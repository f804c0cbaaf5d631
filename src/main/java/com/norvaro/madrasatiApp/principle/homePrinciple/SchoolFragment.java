/*
 * Shows the host activity's role list as a scrolling list, with the number of roles above it.
 * onCreateView inflates the layout only once and reuses it afterwards. onViewCreated reads the
 * roles from the host activity and shows their count. It builds the adapter only on the first
 * pass, so later view creations keep the same adapter.
 */
package com.norvaro.madrasatiApp.principle.homePrinciple;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.recyclerview.DataAdapter;

import java.util.ArrayList;
import java.util.List;

public class SchoolFragment extends Fragment {


    private RecyclerView recyclerView;
    TextView tvChildrenCount;
    View rootView;
    private int currentPage = 1;
    public List<MyInfoModel.roles> leaderRoles = new ArrayList<>();
    DataAdapter madapter = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is kept in a field and reused, so before it is returned again it is removed
        // from the container.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_schools, container, false);
        } else {
            container.removeView(rootView);
        }

        recyclerView = rootView.findViewById(R.id.recycler_view);
        tvChildrenCount = rootView.findViewById(R.id.tvChildrenCount);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (recyclerView == null)
            return;

        // The host must be a HomePrincipleActivity, and the adapter is given the activity's roles
        // list itself.
        leaderRoles = ((HomePrincipleActivity) getActivity()).roles;
        tvChildrenCount.setText("" + leaderRoles.size());
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        // Only the first pass sets the layout manager and attaches the adapter.
        if (madapter == null) {
            recyclerView.setLayoutManager(llm);

            madapter = new DataAdapter(R.layout.row_school, leaderRoles, recyclerView);
            recyclerView.setAdapter(madapter);
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }


}
