/*
 * Keeps the host activity's selection lists in step with a single row's checkbox, using the row's
 * isClassRoom flag to choose which list to change.
 */
package com.norvaro.madrasatiApp.teacher.teacherassignment.viewController;

import android.widget.CompoundButton;

import java.util.ArrayList;

/**
 * Check listener for a row's checkBox. It's used to update the activity's selected
 * class rooms or students whenever the user checks/unchecks the row.
 */
class SelectionCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SelectableRowView row;

    /**
     * @param row View row
     */
    SelectionCheckListener(SelectableRowView row) {
        this.row = row;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Does nothing unless the row's context is a StudentClassRoomListActivity. The lists are
        // created on first use because the activity starts with them null.
        if (row.context instanceof StudentClassRoomListActivity) {
            StudentClassRoomListActivity activity = (StudentClassRoomListActivity) row.context;

            if (row.isClassRoom) {
                if (activity.selectedClassRooms == null)
                    activity.selectedClassRooms = new ArrayList<>();

                // add does not check for duplicates, so correctness relies on bindItem detaching
                // this listener while it restores the checked state. remove drops only the first
                // equal entry.
                if (!row.checkBox.isChecked())
                    activity.selectedClassRooms.remove(row.classRoom);
                else
                    activity.selectedClassRooms.add(row.classRoom);
            } else {


                if (activity.selectedStudents == null)
                    activity.selectedStudents = new ArrayList<>();

                if (!row.checkBox.isChecked())
                    activity.selectedStudents.remove(row.student);
                else
                    activity.selectedStudents.add(row.student);
            }

        }

    }
}
