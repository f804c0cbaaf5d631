/*
 * Shows one lesson preparation entry as a title and a body, replacing an empty body with a
 * placeholder message. Its listener, adapter, selection, action, callback and flag setters each
 * pass the value to the matching ViewBinders call. setItemListener also keeps the fragment as
 * presenter when it is a LessonPreparationBaseFragment.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.LessonGeneralInfo;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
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
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonPreparation.LessonPreparationBaseFragment;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonPreparation.model.LessonPreparationModel;

public class LessonGeneralInfoRowBase extends LinearLayout implements ViewBinder<Object> {

    Context context;
    LessonPreparationBaseFragment presenter;
    SessionPrefs helper;
    LessonPreparationModel preparationItem;

    /**
     * These fields are set by a subclass after inflation. bindItem dereferences titleText and
     * bodyText, so it must not run before they are assigned.
     */
    protected TextView titleText;
    protected TextView bodyText;
    protected LinearLayout expandLayout;


    public LessonGeneralInfoRowBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Each constructor creates its own SessionPrefs from the given context.
        setUpHelper();
    }

    private void setUpHelper() {
        this.helper = new SessionPrefs(context);
    }


    @Override
    public void bindItem(Object item, int position) {
        // Items of any other type, including null, are ignored, and the row keeps showing its
        // previous content.
        if (!(item instanceof LessonPreparationModel))
            return;

        preparationItem = (LessonPreparationModel) item;

        titleText.setText(preparationItem.getTitle());

        // TextUtils.isEmpty treats null and empty alike, so both show the placeholder.
        bodyText.setText(TextUtils.isEmpty(preparationItem.getBody()) ? "لا يوجد بيانات " :
                preparationItem.getBody());
    }

    public LessonGeneralInfoRowBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setUpHelper();
    }

    @Override
    public void setItemListener(BaseFragment baseFragment) {
        ViewBinders.bindItemListener(this, baseFragment);
        // For any other fragment type, presenter keeps its previous value, which is null if it was
        // never set.
        if (baseFragment instanceof LessonPreparationBaseFragment)
            presenter = (LessonPreparationBaseFragment) baseFragment;
    }

    @Override
    public void setAdapter(BindingAdapter bindingAdapter) {
        ViewBinders.bindAdapter(this, bindingAdapter);
    }

    @Override
    public void setSelectionListener(BaseLinearLayout baseLinearLayout) {
        ViewBinders.bindSelectionListener(this, baseLinearLayout);
    }

    @Override
    public void setActionListener(PositionCallback positionCallback) {
        ViewBinders.bindActionListener(this, positionCallback);

    }

    @Override
    public void setCallback(HelperCallback helperCallback) {
        ViewBinders.bindCallback(this, helperCallback);
    }

    @Override
    public void setFlag(boolean flag) {
        ViewBinders.bindFlag(this, flag);
    }


}
