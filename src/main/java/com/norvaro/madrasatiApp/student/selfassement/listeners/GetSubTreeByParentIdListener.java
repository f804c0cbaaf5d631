/*
 * Callback for a sub-tree request whose success method receives a list of
 * GetTreeByParentResponse.TreeItem items.
 */
package com.norvaro.madrasatiApp.student.selfassement.listeners;

import com.norvaro.madrasatiApp.common.controller.BaseApiListener;
import com.norvaro.madrasatiApp.student.selfassement.model.GetTreeByParentResponse;

import java.util.List;

public interface GetSubTreeByParentIdListener extends BaseApiListener {
    void getSubTreeByParentSuccess(List<GetTreeByParentResponse.TreeItem> treeItemList);

}
