/*
 * Shows the answers of an ordering question as a list of rows, reading them from either an IEN or
 * an LMS question depending on ienMode. Each bind chooses plain text or a math view for the title,
 * shows the user's current rank for that answer from the stored answer list, and loads an optional
 * image. In result view for LMS it also compares the correct position with the student's.
 * replaceAnswer writes a chosen answer into a slot of the stored list, which later binds read
 * back.
 */
package com.norvaro.madrasatiApp.student.selfassement.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class ArrangeRecyclerAdapter extends RecyclerView.Adapter<ArrangeRecyclerAdapter.AnswerHolder> {

    /**
     * Compared against Constants.QuestionsType values: SELF_ASSEMENT selects the plain id list for
     * stored answers, ViewResult turns on the result comparison, and any other value uses the
     * ExamUserAnswer list.
     */
    int questionType = 0;
    Context context;
    List<QuestionsAnswerModel.IenQuestion.IenQuestionAnswer> ienAnswers;
    List<QuestionsAnswerModel.LmsQuestion.LmsQuestionAnswer> lmsAnswers;
    QuestionsAnswerModel.IenQuestion ienQuestion;
    QuestionsAnswerModel.LmsQuestion lmsQuestion;
    /**
     * True reads from the IEN question and answers, false from the LMS ones; the question for the
     * chosen mode must be non-null for binding and counting.
     */
    boolean ienMode;


    public ArrangeRecyclerAdapter(QuestionsAnswerModel.IenQuestion ienQuestion, Context context, int questionType, QuestionsAnswerModel.LmsQuestion lmsQuestion, boolean ienMode) {
        this.questionType = questionType;
        this.ienQuestion = ienQuestion;
        this.lmsQuestion = lmsQuestion;
        this.context = context;
        this.ienMode = ienMode;
        // Either question may be null; its answer list is then left null, so only a mode that has
        // a question can be used.
        if (this.ienQuestion != null) {
            ienAnswers = this.ienQuestion.getQuestionAnswers();
        }

        if (lmsQuestion != null)
            lmsAnswers = this.lmsQuestion.getQuestionAnswers();
    }

    @Override
    public void onBindViewHolder(final AnswerHolder holder, final int position) {
        // Makes links in the plain-text title clickable once Linkify below has marked them.
        holder.answer_title.setMovementMethod(LinkMovementMethod.getInstance());

        String answerTitle;
        if (ienMode)
            answerTitle = ienQuestion.getQuestionAnswers().get(position).getTitle();
        else {
            answerTitle = lmsQuestion.getQuestionAnswers().get(position).getTitle();
        }
        // Titles with MathML, superscript or image markup go to the MathView. Any other title is
        // stripped by QuestionViewAdapter.stripHtml, parsed back into spans and shown in the
        // TextView. Each branch hides the other view, so a recycled row never shows both.
        if (answerTitle.contains("<math") || answerTitle.contains("<sup>") || answerTitle.contains("<img")) {
            holder.answer_title.setVisibility(View.GONE);
            holder.answer_title_math.setVisibility(View.VISIBLE);
            AppUtils.setMathContent(holder.answer_title_math, answerTitle);
        } else {
            holder.answer_title.setText(Html.fromHtml(QuestionViewAdapter.stripHtml(answerTitle)), TextView.BufferType.SPANNABLE);
            Linkify.addLinks(holder.answer_title, Linkify.WEB_URLS);
            holder.answer_title.setVisibility(View.VISIBLE);
            holder.answer_title_math.setVisibility(View.GONE);
        }

        // An answer the user has already placed shows its 1-based rank in the stored list that
        // replaceAnswer writes: the ids of self-assessment, the ExamUserAnswer list of other types.
        // For example, index 2 shows "3". contains and indexOf match through String.equals or
        // ExamUserAnswer.equals. A row with none placed is cleared first, so a recycled row keeps
        // no other row's number.
        holder.number.setText("");
        holder.main_colored_choices_view.setVisibility(View.VISIBLE);
        String answerId = ienMode ? ienAnswers.get(position).getId() : lmsAnswers.get(position).getId();
        boolean selfAssessment = questionType == Constants.QuestionsType.SELF_ASSEMENT.getValue();
        Object userAnswer = selfAssessment ? answerId : new ExamUserAnswer(answerId + "");
        List<?> userAnswers = selfAssessment ? (ienMode ? ienQuestion.getAnswer() : lmsQuestion.getAnswer()).getAnswers()
                : (ienMode ? ienQuestion.getExamAnswer() : lmsQuestion.getExamAnswer()).getUserAnswers();
        if (userAnswers != null) {
            if (userAnswers.contains(userAnswer)) {
                int userIndex = userAnswers.indexOf(userAnswer);
                holder.number.setBackgroundResource(R.drawable.new_answer_number_circle);
                holder.number.setText(String.valueOf(userIndex + 1));
                holder.main_colored_choices_view.setVisibility(View.GONE);
            }
        }

        // The listener captures this holder and position.
        holder.number.setOnClickListener(new ArrangeNumberClickListener(this, holder, position));
        if (ienMode) {
            // An empty or null path hides the image view. Otherwise Picasso loads it with the
            // default home image as placeholder and on error, and a tap goes to a listener for
            // this position. IEN answers use getPath and ArrangeImageClickListener; LMS answers
            // use getImagePath and ArrangeAnswerImageClickListener.
            if (!TextUtils.isEmpty(ienAnswers.get(position).getPath())) {
                holder.Img.setVisibility(View.VISIBLE);
                RequestCreator cr;

                cr = Picasso.with(context).load(ienAnswers.get(position).getPath());

                cr.error(context.getResources().getDrawable(R.drawable.home_default_image));
                cr.placeholder(context.getResources().getDrawable(R.drawable.home_default_image));

                cr.into(holder.Img);

                holder.Img.setOnClickListener(new ArrangeImageClickListener(this, position));
            } else
                holder.Img.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(lmsAnswers.get(position).getImagePath())) {
                holder.Img.setVisibility(View.VISIBLE);
                RequestCreator cr;

                cr = Picasso.with(context).load(lmsAnswers.get(position).getImagePath());

                cr.error(context.getResources().getDrawable(R.drawable.home_default_image));
                cr.placeholder(context.getResources().getDrawable(R.drawable.home_default_image));

                cr.into(holder.Img);

                holder.Img.setOnClickListener(new ArrangeAnswerImageClickListener(this, position));
            } else
                holder.Img.setVisibility(View.GONE);
        }

        // Result view applies only to LMS questions: number shows the correct rank, position + 1,
        // in white, and userNumber shows where the student placed this answer, matched by id
        // ignoring case.
        if (questionType == Constants.QuestionsType.ViewResult.getValue() && !ienMode) {
            if (lmsQuestion != null) {
                int resultUserIndex = -1;
                QuestionsAnswerModel.LmsQuestion.LmsQuestionAnswer lmsQuestionAnswer = lmsQuestion.getQuestionAnswers().get(position);
                holder.number.setBackgroundResource(R.drawable.new_answer_number_circle);
                holder.number.setTextColor(Color.WHITE);
                holder.number.setText(String.valueOf(position + 1));

                if (lmsQuestion.getStudentOrderingOrMatchingAnswers() != null) {
                    // Scans the whole student list; if ids repeat, the last match wins. Example:
                    // the answer at position 0 found at student index 2 shows userNumber 3 with
                    // the #ffe6e6 background, since 2 differs from 0; found at index 0 it shows 1
                    // with #d3f0ed.
                    for (int i = 0; i < lmsQuestion.getStudentOrderingOrMatchingAnswers().size(); i++) {

                        QuestionsAnswerModel.LmsQuestion.LmsQuestionAnswer studentLmsQuestionAnswer = lmsQuestion.getStudentOrderingOrMatchingAnswers().get(i);
                        if (studentLmsQuestionAnswer != null && lmsQuestionAnswer != null) {
                            if (studentLmsQuestionAnswer.getId().equalsIgnoreCase(lmsQuestionAnswer.getId())) {
                                resultUserIndex = i + 1;
                                holder.userNumber.setVisibility(View.VISIBLE);
                                holder.userNumber.setBackgroundResource(R.drawable.new_answer_number_circle_gray);
                                holder.userNumber.setTextColor(Color.WHITE);
                                holder.userNumber.setText(String.valueOf(resultUserIndex));

                                if (i == position) {
                                    holder.relativeLayout.setBackgroundColor(Color.parseColor("#d3f0ed"));
                                } else {
                                    holder.relativeLayout.setBackgroundColor(Color.parseColor("#ffe6e6"));
                                }
                            }
                        }
                    }
                }
                // No match means the student did not place this answer: userNumber shows a dash
                // and the row gets the mismatch background.
                if (resultUserIndex == -1) {
                    holder.userNumber.setVisibility(View.VISIBLE);
                    holder.userNumber.setBackgroundResource(R.drawable.new_answer_number_circle_gray);
                    holder.userNumber.setTextColor(Color.WHITE);
                    holder.userNumber.setText("-");
                    holder.relativeLayout.setBackgroundColor(Color.parseColor("#ffe6e6"));
                }
            }
        }
    }

    /**
     * Counts the answers of the question for the current mode, so the list length follows that
     * question, not the stored user answers.
     */
    @Override
    public int getItemCount() {
        if (ienMode)
            return ienQuestion.getQuestionAnswers().size();
        else
            return lmsQuestion.getQuestionAnswers().size();
    }

    @Override
    public AnswerHolder onCreateViewHolder(ViewGroup parent, int position) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Rows inflate drag_cell without attaching to parent, since RecyclerView attaches them
        // itself.
        View photoView = inflater.inflate(R.layout.drag_cell, parent, false);

        // Return a new holder instance
        return new AnswerHolder(photoView);
    }

    /**
     * Copies the id of the answer at index from into slot to of the stored list: the plain id list
     * for self-assessment, otherwise an ExamUserAnswer wrapping the id. List.set only replaces an
     * existing entry, so to must be below that list's size or it throws IndexOutOfBoundsException.
     * An empty answer list makes this a no-op. Example: replaceAnswer(0, 3) puts answer 3's id
     * first, and the next bind of row 3 shows rank 1.
     */
    void replaceAnswer(int to, int from) {
        if (ienMode) {
            if (!ienAnswers.isEmpty()) {
                QuestionsAnswerModel.IenQuestion.IenQuestionAnswer ienQuestionAnswer = ienAnswers.get(from);
                if (questionType == Constants.QuestionsType.SELF_ASSEMENT.getValue()) {
                    List<String> selfAssignmentAnswers = ienQuestion.getAnswer().getAnswers();
                    selfAssignmentAnswers.set(to, ienQuestionAnswer.getId());
                    ienQuestion.getAnswer().setAnswers(selfAssignmentAnswers);
                } else {
                    ienQuestion.getExamAnswer().getUserAnswers().set(to, new ExamUserAnswer(ienQuestionAnswer.getId() + ""));
                }
            }
        } else {
            if (!lmsAnswers.isEmpty()) {
                QuestionsAnswerModel.LmsQuestion.LmsQuestionAnswer ienQuestionAnswer = lmsAnswers.get(from);
                if (questionType == Constants.QuestionsType.SELF_ASSEMENT.getValue()) {
                    List<String> selfAssignmentAnswers = lmsQuestion.getAnswer().getAnswers();
                    selfAssignmentAnswers.set(to, ienQuestionAnswer.getId());
                    lmsQuestion.getAnswer().setAnswers(selfAssignmentAnswers);
                } else {
                    lmsQuestion.getExamAnswer().getUserAnswers().set(to, new ExamUserAnswer(ienQuestionAnswer.getId() + ""));
                }
            }
        }
    }

    /**
     * Holds one row's views; ButterKnife.bind fills the fields in the constructor, so they are set
     * before any bind uses them.
     */
    public class AnswerHolder extends RecyclerView.ViewHolder {

        TextView number;
        TextView userNumber;
        ImageView Img;
        TextView answer_title;
        MathView answer_title_math;
        LinearLayout main_colored_choices_view;

        LinearLayout colorChoicesView1;
        LinearLayout colorChoicesView2;
        RelativeLayout relativeLayout;

        AnswerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Styles the math view once per holder rather than on each bind.
            AppUtils.styleMathView(answer_title_math);
        }
    }
}
