/*
 * Holds a parent row of the expandable list, showing one lesson title and an arrow icon whose
 * angle follows the row's expanded state. setExpanded snaps the arrow straight to 180 or 0
 * degrees. onExpansionToggled plays a 200 ms turn about the icon's center instead. That animation
 * is drawn on top of the view's rotation property, so it finishes at whatever angle that property
 * holds.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.RelatedLessonsandGoals.viewControllers;

import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.teacher.teachersubjects.RelatedLessonsandGoals.ExpandableRecycler.ParentViewHolder;
import com.norvaro.madrasatiApp.teacher.teachersubjects.RelatedLessonsandGoals.model.TRelatedLessonsandGoals;

public class MainLessonsTitleViewHolder extends ParentViewHolder {

    /**
     * Arrow angles in degrees: 0 while collapsed and 180 while expanded, as setExpanded applies
     * them.
     */
    private static final float INITIAL_POSITION = 0.0f;
    private static final float ROTATED_POSITION = 180f;

    private final ImageView mArrowExpandImageView;
    private TextView txt_main_lessons_title_view;


    /**
     * Both child views are looked up once here, so bind and the expansion callbacks never repeat
     * findViewById.
     */
    public MainLessonsTitleViewHolder(View itemView) {
        super(itemView);

        txt_main_lessons_title_view = (TextView) itemView.findViewById(R.id.txt_main_lessons_title_view);

        mArrowExpandImageView = (ImageView) itemView.findViewById(R.id.iv_arrow_expand);
    }

    public void bind(TRelatedLessonsandGoals relatedLessonsandGoals) {
        txt_main_lessons_title_view.setText(relatedLessonsandGoals.getTitle());
    }

    @Override
    public void setExpanded(boolean expanded) {
        super.setExpanded(expanded);
        if (expanded) {
            mArrowExpandImageView.setRotation(ROTATED_POSITION);
        } else {
            mArrowExpandImageView.setRotation(INITIAL_POSITION);
        }
    }

    @Override
    public void onExpansionToggled(boolean expanded) {
        super.onExpansionToggled(expanded);

        RotateAnimation rotateAnimation;
        if (expanded) { // rotate counterclockwise
            rotateAnimation = new RotateAnimation(ROTATED_POSITION,
                    INITIAL_POSITION,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        } else { // rotate clockwise
            // Starting at -180 turns the arrow the opposite way from the 180-to-0 case, while both
            // runs still end at 0.
            rotateAnimation = new RotateAnimation(-1 * ROTATED_POSITION,
                    INITIAL_POSITION,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        }

        rotateAnimation.setDuration(200);
        // Keeps the last animated frame drawn after the 200 ms run instead of dropping the
        // transform.
        rotateAnimation.setFillAfter(true);
        mArrowExpandImageView.startAnimation(rotateAnimation);
    }
}
