/*
 * Receives expand and collapse events for a group position from the lessons adapter. Both handlers
 * are empty, so expanding or collapsing a lesson runs no extra code here.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.RelatedLessonsandGoals.viewControllers;

import com.norvaro.madrasatiApp.teacher.teachersubjects.RelatedLessonsandGoals.ExpandableRecycler.ExpandableRecyclerAdapter;

class ExpandListener implements ExpandableRecyclerAdapter.ExpandCollapseListener {

    final RelatedLessonsBaseActivity activity;

    ExpandListener(RelatedLessonsBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onListItemExpanded(int group) {

    }

    @Override
    public void onListItemCollapsed(int group) {

    }
}
