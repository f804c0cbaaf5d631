/*
 * Shows one TStudentStatistics item as a list row. bindItem casts the bound object, writes the
 * student name into a text view and the percentage into a donut progress, hides the subtitle, and
 * starts a Fresco image load with a placeholder. Both constructors store the Context before they
 * run initViews, so the context is set before any binding happens. Every other ViewBinder method
 * passes this view to the matching static helper in ViewBinders.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.StudentReportAndStatistics.viewControllers;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.student.utils.AppUtils;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentReportAndStatistics.model.TStudentStatistics;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;
import com.facebook.drawee.backends.pipeline.Fresco;

public class StudentStatisticsRowView extends LinearLayout implements ViewBinder<Object> {

    protected DonutProgress progress;

    protected SimpleDraweeView image;
    protected TextView nameView,subtitleView;

    /**
     * Last item handed to bindItem; each call overwrites it, including a call with null.
     */
    TStudentStatistics statistics;
    /**
     * Kept from construction because bindItem needs it to convert the 45dp resize size to pixels.
     */
    Context context;
    public StudentStatisticsRowView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public StudentStatisticsRowView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    LayoutInflater inflater;
    private void initViews() { }

    protected void reset() { }

    /**
     * The cast throws ClassCastException for any object that is not a TStudentStatistics. A null
     * item returns before any view is touched, so the row keeps whatever it showed before.
     */
    @Override
    public void bindItem(Object object, int what) {
        statistics = (TStudentStatistics)object;
        if(statistics == null)
            return;
        nameView.setText((statistics).getStudentName());
        // The (int) cast truncates toward zero, so a fractional percentage such as 72.6 shows as
        // 72 on the donut.
        progress.setProgress((int) statistics.getPercentage());

        // Hidden on every bind, so this row type never shows subtitle text, even if a reused view
        // had it visible.
        subtitleView.setVisibility(View.GONE);

        // Load the image resized to 45dp square
        ImageRequest request= ImageRequestBuilder
                .newBuilderWithSource(Uri.parse("http://lms.example/lms/img/SubjectImages/"+(statistics).getStudentName()))
                .setResizeOptions(new ResizeOptions(AppUtils.dpToPx(context,45), AppUtils.dpToPx(context,45)))
                .build();
        // The placeholder drawable is shown while the request loads.
        image.getHierarchy().setPlaceholderImage(R.drawable.progress_color);
        // Passing the current controller as the old one lets Fresco reuse it when the row is
        // rebound, instead of building a fresh controller each time.
        image.setController(Fresco.newDraweeControllerBuilder().setOldController(image.getController()).setImageRequest(request).build());

    }

    // Delegates to the shared binder implementations
    @Override
    public void setFlag(boolean flag) {
        ViewBinders.bindFlag(this, flag);
    }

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
    public void setCallback(HelperCallback listener) {
        ViewBinders.bindCallback(this, listener);
    }


}
