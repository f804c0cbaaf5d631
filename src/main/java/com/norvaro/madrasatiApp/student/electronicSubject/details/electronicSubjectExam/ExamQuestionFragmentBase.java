/*
 * Renders one exam question: its number and count, its HTML title and its answer list. Selection
 * state is kept in the question's EAnswer objects. Answer rows call onAnswerSelected, and goNext
 * and goPrev send relative moves to the hosting ExamPagerActivity.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.electronicSubjectExam;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.student.electronicSubject.model.EAnswer;
import com.norvaro.madrasatiApp.student.electronicSubject.model.EQuestion;

public class ExamQuestionFragmentBase extends BaseFragment {
    int questionCount;
    int questionNumber;
    EQuestion question;
    String examType;

    RecyclerView answersRecycler;

    TextView numberText;
    TextView questionText;
    TextView typeText;
    TextView prevButton;
    TextView nextButton;

    private HelperCallback<EAnswer> answerAdapter;

    private void setupAnswerList() {
        answerAdapter = new HelperCallback<>(R.layout.row_e_question_choice_row);
        answerAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInLeft);
        answerAdapter.setCallback(this);
        answersRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        answersRecycler.setAdapter(answerAdapter);

        bindAnswers();
    }

    private void bindAnswers() {
        for (EAnswer a : question.getAnswers()) {
            // The multiple-choice flag is set on every answer before setList, so each row picks a
            // check box or a radio button.
            a.setMultipleChoice(question.getType().equals(EQuestion.QUESTION_TYPE.MultipleResponse.getValue()));
        }
        answerAdapter.setList(question.getAnswers());
    }

    public void onAnswerSelected(int pos, EAnswer selection) {
        // For single-response questions all answers are cleared first, then the tapped one is
        // toggled. Tapping an already selected answer clears it and sets it again, so it stays
        // selected. Multiple response only flips the tapped answer. The answer is looked up by
        // pos, so pos must index getAnswers().
        if (!question.getType().equals(EQuestion.QUESTION_TYPE.MultipleResponse.getValue())) {
            for (EAnswer a : question.getAnswers())
                a.setSelected(false);
        }

        question.getAnswers().get(pos).setSelected(!question.getAnswers().get(pos).isSelected());
        answerAdapter.notifyDataSetChanged();
    }

    void bindViews() {
        setupAnswerList();

        // With questionNumber 3 and questionCount 10, the label ends in 3-10.
        numberText.setText("السؤال " + questionNumber + "-" + questionCount);
        questionText.setText(TextUtils.isEmpty(question.getTitle())
                ? ""
                : AppUtils.trimTrailingWhitespace(Html.fromHtml(question.getTitle())));

        // Only ExamFormative exams show the previous button.
        prevButton.setVisibility(examType.equals("ExamFormative") ? View.VISIBLE : View.GONE);
    }

    /**
     * The host context must be an ExamPagerActivity, which ignores the step at the last question.
     */
    void goNext() {
        ((ExamPagerActivity) getContext()).goToQuestion(1, true);
    }

    void goPrev() {
        ((ExamPagerActivity) getContext()).goToQuestion(-1, true);
    }
}
