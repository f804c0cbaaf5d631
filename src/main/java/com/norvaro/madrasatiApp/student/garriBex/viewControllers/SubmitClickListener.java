/*
 * Click listener that calls onSubmit on the given pop_send_msg_, which validates the form and
 * sends the message.
 */
package com.norvaro.madrasatiApp.student.garriBex.viewControllers;

import android.view.View;

class SubmitClickListener implements View.OnClickListener
{
    final pop_send_msg_ view;

    SubmitClickListener(pop_send_msg_ view)
    {
        this.view = view;
    }


    @Override
    public void onClick(View v)
    {
        view.onSubmit();
    }
}
