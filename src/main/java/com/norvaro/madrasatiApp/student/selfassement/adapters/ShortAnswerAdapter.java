/*
 * Shows one text box for a short-answer question and keeps the question model in step with what
 * the student types. The AnswerTextWatcher made in onCreateViewHolder writes every change to the
 * model. For self-assessment it writes to the answer titles; otherwise it writes to the exam user
 * answers, on the IEN or LMS question chosen by isIen. onBindViewHolder fills the box again from a
 * stored exam answer.
 */
package com.norvaro.madrasatiApp.student.selfassement.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.student.exam_assignment.model.ExamUserAnswer;
import com.norvaro.madrasatiApp.student.selfassement.model.QuestionsAnswerModel;

import java.util.List;

public class ShortAnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    AnswerHolder answerHolder;
    QuestionsAnswerModel.LmsQuestion lmsQuestion;
    QuestionsAnswerModel.IenQuestion ienQuestion;
    int questionsType;
    boolean isIen;



    /**
     * stateVolueValue becomes questionsType. Only the question object picked by isIen is read.
     */
    public ShortAnswerAdapter(QuestionsAnswerModel.IenQuestion ienQuestion, Context context, int stateVolueValue, QuestionsAnswerModel.LmsQuestion lmsQuestion, boolean isIen) {
        this.questionsType = stateVolueValue;
        this.ienQuestion = ienQuestion;
        this.lmsQuestion = lmsQuestion;
        this.isIen = isIen;
        this.context =context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Keeps the latest holder. An exam answer already stored, e.g. when the student comes back
        // to the question, is shown again; self-assessment starts each question with no text.
        answerHolder = (ShortAnswerAdapter.AnswerHolder) holder;
        // setText here also fires the watcher, which replaces the stored answer with a new
        // ExamUserAnswer built from the same text. If the list is empty, the box keeps whatever it
        // already holds.
        if (questionsType != Constants.QuestionsType.SELF_ASSEMENT.getValue()) {
            List<ExamUserAnswer> userAnswers = isIen ? ienQuestion.getExamAnswer().getUserAnswers() : lmsQuestion.getExamAnswer().getUserAnswers();
            if (!userAnswers.isEmpty())
                answerHolder.answerEdit.setText(userAnswers.get(0).getShortAnswer());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.short_answer, parent, false);
        // The watcher is added once, when the holder is created, so rebinding the same holder does
        // not add watchers.
        AnswerTextWatcher textWatcher = new AnswerTextWatcher();
        return new ShortAnswerAdapter.AnswerHolder(view, textWatcher);
    }



    @Override
    public int getItemCount() {
        // Always one row: the single answer box.
        return 1;
    }




    public class AnswerHolder extends RecyclerView.ViewHolder  {
        TextView answerTitle;
        EditText answerEdit;


        public AnswerTextWatcher textWatcher;

        AnswerHolder(View view, AnswerTextWatcher textWatcher) {
            super(view);
            ButterKnife.bind(this, view);

            this.textWatcher = textWatcher;
            answerEdit.addTextChangedListener(textWatcher);
        }
    }


    /**
     * An inner class, so it writes through the adapter's isIen, questionsType and question fields.
     */
    private class AnswerTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Each change replaces the target list with one entry holding the full text. Clearing
            // the box stores a single empty string, not an empty list.
            String text = s.toString();

            if (isIen) {
                if (questionsType == Constants.QuestionsType.SELF_ASSEMENT.getValue()) {
                    ienQuestion.getAnswer().getAnswersTitles().clear();
                    ienQuestion.getAnswer().getAnswersTitles().add(text);
                } else {

                    ienQuestion.getExamAnswer().getUserAnswers().clear();
                    ienQuestion.getExamAnswer().getUserAnswers().add(new ExamUserAnswer(text,"true"));
                }

            } else {

                if (questionsType == Constants.QuestionsType.SELF_ASSEMENT.getValue()) {
                    lmsQuestion.getAnswer().getAnswersTitles().clear();
                    lmsQuestion.getAnswer().getAnswersTitles().add(text);
                } else {

                    lmsQuestion.getExamAnswer().getUserAnswers().clear();
                    lmsQuestion.getExamAnswer().getUserAnswers().add(new ExamUserAnswer(text,"true"));
                }
            }

        }
    }


}
