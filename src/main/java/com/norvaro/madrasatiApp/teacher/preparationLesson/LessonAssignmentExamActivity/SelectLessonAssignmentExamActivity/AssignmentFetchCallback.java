/*
 * Receives the result of fetching one assignment and routes the teacher to a view of it.
 * SelectLessonAssignmentExamView.openAssignment shows progress and passes this callback to
 * fetchAssignmentById, and every callback method dismisses that progress first. A question-type
 * assignment with at least one question is shown in place as a QuestionsAnswerFragment inside the
 * current activity. Any other assignment is mapped to GetAssignmentQuestionsRes and opened in
 * AssignmentActivity_. The list and teacher-assignment callbacks do nothing beyond dismissing
 * progress.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.SelectLessonAssignmentExamActivity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.ui.examassignments.AssignmentsView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.AppUtils;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.student.exam_assignment.assignment.AssignmentActivity_;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Assignment;
import com.norvaro.madrasatiApp.student.exam_assignment.model.GetAssignmentQuestionsRes;
import com.norvaro.madrasatiApp.student.selfassement.fragments.QuestionsAnswerFragment;
import com.norvaro.madrasatiApp.teacher.teacherassignment.model.TeacherAssignment;

import java.util.ArrayList;
import java.util.List;

class AssignmentFetchCallback implements AssignmentsView {

    /**
     * Source row; its context must be a BaseActivity for both the fragment transaction and the
     * error alert.
     */
    final SelectLessonAssignmentExamView view;

    AssignmentFetchCallback(SelectLessonAssignmentExamView view) {
        this.view = view;
    }

    @Override
    public void showAssignments(List<Assignment> assignments) {
        App.getCurrentActivity().dismissProgress();
    }

    /**
     * This method used To view The Assignment Questions View, or open The Assignment Activity
     * when The Assignment has no questions
     *
     * @param assignment is The current Assignment Model
     */
    @Override
    public void showAssignment(Assignment assignment) {
        App.getCurrentActivity().dismissProgress();
        // A null assignment is treated as a server error, and no screen is opened.
        if (assignment == null) {
            AppUtils.showAlert(App.getCurrentActivity(), "خطأ", "خطأ من الخادم", SweetAlertDialog.ERROR_TYPE);
            return;
        }
        // Both conditions are needed for the fragment path: a QUESTIONS assignment with a null or
        // empty question list falls through to AssignmentActivity_ instead.
        if (assignment.getAssignmentType() == Constants.AssignmentType.QUESTIONS.getValue() &&
                (assignment.getAssignmentQuestions() != null && !assignment.getAssignmentQuestions().isEmpty())) {
            Bundle args = new Bundle();
            args.putInt("questionsType", Constants.QuestionsType.HOME_WORK.getValue());
            // The cast needs the returned list to be an ArrayList at runtime; any other List
            // implementation would throw ClassCastException.
            args.putSerializable("examQuestions", (ArrayList) assignment.getAssignmentQuestions());
            args.putString("Title", assignment.getName());
            args.putSerializable("EXAM", assignment);
            // Only the list activity has a contentLayout to hide and a title to update; other
            // hosts get the fragment without these changes.
            if (view.getContext() instanceof SelectLessonAssignmentExamActivitiesListActivity) {
                (((SelectLessonAssignmentExamActivitiesListActivity) view.getContext()).contentLayout).setVisibility(View.GONE);
                ((SelectLessonAssignmentExamActivitiesListActivity) view.getContext()).updateTitle();

            }
            Fragment questionsFragment = new QuestionsAnswerFragment();
            questionsFragment.setArguments(args);
            FragmentTransaction transaction = ((BaseActivity) view.getContext()).getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_frame, questionsFragment, "questionsAnswerFragment");
            // Adding the transaction to the back stack means Back removes the questions fragment
            // instead of finishing the activity.
            transaction.addToBackStack((String) null);
            transaction.commit();
        } else {
            GetAssignmentQuestionsRes assignmentQuestionsRes = new GetAssignmentQuestionsRes();
            // Stored as an assignment id, unlike ActivityDetailsCallback, which sets an activity
            // id; the start and end times are passed through without reformatting.
            assignmentQuestionsRes.setAssignmentId((int) assignment.getId());
            assignmentQuestionsRes.setStartTime(assignment.getStartTime());
            assignmentQuestionsRes.setEndTime(assignment.getEndTime());
            assignmentQuestionsRes.setAssignmentType(assignment.getAssignmentType());
            assignmentQuestionsRes.setAssignmentTypeTitle(assignment.getAssignmentTypeTitle());
            assignmentQuestionsRes.setSolvingType(assignment.getSolvingType());
            assignmentQuestionsRes.setSolvingTypeTitle(assignment.getSolvingTypeTitle());
            assignmentQuestionsRes.setDescription(assignment.getDescription());
            assignmentQuestionsRes.setFilePath(assignment.getFilePath());
            assignmentQuestionsRes.setTotalGrade(assignment.getTotalGrade() + "");
            assignmentQuestionsRes.setName(assignment.getName());
            assignmentQuestionsRes.setPageNumber(assignment.getPageNumber() != null ? "" + assignment.getPageNumber() : "");
            // Null page and question counts become empty strings; a count of 5 becomes "5".
            assignmentQuestionsRes.setQuestionsNumber(assignment.getQuestionsNumber() != null ? "" + assignment.getQuestionsNumber() : "");

            AssignmentActivity_.intentBuilder(view.getContext())
                    .assignment(assignmentQuestionsRes)
                    .isActivity(false)
                    .published(assignment.getPublished())
                    .start();
        }

    }

    @Override
    public void showTeacherAssignment(TeacherAssignment tAssignment) {
        App.getCurrentActivity().dismissProgress();
    }

    @Override
    public void onError(Throwable e) {
        App.getCurrentActivity().dismissProgress();
        // Shows a warning alert rather than an error alert; the cast throws if the view's context
        // is not a BaseActivity.
        AppUtils.showAlert((BaseActivity) view.getContext(), "خطأ", "حدث خطأ اثناء فتح الواجب", SweetAlertDialog.WARNING_TYPE);
    }
}
