/*
 * A list row that shows one course. bindItem fills the name and path texts and loads the course
 * image through the Fresco pipeline, and openCourseDetails opens the details screen for the bound
 * course. The listener setters pass straight to ViewBinders so the shared adapter can attach its
 * callbacks.
 */
package com.norvaro.madrasatiApp.teacher.homeTeacher;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController.MySubjectDetailsFragment;
import com.norvaro.madrasatiApp.student.utils.DisplayUtils;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TCourses;

public class TeacherSubjectRowView extends LinearLayout implements ViewBinder<Object> {

    Context context;
    LayoutInflater inflater;

    /**
     * The last item bound; openCourseDetails reads it, so it stays null until bindItem receives a
     * course.
     */
    TCourses course;
    protected TextView nameText;
    protected TextView pathText;
    protected SimpleDraweeView courseImage;

    public TeacherSubjectRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public TeacherSubjectRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
    }

    @Override
    public void setAdapter(BindingAdapter adapter) {
        ViewBinders.bindAdapter(this, adapter);
    }

    @Override
    public void setItemListener(BaseFragment fragment) {
        ViewBinders.bindItemListener(this, fragment);
    }

    @Override
    public void setSelectionListener(BaseLinearLayout layout) {
        ViewBinders.bindSelectionListener(this, layout);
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
    public void setFlag(boolean b) {
        ViewBinders.bindFlag(this, b);
    }

    @Override
    public void bindItem(Object item, int position) {
        // An item that is not a TCourses throws ClassCastException. A null item returns early,
        // leaving the texts and image from the previous binding.
        this.course = ((TCourses) item);
        if (course == null) return;
        this.nameText.setText(course.getCourseName());
        this.pathText.setText(course.getFullPath());
        // The image address is a fixed prefix plus the course's image name. The decode is resized
        // to 60 dp by 60 dp, converted to pixels for this screen.
        ImageRequest imageRequest =
                ImageRequestBuilder.newBuilderWithSource(Uri.parse(
                        "https://static.example/v15/img/subjectimages/" + course.getImageName()
                ))
                        .setResizeOptions(new ResizeOptions(DisplayUtils.dpToPx(context, 60.0F),
                                DisplayUtils.dpToPx(context, 60.0F))).build();

        // The placeholder shows until the image request finishes.
        courseImage.getHierarchy().setPlaceholderImage(R.drawable.progress_color);
        AbstractDraweeControllerBuilder controllerBuilder = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder();
        // Passing the old controller lets Fresco reuse it when the row is bound again, instead of
        // building a new one on each bind.
        controllerBuilder.setOldController(courseImage.getController());
        AbstractDraweeControllerBuilder pipelineBuilder = (com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) controllerBuilder;
        pipelineBuilder.setImageRequest(imageRequest);
        courseImage.setController(((com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) pipelineBuilder).build());
    }

    protected void openCourseDetails() {
        Bundle args = new Bundle();
        // Stored under "courses"; the value is the course from the most recent bindItem.
        args.putSerializable("courses", course);
        MySubjectDetailsFragment fragment = new MySubjectDetailsFragment();
        fragment.setArguments(args);
        // Opens only when the row's context is TeacherHomeActivity; in any other context a click
        // does nothing.
        if (context instanceof TeacherHomeActivity)
            ((TeacherHomeActivity) context).showFragment(fragment, "mySubjectDetailsFragment");

    }
}
