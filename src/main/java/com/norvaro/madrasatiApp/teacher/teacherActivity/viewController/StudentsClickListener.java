/*
 * Forwards a click to the row's openStudentsList, which opens the students screen for the
 * activity; row_activity_teacher_list_ attaches it to the footer.
 */
package com.norvaro.madrasatiApp.teacher.teacherActivity.viewController;

import android.view.View;

class StudentsClickListener implements View.OnClickListener {
            final row_activity_teacher_list_ row;

            StudentsClickListener(row_activity_teacher_list_ row) {
                this.row = row;
            }

            @Override
            public void onClick(View view) {
                row.openStudentsList();
            }
        }
