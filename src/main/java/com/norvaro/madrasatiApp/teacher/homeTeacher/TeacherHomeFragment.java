/*
 * Acts as the role-dependent home screen inside TeacherHomeActivity. The layout is inflated once
 * and reused, and its tiles share one click handler that, when online, opens calendar, enrichment,
 * exam, assignment, report or subject screens according to the tile and the user's role. Creation
 * requests a channel link when online, and each resume resets the subject list and, for teachers,
 * requests their courses. Results come back through callbacks and the SubjectsView and
 * AdvertisingView methods, which store subjects in a bundle, fill the ad slider or report errors,
 * while slide clicks open the matching ad's details.
 */
package com.norvaro.madrasatiApp.teacher.homeTeacher;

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
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.DialogUtils;
import com.norvaro.madrasatiApp.common.NetworkUtils;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.ads.AdsDetailsActivity_;
import com.norvaro.madrasatiApp.student.ads.AdvertisingView;
import com.norvaro.madrasatiApp.student.ads.model.Adevertisment;
import com.norvaro.madrasatiApp.student.calendar.fragments.CalendarFragment;
import com.norvaro.madrasatiApp.student.enrichments.fragments.BaseEnrichmentsFragment;
import com.norvaro.madrasatiApp.student.enrichments.fragments.EnrichmentsFragment;
import com.norvaro.madrasatiApp.student.selfassement.model.Subject;
import com.norvaro.madrasatiApp.student.garriBex.viewControllers.GarriBexBaseFragment;
import com.norvaro.madrasatiApp.student.garriBex.viewControllers.GarriBexFragment;
import com.norvaro.madrasatiApp.principle.schoolReport.viewControllers.ReportTabsBindingFragment;
import com.norvaro.madrasatiApp.principle.schoolReport.viewControllers.ReportTabsFragment;
import com.norvaro.madrasatiApp.teacher.teacherassignment.viewController.TeacherAssignmentActivity_;
import com.norvaro.madrasatiApp.teacher.teacherexam.viewController.TeacherExamActivity_;
import com.norvaro.madrasatiApp.teacher.teachersubjects.TeacherSubjects.viewControllers.TeacherSubjectActivity_;
import api.teacher.school.SchoolApi;
import app.assessment.view.SubjectsView;

import java.util.ArrayList;
import java.util.List;

public class TeacherHomeFragment extends Fragment implements View.OnClickListener, SubjectsView, AdvertisingView, BaseSliderView.OnSliderClickListener {
    SliderLayout adsSlider;
    LinearLayout mainLayout;
    LinearLayout lin_calendar;
    LinearLayout lin_evidence;
    LinearLayout lin_exams;
    LinearLayout lin_homework;
    LinearLayout lin_notification;
    LinearLayout ll_reports;
    LinearLayout lin_selftest;
    LinearLayout lin_meetings;
    LinearLayout lin_my_subjects;
    YouTubePlayerView youtubePlayerView;
    FrameLayout sliderView;
    LinearLayout buttonLayout;
    ImageView image;
    List<Subject> mSubjects;
    Bundle bundle;
    TextView meeting;


    public String videoLink;
    TextView tv_1;
    TextView tv_2;
    TextView tv_3;
    TextView tv_4;
    TextView tv_5;
    TextView tv_6;
    TextView tv_7;
    /**
     * Four entries, all the same default ad drawable, so imageCount starts at 4.
     */
    final int[] mImageIds = {R.drawable.def_ad, R.drawable.def_ad, R.drawable.def_ad, R.drawable.def_ad};
    int imageCount = mImageIds.length;
    int lastSelected = -1;
    /**
     * Holds the ads behind the current slides; onSliderClick indexes it with each slide's stored
     * position, so its order must match the order the slides were added.
     */
    List<Adevertisment> mAdevertismentList;
    SessionPrefs sessionPrefs;
    TextView tv_myReports;
    LoadingDialog loadingDialog;
    /**
     * Cached layout kept across onCreateView calls so the fragment inflates it only once per
     * instance.
     */
    View rootView;

    private void loadSubjects() {
        // Asks for the teacher courses of the school id stored in SessionPrefs; the answer arrives
        // asynchronously in TeacherSubjectsCallback, which receives this fragment.
        ApiClient.getSecondaryClient().create(SchoolApi.class).getTeacherCourses(sessionPrefs.getSchoolId()).enqueue(new TeacherSubjectsCallback(this));
    }

    private void loadAds() {
        // Clears the stored YouTube URL before requesting the channel link, so no earlier value
        // survives this request.
        sessionPrefs.setYoutubeUrlValue(null);
        ApiClient.getSecondaryClient().create(ApiService.class).getChannelLink().enqueue(new ChannelLinkCallback(this));
    }

    /**
     * Rebuilds the slider from scratch: old slides are removed, then one text slide is added per
     * ad in list order.
     */
    private void showAds(List<Adevertisment> adevertismentList) {
        mAdevertismentList = new ArrayList<>();
        // The field ends up referring to the passed list itself, the list whose indices the slides
        // record.
        mAdevertismentList = adevertismentList;
        adsSlider.setVisibility(View.VISIBLE);
        adsSlider.removeAllSliders();
        for (int i = 0; i < adevertismentList.size(); i++) {
            Adevertisment adevertisment = adevertismentList.get(i);
            TextSliderView sliderView = new TextSliderView(getContext());
            // Any exception while filling a slide, such as a publish date that App.dateFormat
            // cannot parse, is swallowed; the slide keeps whatever was set before the failure and
            // is still added below.
            try {
                sliderView.description(adevertisment.getTitle());
                sliderView.date(App.timeDateFormat.format(App.dateFormat.parse(adevertisment.getPublishStartDate())));
                // The first attachment's file path becomes the image; no attachments, or a null
                // attachment list, give an empty string.
                String imageUrl = adevertisment.getAdsAttachments() != null && adevertisment.getAdsAttachments().size() > 0 ? adevertisment.getAdsAttachments().get(0).getFilePath() : "";
                sliderView.image(imageUrl);
                sliderView.setScaleType(BaseSliderView.ScaleType.Fit);
                sliderView.setOnSliderClickListener(this);
            } catch (Exception ex) {
            }

            // Done outside the try so every slide records its index under "extra", which
            // onSliderClick reads back.
            sliderView.bundle(new Bundle());
            sliderView.getBundle().putInt("extra", i);
            adsSlider.addSlider(sliderView);
        }
        adsSlider.setPresetTransformer(SliderLayout.Transformer.DepthPage);
        adsSlider.setPresetIndicator(SliderLayout.PresetIndicators.Left_Bottom);
        adsSlider.setCustomAnimation(new com.daimajia.slider.library.Animations.DescriptionAnimation());
        adsSlider.setDuration(6000L);
    }




    @Override
    public void showAdvertisements(List<Adevertisment> adevertismentList) {
        // Whatever the list holds, the loading dialog is dismissed and the main layout revealed
        // first.
        AppUtils.dismissLoadingDialog(loadingDialog, getContext());
        mainLayout.setVisibility(View.VISIBLE);
        if (adevertismentList != null && !adevertismentList.isEmpty()) {
            List<Adevertisment> list = new ArrayList<>();

            // Only the first three ads are shown: five ads give slides 0 to 2, two ads give slides
            // 0 and 1, and a null or empty list leaves the slider untouched.
            if (adevertismentList.size() >= 3) {
                for (int i = 0; i < 3; i++) {
                    list.add(adevertismentList.get(i));
                }
            } else {
                list.addAll(adevertismentList);
            }

            showAds(list);
        }
    }




    @Override
    public void onClick(View v) {
        // Connectivity is checked before any navigation; offline, only an error alert appears,
        // whichever tile was tapped.
        boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable(getContext());
        if (!isNetworkAvailable) {
            DialogUtils.showAlert(getActivity(), "خطأ", "لا يتوفر انترنت", SweetAlertDialog.ERROR_TYPE);
        } else {
            Bundle args = new Bundle();
            switch (v.getId()) {
                case R.id.lin_calendar:
                    // The calendar, enrichment and report screens are shown through the host's
                    // showFragment, which requires the host to be TeacherHomeActivity.
                    CalendarFragment calendarFragment = new CalendarFragment();
                    ((TeacherHomeActivity) getActivity()).showFragment(calendarFragment, "CalendarFragment");
                    break;
                case R.id.lin_evidence:
                    BaseEnrichmentsFragment fragment = EnrichmentsFragment.builder().build();
                    ((TeacherHomeActivity) getActivity()).showFragment(fragment, "EnrichmentFragment");


                    break;
                case R.id.lin_exams:
                    // Principals open the exam screen with the filter hidden and teachers with it
                    // shown; any other role falls through and nothing opens.
                    if (App.getUserRole()==MyInfoModel.eRoles.Principal.getValue()  ) {
                        TeacherExamActivity_.builder(getActivity()).showFilter(false).start();
                    } else if (App.getUserRole()==MyInfoModel.eRoles.Teacher.getValue())
                    {
                        TeacherExamActivity_.builder(getActivity()).showFilter(true).start();

                    }
                    break;
                case R.id.lin_homework:
                    // Same role split as the exam tile, applied to the assignment screen.
                    if (App.getUserRole()==MyInfoModel.eRoles.Principal.getValue() ) {
                        TeacherAssignmentActivity_.builder(getActivity()).setShowFilter(false).start();
                    } else if (App.getUserRole()==MyInfoModel.eRoles.Teacher.getValue()){
                        TeacherAssignmentActivity_.builder(getActivity()).setShowFilter(true).start();

                    }
                    break;
                case R.id.lin_notification:
                    // The notification, self-test and meetings tiles only show a not-available
                    // message.
                    App.showTitledMessage("غير متاح", "الخدمة غير متاحة حاليا", SweetAlertDialog.ERROR_TYPE);
                    break;
                case R.id.ll_report:
                    // Principals get the report tabs and teachers the GarriBex fragment; other
                    // roles get nothing.
                    if (App.getUserRole()== MyInfoModel.eRoles.Principal.getValue() ) {
                        ReportTabsFragment reportTabsFragment = new ReportTabsBindingFragment.ReportTabsFragmentBuilder().build();
                        ((TeacherHomeActivity) getActivity()).showFragment(reportTabsFragment, "LeaderReportFragment");
                    } else if (App.getUserRole()==MyInfoModel.eRoles.Teacher.getValue() ){
                        GarriBexFragment.Builder roomBuilder = GarriBexFragment.builder();
                        // This branch runs only when the role equals the Teacher value, so the
                        // flag is true only if that value also equals the Student or Parent value.
                        roomBuilder.setStudent(App.getUserRole()==MyInfoModel.eRoles.Student.getValue() || App.getUserRole()==MyInfoModel.eRoles.Parent.getValue());
                        GarriBexBaseFragment roomFragment = roomBuilder.build();
                        ((TeacherHomeActivity) getActivity()).showFragment( roomFragment, "TeachersRoomFragment");

                    }
                    break;
                case R.id.lin_selftest:
                    App.showTitledMessage("غير متاح", "الخدمة غير متاحة حاليا", SweetAlertDialog.ERROR_TYPE);
                    break;
                case R.id.lin_meetings:
                    App.showTitledMessage("غير متاح", "الخدمة غير متاحة حاليا", SweetAlertDialog.ERROR_TYPE);
                    break;
                case R.id.lin_my_subjects:
                    TeacherSubjectActivity_.createIntentBuilder(getActivity()).start();

                    break;
            }

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Later calls reuse the cached view, first detaching it from the container, since a View
        // that still has a parent cannot be attached again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home, container, false);
        } else {
            container.removeView(rootView);
        }
        // The title bar lives in the host activity, not in this layout; its image is shown and its
        // text title hidden.
        TextView title = (TextView) getActivity().findViewById(R.id.titlebar_textview);
        ImageView titleImage = (ImageView) getActivity().findViewById(R.id.titlebar_imgview);
        titleImage.setVisibility(View.VISIBLE);
        title.setVisibility(View.GONE);
        // A fresh loading dialog and SessionPrefs are created on each view creation, even when the
        // layout is reused.
        loadingDialog = LoadingDialog.create(getActivity());
        sessionPrefs = new SessionPrefs(getActivity());

        tv_myReports = (TextView) rootView.findViewById(R.id.tv_my_reports);
        meeting = (TextView) rootView.findViewById(R.id.tv_meeting);
        image = (ImageView) rootView.findViewById(R.id.king_Image);
        tv_1 = (TextView) rootView.findViewById(R.id.tv_1);
        tv_2 = (TextView) rootView.findViewById(R.id.tv_2);
        tv_3 = (TextView) rootView.findViewById(R.id.tv_3);
        tv_4 = (TextView) rootView.findViewById(R.id.tv_4);
        tv_5 = (TextView) rootView.findViewById(R.id.tv_5);
        tv_6 = (TextView) rootView.findViewById(R.id.tv_6);
        tv_7 = (TextView) rootView.findViewById(R.id.tv_7);
        tv_1.setTypeface(App.regularTypeface);
        tv_2.setTypeface(App.regularTypeface);
        tv_3.setTypeface(App.regularTypeface);
        tv_4.setTypeface(App.regularTypeface);
        tv_6.setTypeface(App.regularTypeface);
        tv_7.setTypeface(App.regularTypeface);
        tv_5.setTypeface(App.regularTypeface);
        tv_myReports.setTypeface(App.regularTypeface);
        meeting.setTypeface(App.regularTypeface);
        adsSlider = rootView.findViewById(R.id.slider);
        mainLayout = (LinearLayout) rootView.findViewById(R.id.ll_main);
        lin_calendar = (LinearLayout) rootView.findViewById(R.id.lin_calendar);
        lin_evidence = (LinearLayout) rootView.findViewById(R.id.lin_evidence);
        lin_exams = (LinearLayout) rootView.findViewById(R.id.lin_exams);
        lin_homework = (LinearLayout) rootView.findViewById(R.id.lin_homework);
        lin_notification = (LinearLayout) rootView.findViewById(R.id.lin_notification);
        ll_reports = (LinearLayout) rootView.findViewById(R.id.ll_report);
        lin_selftest = (LinearLayout) rootView.findViewById(R.id.lin_selftest);
        lin_meetings = (LinearLayout) rootView.findViewById(R.id.lin_meetings);
        lin_my_subjects = (LinearLayout) rootView.findViewById(R.id.lin_my_subjects);
        youtubePlayerView=rootView.findViewById(R.id.youtube_player_view);

        sliderView=(FrameLayout) rootView.findViewById(R.id.sliderView);
        buttonLayout=(LinearLayout) rootView.findViewById(R.id.buttonLayout);

        lin_calendar.setOnClickListener(this);
        lin_evidence.setOnClickListener(this);
        lin_exams.setOnClickListener(this);
        lin_homework.setOnClickListener(this);
        lin_notification.setOnClickListener(this);
        ll_reports.setOnClickListener(this);
        lin_selftest.setOnClickListener(this);
        lin_meetings.setOnClickListener(this);
        lin_my_subjects.setOnClickListener(this);
        // Principals and teachers get role-specific labels for the meetings and reports tiles; any
        // other role keeps the layout's own text.
        if (App.getUserRole()==MyInfoModel.eRoles.Principal.getValue() ) {
            meeting.setText("لقاءات القائد");
            tv_myReports.setText("التقارير");
        }
        if (App.getUserRole()==MyInfoModel.eRoles.Teacher.getValue()) {
            meeting.setText("لقاءات المعلم");
            tv_myReports.setText("إستفسارات الطلاب");
        }

        // The channel link is only requested when online; after this the host is cast to
        // TeacherHomeActivity to set home mode, so any other host throws ClassCastException.
        boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable(getContext());
        if (isNetworkAvailable) {
            loadAds();
        }
        ((TeacherHomeActivity) getActivity()).setHomeMode(true);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing here keeps the loading dialog from staying on screen after the fragment
        // pauses.
        AppUtils.dismissLoadingDialog(loadingDialog, getContext());

    }

    @Override
    public void onResume() {
        super.onResume();

        // The subject list is reset on every resume, before any new request.
        mSubjects = new ArrayList<>();
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            if (App.getUserRole()==MyInfoModel.eRoles.Teacher.getValue() && youtubePlayerView.getVisibility()!=View.VISIBLE
                    && App.getUserRole()==MyInfoModel.eRoles.Principal.getValue()) {
                ApiRepository.getInstance().fetchClassRoom(1, -1, this);

            }

            // Teachers request their courses on every resume while online.
            if (App.getUserRole()==MyInfoModel.eRoles.Teacher.getValue()) {
                loadSubjects();
            }
        } else {
            // Offline, the main layout is revealed here directly; online it is revealed by
            // showAdvertisements.
            mainLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches the top area from the YouTube player to the slider frame.
     */
    void showSliderLayout(String url) {
        youtubePlayerView.setVisibility(View.GONE);
        sliderView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSubjects(List<Subject> subjects) {
        // Wraps the subjects in a new bundle under "SUBJECTS"; the cast needs the list to be an
        // ArrayList at runtime or it throws ClassCastException.
        bundle = new Bundle();
        bundle.putSerializable("SUBJECTS", (ArrayList<Subject>) subjects);
    }

    @Override
    public void onError(Throwable t) {
        // Every error on this path is reported as an expired session, and the message carries a
        // HomeRefreshRunnable built on this fragment as its action.
        AppUtils.dismissLoadingDialog(loadingDialog, getContext());
        App.showMessageWithAction("لقد انتهت مدة الجلسة سوف يتم تسجيل خروجك.", new HomeRefreshRunnable(TeacherHomeFragment.this), SweetAlertDialog.ERROR_TYPE);

    }

    @Override
    public void onLoading(boolean state) {
        // For either state value this shows a message that the student has not been assigned to a
        // class by the school leader.
        App.showMessage("لم يتم إسناد الطالب الى فصل مدرسي من قبل قائد المدرسة");

    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        // Reads back the index stored under "extra" in showAds and opens details for that ad; the
        // third slide holds 2, so mAdevertismentList.get(2) is opened.
        int position = Integer.parseInt(slider.getBundle().get("extra").toString());
        AdsDetailsActivity_.newBuilder(getContext()).advertisement(mAdevertismentList.get(position)).start();
    }

}
