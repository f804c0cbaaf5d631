package com.norvaro.madrasatiApp.teacher.teachersubjects.RelatedLessonsandGoals.viewControllers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import c.l.a.f.g.a.a.b_2;
import c.l.a.f.g.a.a.d_2;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.teacher.teachersubjects.RelatedLessonsandGoals.model.TRelatedLessonsandGoals;

import java.util.List;

/**
 * Expandable adapter: lesson titles as groups, their sub-goals as children.
 */
public class LessonsAdapter extends b_2<LessonTitleViewHolder, SubGoalViewHolder> {

    private LayoutInflater inflater;

    /**
     * Every group must be a TRelatedLessonsandGoals, since the group binder casts to it.
     */
    public LessonsAdapter(Context context, List<? extends d_2> groups) {
        super(groups);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public LessonTitleViewHolder b(ViewGroup parent) {

        // Not attached to the parent here; the recycler attaches rows itself.
        View view = inflater.inflate(R.layout.row_main_lessons_title_view, parent, false);
        return new LessonTitleViewHolder(view);
    }

    @Override
    public SubGoalViewHolder a(ViewGroup parent) {

        View view = inflater.inflate(R.layout.row_sub_goals_view, parent, false);
        return new SubGoalViewHolder(view);
    }

    @Override
    public void a(LessonTitleViewHolder itemViewHolder, int position, d_2 group) {

        TRelatedLessonsandGoals lessons = (TRelatedLessonsandGoals) group;
        itemViewHolder.bind(lessons);
    }

    @Override
    public void a(SubGoalViewHolder itemViewHolder, int position, Object group) {
        String subGoals = (String) group;
        itemViewHolder.bindGoal(subGoals);
    }

}
