/*
 * Child row holder of the expandable list that shows one goal string in a single TextView, looked
 * up once in the constructor.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.RelatedLessonsandGoals.viewControllers;

import android.view.View;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.teacher.teachersubjects.RelatedLessonsandGoals.ExpandableRecycler.ChildViewHolder;

public class SubGoalsViewHolder extends ChildViewHolder {

    private TextView txt_sub_goals_view;

    public SubGoalsViewHolder(View itemView) {
        super(itemView);

        txt_sub_goals_view = (TextView) itemView.findViewById(R.id.txt_sub_goals_view);
    }

    /**
     * Called for each child item by the adapter's onBindChildViewHolder.
     */
    public void bind(String subGoals) {
        txt_sub_goals_view.setText(subGoals);
    }
}
