/*
 * Pager adapter whose tabs come from a list of TeacherAdsListFragment builders, paired by index
 * with report types. When the pager asks for a page, that position's builder receives the report
 * type's id and then builds the fragment. Each tab title is the report type's name.
 */
package app.ui.report.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.norvaro.madrasatiApp.principle.schoolReport.model.ReportTypes;
import com.norvaro.madrasatiApp.principle.schoolReport.viewControllers.TeacherAdsListFragment;

import java.util.ArrayList;
import java.util.List;

public class ReportPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<TeacherAdsListFragment.Builder> tabs;
    private List<ReportTypes> reportTypes;

    public ReportPagerAdapter(
            FragmentManager fm,
            ArrayList<TeacherAdsListFragment.Builder> fragments,
            List<ReportTypes> reportTypes) {
        super(fm);
        tabs = fragments;
        this.reportTypes = reportTypes;
    }

    @Override
    public int getCount() {
        // The count follows the builder list only; reportTypes needs at least as many entries,
        // because getItem and getPageTitle index it by the same position.
        return tabs.size();
    }

    @Override
    public Fragment getItem(int position) {

        // The same builder is reused each time this position is requested, and mid is set on it
        // just before build.
        TeacherAdsListFragment.Builder fragment = tabs.get(position);
        fragment.mid(reportTypes.get(position).getId());
        return fragment.build();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return reportTypes.get(position).getName();
    }
}
