/*
 * Click listener that forwards each tap to onItemClick on the row_student_question_ row given at
 * construction.
 */
package com.norvaro.madrasatiApp.student.garriBex.viewControllers;

import android.view.View;

class OpenChatClickListener implements View.OnClickListener
{
    final row_student_question_ row;

    OpenChatClickListener(row_student_question_ row)
    {
        this.row = row;
    }


    @Override
    public void onClick(View v)
    {
        row.onItemClick();
    }
}
