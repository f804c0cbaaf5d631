/*
 * Shows three friend-related lists in a non-swipeable pager that a tab bar drives. afterViews runs
 * each time the views are bound: it creates or reuses the pager adapter, links the tabs to the
 * pager, labels them and selects the tab stored in defaultTab. The adapter builds each page's
 * fragment once and keeps it in a field, so a rebinding hands back the same fragments. Selecting a
 * tab moves the pager and records the position, so a later rebinding lands on the same page.
 */
package com.norvaro.madrasatiApp.student.friends;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.student.friends.ui.FriendRequestFragment;
import com.norvaro.madrasatiApp.student.friends.ui.FriendRequestListFragment;
import com.norvaro.madrasatiApp.student.friends.ui.FriendsFragment;
import com.norvaro.madrasatiApp.student.friends.ui.FriendsFragment2;
import com.norvaro.madrasatiApp.student.friends.ui.FriendsListFragment;
import com.norvaro.madrasatiApp.student.friends.ui.UsersInSchoolFragment;
import com.norvaro.madrasatiApp.student.utils.NonSwipeableViewPager;

public class FriendsActivity extends BaseActivity{

    TabLayout tabLayout;

    protected NonSwipeableViewPager viewPager;

    SessionPrefs userSession;
    public FriendsPagerAdapter pagerAdapter;
    FriendRequestListFragment requestsFragment;
    UsersInSchoolFragment usersFragment;
    FriendsListFragment friendsFragment;

    /**
     * Starts at 2, the friends-list page, so that page is shown on first display.
     */
    int defaultTab = 2;


    /**
     * The adapter is created only once so the fragments it caches survive a rebinding; it is still
     * attached again because the pager may be a new view.
     */
    private void setupAdapter() {
        if (pagerAdapter == null) {
            pagerAdapter = new FriendsPagerAdapter(getSupportFragmentManager());
        }
        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 is at least the page count minus one, so every page stays alive once
        // created and keeps its loaded list.
        viewPager.setOffscreenPageLimit(3);
    }

    private void setupTabs() {
        // setupWithViewPager recreates the tabs from the adapter, so the labels must be set after
        // it; indices 0 to 2 exist only because getCount returns 3.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(2).setText("قائمة الاصدقاء");
        tabLayout.getTabAt(1).setText("طلبات الصداقة");
        // Tab 0 is labelled with the school name stored in the session.
        tabLayout.getTabAt(0).setText(new SessionPrefs(this).getSchoolName());

        tabLayout.getTabAt(2).select();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                // Remembered so that afterViews reselects this tab when the views are bound
                // again.
                defaultTab = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * setupTabs first selects tab 2, then this method selects defaultTab, so the page chosen last
     * before a rebinding wins.
     */
    public void afterViews() {
        userSession = new SessionPrefs(App.appContext);
        setupAdapter();
        setupTabs();
        if (tabLayout.getTabAt(defaultTab) != null) {
            tabLayout.getTabAt(defaultTab).select();
        }
    }

    public void closeScreen() {
        finish();
    }

    public class FriendsPagerAdapter extends FragmentPagerAdapter {


        public FriendsPagerAdapter(FragmentManager fm) {
            // With this behaviour only the visible page reaches the resumed state; the other pages
            // stay started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                if (usersFragment == null) {
                    usersFragment = FriendsFragment2.builder().build();
                }
                return usersFragment;
            } else if (position == 1) {
                if (requestsFragment == null) {
                    requestsFragment = FriendRequestFragment.builder().build();
                }
                return requestsFragment;
            } else {
                if (friendsFragment == null) {
                    friendsFragment = FriendsFragment.builder().build();
                }
                return friendsFragment;
            }
        }


        @Override
        public int getCount() {
            return 3;
        }
    }
}
