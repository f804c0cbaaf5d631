/*
 * Contract for row views bound by DataAdapter: bindViews is required, while the fragment,
 * delete-callback and last-item hooks do nothing by default.
 */
package com.norvaro.madrasatiApp.student.recyclerview;

import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.controller.DeleteFromAdapter;

public interface ViewBinder<T> {

    void bindViews(T data, int pos);

    default void FragmentInstance(BaseFragment baseFragment) {
    }

    default void DeleteFromAdapter(DeleteFromAdapter deleteFromAdapter) {
    }

    default void isLastItem(boolean isLastItem) {
    }

}
