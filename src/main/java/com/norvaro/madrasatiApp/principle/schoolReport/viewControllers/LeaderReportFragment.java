/*
 * Report screen for a school leader that shows two report types as tabs over a ViewPager.
 * after_view runs once the views are bound. It sets the activity title, rebuilds the type list
 * from scratch and calls createTabs. createTabs makes one page builder per type, passes both lists
 * to ReportPagerAdapter and then links the tab bar to the pager.
 */
package com.norvaro.madrasatiApp.principle.schoolReport.viewControllers;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.custom.dialog.ProgressDialog;
import app.ui.report.tabs.ReportPagerAdapter;
import com.norvaro.madrasatiApp.principle.schoolReport.model.ReportTypes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_teacher_ads)
public class LeaderReportFragment extends BaseFragment {
    @ViewById(R.id.tab_layout)
    public TabLayout tab_layout;
    @ViewById(R.id.pager)
    public ViewPager mViewPager;

    List<ReportTypes> tclassess = new ArrayList<>();
    ReportPagerAdapter reportViewPagerAdapter;
    UserData userData;
    ProgressDialog progressDialog;

    ArrayList<TeacherAdsListFragment.Builder> pages = new ArrayList<>();

    @AfterViews
    public void after_view() {
        userData = new UserData(App.appContext);
        ((BaseActivity) getActivity()).titleView.setText(getString(R.string.leder_report));
        // Both lists are cleared first, so running this again does not duplicate the tabs.
        tclassess.clear();
        pages.clear();
        tab_layout.setTabMode(TabLayout.MODE_FIXED);
        tclassess.add(new ReportTypes(ReportTypes.eReportType.BADGE.getValue(), "\u0634\u0627\u0631\u0627\u062a \u0627\u0644\u0637\u0644\u0627\u0628"));
        tclassess.add(new ReportTypes(ReportTypes.eReportType.ARRANGING.getValue(), "\u062a\u0631\u062a\u064a\u0628 \u0627\u0644\u0637\u0644\u0627\u0628"));
        createTabs();
    }

    private void createTabs() {
        if (tclassess == null)
            return;

        // The reversal changes BADGE, ARRANGING into ARRANGING, BADGE. The pager then opens on
        // index 1, which is BADGE, the first type added.
        Collections.reverse(tclassess);

        reportViewPagerAdapter = null;
        mViewPager.setAdapter(null);
        for (int i = 0; i < tclassess.size(); i++) {
            // pages must match tclassess in length, with one builder per report type.
            pages.add(TeacherAdsListFragment.builder());
        }
        reportViewPagerAdapter = new ReportPagerAdapter(getChildFragmentManager(), pages, tclassess);

        if (mViewPager != null) {
            mViewPager.setAdapter(reportViewPagerAdapter);
            // With two tabs the limit is 1, so both pages stay alive while switching between them.
            mViewPager.setOffscreenPageLimit(tclassess.size() - 1);
            mViewPager.setCurrentItem(tclassess.size() - 1);
        }
        if (tab_layout != null) {
            tab_layout.setupWithViewPager(mViewPager);
        }
    }
}
