/*
 * Hosts a tab labelled with the school's name, which shows
 * SchoolFriendsRequestFragmentViewController_, and, for non-parent users only, a second tab that
 * shows FriendsRequestFragmentViewController_. Each selection swaps the matching fragment into a
 * placeholder. The inflated view and its tabs are kept across onCreateView calls, so the tabs and
 * the listener are set up only the first time.
 */
package com.norvaro.madrasatiApp.student.friends.controllers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.common.custom.dialog.ProgressDialog;
import com.norvaro.madrasatiApp.login.MyInfoModel;

public class HolderFriendsRequest extends Fragment {
    private TabLayout tabLayout;
    View rootView;
    ProgressDialog progressDialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textToolbar = getActivity().findViewById(R.id.titlebar_textview);
        ImageView imgToolbar = getActivity().findViewById(R.id.titlebar_imgview);

        imgToolbar.setVisibility(View.GONE);
        textToolbar.setVisibility(View.VISIBLE);
        textToolbar.setText("منسوبي المدرسة");

        // rootView survives view recreation; when it is reused, it is removed from container
        // before being returned.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.posts_holder, container, false);
        } else {
            container.removeView(rootView);
        }
        progressDialog = ProgressDialog.getInstance(getActivity());

        tabLayout = rootView.findViewById(R.id.tab_layout);

        // Stops the listener and the tabs from being added a second time when rootView is reused.
        if (tabLayout.getTabCount() == 0) {
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Every selection creates a new fragment instance, so the shown list loads
                    // again from page 1.
                    if (tab.getPosition() == 0)
                        showHideFragment(new SchoolFriendsRequestFragmentViewController_());
                    else
                        showHideFragment(new FriendsRequestFragmentViewController_());
                }

                public void onTabUnselected(TabLayout.Tab tab) {
                }


                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            // This tab is added unselected; the code below chooses which tab opens.
            tabLayout.addTab(tabLayout.newTab().setText(new UserData(getActivity()).getSchoolName()), false);

            if (App.getUserRole() != MyInfoModel.eRoles.Parent.getValue())
                tabLayout.addTab(tabLayout.newTab().setText("طلبات الصداقة"), true);

            // Non-parents open on the friend-request tab, and parents open on the school tab, the
            // only tab they have.
            if (App.getUserRole() != MyInfoModel.eRoles.Parent.getValue())
                tabLayout.getTabAt(1).select();
            else
                tabLayout.getTabAt(0).select();
        }
        return rootView;
    }


    public void showHideFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.your_placeholder, fragment);
        // commitAllowingStateLoss lets the swap go through even after state has been saved, but
        // the change may then not be restored.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
