/*
 * Feeds a RecyclerView with the rows of one matching question, either an IEN or an LMS question as
 * chosen by isIen. The constructor splits that question's answers into a left list and a right
 * list. Each bound row shows its title from answers. When rows are not numbered, a row also shows
 * the number of the left answer currently paired with its right answer, read from the exam answer
 * or from the flat self-assessment list. In result view for LMS questions, a row also shows the
 * student's pick and is coloured by whether that pick agrees with the true one. swapMatch writes a
 * new pairing back into the same stores that onBindViewHolder reads.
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
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.student.exam_assignment.model.ExamAnswer;
import com.norvaro.madrasatiApp.student.exam_assignment.model.ExamMatchingQestion;
import com.norvaro.madrasatiApp.student.exam_assignment.model.ExamUserAnswer;
import com.norvaro.madrasatiApp.student.selfassement.model.DragAnswerModel;
import com.norvaro.madrasatiApp.student.selfassement.model.QuestionsAnswerModel;
import com.norvaro.madrasatiApp.student.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class MatchingQuestionsAdapter extends RecyclerView.Adapter<MatchingQuestionsAdapter.ListViewHolder> {

    QuestionsAnswerModel.IenQuestion ienQuestion;
    QuestionsAnswerModel.LmsQuestion lmsQuestion;
    List<DragAnswerModel> answers;
    /**
     * These lists are built once in the constructor. Later code indexes the right lists by row
     * position and the left lists by the index of a chosen left answer.
     */
    List<QuestionsAnswerModel.IenQuestion.IenQuestionAnswer> ienLeftAnswers, ienRightAnswers;
    List<QuestionsAnswerModel.LmsQuestion.LmsQuestionAnswer> lmsLeftAnswers, lmsRightAnswers;
    Context context;
    /**
     * Numbered rows only show position + 1 and skip all matching lookups. Unnumbered rows show the
     * 1-based number of the left answer paired with the row.
     */
    boolean numbered, isIen;
    /**
     * Compared against Constants.QuestionsType values to choose between self-assessment,
     * exam-style and result handling.
     */
    int questionType;

    MatchingQuestionsAdapter(List<DragAnswerModel> answers, boolean numbered, QuestionsAnswerModel.IenQuestion ienQuestion, Context context, int questionType
            , QuestionsAnswerModel.LmsQuestion lmsQuestion, boolean isIen) {
        this.questionType = questionType;

        this.answers = answers;
        this.ienQuestion = ienQuestion;
        this.lmsQuestion = lmsQuestion;


        this.numbered = numbered;
        this.context = context;
        this.isIen = isIen;
        ienLeftAnswers = new ArrayList<>();
        ienRightAnswers = new ArrayList<>();
        lmsLeftAnswers = new ArrayList<>();
        lmsRightAnswers = new ArrayList<>();

        // Only the question chosen by isIen is read here. Answers with isleft true go to the left
        // list, and answers with false or null go to the right list, keeping their order. For
        // example, flags true, null, true, false give two left answers and two right answers.
        if (isIen) {
            for (int i = 0; i < ienQuestion.getQuestionAnswers().size(); i++) {
                if (ienQuestion.getQuestionAnswers().get(i).isleft() != null && ienQuestion.getQuestionAnswers().get(i).isleft()) {
                    ienLeftAnswers.add(ienQuestion.getQuestionAnswers().get(i));
                } else {
                    ienRightAnswers.add(ienQuestion.getQuestionAnswers().get(i));
                }
            }
        } else {
            for (int i = 0; i < lmsQuestion.getQuestionAnswers().size(); i++) {
                if (lmsQuestion.getQuestionAnswers().get(i).getLeft() != null && lmsQuestion.getQuestionAnswers().get(i).getLeft()) {
                    lmsLeftAnswers.add(lmsQuestion.getQuestionAnswers().get(i));
                } else {
                    lmsRightAnswers.add(lmsQuestion.getQuestionAnswers().get(i));
                }
            }
        }
    }

    @Override
    public MatchingQuestionsAdapter.ListViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.list_row, parent, false);
        return new ListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, final int position) {
        // Views are recycled, so number is cleared first. It stays empty unless some left id
        // equals answerId.
        if (!numbered) {
            holder.number.setText("");
            String answerId = null;
            // Exam-style types look up the right answer's id in the exam answer's matching list,
            // then read the user answer at the same index. If the id is not in that list, answerId
            // stays null.
            if (questionType != Constants.QuestionsType.SELF_ASSEMENT.getValue()) {
                ExamAnswer examAnswer = isIen ? ienQuestion.getExamAnswer() : lmsQuestion.getExamAnswer();
                String id = (isIen ? ienRightAnswers.get(position).getId() : lmsRightAnswers.get(position).getId()) + "";
                ExamMatchingQestion qestion = new ExamMatchingQestion(id);

                if (examAnswer.getMatchingQuestion() != null && examAnswer.getMatchingQuestion().contains(qestion)) {
                    int index = examAnswer.getMatchingQuestion().indexOf(qestion);

                    answerId = examAnswer.getUserAnswers().get(index).getAnswerId();
                }
            } else {
                // Self-assessment stores the pair flat, the chosen left id right after the right
                // id, as swapMatch writes it.
                answerId = (isIen ? ienQuestion.getAnswer() : lmsQuestion.getAnswer()).getAnswers().get(position * 2 + 1);
            }

            // The shown number is the 1-based index of the left answer whose id equals answerId.
            // For example, a pairing with the third left answer shows 3.
            for (int i = 0; i < (isIen ? ienLeftAnswers.size() : lmsLeftAnswers.size()); i++) {
                if (TextUtils.equals(isIen ? ienLeftAnswers.get(i).getId() : lmsLeftAnswers.get(i).getId(), answerId)) {
                    holder.number.setBackgroundResource(R.drawable.new_answer_number_circle);
                    holder.number.setText(String.valueOf(i + 1));

                }
            }


            // The listener is given this adapter, the holder and the row position.
            holder.number.setOnClickListener(new MatchingNumberClickListener(this, holder, position));

            // Result view for LMS questions only: number shows the correct left answer and
            // userNumber shows the student's choice, both 1-based.
            if (questionType == Constants.QuestionsType.ViewResult.getValue() && !isIen) {

                if (lmsQuestion != null) {

                    QuestionsAnswerModel.LmsQuestion.LmsQuestionAnswer lmsRightAnswer = lmsRightAnswers.get(position);
                    QuestionsAnswerModel.LmsQuestion.LmsQuestionAnswer lmsUserAnswer = null;

                    // The student's list may be shorter than the rows, and rows past its end are
                    // treated as unanswered.
                    if (position < lmsQuestion.getStudentOrderingOrMatchingAnswers().size()) {
                        lmsUserAnswer = lmsQuestion.getStudentOrderingOrMatchingAnswers().get(position);
                    }

                    int rightIndex = -1;
                    int userIndex = -1;

                    // Each left answer is compared with both the true id and the student's id, and
                    // rightIndex and userIndex record where each one matched.
                    for (int j = 0; j < lmsLeftAnswers.size(); j++) {
                        QuestionsAnswerModel.LmsQuestion.LmsQuestionAnswer lmsLeftAnswer = lmsLeftAnswers.get(j);

                        if (lmsLeftAnswer.getId().equalsIgnoreCase(lmsRightAnswer.getTrueAnsId())) {
                            holder.number.setBackgroundResource(R.drawable.new_answer_number_circle);
                            holder.number.setTextColor(Color.WHITE);
                            holder.number.setText(String.valueOf(j + 1));
                            rightIndex = j;
                        }
                        // With no student answer, userNumber shows "-" and userIndex stays -1.
                        if (lmsUserAnswer == null) {
                            holder.userNumber.setVisibility(View.VISIBLE);
                            holder.userNumber.setBackgroundResource(R.drawable.new_answer_number_circle_gray);
                            holder.userNumber.setTextColor(Color.WHITE);
                            holder.userNumber.setText("-");
                            userIndex = -1;
                        } else if (lmsUserAnswer.getId().equalsIgnoreCase(lmsLeftAnswer.getId())) {
                            holder.userNumber.setVisibility(View.VISIBLE);

                            holder.userNumber.setBackgroundResource(R.drawable.new_answer_number_circle_gray);
                            holder.userNumber.setTextColor(Color.WHITE);
                            holder.userNumber.setText(String.valueOf(j + 1));
                            userIndex = j;
                        }
                    }

                    // The row gets one background colour when the student and true indices agree,
                    // and another otherwise. An unanswered row counts as agreeing only if no left
                    // answer matched the true id, because both indices are then -1.
                    if (userIndex == rightIndex) {
                        holder.frameLayout.setBackgroundColor(Color.parseColor("#d3f0ed"));
                    } else {
                        holder.frameLayout.setBackgroundColor(Color.parseColor("#ffe6e6"));
                    }

                }
            }
        } else {
            holder.number.setBackgroundResource(R.drawable.new_answer_number_circle);
            holder.number.setText(String.valueOf(position + 1));
        }

        // This is needed so that links added by Linkify further down respond to taps.
        holder.text.setMovementMethod(LinkMovementMethod.getInstance());

        // Check if the string contains math markup.
        String questionTitle = answers.get(position).getAnswerTitle();
        // The order of checks matters. Math, superscript or image markup goes to the MathView
        // through AppUtils first, so a title that holds both an image and a table is not loaded as
        // raw HTML. Tables are loaded directly, and anything else is shown as stripped HTML in the
        // TextView.
        if (questionTitle.contains("<math") || questionTitle.contains("<sup>") || questionTitle.contains("<img")) {
            holder.text.setVisibility(View.GONE);
            holder.answer_title_math.setVisibility(View.VISIBLE);
            // Render the math content
            AppUtils.setMathContent(holder.answer_title_math, questionTitle);
        } else if (questionTitle.contains("<table")) {
            holder.text.setVisibility(View.GONE);
            holder.answer_title_math.setVisibility(View.VISIBLE);
            // Use formatted html text.
            holder.answer_title_math.loadData(questionTitle, "text/html", "UTF-8");
        } else {
            holder.answer_title_math.setVisibility(View.GONE);
            holder.text.setVisibility(View.VISIBLE);
            // Use formatted html text.
            holder.text.setText(Html.fromHtml(QuestionViewAdapter.stripHtml(questionTitle)),
                    TextView.BufferType.SPANNABLE);
            Linkify.addLinks(holder.text, Linkify.WEB_URLS);

        }
        if (answers.get(position).getAnswerTitle().contains("<img")) {
            String answerTitle = answers.get(position).getAnswerTitle();
            // 10 is the length of the prefix <img src=" so startPosition lands on the first
            // character of the URL. For example, in x<img src="p.png"> the prefix starts at 1, the
            // URL starts at 11, the closing quote is at 16, and the substring is p.png.
            int startPosition = answerTitle.indexOf("<img src=\"") + 10;
            int endPosition = answers.get(position).getAnswerTitle().indexOf("\"", startPosition + 1);
            String imageUrl = answerTitle.substring(startPosition, endPosition);
            // This overwrites the model's answerImage with an absolute URL, so the check just
            // below sees it and later binds of this row reuse it.
            answers.get(position).setAnswerImage(AppUtils.toAbsoluteUrl(imageUrl));
        }

        // Rows without an image hide both the image and its container, so a recycled row does not
        // keep an earlier row's picture area.
        if (!TextUtils.isEmpty(answers.get(position).getAnswerImage())) {
            holder.answerImage.setVisibility(View.VISIBLE);
            holder.linImg.setVisibility(View.VISIBLE);

            Picasso.with(context)
                    .load(answers.get(position).getAnswerImage())
                    .into(holder.answerImage);
        } else {
            holder.answerImage.setVisibility(View.GONE);
            holder.linImg.setVisibility(View.GONE);
        }

        // The listener is given this adapter and the row position.
        holder.imgZoom.setOnClickListener(new MatchingImageClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // The row count comes from answers. On unnumbered rows the right-hand list is indexed by
        // the same position, so it must hold at least this many entries.
        return answers.size();
    }

    /**
     * rightPosition is the right-hand row and leftPosition the index of the chosen left answer. Nothing
     * changes if either side is empty.
     */
    void swapMatch(int rightPosition, int leftPosition) {
        QuestionsAnswerModel.IenQuestion.IenQuestionAnswer leftItem, rightItem;

        // Each branch writes the pairing where onBindViewHolder reads it: into the exam answer at
        // rightPosition, or into the flat self-assessment list.
        if (isIen) {


            // When either side is empty, the stores stay untouched. Otherwise both positions must
            // be within range of their lists, because get is called without a check.
            if (ienLeftAnswers.isEmpty() || ienRightAnswers.isEmpty()) {
            } else {
                leftItem = ienLeftAnswers.get(leftPosition);
                rightItem = ienRightAnswers.get(rightPosition);

                if (questionType != Constants.QuestionsType.SELF_ASSEMENT.getValue()) {


                    // Entries are only replaced, never appended, so the exam lists must already
                    // have a slot for this row. The matching entry and the user answer share index
                    // rightPosition, which the indexOf lookup in onBindViewHolder depends on.
                    if (ienQuestion.getExamAnswer().getMatchingQuestion().size() > rightPosition) {
                        ienQuestion.getExamAnswer().getMatchingQuestion().set(rightPosition, new ExamMatchingQestion(rightItem.getId() + ""));
                    }

                    if (ienQuestion.getExamAnswer().getUserAnswers().size() > rightPosition) {
                        ienQuestion.getExamAnswer().getUserAnswers().set(rightPosition, new ExamUserAnswer(leftItem.getId() + ""));
                    }
                } else {
                    List<String> matchingAnswers = ienQuestion.getAnswer().getAnswers();

                    // Self-assessment stores pairs flat: the right id at 2*rightPosition and the left
                    // id right after it, e.g. row 2 writes indices 4 and 5. There is no size
                    // check, so the list must already hold two entries per row.
                    matchingAnswers.set(rightPosition * 2, rightItem.getId());
                    matchingAnswers.set(rightPosition * 2 + 1, leftItem.getId());

                    ienQuestion.getAnswer().setAnswers(matchingAnswers);
                }
            }
        } else {
            QuestionsAnswerModel.LmsQuestion.LmsQuestionAnswer lmsLeft, lmsRight;

            if (lmsLeftAnswers.isEmpty() || lmsRightAnswers.isEmpty()) {
            } else {
                lmsLeft = lmsLeftAnswers.get(leftPosition);
                lmsRight = lmsRightAnswers.get(rightPosition);

                if (questionType != Constants.QuestionsType.SELF_ASSEMENT.getValue()) {


                    // These are the same replace-only rules as in the IEN branch, applied to the
                    // LMS exam answer.
                    if (lmsQuestion.getExamAnswer().getMatchingQuestion().size() > rightPosition) {
                        lmsQuestion.getExamAnswer().getMatchingQuestion().set(rightPosition, new ExamMatchingQestion(lmsRight.getId() + ""));
                    }

                    if (lmsQuestion.getExamAnswer().getUserAnswers().size() > rightPosition) {
                        lmsQuestion.getExamAnswer().getUserAnswers().set(rightPosition, new ExamUserAnswer(lmsLeft.getId() + ""));
                    }
                } else {
                    // This uses the same flat layout as the IEN branch: the right id at 2 *
                    // rightPosition and the left id immediately after it.
                    List<String> matchingAnswers = lmsQuestion.getAnswer().getAnswers();

                    matchingAnswers.set(rightPosition * 2, lmsRight.getId());
                    matchingAnswers.set(rightPosition * 2 + 1, lmsLeft.getId());

                    lmsQuestion.getAnswer().setAnswers(matchingAnswers);
                }


            }
        }


    }


    /**
     * Holds the views of one row. The fields are public so that the binding class can fill and
     * clear them.
     */
    public class ListViewHolder extends RecyclerView.ViewHolder {
        public TextView text;
        public MathView answer_title_math;
        public TextView number;

        public TextView userNumber;

        public RelativeLayout frameLayout;

        public ImageView answerImage;
        public ImageView imgZoom;
        public LinearLayout linImg;
        public LinearLayout colorChoicesView;

        public ListViewHolder(View itemView) {
            super(itemView);

            // bind fills the fields, so styleMathView must run after it, or answer_title_math
            // would still be null.
            ButterKnife.bind(this, itemView);
            AppUtils.styleMathView(answer_title_math);
        }
    }

}
