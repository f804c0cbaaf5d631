/*
 * One row of the goals list. bindItem shows the 1-based position, with a title taken either from
 * an ESubject or from a plain String. The generated subclass assigns the three view fields after
 * inflation. The remaining ViewBinder hooks each hand this row to the matching ViewBinders helper.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.unitDetails.LessonGoals;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubject;

public class LessonGoalsRowView
    extends LinearLayoutCompat
    implements ViewBinder<Object>
{

    TextView titleView;
    TextView positionView;
    ImageView iconView;
    /**
     * Holds the most recent ESubject bound; a String item leaves the earlier value in place.
     */
    ESubject subject;

    public LessonGoalsRowView(Context context) {
        super(context);
    }

    @Override
    public void bindItem(Object item, int position) {
        // The adapter position is 0-based, so position 0 shows "1" and position 4 shows "5".
        positionView.setText(("" +(position+ 1)));
        if (item instanceof ESubject) {
            subject = ((ESubject) item);
            titleView.setText(subject.getTitle());
        } else {
            // Any other item type leaves the title text from the row's previous binding unchanged,
            // while the position is still updated.
            if (item instanceof String) {
                titleView.setText(((String) item));
            }
        }
    }

    public LessonGoalsRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LessonGoalsRowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(BindingAdapter adapter) {
        // Like the other setters below, this passes the row itself rather than a child view, so
        // the helper acts on the whole row.
        ViewBinders.bindAdapter(this, adapter);
    }

    @Override
    public void setItemListener(BaseFragment fragment) {
        ViewBinders.bindItemListener(this, fragment);
    }

    @Override
    public void setSelectionListener(BaseLinearLayout fragment) {
        ViewBinders.bindSelectionListener(this, fragment);
    }

    @Override
    public void setActionListener(PositionCallback fragment) {
        ViewBinders.bindActionListener(this, fragment);
    }

    @Override
    public void setCallback(HelperCallback fragment) {
        ViewBinders.bindCallback(this, fragment);
    }

    @Override
    public void setFlag(boolean isSelected) {
        ViewBinders.bindFlag(this, isSelected);
    }

}
