/*
 * Click listener that forwards each click to its row's loadChildren, which fetches the row's child
 * nodes and then opens the next screen.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.Tree.viewController;

import android.view.View;

class RootClickListener implements android.view.View.OnClickListener {
    final TreeListRow_ row;

    RootClickListener(TreeListRow_ treeListRow_) {
        row = treeListRow_;
    }

    @Override
    public void onClick(View view) {
        row.loadChildren();
    }
}
