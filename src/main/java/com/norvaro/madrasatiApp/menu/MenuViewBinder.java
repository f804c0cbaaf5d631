/*
 * Renders the expandable menu. Each header shows its item's name, icon and an expand arrow, and
 * each child row shows its name. Clicks on leaf headers and child rows go to listeners that run
 * the item's menu action with this binder's fragment context.
 */
package com.norvaro.madrasatiApp.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;

import iammert.com.expandablelib.ExpandableLayout;

class MenuViewBinder implements ExpandableLayout.Renderer<HomeModel, HomeModel> {
    final MenuFragment fragment;

    MenuViewBinder(MenuFragment menuFragment) {
        fragment = menuFragment;
    }

    @Override
    public void renderParent(View headerView, HomeModel category, boolean isExpanded, int position) {
        ((TextView) headerView.findViewById(R.id.tvParent)).setText(category.name);
        ((ImageView) headerView.findViewById(R.id.iv_icon)).setImageResource(category.icon);
        // The arrow reflects the state at render time; later toggles are handled by the expand and
        // collapse listeners in MenuFragment.
        headerView.findViewById(R.id.arrow).setBackgroundResource(
                isExpanded ? R.drawable.ic_baseline_remove_24 : R.drawable.ic_baseline_add_24);

        // Headers without children act as direct menu entries
        if (category.innerList == null || category.innerList.size() == 0) {
            headerView.findViewById(R.id.arrow).setVisibility(View.GONE);
            headerView.setOnClickListener(new LeafClickListener(this, category));
        }
    }

    @Override
    public void renderChild(View childView, HomeModel item, int headerIndex, int childIndex) {
        ((TextView) childView.findViewById(R.id.tvChild)).setText(item.name);
        childView.setOnClickListener(new ChildClickListener(this, item));
    }
}
