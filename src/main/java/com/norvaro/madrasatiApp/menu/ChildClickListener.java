/*
 * Click handler for a child row of the expandable menu; clicking runs HomeModel.menuAction for its
 * item with the binder's fragment context.
 */
package com.norvaro.madrasatiApp.menu;

import android.view.View;

class ChildClickListener implements View.OnClickListener {
    final MenuViewBinder adapter;
    final HomeModel menuItem;

    ChildClickListener(MenuViewBinder menuViewBinder, HomeModel menu) {
        adapter = menuViewBinder;
        menuItem = menu;
    }

    @Override
    public void onClick(View view) {
        HomeModel.menuAction(menuItem, adapter.fragment.getContext());
    }
}
