/*
 * Dialog showing an exam's duration, split into hours and minutes. Pressing Solve marks the exam
 * with type 2, shows a progress dialog and asks Services for its questions, with this dialog as
 * the listener. On success with questions, it opens a QuestionsAnswerFragment in HomeActivity and
 * dismisses itself. With no questions it shows a warning and still dismisses. On failure it shows
 * an error and stays open.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.fragments;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.Common;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.Services;
import com.norvaro.madrasatiApp.common.base.Utils;
import com.norvaro.madrasatiApp.common.custom.dialog.ProgressDialog;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Exam;
import com.norvaro.madrasatiApp.student.exam_assignment.model.ParentExamAssign;
import com.norvaro.madrasatiApp.student.homeStudent.HomeActivity;
import com.norvaro.madrasatiApp.student.selfassement.fragments.QuestionsAnswerFragment;
import com.norvaro.madrasatiApp.student.selfassement.listeners.GetExamByIdListener;
import com.norvaro.madrasatiApp.student.selfassement.model.QuestionsAnswerModel;

import java.util.ArrayList;
import java.util.List;

public class ExamDetailsActivityViewController extends DialogFragment implements View.OnClickListener, GetExamByIdListener {

    Button btnSolve;

    String hour;
    String minute;
    TextView hourRemaining;
    TextView minuteRemaining;

    Exam parentExamAssign;
    ProgressDialog progressDialog;
    HomeActivity homeActivity;

    View layout;
    public Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated layout is kept across calls. On a later call it is removed from the old
        // parent first, since a view cannot have two parents.
        if (layout == null) {
            layout =
                    inflater.inflate(R.layout.examdetails_dialog, container, false);
        } else {
            container.removeView(layout);
        }
        progressDialog = ProgressDialog.getInstance(getActivity());

        hourRemaining = layout.findViewById(R.id.hour);
        minuteRemaining = layout.findViewById(R.id.minute
        );
        btnSolve = layout.findViewById(R.id.btnSolve);

        // Requires an arguments Bundle holding an Exam under "exam". Without it this line throws
        // before any view is filled.
        parentExamAssign = (Exam) getArguments().getSerializable("exam");

        // The duration is split by 60 into hour and minute text. 135 gives "2" and "15", 45 gives
        // "0" and "45", and 120 gives "2" and "0", with no zero padding.
        if (parentExamAssign.getDuration() / 60 >= 1) {
            hour = String.valueOf(parentExamAssign.getDuration() / 60);
            minute = String.valueOf(parentExamAssign.getDuration() % 60);

        } else {
            hour = "0";
            minute = String.valueOf(parentExamAssign.getDuration());
        }


        hourRemaining.setText(hour);
        minuteRemaining.setText(minute);

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        layout.setBackground(new ColorDrawable(Color.TRANSPARENT));
        // Stored so the failure callback can still show its dialog through this reference.
        activity = getActivity();
        btnSolve.setOnClickListener(this);
        return layout;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnSolve) {
            Utils.ShowProgressDialog(progressDialog, getActivity());
            // The exam object is changed in place before the request, so later readers of this
            // Exam see type 2 too.
            this.parentExamAssign.setStudentExamTypes((2));
            // The reply comes back through getExamQuestionsSuccess or failed on this object, and
            // both hide the progress dialog.
            Services.getInstance().getExamQuestionsByExamId(this, this.parentExamAssign);
        }
    }

    @Override
    public void getExamQuestionsSuccess(List<QuestionsAnswerModel.LmsQuestion> questions, ParentExamAssign examAssign) {
        Utils.HideProgressDialog(progressDialog, getActivity());
        // A null or empty question list is treated as "no questions for this exam" and shows a
        // warning.
        if (questions != null && !questions.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putInt("questionsType", Constants.QuestionsType.EXAM.getValue());
            // The cast assumes the service returned an ArrayList. Any other List type would throw
            // a ClassCastException here.
            bundle.putSerializable("examQuestions", (ArrayList<QuestionsAnswerModel.LmsQuestion>) questions);
            bundle.putString("Title", examAssign.getName());
            // Assumes the returned ParentExamAssign is an Exam so that its duration can be read.
            bundle.putString("Duration", String.valueOf(((Exam) examAssign).getDuration()));

            bundle.putSerializable("EXAM", examAssign);
            QuestionsAnswerFragment fragment = new QuestionsAnswerFragment();
            fragment.setArguments(bundle);
            // If the host is not a HomeActivity, nothing is opened, but the dialog is still
            // dismissed below.
            HomeActivity homeActivity = (HomeActivity) getActivity();
            if (homeActivity != null) {
                ((TextView) homeActivity.findViewById(R.id.titlebar_textview)).setText(examAssign.getName());
                homeActivity.addFragement(fragment, "QuestionsAnswerFragment");
            }
        } else {
            Common.showOkDialog(activity, "خطأ", "لا يوجد أسئلة لهذا الإمتحان", SweetAlertDialog.WARNING_TYPE);
        }
        // The answer can come after the screen was left and its state saved.
        this.dismissAllowingStateLoss();

    }

    @Override
    public void failed(Throwable t) {
        // The dialog stays open for another try.
        Utils.HideProgressDialog(progressDialog, getActivity());
        Common.showOkDialog(activity, "خطأ", "حدث خطأ يرجى المحاولة في وقت لاحق", SweetAlertDialog.WARNING_TYPE);
    }

}
