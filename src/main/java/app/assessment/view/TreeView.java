/*
 * Callback that delivers a list of TreeItem entries, the same item type TreeChildrenView uses, to
 * a view.
 */
package app.assessment.view;

import com.norvaro.madrasatiApp.common.controller.ErrorCallback;
import com.norvaro.madrasatiApp.student.selfassement.model.GetTreeByParentResponse;

import java.util.List;

public interface TreeView extends ErrorCallback {
    void onTreeItems(List<GetTreeByParentResponse.TreeItem> treeItems);
}
