/*
 * List row view that shows one TStudentReport: the student's name, five donut progress values and
 * a photo loaded through Fresco. bindItem() casts the item, writes the name and the truncated
 * percentages, hides the badge and sets a new image request, passing in the previous controller.
 * Each ViewBinder setter passes straight through to the matching ViewBinders helper.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.StudentReportAndStatistics.viewControllers;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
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
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentReportAndStatistics.model.TStudentReport;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

public class StudentReportListRow extends LinearLayout implements ViewBinder<Object> {

	/**
	 * Kept for the dp-to-pixel conversion used when building image requests.
	 */
	Context context;
	LayoutInflater layoutInflater;

	public StudentReportListRow(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;

		setup();
	}

	public StudentReportListRow(Context context, AttributeSet attrs, int defStyleAttrs) {
		super(context, attrs, defStyleAttrs);

		this.context = context;

		setup();
	}

	private void setup() {
	}

	/**
	 * All of these views must be non-null before bindItem() runs, because it writes to each of
	 * them without checks.
	 */
	protected DonutProgress assignmentProgress, examProgress, downloadProgress, lessonProgress, goalProgress;
	protected SimpleDraweeView image;
	protected TextView nameView;
	protected TextView badgeView;
	TStudentReport item;

	@Override
	public void bindItem(Object item, int position) {
		// Any item that is not a TStudentReport throws ClassCastException here. A null item
		// returns at once and leaves the previous row contents in place.
		this.item = (TStudentReport) item;
		if (this.item == null) {
			return;
		}
		nameView.setText(this.item.getFullName());
		// The cast to int drops the fraction, so 87.9 becomes 87.
		assignmentProgress.setProgress((int) this.item.getAssignmentDegreePercentage());
		examProgress.setProgress((int) this.item.getExamDegreePercentage());
		downloadProgress.setProgress((int) this.item.getDownloadSubjectPercentage());
		lessonProgress.setProgress((int) this.item.getConcurrentLessonPercentage());
		goalProgress.setProgress((int) this.item.getDefaultTracksGoalProgress());

		// The badge is hidden on every bind, so a recycled row never keeps an earlier badge.
		badgeView.setVisibility(View.GONE);
		// The address is a fixed prefix plus the full name. The image is resized to 45 dp on each
		// side, converted to pixels for this screen.
		ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse("http://images.example/lms/img/SubjectImages/" +this.item.getFullName()))
				.setResizeOptions(new ResizeOptions(AppUtils.dpToPx(context,45.0F),AppUtils.dpToPx(context,45.0F)))
				.build();

		// The placeholder shows until the new image arrives. Passing the old controller lets
		// Fresco reuse it when the row is recycled.
		image.getHierarchy().setPlaceholderImage(R.drawable.progress_color);
		image.setController(Fresco.newDraweeControllerBuilder()
				.setOldController(image.getController())
				.setImageRequest(imageRequest)
				.build());
	}

	protected void reset() {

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
	public void setActionListener(PositionCallback callback) {
		ViewBinders.bindActionListener(this, callback);
	}

	@Override
	public void setCallback(HelperCallback callback) {
		ViewBinders.bindCallback(this, callback);
	}

	@Override
	public void setFlag(boolean flag) {
		ViewBinders.bindFlag(this, flag);
	}
}
