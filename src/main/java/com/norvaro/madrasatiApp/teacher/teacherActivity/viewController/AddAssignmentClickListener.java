/*
 * Forwards a view click to the row's openAddAssignment method, which starts the add-assignment
 * screen; the row given at construction is its only state.
 */
package com.norvaro.madrasatiApp.teacher.teacherActivity.viewController;

import android.view.View;

class AddAssignmentClickListener implements View.OnClickListener {
            final TeacherActivityListRow_ row;

            AddAssignmentClickListener(TeacherActivityListRow_ row) {
                this.row = row;
            }

            @Override
            public void onClick(View view) {
                row.openAddAssignment();
            }
        }
