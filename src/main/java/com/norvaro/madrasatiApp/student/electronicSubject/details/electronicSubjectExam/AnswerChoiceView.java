/*
 * Shows one answer of an exam question as a row: bindItem fills the HTML title and shows either a
 * check box or a radio button, checked from the answer's selected flag. The two click entry points
 * report the row's position and answer to the question fragment set through setItemListener. The
 * other setters only hand the view to ViewBinders.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.electronicSubjectExam;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.list.adapter.ViewBinder;
import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinders;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;

import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.student.electronicSubject.model.EAnswer;

public class AnswerChoiceView extends LinearLayoutCompat implements ViewBinder<Object> {
    /**
     * Set only by setItemListener; while it is null, notifyAnswerSelected drops every click.
     */
    ExamQuestionFragmentBase listener;
    /**
     * List position from the last bindItem call. The fragment uses it as the index into the
     * question's answer list, so it must match that list's order.
     */
    int position;
    EAnswer answer;

    TextView textView;
    RadioButton radioButton;
    CheckBox checkBox;

    public AnswerChoiceView(Context context) {
        super(context);
    }

    @Override
    public void bindItem(Object item, int position) {
        this.answer = (EAnswer) item;
        this.position = position;

        textView.setText(TextUtils.isEmpty(answer.getTitle())
                ? ""
                : AppUtils.trimTrailingWhitespace(Html.fromHtml(answer.getTitle())));

        // Listeners are detached before setChecked below, so restoring a recycled row's checked
        // state does not fire a change listener left from an earlier binding.
        radioButton.setOnCheckedChangeListener(null);
        checkBox.setOnCheckedChangeListener(null);

        // Multiple-response answers get a check box and all others a radio button. The fragment
        // sets this flag on each answer before the list is filled.
        if(answer.isMultipleChoice()){
            radioButton.setVisibility(View.GONE);
            checkBox.setVisibility(View.VISIBLE);

            checkBox.setChecked(answer.isSelected());
        }
        else {
            radioButton.setVisibility(View.VISIBLE);
            checkBox.setVisibility(View.GONE);

            radioButton.setChecked(answer.isSelected());
        }
    }


    void radioButton() {
        notifyAnswerSelected();
    }

    void notifyAnswerSelected() {
        if(listener!=null){
            listener.onAnswerSelected(position, answer);
        }
    }


    void checkBox() {
        notifyAnswerSelected();
    }

    public AnswerChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnswerChoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setItemListener(BaseFragment fragment) {
        ViewBinders.bindItemListener(this, fragment);
        // The fragment must be an ExamQuestionFragmentBase, or this cast throws
        // ClassCastException.
        listener = (ExamQuestionFragmentBase) fragment;
    }

    @Override
    public void setAdapter(BindingAdapter adapter) {
        ViewBinders.bindAdapter(this, adapter);
    }

    @Override
    public void setSelectionListener(BaseLinearLayout listener) {
        ViewBinders.bindSelectionListener(this, listener);
    }

    @Override
    public void setActionListener(PositionCallback listener) {
        ViewBinders.bindActionListener(this, listener);
    }

    @Override
    public void setCallback(HelperCallback callback) {
        ViewBinders.bindCallback(this, callback);
    }

    @Override
    public void setFlag(boolean flag) {
        ViewBinders.bindFlag(this, flag);
    }
}
