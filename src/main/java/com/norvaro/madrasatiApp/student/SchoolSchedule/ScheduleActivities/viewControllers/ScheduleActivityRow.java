/*
 * Row view that shows one ScheduleActivity and opens it on request. bindItem renders the name as
 * HTML and labels the row as a link or a file according to the activity type. openEnrichment,
 * called by RowClickListener, resolves the path to an absolute URL and opens it. The
 * ScheduleActivityListRow_ subclass assigns the TextView and ImageView fields after inflation.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleActivities.viewControllers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleActivities.models.ScheduleActivity;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleContent.viewControllers.UrlOrWebViewActivity_;
import com.norvaro.madrasatiApp.student.utils.AppUtils;

public class ScheduleActivityRow extends LinearLayout implements ViewBinder<Object> {
    /**
     * bindItem sets this and a tap reads it, so a click opens the most recently bound activity.
     */
    ScheduleActivity activity;
    protected TextView openEnrichment;
    protected TextView typeView;
    protected ImageView imageView;
    Context context;
    String emptyText = "";
    SessionPrefs helper;

    public ScheduleActivityRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initHelper();
    }

    private void initHelper() {
        helper = new SessionPrefs(context);
    }

    @Override
    public void bindItem(Object item, int position) {
        activity = (ScheduleActivity) item;

        // A null item sets activity to null and returns early, so the views keep their previous
        // content.
        if (activity == null) {
            return;
        }
        openEnrichment.setText(
                Html.fromHtml(activity.getName())
        );

        // Only the URL type value counts as a link, and every other value, including unknown ones,
        // is labelled as a file.
        if (activity.getActivityType() == Constants.EnrichmentType.URL.getValue()) {
            setTypeLabel(Constants.EnrichmentType.URL);
        } else {
            setTypeLabel(Constants.EnrichmentType.File);
        }
    }

    // Files open in an external viewer, links open in the in-app web view
    protected void openEnrichment() {
        try {
            String Path = AppUtils.toAbsoluteUrl(activity.getActivityPath());

            if (activity.getActivityType() != Constants.EnrichmentType.URL.getValue()) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Path));
                getContext().startActivity(intent);
            } else {
                UrlOrWebViewActivity_.intentBuilder(getContext())
                        .url(Path)
                        .title(activity.getName())
                        .start();
            }
        } catch (Exception e) {
            // Any exception, such as no app being able to view the URI or a tap before any item
            // was bound, ends as a fixed error message.
            App.showMessage("حدث خطأ");
        }
    }

    /**
     * Sets both the icon and the type text, and a value other than URL or File leaves both
     * unchanged.
     */
    protected void setTypeLabel(Constants.EnrichmentType enrichmentType) {
        if (enrichmentType.equals(Constants.EnrichmentType.URL)) {
            imageView.setImageResource(R.drawable.medialist_web_icon);
            typeView.setText("النوع : رابط");
        } else if (enrichmentType.equals(Constants.EnrichmentType.File)) {
            imageView.setImageResource(R.drawable.medialist_web_icon);
            typeView.setText("النوع : ملف");
        }
    }

    @Override
    public void setAdapter(BindingAdapter adapter) {
        // Each ViewBinder hook passes this row and the given object to the matching ViewBinders
        // helper.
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
    public void setFlag(boolean flag) {
        ViewBinders.bindFlag(this, flag);
    }


    /**
     * Both constructors store the context and create the SessionPrefs helper.
     */
    public ScheduleActivityRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initHelper();
    }
}
