/*
 * Renders one section tab in the unit details strip and sends taps on it back to the hosting
 * activity. bindItem stores the section and its adapter position, then styles the row as selected
 * or plain by comparing that position with the activity's selectedPosition. selectTab later passes
 * the stored position to showTab. The remaining ViewBinder methods delegate to the matching
 * ViewBinders helpers. The title, root and arrow views are filled by the UnitTabsRow_ subclass
 * once its layout is inflated.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.unitDetails;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubject;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

/**
 * Tab row whose context must be a UnitDetailsBaseActivity, because bindItem and selectTab cast it
 * without a check.
 */
public class UnitTabsRowBase
    extends LinearLayoutCompat
    implements ViewBinder<Object>
{

    TextView title;
    LinearLayout root;
    ImageView arrow;
    /**
     * The last position passed to bindItem; selectTab reports this value, so it is only as current
     * as the latest bind.
     */
    int position;
    ESubject subject;

    public UnitTabsRowBase(Context context) {
        super(context);
    }

    @Override
    public void bindItem(Object object, int pos) {
        // Assumes the adapter holds ESubject items; any other item type throws ClassCastException.
        subject = ((ESubject) object);
        position = pos;
        // the selected tab is highlighted and shows its arrow
        if (((UnitDetailsBaseActivity) getContext()).getSelectedPosition() == pos) {
            // Both branches set the background, the arrow visibility and the text color, so a
            // recycled row never keeps the previous item's style.
            root.setBackgroundResource(R.drawable.bg_student_report_red_rounded_corner);
            arrow.setVisibility(VISIBLE);
            title.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.white));
        } else {
            root.setBackgroundResource(R.drawable.bg_round_white);
            arrow.setVisibility(GONE);
            title.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorAccent));
        }
        title.setText(subject.getTitle());
    }


    /**
     * Uses the position from the last bind instead of looking it up again.
     */
    void selectTab() {
        ((UnitDetailsBaseActivity) getContext()).showTab(position);
    }

    public UnitTabsRowBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnitTabsRowBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(BindingAdapter adapter) {
        // Like the setters below, this hands the row to the matching ViewBinders helper and keeps
        // no state here.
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
    public void setFlag(boolean isFlagged) {
        ViewBinders.bindFlag(this, isFlagged);
    }

}
