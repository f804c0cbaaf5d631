/*
 * Lists the choices of one single-answer question in a RecyclerView and records the student's pick
 * in the question model. isIen decides whether the IEN or the LMS question object is read.
 * questionsType decides whether a pick goes to the self-assessment answer list, to the exam answer
 * list, or, in result view, nowhere. selectAnswer stores the pick and calls notifyDataSetChanged,
 * so onBindViewHolder redraws every row and marks only the selected one. In result view, LMS rows
 * are coloured by whether each choice is correct and whether the student chose it.
 */
package com.norvaro.madrasatiApp.student.selfassement.adapters;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jstarczewski.pc.mathview.src.MathView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.student.exam_assignment.model.ExamUserAnswer;
import com.norvaro.madrasatiApp.student.selfassement.model.QuestionsAnswerModel;
import com.norvaro.madrasatiApp.student.utils.AppUtils;

public class RadioButtonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    QuestionsAnswerModel.LmsQuestion lmsQuestion;
    QuestionsAnswerModel.IenQuestion ienQuestion;
    /**
     * Path of the last chosen answer, set by selectAnswer: getPath for IEN answers, getImagePath
     * for LMS ones.
     */
    String selectedPath;
    /**
     * Compared with Constants.QuestionsType values: SELF_ASSEMENT, ViewResult, or any other value,
     * which the code treats as an exam.
     */
    int questionsType;
    boolean isIen;
    /**
     * Only meaningful once hasSelection is true, because 0 is also a valid row.
     */
    int selectedPosition;
    boolean hasSelection;


    /**
     * stateVolueValue is stored as questionsType. Every later access is guarded by isIen, so only
     * the matching question object is read.
     */
    public RadioButtonAdapter(final QuestionsAnswerModel.IenQuestion ienQuestion, Context context, int stateVolueValue, QuestionsAnswerModel.LmsQuestion lmsQuestion, boolean isIen) {
        this.questionsType = stateVolueValue;
        this.isIen = isIen;
        this.lmsQuestion = lmsQuestion;
        this.context = context;
        this.ienQuestion = ienQuestion;
    }


    /**
     * The tapped row's answer id replaces the chosen list, which then holds exactly one entry;
     * picking row 2 after row 0 leaves only row 2's id.
     */
    final void selectAnswer(final int position) {

        // Result view is read-only: a tap changes neither the selection nor the model.
        if (questionsType == Constants.QuestionsType.ViewResult.getValue())
            return;

        hasSelection = true;
        this.selectedPosition = position;

        if (isIen) {
            selectedPath = ienQuestion.getQuestionAnswers().get(position).getPath();
            if (questionsType == Constants.QuestionsType.SELF_ASSEMENT.getValue()) {
                ienQuestion.getAnswer().getAnswers().clear();
                ienQuestion.getAnswer().getAnswers().add(ienQuestion.getQuestionAnswers().get(position).getId());
            } else {
                // Exam answers keep the id as a String inside an ExamUserAnswer, built by joining
                // it to an empty string.
                ienQuestion.getExamAnswer().getUserAnswers().clear();
                ienQuestion.getExamAnswer().getUserAnswers().add(new ExamUserAnswer("" + ienQuestion.getQuestionAnswers().get(position).getId()));
            }
        } else {

            selectedPath = lmsQuestion.getQuestionAnswers().get(position).getImagePath();
            if (questionsType == Constants.QuestionsType.SELF_ASSEMENT.getValue()) {
                lmsQuestion.getAnswer().getAnswers().clear();
                lmsQuestion.getAnswer().getAnswers().add(lmsQuestion.getQuestionAnswers().get(position).getId());
            } else {
                lmsQuestion.getExamAnswer().getUserAnswers().clear();
                lmsQuestion.getExamAnswer().getUserAnswers().add(new ExamUserAnswer("" + lmsQuestion.getQuestionAnswers().get(position).getId()));
            }
        }

        // Rebinds all rows, so the old row is drawn unselected and the new one selected.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (isIen) {
            return ienQuestion.getQuestionAnswers().size();
        } else {
            return lmsQuestion.getQuestionAnswers().size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only creates AnswerHolder, so this cast holds.
        AnswerHolder answerHolder = (AnswerHolder) holder;

        String answerName = "";

        answerHolder.answerTitle.setMovementMethod(LinkMovementMethod.getInstance());


        /* name label for answer  */
        if (isIen)
            answerName = ienQuestion.getQuestionAnswers().get(position).getTitle();
        else
            answerName = lmsQuestion.getQuestionAnswers().get(position).getTitle();


        // Rows are numbered from 1, so position 0 shows "1".
        answerHolder.answer_number.setText((position + 1) + "");

        // Math, superscript or image markup goes to the MathView. This test comes first, so a
        // title holding both "<img" and "<table" takes this branch.
        if (answerName.contains("<math") || answerName.contains("<sup>") ||
                answerName.contains("<img")) {
            answerHolder.answerTitle.setVisibility(View.GONE);
            answerHolder.answer_title_math.setVisibility(View.VISIBLE);

            AppUtils.setMathContent(answerHolder.answer_title_math, answerName);
        } else if (answerName.contains("<table")) {
            answerHolder.answerTitle.setVisibility(View.GONE);
            answerHolder.answer_title_math.setVisibility(View.VISIBLE);
            answerHolder.answer_title_math.loadData(answerName, "text/html", "UTF-8");
        } else {
            // Plain titles are stripped, rendered as HTML spans and linkified. Tapping the links
            // works through the LinkMovementMethod set above.
            answerHolder.answer_title_math.setVisibility(View.GONE);
            answerHolder.answerTitle.setText(Html.fromHtml(QuestionViewAdapter.stripHtml(answerName)), TextView.BufferType.SPANNABLE);
            Linkify.addLinks(answerHolder.answerTitle, Linkify.WEB_URLS);
            answerHolder.answerTitle.setVisibility(View.VISIBLE);
        }


        /* image for answer  */
        if (isIen) {
            // The image shows only when its path is non-empty; otherwise the ImageView is hidden
            // so it shows no stale image. The default drawable is used while the image loads and
            // if it fails.
            if (!TextUtils.isEmpty(ienQuestion.getQuestionAnswers().get(position).getPath())) {
                answerHolder.answerImage.setVisibility(View.VISIBLE);
                RequestCreator requestCreator = Picasso.with(context).load(ienQuestion.getQuestionAnswers().get(position).getPath());
                requestCreator.error(context.getResources().getDrawable(R.drawable.home_default_image));
                requestCreator.placeholder(context.getResources().getDrawable(R.drawable.home_default_image));
                requestCreator.into(answerHolder.answerImage);
            } else
                answerHolder.answerImage.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(lmsQuestion.getQuestionAnswers().get(position).getImagePath())) {
                answerHolder.answerImage.setVisibility(View.VISIBLE);
                RequestCreator requestCreator = Picasso.with(context).load(lmsQuestion.getQuestionAnswers().get(position).getImagePath());
                requestCreator.error(context.getResources().getDrawable(R.drawable.home_default_image));
                requestCreator.placeholder(context.getResources().getDrawable(R.drawable.home_default_image));
                requestCreator.into(answerHolder.answerImage);
            } else
                answerHolder.answerImage.setVisibility(View.GONE);
        }


        answerHolder.cardView.setOnClickListener(null);
        answerHolder.clickView.setOnClickListener(null);

        if (!isIen) {
            // For LMS exams, a stored answer that matches this row's id marks the row as selected;
            // the match uses ExamUserAnswer's equals. IEN questions and self-assessment depend
            // only on selectAnswer.
            if (questionsType != Constants.QuestionsType.SELF_ASSEMENT.getValue()) {
                ExamUserAnswer answer = new ExamUserAnswer("" + lmsQuestion.getQuestionAnswers().get(position).getId());

                // if user returned to edit previous answer
                if (lmsQuestion.getExamAnswer().getUserAnswers() != null)
                    if (lmsQuestion.getExamAnswer().getUserAnswers().contains(answer)) {
                        hasSelection = true;
                        selectedPosition = position;
                    }

            }

        }

        // Before any pick, every row is drawn unselected; after one, only the row at
        // selectedPosition is checked.
        if (!hasSelection)
            answerHolder.updateSelection(false);
        else
            answerHolder.updateSelection(position == selectedPosition);


        // Each bind attaches new listeners that carry this row's position, so a recycled holder
        // reports the current row.
        answerHolder.answerImage.setOnClickListener(new RadioImageClickListener(this, answerHolder, position));

        answerHolder.clickView.setOnClickListener(new RadioItemClickListener(this, position));

        answerHolder.cardView.setOnClickListener(new RadioSelectClickListener(this, position));


        // This runs after updateSelection, so its colouring overrides the selection look for LMS
        // rows that match a case below.
        if (questionsType == Constants.QuestionsType.ViewResult.getValue()) {
            answerHolder.answerTitle.setTextColor(context.getResources().getColor(R.color.black));

            if (!isIen) {
                if (lmsQuestion != null) {
                    // Correct and chosen gets the right background and check icon. Chosen but
                    // wrong gets the false background and false icon. Correct but not chosen gets
                    // the right background, no icon and a restyled number circle. A wrong choice
                    // that was not chosen keeps its selection look.
                    final QuestionsAnswerModel.LmsQuestion.LmsQuestionAnswer choice = lmsQuestion.getQuestionAnswers().get(position);
                    /* the exam result view */
                    if (choice.isTrue() && choice.isStudentAnswerIt()) {
                        answerHolder.root_view.setBackgroundResource(R.drawable.radiobutton_selected_bg_right);
                        answerHolder.answer_cheked_icon.setVisibility(View.VISIBLE);
                        answerHolder.answer_cheked_icon.setImageResource(R.drawable.ic_new_question_cheked_icon);
                    } else if (choice.isStudentAnswerIt() && !choice.isTrue()) {
                        answerHolder.root_view.setBackgroundResource(R.drawable.radiobutton_selected_bg_false);
                        answerHolder.answer_cheked_icon.setVisibility(View.VISIBLE);
                        answerHolder.answer_cheked_icon.setImageResource(R.drawable.ic_new_question_cheked_icon_false);
                    } else if (choice.isTrue()) {
                        answerHolder.root_view.setBackgroundResource(R.drawable.radiobutton_selected_bg_right);
                        answerHolder.answer_cheked_icon.setVisibility(View.GONE);
                        answerHolder.answer_number.setBackgroundResource(R.drawable.new_answer_number_circle);
                    }
                }
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.radio_button_layout, parent, false);
        return new AnswerHolder(view);
    }


    /**
     * An inner class, so updateSelection can read the adapter's context.
     */
    public class AnswerHolder extends RecyclerView.ViewHolder {

        TextView answerTitle;
        TextView answer_number;
        MathView answer_title_math;
        ImageView answer_cheked_icon;
        ImageView answerImage;
        RelativeLayout root_view;
        CardView cardView;
        View clickView;


        AnswerHolder(View view) {
            super(view);
            // ButterKnife.bind must come first, because styleMathView needs answer_title_math to
            // be set.
            ButterKnife.bind(this, view);
            AppUtils.styleMathView(answer_title_math);

        }

        /**
         * Checked shows the check icon and the selected background; unchecked hides the icon and
         * sets a transparent background. The text stays black in both cases.
         */
        void updateSelection(boolean checked) {

            if (checked) {
                answer_cheked_icon.setVisibility(View.VISIBLE);
                answerTitle.setTextColor(context.getResources().getColor(R.color.black));
                root_view.setBackgroundResource(R.drawable.radiobutton_selected_bg);
            } else {
                answer_cheked_icon.setVisibility(View.GONE);
                answerTitle.setTextColor(context.getResources().getColor(R.color.black));
                root_view.setBackgroundResource(R.color.transparent);
            }
        }

    }
}
