/*
 * Forwards a click on whatever view it is attached to to the row's openActivityList method; the
 * row passed at construction is its only state.
 */
package com.norvaro.madrasatiApp.teacher.teacherActivity.viewController;

import android.view.View;

class ActivityListClickListener implements View.OnClickListener {
            final TeacherActivityListRow_ row;

            ActivityListClickListener(TeacherActivityListRow_ row) {
                this.row = row;
            }

            @Override
            public void onClick(View view) {
                row.openActivityList();
            }
        }
