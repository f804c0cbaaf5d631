package com.norvaro.madrasatiApp.teacher.teachersubjects.RelatedLessonsandGoals.ExpandableRecycler;

import java.util.List;

/**
 * A group of ExpandableRecyclerAdapter: its children are shown below it while it is expanded.
 */
public interface ParentListItem {
    List<?> getChildItemList();

    boolean isInitiallyExpanded();
}
