/*
 * Runnable holding a MyTaskItemView; its run method does nothing, so running it leaves the item as
 * it was.
 */
package com.norvaro.madrasatiApp.student.homeStudent.myTasks.viewControllers;

class ActivitySolveCancelListener implements Runnable {
        final MyTaskItemView item;

        ActivitySolveCancelListener(MyTaskItemView item) {
            this.item = item;
        }

        @Override
        public void run() {
        }
    }
