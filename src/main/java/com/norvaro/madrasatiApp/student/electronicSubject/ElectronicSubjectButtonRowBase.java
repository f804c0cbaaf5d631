/*
 * A list row that shows one ESubject's title and icon and, when it sits inside an
 * ElectronicSubjectDetailsBase screen, marks the row whose position matches that screen's selected
 * position. bindItem stores the subject and position that openDetails later hands back to the same
 * screen, so a click reports the item last bound to this row. The view fields are filled from the
 * layout by ElectronicSubjectButtonRow_ before binding, and bindItem dereferences them. The
 * ViewBinder listener setters all forward to ViewBinders.
 */
package com.norvaro.madrasatiApp.student.electronicSubject;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.student.electronicSubject.details.ElectronicSubjectDetailsBase;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubject;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

public class ElectronicSubjectButtonRowBase extends LinearLayoutCompat implements ViewBinder<Object> {


    TextView titleView;
    SimpleDraweeView iconView;
    LinearLayout rootLayout;
    ImageView arrowView;
    /**
     * Adapter position from the last bindItem call; openDetails reports it as the clicked row.
     */
    int position;

    public ElectronicSubjectButtonRowBase(Context context) {
        super(context);
    }

    ESubject subject;

    /**
     * The item must be an ESubject, since the cast throws otherwise. Both branches set the
     * background and the arrow, so a recycled row that was highlighted loses the highlight when
     * rebound to another position. Example: with selected position 2, the row bound at 2 gets the
     * yellow background and a visible arrow, while the rows at 0 and 1 get the red rounded
     * background with the arrow gone.
     */
    @Override
    public void bindItem(Object item, int position) {
        this.subject = (ESubject) item;
        this.position = position;
        // Outside a details screen there is no selection, so the background and arrow keep
        // whatever state they already had.
        if (getContext() instanceof ElectronicSubjectDetailsBase) {
            // the selected row is highlighted and shows the arrow
            if (((ElectronicSubjectDetailsBase) getContext()).getSelectedPosition() == position) {


                this.rootLayout.setBackgroundResource(R.drawable.bg_round_yellow);
                arrowView.setVisibility(VISIBLE);
            } else {
                this.rootLayout.setBackgroundResource(R.drawable.bg_student_report_red_rounded_corner);
                arrowView.setVisibility(GONE);
            }
        }
        titleView.setText(subject.getTitle());
        iconView.setImageURI(subject.getIcon());

    }


    /**
     * Reports the stored position and subject to the hosting details screen; in any other context
     * a click does nothing.
     */
    void openDetails() {

        if (getContext() instanceof ElectronicSubjectDetailsBase) {
            ((ElectronicSubjectDetailsBase) getContext()).showSubjectDetails(position, subject);
        }


    }


    public ElectronicSubjectButtonRowBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ElectronicSubjectButtonRowBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The ViewBinder setters below hand this row and the given argument to the matching
     * ViewBinders helper and keep no state of their own.
     */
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
    public void setFlag(boolean value) {
        ViewBinders.bindFlag(this, value);
    }
}
