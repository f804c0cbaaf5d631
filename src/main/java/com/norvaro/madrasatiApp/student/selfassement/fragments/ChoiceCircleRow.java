/*
 * A list row that shows a one-based question number. When applyChoice runs, it reports its stored
 * index to the owning QuestionNumberPopup and closes the popup. bindItem supplies the index and
 * setSelectionListener supplies the popup; the remaining ViewBinder setters hand their arguments
 * to the matching ViewBinders helpers.
 */
package com.norvaro.madrasatiApp.student.selfassement.fragments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;

public class ChoiceCircleRow extends LinearLayout implements ViewBinder<Integer> {
    /**
     * Holds the bound item value, not the adapter position passed to bindItem. It stays null until
     * bindItem runs.
     */
    Integer position;
    /**
     * Set only when setSelectionListener receives a QuestionNumberPopup. Any other listener type
     * leaves it unchanged.
     */
    QuestionNumberPopup presenter;
    Context context;
    LayoutInflater inflater;
    TextView numberText;

    public ChoiceCircleRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public ChoiceCircleRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    void applyChoice() {
        // If there is no popup or no onSelectListener, the tap is ignored and nothing is
        // dismissed. selectedIndex is written before the listener runs, so the listener can read
        // the chosen index.
        if (presenter != null && presenter.onSelectListener != null) {
            presenter.selectedIndex = position;
            presenter.onSelectListener.run();
            presenter.dismiss();
        }
    }

    @Override
    public void bindItem(Integer item, int position) {
        this.position = item;
        // Displays item + 1, so item 0 shows as 1 and item 9 as 10.
        numberText.setText(String.valueOf(this.position + 1));
    }

    @Override
    public void setSelectionListener(BaseLinearLayout listener) {
        if (listener instanceof QuestionNumberPopup)
            presenter = (QuestionNumberPopup) listener;
    }

    @Override
    public void setAdapter(BindingAdapter adapter) {
        ViewBinders.bindAdapter(this, adapter);
    }

    @Override
    public void setItemListener(BaseFragment itemListener) {
        ViewBinders.bindItemListener(this, itemListener);
    }

    @Override
    public void setActionListener(PositionCallback actionListener) {
        ViewBinders.bindActionListener(this, actionListener);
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
