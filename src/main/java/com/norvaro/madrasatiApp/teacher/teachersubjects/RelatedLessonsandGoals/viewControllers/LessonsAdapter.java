/*
 * Turns a list of lesson groups into a two-level list through ExpandableRecyclerAdapter, which
 * decides which rows are parents and which are children and calls the create and bind hooks here.
 * Parent rows use the lesson-title layout and LessonTitleViewHolder. Child rows use the sub-goal
 * layout and SubGoalViewHolder. The inflater is taken once from the context given at construction
 * and reused for every row.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.RelatedLessonsandGoals.viewControllers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.teacher.teachersubjects.RelatedLessonsandGoals.ExpandableRecycler.ExpandableRecyclerAdapter;
import com.norvaro.madrasatiApp.teacher.teachersubjects.RelatedLessonsandGoals.ExpandableRecycler.ParentListItem;
import com.norvaro.madrasatiApp.teacher.teachersubjects.RelatedLessonsandGoals.model.TRelatedLessonsandGoals;

import java.util.List;

/**
 * Expandable adapter: lesson titles as groups, their sub-goals as children.
 */
public class LessonsAdapter extends ExpandableRecyclerAdapter<LessonTitleViewHolder, SubGoalViewHolder> {

    private LayoutInflater inflater;

    public LessonsAdapter(Context context, List<? extends ParentListItem> groups) {
        super(groups);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public LessonTitleViewHolder onCreateParentViewHolder(ViewGroup parent) {

        // attachToRoot is false because the RecyclerView attaches each row itself.
        View view = inflater.inflate(R.layout.row_main_lessons_title_view, parent, false);
        return new LessonTitleViewHolder(view);
    }

    @Override
    public SubGoalViewHolder onCreateChildViewHolder(ViewGroup parent) {

        View view = inflater.inflate(R.layout.row_sub_goals_view, parent, false);
        return new SubGoalViewHolder(view);
    }

    @Override
    public void onBindParentViewHolder(LessonTitleViewHolder itemViewHolder, int position, ParentListItem group) {

        // Each parent item must be a TRelatedLessonsandGoals and each child item a String. Any
        // other type makes this cast, or the one in onBindChildViewHolder, throw
        // ClassCastException.
        TRelatedLessonsandGoals lessons = (TRelatedLessonsandGoals) group;
        itemViewHolder.bind(lessons);
    }

    @Override
    public void onBindChildViewHolder(SubGoalViewHolder itemViewHolder, int position, Object group) {
        String subGoals = (String) group;
        itemViewHolder.bindGoal(subGoals);
    }

}
