/*
 * Click listener that forwards each click on a row's tracks area to that row's onTracksClicked.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.Tree.viewController;

import android.view.View;

class TracksClickListener implements android.view.View.OnClickListener {
    final TreeListRow_ row;

    TracksClickListener(TreeListRow_ treeListRow_) {
        row = treeListRow_;
    }

    @Override
    public void onClick(View view) {
        row.onTracksClicked();
    }
}
