/*
 * Shows the choices of a true/false question as radio-button rows, backed by the ien or the lms
 * question depending on ienMode. Each bind restores a saved exam choice for lms questions and
 * highlights the single checked row. It also labels the row true or false from its title and
 * attaches a fresh TrueFalseCheckListener. In result-view mode, lms rows are further colored by
 * whether the student picked them and whether they are correct.
 */
package com.norvaro.madrasatiApp.student.selfassement.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.student.exam_assignment.model.ExamUserAnswer;
import com.norvaro.madrasatiApp.student.selfassement.model.QuestionsAnswerModel;

public class TrueFalseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Compared with Constants.QuestionsType values: ViewResult triggers result coloring, and
     * SELF_ASSEMENT skips restoring saved exam answers.
     */
    int questionsType;
    Context context;
    QuestionsAnswerModel.IenQuestion ienQuestion;
    QuestionsAnswerModel.LmsQuestion lmsQuestion;
    /**
     * Reassigned on every bind, so it holds only the most recently bound row's holder.
     */
    AnswerHolder currentHolder;

    /**
     * Shared across all rows: once true, only the row at checkedPosition is drawn selected. This
     * class sets it only to true, when a saved exam answer is found during binding.
     */
    boolean hasCheckedAnswer;
    int checkedPosition;
    /**
     * Chooses which question object getItemCount and binding read.
     */
    boolean ienMode;


    public TrueFalseAdapter(QuestionsAnswerModel.IenQuestion ienQuestion, Context context, int questionsType, QuestionsAnswerModel.LmsQuestion
            lmsQuestion, boolean ienMode) {
        this.questionsType = questionsType;
        this.context = context;
        this.ienQuestion = ienQuestion;
        this.lmsQuestion = lmsQuestion;
        this.ienMode = ienMode;
    }

    @Override
    public int getItemCount() {
        // One row per answer of the active question.
        if (ienMode) {
            return ienQuestion.getQuestionAnswers().size();
        } else {
            return lmsQuestion.getQuestionAnswers().size();
        }
    }

    @Override

    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        currentHolder = (AnswerHolder) holder;
        // Detaches the previous listener before the setChecked calls below. Otherwise restoring
        // state on a recycled holder would fire the old row's listener.
        currentHolder.radioButton.setOnCheckedChangeListener(null);

        // Restore the answer already saved for this exam question
        if (!ienMode && questionsType != Constants.QuestionsType.SELF_ASSEMENT.getValue()) {
            // For lms exam questions, a row counts as saved if its id, wrapped in ExamUserAnswer,
            // is found by contains. That lookup relies on ExamUserAnswer's equals. If the saved
            // answers hold row 1's id, binding row 1 sets checkedPosition to 1.
            String id = lmsQuestion.getQuestionAnswers().get(position).getId();
            ExamUserAnswer answer = new ExamUserAnswer(id + "");
            // A null user-answer list means nothing was saved, so no row is marked.
            if (lmsQuestion.getExamAnswer().getUserAnswers() != null) {
                if (lmsQuestion.getExamAnswer().getUserAnswers().contains(answer)) {
                    hasCheckedAnswer = true;
                    checkedPosition = position;
                }
            }
        }

        // With no checked answer every row is drawn unselected. Otherwise only checkedPosition is:
        // with checkedPosition 1, row 0 is cleared and row 1 is checked.
        if(!hasCheckedAnswer) {
            currentHolder.updateSelection(false);
            currentHolder.radioButton.setChecked(false);
        } else {
            currentHolder.updateSelection(position == checkedPosition);
            currentHolder.radioButton.setChecked(position == checkedPosition);
        }

        if(ienMode) {
            // A title equal to the false label, ignoring case, gets the false text and icon. Any
            // other title gets the true text and icon, so the shown label is always one of the two
            // fixed strings.
            if (ienQuestion.getQuestionAnswers().get(position).getTitle().equalsIgnoreCase("خطأ")) {
                currentHolder.textView.setText("خطأ");
                currentHolder.answer_type.setImageResource(R.drawable.ic_new_false_icon);
            } else {
                currentHolder.textView.setText("صواب");
                currentHolder.answer_type.setImageResource(R.drawable.ic_new_true_icon);
            }
        } else {
            if (lmsQuestion.getQuestionAnswers().get(position).getTitle().equalsIgnoreCase("خطأ")) {
                currentHolder.textView.setText("خطأ");
                currentHolder.answer_type.setImageResource(R.drawable.ic_new_false_icon);
            } else {
                currentHolder.textView.setText("صواب");
                currentHolder.answer_type.setImageResource(R.drawable.ic_new_true_icon);
            }
        }

        // Attached only after the checked state is set, so the restoring setChecked calls above
        // don't trigger it.
        currentHolder.radioButton.setOnCheckedChangeListener(new TrueFalseCheckListener(this, position));

        // Result view: text is forced black, and lms rows are recolored by the student's pick and
        // correctness.
        if (questionsType == Constants.QuestionsType.ViewResult.getValue()) {
            currentHolder.textView.setTextColor(context.getResources().getColor(R.color.black));
            if (!ienMode) {
                if (lmsQuestion != null) {
                    QuestionsAnswerModel.LmsQuestion.LmsQuestionAnswer answer = lmsQuestion.getQuestionAnswers().get(position);
                    // Picked and correct gets the right background and tick; picked and wrong gets
                    // the false background and tick; unpicked but correct gets white with no tick.
                    // A row neither picked nor correct keeps the look from updateSelection.
                    if (answer.isStudentAnswerIt() && answer.isTrue()) {
                        currentHolder.root_view.setBackgroundResource(R.drawable.radiobutton_selected_bg_right);
                        currentHolder.answer_cheked_icon.setVisibility(View.VISIBLE);
                    } else if (answer.isStudentAnswerIt() && !answer.isTrue()) {
                        currentHolder.root_view.setBackgroundResource(R.drawable.radiobutton_selected_bg_false);
                        currentHolder.answer_cheked_icon.setVisibility(View.VISIBLE);
                    } else if (answer.isTrue()) {
                        currentHolder.root_view.setBackgroundColor(Color.WHITE);
                        currentHolder.answer_cheked_icon.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached; the RecyclerView adds
        // it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ture_false, parent, false);
        return new AnswerHolder(v);
    }

    /**
     * Non-static inner class, so updateSelection can use the adapter's context for colors.
     */
    public class AnswerHolder extends RecyclerView.ViewHolder {
        RadioButton radioButton;
        TextView textView;
        TextView answer_number;
        ImageView answer_cheked_icon;
        ImageView answer_type;
        RelativeLayout root_view;

        AnswerHolder(View itemView) {
            super(itemView);
            // Fills the view fields through the generated
            // TrueFalseAdapter$AnswerHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

        /**
         * A selected row shows the tick on the selected background; an unselected row hides the
         * tick on a transparent background. Text stays black either way.
         */
        void updateSelection(boolean isSelected) {
            if (isSelected) {
                answer_cheked_icon.setVisibility(View.VISIBLE);
                textView.setTextColor(context.getResources().getColor(R.color.black));
                root_view.setBackgroundResource(R.drawable.radiobutton_selected_bg);
            } else {
                answer_cheked_icon.setVisibility(View.GONE);
                textView.setTextColor(context.getResources().getColor(R.color.black));
                root_view.setBackgroundResource(R.color.transparent);
            }
        }
    }
}
