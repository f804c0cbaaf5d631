/*
 * Adapts a list of parent items to the expandable recycler. Parent rows inflate
 * row_main_lessons_title_view into a MainLessonsTitleViewHolder, and child rows inflate
 * row_sub_goals_view into a SubGoalsViewHolder. ExpandableRecyclerAdapter calls these create and
 * bind methods, and this class only inflates layouts and hands each item to its holder.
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

public class RelatedLessonsAndGoalsAdapter extends ExpandableRecyclerAdapter <MainLessonsTitleViewHolder,SubGoalsViewHolder>{


    private LayoutInflater mInflator;

    /**
     * Accepts any ParentListItem list, but onBindParentViewHolder casts each item to
     * TRelatedLessonsandGoals, so every parent must be of that type.
     */
    public RelatedLessonsAndGoalsAdapter(Context context, List<? extends ParentListItem> parentItemList) {
        super(parentItemList);
        mInflator = LayoutInflater.from(context);
    }

    @Override
    public MainLessonsTitleViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
        // attachToRoot is false because the recycler attaches the row itself; the parent is passed
        // only so the row's layout params are resolved.
        View genreView = mInflator.inflate(R.layout.row_main_lessons_title_view, parentViewGroup, false);
        return new MainLessonsTitleViewHolder(genreView);
    }

    @Override
    public SubGoalsViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        View artistView = mInflator.inflate(R.layout.row_sub_goals_view, childViewGroup, false);
        return new SubGoalsViewHolder(artistView);
    }

    @Override
    public void onBindParentViewHolder(MainLessonsTitleViewHolder parentViewHolder, int position, ParentListItem parentListItem) {
        TRelatedLessonsandGoals tRelatedLessonsandGoals = (TRelatedLessonsandGoals) parentListItem;
        parentViewHolder.bind(tRelatedLessonsandGoals);
    }

    @Override
    public void onBindChildViewHolder(SubGoalsViewHolder childViewHolder, int position, Object childListItem) {
        // Child items must be Strings; any other type fails this cast with a ClassCastException
        // during binding.
        childViewHolder.bind((String) childListItem);
    }
}
