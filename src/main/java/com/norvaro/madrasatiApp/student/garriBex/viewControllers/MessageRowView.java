/*
 * Renders one chat message row as either a right or a left bubble according to its list position.
 * bindItem stores the question, shows one bubble and hides the other, and fills that side's text
 * and date. A message from today shows only its time via App.timeFormat; any other day shows a
 * dd/MM/yyyy date with Arabic digits and Arabic locale. The remaining ViewBinder methods only hand
 * this view and the given adapter, listener or flag to ViewBinders.
 */
package com.norvaro.madrasatiApp.student.garriBex.viewControllers;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.DateFormatter;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.CircleImageView;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.student.garriBex.model.TQuestion;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

import java.util.Locale;

public class MessageRowView extends LinearLayout implements ViewBinder<TQuestion>
{
    /**
     * These views are never assigned in this class; they must be bound from the row layout before
     * bindItem runs, since it dereferences them directly.
     */
    LinearLayout rightBubble, leftBubble;
    TextView rightMessageView, leftMessageView, rightDateView, leftDateView;
    CircleImageView teacherAvatar, studentAvatar;
    /**
     * Replaced on every bindItem call, so a recycled row holds only the item and position it was
     * last bound to.
     */
    TQuestion question;
    int position;

    public MessageRowView(Context context)
    {
        super(context);
    }


    public MessageRowView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }


    @Override
    public void bindItem(TQuestion question, int position)
    {
        this.question = question;
        this.position = position;

        // Odd rows are shown in the right bubble, even rows in the left one
        if (position % 2 != 0)
        {
            Log.d("CHAT", "pos :" + position + " teacher :Right");
            // Both bubbles are set on every bind because a recycled row may have shown the other
            // side before; position 3 gives 3 % 2 = 1 and shows the right bubble, position 4 gives
            // 0 and shows the left.
            rightBubble.setVisibility(VISIBLE);
            leftBubble.setVisibility(GONE);

            rightMessageView.setText(question.getQuestionText());

            // isToday compares the message's epoch milliseconds with the device's current day;
            // getDate must return a non-null value here.
            if (DateUtils.isToday(question.getDate().getTime()))
                rightDateView.setText(App.timeFormat.format(question.getDate()));
            else
            {
                // Pattern, digits and locale are set on each call before formatting, so this row
                // does not depend on settings left from earlier uses of the formatter.
                DateFormatter formatter = DateFormatter.getInstance();
                formatter.setPattern("dd/MM/yyyy");
                formatter.setArabicDigits(true);
                formatter.setLocale(new Locale("ar"));
                rightDateView.setText(formatter.format(question.getDate()));
            }
        } else
        {
            Log.d("CHAT", "pos :" + position + " student :Left");
            // Mirror of the right branch, using the left bubble and its message and date views.
            rightBubble.setVisibility(GONE);
            leftBubble.setVisibility(VISIBLE);

            leftMessageView.setText(question.getQuestionText());

            if (DateUtils.isToday(question.getDate().getTime()))
                leftDateView.setText(App.timeFormat.format(question.getDate()));
            else
            {
                DateFormatter formatter = DateFormatter.getInstance();
                formatter.setPattern("dd/MM/yyyy");
                formatter.setArabicDigits(true);
                formatter.setLocale(new Locale("ar"));
                leftDateView.setText(formatter.format(question.getDate()));
            }
        }
    }


    public MessageRowView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(BindingAdapter adapter)
    {
        // Each ViewBinder setter forwards to the matching ViewBinders helper with this view; the
        // row itself stores no adapter, listener or flag.
        ViewBinders.bindAdapter(this, adapter);
    }

    @Override
    public void setItemListener(BaseFragment listener)
    {
        ViewBinders.bindItemListener(this, listener);
    }

    @Override
    public void setSelectionListener(BaseLinearLayout listener)
    {
        ViewBinders.bindSelectionListener(this, listener);
    }

    @Override
    public void setActionListener(PositionCallback listener)
    {
        ViewBinders.bindActionListener(this, listener);
    }

    @Override
    public void setCallback(HelperCallback listener)
    {
        ViewBinders.bindCallback(this, listener);
    }

    @Override
    public void setFlag(boolean flag)
    {
        ViewBinders.bindFlag(this, flag);
    }
}
