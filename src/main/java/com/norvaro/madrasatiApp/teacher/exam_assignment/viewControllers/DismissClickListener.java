/*
 * Click handler that calls close on the pop_up_set_degree_ given at construction, not
 * dismissDialog as CloseClickListener does.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers;

import android.view.View;

class DismissClickListener
    implements View.OnClickListener
{

    final pop_up_set_degree_ popUp;

    DismissClickListener(pop_up_set_degree_ popUp) {
        this.popUp = popUp;
    }

    @Override
    public void onClick(View view) {
        popUp.close();
    }

}
