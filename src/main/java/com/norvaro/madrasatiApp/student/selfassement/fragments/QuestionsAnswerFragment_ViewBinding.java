/*
 * Binds views from a QuestionsAnswerFragment layout into that fragment's fields and attaches click
 * listeners to the next- and previous-question containers. The constructor performs every lookup
 * against source. unbind reverses it by nulling the same fields and detaching both listeners.
 * Because the target reference is dropped on the first unbind, each binding can be unbound only
 * once.
 */
package com.norvaro.madrasatiApp.student.selfassement.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.norvaro.madrasatiApp.R;

public class QuestionsAnswerFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind and checked there to detect a binding that was already cleared.
     */
    private QuestionsAnswerFragment target;
    /**
     * Kept only so unbind can remove the click listener set on this view; previousQuestionView
     * serves the same purpose for its container.
     */
    private View nextQuestionView;
    private View previousQuestionView;

    public QuestionsAnswerFragment_ViewBinding(final QuestionsAnswerFragment target, View source) {
        this.target = target;
        // Each findRequiredViewAsType throws when the id is absent or the view is not of the given
        // class, and the quoted description goes into the message. Ids and field names differ in
        // places; for example, R.id.timerRelative fills examAndAssigmentRelative as a
        // LinearLayout.
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.recyclerViewQuestions = Utils.findRequiredViewAsType(source, R.id.recyclerquestions, "field 'recyclerViewQuestions'", RecyclerView.class);
        target.examAndAssigmentRelative = Utils.findRequiredViewAsType(source, R.id.timerRelative, "field 'examAndAssigmentRelative'", LinearLayout.class);
        target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", TextView.class);
        target.txtNumQuestions = Utils.findRequiredViewAsType(source, R.id.txtNumQuestions, "field 'txtNumQuestions'", TextView.class);
        target.txtExamDegree = Utils.findRequiredViewAsType(source, R.id.txtExamDegree, "field 'txtExamDegree'", TextView.class);
        target.txtDurationInMinutes = Utils.findRequiredViewAsType(source, R.id.txtDurationInMinutes, "field 'txtDurationInMinutes'", TextView.class);
        // These two labels are bound as plain View with no cast, so any view type under these ids
        // is accepted.
        target.txtDurationInMinutesLabel = Utils.findRequiredView(source, R.id.txtDurationInMinutesLabel, "field 'txtDurationInMinutesLabel'");
        target.timerLabel = Utils.findRequiredView(source, R.id.timerLabel, "field 'timerLabel'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.circularProgress = Utils.findRequiredViewAsType(source, R.id.circularProgress, "field 'circularProgress'", DonutProgress.class);
        target.resultRelative = Utils.findRequiredViewAsType(source, R.id.results, "field 'resultRelative'", RelativeLayout.class);
        target.buttonView = Utils.findRequiredViewAsType(source, R.id.buttonView, "field 'buttonView'", LinearLayout.class);
        target.text_layout = Utils.findRequiredViewAsType(source, R.id.text_layout, "field 'text_layout'", LinearLayout.class);
        target.lesson_link = Utils.findRequiredViewAsType(source, R.id.lesson_link, "field 'lesson_link'", Button.class);
        target.lesson_next = Utils.findRequiredViewAsType(source, R.id.lesson_next, "field 'lesson_next'", Button.class);
        View view;
        // Lookup and cast are separate steps so the untyped view can be kept and given a listener,
        // while the field receives the typed RelativeLayout.
        view = Utils.findRequiredView(source, R.id.next_question_layout, "field 'nextQuestion' and method 'MoveToNextQuestion'");
        target.nextQuestion = Utils.castView(view, R.id.next_question_layout, "field 'nextQuestion'", RelativeLayout.class);
        nextQuestionView = view;
        // The listener receives both this binding and the target. It is attached after the field
        // has been assigned.
        view.setOnClickListener(new QuestionsAnswerNextClickListener(this, target));
        target.nextTextView = Utils.findRequiredViewAsType(source, R.id.next, "field 'nextTextView'", TextView.class);
        target.emotions = Utils.findRequiredViewAsType(source, R.id.smile_chat, "field 'emotions'", ImageView.class);
        target.next_image = Utils.findRequiredViewAsType(source, R.id.next_image, "field 'next_image'", ImageView.class);
        target.appreciate = Utils.findRequiredViewAsType(source, R.id.txt_conseil, "field 'appreciate'", TextView.class);
        target.txtLessonTitle = Utils.findRequiredViewAsType(source, R.id.lesson_title, "field 'txtLessonTitle'", TextView.class);
        // Follows the same pattern as the next-question container, but with the previous-question
        // listener.
        view = Utils.findRequiredView(source, R.id.previous_question_layout, "field 'previous_question_layout' and method 'MoveToPreviousQuestion'");
        target.previous_question_layout = Utils.castView(view, R.id.previous_question_layout, "field 'previous_question_layout'", RelativeLayout.class);
        previousQuestionView = view;
        view.setOnClickListener(new QuestionsAnswerPreviousClickListener(this, target));
    }

    @Override
    public void unbind() {
        QuestionsAnswerFragment target = this.target;
        // A second call finds target null and throws instead of clearing the fields again.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The binding's own reference is cleared first, and the local copy is used to null
            // each bound field of the fragment.
            this.target = null;
            target.mDrawerLayout = null;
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
            target.next_image = null;
            target.appreciate = null;
            target.txtLessonTitle = null;
            target.previous_question_layout = null;
            // Listeners are detached before the kept view references are dropped. After this, taps
            // on either container reach no listener.
            this.nextQuestionView.setOnClickListener(null);
            this.nextQuestionView = null;
            this.previousQuestionView.setOnClickListener(null);
            this.previousQuestionView = null;
        }
    }
}
