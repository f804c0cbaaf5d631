/*
 * Keeps a multiple-choice question's saved answers in step with a row's checkbox. On each change
 * it looks up the row's answer id in the ien or lms answer list, then adds or removes it.
 * Self-assessment questions store plain id strings in getAnswer().getAnswers(). Every other
 * question type stores ExamUserAnswer objects in getExamAnswer().getUserAnswers(). Afterwards the
 * whole list is redrawn.
 */
package com.norvaro.madrasatiApp.student.selfassement.adapters;

import android.widget.CompoundButton;

import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.student.exam_assignment.model.ExamUserAnswer;

class MultipleChoiceCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final MultipleChoiceAdapter adapter;
    final int position;

    MultipleChoiceCheckedChangeListener(MultipleChoiceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // In result view, changes are not recorded and no redraw is requested.
        if (adapter.questionType == Constants.QuestionsType.ViewResult.getValue()) return;
        // The same id serves both the add and the remove branches, taken from the active mode's
        // list at this row.
        String id;
        if (adapter.ienMode) {
            id = adapter.ienAnswers.get(position).getId();
        } else {
            id = adapter.lmsAnswers.get(position).getId();
        }
        // Checking adds the id to one store picked by mode and question type; unchecking removes
        // it from that same store.
        if (isChecked) {
            if (adapter.ienMode) {
                if (adapter.questionType == Constants.QuestionsType.SELF_ASSEMENT.getValue())
                    adapter.ienQuestion.getAnswer().getAnswers().add(id);
                else
                    adapter.ienQuestion.getExamAnswer().getUserAnswers().add(new ExamUserAnswer(id + ""));
            } else {
                if (adapter.questionType == Constants.QuestionsType.SELF_ASSEMENT.getValue())
                    adapter.lmsQuestion.getAnswer().getAnswers().add(id);
                else {
                    adapter.lmsQuestion.getExamAnswer().getUserAnswers().add(new ExamUserAnswer(id + ""));
                }
            }
        } else {
            // The self-assessment branches re-read the id into answerId, which holds the same
            // value as id.
            if (adapter.ienMode) {
                if (adapter.questionType == Constants.QuestionsType.SELF_ASSEMENT.getValue()) {
                    String answerId = adapter.ienAnswers.get(position).getId();
                    adapter.ienQuestion.getAnswer().getAnswers().remove(answerId);
                } else
                    adapter.ienQuestion.getExamAnswer().getUserAnswers().remove(new ExamUserAnswer(id + ""));
            } else {
                if (adapter.questionType == Constants.QuestionsType.SELF_ASSEMENT.getValue()) {
                    String answerId = adapter.lmsAnswers.get(position).getId();
                    adapter.lmsQuestion.getAnswer().getAnswers().remove(answerId);
                } else {

                    // A freshly built ExamUserAnswer is removed, so this finds the stored entry
                    // only through ExamUserAnswer's equals, not by identity.
                    adapter.lmsQuestion.getExamAnswer().getUserAnswers().remove(new ExamUserAnswer(id + ""));
                }
            }
        }
        // Rebinds every row rather than just this one, so all rows redraw from the updated
        // answers.
        adapter.notifyDataSetChanged();
    }
}
