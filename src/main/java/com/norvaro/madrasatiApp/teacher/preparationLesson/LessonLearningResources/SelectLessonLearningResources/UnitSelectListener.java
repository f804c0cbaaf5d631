/*
 * Reacts to a lesson picked in the spinner by restarting paging for that lesson, or by emptying
 * the list when the placeholder at position 0 is chosen.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonLearningResources.SelectLessonLearningResources;

import android.view.View;
import android.widget.AdapterView;

import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TUnit;

import java.util.ArrayList;
import java.util.List;

class UnitSelectListener implements AdapterView.OnItemSelectedListener {
    final SelectLessonLearningResourcesBase owner;
    final List units;

    UnitSelectListener(SelectLessonLearningResourcesBase owner, List units) {
        this.owner = owner;
        this.units = units;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // units is the same list handed to the spinner adapter, so a spinner position indexes it
        // directly.
        owner.selectedLessonId = ((TUnit) units.get(position)).getId();
        owner.pageNumber = 1;
        owner.firstPage = true;
        // The first entry is the "choose a lesson" placeholder
        if (position == 0) {
            owner.selectedLessonId = -1;
            owner.resourcesAdapter.clearItems();
            owner.resourcesAdapter.setItems(new ArrayList());
            owner.resourcesAdapter.notifyDataSetChanged();
            owner.recyclerView.setAdapter(owner.resourcesAdapter);
        } else {
            // Current flags are saved first so selections made under the previous lesson are not
            // lost when the new first page replaces the adapter's items.
            owner.collectSelectedResources();
            owner.recyclerView.showProgress();
            owner.fetchResources();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
