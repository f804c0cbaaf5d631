/*
 * Holds one child row of the lessons list and shows a single sub-goal string, which LessonsAdapter
 * passes in through bindGoal.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.RelatedLessonsandGoals.viewControllers;

import android.view.View;
import android.widget.TextView;

import com.norvaro.madrasatiApp.teacher.teachersubjects.RelatedLessonsandGoals.ExpandableRecycler.ChildViewHolder;

import com.norvaro.madrasatiApp.R;

public class SubGoalViewHolder extends ChildViewHolder {

    private TextView textView;

    public SubGoalViewHolder(View itemView) {
        super(itemView);

        textView = (TextView) itemView.findViewById(R.id.txt_sub_goals_view);
    }

    public void bindGoal(String goal){
        textView.setText(goal);
    }


}
