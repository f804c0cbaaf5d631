/*
 * Displays one student's statistics as a list row: the student's name, a donut ring for their
 * percentage, and a remote image loaded through Fresco. A list adapter passes each item in through
 * bindViews from the ViewBinder interface. Views and the layout inflater are injected by
 * AndroidAnnotations, so bindViews depends on that injection having finished. The class path text
 * is always hidden.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.StudentReportAndStatistics.viewControllers;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.recyclerview.ViewBinder;
import com.norvaro.madrasatiApp.student.utils.Utils;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentReportAndStatistics.model.TStudentStatistics;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EView;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;

@EView
public class StudentStatisticsListRow extends LinearLayout implements ViewBinder<Object> {

    /**
     * Holds the item from the most recent bindViews call.
     */
    TStudentStatistics tStudentStatistics;


    Context context;

    @SystemService
    LayoutInflater mLayoutInflater;


    @ViewById(R.id.sdvImage)
    protected SimpleDraweeView sdvImage;


    @ViewById(R.id.title)
    protected TextView title;

    @ViewById(R.id.percentage)
    protected DonutProgress percentage;

    @ViewById(R.id.class_path)
    protected TextView class_path;


    public StudentStatisticsListRow(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        this.context = context;
        Init();
    }

    public StudentStatisticsListRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        Init();
    }


    @Override
    public void bindViews(Object data, int position) {
        // The cast throws if the adapter passes another type. A null item returns before any view
        // is touched, so a recycled row keeps its previous name, ring and image.
        tStudentStatistics = (TStudentStatistics) data;
        if (tStudentStatistics == null) {
            return;
        }


        title.setText(tStudentStatistics.getStudentName());

        // The cast truncates toward zero, so 87.9 shows as 87.
        percentage.setProgress((int) (tStudentStatistics.getPercentage()));

        class_path.setVisibility(GONE);

        // The image URL is the fixed path plus the raw student name. The resize to a square whose
        // side is Utils.getDp(context, 45) lets Fresco decode a smaller bitmap.
        ImageRequest imageRequest =
                ImageRequestBuilder.newBuilderWithSource(Uri.parse("http://images.example/lms/img/SubjectImages/" + tStudentStatistics.getStudentName()))
                        .setResizeOptions(new ResizeOptions(Utils.getDp(context, 45.0F), Utils.getDp(context, 45.0F))).build();
        sdvImage.getHierarchy().setProgressBarImage(R.drawable.progress_color);

        // Passing the view's current controller lets Fresco reuse it when the row is rebound.
        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                .setOldController(sdvImage.getController())
                .setImageRequest(imageRequest);

        sdvImage.setController(controller.build());


    }

    @Click(R.id.root)
    protected void root() {

    }

    private void Init() {


    }

}
