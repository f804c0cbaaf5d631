/*
 * Callback for a parent task click and its expanded state.
 */
package com.norvaro.madrasatiApp.student.homeStudent.myTasks.model;

public interface ItemClick {

    void onParentClicked(MyLocalMainTasks mainTasks, boolean isExpanded);
}
