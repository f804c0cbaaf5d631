/*
 * One row of the teacher's course list. bindViews fills the title and path text from a TCourses
 * item and loads the course image through Fresco, resized to 60dp on each side. The bound course
 * is kept in a field, so a tap on the root view can pass it as the serializable "courses" argument
 * to a MySubjectDetailsFragment. The hosting HomeTeacherActivity adds that fragment.
 * AndroidAnnotations injects the inflater and fills the @ViewById fields after inflation.
 */
package com.norvaro.madrasatiApp.teacher.homeTeacher;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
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
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController.MySubjectDetailsFragment;
import com.norvaro.madrasatiApp.student.recyclerview.ViewBinder;
import com.norvaro.madrasatiApp.student.utils.Utils;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TCourses;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EView;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;

@EView
public class TeacherSubjectsListRowNew extends LinearLayout implements ViewBinder<Object> {

    @ViewById(R.id.sdvImage)
    protected SimpleDraweeView sdvImage;

    @ViewById(R.id.title)
    protected TextView title;

    @ViewById(R.id.describe)
    protected TextView describe;


    /**
     * The last bound item, which root() reads when the row is tapped.
     */
    TCourses tCourses;
    @SystemService
    LayoutInflater mLayoutInflater;
    /**
     * The context from the constructor, used for the dp conversion and to reach the hosting
     * activity.
     */
    Context context;

    public TeacherSubjectsListRowNew(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        Init();
    }

    public TeacherSubjectsListRowNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        Init();
    }

    @Override
    public void bindViews(Object item, int position) {
        // Any item that is not a TCourses throws ClassCastException here. A null item returns
        // early, which leaves the earlier texts and image in place and tCourses null.
        tCourses = (TCourses) item;

        if (tCourses == null) {
            return;
        }

        title.setText(tCourses.getCourseName());
        describe.setText(tCourses.getFullPath());

        // The course's image name is appended to a fixed image path on the server.
        Uri imageUri = Uri.parse("https://subjects-host.example//img/SubjectImagesSmall/" + tCourses.getImageName());


        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(imageUri)
                .setResizeOptions(new ResizeOptions(Utils.getDp(context, 60), Utils.getDp(context, 60)))
                .build();
        // A progress drawable is shown in the image view until the request finishes.
        sdvImage.getHierarchy().setProgressBarImage(R.drawable.progress_color);
        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder().
                setOldController(sdvImage.getController());
        controller.setImageRequest(request);
        sdvImage.setController(controller.build());
    }

    private void Init() {
    }

    @Click(R.id.root)
    protected void root() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("courses", tCourses);

        MySubjectDetailsFragment mySubjectDetailsFragment = new MySubjectDetailsFragment();
        mySubjectDetailsFragment.setArguments(bundle);
        // The tap only does something when the row's context is HomeTeacherActivity.
        if (context instanceof HomeTeacherActivity) {
            ((HomeTeacherActivity) context).addFragement(mySubjectDetailsFragment, "mySubjectDetailsFragment");
        }
    }
}
