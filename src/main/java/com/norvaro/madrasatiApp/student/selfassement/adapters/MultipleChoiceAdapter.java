/*
 * Shows the answer choices of one multiple-choice question as RecyclerView rows, reading the ien
 * answer list or the lms answer list depending on ienMode. For each row, onBindViewHolder renders
 * the title in the MathView or the plain TextView, loads the optional answer image with Picasso,
 * then marks the row selected if its answer id is among the question's stored answers. Those are
 * the self-assessment answers or the exam user answers, depending on questionType. Listeners are
 * removed before the checked state is restored and attached again afterwards. In result-view mode,
 * lms rows are also coloured by correctness.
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
import android.widget.CheckBox;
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

import java.util.List;

public class MultipleChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * True reads ienAnswers and ienQuestion; false reads lmsAnswers and lmsQuestion.
     */
    boolean ienMode;
    /**
     * SELF_ASSEMENT selects the self-assessment answer set and any other value selects the exam
     * answer set; ViewResult also turns on result styling.
     */
    int questionType = 0;
    Context context;
    List<QuestionsAnswerModel.IenQuestion.IenQuestionAnswer> ienAnswers;
    QuestionsAnswerModel.IenQuestion ienQuestion;

    List<QuestionsAnswerModel.LmsQuestion.LmsQuestionAnswer> lmsAnswers;
    QuestionsAnswerModel.LmsQuestion lmsQuestion;

    /**
     * The pair of list and question not selected by ienMode is never read, so it may be null;
     * lmsQuestion is null-checked before the result styling uses it.
     */
    public MultipleChoiceAdapter(List<QuestionsAnswerModel.IenQuestion.IenQuestionAnswer> ienAnswers, QuestionsAnswerModel.IenQuestion ienQuestion, Context context, int questionType, List<QuestionsAnswerModel.LmsQuestion.LmsQuestionAnswer> lmsAnswers, QuestionsAnswerModel.LmsQuestion lmsQuestion, boolean ienMode) {
        this.ienMode = ienMode;
        this.questionType = questionType;
        this.ienAnswers = ienAnswers;
        this.ienQuestion = ienQuestion;
        this.lmsAnswers = lmsAnswers;
        this.lmsQuestion = lmsQuestion;

        this.context = context;

    }

    @Override
    public int getItemCount() {


        // The row count comes only from the list selected by ienMode; that list must not be null.
        if (ienMode)
            return ienAnswers.size();

        return lmsAnswers.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

        final AnswerHolder holder = (AnswerHolder) viewHolder;



        // Lets the URL links that Linkify adds further down respond to taps.
        holder.answerTitle.setMovementMethod(LinkMovementMethod.getInstance());


        // Row numbers start at 1: position 0 shows "1".
        holder.answer_number.setText((position + 1) + "");
        String title = "";

        if (ienMode)
            title =  ienAnswers.get(position).getTitle();
        else
            title =  lmsAnswers.get(position).getTitle();


        // Math, superscript or image markup goes through AppUtils.setMathContent into the
        // MathView. Because this test comes first, a title that contains both "<img" and "<table"
        // takes this branch and not the table one.
        if (title.contains("<math") || title.contains("<sup>")|| title.contains("<img")) {

            holder.answerTitle.setVisibility(View.GONE);
            holder.answer_title_math.setVisibility(View.VISIBLE);

            AppUtils.setMathContent(holder.answer_title_math, title);

        } else if (title.contains("<table")) {

            holder.answerTitle.setVisibility(View.GONE);
            holder.answer_title_math.setVisibility(View.VISIBLE);
            // Table markup is loaded into the MathView as raw HTML, without setMathContent.
            holder.answer_title_math.loadData(title, "text/html", "UTF-8");

        } else {
            // Other titles pass through QuestionViewAdapter.stripHtml and then Html.fromHtml; the
            // SPANNABLE buffer lets Linkify add URL spans afterwards.
            holder.answerTitle.setText(Html.fromHtml(QuestionViewAdapter.stripHtml(title)), TextView.BufferType.SPANNABLE);
            Linkify.addLinks(holder.answerTitle, Linkify.WEB_URLS);
            holder.answerTitle.setVisibility(View.VISIBLE);
            holder.answer_title_math.setVisibility(View.GONE);
        }



        // Ien answers keep their image in getPath and lms answers in getImagePath. A null or empty
        // path hides the image view, so a recycled row does not keep an earlier row's image.
        if (ienMode) {
            //ienQuestion
            if (!TextUtils.isEmpty(ienAnswers.get(position).getPath()) ) {
                holder.answerImage.setVisibility(View.VISIBLE);
                RequestCreator requestCreator = Picasso.with(context).load(ienAnswers.get(position).getPath());

                // The same default drawable is shown while the image loads and if loading fails.
                requestCreator.error(context.getResources().getDrawable(R.drawable.home_default_image));
                requestCreator.placeholder(context.getResources().getDrawable(R.drawable.home_default_image));
                requestCreator.into(holder.answerImage);
            } else
                holder.answerImage.setVisibility(View.GONE);

        }else {

            if (!TextUtils.isEmpty(lmsAnswers.get(position).getImagePath()) ) {
                holder.answerImage.setVisibility(View.VISIBLE);
                RequestCreator requestCreator = Picasso.with(context).load(lmsAnswers.get(position).getImagePath());

                requestCreator.error(context.getResources().getDrawable(R.drawable.home_default_image));
                requestCreator.placeholder(context.getResources().getDrawable(R.drawable.home_default_image));
                requestCreator.into(holder.answerImage);
            } else
                holder.answerImage.setVisibility(View.GONE);
        }


        // setChecked below would call any attached OnCheckedChangeListener, so the previous row's
        // listeners are removed first.
        holder.cardView.setOnClickListener(null);
        holder.clickView.setOnClickListener(null);
        holder.checkBox.setOnCheckedChangeListener(null);


        String id = "";
        if (ienMode) {
            id  = ienAnswers.get(position).getId();
        }else{
            id  = lmsAnswers.get(position).getId();
        }


        if (ienMode) {
            // Self-assessment answers are compared as plain id strings.
            if (questionType == Constants.QuestionsType.SELF_ASSEMENT.getValue()) {
                if (ienQuestion.getAnswer().getAnswers().contains(id)) {
                    holder.setSelectedState(true);
                    holder.checkBox.setChecked(true);
                } else {
                    holder.setSelectedState(false);
                    holder.checkBox.setChecked(false);
                }
            } else {

                // Exam answers are matched by wrapping the id in ExamUserAnswer, so the result
                // depends on how ExamUserAnswer defines equality.
                if (ienQuestion.getExamAnswer().getUserAnswers().contains(new ExamUserAnswer("" + id))) {
                    holder.setSelectedState(true);
                    holder.checkBox.setChecked(true);
                } else {
                    holder.setSelectedState(false);
                    holder.checkBox.setChecked(false);
                }
            }


        }else{



            if (questionType == Constants.QuestionsType.SELF_ASSEMENT.getValue()) {
                if (lmsQuestion.getAnswer().getAnswers().contains(id)) {
                    holder.setSelectedState(true);
                    holder.checkBox.setChecked(true);
                } else {
                    holder.setSelectedState(false);
                    holder.checkBox.setChecked(false);
                }
            } else {

                if (lmsQuestion.getExamAnswer().getUserAnswers().contains(new ExamUserAnswer("" + id))) {
                    holder.setSelectedState(true);
                    holder.checkBox.setChecked(true);
                } else {
                    holder.setSelectedState(false);
                    holder.checkBox.setChecked(false);
                }
            }



        }




        // Listeners are attached only after the checked state is set. The checked-change listener
        // keeps the position as it was at bind time.
        holder.clickView.setOnClickListener(new MultipleChoiceCheckboxClickListener(this, holder));
        holder.cardView.setOnClickListener(new MultipleChoiceRowClickListener(this, holder));
        holder.checkBox.setOnCheckedChangeListener(new MultipleChoiceCheckedChangeListener(this, position));

        // The title colour is set to black and the number is shown first; the correctness branches
        // below may override both.
        if (questionType == Constants.QuestionsType.ViewResult.getValue()) {


            holder.answerTitle.setTextColor(context.getResources().getColor(R.color.black));
            holder.answer_number.setVisibility(View.VISIBLE);


            // Only lms rows are coloured by correctness. A chosen true answer gets the right
            // background and check icon with the number hidden; a chosen false answer gets the
            // false background and icon. An unchosen true answer shows a white title on the
            // un_select background with its number. An unchosen false answer keeps the selection
            // styling set above.
            if (!ienMode) {

                if (lmsQuestion != null) {
                    // The correctness flags are read at the same position as lmsAnswers, so
                    // getQuestionAnswers must have at least as many entries.
                    QuestionsAnswerModel.LmsQuestion.LmsQuestionAnswer questionAnswer = lmsQuestion.getQuestionAnswers().get(position);
                    if (questionAnswer.isTrue() && questionAnswer.isStudentAnswerIt()) {
                        holder.root_view.setBackgroundResource(R.drawable.radiobutton_selected_bg_right);
                        holder.answer_cheked_icon.setVisibility(View.VISIBLE);
                        holder.answer_cheked_icon.setImageResource(R.drawable.ic_new_question_cheked_icon2);
                        holder.answer_number.setVisibility(View.INVISIBLE);
                    } else if ( questionAnswer.isStudentAnswerIt() && !questionAnswer.isTrue()) {
                        holder.root_view.setBackgroundResource(R.drawable.radiobutton_selected_bg_false);
                        holder.answer_cheked_icon.setVisibility(View.VISIBLE);
                        holder.answer_cheked_icon.setImageResource(R.drawable.ic_new_question_cheked_icon2_false);
                        holder.answer_number.setVisibility(View.INVISIBLE);
                    } else if (questionAnswer.isTrue()) {
                        holder.answerTitle.setTextColor(context.getResources().getColor(R.color.white));
                        holder.root_view.setBackgroundResource(R.drawable.un_select_answer_bg);
                        holder.answer_cheked_icon.setVisibility(View.GONE);
                        holder.answer_number.setVisibility(View.VISIBLE);
                        holder.answer_number.setBackgroundResource(R.drawable.new_answer_number_rec);
                    }

                }
            }

        }
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.multiple_choice_holder, parent, false);
        return new AnswerHolder(view);
    }

    public class AnswerHolder extends RecyclerView.ViewHolder {

        /**
         * Selected shows the check icon on the selected background; unselected hides the icon on a
         * transparent background. The title is black in both cases.
         */
        void setSelectedState(boolean isSelected) {


            if (isSelected) {
                answer_cheked_icon.setVisibility(View.VISIBLE);
                answerTitle.setTextColor(context.getResources().getColor(R.color.black));
                root_view.setBackgroundResource(R.drawable.radiobutton_selected_bg);
            } else {
                answer_cheked_icon.setVisibility(View.GONE);
                answerTitle.setTextColor(context.getResources().getColor(R.color.black));
                root_view.setBackgroundResource(R.color.transparent);
            }
        }

        /**
         * These fields are filled by the ViewBinding class through ButterKnife.bind and are null
         * after unbind.
         */
        TextView answerTitle;
        TextView answer_number;
        MathView answer_title_math;
        RelativeLayout root_view;
        ImageView answerImage;
        CheckBox checkBox;

        CardView cardView;
        View clickView;
        ImageView answer_cheked_icon;


        AnswerHolder(View itemView) {
            super(itemView);
            // Must run before styleMathView and the image listener, because both use the bound
            // fields.
            ButterKnife.bind(this, itemView);
            AppUtils.styleMathView(answer_title_math);

            // The image click listener is attached once per holder, not on every bind, and
            // receives the enclosing adapter.
            answerImage.setOnClickListener(new MultipleChoiceImageClickListener(this, MultipleChoiceAdapter.this));

        }
    }


}
