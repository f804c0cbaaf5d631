/*
 * A list row that shows one ESubject's icon, title and description and opens a screen for it when
 * tapped. bindItem stores the subject that openDetails reads, so a click acts on the item last
 * bound to this row. openDetails picks the subject-list screen for primary-stage subjects and the
 * details screen for all others. The view fields are filled from the layout by
 * ElectronicSubjectRow_, and the ViewBinder listener setters all forward to ViewBinders.
 */
package com.norvaro.madrasatiApp.student.electronicSubject;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.student.electronicSubject.details.ElectronicSubjectDetailsActivity_;
import com.norvaro.madrasatiApp.student.electronicSubject.details.primary.PrimarySubjectsListActivity_;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubject;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

public class ElectronicSubjectRowBase extends LinearLayout implements ViewBinder<Object> {
    protected TextView titleView;
    protected Button startButton;
    protected SimpleDraweeView iconView;
    protected TextView descriptionView;


    public ElectronicSubjectRowBase(Context context) {
        super(context);
    }

    /**
     * Set from the system service by ElectronicSubjectRow_; nothing in this class reads it.
     */
    LayoutInflater inflater;
    ESubject subject;

    @Override
    public void bindItem(Object rowItem, int position) {
        // A non-ESubject item leaves the views and the stored subject exactly as they were.
        if (!(rowItem instanceof ESubject))
            return;
        this.subject = (ESubject) rowItem;
        iconView.setImageURI(subject.getFullPathIcon());
        titleView.setText(subject.getTitle());
        descriptionView.setText(subject.getDescription());
    }


    /**
     * Needs a bound subject. A null stage template id falls to the details branch, which passes
     * only the subject's id and type; the primary branch passes the whole subject and calls
     * withMain(true).
     */
    void openDetails() {
        // primary-stage subjects open the subject list, others open the details screen
        if (subject.getStageTemplateId() != null && subject.getStageTemplateId().equals(ESubject.STAGED_TEMPLATE.PRIMARY.getValue())) {
            PrimarySubjectsListActivity_.intentBuilder(getContext()).withSubject(subject).withMain(true).start();
        } else {
            ElectronicSubjectDetailsActivity_.builder(getContext()).setId(subject.getId()).setType(subject.getType()).start();
        }
    }


    public ElectronicSubjectRowBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ElectronicSubjectRowBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Has the same result as openDetails; the start button reaches the screen through here, while
     * the row root calls openDetails directly.
     */
    void onRowClicked() {
        openDetails();
    }

    /**
     * These ViewBinder setters hand this row and the argument to the matching ViewBinders helper
     * and keep no state of their own.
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
