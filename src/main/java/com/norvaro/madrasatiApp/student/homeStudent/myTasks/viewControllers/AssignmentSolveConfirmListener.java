/*
 * Runnable that, when run, hands the item's model to the item's openAssignment as an Assignment.
 */
package com.norvaro.madrasatiApp.student.homeStudent.myTasks.viewControllers;

import com.norvaro.madrasatiApp.student.exam_assignment.model.Assignment;

class AssignmentSolveConfirmListener implements Runnable {
        final MyTaskItemView item;

        AssignmentSolveConfirmListener(MyTaskItemView item) {
            this.item = item;
        }

        @Override
        public void run() {
            // The cast throws ClassCastException if the item's model is not an Assignment.
            item.openAssignment((Assignment) item.model);
        }
    }
