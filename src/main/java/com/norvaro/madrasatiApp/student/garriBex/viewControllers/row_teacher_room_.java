/*
 * Concrete GarriBexRowBase that supplies the views and the inflater the base class leaves unset.
 * Construction registers the row with a private OnViewChangedNotifier and fetches the system
 * LayoutInflater. The first onFinishInflate runs onViewChanged, which assigns the name, subject
 * and ask-question views and attaches the two click listeners. Those listeners call back into the
 * base class's show-dialog methods, which need both the inflater and an earlier bindItem.
 */
package com.norvaro.madrasatiApp.student.garriBex.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Row view for GarriBexRowBase that fills its fields and attaches the ask-question and
 * send-message buttons.
 */
public final class row_teacher_room_ extends GarriBexRowBase
  implements HasViews, OnViewChangedListener
{
  private boolean viewInjected_ = false;
  private final OnViewChangedNotifier viewBinder_ = new OnViewChangedNotifier();

  public row_teacher_room_(Context context)
  {
    super(context);
    initInjector();
  }

  public row_teacher_room_(Context context, AttributeSet attrs) {
    super(context, attrs);
    initInjector();
  }

  public row_teacher_room_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initInjector();
  }

  private void initInjector()
  {
    // The inflater is set in the constructor, so it exists before either button can open a dialog.
    OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(this.viewBinder_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.inflater = ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));

    OnViewChangedNotifier.replaceNotifier(previousInjector);
  }

  @Override
  public <T extends View> T internalFindViewById(int id)
  {
    return findViewById(id);
  }

  @Override
  public void onFinishInflate()
  {
    // The flag keeps view lookup and listener setup to the first onFinishInflate, and both happen
    // before the superclass step.
    if (!this.viewInjected_) {
      this.viewInjected_ = true;
      this.viewBinder_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  @Override
  public void onViewChanged(HasViews finder)
  {
    this.teacherNameView = ((TextView)finder.internalFindViewById(R.id.tv_teacher_name));

    this.subjectView = ((TextView)finder.internalFindViewById(R.id.tv_subject_name));

    this.askQuestionButton = ((TextView)finder.internalFindViewById(R.id.btn_ask_question));

    // The send-message button is held only in a local, not a field, and any view type with this id
    // takes the listener.
    View view_btnSendMsg = finder.internalFindViewById(R.id.btn_send_msg);

    // Each listener keeps this row and calls its show method only on tap. The dialog therefore
    // uses whatever teacher is bound at tap time, not the one bound at inflation.
    if (this.askQuestionButton != null)
      this.askQuestionButton.setOnClickListener(new AskQuestionClickListener(this));

    if (view_btnSendMsg != null)
      view_btnSendMsg.setOnClickListener(new SendMsgClickListener(this));
  }
}
