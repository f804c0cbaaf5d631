/*
 * Builds the report screen's tabs. initReportTypes sets the screen title and refills reportTypes
 * with the badge and arranging entries. setupViewPager reverses that list, makes one page builder
 * per type, and wires a ReportPagerAdapter to the pager and the tab layout. tabLayout and
 * viewPager must be set before initReportTypes runs.
 */
package com.norvaro.madrasatiApp.principle.schoolReport.viewControllers;

import androidx.viewpager.widget.ViewPager;

import app.ui.report.tabs.ReportPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.principle.schoolReport.model.ReportTypes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReportTabsFragment extends BaseFragment {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    ReportPagerAdapter pagerAdapter;
    SessionPrefs preferences;
    List<ReportTypes> reportTypes = new ArrayList<>();
    ArrayList<TeacherAdsListFragment.Builder> pageFragments = new ArrayList<>();
    private void setupViewPager() {
        if (reportTypes == null)
            return;

        // After the reverse, arranging is at index 0 and badge at index 1.
        Collections.reverse(reportTypes);
        pagerAdapter = null;
        viewPager.setAdapter(null);
        // create fragments list
        for (int i = 0; i < reportTypes.size(); i++) {
            pageFragments.add(TeacherAdsListFragment.builder());
        }

        // Adapter setup
        pagerAdapter = new ReportPagerAdapter(getChildFragmentManager(), pageFragments, reportTypes);
        if (viewPager != null) {
            viewPager.setAdapter(pagerAdapter);
            // With two types the limit is 1, so both pages stay alive; selecting item 1 opens on
            // the badge tab.
            viewPager.setOffscreenPageLimit(reportTypes.size() - 1);
            viewPager.setCurrentItem(reportTypes.size() - 1);
        }
        if (tabLayout != null)
            tabLayout.setupWithViewPager(viewPager);
    }
    public void initReportTypes() {
        preferences = new SessionPrefs(App.appContext);
        ((BaseActivity) getActivity()).titleView.setText(getString(R.string.leder_report));
        // Both lists are cleared so that a repeated call does not duplicate tabs or page builders.
        reportTypes.clear();
        pageFragments.clear();
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        reportTypes.add(new ReportTypes(ReportTypes.eReportType.BADGE.getValue(), "شارات الطلاب"));//label for report type
        reportTypes.add(new ReportTypes(ReportTypes.eReportType.ARRANGING.getValue(), "ترتيب الطلاب"));//label for report type
        setupViewPager();

    }
}
