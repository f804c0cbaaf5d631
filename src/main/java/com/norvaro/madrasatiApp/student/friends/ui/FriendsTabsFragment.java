/*
 * Hosts the school-users list and the friend-request list as tabs, and swaps the matching fragment
 * into a child placeholder when a tab is selected. The tabs are built only the first time the root
 * view is created. Parents get a single school tab, and other users open on the requests tab.
 */
package com.norvaro.madrasatiApp.student.friends.ui;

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
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.login.MyInfoModel;

public class FriendsTabsFragment extends Fragment
{

    private TabLayout tabLayout;
    View rootView;

    LoadingDialog loadingDialog ;



    public void showTabContent(Fragment fragment)
    {
        // The child fragment manager keeps the tab content inside this fragment.
        // commitAllowingStateLoss lets the swap run even after state is saved, though the change
        // may then not be kept on restore.
        FragmentTransaction ft = this.getChildFragmentManager().beginTransaction();
        ft.replace(R.id.your_placeholder, fragment);
        ft.commitAllowingStateLoss();
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        TextView titleView =    getActivity().findViewById(R.id.titlebar_textview);
        ImageView titleIcon =  getActivity().findViewById(R.id.titlebar_imgview);

        titleIcon.setVisibility(View.GONE);
        titleView.setVisibility(View.VISIBLE);
        // Sets the activity's title bar to a fixed title.
        titleView.setText("منسوبي المدرسة");

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.posts_holder, container, false);
        }else
            container.removeView(rootView );



        loadingDialog = LoadingDialog.create(getActivity());

            tabLayout = rootView.findViewById(R.id.tab_layout);
            // The tab-count check keeps a reused root view from getting a second listener and
            // duplicate tabs.
            if(tabLayout.getTabCount() == 0) {


                tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));

                TabLayout.Tab schoolTab = tabLayout.newTab().setText(new SessionPrefs(getActivity()).getSchoolName());
                tabLayout.addTab(schoolTab, false);

                if(App.getUserRole() != MyInfoModel.eRoles.Parent.getValue()) {
                    TabLayout.Tab requestsTab = tabLayout.newTab().setText("طلبات الصداقة");
                    // Adding the tab with selected set to true already selects it and fires the
                    // listener. The select call below then only reselects it, which the listener
                    // ignores.
                    tabLayout.addTab(requestsTab, true);
                }

                if(App.getUserRole() != MyInfoModel.eRoles.Parent.getValue())
                    tabLayout.getTabAt(1).select();
                else
                    tabLayout.getTabAt(0).select();
            }



        return rootView;

    }






}
