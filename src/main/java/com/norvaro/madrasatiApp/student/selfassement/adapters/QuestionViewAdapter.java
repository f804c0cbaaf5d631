/*
 * Renders a list of assessment questions as RecyclerView rows. Every row carries three alternative
 * sections (plain question, arrange, matching), and only one of them is shown. The questions come
 * from one of two model lists, picked by isIenSource, and every list access goes through that
 * flag. onBindViewHolder reads the question's type code and fills the title, audio, image and a
 * nested answers adapter. Before that it seeds or resets the answer objects kept on the question
 * model, and the nested adapter receives that model. Per-row values such as the type code, the
 * answer lists, imagePath and holder live in adapter fields, are overwritten on every bind, and so
 * reflect the most recently bound row.
 */
package com.norvaro.madrasatiApp.student.selfassement.adapters;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jstarczewski.pc.mathview.src.MathView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.audio.AudioPlayer;
import com.norvaro.madrasatiApp.common.custom.RtlGridLayoutManager;
import com.norvaro.madrasatiApp.student.exam_assignment.model.ExamAnswer;
import com.norvaro.madrasatiApp.student.exam_assignment.model.ExamMatchingQestion;
import com.norvaro.madrasatiApp.student.exam_assignment.model.ExamUserAnswer;
import com.norvaro.madrasatiApp.student.selfassement.model.DragAnswerModel;
import com.norvaro.madrasatiApp.student.selfassement.model.QuestionsAnswerModel;
import com.norvaro.madrasatiApp.student.selfassement.model.SelfAssesmentAnswer;
import com.norvaro.madrasatiApp.student.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QuestionViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read only while isIenSource is true; lmsQuestions is read otherwise. Neither getItemCount
     * nor any bind ever reads the list that was not chosen.
     */
    List<QuestionsAnswerModel.IenQuestion> ienQuestions;
    List<QuestionsAnswerModel.LmsQuestion> lmsQuestions;
    /**
     * Answer options of the question bound last, set at the start of each bind. Only the list
     * matching the source is updated; the other keeps its older value. The MULTI_CHOICE and MATCH
     * branches read them.
     */
    List<QuestionsAnswerModel.IenQuestion.IenQuestionAnswer> ienAnswers;
    List<QuestionsAnswerModel.LmsQuestion.LmsQuestionAnswer> lmsAnswers;
    Context context;
    /**
     * Holder of the row bound last, replaced at the start of every onBindViewHolder.
     * hideAllPlayers and playVoice act on this field, not on a holder passed to them.
     */
    QuestionHolder holder;
    /**
     * Compared against Constants.QuestionsType values. It decides whether an exam answer gets a
     * numeric or a string type code. It also decides whether ARRANGE and MATCH rows seed a
     * self-assessment answer or an exam answer.
     */
    int questionsType;
    /**
     * URL of the last question image resolved. It is not reset between binds, so a row without an
     * image leaves the previous row's value here.
     */
    String imagePath;
    /**
     * Type code of the question bound last; it selects one of the six type branches in
     * onBindViewHolder.
     */
    int questionTypeCode;
    boolean isIenSource;
    /**
     * Adapter of the most recently bound ARRANGE row; every such bind replaces it.
     */
    ArrangeRecyclerAdapter arrangeAdapter;
    /**
     * The lists are stored as given, not copied. Later changes made by the caller show up on the
     * next bind. Binding also writes answer objects back into these same question models.
     */
    public QuestionViewAdapter(List<QuestionsAnswerModel.IenQuestion> ienQuestionList, Context context, int questionsType, List<QuestionsAnswerModel.LmsQuestion> lmsQuestionList,boolean isIenSource) {

        this.questionsType = questionsType;
        this.ienQuestions = ienQuestionList;
        this.lmsQuestions = lmsQuestionList;
        this.context = context;
        this.isIenSource = isIenSource;
    }

    /**
     * From API 24 on, FROM_HTML_MODE_LEGACY is passed, which gives the behaviour of the
     * one-argument form used on older versions. Both paths therefore render the same markup alike.
     */
    public static Spanned toSpanned(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }

    /**
     * Resets all three audio player sets of the current holder to GONE. Each bind calls this first
     * because a recycled holder may still show the player of the row it held before. A branch then
     * re-shows only the player set its section uses.
     */
    private void hideAllPlayers(){
        holder.fl_player_view1.setVisibility(View.GONE);
        holder.fl_player_view2.setVisibility(View.GONE);
        holder.fl_player_view3.setVisibility(View.GONE);
        holder.audio_player1.setVisibility(View.GONE);
        holder.audio_player2.setVisibility(View.GONE);
        holder.audio_player3.setVisibility(View.GONE);
        holder.ProgressBar1.setVisibility(View.GONE);
        holder.ProgressBar2.setVisibility(View.GONE);
        holder.ProgressBar3.setVisibility(View.GONE);
    }

    // Replaces tags and a few entities with spaces
    public static String stripHtml(String html) {
        // Example: "<b>x</b>&nbsp;y" becomes " x  y". Entities other than the two listed are left
        // for Html.fromHtml to decode when the result goes through toSpanned. A null argument
        // throws, so callers pass a title already defaulted to "".
        return html.replaceAll("<(.*?)\\>", " ").replaceAll("<(.*?)\\\n"
                , " ").replaceFirst("(.*?)\\>", " ").replaceAll("&nbsp;", " ").replaceAll("&amp;", " ");
    }

    /**
     * Records the path on the current holder and registers that holder's playbackListener with the
     * singleton AudioPlayer under the path. Nothing in this method itself calls a play method.
     */
    private void playVoice(String sound){
        holder.voicePath = sound;
        AudioPlayer.getInstance().addListener(sound, holder.playbackListener);
    }

    /**
     * Sizes the list from the chosen source only; an empty chosen list yields zero rows.
     */
    @Override
    public int getItemCount() {
        if (isIenSource)
            return ienQuestions.size();
        else
            return lmsQuestions.size();
    }

    /**
     * Runs once for each row that becomes visible. In order it points holder at this row, hides
     * the players, loads the type code and answers, builds the title with an optional grade line,
     * prepares the answer objects, and then renders one of six type branches. A type code matching
     * no branch leaves the sections as the recycled holder last showed them.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder builds a QuestionHolder for every view type.
        this.holder = (QuestionHolder) holder;

        // Must follow the assignment above, since it hides the players of whatever holder the
        // field refers to.
        hideAllPlayers();
        if (isIenSource) {
            // Fetched here because the MULTI_CHOICE and MATCH branches read ienAnswers or
            // lmsAnswers rather than asking the question again.
            questionTypeCode = ienQuestions.get(position).getQuestionTypeCode();
            ienAnswers = ienQuestions.get(position).getQuestionAnswers();
        } else {
            questionTypeCode = lmsQuestions.get(position).getQuestionTypeCode();
            lmsAnswers = lmsQuestions.get(position).getQuestionAnswers();
        }

        String title = "";
        if (isIenSource)
            title = ienQuestions.get(position).getTitle();
        else
            title = lmsQuestions.get(position).getTitle();
        // Defaulting null to empty keeps the contains checks and stripHtml below from throwing on
        // a question without a title.
        if (title == null) {
            title = "";
        }

        if (title.contains("<math") || !TextUtils.isEmpty(title))
            title = title;
        else title = "";

        //show grade if exist
        if (isIenSource) {
            // The grade markup is appended after the title, so it is shown by whichever view the
            // branch picks. The two sources differ only in that the ien version ends with a line
            // break.
            if (!TextUtils.isEmpty(ienQuestions.get(position).getGradeInAssignment()))
                title += "<font color=\"#fd6b1b\">" + "الدرجة : " + ienQuestions.get(position).getGradeInAssignment() + "</font><br>";
        } else {
            if (!TextUtils.isEmpty(lmsQuestions.get(position).getGradeInAssignment()))
                title += "<font color=\"#fd6b1b\">" + "الدرجة : " + lmsQuestions.get(position).getGradeInAssignment() + "</font>";
        }

        // One-column vertical grid, used by the ONE_CHOICE, MULTI_CHOICE and TRUE_FALSE branches.
        // ARRANGE and SHORT_ANSWER build their own, and MATCH uses plain linear managers.
        RtlGridLayoutManager layoutManager = new RtlGridLayoutManager(context, 1, RtlGridLayoutManager.VERTICAL, false);

        // A new self-assessment answer is made on every bind and replaces any earlier one wherever
        // a branch stores it. The exam answer reuses the object already on the question when there
        // is one, so its user answers can outlive a rebind.
        SelfAssesmentAnswer selfAssesmentAnswer = new SelfAssesmentAnswer();
        ExamAnswer examAnswer = new ExamAnswer();
        if (isIenSource) {
            if (ienQuestions.get(position).getExamAnswer() != null){
                examAnswer = ienQuestions.get(position).getExamAnswer();
            }
            selfAssesmentAnswer.setQuestionId(ienQuestions.get(position).getId());
            // The id is written even onto a reused exam answer, tying it to this question.
            examAnswer.setId(ienQuestions.get(position).getId());
        } else {
            if (lmsQuestions.get(position).getExamAnswer() != null){
                examAnswer = lmsQuestions.get(position).getExamAnswer();
            }
            selfAssesmentAnswer.setQuestionId(lmsQuestions.get(position).getId());
            examAnswer.setId(lmsQuestions.get(position).getId());
        }

        // Lets tapped links in the plain-text title act. The Linkify call at the end of the bind
        // adds the link spans to this same view.
        this.holder.questionTitle.setMovementMethod(LinkMovementMethod.getInstance());
        boolean hasMath = false;
        // Titles with MathML, superscripts or images go to a MathView through
        // AppUtils.setMathContent. A table without those tags also goes to a MathView, but as raw
        // HTML. Everything else is plain text. Example: "x<sup>2</sup>" sets hasMath, while
        // "<table>..." alone reaches the table case.
        if(title.contains("<math") || title.contains("<sup>") || title.contains("<img")){
            hasMath = true;
        }else{
            hasMath = false;
        }

        // QUESTION and QUIZ lists store the numeric code as a string, for example String.valueOf
        // of the enum's int value. Other lists store the matching Constants.QuestionCodeTypeStr
        // value. Every branch makes this same choice for its own type.
        if (questionTypeCode == Constants.QuestionCodeType.ONE_CHOICE.getValue()) {
            if (questionsType == Constants.QuestionsType.QUESTION.getValue() || questionsType == Constants.QuestionsType.QUIZ.getValue())
                examAnswer.setQuestionTypeCode(String.valueOf(Constants.QuestionCodeType.ONE_CHOICE.getValue()));
            else
                examAnswer.setQuestionTypeCode(Constants.QuestionCodeTypeStr.ONE_CHOICE.getValue());

            String voicePath = "";
            if (isIenSource) {
                voicePath = ienQuestions.get(position).getVoicePath();
            } else {
                voicePath = lmsQuestions.get(position).getVoicePath();
            }
            // Only a null path keeps the player hidden. An empty string still shows the first
            // player set and is registered with AudioPlayer.
            if (voicePath != null) {
                this.holder.fl_player_view1.setVisibility(View.VISIBLE);
                this.holder.audio_player1.setVisibility(View.VISIBLE);
                this.holder.ProgressBar1.setVisibility(View.GONE);
                this.holder.audio_player1.setImageResource(R.drawable.ic_play_audio);

                playVoice(voicePath);
            }
            // The click listener is attached even without a voice path; the button then stays
            // hidden from hideAllPlayers.
            this.holder.audio_player1.setOnClickListener(new QuestionAudioOneReplayListener(this));
            // The plain section is shown and the other two are hidden, because all three share the
            // recycled row and the previous type may have shown another.
            this.holder.questionLayout.setVisibility(View.VISIBLE);
            this.holder.dragLayout.setVisibility(View.GONE);
            this.holder.multipleDragLayout.setVisibility(View.GONE);
            if (hasMath){
                this.holder.questionTitle_math.setVisibility(View.VISIBLE);
                this.holder.questionTitle.setVisibility(View.GONE);
                // The full title, including any grade markup, goes to the MathView unchanged.
                AppUtils.setMathContent(this.holder.questionTitle_math, title);
            }else if (title.contains("<table")) {
                this.holder.questionTitle.setVisibility(View.GONE);
                this.holder.questionTitle_math.setVisibility(View.VISIBLE);
                // Table HTML skips stripHtml, so its tags reach the MathView intact.
                this.holder.questionTitle_math.loadData(title, "text/html", "UTF-8");
            }else{
                this.holder.questionTitle_math.setVisibility(View.GONE);
                this.holder.questionTitle.setVisibility(View.VISIBLE);
                // stripHtml replaces tags with spaces, then toSpanned decodes the entities left
                // over. The TextView therefore receives plain text without tag formatting.
                this.holder.questionTitle.setText(toSpanned(stripHtml(title)), TextView.BufferType.SPANNABLE);
            }

            RadioButtonAdapter myAdapter;

            if (isIenSource) {
                // Here both null and empty paths hide the image. A path without "http" anywhere in
                // it gets a fixed host prefix; "/img/a.png", for example, becomes that host
                // followed by "/img/a.png".
                if (!TextUtils.isEmpty((ienQuestions.get(position).getImagePath()))) {
                    this.holder.questionImage.setVisibility(View.VISIBLE);
                    if (ienQuestions.get(position).getImagePath().contains("http"))
                        imagePath = ienQuestions.get(position).getImagePath();
                    else
                        imagePath = "https://ien.edu.sa" + ienQuestions.get(position).getImagePath();

                    if (!TextUtils.isEmpty(imagePath)) {
                        this.holder.questionImage.setVisibility(View.VISIBLE);
                        this.holder.linImg.setVisibility(View.VISIBLE);
                        // Picasso loads asynchronously into the ImageView and shows the default
                        // home image if the load fails.
                        RequestCreator creator = Picasso.with(context).load(imagePath);
                        creator.error(context.getResources().getDrawable(R.drawable.home_default_image));
                        creator.into(this.holder.questionImage);
                    } else {
                        this.holder.questionImage.setVisibility(View.GONE);
                        this.holder.linImg.setVisibility(View.GONE);
                    }
                    // A new listener holding this adapter replaces the one the recycled row's zoom
                    // button had.
                    this.holder.imgZoom.setOnClickListener(new QuestionImagePreviewClickListener(this));
                } else {
                    this.holder.questionImage.setVisibility(View.GONE);
                    this.holder.linImg.setVisibility(View.GONE);
                }
                // Clearing guarantees the radio adapter starts with no recorded choice, whatever
                // the new answer object holds.
                selfAssesmentAnswer.getAnswers().clear();
                // Both answer objects are stored on the question before RadioButtonAdapter is
                // built, since that adapter receives the question model carrying them.
                ienQuestions.get(position).setAnswer(selfAssesmentAnswer);
                ienQuestions.get(position).setExamAnswer(examAnswer);
                myAdapter = new RadioButtonAdapter(ienQuestions.get(position), context, questionsType, null,isIenSource);
            } else {

                if (!TextUtils.isEmpty((lmsQuestions.get(position).getImagePath()))) {
                    this.holder.questionImage.setVisibility(View.VISIBLE);
                    // Paths from the lms list go through AppUtils.toAbsoluteUrl instead of the
                    // fixed prefix. If that returns an empty string, the image and its container
                    // are hidden.
                    imagePath = AppUtils.toAbsoluteUrl(lmsQuestions.get(position).getImagePath());
                    if (!TextUtils.isEmpty(imagePath)) {
                        this.holder.questionImage.setVisibility(View.VISIBLE);
                        this.holder.linImg.setVisibility(View.VISIBLE);
                        RequestCreator creator = Picasso.with(context).load(imagePath);
                        creator.error(context.getResources().getDrawable(R.drawable.home_default_image));
                        creator.into(this.holder.questionImage);
                    } else {
                        this.holder.questionImage.setVisibility(View.GONE);
                        this.holder.linImg.setVisibility(View.GONE);
                    }
                    this.holder.imgZoom.setOnClickListener(new QuestionImageZoomClickListener(this));
                } else {
                    this.holder.questionImage.setVisibility(View.GONE);
                    this.holder.linImg.setVisibility(View.GONE);
                }

                selfAssesmentAnswer.getAnswers().clear();
                lmsQuestions.get(position).setAnswer(selfAssesmentAnswer);
                lmsQuestions.get(position).setExamAnswer(examAnswer);
                // RadioButtonAdapter takes the question in one of two slots by source, with null
                // in the other.
                myAdapter = new RadioButtonAdapter(null, context, questionsType, lmsQuestions.get(position), isIenSource);
            }

            // Layout manager, animator and adapter are all set on every bind, replacing whatever
            // the recycled row's answer list held.
            this.holder.answersList.setLayoutManager(layoutManager);
            this.holder.answersList.setItemAnimator(new DefaultItemAnimator());
            this.holder.answersList.setAdapter(myAdapter);
        }

        else if (questionTypeCode == Constants.QuestionCodeType.MULTI_CHOICE.getValue()) {
            if (questionsType == Constants.QuestionsType.QUESTION.getValue() || questionsType == Constants.QuestionsType.QUIZ.getValue())
                examAnswer.setQuestionTypeCode(String.valueOf(Constants.QuestionCodeType.MULTI_CHOICE.getValue()));
            else
                examAnswer.setQuestionTypeCode(Constants.QuestionCodeTypeStr.MULTI_CHOICE.getValue());

            String voicePath = "";
            if (isIenSource) {
                voicePath = ienQuestions.get(position).getVoicePath();
            } else {
                voicePath = lmsQuestions.get(position).getVoicePath();
            }
            // Like the single-choice branch, this uses the first of the three player sets.
            if (voicePath != null) {
                this.holder.fl_player_view1.setVisibility(View.VISIBLE);
                this.holder.audio_player1.setVisibility(View.VISIBLE);
                this.holder.ProgressBar1.setVisibility(View.GONE);
                this.holder.audio_player1.setImageResource(R.drawable.ic_play_audio);

                playVoice(voicePath);
            }
            // Each branch attaches its own listener class to the player; all of them receive this
            // adapter, not the holder.
            this.holder.audio_player1.setOnClickListener(new AudioPlayClickListener(this));
            this.holder.questionLayout.setVisibility(View.VISIBLE);
            this.holder.dragLayout.setVisibility(View.GONE);
            this.holder.multipleDragLayout.setVisibility(View.GONE);
            // Same three-way title choice as the other plain-section branches.
            if (hasMath){
                this.holder.questionTitle_math.setVisibility(View.VISIBLE);
                this.holder.questionTitle.setVisibility(View.GONE);
                AppUtils.setMathContent(this.holder.questionTitle_math, title);
            }else if (title.contains("<table")) {
                this.holder.questionTitle.setVisibility(View.GONE);
                this.holder.questionTitle_math.setVisibility(View.VISIBLE);
                this.holder.questionTitle_math.loadData(title, "text/html", "UTF-8");
            }else{
                this.holder.questionTitle_math.setVisibility(View.GONE);
                this.holder.questionTitle.setVisibility(View.VISIBLE);
                this.holder.questionTitle.setText(toSpanned(stripHtml(title)),  TextView.BufferType.SPANNABLE);
            }

            if (isIenSource) {
                // Unlike the single-choice branch, only null hides the image here. An empty path
                // still gets the host prefix and a load attempt.
                if (ienQuestions.get(position).getImagePath() != null) {
                    this.holder.questionImage.setVisibility(View.VISIBLE);
                    if (ienQuestions.get(position).getImagePath().contains("http"))
                        imagePath = ienQuestions.get(position).getImagePath();
                    else
                        imagePath = "https://ien.edu.sa" + ienQuestions.get(position).getImagePath();
                    if (!TextUtils.isEmpty(imagePath)) {
                        this.holder.questionImage.setVisibility(View.VISIBLE);
                        this.holder.linImg.setVisibility(View.VISIBLE);
                        RequestCreator creator = Picasso.with(context).load(imagePath);
                        creator.error(context.getResources().getDrawable(R.drawable.home_default_image));
                        creator.into(this.holder.questionImage);
                    } else {
                        this.holder.questionImage.setVisibility(View.GONE);
                        this.holder.linImg.setVisibility(View.GONE);
                    }
                    this.holder.imgZoom.setOnClickListener(new FullScreenImageClickListener2(this));
                } else {
                    this.holder.questionImage.setVisibility(View.GONE);
                    this.holder.linImg.setVisibility(View.GONE);
                }
            } else {
                if (lmsQuestions.get(position).getImagePath() != null) {
                    this.holder.questionImage.setVisibility(View.VISIBLE);
                    imagePath = AppUtils.toAbsoluteUrl(lmsQuestions.get(position).getImagePath());
                    if (!TextUtils.isEmpty(imagePath)) {
                        this.holder.questionImage.setVisibility(View.VISIBLE);
                        this.holder.linImg.setVisibility(View.VISIBLE);
                        RequestCreator creator = Picasso.with(context).load(imagePath);
                        creator.error(context.getResources().getDrawable(R.drawable.home_default_image));
                        creator.into(this.holder.questionImage);
                    } else {
                        this.holder.questionImage.setVisibility(View.GONE);
                        this.holder.linImg.setVisibility(View.GONE);
                    }
                    this.holder.imgZoom.setOnClickListener(new ImagePathClickListener(this));
                } else {
                    this.holder.questionImage.setVisibility(View.GONE);
                    this.holder.linImg.setVisibility(View.GONE);
                }
            }

            MultipleChoiceAdapter myAdapter;
            // Cleared once before the source split, so both sources start the multi-choice adapter
            // with no selections.
            selfAssesmentAnswer.getAnswers().clear();

            if (isIenSource) {
                ienQuestions.get(position).setAnswer(selfAssesmentAnswer);
                ienQuestions.get(position).setExamAnswer(examAnswer);
                // MultipleChoiceAdapter gets both the answer list and the question. The slots of
                // the unused source are passed as null.
                myAdapter = new MultipleChoiceAdapter(ienAnswers, ienQuestions.get(position), context, questionsType, null, null,isIenSource);
            }
            else {
                lmsQuestions.get(position).setAnswer(selfAssesmentAnswer);
                lmsQuestions.get(position).setExamAnswer(examAnswer);
                myAdapter = new MultipleChoiceAdapter(null, null, context, questionsType, lmsAnswers, lmsQuestions.get(position),isIenSource);
            }

            // The answer list is rebuilt on every bind, just as in the single-choice branch.
            this.holder.answersList.setLayoutManager(layoutManager);
            this.holder.answersList.setItemAnimator(new DefaultItemAnimator());
            this.holder.answersList.setAdapter(myAdapter);
        }

        else if (questionTypeCode == Constants.QuestionCodeType.TRUE_FALSE.getValue()){
            if (questionsType == Constants.QuestionsType.QUESTION.getValue() || questionsType == Constants.QuestionsType.QUIZ.getValue())
                examAnswer.setQuestionTypeCode(String.valueOf(Constants.QuestionCodeType.TRUE_FALSE.getValue()));
            else
                examAnswer.setQuestionTypeCode(Constants.QuestionCodeTypeStr.TRUE_FALSE.getValue());

            String voicePath = "";
            if (isIenSource){
                voicePath = ienQuestions.get(position).getVoicePath();
            }else {
                voicePath =lmsQuestions.get(position).getVoicePath();
            }
            // A voice path shows the first player set with its play icon and no spinner.
            if (voicePath != null) {
                this.holder.fl_player_view1.setVisibility(View.VISIBLE);
                this.holder.audio_player1.setVisibility(View.VISIBLE);
                this.holder.ProgressBar1.setVisibility(View.GONE);
                this.holder.audio_player1.setImageResource(R.drawable.ic_play_audio);

                playVoice(voicePath);
            }
            // The listener is set whatever the voice path, as in the other branches.
            this.holder.audio_player1.setOnClickListener(new AudioReplayClickListener(this));
            this.holder.questionLayout.setVisibility(View.VISIBLE);
            this.holder.dragLayout.setVisibility(View.GONE);
            this.holder.multipleDragLayout.setVisibility(View.GONE);
            if (hasMath){
                this.holder.questionTitle_math.setVisibility(View.VISIBLE);
                this.holder.questionTitle.setVisibility(View.GONE);
                AppUtils.setMathContent(this.holder.questionTitle_math, title);
            }else if (title.contains("<table")) {
                this.holder.questionTitle.setVisibility(View.GONE);
                this.holder.questionTitle_math.setVisibility(View.VISIBLE);
                this.holder.questionTitle_math.loadData(title, "text/html", "UTF-8");
            }else{
                this.holder.questionTitle_math.setVisibility(View.GONE);
                this.holder.questionTitle.setVisibility(View.VISIBLE);
                this.holder.questionTitle.setText(toSpanned(stripHtml(title)),  TextView.BufferType.SPANNABLE);
            }

            // Cleared before the source split, so the true/false adapter starts with no recorded
            // choice.
            selfAssesmentAnswer.getAnswers().clear();

            TrueFalseAdapter myAdapter;

            if (isIenSource) {
                if (ienQuestions.get(position).getImagePath() != null) {
                    this.holder.questionImage.setVisibility(View.VISIBLE);
                    if (ienQuestions.get(position).getImagePath().contains("http"))
                        imagePath = ienQuestions.get(position).getImagePath();
                    else
                        imagePath = "https://ien.edu.sa" + ienQuestions.get(position).getImagePath();
                    if (!TextUtils.isEmpty(imagePath)) {
                        this.holder.questionImage.setVisibility(View.VISIBLE);
                        this.holder.linImg.setVisibility(View.VISIBLE);
                        RequestCreator creator = Picasso.with(context).load(imagePath);
                        creator.error(context.getResources().getDrawable(R.drawable.home_default_image));
                        creator.into(this.holder.questionImage);
                    } else {
                        this.holder.questionImage.setVisibility(View.GONE);
                        this.holder.linImg.setVisibility(View.GONE);
                    }
                    this.holder.imgZoom.setOnClickListener(new FullImageClickListener(this));
                } else {
                    this.holder.questionImage.setVisibility(View.GONE);
                    this.holder.linImg.setVisibility(View.GONE);
                }
                // The answer objects are stored before TrueFalseAdapter is built from the same
                // question.
                ienQuestions.get(position).setAnswer(selfAssesmentAnswer);
                ienQuestions.get(position).setExamAnswer(examAnswer);
                myAdapter = new TrueFalseAdapter(ienQuestions.get(position), context, questionsType, null,isIenSource);
            }
            else {

                if (lmsQuestions.get(position).getImagePath() != null) {
                    this.holder.questionImage.setVisibility(View.VISIBLE);
                    imagePath = AppUtils.toAbsoluteUrl(lmsQuestions.get(position).getImagePath());
                    if (!TextUtils.isEmpty(imagePath)) {
                        this.holder.questionImage.setVisibility(View.VISIBLE);
                        this.holder.linImg.setVisibility(View.VISIBLE);
                        RequestCreator creator = Picasso.with(context).load(imagePath);
                        creator.error(context.getResources().getDrawable(R.drawable.home_default_image));
                        creator.into(this.holder.questionImage);
                    } else {
                        this.holder.questionImage.setVisibility(View.GONE);
                        this.holder.linImg.setVisibility(View.GONE);
                    }
                    this.holder.imgZoom.setOnClickListener((new PreviewImageClickListener(this)));

                } else {
                    this.holder.questionImage.setVisibility(View.GONE);
                    this.holder.linImg.setVisibility(View.GONE);
                }

                lmsQuestions.get(position).setAnswer(selfAssesmentAnswer);
                lmsQuestions.get(position).setExamAnswer(examAnswer);
                // TrueFalseAdapter takes the lms question in its fourth slot and null in the
                // first.
                myAdapter = new TrueFalseAdapter(null, context, questionsType, lmsQuestions.get(position),isIenSource);
            }
            this.holder.answersList.setLayoutManager(layoutManager);
            this.holder.answersList.setItemAnimator(new DefaultItemAnimator());
            this.holder.answersList.setAdapter(myAdapter);
        }

        else if (questionTypeCode == Constants.QuestionCodeType.ARRANGE.getValue()) {
            // Same numeric-or-string type code choice as the other branches.
            if (questionsType == Constants.QuestionsType.QUESTION.getValue() || questionsType == Constants.QuestionsType.QUIZ.getValue())
                examAnswer.setQuestionTypeCode(String.valueOf(Constants.QuestionCodeType.ARRANGE.getValue()));
            else
                examAnswer.setQuestionTypeCode(Constants.QuestionCodeTypeStr.ARRANGE.getValue());

            // The coloured choices strip inside the arrange section is made INVISIBLE, keeping its
            // space in the layout, not GONE.
            LinearLayout colorLinear = this.holder.dragLayout.findViewById(R.id.drag_top_colored_choices_view);
            colorLinear.setVisibility(View.INVISIBLE);

            String voicePath = "";
            if (isIenSource) {
                voicePath = ienQuestions.get(position).getVoicePath();
            } else {
                voicePath = lmsQuestions.get(position).getVoicePath();
            }
            // Arrange rows use the second of the three player sets.
            if (voicePath != null) {
                this.holder.fl_player_view2.setVisibility(View.VISIBLE);
                this.holder.audio_player2.setVisibility(View.VISIBLE);
                this.holder.ProgressBar2.setVisibility(View.GONE);
                this.holder.audio_player2.setImageResource(R.drawable.ic_play_audio);

                playVoice(voicePath);
            }
            this.holder.audio_player2.setOnClickListener(new QuestionAudioTwoClickListener(this));
            // Only the arrange section is visible for this type.
            this.holder.questionLayout.setVisibility(View.GONE);
            this.holder.dragLayout.setVisibility(View.VISIBLE);
            this.holder.multipleDragLayout.setVisibility(View.GONE);

            // The arrange section has its own title pair, dragQuestionTitle and its MathView.
            if (hasMath){
                this.holder.dragQuestionTitle.setVisibility(View.GONE);
                this.holder.dragQuestionTitle_math.setVisibility(View.VISIBLE);
                AppUtils.setMathContent(this.holder.dragQuestionTitle_math, title);
            }else if (title.contains("<table")) {
                this.holder.dragQuestionTitle.setVisibility(View.GONE);
                this.holder.dragQuestionTitle_math.setVisibility(View.VISIBLE);
                this.holder.dragQuestionTitle_math.loadData(title, "text/html", "UTF-8");
            }else{
                this.holder.dragQuestionTitle.setVisibility(View.VISIBLE);
                this.holder.dragQuestionTitle_math.setVisibility(View.GONE);
                // Unlike the other branches, the plain title skips stripHtml. Html.fromHtml
                // therefore keeps formatting such as bold or line breaks.
                this.holder.dragQuestionTitle.setText(toSpanned(title), TextView.BufferType.SPANNABLE);
            }


            // A separate one-column grid for the arrange list.
            RtlGridLayoutManager draglayoutManager = new RtlGridLayoutManager(context, 1, RtlGridLayoutManager.VERTICAL, false);

            // Self-assessment lists get one empty string per answer option, replacing whatever the
            // new answer held. Four options, for example, give ["", "", "", ""].
            if (questionsType == Constants.QuestionsType.SELF_ASSEMENT.getValue()) {

                List<String> blankAnswers = new ArrayList<>();
                if (isIenSource) {
                    if (ienQuestions.get(position) != null) {
                        for (int i = 0; i < ienQuestions.get(position).getQuestionAnswers().size(); i++)
                            blankAnswers.add("");
                    }

                    // Set after filling, so the question carries a list already sized to its
                    // options.
                    selfAssesmentAnswer.setAnswers(blankAnswers);

                    ienQuestions.get(position).setAnswer(selfAssesmentAnswer);
                }else {
                    for (int i = 0; i < lmsQuestions.get(position).getQuestionAnswers().size(); i++)
                        blankAnswers.add("");

                    selfAssesmentAnswer.setAnswers(blankAnswers);

                    lmsQuestions.get(position).setAnswer(selfAssesmentAnswer);
                }

            }else {
                // Exam lists keep the stored exam answer. Its user answers are rebuilt only when
                // their count differs from the option count, so a list of the right size keeps its
                // entries across rebinds.
                if (isIenSource) {
                    ienQuestions.get(position).setExamAnswer(examAnswer);
                    if (ienQuestions.get(position).getExamAnswer().getUserAnswers().size() != ienQuestions.get(position)
                            .getQuestionAnswers().size()) {
                        // On a mismatch the list is emptied, then refilled with one
                        // ExamUserAnswer("0") per option; three options give three "0" entries.
                        ienQuestions.get(position).getExamAnswer().getUserAnswers().clear();
                        for (int i = 0; i < ienQuestions.get(position).getQuestionAnswers().size(); i++)
                            ienQuestions.get(position).getExamAnswer().getUserAnswers().add(new ExamUserAnswer("0"));
                    }
                } else {
                    lmsQuestions.get(position).setExamAnswer(examAnswer);
                    if (lmsQuestions.get(position).getExamAnswer().getUserAnswers().size() != lmsQuestions.get(position)
                            .getQuestionAnswers().size()) {
                        lmsQuestions.get(position).getExamAnswer().getUserAnswers().clear();
                        for (int i = 0; i < lmsQuestions.get(position).getQuestionAnswers().size(); i++)
                            lmsQuestions.get(position).getExamAnswer().getUserAnswers().add(new ExamUserAnswer("0"));
                    }
                }
            }

            if (isIenSource) {
                // Stored in the arrangeAdapter field, so the field always refers to the most
                // recently bound arrange row.
                arrangeAdapter = new ArrangeRecyclerAdapter(ienQuestions.get(position), context, questionsType, null, isIenSource);
            }else {
                arrangeAdapter = new ArrangeRecyclerAdapter(null, context, questionsType, lmsQuestions.get(position), isIenSource);
            }

            // Arrange rows fill draganswersList, not the answersList the plain section uses.
            this.holder.draganswersList.setLayoutManager(draglayoutManager);
            this.holder.draganswersList.setItemAnimator(new DefaultItemAnimator());
            this.holder.draganswersList.setAdapter(arrangeAdapter);
        }

        else if(questionTypeCode == Constants.QuestionCodeType.SHORT_ANSWER.getValue()){
            // Same numeric-or-string type code choice as the other branches.
            if (questionsType == Constants.QuestionsType.QUESTION.getValue()|| questionsType == Constants.QuestionsType.QUIZ.getValue())
                examAnswer.setQuestionTypeCode(String.valueOf(Constants.QuestionCodeType.SHORT_ANSWER.getValue()));
            else
                examAnswer.setQuestionTypeCode(Constants.QuestionCodeTypeStr.SHORT_ANSWER.getValue());

            String voicePath = "";
            if (isIenSource)
                voicePath = ienQuestions.get(position).getVoicePath();
            else
                voicePath = lmsQuestions.get(position).getVoicePath();

            // A voice path shows the first player set, as in the plain-section branches.
            if (voicePath != null) {
                this.holder.fl_player_view1.setVisibility(View.VISIBLE);
                this.holder.audio_player1.setVisibility(View.VISIBLE);
                this.holder.ProgressBar1.setVisibility(View.GONE);
                this.holder.audio_player1.setImageResource(R.drawable.ic_play_audio);
                playVoice(voicePath);
            }
            // Listener for the first player, set whatever the voice path.
            this.holder.audio_player1.setOnClickListener(new QuestionAudioOneClickListener(this));
            this.holder.questionLayout.setVisibility(View.VISIBLE);
            this.holder.dragLayout.setVisibility(View.GONE);
            this.holder.multipleDragLayout.setVisibility(View.GONE);

            // Same three-way title choice as the other plain-section branches.
            if (hasMath){
                this.holder.questionTitle_math.setVisibility(View.VISIBLE);
                this.holder.questionTitle.setVisibility(View.GONE);
                AppUtils.setMathContent(this.holder.questionTitle_math, title);
            }else if (title.contains("<table")) {
                this.holder.questionTitle.setVisibility(View.GONE);
                this.holder.questionTitle_math.setVisibility(View.VISIBLE);
                this.holder.questionTitle_math.loadData(title, "text/html", "UTF-8");
            }else{
                this.holder.questionTitle_math.setVisibility(View.GONE);
                this.holder.questionTitle.setVisibility(View.VISIBLE);
                this.holder.questionTitle.setText(toSpanned(stripHtml(title)),  TextView.BufferType.SPANNABLE);
            }

            ShortAnswerAdapter myAdapter;

            if (isIenSource) {
                // Only a null path hides the image; an empty one gets the host prefix.
                if (ienQuestions.get(position).getImagePath() != null) {

                    this.holder.questionImage.setVisibility(View.VISIBLE);
                    if (ienQuestions.get(position).getImagePath().contains("http"))
                        imagePath = ienQuestions.get(position).getImagePath();
                    else
                        imagePath = "https://ien.edu.sa" + ienQuestions.get(position).getImagePath();
                    if (!TextUtils.isEmpty(imagePath)) {
                        this.holder.questionImage.setVisibility(View.VISIBLE);
                        this.holder.linImg.setVisibility(View.VISIBLE);
                        RequestCreator creator = Picasso.with(context).load(imagePath);
                        creator.error(context.getResources().getDrawable(R.drawable.home_default_image));
                        creator.into(this.holder.questionImage);
                    } else {
                        this.holder.questionImage.setVisibility(View.GONE);
                        this.holder.linImg.setVisibility(View.GONE);
                    }
                    // Each bind replaces the zoom listener with one holding this adapter.
                    this.holder.imgZoom.setOnClickListener((new QuestionImageClickListener(this)));
                } else {
                    this.holder.questionImage.setVisibility(View.GONE);
                    this.holder.linImg.setVisibility(View.GONE);
                }

                // Short answers clear answersTitles, not answers, before the new answer object is
                // stored on the question.
                selfAssesmentAnswer.getAnswersTitles().clear();
                ienQuestions.get(position).setAnswer(selfAssesmentAnswer);
                ienQuestions.get(position).setExamAnswer(examAnswer);
                // ShortAnswerAdapter gets the question model in the slot for its source.
                myAdapter = new ShortAnswerAdapter(ienQuestions.get(position), context, questionsType, null, isIenSource);
            }
            else {

                if (lmsQuestions.get(position).getImagePath() != null) {

                    this.holder.questionImage.setVisibility(View.VISIBLE);
                    // In this branch lms paths use the same "http" check and host prefix as ien
                    // paths, not AppUtils.toAbsoluteUrl.
                    if (lmsQuestions.get(position).getImagePath().contains("http"))
                        imagePath = lmsQuestions.get(position).getImagePath();
                    else
                        imagePath = "https://ien.edu.sa" + lmsQuestions.get(position).getImagePath();
                    if (!TextUtils.isEmpty(imagePath)) {
                        this.holder.questionImage.setVisibility(View.VISIBLE);
                        this.holder.linImg.setVisibility(View.VISIBLE);
                        RequestCreator creator = Picasso.with(context).load(imagePath);
                        creator.error(context.getResources().getDrawable(R.drawable.home_default_image));
                        creator.into(this.holder.questionImage);
                    } else {
                        this.holder.questionImage.setVisibility(View.GONE);
                        this.holder.linImg.setVisibility(View.GONE);
                    }
                    this.holder.imgZoom.setOnClickListener((new QuestionImageViewClickListener(this)));
                } else {
                    this.holder.questionImage.setVisibility(View.GONE);
                    this.holder.linImg.setVisibility(View.GONE);
                }
                selfAssesmentAnswer.getAnswersTitles().clear();
                lmsQuestions.get(position).setAnswer(selfAssesmentAnswer);
                lmsQuestions.get(position).setExamAnswer(examAnswer);
                // The lms question goes in the fourth slot, with null in the first.
                myAdapter = new ShortAnswerAdapter(null, context, questionsType, lmsQuestions.get(position), isIenSource);
            }

            // A separate one-column grid, built for the short-answer list.
            RtlGridLayoutManager shortAnswerLayoutManager = new RtlGridLayoutManager(context, 1, RtlGridLayoutManager.VERTICAL, false);

            this.holder.answersList.setLayoutManager(shortAnswerLayoutManager);
            this.holder.answersList.setItemAnimator(new DefaultItemAnimator());
            this.holder.answersList.setAdapter(myAdapter);
        }
        else if (questionTypeCode == Constants.QuestionCodeType.MATCH.getValue()) {
            // Same numeric-or-string type code choice as the other branches.
            if (questionsType == Constants.QuestionsType.QUESTION.getValue() || questionsType == Constants.QuestionsType.QUIZ.getValue())
                examAnswer.setQuestionTypeCode(String.valueOf(Constants.QuestionCodeType.MATCH.getValue()));
            else
                examAnswer.setQuestionTypeCode(Constants.QuestionCodeTypeStr.MATCH.getValue());

            if (isIenSource) {
                if (ienQuestions.get(position).getImagePath() != null) {
                    // The image goes into questionImageMultiple inside linImg_multiple_drag. Both
                    // sources use the "http" check and host prefix.
                    this.holder.linImg_multiple_drag.setVisibility(View.VISIBLE);
                    if (ienQuestions.get(position).getImagePath().contains("http"))
                        imagePath = ienQuestions.get(position).getImagePath();
                    else
                        imagePath = "https://ien.edu.sa" + ienQuestions.get(position).getImagePath();
                    // With the prefix, imagePath is never empty here. The default home image
                    // appears while loading and again on error.
                    if (!TextUtils.isEmpty(imagePath)) {
                        RequestCreator creator = Picasso.with(context).load(imagePath);
                        creator.error(context.getResources().getDrawable(R.drawable.home_default_image));
                        creator.placeholder(context.getResources().getDrawable(R.drawable.home_default_image));
                        creator.into(this.holder.questionImageMultiple);
                    }
                } else {
                    this.holder.questionImage.setVisibility(View.GONE);
                    this.holder.linImg_multiple_drag.setVisibility(View.GONE);
                }
            }else {
                if (lmsQuestions.get(position).getImagePath() != null) {
                    this.holder.linImg_multiple_drag.setVisibility(View.VISIBLE);
                    if (lmsQuestions.get(position).getImagePath().contains("http"))
                        imagePath = lmsQuestions.get(position).getImagePath();
                    else
                        imagePath = "https://ien.edu.sa" + lmsQuestions.get(position).getImagePath();
                    // Same loading path for lms images: a placeholder while loading and the
                    // default image on error.
                    if (!TextUtils.isEmpty(imagePath)) {
                        RequestCreator creator = Picasso.with(context).load(imagePath);
                        creator.error(context.getResources().getDrawable(R.drawable.home_default_image));
                        creator.placeholder(context.getResources().getDrawable(R.drawable.home_default_image));
                        creator.into(this.holder.questionImageMultiple);
                    }
                } else {
                    this.holder.questionImage.setVisibility(View.GONE);
                    this.holder.linImg_multiple_drag.setVisibility(View.GONE);
                }
            }

            // Read after the image, unlike the other branches; the order has no effect on the
            // result.
            String voicePath = "";
            if (isIenSource)
                voicePath = ienQuestions.get(position).getVoicePath();
            else
                voicePath = lmsQuestions.get(position).getVoicePath();
            if (voicePath != null) {
                // Matching rows use the third of the three player sets.
                this.holder.fl_player_view3.setVisibility(View.VISIBLE);
                this.holder.audio_player3.setVisibility(View.VISIBLE);
                this.holder.ProgressBar3.setVisibility(View.GONE);
                this.holder.audio_player3.setImageResource(R.drawable.ic_play_audio);
                playVoice(voicePath);
            }
            // Listener for the third player, set whatever the voice path.
            this.holder.audio_player3.setOnClickListener(new QuestionAudioThreeClickListener(this));
            this.holder.questionLayout.setVisibility(View.GONE);
            this.holder.dragLayout.setVisibility(View.GONE);
            // Only the matching section is visible for this type.
            this.holder.multipleDragLayout.setVisibility(View.VISIBLE);
            // Filled below by splitting the options on their left flag.
            ArrayList<DragAnswerModel> leftSideList = new ArrayList<DragAnswerModel>();
            ArrayList<DragAnswerModel> rightSideList = new ArrayList<DragAnswerModel>();

            // The matching section has its own title pair.
            if (hasMath){
                this.holder.multipleDragQuestionTxt1_math.setVisibility(View.VISIBLE);
                this.holder.multipleDragQuestionTxt.setVisibility(View.GONE);
                AppUtils.setMathContent(this.holder.multipleDragQuestionTxt1_math, title);
            }else if (title.contains("<table")) {
                this.holder.multipleDragQuestionTxt.setVisibility(View.GONE);
                this.holder.multipleDragQuestionTxt1_math.setVisibility(View.VISIBLE);
                this.holder.multipleDragQuestionTxt1_math.loadData(title, "text/html", "UTF-8");
            }else{
                this.holder.multipleDragQuestionTxt1_math.setVisibility(View.GONE);
                this.holder.multipleDragQuestionTxt.setVisibility(View.VISIBLE);
                this.holder.multipleDragQuestionTxt.setText(toSpanned(stripHtml(title)), TextView.BufferType.SPANNABLE);
            }

            MatchingQuestionsAdapter rightAdapter;
            MatchingQuestionsAdapter leftAdapter;

            // A null left flag counts as not left. Options A(left), B(null) and C(false), for
            // example, give left [A] and right [B, C].
            if (isIenSource) {

                // answers not marked as left go to the right side
                for (int i = 0; i < ienAnswers.size(); i++) {
                    // Each option becomes a DragAnswerModel carrying its id, title and image path.
                    DragAnswerModel myList = new DragAnswerModel();
                    myList.setAnswerId(ienAnswers.get(i).getId());
                    myList.setAnswerTitle(ienAnswers.get(i).getTitle());
                    myList.setAnswerImage(ienAnswers.get(i).getPath());
                    if (ienAnswers.get(i).isleft() != null && ienAnswers.get(i).isleft())
                        leftSideList.add(myList);
                    else
                        rightSideList.add(myList);
                }
                if (questionsType == Constants.QuestionsType.SELF_ASSEMENT.getValue()) {

                    List<String> blankAnswers = new ArrayList<>();
                    // Two slots per right-side option; three right options give six empty strings.
                    int answerSize = rightSideList.size() * 2;
                    for (int i = 0; i < answerSize; i++)
                        blankAnswers.add("");
                    // The sized list replaces whatever the new answer held and is stored on the
                    // question.
                    selfAssesmentAnswer.setAnswers(blankAnswers);
                    ienQuestions.get(position).setAnswer(selfAssesmentAnswer);

                }
                else {
                    ienQuestions.get(position).setExamAnswer(examAnswer);
                    // ien exam answers are checked against the right-side count. On a mismatch
                    // both lists are rebuilt, one ExamUserAnswer("0") and one
                    // ExamMatchingQestion("0") per right-side option, so their lengths match.
                    if (ienQuestions.get(position).getExamAnswer().getUserAnswers().size() != rightSideList.size()) {
                        ienQuestions.get(position).getExamAnswer().getUserAnswers().clear();
                        ienQuestions.get(position).getExamAnswer().getMatchingQuestion().clear();
                        // Walks the question's own options with the same left test used to split
                        // the sides, so the rebuilt count equals rightSideList.size().
                        for (int x = 0; x < ienQuestions.get(position).getQuestionAnswers().size(); x++) {
                            if (ienQuestions.get(position).getQuestionAnswers().get(x).isleft() != null &&
                                    ienQuestions.get(position).getQuestionAnswers().get(x).isleft())
                                continue;
                            else {
                                ienQuestions.get(position).getExamAnswer().getUserAnswers().add(new ExamUserAnswer("0"));
                                ienQuestions.get(position).getExamAnswer().getMatchingQuestion().add(new ExamMatchingQestion("0"));
                            }
                        }
                    }
                    ienQuestions.get(position).setExamAnswer(examAnswer);
                }

                // Right-side options feed topRecyclerView and left-side ones bottomRecyclerView.
                // Each adapter is told which side it holds by the boolean and gets the same
                // question model.
                rightAdapter = new MatchingQuestionsAdapter(rightSideList, false, ienQuestions.get(position), context, questionsType, null,isIenSource);
                leftAdapter = new MatchingQuestionsAdapter(leftSideList, true, ienQuestions.get(position), context, questionsType, null,isIenSource);
            } else {

                // answers not marked as left go to the right side
                for (int i = 0; i < lmsAnswers.size(); i++) {
                    DragAnswerModel myList = new DragAnswerModel();
                    myList.setAnswerId(lmsAnswers.get(i).getId());
                    myList.setAnswerTitle(lmsAnswers.get(i).getTitle());
                    myList.setAnswerImage(lmsAnswers.get(i).getImagePath());
                    // lms options use getLeft and getImagePath where ien options use isleft and
                    // getPath, with the same null-is-right rule.
                    if (lmsAnswers.get(i).getLeft() != null && lmsAnswers.get(i).getLeft())
                        leftSideList.add(myList);
                    else
                        rightSideList.add(myList);
                }
                // Self-assessment sizing matches the ien case: twice the right-side count.
                if (questionsType == Constants.QuestionsType.SELF_ASSEMENT.getValue()) {
                    List<String> blankAnswers = new ArrayList<>();
                    int answerSize = rightSideList.size() * 2;
                    for (int i = 0; i < answerSize; i++)
                        blankAnswers.add("");
                    selfAssesmentAnswer.setAnswers(blankAnswers);
                    lmsQuestions.get(position).setAnswer(selfAssesmentAnswer);

                }
                else {
                    lmsQuestions.get(position).setExamAnswer(examAnswer);
                    // Counts right-side options from the question's own answers. The count equals
                    // rightSideList.size(), since lmsAnswers came from this same question at the
                    // start of the bind.
                    int counter = 0;
                    for (int x = 0; x < lmsQuestions.get(position).getQuestionAnswers().size(); x++) {
                        if (lmsQuestions.get(position).getQuestionAnswers().get(x).getLeft() != null &&
                                lmsQuestions.get(position).getQuestionAnswers().get(x).getLeft())
                            continue;
                        else
                            counter = counter + 1;
                    }
                    // Rebuilt only on a size mismatch, so answers already sized to the right side
                    // survive rebinds.
                    if (lmsQuestions.get(position).getExamAnswer().getUserAnswers().size() != counter) {
                        lmsQuestions.get(position).getExamAnswer().getUserAnswers().clear();
                        lmsQuestions.get(position).getExamAnswer().getMatchingQuestion().clear();
                        for (int x = 0; x < lmsQuestions.get(position).getQuestionAnswers().size(); x++) {
                            if (lmsQuestions.get(position).getQuestionAnswers().get(x).getLeft() != null &&
                                    lmsQuestions.get(position).getQuestionAnswers().get(x).getLeft())
                                continue;
                            else {
                                lmsQuestions.get(position).getExamAnswer().getUserAnswers().add(new ExamUserAnswer("0"));
                                lmsQuestions.get(position).getExamAnswer().getMatchingQuestion().add(new ExamMatchingQestion("0"));
                            }
                        }
                    }
                }

                // The lms question goes in the last model slot, with null in the ien slot.
                rightAdapter = new MatchingQuestionsAdapter(rightSideList, false, null, context, questionsType, lmsQuestions.get(position), isIenSource);
                leftAdapter = new MatchingQuestionsAdapter(leftSideList, true, null, context, questionsType, lmsQuestions.get(position), isIenSource);
            }
            // Two managers are needed because a LayoutManager can be attached to only one
            // RecyclerView at a time.
            LinearLayoutManager topLayoutManager = new LinearLayoutManager(context);
            topLayoutManager.setOrientation(RecyclerView.VERTICAL);


            LinearLayoutManager bottomLayoutManager = new LinearLayoutManager(context);
            bottomLayoutManager.setOrientation(RecyclerView.VERTICAL);


            // Both lists are vertical; the right side is on top and the left side below.
            this.holder.topRecyclerView.setLayoutManager(topLayoutManager);
            this.holder.bottomRecyclerView.setLayoutManager(bottomLayoutManager);
            this.holder.topRecyclerView.setAdapter(rightAdapter);
            this.holder.bottomRecyclerView.setAdapter(leftAdapter);
        }

        // Links are added to the title text the branch above set.
        Linkify.addLinks(this.holder.questionTitle, Linkify.WEB_URLS);
        // Logs imagePath, which may still hold an earlier row's URL when this row has no image.
        Log.d("imgPath", "" + imagePath);
    }

    /**
     * Every view type inflates the same layout holding all three sections, so any row can show any
     * question type.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.drag_question_layout, viewGroup, false);
        // Creating the holder binds its views and styles its MathViews once, so binds only fill
        // content.
        return new QuestionHolder(itemView);
    }

    // Rewrites every opening math tag to a right-aligned MathML tag
    public static String fixMathTags(String mathText) {
        // "math?" makes the h optional, and [^>]+ needs at least one character. "<math>" still
        // matches by backtracking: the h is taken by [^>]+. "<mat>" does not match, and closing
        // "</math>" tags are never touched.
        String MATCHING_REGEX = "<math?[^>]+>";
        String REPLACEMENT = "<math indentalign=\"right\" xmlns=\"http://www.w3.org/1998/Math/MathML\">";
        Pattern pattern = Pattern.compile(MATCHING_REGEX);
        Matcher matcher = pattern.matcher(mathText);
        // Every match is replaced by the fixed right-aligned MathML tag. A null mathText would
        // throw in pattern.matcher.
        return matcher.replaceAll(REPLACEMENT);
    }

    /**
     * Non-static inner class, so each holder holds a reference to its adapter, which its
     * constructor passes to two image listeners.
     */
    public class QuestionHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recyclerAnswers)
        RecyclerView answersList;

        @BindView(R.id.fl_player_view1)
        FrameLayout fl_player_view1;

        @BindView(R.id.fl_player_view2)
        FrameLayout fl_player_view2;

        @BindView(R.id.fl_player_view3)
        FrameLayout fl_player_view3;

        @BindView(R.id.progressBar1)
        ProgressBar ProgressBar1;

        @BindView(R.id.progressBar2)
        ProgressBar ProgressBar2;

        @BindView(R.id.progressBar3)
        ProgressBar ProgressBar3;

        @BindView(R.id.audio_player1)
        ImageView audio_player1;

        @BindView(R.id.audio_player2)
        ImageView audio_player2;

        @BindView(R.id.audio_player3)
        ImageView audio_player3;

        @BindView(R.id.question_title)
        TextView questionTitle;

        @BindView(R.id.question_title_math)
        MathView questionTitle_math;

        @BindView(R.id.imgzoom)
        public ImageView imgZoom;

        @BindView(R.id.linimg)
        public LinearLayout linImg;

        @BindView(R.id.question_image)
        ImageView questionImage;

        @BindView(R.id.recyclerAnswers1)
        RecyclerView draganswersList;

        @BindView(R.id.question_title1)
        TextView dragQuestionTitle;

        @BindView(R.id.question_title1_math)
        MathView dragQuestionTitle_math;

        @BindView(R.id.question_layout)
        RelativeLayout questionLayout;

        @BindView(R.id.drag_layout)
        RelativeLayout dragLayout;

        @BindView(R.id.multiple_drag_layout)
        RelativeLayout multipleDragLayout;

        @BindView(R.id.question_title_multiple_drag)
        TextView multipleDragQuestionTxt;

        @BindView(R.id.question_title_multiple_drag_math)
        MathView multipleDragQuestionTxt1_math;

        @BindView(R.id.top_recycler)
        RecyclerView topRecyclerView;

        @BindView(R.id.bottom_recycler)
        RecyclerView bottomRecyclerView;

        @BindView(R.id.question_image_multiple_drag)
        ImageView questionImageMultiple;

        @BindView(R.id.imgzoom_multiple_drag)
        public ImageView imgZoom_multiple_drag;

        @BindView(R.id.linimg_multiple_drag)
        public LinearLayout linImg_multiple_drag;

        /**
         * Set by playVoice. It stays null until a bound row has a voice path, and later binds
         * without one do not reset it.
         */
        String voicePath = null;
        /**
         * One listener per holder, built around the holder itself and handed to AudioPlayer by
         * playVoice.
         */
        AudioPlayer.AudioPlayerListener playbackListener = new AudioPlaybackListener(this);

        QuestionHolder(View v) {
            super(v);
            // Binding must come first, since the styling and listener calls below use the fields
            // it fills. A missing view id throws here.
            ButterKnife.bind(this, v);
            // Each MathView is styled once per holder rather than on every bind.
            AppUtils.styleMathView(this.questionTitle_math);
            AppUtils.styleMathView(this.dragQuestionTitle_math);
            AppUtils.styleMathView(this.multipleDragQuestionTxt1_math);
            // These two listeners last for the holder's life. The imgZoom listeners, by contrast,
            // are replaced on each bind.
            questionImage.setOnClickListener(new QuestionImageClickListener2(this, QuestionViewAdapter.this));
            questionImageMultiple.setOnClickListener(new FullScreenImageClickListener(this, QuestionViewAdapter.this));
        }
    }
}
