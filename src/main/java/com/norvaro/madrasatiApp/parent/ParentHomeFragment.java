/*
 * Hosts the parent home screen: a pager with two tabs, the calendar at position 0 and the children
 * list at position 1. The inflated view is cached and returned again when the fragment's view is
 * recreated, and the pager adapter and both page fragments are kept in fields, so each is built
 * once. ParentCalendarEventView reaches the calendar through calendarFragment to read its adapter.
 */
package com.norvaro.madrasatiApp.parent;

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

public class ParentHomeFragment extends Fragment {
    LinearLayout progressLayout;

    TabLayout tabLayout;
    protected NonSwipeableViewPager pager;

    public ParentHomePagerAdapter pagerAdapter;
    SessionPrefs progressHelper;
    View cachedView;

    ChildrenFragment childrenFragment;
    ParentCalendarFragment calendarFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates; later calls detach the cached view from the container
        // before returning it again.
        if (cachedView == null) {
            cachedView = inflater.inflate(R.layout.fragment_parent_home, container, false);
        } else {
            container.removeView(cachedView);
        }
        progressHelper = new SessionPrefs(getActivity());
        TextView title = getActivity().findViewById(R.id.titlebar_textview);
        ImageView imgview = getActivity().findViewById(R.id.titlebar_imgview);
        // The title bar's text and image are hidden on this screen; the cast below requires the
        // host to be HomeParentActivity.
        imgview.setVisibility(View.GONE);
        title.setVisibility(View.GONE);
        progressLayout = cachedView.findViewById(R.id.progressLayout);
        tabLayout = cachedView.findViewById(R.id.tab_layout);
        pager = cachedView.findViewById(R.id.pager);

        ((HomeParentActivity) getActivity()).setHomeMode(true);
        setupPager();
        setupTabs();
        // Tab 1 is selected by default; a selectedTab beyond the tab count gets null here and is
        // ignored.
        if (tabLayout.getTabAt(selectedTab) != null) {
            tabLayout.getTabAt(selectedTab).select();
        }
        return cachedView;
    }

    int selectedTab = 1;

    private void setupPager() {
        if (pagerAdapter == null) {
            pagerAdapter = new ParentHomePagerAdapter(getChildFragmentManager());
        }
        pager.setAdapter(pagerAdapter);
        // A limit of one keeps the other of the two pages attached while one is shown.
        pager.setOffscreenPageLimit(1);
    }

    private HomeTabSelectedListener tabSelectedListener;

    private void setupTabs() {
        // tab layout
        tabLayout.setupWithViewPager(pager);
        tabLayout.getTabAt(0).setText("\u0627\u0644\u062a\u0642\u0648\u064a\u0645");
        tabLayout.getTabAt(1).setText("\u0627\u0628\u0646\u0627\u0626\u064a");
        tabLayout.getTabAt(1).select();
        if (tabSelectedListener == null) {
            tabSelectedListener = new HomeTabSelectedListener(this);
        }
        // Removing first keeps the single listener from being registered twice when the view is
        // recreated.
        tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    public class ParentHomePagerAdapter extends FragmentPagerAdapter {
        public ParentHomePagerAdapter(FragmentManager fm) {
            super(fm, 1);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 1 and any other position share the one children fragment.
            if (position == 0) {
                if (calendarFragment == null) {
                    calendarFragment = ParentCalendarFragmentBinder.builder()
                            .build();
                }
                return calendarFragment;
            } else if (position == 1) {
                if (childrenFragment == null) {
                    childrenFragment = ChildrenFragment_.builder()
                            .build();
                }
                return childrenFragment;
            } else {
                if (childrenFragment == null) {
                    childrenFragment = ChildrenFragment_.builder()
                            .build();
                }
                return childrenFragment;
            }
        }

        @Override
        public int getCount() {
            return 2;
        }
    }


}
