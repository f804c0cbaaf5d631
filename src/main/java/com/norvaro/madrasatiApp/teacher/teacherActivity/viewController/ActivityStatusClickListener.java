/*
 * Forwards a view click to the row's updateActivityStatus method, keeping the row passed at
 * construction as its only state.
 */
package com.norvaro.madrasatiApp.teacher.teacherActivity.viewController;

import android.view.View;

class ActivityStatusClickListener implements View.OnClickListener {
            final TeacherActivityListRow_ row;

            ActivityStatusClickListener(TeacherActivityListRow_ row) {
                this.row = row;
            }

            @Override
            public void onClick(View view) {
                row.updateActivityStatus();
            }
        }
