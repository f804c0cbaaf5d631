/*
 * Forwards a click to the row's onItemClick; row_activity_teacher_list_ attaches it to the status
 * text view.
 */
package com.norvaro.madrasatiApp.teacher.teacherActivity.viewController;

import android.view.View;

class RowClickListener implements View.OnClickListener {
            final row_activity_teacher_list_ row;

            RowClickListener(row_activity_teacher_list_ row) {
                this.row = row;
            }

            @Override
            public void onClick(View view) {
                row.onItemClick();
            }
        }
