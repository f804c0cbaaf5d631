/*
 * Click handler that forwards any click to dismissDialog on the pop_up_set_degree_ instance given
 * at construction.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers;

import android.view.View;

class CloseClickListener
    implements View.OnClickListener
{

    final pop_up_set_degree_ popUp;

    CloseClickListener(pop_up_set_degree_ popUp) {
        this.popUp = popUp;
    }

    @Override
    public void onClick(View view) {
        popUp.dismissDialog();
    }

}
