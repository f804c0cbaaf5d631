/*
 * Callback given the clicked task and whether the click was a load-more click.
 */
package com.norvaro.madrasatiApp.student.homeStudent.myTasks.model;

public interface TaskClickListener {
    void onTaskClick(MyLocalMainTasks task,boolean isLoadMoreClick);
}
