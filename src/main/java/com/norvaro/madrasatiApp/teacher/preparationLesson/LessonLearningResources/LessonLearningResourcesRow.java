/*
 * Binds one learning resource into a row and handles its actions. The BindingAdapter calls
 * setItemListener and bindItem. A row with no fragment shows a selection checkbox; a row tied to
 * the fragment shows a delete icon unless the fragment is show-only. Delete goes through a
 * confirmation dialog whose confirm action calls the fragment's removeResourceAt with the row's
 * last bound position. A tap opens the resource in an image viewer or a web view.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonLearningResources;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleContent.viewControllers.ScreenShotsActivity_;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleContent.viewControllers.UrlOrWebViewActivity_;
import com.norvaro.madrasatiApp.student.utils.AppUtils;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonLearningResources.model.TLectureLearningResources;

import java.util.ArrayList;

public class LessonLearningResourcesRow extends LinearLayout
    implements ViewBinder<Object>
{

    BindingAdapter adapter;
    Context context;
    /**
     * Set only when the item listener is a LessonLearningResourcesBaseFragment; while it is null
     * the row is in checkbox mode.
     */
    LessonLearningResourcesBaseFragment fragment;
    protected AppCompatCheckBox checkBox;
    protected ImageView image;
    protected TextView nameView;
    protected TextView pathView;
    protected ImageView deleteButton;
    /**
     * Adapter position from the last bindItem, used when a delete is confirmed.
     */
    int position;
    TLectureLearningResources resource;
    SessionPrefs sessionPrefs;

    public LessonLearningResourcesRow(Context context, AttributeSet attributeset, int defStyleAttr)
    {
        super(context, attributeset, defStyleAttr);
        this.context = context;
        initHelper();
    }
    private void initHelper() {
        sessionPrefs = new SessionPrefs(context);
    }

    /**
     * A listener of any other type leaves fragment unchanged.
     */
    @Override
    public void setItemListener(BaseFragment basefragment)
    {
        if(basefragment instanceof LessonLearningResourcesBaseFragment )
        {
            fragment = (LessonLearningResourcesBaseFragment)basefragment;
        }
    }

    /**
     * Returns early when there is no resource or no path. An image URL opens the screenshot viewer
     * with a one-item list at position 0. Any other path opens the web view titled with the
     * resource name, with isPdfUrl set when getActivityType() is 2.
     */
    protected void openResource()
    {
        if(resource == null)
        {
            return;
        }
        if(TextUtils.isEmpty(resource.getActivityPath()))
        {
            return;
        }
        if(AppUtils.isImageUrl(resource.getActivityPath()))
        {
            ArrayList arraylist = new ArrayList();
            arraylist.add(resource.getActivityPath());
            ScreenShotsActivity_.intentBuilder(getContext()).pagerPosition(0).imageUrls(arraylist).start();
        } else
        {
            UrlOrWebViewActivity_.intentBuilder(getContext()).url(resource.getActivityPath())
                    .isPdfUrl(resource.getActivityType() == 2).title(resource.getName()).start();
        }
    }


    @Override
    public void bindItem(Object obj, int i)
    {
        // Stored before the type check, so a non-resource item still updates the position.
        position = i;
        if(!(obj instanceof TLectureLearningResources))
        {
            return;
        }
        resource = (TLectureLearningResources)obj;
        if(fragment == null)
        {
            checkBox.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.GONE);
            checkBox.setChecked(resource.isSelected());
        } else
        {
            checkBox.setVisibility(View.GONE);
            int j;
            // 8 and 0 are View.GONE and View.VISIBLE, so show-only rows hide the delete icon.
            if(fragment.isShowOnly)
            {
                j = 8;
            } else
            {
                j = 0;
            }
            deleteButton.setVisibility(j);
        }
        nameView.setText(resource.getName());
        pathView.setText(resource.getLearningPath());
        // Attached after setChecked, so the bind itself does not reach this new listener. A
        // listener left from an earlier bind reads row.resource when it fires, so it writes the
        // new resource's own flag back to it and changes nothing.
        checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this));
    }

    public LessonLearningResourcesRow(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        this.context = context;
        initHelper();
    }

    /**
     * Keeps the adapter after the interface default has handled it.
     */
    @Override
    public void setAdapter(BindingAdapter bindingadapter)
    {
        ViewBinder.super.setAdapter(bindingadapter);
        adapter = bindingadapter;
    }

    /**
     * Returns without a fragment, since there is nothing to delete from. Otherwise the dialog
     * names the item from nameView; confirm removes the item at position, and cancel does nothing.
     */
    protected void confirmDelete()
    {
        if(fragment == null)
        {
            return;
        } else
        {
            String title = "حذف " + "الإثراء";
            String message = "هل أنت متأكد من حذف الإثراء " + nameView.getText().toString() + " ؟";
            App.showDialogWithCallbacks(title , message , new ConfirmDeleteRunnable(this), new CancelDeleteRunnable(this), SweetAlertDialog.WARNING_TYPE);
            return;
        }
    }

    /**
     * This and the overrides below only defer to the ViewBinder defaults.
     */
    @Override
    public void setSelectionListener(BaseLinearLayout baselinearlayout)
    {
        ViewBinder.super.setSelectionListener(baselinearlayout);
    }

    @Override
    public void setActionListener(PositionCallback positioncallback)
    {
        ViewBinder.super.setActionListener(positioncallback);
    }

    @Override
    public void setCallback(HelperCallback helpercallback)
    {
        ViewBinder.super.setCallback(helpercallback);
    }

    @Override
    public void setFlag(boolean flag)
    {
        ViewBinder.super.setFlag(flag);
    }
}
