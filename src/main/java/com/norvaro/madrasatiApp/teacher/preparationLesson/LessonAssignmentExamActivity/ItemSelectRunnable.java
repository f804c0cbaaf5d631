/*
 * Runs after the update popup, when a choice has been made, and writes the popup's chosen object
 * back into the row's adapter at the row's position. Assignment, exam and lecture activity are
 * checked in that order, and the first non-null one is used.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity;

import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.SelectLessonAssignmentExamActivity.AssignmentExamUpdatePopUp;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.model.TLectureActivity;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.model.TLectureAssignment;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.model.TLectureExam;

class ItemSelectRunnable implements Runnable {

	final LessonAssignmentExamItemView row;
	final AssignmentExamUpdatePopUp dialog;

	ItemSelectRunnable(LessonAssignmentExamItemView row, AssignmentExamUpdatePopUp d) {
		this.row = row;
		dialog=d;
	}

	@Override
	public void run() {
		// Without an adapter from setAdapter there is nowhere to write, so nothing happens.
		if (row.itemListener != null) {
			// If all three popup fields are null, setItem is never called and the adapter keeps
			// its old item.
			if(dialog.assignment!=null)
			row.itemListener.setItem(row.position, dialog.assignment);
			else if(dialog.exam!=null)
			row.itemListener.setItem(row.position, dialog.exam);
			else if(dialog.lectureActivity!=null)
				row.itemListener.setItem(row.position, dialog.lectureActivity);
		}
	}
}
