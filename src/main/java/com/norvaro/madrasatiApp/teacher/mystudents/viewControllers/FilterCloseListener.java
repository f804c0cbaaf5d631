/*
 * Click handler for the filter popup's close button; a click only calls dismiss on the held popup,
 * so the host's filter stays unchanged.
 */
package com.norvaro.madrasatiApp.teacher.mystudents.viewControllers;

import android.view.View;

class FilterCloseListener
        implements View.OnClickListener {

    final pop_degree_record_filter_ popup;
    FilterCloseListener(pop_degree_record_filter_ popup)  {
        this.popup = popup;
    }

    @Override
    public void onClick(View view)  {
        this.popup.dismiss();
    }
}
