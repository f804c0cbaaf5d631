/*
 * Holds one lesson group row: bind shows the lesson title, and the arrow image shows whether the
 * group is open. setExpanded sets the arrow's angle at once with no animation. onExpansionToggled
 * first runs the parent holder's toggle handling and then plays a short rotation on the arrow.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.RelatedLessonsandGoals.viewControllers;

import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvaro.madrasatiApp.teacher.teachersubjects.RelatedLessonsandGoals.ExpandableRecycler.ParentViewHolder;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.teacher.teachersubjects.RelatedLessonsandGoals.model.TRelatedLessonsandGoals;

public class LessonTitleViewHolder extends ParentViewHolder {

    private TextView titleView;
    private final ImageView arrowView;


    public LessonTitleViewHolder(View itemView) {

        super(itemView);

        titleView = (TextView) itemView.findViewById(R.id.txt_main_lessons_title_view);
        arrowView = (ImageView) itemView.findViewById(R.id.iv_arrow_expand);

    }

    public void bind(TRelatedLessonsandGoals lessons) {
        titleView.setText(lessons.getTitle());
    }

    /**
     * The superclass state is updated first, then the arrow gets a fixed angle: 180 degrees when
     * expanded and 0 when collapsed.
     */
    @Override
    public void setExpanded(boolean expanded) {
        super.setExpanded(expanded);

        if (expanded) {
            arrowView.setRotation(180.0f);
        } else {
            arrowView.setRotation(0.0f);
        }
    }

    @Override
    public void onExpansionToggled(boolean expanded) {
        super.onExpansionToggled(expanded);
        RotateAnimation rotateAnimation;

        // Both animations end at 0 and start half a turn away, at 180 when expanded is true and at
        // -180 otherwise. Each pivots on the arrow's centre, 0.5 of its own width and height.
        if (expanded) {
            rotateAnimation = new RotateAnimation(180.0f, 0.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);

        } else {
            rotateAnimation = new RotateAnimation(-180.0f, 0.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        }

        // The rotation runs for 200 ms, and setFillAfter keeps its last frame after it ends
        // instead of snapping back.
        rotateAnimation.setDuration(200);
        rotateAnimation.setFillAfter(true);
        arrowView.startAnimation(rotateAnimation);

    }
}
