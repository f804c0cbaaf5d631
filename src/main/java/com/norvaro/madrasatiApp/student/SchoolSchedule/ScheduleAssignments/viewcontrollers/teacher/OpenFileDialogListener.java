/*
 * Handles the "yes" button of the already-solved dialog by opening the row's submitted file as a
 * PDF in UrlOrWebViewActivity_. It reads the owner's isExam, exam and assignment fields at click
 * time, not when the dialog was built. A Quran assignment is sent to the transfer dialog instead.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.viewcontrollers.teacher;

import android.content.DialogInterface;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleContent.viewControllers.UrlOrWebViewActivity_;

class OpenFileDialogListener implements DialogInterface.OnClickListener {
	final ExamAssignmentRow owner;

	OpenFileDialogListener(ExamAssignmentRow owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The dialog is dismissed first, so it closes whichever branch runs, including when
		// neither branch matches.
		dialog.dismiss();
		// The file-path check is repeated because the row's fields are read now, not when
		// viewAnswers built the dialog.
		if (owner.isExam && owner.exam.getFilePath() != null && !owner.exam.getFilePath().equals("")) {
			// The stored path goes through toAbsoluteUrl before it is opened, with the exam name
			// as the title.
			String url = com.norvaro.madrasatiApp.student.utils.AppUtils.toAbsoluteUrl(owner.exam.getFilePath());
			UrlOrWebViewActivity_
					.intentBuilder(owner.getContext())
					.url(url)
					.isPdfUrl(true)
					.title(owner.exam.getName())
					.start();
		} else if (!owner.isExam && owner.assignment.getFilePath() != null && !owner.assignment.getFilePath().equals("")) {
			// A Quran assignment goes to the transfer dialog even when it has a file path.
			if (owner.assignment.ISQuran()) {
				App.showTransferDialog(owner.assignment.getIdEnc(), owner.assignment.getTypeEnum());
				return;
			}
			String url = com.norvaro.madrasatiApp.student.utils.AppUtils.toAbsoluteUrl(owner.assignment.getFilePath());
			UrlOrWebViewActivity_
					.intentBuilder(owner.getContext())
					.url(url)
					.isPdfUrl(true)
					.title(owner.assignment.getName())
					.start();
		}
	}
}
