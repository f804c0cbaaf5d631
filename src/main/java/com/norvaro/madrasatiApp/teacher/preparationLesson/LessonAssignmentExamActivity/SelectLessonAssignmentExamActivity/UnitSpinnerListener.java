/*
 * Reloads the activity's list for the lesson picked in the unit spinner, whose first entry is a
 * placeholder.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.SelectLessonAssignmentExamActivity;

import android.view.View;
import android.widget.AdapterView;

import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TUnit;

import java.util.ArrayList;
import java.util.List;

class UnitSpinnerListener implements AdapterView.OnItemSelectedListener {
    final SelectLessonAssignmentExamActivitiesListActivity activity;
    final List items;

    UnitSpinnerListener(SelectLessonAssignmentExamActivitiesListActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Every choice restarts at page 1 as a first page, so the callback replaces rather than
        // merges.
        this.activity.selectedLessonId = ((TUnit)this.items.get(position)).getId();
        this.activity.pageNumber = 1;
        this.activity.firstPage = true;
        // Position 0 is the placeholder: no request is sent, selectedLessonId is set to -1 and the
        // list is emptied; any other position shows progress and loads with that lesson's id.
        if (position == 0) {
            this.activity.selectedLessonId = -1;
            this.activity.adapter.clearItems();
            this.activity.adapter.setItems(new ArrayList());
            this.activity.adapter.notifyDataSetChanged();
            this.activity.recyclerView.setAdapter(this.activity.adapter);
        } else {
            this.activity.recyclerView.showProgress();
            this.activity.loadPage();
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
