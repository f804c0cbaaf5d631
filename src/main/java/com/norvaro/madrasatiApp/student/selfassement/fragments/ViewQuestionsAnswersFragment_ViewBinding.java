/*
 * Binds the views of a ViewQuestionsAnswersFragment layout to the fragment's fields, then releases
 * them again. The constructor looks up each view in the source view by id, checks its type and
 * stores it on the target. It also attaches a debounced click handler to the next-question layout
 * that calls the fragment's MoveToNextQuestion. unbind reverses all of this: it clears every field
 * it set, detaches the click handler and forgets the target, so it may succeed only once per
 * binding.
 */
package com.norvaro.madrasatiApp.student.selfassement.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.norvaro.madrasatiApp.R;

public class ViewQuestionsAnswersFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private ViewQuestionsAnswersFragment target;

  /**
   * The next-question view is kept here so that unbind can still remove its click listener after
   * the target's field has been cleared.
   */
  private View nextQuestionView;

  public ViewQuestionsAnswersFragment_ViewBinding(final ViewQuestionsAnswersFragment target,
      View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, naming the quoted field, if the id is
    // missing from the source. The typed variant also fails when the found view is not of the
    // given class.
    target.recyclerViewQuestions = Utils.findRequiredViewAsType(source, R.id.recyclerquestions, "field 'recyclerViewQuestions'", RecyclerView.class);
    target.examAndAssigmentRelative = Utils.findRequiredViewAsType(source, R.id.timerRelative, "field 'examAndAssigmentRelative'", LinearLayout.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", TextView.class);
    target.txtNumQuestions = Utils.findRequiredViewAsType(source, R.id.txtNumQuestions, "field 'txtNumQuestions'", TextView.class);
    target.txtExamDegree = Utils.findRequiredViewAsType(source, R.id.txtExamDegree, "field 'txtExamDegree'", TextView.class);
    target.txtDurationInMinutes = Utils.findRequiredViewAsType(source, R.id.txtDurationInMinutes, "field 'txtDurationInMinutes'", TextView.class);
    // These two are bound as plain View, so no widget type is checked for them.
    target.txtDurationInMinutesLabel = Utils.findRequiredView(source, R.id.txtDurationInMinutesLabel, "field 'txtDurationInMinutesLabel'");
    target.timerLabel = Utils.findRequiredView(source, R.id.timerLabel, "field 'timerLabel'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.circularProgress = Utils.findRequiredViewAsType(source, R.id.circularProgress, "field 'circularProgress'", DonutProgress.class);
    target.resultRelative = Utils.findRequiredViewAsType(source, R.id.results, "field 'resultRelative'", RelativeLayout.class);
    target.buttonView = Utils.findRequiredViewAsType(source, R.id.buttonView, "field 'buttonView'", LinearLayout.class);
    target.text_layout = Utils.findRequiredViewAsType(source, R.id.text_layout, "field 'text_layout'", LinearLayout.class);
    target.lesson_link = Utils.findRequiredViewAsType(source, R.id.lesson_link, "field 'lesson_link'", Button.class);
    target.lesson_next = Utils.findRequiredViewAsType(source, R.id.lesson_next, "field 'lesson_next'", Button.class);
    // This view backs both a field and a click method. It is found once as a plain View, cast to
    // RelativeLayout for the field, and reused to attach the listener.
    View view = Utils.findRequiredView(source, R.id.next_question_layout, "field 'nextQuestion' and method 'MoveToNextQuestion'");
    target.nextQuestion = Utils.castView(view, R.id.next_question_layout, "field 'nextQuestion'", RelativeLayout.class);
    nextQuestionView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables it,
    // so rapid taps do not call MoveToNextQuestion several times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.MoveToNextQuestion();
      }
    });
    target.nextTextView = Utils.findRequiredViewAsType(source, R.id.next, "field 'nextTextView'", TextView.class);
    target.emotions = Utils.findRequiredViewAsType(source, R.id.smile_chat, "field 'emotions'", ImageView.class);
    target.appreciate = Utils.findRequiredViewAsType(source, R.id.txt_conseil, "field 'appreciate'", TextView.class);
    target.txtLessonTitle = Utils.findRequiredViewAsType(source, R.id.lesson_title, "field 'txtLessonTitle'", TextView.class);
    target.hintColor = Utils.findRequiredViewAsType(source, R.id.hintColor, "field 'hintColor'", LinearLayout.class);
    target.multipleHintColor = Utils.findRequiredViewAsType(source, R.id.multipleHintColor, "field 'multipleHintColor'", LinearLayout.class);
    target.noSelectText = Utils.findRequiredViewAsType(source, R.id.noSelectText, "field 'noSelectText'", TextView.class);
    target.noSelectIcon = Utils.findRequiredViewAsType(source, R.id.noSelectIcon, "field 'noSelectIcon'", ImageView.class);
    target.next_image = Utils.findRequiredViewAsType(source, R.id.next_image, "field 'next_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    ViewQuestionsAnswersFragment target = this.target;
    // Reading and nulling the target first makes a repeated unbind fail with IllegalStateException
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the layout's views, so the fragment no
    // longer keeps them alive after unbinding.
    target.recyclerViewQuestions = null;
    target.examAndAssigmentRelative = null;
    target.timer = null;
    target.txtNumQuestions = null;
    target.txtExamDegree = null;
    target.txtDurationInMinutes = null;
    target.txtDurationInMinutesLabel = null;
    target.timerLabel = null;
    target.recyclerView = null;
    target.circularProgress = null;
    target.resultRelative = null;
    target.buttonView = null;
    target.text_layout = null;
    target.lesson_link = null;
    target.lesson_next = null;
    target.nextQuestion = null;
    target.nextTextView = null;
    target.emotions = null;
    target.appreciate = null;
    target.txtLessonTitle = null;
    target.hintColor = null;
    target.multipleHintColor = null;
    target.noSelectText = null;
    target.noSelectIcon = null;
    target.next_image = null;

    // Detaches the debounced listener, which captures the target, before the saved view is
    // dropped.
    nextQuestionView.setOnClickListener(null);
    nextQuestionView = null;
  }
}
