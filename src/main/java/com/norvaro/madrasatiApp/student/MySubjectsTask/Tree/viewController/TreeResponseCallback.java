/*
 * Handles the answer to a row's request for the children of its tree item and chooses the next
 * screen. loadChildren shows a loading dialog and passes this callback to fetchTreeNodes, and both
 * callbacks dismiss that dialog through the row. A non-empty answer opens a nested tree list for
 * the row's item, and anything else opens its lessons list, in whichever host activity the row's
 * context is.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.Tree.viewController;

import app.assessment.view.TreeView;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.student.MySubjectsTask.Lessons.viewController.LessonsFragmentWrapper;
import com.norvaro.madrasatiApp.student.MySubjectsTask.Lessons.viewController.LessonsListFragment;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.student.selfassement.model.GetTreeByParentResponse;
import com.norvaro.madrasatiApp.teacher.homeTeacher.TeacherHomeActivity;
import com.norvaro.madrasatiApp.teacher.teachersubjects.TeacherSubjects.viewControllers.TeacherSubjectsActivity;

import java.util.List;

class TreeResponseCallback implements TreeView {
    /**
     * Supplies the loading dialog to dismiss, the context whose class picks the host, and the tree
     * item to open.
     */
    final TreeRowView rowView;

    TreeResponseCallback(TreeRowView treeRowView) {
        super();
        rowView = treeRowView;
    }

    @Override
    public void onError(Throwable throwable) {
        AppUtils.dismissLoadingDialog(rowView.loadingDialog, rowView.getContext());
        // Only a fixed message is shown; the row and the current screen stay as they were.
        App.showMessage("\u062d\u062f\u062b \u062e\u0637\u0623 .. \u062a\u0623\u0643\u062f \u0645\u0646 \u0627\u062a\u0635\u0627\u0644\u0643 \u0628\u0627\u0644\u0634\u0628\u0643\u0629");
    }

    // Opens a nested tree list when the item has children, otherwise its lessons list.
    @Override
    public void onTreeItems(List<GetTreeByParentResponse.TreeItem> list) {
        AppUtils.dismissLoadingDialog(rowView.loadingDialog, rowView.getContext());

        // The fetched list only decides the branch, and a null list counts as empty. The new
        // fragment gets just the tree item and fetches its children again by id.
        if (list != null && !list.isEmpty()) {
            TreeListFragment.TreeListFragmentBuilder builder = TreeListFragment.builder();
            builder.setTreeItem(rowView.treeItem);

            TreeListBaseFragment fragment = builder.build();
            // The tag appends the item id, so tree item 42 gives "TreeListFragment42". The host
            // checks match only when the row's context is the activity itself. This check is a
            // separate if, not part of the else-if chain that follows.
            if (rowView.context instanceof HomeStudentActivity) {
                ((HomeStudentActivity)rowView.context)
                        .showFragment(fragment, "TreeListFragment" + rowView.treeItem.getId());
            }
            if (rowView.context instanceof TeacherHomeActivity) {
                ((TeacherHomeActivity)rowView.context)
                        .showFragment(fragment, "TreeListFragment" + rowView.treeItem.getId());
            }else if (rowView.context instanceof TeacherSubjectsActivity) {
                ((TeacherSubjectsActivity)rowView.context)
                        .showFragment(fragment, "TreeListFragment" + rowView.treeItem.getId());
            }
        } else {
            LessonsFragmentWrapper.LessonsFragmentBuilder builder = LessonsFragmentWrapper.builder();
            builder.withTreeItem(rowView.treeItem);

            LessonsListFragment lessonsFragment = builder.build();
            // Under TeacherSubjectsActivity the lessons fragment is tagged "TreeListFragment" plus
            // the item id, unlike the fixed "LessonsListFragment" tag used for the other hosts.
            if (rowView.context instanceof HomeStudentActivity) {
                ((HomeStudentActivity)rowView.context)
                        .showFragment(lessonsFragment, "LessonsListFragment");
            }
            if (rowView.context instanceof TeacherHomeActivity) {
                ((TeacherHomeActivity)rowView.context)
                        .showFragment(lessonsFragment, "LessonsListFragment");
            }else if (rowView.context instanceof TeacherSubjectsActivity) {
                ((TeacherSubjectsActivity)rowView.context)
                        .showFragment(lessonsFragment, "TreeListFragment" + rowView.treeItem.getId());
            }
        }
    }
}
