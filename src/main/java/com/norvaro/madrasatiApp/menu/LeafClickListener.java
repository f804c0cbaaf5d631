/*
 * Click handler for a header row with no children; clicking runs HomeModel.menuAction for that
 * header item with the binder's fragment context.
 */
package com.norvaro.madrasatiApp.menu;

import android.view.View;

class LeafClickListener implements View.OnClickListener {
    final MenuViewBinder adapter;
    final HomeModel menuItem;

    LeafClickListener(MenuViewBinder menuViewBinder, HomeModel menu) {
        adapter = menuViewBinder;
        menuItem = menu;
    }

    @Override
    public void onClick(View view) {
        HomeModel.menuAction(menuItem, adapter.fragment.getContext());
    }
}
