/*
 * Handles the server reply to a lesson-preview question request by turning it into a question
 * screen. It reads loadingDialog, lesson, userSession and context from the held PreviewLessonView
 * when the reply arrives, not when the callback is built. A failure or an empty body ends with a
 * fixed error message. Otherwise the questions and the lesson, school and track identifiers go
 * into a Bundle for a new QuestionsAnswerFragment. That fragment is shown by whichever of three
 * host activity types the context is.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.viewController;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.model.QuestionBaseResponse;
import com.norvaro.madrasatiApp.student.MySubjectsTask.myTrackLesson.viewController.TrackLessonListFragment;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.student.selfassement.fragments.QuestionsAnswerFragment;
import com.norvaro.madrasatiApp.student.selfassement.model.QuestionsAnswerModel;
import com.norvaro.madrasatiApp.teacher.homeTeacher.TeacherHomeActivity;
import com.norvaro.madrasatiApp.teacher.teachersubjects.TrackLessonContents.viewControllers.TrackLessonContentsBaseActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

class QuestionsResponseCallback2 extends LoggingCallback<QuestionBaseResponse> {
    final PreviewLessonView fragment;

    QuestionsResponseCallback2(PreviewLessonView fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<QuestionBaseResponse> call, Throwable t) {
        // The superclass handler runs before the dialog is dismissed and the message is shown.
        super.onFailure(call, t);
        Log.d("TAG", "onFailure : " + t.getMessage());
       AppUtils.dismissLoadingDialog(fragment.loadingDialog,fragment.getContext());
        App.showMessage("حدث خطأ");
    }

    @Override
    public void onResponse(Call<QuestionBaseResponse> call, Response<QuestionBaseResponse> response) {
        super.onResponse(call, response);
        // Dismissing before any check closes the dialog on every response, including one with a
        // null body.
        AppUtils.dismissLoadingDialog(fragment.loadingDialog,fragment.getContext());
        if (response.body() == null) {
            App.showMessage("حدث خطأ");
            return;
        }
        // The status message is shown even when questions follow, so a message and the question
        // screen can both appear.
        if (response.body().getStatus() != null && !TextUtils.isEmpty(response.body().getStatus().getMessage())) {
            App.showMessage(response.body().getStatus().getMessage());
        }
        List<QuestionsAnswerModel.LmsQuestion> examQuestionsList = response.body().getResults();
        if (examQuestionsList != null && !examQuestionsList.isEmpty()) {
            Bundle args = new Bundle();
            args.putInt("questionsType", Constants.QuestionsType.QUESTION.getValue());
            // The cast needs getResults to return an ArrayList at runtime, or a ClassCastException
            // is thrown here.
            args.putSerializable("examQuestions", (ArrayList<QuestionsAnswerModel.LmsQuestion>) examQuestionsList);
            args.putString("Title", fragment.lesson.getS_title());
            args.putString("ItemId", fragment.lesson.getS_reference_Id()); // item ID
            args.putString("schoolId", fragment.userSession.getSchoolId());
            // Appending an empty string turns the numeric ids into text, for example 42 becomes
            // "42".
            args.putString("lessonContentId", (fragment.lesson.getI_lesson_content_id()) + "");
            args.putString("lessonContentItemId", (fragment.lesson.getmPk_i_id()) + "");
            // currentTrackId is a static field read now, so it carries whichever track was last
            // stored there.
            args.putString("trackId", TrackLessonListFragment.currentTrackId + "");
            QuestionsAnswerFragment fragmentResult = new QuestionsAnswerFragment();
            fragmentResult.setArguments(args);
            // If the context is none of these three activities, the fragment is built but never
            // shown and no message appears.
            if (fragment.context instanceof HomeStudentActivity) {
                ((HomeStudentActivity) fragment.context).showFragment(fragmentResult, "QuestionsAnswerFragment");
            } else if (fragment.context instanceof TeacherHomeActivity) {
                ((TeacherHomeActivity) fragment.context).showFragment(fragmentResult, "QuestionsAnswerFragment");
            } else if (fragment.context instanceof TrackLessonContentsBaseActivity) {
                ((TrackLessonContentsBaseActivity) fragment.context).titleText.setText(Html.fromHtml(fragment.lesson.getS_title()));
                ((TrackLessonContentsBaseActivity) fragment.context).showFragment(fragmentResult, "QuestionsAnswerFragment");
            }
        } else {
            // Reached when the results list is null or empty.
            App.showMessage("لا يوجد سؤال");
        }
    }
}
