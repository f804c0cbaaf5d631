/*
 * Records a checked true/false option as the only stored answer of the adapter's question and
 * redraws the list. It marks the adapter as answered and keeps the checked position. It then
 * replaces the stored answers with that option's id, as a plain id for self-assessment or an
 * ExamUserAnswer otherwise, in the IEN or LMS question chosen by ienMode.
 */
package com.norvaro.madrasatiApp.student.selfassement.adapters;

import android.widget.CompoundButton;

import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.student.exam_assignment.model.ExamUserAnswer;

/**
 * Stores the checked answer in the question and refreshes the list
 */
class TrueFalseCheckListener implements CompoundButton.OnCheckedChangeListener {
    final int position;
    final TrueFalseAdapter adapter;

    TrueFalseCheckListener(TrueFalseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Unchecks are ignored, as is any change in result view, so viewing results never alters
        // stored answers.
        if (!isChecked || adapter.questionsType == Constants.QuestionsType.ViewResult.getValue())
            return;
        adapter.hasCheckedAnswer = true;
        adapter.checkedPosition = position;
        if (adapter.ienMode) {
            String optionId = adapter.ienQuestion.getQuestionAnswers().get(position).getId();
            if (adapter.questionsType == Constants.QuestionsType.SELF_ASSEMENT.getValue()) {
                // Clearing before adding keeps at most one stored answer: checking option 1 after
                // option 0 leaves only option 1's id.
                adapter.ienQuestion.getAnswer().getAnswers().clear();
                adapter.ienQuestion.getAnswer().getAnswers().add(optionId);
            } else {
                adapter.ienQuestion.getExamAnswer().getUserAnswers().clear();
                ExamUserAnswer examUserAnswer = new ExamUserAnswer(optionId + "");
                adapter.ienQuestion.getExamAnswer().getUserAnswers().add(examUserAnswer);
            }
        } else {
            String optionId = adapter.lmsQuestion.getQuestionAnswers().get(position).getId();
            if (adapter.questionsType == Constants.QuestionsType.SELF_ASSEMENT.getValue()) {
                adapter.lmsQuestion.getAnswer().getAnswers().clear();
                adapter.lmsQuestion.getAnswer().getAnswers().add(optionId);
            } else {
                adapter.lmsQuestion.getExamAnswer().getUserAnswers().clear();
                ExamUserAnswer examUserAnswer = new ExamUserAnswer(optionId + "");
                adapter.lmsQuestion.getExamAnswer().getUserAnswers().add(examUserAnswer);
            }
        }
        // Rebinds every row after the stored answer and checkedPosition change.
        adapter.notifyDataSetChanged();
    }
}
