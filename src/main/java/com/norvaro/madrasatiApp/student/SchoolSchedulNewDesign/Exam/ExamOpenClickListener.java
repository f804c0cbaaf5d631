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

/**
 * Confirm action of a row's open dialog. Automatically solved activities are published through
 * ApiRepository; all others open their attached file, if any.
 */
class ExamOpenClickListener implements SweetAlertDialog.OnSweetClickListener {

    final ExamAssignmentRow itemFragment;

    ExamOpenClickListener(ExamAssignmentRow itemFragment) {
        this.itemFragment = itemFragment;
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        // The dialog is dismissed first, so it closes whichever branch runs, including the early
        // return.
        sDialog.dismissWithAnimation();
        int solvingType;
        int id;
        boolean isPublished;
        // Exams always count as automatically solved; assignments carry their own solving type.
        if (itemFragment.isExam) {
            solvingType = Constants.AssignmentSolvingType.AutomaticQuestionsSolve.getValue();
            id = itemFragment.exam.getStudentExamId();
            isPublished = itemFragment.exam.isPublished();
        } else {
            // Quran assignments open the transfer dialog and skip both branches below.
            if (itemFragment.assignment.ISQuran()) {
                App.showTransferDialog(itemFragment.assignment.getIdEnc(), itemFragment.assignment.getTypeEnum());
                return;
            }
            solvingType = itemFragment.assignment.getSolvingType();
            id = itemFragment.assignment.getStudentAssignmentId();
            isPublished = itemFragment.assignment.isPublished();
        }
        if (Constants.AssignmentSolvingType.AutomaticQuestionsSolve.getValue() == solvingType) {
            SessionPrefs sessionPrefs = new SessionPrefs(itemFragment.context);
            // A parent session acts for the selected child; any other session acts for the
            // logged-in user.
            String studentId = String.valueOf(sessionPrefs.isParent() ? sessionPrefs.getChildUserId() : sessionPrefs.getId());

            ((BaseActivity) itemFragment.getContext()).showProgress();

            ApiRepository.getInstance().publishActivity(itemFragment.isExam, itemFragment, id, studentId, isPublished);


        } else {
            String filePath = null;
            // A null or empty file path opens nothing.
            if (itemFragment.isExam && itemFragment.exam.getFilePath() != null && !itemFragment.exam.getFilePath().equals("")) {
                filePath = itemFragment.exam.getFilePath();
                String url = AppUtils.toAbsoluteUrl(filePath);
                UrlOrWebViewActivity_.intentBuilder(itemFragment.getContext()).url(url).isPdfUrl(true).title(itemFragment.exam.getName()).start();
            } else if (!itemFragment.isExam && itemFragment.assignment.getFilePath() != null && !itemFragment.assignment.getFilePath().equals("")) {
                filePath = itemFragment.assignment.getFilePath();
                String url = AppUtils.toAbsoluteUrl(filePath);
                // Extensions are matched anywhere in the lower-cased URL, so "a.PNG?x" also opens
                // the image viewer with the grade. Exam files always open in the web view.
                if (url.toLowerCase().contains(".jpg") || url.toLowerCase().contains(".jpeg") || url.toLowerCase().contains(".png")) {
                    AssignmentViewResultActivity_.intentBuilder(itemFragment.getContext())
                            .isActivity(false)
                            .isImage(true)
                            .grade(itemFragment.assignment.getUserAssignmentGrade())
                            .data(url)
                            .start();
                } else {
                    UrlOrWebViewActivity_.intentBuilder(itemFragment.getContext()).url(url).isPdfUrl(true).title(itemFragment.assignment.getName()).start();

                }
            }
        }

    }
}
