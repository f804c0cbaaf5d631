/*
 * Shows one teacher in the supervisor's teacher list and opens the screens for that teacher. The
 * adapter passes in the owning fragment through setItemListener. bindItem takes the school from
 * that fragment when it is a BaseTeachersFragment, then fills the name, school and photo views
 * that row_my_teachers_ finds after inflation. The four click handlers, reached through the
 * listener classes in this package, build a fragment for the bound teacher and pass it to
 * HomeSupervisorActivity.showFragment, so the row must be shown inside that activity. Statistics,
 * schedule and profile need a school; evaluation does not.
 */
package com.norvaro.madrasatiApp.supervisor.teachers.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;
import app.schedule.supervisor.ScheduleSupervisorFragment;
import app.schedule.supervisor.ScheduleSupervisorScopedFragment;
import app.supervisor.teachers.BaseTeachersFragment;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.student.utils.AppUtils;
import com.norvaro.madrasatiApp.supervisor.homeSupervisor.HomeSupervisorActivity;
import com.norvaro.madrasatiApp.supervisor.homeSupervisor.model.SupervisorSchoolsSchoolList;
import com.norvaro.madrasatiApp.supervisor.statictics.controllers.FriendsRequestFragment;
import com.norvaro.madrasatiApp.supervisor.statictics.controllers.StaticticsListFragment;
import com.norvaro.madrasatiApp.supervisor.teacherEvaluation.controllers.TeacherEvaluationFragmentViewController_;
import com.norvaro.madrasatiApp.supervisor.teacherProfile.controllers.TeacherProfileBaseFragment;
import com.norvaro.madrasatiApp.supervisor.teacherProfile.controllers.TeacherProfileFragment;
import com.norvaro.madrasatiApp.supervisor.teachers.model.Teacher;

public class TeacherRow extends RelativeLayout implements ViewBinder<Teacher> {

	public TeacherRow(Context context) {
		super(context);
	}

	/**
	 * Returns at once until a BaseTeachersFragment has supplied a school. The school id is
	 * narrowed with intValue for this builder, while the teacher id is passed as it is; the built
	 * fragment is shown under the tag StaticticsFragmentViewController.
	 */
	protected void showStatistics() {
		if (school == null) return;
		FriendsRequestFragment.FriendsRequestFragmentBuilder friendsRequestFragmentBuilder = FriendsRequestFragment.builder();
		friendsRequestFragmentBuilder.withSchoolId(school.getId().intValue());
		friendsRequestFragmentBuilder.withTeacherId(teacher.getId());
		StaticticsListFragment staticticsListFragment = friendsRequestFragmentBuilder.build();
		((HomeSupervisorActivity) getContext()).showFragment(staticticsListFragment, "StaticticsFragmentViewController");
	}

	/**
	 * Both ids become strings by joining them to an empty string, for example a teacher id 42
	 * becomes "42", since this builder takes text ids.
	 */
	protected void openSchedule() {
		if (school == null) return;
		ScheduleSupervisorScopedFragment.ScheduleSupervisorBuilder scheduleSupervisorBuilder = ScheduleSupervisorScopedFragment.builder();
		scheduleSupervisorBuilder.setTeacherId(teacher.getId() + "");
		scheduleSupervisorBuilder.setSchoolId(school.getId() + "");
		ScheduleSupervisorFragment scheduleSupervisorFragment = scheduleSupervisorBuilder.build();
		((HomeSupervisorActivity) getContext()).showFragment(scheduleSupervisorFragment, "ScheduleSupervisorTimeTableFragment");
	}

	public TeacherRow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// Opens the teacher's evaluations, from which a new evaluation is added.
	protected void onEvaluationClick() {
		((HomeSupervisorActivity) getContext()).showFragment(TeacherEvaluationFragmentViewController_.builder().teacherId(teacher.getId()).build(), "TeacherEvaluationFragmentViewController");
	}

	/**
	 * View references set by row_my_teachers_.onViewChanged after inflation; they are null before
	 * that, so bindItem must not run earlier.
	 */
	TextView schoolNameView;
	TextView teacherNameView;
	/**
	 * Null until a BaseTeachersFragment supplies one; while it is null, the statistics, schedule
	 * and profile actions return without doing anything.
	 */
	SupervisorSchoolsSchoolList school;
	ImageView teacherImage;
	Teacher teacher;
	int position;
	/**
	 * Owning fragment stored by setItemListener; bindItem reads the school from it, so it has to
	 * be set before binding.
	 */
	BaseFragment dataItem;

	@Override
	public void bindItem(Teacher data, int pos) {
		teacher = data;
		position = pos;

		// Cleared first so a reused row does not keep the previous school's name when no school is
		// available now.
		schoolNameView.setText("");
		// When dataItem is not a BaseTeachersFragment, school keeps the value from any earlier
		// binding.
		if (dataItem instanceof BaseTeachersFragment)
			school = ((BaseTeachersFragment) dataItem).school;

		if (school != null) {
			schoolNameView.setText(school.getSchoolName());
		}
		// Joins the first, second, third and family names with single spaces, for example parts A,
		// B, C and D give "A B C D".
		teacherNameView.setText(teacher.getFirstName() + " " + teacher.getSecondName() + " " + teacher.getThirdName() + " " + teacher.getFamilyName());
		if (!TextUtils.isEmpty(teacher.getImagePath())) {
			// A relative image path is made absolute first. The boy icon is both the placeholder
			// while loading and the image shown if the load fails.
			RequestCreator requestCreator = Picasso.with(getContext()).load(AppUtils.toAbsoluteUrl(teacher.getImagePath()));
			requestCreator.error(getContext().getResources().getDrawable(R.drawable.boy_icon));
			requestCreator.placeholder(getContext().getResources().getDrawable(R.drawable.boy_icon));
			requestCreator.into(teacherImage);
		} else {
			// Cancelling any pending load on this reused ImageView stops an earlier teacher's
			// photo from arriving later and replacing the default icon.
			Picasso.with(getContext()).cancelRequest(teacherImage);
			teacherImage.setImageResource(R.drawable.boy_icon);
		}
	}

	public TeacherRow(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void setItemListener(BaseFragment baseFragment) {
		this.dataItem = baseFragment;
	}

	protected void openProfile() {
		// Passes the teacher id, school id and gender id to the profile builder, then shows the
		// result under the tag TeacherProfileFragmentViewController; without a school, nothing
		// happens.
		if (school != null) {
			TeacherProfileFragment.TeacherProfileFragmentBuilder teacherProfileFragmentBuilder = TeacherProfileFragment
					.builder();

			teacherProfileFragmentBuilder.setTeacherId(teacher.getId());
			teacherProfileFragmentBuilder.setSchoolId(school.getId());
			teacherProfileFragmentBuilder.setGenderId(teacher.getGenderId());
			TeacherProfileBaseFragment teacherProfileFragment = teacherProfileFragmentBuilder
					.build();

			((HomeSupervisorActivity) getContext()).showFragment(teacherProfileFragment, "TeacherProfileFragmentViewController");
		}
	}

	@Override
	public void setAdapter(BindingAdapter adapter) {
		ViewBinders.bindAdapter(this, adapter);
	}

	@Override
	public void setSelectionListener(BaseLinearLayout selectionListener) {
		ViewBinders.bindSelectionListener(this, selectionListener);
	}

	@Override
	public void setActionListener(PositionCallback actionListener) {
		ViewBinders.bindActionListener(this, actionListener);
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
