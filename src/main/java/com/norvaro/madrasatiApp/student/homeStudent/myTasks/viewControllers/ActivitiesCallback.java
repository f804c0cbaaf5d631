/*
 * Receives the activities fetched for one task section and writes them into that section's
 * MyLocalMainTasks, then tells the fragment's shared adapter to redraw. An error and an empty list
 * take the same path: the section is marked empty, so its row can show the empty state instead of
 * items.
 */
package com.norvaro.madrasatiApp.student.homeStudent.myTasks.viewControllers;

import com.norvaro.madrasatiApp.student.exam_assignment.model.Activity;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.model.MyLocalMainTasks;

import app.ui.examassignments.ActivitiesView;

import java.util.List;

class ActivitiesCallback implements ActivitiesView {
        final MyTasksBaseFragment fragment;
        final MyLocalMainTasks tasks;

        ActivitiesCallback(MyTasksBaseFragment fragment, MyLocalMainTasks tasks) {
            this.fragment = fragment;
            this.tasks = tasks;
        }

        @Override
        public void onError(Throwable throwable) {
            tasks.setEmpty(true);
            fragment.adapter.notifyDataSetChanged();
        }

        @Override
        public void showActivities(List<Activity> activities) {
            if (activities.isEmpty()) {
                tasks.setEmpty(true);
                fragment.adapter.notifyDataSetChanged();
                return;
            }
            tasks.setData(activities);
            fragment.adapter.notifyDataSetChanged();
        }
    }
