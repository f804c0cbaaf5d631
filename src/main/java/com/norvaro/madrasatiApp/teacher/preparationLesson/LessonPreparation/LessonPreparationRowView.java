/*
 * Row for one preparation item. bindItem shows the item's title in two places along with its body,
 * and collapses or expands the row depending on whether the body has text. Edits go through
 * showEditPopup, which opens a bottom sheet for the bound model and the owning fragment. The view
 * fields are assigned by LessonPreparationRow_ after inflation.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonPreparation;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonPreparation.model.LessonPreparationModel;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

public class LessonPreparationRowView extends LinearLayout implements ViewBinder<Object> {
    /**
     * These fields are null until LessonPreparationRow_.onViewChanged runs, so bindItem depends on
     * inflation having finished.
     */
    protected LinearLayout notExpandRow;
    protected LinearLayout expandRow;
    protected TextView titleView;
    protected TextView title2View;
    protected TextView bodyView;
    Context context;
    LessonPreparationModel model;
    SessionPrefs helper;
    LessonPreparationBaseFragment fragment;

    public LessonPreparationRowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initHelper();
    }

    private void initHelper() {
        helper = new SessionPrefs(context);
    }

    @Override
    public void bindItem(Object value, int position) {
        // A value of any other type leaves the row showing its previous item and model.
        if (!(value instanceof LessonPreparationModel)) {
            return;
        }
        model = (LessonPreparationModel) value;
        this.titleView.setText(model.getTitle());
        this.title2View.setText(model.getTitle());
        this.bodyView.setText(model.getBody());
        // TextUtils.isEmpty counts both null and "" as empty, so a blank body shows only the
        // collapsed row.
        if (TextUtils.isEmpty(model.getBody())) {
            notExpandRow.setVisibility(VISIBLE);
            expandRow.setVisibility(GONE);
        } else {
            notExpandRow.setVisibility(GONE);
            expandRow.setVisibility(VISIBLE);
        }
    }

    protected void onEditClicked() {
        showEditPopup();
    }


    public LessonPreparationRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initHelper();
    }

    @Override
    public void setItemListener(BaseFragment fragment) {
        ViewBinders.bindItemListener(this, fragment);
        // For any other fragment type the field keeps its old value, which is null on a new row.
        if (fragment instanceof LessonPreparationBaseFragment) {
            this.fragment = (LessonPreparationBaseFragment) fragment;
        }

    }

    protected void showEditPopup() {
        // Does nothing until bindItem has stored a model.
        if (model == null) {
            return;
        }
        // Inflates with the current activity's inflater and no parent. The layout's root must be
        // an AddPreparationPopupBase, or the cast throws.
        AddPreparationPopupBase addFilePopup = (AddPreparationPopupBase) App.getCurrentActivity().layoutInflater.inflate(R.layout.pop_add_lesson_preparation, null);
        addFilePopup.setup(fragment, model);
        App.createBottomSheetDialog(getContext(), addFilePopup, false, false);
    }

    @Override
    public void setAdapter(BindingAdapter adapter) {
        // Each ViewBinder method from here down only forwards to the matching ViewBinders helper,
        // passing this row.
        ViewBinders.bindAdapter(this, adapter);
    }

    @Override
    public void setSelectionListener(BaseLinearLayout base) {
        ViewBinders.bindSelectionListener(this, base);
    }

    @Override
    public void setActionListener(PositionCallback clickListener) {
        ViewBinders.bindActionListener(this, clickListener);
    }

    @Override
    public void setCallback(HelperCallback mCallback) {
        ViewBinders.bindCallback(this, mCallback);
    }

    @Override
    public void setFlag(boolean flag) {
        ViewBinders.bindFlag(this, flag);
    }

}
