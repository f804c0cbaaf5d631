/*
 * Supplies a ViewPager with one ads-list page per classroom, pairing each prebuilt fragment
 * builder with the classroom at the same index. getItem stamps that classroom's id onto the
 * builder before building it, and getPageTitle shows the classroom name.
 */
package com.norvaro.madrasatiApp.teacher.adsTeacher.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.norvaro.madrasatiApp.teacher.adsTeacher.model.Tads;
import com.norvaro.madrasatiApp.teacher.adsTeacher.viewControllers.AdsListFragment;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<AdsListFragment.AdsListFragmentBuilder> pages;
    private List<Tads> tclassess;

    public ViewPagerAdapter(FragmentManager fm, ArrayList<AdsListFragment.AdsListFragmentBuilder> pages, List<Tads> tclassess) {

        super(fm);
        this.pages = pages;
        this.tclassess = tclassess;
    }

    @Override
    public Fragment getItem(int position) {
        // Both lists must reach the position. For example, with 3 builders and 2 classrooms,
        // position 2 gets a fresh fragment with mid -1 and an empty title.
        if (tclassess != null && tclassess.size() > position && pages != null && pages.size() > position)
            return pages.get(position).setMid(tclassess.get(position).getId()).build();
        return AdsListFragment.builder().setMid(-1).build();
    }

    @Override
    public int getCount() {
        // The page count follows the builder list, not the classroom list.
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (tclassess != null && tclassess.size() > position)
            return tclassess.get(position).getClassroomName();

        return "";
    }
}
