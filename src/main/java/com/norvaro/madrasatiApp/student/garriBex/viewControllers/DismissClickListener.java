/*
 * Click listener that calls closeDialog on the given pop_send_msg_, which dismisses the popup
 * dialog it was set up with.
 */
package com.norvaro.madrasatiApp.student.garriBex.viewControllers;

import android.view.View;

class DismissClickListener implements View.OnClickListener
{
    final pop_send_msg_ view;

    DismissClickListener(pop_send_msg_ view)
    {
        this.view = view;
    }


    @Override
    public void onClick(View v)
    {
        view.closeDialog();
    }
}
