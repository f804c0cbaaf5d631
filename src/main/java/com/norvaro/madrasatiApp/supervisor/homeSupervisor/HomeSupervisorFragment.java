/*
 * Supervisor home fragment with two tabs on a non-swipeable pager: virtual meetings at position 0
 * and schools at position 1. The schools tab is selected on entry. The root view and the pager
 * adapter are kept across view recreations, and the two child fragments are built once and cached
 * in public fields. The activity's title-bar text and logo are hidden while it is shown.
 */
package com.norvaro.madrasatiApp.supervisor.homeSupervisor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.student.utils.NonSwipeableViewPager;
import com.norvaro.madrasatiApp.supervisor.meetings.SupervisorMeetingsFragment;
import com.norvaro.madrasatiApp.supervisor.meetings.SupervisorMeetingsFragmentInjected;

public class HomeSupervisorFragment extends Fragment {

    SessionPrefs userPreferences;

    View rootView;
    LinearLayout progressLayout;

    //Tabs

    TabLayout tabLayout;
    protected NonSwipeableViewPager pager;
    protected ImageView headerImage;
    public HomeSupervisorPagerAdapter pagerAdapter;


    /**
     * The default tab index is 1, the schools tab.
     */
    int selectedTab = 1;

    HomeTabSelectedListener tabSelectedListener;

    public SupervisorSchoolsFragment schoolsFragment;
    public SupervisorMeetingsFragment meetingsFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a repeat call the cached view is first removed from the container so it can be
        // returned again without already having a parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home_supervisor_new, container, false);
        } else {
            container.removeView(rootView);
        }

        userPreferences = new SessionPrefs(getActivity());


        TextView title = (TextView) getActivity().findViewById(R.id.titlebar_textview);
        ImageView logo = (ImageView) getActivity().findViewById(R.id.titlebar_imgview);

        if (logo != null) {
            logo.setVisibility(View.GONE);
        }
        if (title != null) {
            title.setVisibility(View.GONE);
        }

        progressLayout = (LinearLayout) rootView.findViewById(R.id.progressLayout);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tab_layout);
        pager = (NonSwipeableViewPager) rootView.findViewById(R.id.pager);
        headerImage = (ImageView) rootView.findViewById(R.id.headerImage);
        setupViewPager();
        setupTabs();

        if (tabLayout.getTabAt(selectedTab) != null) {
            tabLayout.getTabAt(selectedTab).select();
        }

        return rootView;
    }

    /**
     * The adapter survives view recreation, so the cached child fragments are reused. An offscreen
     * limit of 3 is more than the two pages, so both stay alive.
     */
    private void setupViewPager() {

        if (pagerAdapter == null)
            pagerAdapter = new HomeSupervisorPagerAdapter(getChildFragmentManager());
        pager.setAdapter(pagerAdapter);
        pager.setOffscreenPageLimit(3);
    }

    /**
     * setupWithViewPager rebuilds the tabs from the adapter, so the Arabic titles must be set
     * after it. The old listener is removed before a new HomeTabSelectedListener is added so
     * repeated onCreateView calls don't stack listeners.
     */
    private void setupTabs() {
        tabLayout.setupWithViewPager(pager);

        tabLayout.getTabAt(0).setText("الاجتماعات الافتراضية");
        tabLayout.getTabAt(1).setText("المدارس");

        tabLayout.getTabAt(1).select();
        if (tabSelectedListener != null) {
            tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        }
        tabSelectedListener = new HomeTabSelectedListener(this);
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

    }



    public class HomeSupervisorPagerAdapter extends FragmentPagerAdapter {

        public HomeSupervisorPagerAdapter(FragmentManager fm) {
            // A behaviour value of 1 is FragmentPagerAdapter's resume-only-current-fragment mode,
            // so only the visible page is resumed.
            super(fm, 1);
        }

        @Override
        public Fragment getItem(int position) {

            // Position 1 gives the schools fragment and any other position gives the meetings
            // fragment. Each is built on first request and then reused.
            if (position == 1) {
                if (schoolsFragment == null) {
                    schoolsFragment = SupervisorSchoolsViewFragment.builder().build();
                }
                return schoolsFragment;
            } else {
                if (meetingsFragment == null) {
                    meetingsFragment = SupervisorMeetingsFragmentInjected.builder().build();
                }
                return meetingsFragment;
            }

        }


        @Override
        public int getCount() {
            return 2;
        }


    }



}
