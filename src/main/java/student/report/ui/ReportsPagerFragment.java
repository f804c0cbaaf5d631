/*
 * Hosts a two-page pager: the first page is the awards fragment and the second is the report
 * fragment, with tab labels taken from string resources. init must run after tab_layout and pager
 * are bound. It attaches the adapter, links the tabs to the pager and then selects tabIndex, which
 * defaults to the report page.
 */
package student.report.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.student.utils.NonSwipeableViewPager;

import app.ui.awards.StudentAwardsFragment;
import app.ui.awards.StudentAwardsFragmentBase;

public class ReportsPagerFragment extends BaseFragment {
    TabLayout tab_layout;
    protected NonSwipeableViewPager pager;
    /**
     * Page selected at the end of init; 1 is the report page.
     */
    int tabIndex = 1;
    SessionPrefs session;
    public ReportsPagerAdapter adapter;
    ReportFragment reportFragment;
    StudentAwardsFragmentBase studentFragment;

    public void init() {
        session = new SessionPrefs(App.appContext);


        setupPager();
        setupTabs();

        if (tab_layout.getTabAt(tabIndex) != null) {
            tab_layout.getTabAt(tabIndex).select();
        }

    }

    public class ReportsPagerAdapter extends FragmentPagerAdapter {
        public ReportsPagerAdapter(FragmentManager fm) {
            // Behavior flag 1 makes the adapter resume only the page currently shown.
            super(fm, 1);
        }

        @Override
        public Fragment getItem(int position) {
            // Page fragments are created on first request and cached in the outer fragment's
            // fields, so later calls return the same instances.
            if (position == 0) {
                if (studentFragment == null)
                    studentFragment = StudentAwardsFragment.builder().build();
                return studentFragment;
            } else {
                if (reportFragment == null)
                    reportFragment = StudentReportsFragment.builder().build();
                return reportFragment;
            }
        }

        @Override
        public int getCount() {
            return 2;
        }


    }

    private void setupPager() {
        // The adapter survives view recreation and is reused when the pager is rebuilt.
        if (adapter == null) {
            adapter = new ReportsPagerAdapter(getChildFragmentManager());
        }
        pager.setAdapter(adapter);
        // A limit of 2 keeps both pages alive off-screen.
        pager.setOffscreenPageLimit(2);
    }

    private void setupTabs() {
        tab_layout.setupWithViewPager(pager);
        tab_layout.getTabAt(1).setText(R.string.my_report);
        tab_layout.getTabAt(0).setText(R.string.my_student);
        tab_layout.getTabAt(1).select();
        tab_layout.addOnTabSelectedListener(new TabSelectedListener(this));

    }

}
