/*
 * Dialog that shows an exam's duration as hours and minutes and, when the solve button is tapped,
 * fetches the exam's questions and opens the question screen. onCreateView reads the Exam from the
 * arguments and wires the button, and onClick shows a progress indicator and starts the fetch. The
 * ExamAssignView callbacks, onExamAssign and onError, hide that indicator the same way it was
 * shown, chosen by whether the host is a BaseActivity. On success the questions go into the
 * arguments of QuestionsAnswerFragment, which the student or teacher home activity displays, and
 * the dialog then closes itself.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.fragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.AlertUtils;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Exam;
import com.norvaro.madrasatiApp.student.exam_assignment.model.ParentExamAssign;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.student.selfassement.fragments.QuestionsAnswerFragment;
import com.norvaro.madrasatiApp.student.selfassement.model.QuestionsAnswerModel;
import com.norvaro.madrasatiApp.teacher.homeTeacher.TeacherHomeActivity;

import app.assessment.view.ExamAssignView;

import java.util.ArrayList;
import java.util.List;

public class ExamDetailsDialogFragment extends DialogFragment implements View.OnClickListener, ExamAssignView {

    TextView hourView, minuteView;
    Button solveButton;
    String hourText, minuteText;
    LoadingDialog loadingDialog;
    /**
     * Read from the "exam" argument in onCreateView, and sent to the fetch by onClick, so
     * onCreateView must run before any click.
     */
    Exam exam;
    View rootView;

    public ExamDetailsDialogFragment() {

    }



    @Override
    public void onError(Throwable e) {
        // Mirrors the choice in onClick so the same indicator is hidden: the activity's progress
        // for a BaseActivity host, otherwise this fragment's LoadingDialog.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissProgress();
        } else
            AppUtils.dismissLoadingDialog(loadingDialog, getActivity());
        AlertUtils.showAlert(getActivity(), "خطأ", "حدث خطأ يرجى المحاولة في وقت لاحق", SweetAlertDialog.WARNING_TYPE);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnSolve) {
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).showProgress();
            } else
                AppUtils.showLoadingDialog(loadingDialog, getActivity());
            // Passes this fragment as the ExamAssignView for the result; the indicator shown above
            // stays up until a callback hides it.
            ApiRepository.getInstance().fetchExamDetails(this,exam);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses a view inflated earlier, first taking it out of the container because a view can
        // have only one parent.
        if (this.rootView == null)
            this.rootView = inflater.inflate(R.layout.examdetails_dialog, container, false);

        else
            container.removeView(this.rootView);

        // Created again on every onCreateView; only used when the host is not a BaseActivity.
        loadingDialog = LoadingDialog.create(getActivity());

        hourView = rootView.findViewById(R.id.hour);
        minuteView = rootView.findViewById(R.id.minute);
        solveButton = rootView.findViewById(R.id.btnSolve);

        // Precondition: the arguments must exist and hold a serializable Exam under "exam".
        exam = (Exam) getArguments().getSerializable("exam");

        // Example: a duration of 135 shows 135 / 60 = 2 and 135 % 60 = 15. A duration of 45 takes
        // the else branch and shows 0 and 45.
        if (exam.getDuration() / 60 >= 1) {
            hourText = String.valueOf(exam.getDuration() / 60);
            minuteText = String.valueOf(exam.getDuration() % 60);
        } else {
            hourText = "0";
            minuteText = String.valueOf(exam.getDuration());
        }

        hourView.setText(hourText);
        minuteView.setText(minuteText);

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rootView.setBackground(new ColorDrawable(Color.TRANSPARENT));
        solveButton.setOnClickListener(this);

        return this.rootView;
    }

    @Override
    public void onExamAssign(String message, List<QuestionsAnswerModel.LmsQuestion> questions, ParentExamAssign parentExamAssign ) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissProgress();
        } else
            AppUtils.dismissLoadingDialog(loadingDialog, getActivity());

        if (questions != null && !questions.isEmpty()) {
            Bundle data = new Bundle();
            data.putInt("questionsType", Constants.QuestionsType.EXAM.getValue());
            // The cast requires the list to be an ArrayList so the Bundle can store it as
            // Serializable.
            data.putSerializable("examQuestions", (ArrayList<QuestionsAnswerModel.LmsQuestion>) questions);
            data.putString("Title", parentExamAssign.getName());
            // The cast requires parentExamAssign to be an Exam; it sends getNewDuration, not the
            // duration this dialog showed.
            data.putString("Duration", String.valueOf(((Exam) parentExamAssign).getNewDuration()));
            data.putSerializable("EXAM", parentExamAssign);

            Fragment fragment = new QuestionsAnswerFragment();
            fragment.setArguments(data);

            // Only these two hosts show the question screen; with any other host nothing opens,
            // but the dialog still closes below.
            if (getActivity() instanceof HomeStudentActivity) {
                HomeStudentActivity homeStudentActivity = (HomeStudentActivity) getActivity();
                TextView titleBarTextView = homeStudentActivity.findViewById(R.id.titlebar_textview);
                titleBarTextView.setText(parentExamAssign.getName());
                homeStudentActivity.showFragment(fragment, "QuestionsAnswerFragment");
            } else if (getActivity() instanceof TeacherHomeActivity) {
                TeacherHomeActivity teacherHomeActivity = (TeacherHomeActivity) getActivity();
                TextView titleBarTextView = teacherHomeActivity.findViewById(R.id.titlebar_textview);
                titleBarTextView.setText(parentExamAssign.getName());
                teacherHomeActivity.showFragment(fragment, "QuestionsAnswerFragment");

            }
        } else {
            AlertUtils.showAlert(getActivity(), "خطأ", TextUtils.isEmpty(message) ? "لا يوجد أسئلة لهذا الإمتحان" : message, SweetAlertDialog.WARNING_TYPE);
        }
        // Dismisses only while the dialog is visible and the fragment resumed, and it catches
        // IllegalArgumentException, so a result that arrives late does not throw.
        if (getDialog() != null && getDialog().isShowing() && isResumed()) {
            try {
                dismiss();
            } catch (IllegalArgumentException e) {
                Log.e("getExamQuestionsSuccess", "Error dismissing");
            }
        }
    }

    /**
     * Puts nothing into outState and does not call the superclass method, so this fragment saves
     * no state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
