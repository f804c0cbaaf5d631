/*
 * Forwards a click to the row's confirmToggle, which asks for confirmation before the activity's
 * status change is sent.
 */
package com.norvaro.madrasatiApp.teacher.teacherActivity.viewController;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
            final TeacherActivityListRow_ row;

            ToggleClickListener(TeacherActivityListRow_ row) {
                this.row = row;
            }

            @Override
            public void onClick(View view) {
                row.confirmToggle();
            }
        }
