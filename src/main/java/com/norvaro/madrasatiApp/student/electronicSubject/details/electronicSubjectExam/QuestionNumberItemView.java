/*
 * Draws one cell of the question-number strip: a one-based number on an oval. The question at the
 * activity's currentIndex gets a yellow oval with white text, and the rest get a white oval with
 * accent-coloured text. Tapping a cell jumps the pager to that question. The host context must be
 * an ExamPagerActivity, since both bindItem and onItemClick cast to it. The setters only pass the
 * view to ViewBinders.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.electronicSubjectExam;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import app.list.adapter.ViewBinder;
import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinders;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.electronicSubject.model.EQuestion;

public class QuestionNumberItemView extends LinearLayoutCompat implements ViewBinder {
    /**
     * Adapter position from the last bindItem call, used as the absolute target of a tap.
     */
    int position;
    EQuestion question;

    TextView numberText;
    ImageView indicator;

    public QuestionNumberItemView(Context context) {
        super(context);
    }

    @Override
    public void bindItem(Object item, int position) {
        this.question = (EQuestion) item;
        this.position = position;

        // Position 0 shows 1.
        numberText.setText("" + (position + 1));

        // This check runs only when the row is bound, which is why goToQuestion rebinds the whole
        // list after changing currentIndex.
        if (((ExamPagerActivity) getContext()).currentIndex == position) {
            indicator.setVisibility(GONE);
            numberText.setVisibility(VISIBLE);

            numberText.setBackgroundResource(R.drawable.oval_shape_yellow);
            numberText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        }
        else {
            // The indicator stays hidden and the number shown in both branches; only the
            // background and text colour differ.
            indicator.setVisibility(GONE);
            numberText.setVisibility(VISIBLE);

            numberText.setBackgroundResource(R.drawable.oval_shape_white);
            numberText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        }
    }

    /**
     * Absolute jump, so currentIndex becomes this row's position.
     */
    void onItemClick() {
        ((ExamPagerActivity) getContext()).goToQuestion(position, false);
    }

    public QuestionNumberItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionNumberItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(BindingAdapter adapter) {
        ViewBinders.bindAdapter(this, adapter);
    }

    @Override
    public void setItemListener(BaseFragment listener) {
        ViewBinders.bindItemListener(this, listener);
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
