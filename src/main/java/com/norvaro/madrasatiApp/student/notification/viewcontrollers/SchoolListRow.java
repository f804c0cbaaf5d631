/*
 * Row view for the school picker that shows the school name of a ChildModel. The adapter calls
 * bindItem with each item. The other ViewBinder setters hand the adapter, listeners, callback and
 * flag over to ViewBinders. Each constructor creates a SessionPrefs for the row's context.
 */
package com.norvaro.madrasatiApp.student.notification.viewcontrollers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.parent.models.ChildModel;

public class SchoolListRow extends LinearLayout implements ViewBinder<Object> {

    /**
     * Overwritten on every bind, including with null.
     */
    ChildModel child;
    SessionPrefs session;
    Context context;

    public SchoolListRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initSession();
    }

    public SchoolListRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initSession();
    }

    protected TextView schoolNameView;

    /**
     * Does nothing in this class; the row click listener calls it.
     */
    protected void release() {
    }

    LayoutInflater inflater;

    private void initSession(){
        session = new SessionPrefs(context);
    }

    @Override
    public void bindItem(Object item, int position) {
        // Items must be ChildModel or null, since anything else throws ClassCastException; a null
        // item returns before the text is touched, so the previous name stays shown.
        this.child = (ChildModel) item;
        if (child == null) return;
        // schoolNameView must be assigned before the first bind.
        schoolNameView.setText(this.child.getSchoolName());
    }

    @Override
    public void setAdapter(BindingAdapter adapter) {
        ViewBinders.bindAdapter(this, adapter);
    }

    @Override
    public void setActionListener(PositionCallback listener) {
        ViewBinders.bindActionListener(this, listener);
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
    public void setCallback(HelperCallback callback) {
        ViewBinders.bindCallback(this, callback);
    }

    @Override
    public void setFlag(boolean isSelectable) {
        ViewBinders.bindFlag(this, isSelectable);
    }
}
