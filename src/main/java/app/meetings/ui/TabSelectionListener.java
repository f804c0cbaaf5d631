/*
 * Turns a tab choice into a new meeting list in the owning tabs fragment. The first tab shows
 * registered meetings, and any other tab shows the user's own.
 */
package app.meetings.ui;

import com.google.android.material.tabs.TabLayout;

class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    final MeetingTabsFragment owner;

    TabSelectionListener(MeetingTabsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Each selection builds a fresh fragment, so switching tabs reloads from page 1.
        if (tab.getPosition() == 0) {
            MeetingListFragment.MeetingListFragmentBuilder builder = MeetingListFragment.builder();
            builder.setMyMeeting(false);

            owner.showFragment(builder.build());
        } else {
            MeetingListFragment.MeetingListFragmentBuilder builder = MeetingListFragment.builder();
            builder.setMyMeeting(true);

            owner.showFragment(builder.build());
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Empty, so tapping the current tab does not reload it.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
