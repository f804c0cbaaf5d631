/*
 * Shows the results of an answered question set one question at a time. onCreateView reads the
 * question lists and totals from the fragment arguments and displays the first question. Each
 * MoveToNextQuestion call advances questionIndex through showNextQuestion, which builds a one-item
 * QuestionViewAdapter for that question and retitles the screen via setTitleForType. LMS questions
 * drive the display when present; otherwise the IEN list does. Past the last question the host's
 * back action runs, and onDestroyView releases the shared audio player and unbinds the views.
 */
package com.norvaro.madrasatiApp.student.selfassement.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.audio.AudioPlayer;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.student.selfassement.adapters.QuestionViewAdapter;
import com.norvaro.madrasatiApp.student.selfassement.model.QuestionsAnswerModel;
import com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers.AssignmentActivity;
import com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers.ExamListActivity;

import java.util.ArrayList;
import java.util.List;

public class ViewQuestionsAnswersFragment extends Fragment {

    /**
     * Kept across view recreation and returned again by onCreateView instead of being inflated
     * anew.
     */
    View rootView;
    Context context;
    RecyclerView recyclerViewQuestions;
    LoadingDialog dialogHelper;
    /**
     * -1 means next has not been pressed yet. Question 0 is already on screen from onCreateView,
     * so the first press moves to index 1.
     */
    int questionIndex = -1;
    /**
     * These are the full lists from the arguments. The Copy lists below hold only the question
     * currently on screen.
     */
    List<QuestionsAnswerModel.LmsQuestion> lmsQuestions;
    List<QuestionsAnswerModel.IenQuestion> ienQuestions;
    TextView appreciate;
    ImageView emotions;
    Button lesson_link, lesson_next;
    String title;
    TextView nextTextView;
    SessionPrefs progressHelper;
    LinearLayout examAndAssigmentRelative, buttonView, text_layout;
    TextView timer;
    LinearLayout hintColor, multipleHintColor;
    ImageView noSelectIcon, next_image;
    TextView noSelectText;
    DonutProgress circularProgress;
    RelativeLayout resultRelative;
    View txtDurationInMinutesLabel, timerLabel;
    TextView txtDurationInMinutes;
    TextView txtExamDegree;
    TextView txtLessonTitle;
    TextView txtNumQuestions;
    /**
     * Single-element lists handed to QuestionViewAdapter, replaced on every step.
     */
    List<QuestionsAnswerModel.IenQuestion> ienQuestionsCopy;
    List<QuestionsAnswerModel.LmsQuestion> lmsQuestionsCopy;
    QuestionViewAdapter questionAdapter;
    protected QuestionsAnswerModel.LmsQuestion currentLmsQuestion;
    protected QuestionsAnswerModel.IenQuestion currentIenQuestion;
    double totalGrade;
    int totalQuestions;
    RecyclerView recyclerView;
    RelativeLayout nextQuestion;
    /**
     * Set to the ViewResult value in onCreateView and passed to every adapter built here.
     */
    private int questionsType = 0;
    private Unbinder unbinder;

    public ViewQuestionsAnswersFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.question_answer_layout, container, false);
        } else {
            // A view that still has a parent cannot be added to another, so the retained rootView
            // is detached before it is returned.
            container.removeView(rootView);
        }
        // ButterKnife.bind fills the view fields dereferenced below from rootView and returns the
        // Unbinder that onDestroyView calls.
        unbinder = ButterKnife.bind(this, rootView);
        context = getActivity();
        unbinder = ButterKnife.bind(this, rootView);
        dialogHelper = LoadingDialog.create(context);
        progressHelper = new SessionPrefs(context);
        Bundle bundle = getArguments();
        questionsType = Constants.QuestionsType.ViewResult.getValue();
        // Without arguments no list is loaded and nothing is shown. MoveToNextQuestion then does
        // nothing, because both lists stay null.
        if (bundle != null) {
            title = bundle.getString("Title");
            totalGrade = bundle.getDouble("totalGrade");
            totalQuestions = bundle.getInt("totalQuestions");
            recyclerView.setVisibility(View.GONE);
            // Both lists must arrive as Serializable ArrayLists. The IEN key is IenQuestions with
            // a capital I, unlike lmsQuestions.
            lmsQuestions = (ArrayList<QuestionsAnswerModel.LmsQuestion>) bundle.getSerializable("lmsQuestions");
            ienQuestions = (ArrayList<QuestionsAnswerModel.IenQuestion>) bundle.getSerializable("IenQuestions");
            examAndAssigmentRelative.setVisibility(View.VISIBLE);
            timerLabel.setVisibility(View.GONE);
            txtDurationInMinutesLabel.setVisibility(View.GONE);
            // Values are shown through string concatenation, so a totalGrade of 15 appears as 15.0
            // and totalQuestions 12 appears as 12.
            txtExamDegree.setText(totalGrade + "");
            txtNumQuestions.setText(totalQuestions + "");

            // LMS questions take precedence, and the IEN list is used only when the LMS list is
            // null or empty. With neither, a message is shown whose action is
            // ViewQuestionsAnswersBackRunnable.
            if (lmsQuestions != null && lmsQuestions.size() > 0) {
                lmsQuestionsCopy = new ArrayList<>();
                currentLmsQuestion = new QuestionsAnswerModel.LmsQuestion();
                setTitleForType(lmsQuestions.get(0).getQuestionTypeCode());
                // Only the first question goes into the adapter, and questionIndex stays at -1.
                currentLmsQuestion = lmsQuestions.get(0);
                lmsQuestionsCopy.add(currentLmsQuestion);
                // The first argument is the IEN list and the fourth is the LMS list. The last flag
                // is false for LMS and true for IEN, the same as in showNextQuestion.
                questionAdapter = new QuestionViewAdapter(null, context, questionsType, lmsQuestionsCopy, false);

                LinearLayoutManager layoutManager
                        = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                recyclerViewQuestions.setLayoutManager(layoutManager);
                recyclerViewQuestions.setItemAnimator(new DefaultItemAnimator());

                recyclerViewQuestions.setAdapter(questionAdapter);

            } else if (ienQuestions != null && ienQuestions.size() > 0) {
                ienQuestionsCopy = new ArrayList<>();
                currentIenQuestion = new QuestionsAnswerModel.IenQuestion();
                setTitleForType(ienQuestions.get(0).getQuestionTypeCode());
                currentIenQuestion = ienQuestions.get(0);
                ienQuestionsCopy.add(currentIenQuestion);
                questionAdapter = new QuestionViewAdapter(ienQuestionsCopy, context, questionsType, null, true);

                LinearLayoutManager layoutManager
                        = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                recyclerViewQuestions.setLayoutManager(layoutManager);
                recyclerViewQuestions.setItemAnimator(new DefaultItemAnimator());

                recyclerViewQuestions.setAdapter(questionAdapter);

            } else
                App.showMessageWithAction("لا يوجد أسئلة لهذا الدرس", new ViewQuestionsAnswersBackRunnable(this), SweetAlertDialog.ERROR_TYPE);
        }

        return rootView;
    }

    public void MoveToNextQuestion() {

        // The shared player is released on every call, even when there are no questions to move
        // to.
        AudioPlayer.getInstance().releasePlayer();
        if ((ienQuestions != null && ienQuestions.size() > 0) || (lmsQuestions != null && lmsQuestions.size() > 0)) {
            // Turns the initial -1 into 0, so showNextQuestion's increment lands on index 1, the
            // first question not yet shown.
            if (questionIndex == -1)
                questionIndex = 0;

            showNextQuestion();
        }
    }

    public void showNextQuestion() {
        // When the index already sits on the last item of either list, the host's onBackPressed
        // runs instead of advancing; a detached fragment does nothing. With 3 questions, the first
        // press takes the index from -1 to 1, the second to 2, and the third closes the screen.
        if ((ienQuestions != null && questionIndex == ienQuestions.size() - 1) ||
                (lmsQuestions != null && questionIndex == lmsQuestions.size() - 1)) {
            if (getActivity() instanceof ExamListActivity) {
                ((ExamListActivity) getActivity()).onBackPressed();
            }
            else if (getActivity() instanceof AssignmentActivity) {
                ((AssignmentActivity) getActivity()).onBackPressed();
            }
            else if (getActivity() != null) {
                getActivity().onBackPressed();
            }
            return;
        }

        questionIndex++;

        // Reaching the last index switches nextTextView to its finishing label and hides
        // next_image. The following press then closes the screen.
        if (ienQuestions != null && questionIndex == ienQuestions.size() - 1) {
            nextTextView.setText("إنهاء");
            next_image.setVisibility(View.INVISIBLE);
        } else if (lmsQuestions != null && questionIndex == lmsQuestions.size() - 1) {
            nextTextView.setText("إنهاء");
            next_image.setVisibility(View.INVISIBLE);
        }

        recyclerView.smoothScrollToPosition(questionIndex);

        // && binds tighter than ||, so this reads as (IEN index in range) or (LMS index in range).
        if (ienQuestions != null && questionIndex < ienQuestions.size() ||
                lmsQuestions != null && questionIndex < lmsQuestions.size()) {
            // The IEN list is used only when there are no LMS questions, as in onCreateView.
            if (lmsQuestions == null || lmsQuestions.size() == 0) {
                setTitleForType(ienQuestions.get(questionIndex).getQuestionTypeCode());
                ienQuestionsCopy = new ArrayList<>();
                currentIenQuestion = new QuestionsAnswerModel.IenQuestion();

                currentIenQuestion = ienQuestions.get(questionIndex);
                ienQuestionsCopy.add(currentIenQuestion);
                // A fresh one-element list and adapter replace the previous ones, so
                // recyclerViewQuestions only ever holds the current question.
                questionAdapter = new QuestionViewAdapter(ienQuestionsCopy, context, questionsType, null, true);
            } else {
                setTitleForType(lmsQuestions.get(questionIndex).getQuestionTypeCode());
                lmsQuestionsCopy = new ArrayList<>();
                currentLmsQuestion = new QuestionsAnswerModel.LmsQuestion();

                currentLmsQuestion = lmsQuestions.get(questionIndex);
                lmsQuestionsCopy.add(currentLmsQuestion);
                questionAdapter = new QuestionViewAdapter(null, context, questionsType, lmsQuestionsCopy, false);
            }

            // A new horizontal LinearLayoutManager is installed with each adapter, matching
            // onCreateView.
            LinearLayoutManager layoutManager
                    = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerViewQuestions.setLayoutManager(layoutManager);
            recyclerViewQuestions.setItemAnimator(new DefaultItemAnimator());

            recyclerViewQuestions.setAdapter(questionAdapter);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs on every view destruction. rootView itself is kept and reused by the next
        // onCreateView.
        AudioPlayer.getInstance().releasePlayer();
        unbinder.unbind();
    }

    public void setTitleForType(int questionType) {
        Log.d("setTitle type", " =" + questionType);
        // Returns without changes when the title view is not bound.
        if (txtLessonTitle == null)
            return;

        // Both hints start hidden on every call, and each case turns on only the ones it needs.
        // For example, type 3 ends with hintColor visible and multipleHintColor gone.
        hintColor.setVisibility(View.GONE);
        multipleHintColor.setVisibility(View.GONE);
        switch (questionType) {
            case 1:
                txtLessonTitle.setText("اختر الإجابات الصحيحة");
                multipleHintColor.setVisibility(View.VISIBLE);
                // noSelectText and noSelectIcon are changed only for types 0 and 1. Other types
                // leave them as the previous question set them.
                noSelectText.setVisibility(View.VISIBLE);
                noSelectIcon.setVisibility(View.VISIBLE);
                break;
            case 0:
                txtLessonTitle.setText("اختر الإجابة الصحيحة");
                multipleHintColor.setVisibility(View.VISIBLE);
                noSelectText.setVisibility(View.GONE);
                noSelectIcon.setVisibility(View.GONE);
                // falls through to the shared title below
            case 2:
                txtLessonTitle.setText("اختر الإجابة الصحيحة");
                break;
            case 4:
                txtLessonTitle.setText("اكمل مكان الفراغ");
                break;
            case 3:
                txtLessonTitle.setText("اختار رقم الإجابة المناسبة في القائمة (ب) للأسئلة في القائمة (أ)");
                hintColor.setVisibility(View.VISIBLE);
                break;
            case 6:
                txtLessonTitle.setText("رتب ما يلي");
                hintColor.setVisibility(View.VISIBLE);
                break;
            // Any code not listed, including 5, gets the final-result title.
            default:
                txtLessonTitle.setText("النتيجه النهائية");
                break;
        }
    }

}
