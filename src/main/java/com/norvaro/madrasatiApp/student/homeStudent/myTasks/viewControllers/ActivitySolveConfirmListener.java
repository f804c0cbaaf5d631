/*
 * Runnable that, when run, hands the item's model to the item's openActivity as an Activity.
 */
package com.norvaro.madrasatiApp.student.homeStudent.myTasks.viewControllers;

import com.norvaro.madrasatiApp.student.exam_assignment.model.Activity;

class ActivitySolveConfirmListener implements Runnable {
        final MyTaskItemView item;

        ActivitySolveConfirmListener(MyTaskItemView item) {
            this.item = item;
        }

        @Override
        public void run() {
            // The cast throws ClassCastException if the item's model is not an Activity.
            item.openActivity((Activity) item.model);
        }
    }
