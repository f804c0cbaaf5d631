/*
 * Click handler for the filter popup's done button; each click runs applySelection on the held
 * pop_degree_record_filter_ popup.
 */
package com.norvaro.madrasatiApp.teacher.mystudents.viewControllers;

import android.view.View;

class FilterApplyListener implements View.OnClickListener
{
  final pop_degree_record_filter_ popup;

  FilterApplyListener(pop_degree_record_filter_ popup)
  {
    this.popup = popup;
  }

  @Override
  public void onClick(View view)
  {
    this.popup.applySelection();
  }
}
