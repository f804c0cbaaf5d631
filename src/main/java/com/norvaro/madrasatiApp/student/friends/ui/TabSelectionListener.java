/*
 * Maps the first tab to the school-users list and every other tab to the friend-request list,
 * creating a new fragment on each selection.
 */
package com.norvaro.madrasatiApp.student.friends.ui;

import com.google.android.material.tabs.TabLayout;

class TabSelectionListener implements TabLayout.OnTabSelectedListener
{
    final FriendsTabsFragment owner;

    TabSelectionListener(FriendsTabsFragment friendsTabsFragment)
    {
        owner = friendsTabsFragment;
    }

    public void onTabSelected(TabLayout.Tab tab)
    {
        if (tab.getPosition() == 0)
        {
            owner.showTabContent(new FriendsFragment2());
            return;
        } else
        {
            owner.showTabContent(new FriendRequestFragment());
            return;
        }
    }

    /**
     * Unselect and reselect do nothing, so reselecting a tab keeps its current content.
     */
    public void onTabUnselected(TabLayout.Tab tab)
    {
    }

    public void onTabReselected(TabLayout.Tab tab)
    {
    }
}
