/*
 * Forwards a click to the row's loadAssignmentDetails, which shows progress and fetches the
 * activity's details; row_activity_teacher_list_ attaches it to the item view.
 */
package com.norvaro.madrasatiApp.teacher.teacherActivity.viewController;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
            final row_activity_teacher_list_ row;

            ItemClickListener(row_activity_teacher_list_ row) {
                this.row = row;
            }

            @Override
            public void onClick(View view) {
                row.loadAssignmentDetails();
            }
        }
