/*
 * Opens the quiz screen for a lesson row once its questions arrive. Every outcome first dismisses
 * the row's loading dialog. An empty body or an empty question list ends with a message. Otherwise
 * the questions and lesson identifiers go into a Bundle for a new QuestionsAnswerFragment. The
 * row's context decides which activity shows that fragment.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.viewController;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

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

class QuestionsResponseCallback extends LoggingCallback<QuestionBaseResponse> {
    final PreviewLessonView host;

    QuestionsResponseCallback(PreviewLessonView host) { this.host = host; }

    @Override
    public void onFailure(Call<QuestionBaseResponse> call, Throwable t) {
        super.onFailure(call, t);
        Log.d("TAG", "onFailure : " + t.getMessage());
        // The failure path uses the AppUtils helper with the row's context, not a direct dismiss
        // as the tracking callbacks do.
        AppUtils.dismissLoadingDialog(host.loadingDialog, host.getContext());
        App.showMessage("حدث خطأ");
    }

    @Override
    public void onResponse(Call<QuestionBaseResponse> call,
                           Response<QuestionBaseResponse> response) {
        super.onResponse(call, response);

        // Dismissed before any check, so the dialog closes on every outcome, including a null
        // response.body().
        AppUtils.dismissLoadingDialog(host.loadingDialog, host.getContext());
        if (response.body() == null) {
            App.showMessage("حدث خطأ");
            return;
        }

        // A non-empty status message is shown even when the questions are then displayed.
        if (response.body().getStatus() != null &&
                !TextUtils.isEmpty(response.body().getStatus().getMessage())) {
            App.showMessage(response.body().getStatus().getMessage());
        }

        List<QuestionsAnswerModel.LmsQuestion> questions = response.body().getResults();
        // A null or empty list shows a no-question message and opens nothing.
        if (questions == null || questions.isEmpty()) {
            App.showMessage("لا يوجد سؤال");
            return;
        }

        Bundle bundle = new Bundle();
        // Marks the answer screen as a quiz, with the list passed as a serializable ArrayList.
        bundle.putInt("questionsType", Constants.QuestionsType.QUIZ.getValue());
        bundle.putSerializable("examQuestions", (ArrayList) questions);
        bundle.putString("Title", host.lesson.getS_title());
        bundle.putString("ItemId", host.lesson.getS_reference_Id());
        bundle.putString("schoolId", host.userSession.getSchoolId());
        // Numeric ids are sent as strings, e.g. a content id of 12 becomes "12".
        bundle.putString("lessonContentId", host.lesson.getI_lesson_content_id() + "");
        bundle.putString("lessonContentItemId", host.lesson.getmPk_i_id() + "");
        // The track id comes from a static field of TrackLessonListFragment, so it reflects
        // whichever track was last set there.
        bundle.putString("trackId", TrackLessonListFragment.currentTrackId + "");

        Fragment fragment = new QuestionsAnswerFragment();
        fragment.setArguments(bundle);

        // Only these three activity types show the fragment; any other context leaves it unshown,
        // with the dialog already closed.
        if (host.context instanceof HomeStudentActivity) {
            HomeStudentActivity _activity = ((HomeStudentActivity) host.context);
            _activity.showFragment(fragment, "QuestionsAnswerFragment");
        } else if (host.context instanceof TeacherHomeActivity) {
            TeacherHomeActivity _activity = ((TeacherHomeActivity) host.context);
            _activity.showFragment(fragment, "QuestionsAnswerFragment");
        } else if (host.context instanceof TrackLessonContentsBaseActivity) {
            TrackLessonContentsBaseActivity _activity = ((TrackLessonContentsBaseActivity) host.context);
            String spannedTitle = host.lesson.getS_title();
            // In the teacher contents activity the title bar shows the lesson title parsed as HTML
            // before the quiz is shown.
            _activity.titleText.setText(Html.fromHtml(spannedTitle));
            _activity.showFragment(fragment, "QuestionsAnswerFragment");
        }
    }
}
