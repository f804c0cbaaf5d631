/*
 * Click handler that, on any tap of the view it is set on, calls dismiss on the
 * pop_up_select_question_number_ it was built with.
 */
package com.norvaro.madrasatiApp.student.selfassement.fragments;

import android.view.View;

class QuestionNumberPopupCloseListener implements View.OnClickListener
{

    final pop_up_select_question_number_ popup;

    QuestionNumberPopupCloseListener(pop_up_select_question_number_ popup)
    {
         this.popup=popup;
    }

    @Override
    public void onClick(View view)
    {
        popup.dismiss();

        
    }

}
