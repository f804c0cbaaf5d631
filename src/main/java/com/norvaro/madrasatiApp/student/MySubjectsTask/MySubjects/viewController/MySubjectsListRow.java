/*
 * Row view that shows one Subject in the subjects list and opens screens for it. bindItem fills
 * the card from the item. Electronic subjects get a local icon and accent colours; others get the
 * teacher name, an icon loaded by Fresco and a coloured progress ring from setProgress. The
 * ViewBinder setters hand the adapter and listeners to ViewBinders. openExams and openDetails,
 * reached through the click listener classes, read the subject stored by the last bindItem call.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.student.electronicSubject.ElectronicSubjectsMainActivity_;
import com.norvaro.madrasatiApp.student.exam_assignment.fragments.ExamTabsFragment;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.student.selfassement.model.Subject;
import com.norvaro.madrasatiApp.student.utils.AppUtils;

public class MySubjectsListRow extends LinearLayout implements ViewBinder<Object> {

    /**
     * Set by bindItem and read by openExams and openDetails, so those need a bound, non-null
     * subject.
     */
    Subject subject;
    protected CardView card;
    protected SimpleDraweeView iconView;
    protected TextView nameView;
    protected TextView teacherView;
    /**
     * Kept from the constructor; openExams and openDetails show a fragment only when it is a
     * HomeStudentActivity.
     */
    Context context;

    LayoutInflater layoutInflater;

    DonutProgress progress;


    /**
     * Each ViewBinder setter passes this row and its argument to the matching ViewBinders method
     * and keeps nothing itself.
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
    public void setActionListener(PositionCallback callback) {
        ViewBinders.bindActionListener(this, callback);
    }

    @Override
    public void setCallback(HelperCallback callback) {
        ViewBinders.bindCallback(this, callback);
    }

    @Override
    public void setFlag(boolean enabled) {
        ViewBinders.bindFlag(this, enabled);
    }

    @Override
    public void bindItem(Object item, int position) {

        // A non-Subject item throws ClassCastException here. A null item returns with subject set
        // to null and the views unchanged.
        subject = (Subject) item;
        if (subject == null)
            return;

        // Electronic subjects get a fixed local icon and white text on the accent card. This
        // branch clears the teacher text and progress.
        if (subject.isElectronicSubject()) {
            nameView.setText(subject.getSubjectName());
            teacherView.setText("");
            progress.setProgress(0);
            iconView.setImageResource(R.drawable.ic_e_electronic_subjects);
            nameView.setTextColor(Color.WHITE);
            card.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        } else {
            // Colours are set in both branches, so a reused row that last showed an electronic
            // subject goes back to black text on white.
            nameView.setTextColor(Color.BLACK);
            card.setCardBackgroundColor(Color.WHITE);
            nameView.setText(subject.getSubjectName());
            teacherView.setText(subject.getTeacherName());
            // The request is built from a fixed base address plus getSubjectImage() and is resized
            // to 60 dp square through AppUtils.dpToPx.
            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse("https://images.example/v15/img/subjectimages/" + subject.getSubjectImage()))
                    .setResizeOptions(
                            new ResizeOptions(AppUtils.dpToPx(context, 60.0F),
                                    AppUtils.dpToPx(context, 60.0F)))
                    .build();
            // The placeholder shows while loading, and passing the old controller lets Fresco
            // reuse it for this view.
            iconView.getHierarchy().setPlaceholderImage(R.drawable.progress_color);
            iconView.setController(
                    Fresco.newDraweeControllerBuilder()
                            .setOldController(iconView.getController())
                            .setImageRequest(imageRequest)
                            .build()
            );
            setProgress(subject.getEducationalLevelEvalution());
        }
    }


    /**
     * Sets the ring to percent truncated to an int and picks the finished-stroke colour by band.
     * Up to 40 uses status3_color2, above 40 up to 60 uses status2_color2, and above 60 uses
     * status1_color2. For example, 60.0 draws 60 in status2_color2, while 60.5 draws 60 in
     * status1_color2, because the band test uses the value before truncation.
     */
    public void setProgress(double percent) {
        progress.setProgress((int) percent);
        if (percent <= 40) {
            progress.setFinishedStrokeColor(getResources().getColor(R.color.status3_color2));
        } else if (percent <= 60) {
            progress.setFinishedStrokeColor(getResources().getColor(R.color.status2_color2));
        } else {
            progress.setFinishedStrokeColor(getResources().getColor(R.color.status1_color2));
        }
    }


    public MySubjectsListRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public MySubjectsListRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        init();
    }

    private void init() {
    }

    /**
     * Opens ExamTabsFragment with the EXAM questions type value and the bound subject's id under
     * SUBJECT_ID, tagged ExamsMainFragment. Nothing is shown when the context is not a
     * HomeStudentActivity.
     */
    protected void openExams() {
        Bundle arguments = new Bundle();
        arguments.putInt("questionsType", Constants.QuestionsType.EXAM.getValue());
        arguments.putInt("SUBJECT_ID", subject.getSubjectId());
        Fragment containerFragment = new ExamTabsFragment();
        containerFragment.setArguments(arguments);
        if (context instanceof HomeStudentActivity)
            ((HomeStudentActivity) context).showFragment(containerFragment, "ExamsMainFragment");
    }

    protected void openDetails() {
        // Electronic subjects start ElectronicSubjectsMainActivity_ directly. Others pass the
        // whole Subject as a Serializable to MySubjectDetailsFragment, shown under the tag
        // mySubjectDetailsFragment.
        if (subject.isElectronicSubject()) {
            ElectronicSubjectsMainActivity_.intentBuilder(getContext()).start();
        } else {
            Bundle arguments = new Bundle();
            arguments.putSerializable("subject", subject);
            Fragment containerFragment = new MySubjectDetailsFragment();
            containerFragment.setArguments(arguments);
            if (context instanceof HomeStudentActivity)
                ((HomeStudentActivity) context).showFragment(containerFragment, "mySubjectDetailsFragment");
        }
    }


}
