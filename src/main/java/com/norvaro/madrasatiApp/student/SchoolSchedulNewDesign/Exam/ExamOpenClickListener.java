/*
 * Confirm action of a dialog raised for an exam or assignment row: it dismisses the dialog and
 * opens the item. Quran assignments go to a transfer dialog. Items solved by automatic questions
 * show progress on the row's activity and call ApiRepository.publishActivity with the row. Other
 * assignments open their file as an image or a PDF. The row supplies both the data and the context
 * used to start activities.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.Exam;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleContent.viewControllers.UrlOrWebViewActivity_;
import com.norvaro.madrasatiApp.student.exam_assignment.assignment.AssignmentViewResultActivity_;
import com.norvaro.madrasatiApp.student.utils.AppUtils;

class ExamOpenClickListener implements SweetAlertDialog.OnSweetClickListener {

    final ExamAssignmentRow row;

    ExamOpenClickListener(ExamAssignmentRow row) {
        this.row = row;
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        sDialog.dismissWithAnimation();
        int solvingType;
        int id;
        boolean isPublished;
        // Exams are always treated as automatic-question items; only assignments carry their own
        // solving type.
        if (row.isExam) {
            solvingType = Constants.AssignmentSolvingType.AutomaticQuestionsSolve.getValue();
            id = row.exam.getStudentExamId();
            isPublished = row.exam.isPublished();
        } else {
            // Quran assignments end here and skip the solving-type handling below.
            if (row.assignment.ISQuran()) {
                App.showTransferDialog(row.assignment.getIdEnc(), row.assignment.getTypeEnum());
                return;
            }
            solvingType = row.assignment.getSolvingType();
            id = row.assignment.getStudentAssignmentId();
            isPublished = row.assignment.isPublished();
        }
        if (Constants.AssignmentSolvingType.AutomaticQuestionsSolve.getValue() == solvingType) {
            SessionPrefs sessionPrefs = new SessionPrefs(row.context);
            // A parent session uses the selected child's id, and any other session uses the user's
            // own id.
            String studentId = String.valueOf(sessionPrefs.isParent() ? sessionPrefs.getChildUserId() : sessionPrefs.getId());

            ((BaseActivity) row.getContext()).showProgress();

            // Progress was shown on the row's context cast to BaseActivity, so any other context
            // fails with a ClassCastException before this call.
            ApiRepository.getInstance().publishActivity(row.isExam, row, id, studentId, isPublished);


        } else {
            // Nothing is opened when the item's file path is null or empty.
            String filePath = null;
            if (row.isExam && row.exam.getFilePath() != null && !row.exam.getFilePath().equals("")) {
                filePath = row.exam.getFilePath();
                String url = AppUtils.toAbsoluteUrl(filePath);
                UrlOrWebViewActivity_.intentBuilder(row.getContext()).url(url).isPdfUrl(true).title(row.exam.getName()).start();
            } else if (!row.isExam && row.assignment.getFilePath() != null && !row.assignment.getFilePath().equals("")) {
                filePath = row.assignment.getFilePath();
                String url = AppUtils.toAbsoluteUrl(filePath);
                // The extension check ignores case and matches anywhere in the URL, so a file such
                // as photo.PNG opens as an image with the assignment's grade; anything else opens
                // as a PDF.
                if (url.toLowerCase().contains(".jpg") || url.toLowerCase().contains(".jpeg") || url.toLowerCase().contains(".png")) {
                    AssignmentViewResultActivity_.intentBuilder(row.getContext())
                            .isActivity(false)
                            .isImage(true)
                            .grade(row.assignment.getUserAssignmentGrade())
                            .data(url)
                            .start();
                } else {
                    UrlOrWebViewActivity_.intentBuilder(row.getContext()).url(url).isPdfUrl(true).title(row.assignment.getName()).start();

                }
            }
        }

    }
}
