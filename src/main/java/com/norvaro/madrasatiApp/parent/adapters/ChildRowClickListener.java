/*
 * Forwards each click on a child row's root view to that row's openHome, keeping only the row
 * reference.
 */
package com.norvaro.madrasatiApp.parent.adapters;

class ChildRowClickListener implements android.view.View.OnClickListener {
    final row_parent_children_ row;
    ChildRowClickListener(row_parent_children_ container) {
        this.row = container;
    }
    @Override
    public void onClick(android.view.View view) {
        row.openHome();
    }
}
