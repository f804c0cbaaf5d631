/*
 * Renders one notification row and, when the row is tapped, opens the screen that matches the
 * notification's item type code. bindItem keeps the notification and its position, fills the text
 * views and the icon, and turns the server timestamp into a relative time label. The view fields
 * are filled in by the row_notifications_ subclass after inflation. A tap goes from onClick to
 * openAlertTarget, which picks a destination by the hosting activity: student and parent homes
 * swap in a fragment, while a teacher home either swaps in a fragment or starts a separate
 * activity. The other ViewBinder setters pass their argument on to ViewBinders.
 */
package com.norvaro.madrasatiApp.student.notification.adapters;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;
import app.meetings.ui.MeetingsMainFragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.AppUtils;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.parent.HomeParentActivity;
import com.norvaro.madrasatiApp.schoolCommunity.postsList.viewController.SchoolCommunityActivity_;
import com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController.MySubjectsFragment;
import com.norvaro.madrasatiApp.student.ads.AdvertisingFragment;
import com.norvaro.madrasatiApp.student.calendar.fragments.CalendarFragment;
import com.norvaro.madrasatiApp.student.enrichments.fragments.EnrichmentsFragment;
import com.norvaro.madrasatiApp.student.exam_assignment.fragments.ExamTabsFragment;
import com.norvaro.madrasatiApp.student.friends.ui.FriendsTabsFragment;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.student.notification.model.AlertTypeCode;
import com.norvaro.madrasatiApp.student.notification.model.NotificationRessponseList;
import com.norvaro.madrasatiApp.student.garriBex.viewControllers.GarriBexFragment;
import com.norvaro.madrasatiApp.teacher.adsTeacher.viewControllers.AdsListFragment;
import com.norvaro.madrasatiApp.teacher.homeTeacher.TeacherHomeActivity;
import com.norvaro.madrasatiApp.teacher.teacherassignment.viewController.TeacherAssignmentActivity_;
import com.norvaro.madrasatiApp.teacher.teacherexam.viewController.TeacherExamActivity_;
import com.norvaro.madrasatiApp.teacher.teachersubjects.TeacherSubjects.viewControllers.TeacherSubjectActivity_;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * The row is its own click listener, so the whole row is the tap target rather than any single
 * child view.
 */
public class NotificationItemView extends RelativeLayout implements ViewBinder<NotificationRessponseList>, View.OnClickListener{
	/**
	 * These are set by row_notifications_.onViewChanged once inflation finishes, so they are still
	 * null inside the constructors and are usable only from bindItem onward.
	 */
	TextView nameView;
	TextView timeView;
	TextView descView;
	ImageView imageView;

	/**
	 * This holds the last item passed to bindItem; onClick reads its item type code, so bindItem
	 * must run before the row can be tapped.
	 */
	NotificationRessponseList notification;

	int position;
	BaseFragment listener;

	/**
	 * Each constructor registers the click listener, so a row created from code, or from XML with
	 * or without a style attribute, reacts to taps the same way.
	 */
	public NotificationItemView(Context context) {
		super(context);
		setOnClickListener(this);
	}

	public NotificationItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(this);
	}

	public NotificationItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setOnClickListener(this);
	}

	@Override
	public void bindItem(NotificationRessponseList notification, int position) {

		this.notification = notification;
		this.position = position;

		// Both texts go through Html.fromHtml, so tags and entities in the message and the sender
		// name are rendered as styled text instead of being shown literally.
		descView.setText(Html.fromHtml(notification.getAlertMessage()));
		nameView.setText(Html.fromHtml(notification.getSenderName()));
		// The pattern requires a millisecond part, so a timestamp without the .SSS section fails
		// to parse, while parse ignores any text after the milliseconds. The string is read as
		// Riyadh local time whatever the device zone is.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
		simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Riyadh"));
		Date DateAndTime = null;
		// On a parse failure the exception is only printed, and DateAndTime stays null; that null
		// is still handed to formatRelativeTime below.
		try {
			DateAndTime = simpleDateFormat.parse(notification.getDate());
		} catch (Exception e) {
			e.printStackTrace();
		}
		Date currentDateAndTime = new Date();
		// The label is measured against the device clock at bind time, and nothing in this class
		// updates timeView again until the next bindItem.
		String day = AppUtils.formatRelativeTime(DateAndTime, currentDateAndTime);
		timeView.setText(day);

		// The getDrawable overload that takes a theme exists from API 21; older versions use the
		// one-argument form instead.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			imageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.notification, null));
		}else {
			imageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.notification));
		}
	}


	/**
	 * This maps the numeric type to an AlertTypeCode and navigates based on the class of the
	 * hosting activity. Type 0 returns before any lookup. A code with no case here passes through
	 * the switch with no effect. Inside a case each host check is a separate if, so a host that
	 * matches none of them also gets no navigation.
	 */
	private void openAlertTarget(int type){
		if(type == 0)return;
		Context context=getContext();
		// A single bundle serves every branch; only the exam and assignment groups put a
		// questionsType into it.
		Bundle bundle= new Bundle();
		AlertTypeCode alertTypeCode=AlertTypeCode.getItem(type);
		switch (alertTypeCode){
			// All post and comment events open the school community screen. The context is cast to
			// BaseActivity without an instanceof check, so this branch depends on the row sitting
			// inside a BaseActivity.
			case LIKEPOST:
			case PUBLISHPOST:
			case DISLIKEPOST:
			case SHAREPOST:
			case SHARECOMMENT:
			case LIKECOMMENT:
			case DISLIKECOMMENT:
			case FLAGPOST:
			case FLAGCOMMENT:
			case ADDCOMMENT:
					SchoolCommunityActivity_.intentBuilder((BaseActivity)context).start();
				break;

			// Exam events open ExamTabsFragment under the tag ExamsMainFragment, with
			// questionsType set to EXAM. The assignment group below reuses the same fragment and
			// tag but passes HOME_WORK instead.
			case ADDPUBLISHEDEXAM:
			case SAVESTUDENTFEEDBACK:
			case SOLVELECTUREEXAM:
			case SOLVEPUBLISHEDEXAM:
			case UPDATEPUBLISHEDEXAM:
			case DELETEPUBLISHEDEXAM:
				if (context instanceof HomeStudentActivity) {
					bundle.putInt("questionsType", Constants.QuestionsType.EXAM.getValue());
					Fragment fragment = new ExamTabsFragment();
					fragment.setArguments(bundle);
					((HomeStudentActivity) context).showFragment(fragment, "ExamsMainFragment");
				}
				if (context instanceof HomeParentActivity) {
					bundle.putInt("questionsType", Constants.QuestionsType.EXAM.getValue());
					Fragment fragment = new ExamTabsFragment();
					fragment.setArguments(bundle);
					((HomeParentActivity) context).showFragment(fragment, "ExamsMainFragment");
				}
				// In a teacher home the exam list is a separate activity. A principal gets it with
				// the filter hidden, a teacher gets it with the filter shown, and any other role
				// gets no navigation.
				if (context instanceof TeacherHomeActivity) {
					if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()) {
						TeacherExamActivity_.builder((TeacherHomeActivity) context).showFilter(false).start();
					} else if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {
						TeacherExamActivity_.builder((TeacherHomeActivity) context).showFilter(true).start();
					}
				}
				break;
			case ADDASSIGNMENT:
			case UPDATEASSIGNMENT:
			case DELETEASSIGNMENT:
			case ADDASSIGNMENTFEEDBACK:
			case SOLVELECTUREASSIGNMENT:
			case ASSIGNMENTCORRECTION:
			case SOLVEPUBLISHEDASSIGNMENT:
				if (context instanceof HomeStudentActivity) {
					bundle.putInt("questionsType", Constants.QuestionsType.HOME_WORK.getValue());
					Fragment fragment = new ExamTabsFragment();
					fragment.setArguments(bundle);
					((HomeStudentActivity) context).showFragment(fragment, "ExamsMainFragment");
				}
				if (context instanceof HomeParentActivity) {
					bundle.putInt("questionsType", Constants.QuestionsType.HOME_WORK.getValue());
					Fragment fragment = new ExamTabsFragment();
					fragment.setArguments(bundle);
					((HomeParentActivity) context).showFragment(fragment, "ExamsMainFragment");
				}
				// This uses the same role split as the exam branch, but the assignment builder
				// takes the plain context rather than a cast activity.
				if (context instanceof TeacherHomeActivity) {
					if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()) {
						TeacherAssignmentActivity_.builder(context).setShowFilter(false).start();
					} else if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {
						TeacherAssignmentActivity_.builder(context).setShowFilter(true).start();
					}
				}
				break;
			case ADDFRIENDREQUEST:
				// One fragment instance is created before the host checks. Its getTag() is read
				// before the fragment has been added, when Fragment.getTag() is still null.
				Fragment friendFragment = new FriendsTabsFragment();
				if (context instanceof HomeStudentActivity) {
					((HomeStudentActivity) context).showFragment(friendFragment, friendFragment.getTag());
				}
				if (context instanceof HomeParentActivity) {
					((HomeParentActivity) context).showFragment(friendFragment, friendFragment.getTag());
				}
				if (context instanceof TeacherHomeActivity) {
					((TeacherHomeActivity) context).showFragment(friendFragment, friendFragment.getTag());
				}
				break;

			case ALLLESSONINTRACK:
				if (context instanceof HomeStudentActivity) {
					Fragment subjectFragment = new MySubjectsFragment();
					((HomeStudentActivity) context).showFragment(subjectFragment, subjectFragment.getTag());
				}
				if (context instanceof HomeParentActivity) {
					Fragment subjectFragment = new MySubjectsFragment();
					((HomeParentActivity) context).showFragment(subjectFragment, subjectFragment.getTag());
				}
				if (context instanceof TeacherHomeActivity) {
					TeacherSubjectActivity_.createIntentBuilder((TeacherHomeActivity) context).start();
				}
				break;

			// setStudent is true for student and parent homes and false only for a teacher home.
			case GARRIBEX:
				if (context instanceof HomeStudentActivity) {
					GarriBexFragment.Builder garriBexBuilder = GarriBexFragment.builder();
					garriBexBuilder.setStudent(true);
					Fragment garriBexFragment = garriBexBuilder.build();
					((HomeStudentActivity) context).showFragment(garriBexFragment, garriBexFragment.getTag());
				}
				if (context instanceof HomeParentActivity) {
					GarriBexFragment.Builder garriBexBuilder = GarriBexFragment.builder();
					garriBexBuilder.setStudent(true);
					Fragment garriBexFragment = garriBexBuilder.build();
					((HomeParentActivity) context).showFragment(garriBexFragment, garriBexFragment.getTag());
				}
				if (context instanceof TeacherHomeActivity) {
					GarriBexFragment.Builder garriBexBuilder = GarriBexFragment.builder();
					garriBexBuilder.setStudent(false);
					Fragment garriBexFragment = garriBexBuilder.build();
					((TeacherHomeActivity) context).showFragment(garriBexFragment, garriBexFragment.getTag());
				}
				break;
			case ADDMEETING:
			case UPDATEMEETING:
			case DELETEMEETING:
					Fragment meetingFragment=new MeetingsMainFragment();
				if (context instanceof HomeStudentActivity) {
					((HomeStudentActivity) context).showFragment(meetingFragment, meetingFragment.getTag());
				}
				if (context instanceof HomeParentActivity) {
					((HomeParentActivity) context).showFragment(meetingFragment, meetingFragment.getTag());
				}
				if (context instanceof TeacherHomeActivity) {
					((TeacherHomeActivity) context).showFragment(meetingFragment, meetingFragment.getTag());
				}
				break;
			case ADDAD:
			case ADADD:
			case ADEDIT:
			case ADDELETE:
				if (context instanceof HomeStudentActivity) {
					Fragment advertisingFragment=new AdvertisingFragment();
					((HomeStudentActivity) context).showFragment(advertisingFragment, advertisingFragment.getTag());
				}
				if (context instanceof HomeParentActivity) {
					Fragment advertisingFragment=new AdvertisingFragment();
					((HomeParentActivity) context).showFragment(advertisingFragment, advertisingFragment.getTag());
				}
				// A teacher home gets AdsListFragment built with mid -1, instead of the
				// AdvertisingFragment that student and parent homes get.
				if (context instanceof TeacherHomeActivity) {
					AdsListFragment.AdsListFragmentBuilder adsListFragmentBuilder=  AdsListFragment.builder();
					adsListFragmentBuilder.setMid(-1);
					Fragment adsListFragment = adsListFragmentBuilder.build();
					((TeacherHomeActivity) context).showFragment(adsListFragment, adsListFragment.getTag());
				}
				break;
			case EVENTADD:
			case EVENTEDIT:
			case EVENTDELETE:
				if (context instanceof HomeStudentActivity) {
					Fragment calenderFragment=new CalendarFragment();
					((HomeStudentActivity) context).showFragment(calenderFragment, calenderFragment.getTag());
				}
				if (context instanceof HomeParentActivity) {
					Fragment calenderFragment=new CalendarFragment();
					((HomeParentActivity) context).showFragment(calenderFragment, calenderFragment.getTag());
				}
				if (context instanceof TeacherHomeActivity) {
					Fragment calenderFragment=new CalendarFragment();
					((TeacherHomeActivity) context).showFragment(calenderFragment, calenderFragment.getTag());
				}
				break;
			case ADDLEARNINGRESOURCE:
			case EDITLEARNINGRESOURCE:
			case DELETELEARNINGRESOURCE:
				if (context instanceof HomeStudentActivity) {
					Fragment fragment = EnrichmentsFragment.builder().build();
					((HomeStudentActivity) context).showFragment(fragment, fragment.getTag());
				}
				if (context instanceof HomeParentActivity) {
					Fragment fragment = EnrichmentsFragment.builder().build();
					((HomeParentActivity) context).showFragment(fragment, fragment.getTag());
				}
				if (context instanceof TeacherHomeActivity) {
					Fragment fragment = EnrichmentsFragment.builder().build();
					((TeacherHomeActivity) context).showFragment(fragment, fragment.getTag());
				}
				break;
			// None of the codes in this group has a screen in the app. The user instead sees a
			// notice dialog with an empty title and a fixed Arabic message, and nothing is opened.
			case SENDTOARBITRATION:
			case ADDCONCURRENTLESSON:
			case EDITCONCURRENTLESSON:
			case DELETECONCURRENTLESSON:
			case TrackAssignedStudent:
			case AddBehavior:
			case UpdateBehavior:
			case DeleteBehavior:
			case PublishLearningResource:
			case RefusalLearningResource:
			case AddLesson:
			case EditLesson:
			case SchoolSubscriptions:
			case LatestVersion:
			case FlagAd:
			case AddProject:
			case UpdateProject:
			case DeleteProject:
			case AddProjectFeedback:
			case SolveLectureProject:
			case SolvePublishedProject:
			case ProjectCorrection:
			case PageFeedBack:
			case SchoolRegistrationRequest:
			case DEFULTE:
				//NOT APP
				App.showConfirmDialog("", "لا يمكن عرض هذا التنبيه في التطبيق .. الرجاء زيارة الموقع", SweetAlertDialog.NORMAL_TYPE);
				break;

		}
	}

	@Override
	public void onClick(View view) {
		// The item type code is a boxed value. The null check stops a missing code from being
		// unboxed into the int parameter, which would throw, so such a tap simply does nothing.
		if(notification.getItemTypeCode() == null)return;
		openAlertTarget(notification.getItemTypeCode());

	}

	@Override
	public void setItemListener(BaseFragment listener) {
		this.listener = listener;
	}

	/**
	 * The setters below store nothing on this view; each one passes this view and its argument to
	 * the matching ViewBinders helper.
	 */
	@Override
	public void setAdapter(BindingAdapter adapter) {
		ViewBinders.bindAdapter(this, adapter);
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
	public void setFlag(boolean selectionMode) {
		ViewBinders.bindFlag(this, selectionMode);
	}
}
