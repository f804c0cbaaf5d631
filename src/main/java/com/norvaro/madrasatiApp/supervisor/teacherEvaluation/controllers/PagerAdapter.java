/*
 * Feeds the evaluation pager with one PageFragment for each survey category. The fragment for the
 * final position is flagged as the last page, which turns its button into the submit action. The
 * teacher id is passed to every page.
 */
package com.norvaro.madrasatiApp.supervisor.teacherEvaluation.controllers;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.norvaro.madrasatiApp.supervisor.teacherEvaluation.model.SurveyCategory;

import java.util.List;

class PagerAdapter extends FragmentStatePagerAdapter {


    private List<SurveyCategory> surveyCategories;
    private int teacherId;

    /**
     * Keeps the category list as given; its size alone decides the page count.
     */
    public PagerAdapter(FragmentManager fm, List<SurveyCategory> surveyCategories, int teacherId) {
        super(fm);
        this.surveyCategories = surveyCategories;
        this.teacherId = teacherId;

    }

    @Override
    public int getCount() {
        return surveyCategories.size();

    }

    @Override
    public Fragment getItem(int position) {
        // Only the final position is flagged: with three categories, positions 0 and 1 get "next"
        // pages and position 2 gets the submit page.
        return PageFragment.newInstance(position, position == getCount() - 1, teacherId);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are zero-based, so the first page is titled "Page 0".
        return "Page " + position;
    }
}
