/*
 * Builds the student or parent home screen: a grid of tiles that open other screens through the
 * host HomeStudentActivity, an ad slider and a YouTube video area. onCreateView binds the views,
 * picks the schedule or notification tile by user role and, when online, passes itself as the
 * SubjectsView callback for the user-data request and asks for the channel link, whose reply goes
 * to VideoLinkCallback. Ads arrive through showAdvertisements, are capped at three and drawn by
 * showAds. Each slide stores its index so onSliderClick can find the ad in the ads field.
 * showVideo hides the slider and shows the player instead.
 */
package com.norvaro.madrasatiApp.student.homeStudent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.AppUtils;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.NetworkUtils;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.LoadingDialogUtils;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController.MySubjectsFragment_;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.viewControllers.SchoolScheduleCalendarFragment;
import com.norvaro.madrasatiApp.student.ads.AdsDetailsActivity_;
import com.norvaro.madrasatiApp.student.ads.AdvertisingView;
import com.norvaro.madrasatiApp.student.ads.model.Adevertisment;
import com.norvaro.madrasatiApp.student.calendar.fragments.CalendarFragment;
import com.norvaro.madrasatiApp.student.exam_assignment.fragments.ExamTabsFragment;
import com.norvaro.madrasatiApp.student.notification.viewcontrollers.NotificationBaseFragment;
import com.norvaro.madrasatiApp.student.notification.viewcontrollers.NotificationMainFragment;
import com.norvaro.madrasatiApp.student.notification.viewcontrollers.NotificationMainFragment.NotificationMainFragmentBuilder;
import com.norvaro.madrasatiApp.student.selfassement.model.Subject;

import java.util.ArrayList;
import java.util.List;

import app.assessment.view.SubjectsView;
import student.report.ui.StudentReportsFragment;

/**
 * Acts as its own tile-click, slide-click, subjects and advertising callback, so one instance
 * receives tile taps, slide taps and API results alike.
 */
public class HomeStudentFragment extends Fragment implements View.OnClickListener, SubjectsView, AdvertisingView, BaseSliderView.OnSliderClickListener {

    View rootView;
    LinearLayout calendarLayout, examsLayout, homeworkLayout, mainLayout, notificationLayout;
    LinearLayout reportLayout, awardLayout, selfTestLayout, meetingsLayout, mySubjectsLayout;
    ImageView notificationIcon;
    TextView notificationText, tvOne, tvTwo, tvThree, tvFour, tvSix, tvSeven, myReportsText, meetingText;
    LoadingDialog loadingDialog;
    SessionPrefs loader;
    SliderLayout slider;
    List<Adevertisment> ads;
    YouTubePlayerView youtubePlayerView;
    FrameLayout   sliderContainer;
    YouTubePlayer youtubePlayer;
    LinearLayout  buttonLayout;

    /**
     * adImageCount below is read from this array when the object is built, so it starts at 4.
     */
    final int[] defaultAdImages = {
            R.drawable.def_ad,
            R.drawable.def_ad,
            R.drawable.def_ad,
            R.drawable.def_ad,
    };

    int adImageCount = defaultAdImages.length;
    int selectedPosition = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The view is inflated once and kept in rootView. On later calls the same view is reused,
        // and removeView is called on container before it is returned again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home_student, container, false);
        } else {
            container.removeView(rootView);
        }
        // These title bar views come from the host activity's layout, so the activity must contain
        // titlebar_textview and titlebar_imgview or the setVisibility calls below throw.
        TextView title = (TextView) getActivity().findViewById(R.id.titlebar_textview);
        final ImageView arrow = (ImageView) getActivity().findViewById(R.id.titlebar_imgview);
        notificationText = (TextView) rootView.findViewById(R.id.tv_notification);
        notificationIcon = (ImageView) rootView.findViewById(R.id.iv_notification);
        tvOne = (TextView) rootView.findViewById(R.id.tv_1);
        tvTwo = (TextView) rootView.findViewById(R.id.tv_2);
        tvThree = (TextView) rootView.findViewById(R.id.tv_3);
        tvFour = (TextView) rootView.findViewById(R.id.tv_4);

        tvSix = (TextView) rootView.findViewById(R.id.tv_6);
        tvSeven = (TextView) rootView.findViewById(R.id.tv_7);
        myReportsText = (TextView) rootView.findViewById(R.id.tv_my_reports);
        meetingText = (TextView) rootView.findViewById(R.id.tv_meeting);

        tvOne.setTypeface(App.regularTypeface);
        tvTwo.setTypeface(App.regularTypeface);
        tvThree.setTypeface(App.regularTypeface);
        tvFour.setTypeface(App.regularTypeface);
        tvSix.setTypeface(App.regularTypeface);
        tvSeven.setTypeface(App.regularTypeface);
        notificationText.setTypeface(App.regularTypeface);
        myReportsText.setTypeface(App.regularTypeface);
        meetingText.setTypeface(App.regularTypeface);
        arrow.setVisibility(View.VISIBLE);
        title.setVisibility(View.GONE);

        // Parents get the school-schedule icon and text on this tile. onClick checks the same role
        // to open the schedule instead of notifications, so both checks must stay in step.
        if (App.getUserRole() == MyInfoModel.eRoles.Parent.getValue()) {
            notificationIcon.setImageResource(R.drawable.ic_calender_week_parent);
            notificationText.setText(R.string.sidemenu_school_schedule);
        } else {
            notificationIcon.setImageResource(R.drawable.iv_home_notifications_messages);
            notificationText.setText(R.string.notification);
        }


        youtubePlayerView = (YouTubePlayerView) rootView.findViewById(R.id.youtube_player_view);
        sliderContainer = (FrameLayout) rootView.findViewById(R.id.sliderView);
        buttonLayout = (LinearLayout) rootView.findViewById(R.id.buttonLayout);


        loadingDialog = LoadingDialog.create(getActivity());
        loader = new SessionPrefs(getActivity());
        slider = (SliderLayout) rootView.findViewById(R.id.slider);
        mainLayout = (LinearLayout) rootView.findViewById(R.id.ll_main);
        calendarLayout = (LinearLayout) rootView.findViewById(R.id.lin_calendar);
        awardLayout = (LinearLayout) rootView.findViewById(R.id.my_student_award);
        examsLayout = (LinearLayout) rootView.findViewById(R.id.lin_exams);
        homeworkLayout = (LinearLayout) rootView.findViewById(R.id.lin_homework);
        notificationLayout = (LinearLayout) rootView.findViewById(R.id.lin_notification);
        reportLayout = rootView.findViewById(R.id.ll_report);
        selfTestLayout = rootView.findViewById(R.id.lin_selftest);
        meetingsLayout = rootView.findViewById(R.id.lin_meetings);
        mySubjectsLayout = rootView.findViewById(R.id.lin_my_subjects);

        calendarLayout.setOnClickListener(this);
        awardLayout.setOnClickListener(this);
        examsLayout.setOnClickListener(this);
        homeworkLayout.setOnClickListener(this);
        notificationLayout.setOnClickListener(this);
        reportLayout.setOnClickListener(this);
        selfTestLayout.setOnClickListener(this);
        meetingsLayout.setOnClickListener(this);
        mySubjectsLayout.setOnClickListener(this);



        // Offline, mainLayout is shown at once. Online, showAdvertisements makes it visible later.
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            ApiRepository.getInstance().fetchUserData((SubjectsView) this);
            loadHomeData();
        } else {
            AppUtils.showAlert(getActivity(), "خطأ", "لا يتوفر انترنت", SweetAlertDialog.ERROR_TYPE);
            mainLayout.setVisibility(View.VISIBLE);
        }
        ((HomeStudentActivity) getActivity()).setHeaderMode(true);


        return rootView;
    }


    @Override
    public void onClick(View view) {
        // Every tile tap is refused with an error alert while offline, before any screen is built.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            AppUtils.showAlert(getActivity(), "خطأ", "لا يتوفر انترنت", SweetAlertDialog.ERROR_TYPE);
            return;
        }
        Bundle args = new Bundle();

        switch (view.getId()) {
            // Exams and homework open the same ExamTabsFragment and differ only by the
            // questionsType argument; both also use the tag "ExamsMainFragment".
            case R.id.lin_exams:
                args.putInt("questionsType", Constants.QuestionsType.EXAM.getValue());
                Fragment examsMainFragment = new ExamTabsFragment();
                examsMainFragment.setArguments(args);
                ((HomeStudentActivity) getActivity()).showFragment(examsMainFragment, "ExamsMainFragment");
                break;
            case R.id.lin_homework:
                args.putInt("questionsType", Constants.QuestionsType.HOME_WORK.getValue());
                Fragment homeworkMainFragment = new ExamTabsFragment();
                homeworkMainFragment.setArguments(args);
                ((HomeStudentActivity) getActivity()).showFragment(homeworkMainFragment, "ExamsMainFragment");
                break;
            case R.id.lin_calendar:
                CalendarFragment calendarFragment = new CalendarFragment();
                ((HomeStudentActivity) getActivity()).showFragment(calendarFragment, "CalendarFragment");
                break;
            // Meetings and self-test open no screen and show a titled error message instead.
            case R.id.lin_meetings:
                App.showTitledMessage("غير متاح",
                        "الخدمة غير متاحة حاليا", SweetAlertDialog.ERROR_TYPE);
                break;
            case R.id.lin_my_subjects:
                Fragment mySubjectsFragment = MySubjectsFragment_.builder().build();
                ((HomeStudentActivity) getActivity()).showFragment(mySubjectsFragment, "MySubjectsFragment");
                break;
            case R.id.lin_notification:
                if (App.getUserRole() == MyInfoModel.eRoles.Parent.getValue()) {//Parent
                    SchoolScheduleCalendarFragment schoolScheduleCalendarFragment = new SchoolScheduleCalendarFragment();
                    ((HomeStudentActivity) getActivity()).showFragment(schoolScheduleCalendarFragment, "SchoolScheduleFragmentFragmentViewController");
                } else {//Student
                    // false is passed to setCameFromParentHome because only the non-parent role
                    // reaches this branch.
                    NotificationMainFragmentBuilder notificationBuilder = NotificationMainFragment.builder();
                    notificationBuilder.setCameFromParentHome(false);
                    NotificationBaseFragment notificationFragment = notificationBuilder.build();
                    ((HomeStudentActivity) getActivity()).showFragment(notificationFragment, "HolderNotificaionaAndMessageFragmentViewController");
                }
                break;
            case R.id.lin_selftest:
                App.showTitledMessage("غير متاح",
                        "الخدمة غير متاحة حاليا", SweetAlertDialog.ERROR_TYPE);
                break;

            case R.id.ll_report:
                StudentReportsFragment reportsFragment = new StudentReportsFragment();
                ((HomeStudentActivity) getActivity()).showFragment(reportsFragment, "MyReportFragment");
                break;
        }
    }

    Bundle subjectsBundle;

    @Override
    public void onSubjects(List<Subject> subjects) {
        // Each call replaces any earlier bundle. The cast needs subjects to be an ArrayList; any
        // other List type throws ClassCastException here.
        subjectsBundle = new Bundle();
        subjectsBundle.putSerializable("SUBJECTS", (ArrayList<Subject>) subjects);
    }


    private void loadHomeData() {
        // Requests the channel link from the secondary API client asynchronously;
        // VideoLinkCallback is given this fragment and handles the reply.
        ApiClient.getSecondaryClient().create(ApiService.class).getChannelLink().enqueue(new VideoLinkCallback(this));
    }

    /**
     * Builds one slide per ad, in list order, and an empty list leaves the slider empty. Each
     * slide takes the ad title, the first attachment's file path or an empty string when there is
     * none, and the publish start date converted from App.dateFormat to App.timeDateFormat.
     */
    private void showAds(List<Adevertisment> ads) {
        this.ads = ads;
        // Clearing first means a second call replaces the slides instead of adding to them.
        slider.removeAllSliders();
        for (int index = 0; index < ads.size(); index++) {
            Adevertisment ad = ads.get(index);
            BaseSliderView sliderView = new com.daimajia.slider.library.SliderTypes.TextSliderView(getContext());
            sliderView.setOnSliderClickListener(this);
            // If any step fails, such as a publish date that does not parse, the remaining setters
            // for that slide are skipped. The slide is still added below.
            try {
                sliderView.description(ad.getTitle());
                sliderView.image(ad.getAdsAttachments().size() > 0 ? ad.getAdsAttachments().get(0).getFilePath() : "");
                sliderView.setScaleType(BaseSliderView.ScaleType.Fit);
                sliderView.date(App.timeDateFormat.format(App.dateFormat.parse(ad.getPublishStartDate())));
            } catch (Exception e) {

            }

            // The stored index is the ad's position in this.ads, which onSliderClick uses to find
            // it; with three ads the slides carry 0, 1 and 2.
            sliderView.bundle(new Bundle());
            sliderView.getBundle()
                    .putInt("extra", index);

            slider.addSlider(sliderView);
        }
        slider.setPresetTransformer(SliderLayout.Transformer.DepthPage);
        slider.setPresetIndicator(SliderLayout.PresetIndicators.Left_Bottom);
        slider.setCustomAnimation(new com.daimajia.slider.library.Animations.DescriptionAnimation());
        // Each slide stays 6000 ms, that is six seconds, before the slider moves on.
        slider.setDuration(6000L);
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        // Reverses the index stored in showAds, so a slide with extra 2 opens ads.get(2). The ads
        // field must still hold the list from the last showAds call.
        int index = Integer.parseInt(slider.getBundle().get("extra").toString());
        Adevertisment ad = ads.get(index);
        AdsDetailsActivity_.newBuilder(getContext()).advertisement(ad).start();
    }


    @Override
    public void onError(final Throwable throwable) {
        // Any error, whatever its type, dismisses the loading dialog and shows a message whose
        // action runs LogoutRunnable, which logs out through a BaseActivity host.
        LoadingDialogUtils.dismissLoadingDialog(loadingDialog,getActivity());
        App.showMessageWithAction("لقد انتهت مدة الجلسة سوف يتم تسجيل خروجك.", new LogoutRunnable(this), SweetAlertDialog.ERROR_TYPE);
    }

    @Override
    public void onLoading(boolean isLoading) {
        // The message is shown for either value of isLoading.
        App.showMessage("لم يتم إسناد الطالب الى فصل مدرسي من قبل قائد المدرسة");
    }

    @Override
    public void showAdvertisements(List<Adevertisment> ads) {
        // Also makes mainLayout visible, which the online path in onCreateView leaves to this
        // call.
        LoadingDialogUtils.dismissLoadingDialog(loadingDialog,getActivity());
        mainLayout.setVisibility(View.VISIBLE);
        List<Adevertisment> list = new ArrayList<>();
        // Only the first three ads are kept: five ads give three slides, two ads give both, and an
        // empty list gives an empty slider.
        if (ads.size() >= 3)
            for (int i = 0; i < 3; i++) {
                list.add(ads.get(i));
            }
        else
            list.addAll(ads);
        showAds(list);
    }

    void showVideo(String url) {
        // Swaps the slider area for the player view.
        youtubePlayerView.setVisibility(View.VISIBLE);
        sliderContainer.setVisibility(View.GONE);
        // Registering the player view as a lifecycle observer lets it follow this fragment's
        // lifecycle events.
        getLifecycle().addObserver(youtubePlayerView);
        // The ready listener gets this fragment and the url, and the full-screen listener gets
        // this fragment. Each call adds new listeners, so calling showVideo twice registers two of
        // each.
        VideoReadyListener videoReadyListener = new VideoReadyListener(this,url);
        youtubePlayerView.addYouTubePlayerListener(videoReadyListener);
        FullScreenToggleListener fullScreenToggleListener = new FullScreenToggleListener(this);
        youtubePlayerView.addFullScreenListener(fullScreenToggleListener);
    }
}
