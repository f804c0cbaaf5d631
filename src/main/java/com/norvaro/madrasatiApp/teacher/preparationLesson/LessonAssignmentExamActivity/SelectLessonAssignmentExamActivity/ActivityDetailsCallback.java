/*
 * Turns a loaded teacher activity into the question-response model used by the assignment screen,
 * then opens that screen. SelectLessonAssignmentExamView.openActivity shows progress, builds this
 * callback from the row and its TActivity, and passes it to fetchTeacherActivity. Each outcome
 * first dismisses that progress. It then either shows an alert or starts AssignmentActivity_ in
 * activity mode.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.SelectLessonAssignmentExamActivity;

import app.ui.teacheractivity.TeacherActivityView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.AppUtils;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.student.exam_assignment.assignment.AssignmentActivity_;
import com.norvaro.madrasatiApp.student.exam_assignment.model.GetAssignmentQuestionsRes;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TActivity;
import com.norvaro.madrasatiApp.teacher.teacherActivity.model.TActivityDetails;
import com.norvaro.madrasatiApp.teacher.teacherActivity.model.TeacherActivity;

class ActivityDetailsCallback implements TeacherActivityView {
    /**
     * Row that started the request; its context launches the next screen, and in onError it must
     * be a BaseActivity or the cast throws.
     */
    final SelectLessonAssignmentExamView view;
    /**
     * Supplies the id, the publish window and the published flag; every other field comes from the
     * loaded details.
     */
    final TActivity tActivity;

    ActivityDetailsCallback(SelectLessonAssignmentExamView view, TActivity tActivity) {
        this.view = view;
        this.tActivity = tActivity;
    }

    /**
     * Called on successful operation.
     */
    @Override
    public void onDetailsLoaded(TActivityDetails result, TeacherActivity activity) {
        App.getCurrentActivity().dismissProgress();
        // A null result is treated as a server failure: an error alert is shown and nothing is
        // launched.
        if (result == null) {
            AppUtils.showAlert(App.getCurrentActivity(), "خطأ", "خطأ من الخادم", SweetAlertDialog.ERROR_TYPE);
            return;
        }
            GetAssignmentQuestionsRes assignmentQuestionsRes = new GetAssignmentQuestionsRes();
            // Stored as the activity id, not an assignment id; the (int) cast narrows the source
            // id.
            assignmentQuestionsRes.setActivityId((int) tActivity.getmPk_i_id());
            // Both window times are formatted with the pattern yyyy-MM-dd'T'HH:mm:ss.
            assignmentQuestionsRes.setStartTime(AppUtils.formatDate(tActivity.getPublishedStartTime(),"yyyy-MM-dd'T'HH:mm:ss",false));
            assignmentQuestionsRes.setEndTime(AppUtils.formatDate(tActivity.getPublishedEndTime(),"yyyy-MM-dd'T'HH:mm:ss",false));
            assignmentQuestionsRes.setAssignmentType(result.getProjectType());
            assignmentQuestionsRes.setAssignmentTypeTitle(result.getProjectTypeTitle());
            assignmentQuestionsRes.setSolvingType(result.getSolvingType());
            assignmentQuestionsRes.setSolvingTypeTitle(result.getSolvingTypeTitle());
            assignmentQuestionsRes.setDescription(result.getDescription());
            assignmentQuestionsRes.setFilePath(result.getFilePath());
            assignmentQuestionsRes.setTotalGrade(result.getTotalGrade() + "");
            assignmentQuestionsRes.setName(result.getName());
            // Optional counts become text, with null mapped to an empty string; for example, page
            // 12 becomes "12".
            assignmentQuestionsRes.setPageNumber(result.getPageNumber() != null ? "" + result.getPageNumber() : "");
            assignmentQuestionsRes.setQuestionsNumber(result.getQuestionsNumber() != null ? "" + result.getQuestionsNumber() : "");

            // isActivity(true) marks this launch apart from the assignment path in
            // AssignmentFetchCallback, which passes false.
            AssignmentActivity_.intentBuilder(view.getContext())
                    .assignment(assignmentQuestionsRes)
                    .isActivity(true)
                    .published(tActivity.getPublished())
                    .start();

    }

    /**
     * Called on unsuccessful operation.
     */
    @Override
    public void onError(Throwable throwable) {
        App.getCurrentActivity().dismissProgress();
        AppUtils.showAlert((BaseActivity) view.getContext(), "خطأ", "حدث خطأ اثناء فتح النشاط", SweetAlertDialog.WARNING_TYPE);
    }
}
