/*
 * Callback that delivers a list of GetTreeByParentResponse.TreeItem entries to a view, alongside
 * inherited ErrorCallback methods.
 */
package app.assessment.view;

import com.norvaro.madrasatiApp.common.controller.ErrorCallback;
import com.norvaro.madrasatiApp.student.selfassement.model.GetTreeByParentResponse;

import java.util.List;

public interface TreeChildrenView extends ErrorCallback {
    void onTreeChildren(List<GetTreeByParentResponse.TreeItem> treeItems);
}
