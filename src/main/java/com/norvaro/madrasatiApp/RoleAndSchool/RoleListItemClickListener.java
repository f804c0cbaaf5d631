/*
 * Row click handler that makes its row's role active and opens that role's home screen.
 */
package com.norvaro.madrasatiApp.RoleAndSchool;

import android.view.View;

class RoleListItemClickListener implements View.OnClickListener {
  final changeRoleList_ itemView;

  RoleListItemClickListener(changeRoleList_ itemView) {
    this.itemView = itemView;
  }

  @Override
  public void onClick(View view) {
    itemView.saveRoleAndNavigate();
  }
}
