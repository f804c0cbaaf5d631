/*
 * Handles the result of the details fetch that TeacherActivityRowView.loadAssignmentDetails
 * starts, and closes the progress that method showed on either outcome. On success it builds a
 * GetAssignmentQuestionsRes from two sources. The id, start time and end time come from the row's
 * bound TActivity. The type, solving mode, text, file, grade and counts come from the loaded
 * details. It then opens AssignmentActivity_ in activity mode, and it never reads the
 * TeacherActivity argument.
 */
package com.norvaro.madrasatiApp.teacher.teacherActivity.viewController;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.AppUtils;
import com.norvaro.madrasatiApp.student.exam_assignment.assignment.AssignmentActivity_;
import com.norvaro.madrasatiApp.student.exam_assignment.model.GetAssignmentQuestionsRes;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TActivity;
import com.norvaro.madrasatiApp.teacher.teacherActivity.model.TActivityDetails;
import com.norvaro.madrasatiApp.teacher.teacherActivity.model.TeacherActivity;

import app.ui.teacheractivity.TeacherActivityView;

class AssignmentDetailsCallback implements TeacherActivityView {
        /**
         * Row whose bound activity supplies the id, publish times and published flag; it must
         * still hold that activity when the response arrives.
         */
        final TeacherActivityRowView row;

        AssignmentDetailsCallback(TeacherActivityRowView row) {

            this.row = row;
        }

        @Override
        public void onDetailsLoaded(TActivityDetails details, TeacherActivity activity) {
            App.getCurrentActivity().dismissProgress();

            // A null details object is treated as a server failure: an error alert is shown and no
            // screen opens.
            if(details == null){
                AppUtils.showAlert(App.getCurrentActivity(),"خطأ", "خطأ من الخادم", SweetAlertDialog.ERROR_TYPE);
                return;
            }
            GetAssignmentQuestionsRes res = new GetAssignmentQuestionsRes();
            res.setActivityId((int) row.activity.getmPk_i_id());
            res.setStartTime(AppUtils.formatDate(row.activity.getPublishedStartTime(), "yyyy-MM-dd'T'HH:mm:ss", false));
            res.setEndTime(AppUtils.formatDate(row.activity.getPublishedEndTime(), "yyyy-MM-dd'T'HH:mm:ss", false));
            res.setAssignmentType(details.getProjectType());
            res.setAssignmentTypeTitle(details.getProjectTypeTitle());
            res.setSolvingType(details.getSolvingType());
            res.setSolvingTypeTitle(details.getSolvingTypeTitle());
            res.setDescription(details.getDescription());
            res.setFilePath(details.getFilePath());
            res.setTotalGrade(""+details.getTotalGrade());
            res.setName(details.getName());
            // Missing page or question counts become empty strings instead of the text null.
            res.setPageNumber(details.getPageNumber() != null ? ""+details.getPageNumber(): "");
            res.setQuestionsNumber(details.getQuestionsNumber() != null ? ""+details.getQuestionsNumber() : "");

            // Opened as an activity, with the published flag of the row's item.
            AssignmentActivity_
                    .intentBuilder(row.getContext())
                    .assignment(res)
                    .isActivity(true)
                    .published(row.activity.getPublished())
                    .start();
        }

        @Override
        public void onError(Throwable error) {
            // Failures only close the progress; no alert is shown.
            App.getCurrentActivity().dismissProgress();
        }
    }
