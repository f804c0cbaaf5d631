/*
 * Builds the student and parent home screen: a set of tiles that open feature screens inside the
 * hosting HomeActivity, plus a header that shows either a YouTube video or an advertisement
 * slider. onCreateView wires up the tiles and, when the device is online, requests the subject
 * list and a video link. A usable link switches the header to the player, while an unusable answer
 * or a failed call shows the slider instead. Ads arrive through getAdsListByDaySuccess, are cut to
 * three, and become slides that each carry their position in a bundle; onSliderClick maps that
 * position back into eventsList. The user's role decides whether the notification tile opens
 * notifications or the school schedule.
 */
package com.norvaro.madrasatiApp.student.homeStudent;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.Common;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.InternetConnectivity;
import com.norvaro.madrasatiApp.common.Services;
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.common.api.CallbackRetrofit2;
import com.norvaro.madrasatiApp.common.api.Response.LinkResponse;
import com.norvaro.madrasatiApp.common.api.RetrofitHelper;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.controller.serviesInterface;
import com.norvaro.madrasatiApp.common.custom.dialog.ProgressDialog;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController.MySubjectsFragment_;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.viewControllers.SchoolScheduleFragment_;
import com.norvaro.madrasatiApp.student.ads.AdsDetailsActivity_;
import com.norvaro.madrasatiApp.student.ads.GetAdsListener;
import com.norvaro.madrasatiApp.student.ads.model.Adevertisment;
import com.norvaro.madrasatiApp.student.calendar.fragments.CalendarFragment;
import com.norvaro.madrasatiApp.student.exam_assignment.fragments.ExamMainNewFragment;
import com.norvaro.madrasatiApp.student.myReport.viewControllers.MyReportFragment_;
import com.norvaro.madrasatiApp.student.notification.viewcontrollers.HolderNotificaionaAndMessageFragmentViewController;
import com.norvaro.madrasatiApp.student.notification.viewcontrollers.HolderNotificaionaAndMessageFragmentViewController_;
import com.norvaro.madrasatiApp.student.selfassement.listeners.GetSubjectsListener;
import com.norvaro.madrasatiApp.student.selfassement.model.Subject;
import com.norvaro.madrasatiApp.student.utils.Utils;
import com.norvaro.madrasatiApp.teacher.homeTeacher.HomeTeacherActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as the click handler for every tile, the receiver for the subjects and ads service
 * callbacks, and the click handler for slides.
 */
public class HomeFragment extends Fragment implements View.OnClickListener, GetSubjectsListener, GetAdsListener, BaseSliderView.OnSliderClickListener {
    /**
     * Root view cached on the fragment so that the layout is inflated only once and reused when
     * the view is created again.
     */
    View v;
    LinearLayout linCalendar, linMyStudentAward, linExams, linHomework, linNotification, linSelfTest, lin_meetings, lin_my_subjects, ll_myReports;
    LinearLayout buttonLayout, ll_main;
    Bundle subjectsBundle;
    SliderLayout mSlider;
    UserData savedUserData;
    ProgressDialog progressDialog;
    FrameLayout sliderView;
    /**
     * Four placeholder drawables, so count below starts at 4.
     */
    final int[] imgs = {R.drawable.def_ad, R.drawable.def_ad,
            R.drawable.def_ad, R.drawable.def_ad};
    int count = imgs.length;
    int currentIndex = -1;
    YouTubePlayerView youTubePlayerView;
    YouTubePlayer youTubePlayer;
    /**
     * The current player and full-screen listeners are kept so initYoutubePlayer can detach the
     * old ones before it attaches new ones.
     */
    AbstractYouTubePlayerListener playerListener;
    YouTubePlayerFullScreenListener fullScreenListener;

    /**
     * Ads currently in the slider, in slide order; onSliderClick indexes this list with the
     * position saved in each slide's bundle.
     */
    List<Adevertisment> eventsList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // On the first call the layout is inflated. On later calls the cached view is removed from
        // the container before it is returned again, because a view can have only one parent.
        if (v == null)
            v = inflater.inflate(R.layout.fragment_home_student, container, false);
        else
            container.removeView(v);


        // These title bar views belong to the host activity, not to this fragment's layout; the
        // home screen shows the logo image and hides the text title.
        final TextView titleTextView = (TextView) getActivity().findViewById(R.id.titlebar_textview);
        final ImageView titleImageView = (ImageView) getActivity().findViewById(R.id.titlebar_imgview);
        tv_notification = v.findViewById(R.id.tv_notification);
        iv_notification = v.findViewById(R.id.iv_notification);

        tv_1 = v.findViewById(R.id.tv_1);
        tv_2 = v.findViewById(R.id.tv_2);
        tv_3 = v.findViewById(R.id.tv_3);
        tv_4 = v.findViewById(R.id.tv_4);
        tv_6 = v.findViewById(R.id.tv_6);
        tv_7 = v.findViewById(R.id.tv_7);
        tv_my_reports = v.findViewById(R.id.tv_my_reports);
        tv_meeting = v.findViewById(R.id.tv_meeting);

        tv_1.setTypeface(App.regularTypeface);
        tv_2.setTypeface(App.regularTypeface);
        tv_3.setTypeface(App.regularTypeface);
        tv_4.setTypeface(App.regularTypeface);
        tv_6.setTypeface(App.regularTypeface);
        tv_7.setTypeface(App.regularTypeface);
        tv_notification.setTypeface(App.regularTypeface);
        tv_my_reports.setTypeface(App.regularTypeface);
        tv_meeting.setTypeface(App.regularTypeface);
        titleImageView.setVisibility(View.VISIBLE);
        titleTextView.setVisibility(View.GONE);

        // Parents get the schedule icon and label on the notification tile. onClick repeats the
        // same role check, so the tile opens the screen that matches its label.
        if (App.getUserRole() == MyInfoModel.eRoles.Parent.getValue()) {
            iv_notification.setImageResource(R.drawable.ic_calender_week_parent);
            tv_notification.setText(R.string.sidemenu_school_schedule);
        } else {
            iv_notification.setImageResource(R.drawable.iv_home_notifications_messages);
            tv_notification.setText(R.string.notification);
        }
        youTubePlayerView = v.findViewById(R.id.youtube_player_view);
        sliderView = v.findViewById(R.id.sliderView);
        buttonLayout = v.findViewById(R.id.buttonLayout);
        progressDialog = ProgressDialog.getInstance(getActivity());
        savedUserData = new UserData(getActivity());
        mSlider = (SliderLayout) v.findViewById(R.id.slider);
        ll_main = v.findViewById(R.id.ll_main);
        linCalendar = v.findViewById(R.id.lin_calendar);
        linMyStudentAward = v.findViewById(R.id.my_student_award);
        linExams = v.findViewById(R.id.lin_exams);
        linHomework = v.findViewById(R.id.lin_homework);
        linNotification = v.findViewById(R.id.lin_notification);
        ll_myReports = v.findViewById(R.id.ll_report);
        linSelfTest = v.findViewById(R.id.lin_selftest);
        lin_meetings = v.findViewById(R.id.lin_meetings);
        lin_my_subjects = v.findViewById(R.id.lin_my_subjects);
        linCalendar.setOnClickListener(this);
        linMyStudentAward.setOnClickListener(this);
        linExams.setOnClickListener(this);
        linHomework.setOnClickListener(this);
        linNotification.setOnClickListener(this);
        ll_myReports.setOnClickListener(this);
        linSelfTest.setOnClickListener(this);
        lin_meetings.setOnClickListener(this);
        lin_my_subjects.setOnClickListener(this);



        // When online, subjects are requested (the result comes back in getSubjectsSuccess or
        // failed) and the video link is fetched. When offline, a "no internet" error is shown and
        // the main content is revealed here, because no callback will reveal it.
        if (InternetConnectivity.checkOnlineState(getContext())) {
            Services.getInstance().GetSubjects(this);
            getYoutubeUrl();
        } else {
            Common.showOkDialog(getActivity(),
                    "خطأ", "لا يتوفر انترنت", SweetAlertDialog.ERROR_TYPE);
            ll_main.setVisibility(View.VISIBLE);

        }

        ((HomeActivity) getActivity()).ShowSoial(true);

        return v;
    }

    /**
     * Asks the server for the home video link asynchronously; the callbacks decide whether the
     * header shows the player or the slider.
     */
    private void getYoutubeUrl() {
        Call<LinkResponse> call =
                RetrofitHelper.getRetrofit().create(serviesInterface.class).getYoutubeUrl();
        call.enqueue(new CallbackRetrofit2<LinkResponse>() {
            @Override
            public void onResponse(Call<LinkResponse> call, final Response<LinkResponse> response) {
                super.onResponse(call, response);
                // A link is accepted only if it is present, non-empty and yields a video id. A
                // link with no id that can be extracted takes the else branch and shows the
                // slider.
                if (response.body() != null && response.body().getLink() != null && !TextUtils.isEmpty(response.body().getLink()) && !TextUtils.isEmpty(Utils.extractYTId(response.body().getLink()))) {
                    // The progress dialog is dismissed on this path, just before the player is
                    // built.
                    com.norvaro.madrasatiApp.common.base.Utils.HideProgressDialog(progressDialog, getActivity());
                    initYoutubePlayer(response.body().getLink());
                } else {
                    youTubePlayerView.setVisibility(View.GONE);
                    sliderView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<LinkResponse> call, Throwable t) {
                super.onFailure(call, t);
                Log.d("TAG", "onFailure : " + t.getMessage());

                // A network or parsing failure falls back to the slider in the same way as an
                // unusable link.
                youTubePlayerView.setVisibility(View.GONE);
                sliderView.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Shows the player in place of the slider and loads the given video. It can run more than
     * once, so any previously registered listeners are removed first to avoid duplicate callbacks.
     */
    private void initYoutubePlayer(String Url) {
        youTubePlayerView.setVisibility(View.VISIBLE);
        sliderView.setVisibility(View.GONE);
        // Registering the view as a lifecycle observer lets the player view react to this
        // fragment's lifecycle events.
        getLifecycle().addObserver(youTubePlayerView);
        AbstractYouTubePlayerListener listener = new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                HomeFragment.this.youTubePlayer = youTubePlayer;
                // Caches the ready player and cues the video at 0 seconds, which loads it without
                // starting playback.
                youTubePlayer.cueVideo(Utils.extractYTId(Url), 0);
            }
        };
        if (playerListener != null)
            youTubePlayerView.removeYouTubePlayerListener(playerListener);
        playerListener = listener;
        youTubePlayerView.addYouTubePlayerListener(listener);

        if (fullScreenListener != null)
            youTubePlayerView.removeFullScreenListener(fullScreenListener);
        // Entering full screen forces landscape and hides both the host's toolbar (for either home
        // activity type) and the tile layout. Exiting restores both and returns the screen to
        // portrait.
        fullScreenListener = new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                youTubePlayerView.enterFullScreen();
                if (getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).container_toolbar.setVisibility(View.GONE);
                } else if (getActivity() instanceof HomeTeacherActivity) {

                    ((HomeTeacherActivity) getActivity()).container_toolbar.setVisibility(View.GONE);
                }
                buttonLayout.setVisibility(View.GONE);
            }


            @Override
            public void onYouTubePlayerExitFullScreen() {
                if (getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).container_toolbar.setVisibility(View.VISIBLE);
                } else if (getActivity() instanceof HomeTeacherActivity) {

                    ((HomeTeacherActivity) getActivity()).container_toolbar.setVisibility(View.VISIBLE);
                }
                buttonLayout.setVisibility(View.VISIBLE);
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                youTubePlayerView.exitFullScreen();
            }
        };
        youTubePlayerView.addFullScreenListener(fullScreenListener);

    }

    /**
     * Turns each ad into a slide and records the list as eventsList so that slide positions match
     * list indices; for example, three ads give slides with extras 0, 1 and 2.
     */
    private void createSldeImage(List<Adevertisment> newsArrayList) {

        eventsList = newsArrayList;

        for (int x = 0; x < newsArrayList.size(); x++) {
            Adevertisment adevertisment = newsArrayList.get(x);

            final TextSliderView sliderView;
            sliderView = new TextSliderView(getContext());

            // If the date parse throws, the error is logged and the slide is still added with
            // its image and click listener, without a date.
            try {
                sliderView.description(adevertisment.getTitle());
                try {
                    sliderView.date(App.timeDateFormat.format(
                            App.isoDateTimeFormat.parse(adevertisment.getPublishStartDate()
                            )));
                } catch (Exception e) {
                    Log.e("TAG", "createSldeImage date: " + e.getMessage());
                }
                // The image is the file path of the first attachment. If the title or image step
                // throws, the outer catch still lets the slide be added with its bundle, but the
                // click listener at the end of this chain may not be set.
                sliderView
                        .image(adevertisment.getAdsAttachments().size() > 0 ?
                                adevertisment.getAdsAttachments().get(0).getFilePath() : "")
                        .setScaleType(BaseSliderView.ScaleType.Fit)
                        .setOnSliderClickListener(this);
            } catch (Exception ignored) {
            }

            // Slide position, read back in onSliderClick
            sliderView.bundle(new Bundle());
            // Stores the loop index x so onSliderClick can look the ad up in eventsList.
            sliderView.getBundle().putInt("extra", x);

            mSlider.addSlider(sliderView);
        }
        // Once all slides are added: depth-page transitions, the indicator at bottom left, an
        // animated description, and 6000 ms (6 seconds) per slide.
        mSlider.setPresetTransformer(SliderLayout.Transformer.DepthPage);
        mSlider.setPresetIndicator(SliderLayout.PresetIndicators.Left_Bottom);
        mSlider.setCustomAnimation(new DescriptionAnimation());
        mSlider.setDuration(6000);
    }

    @Override
    public void onClick(View view) {
        // Every tile needs connectivity; when offline, a click only shows the error dialog.
        if (!InternetConnectivity.checkOnlineState(getContext())) {
            Common.showOkDialog(getActivity(),
                    "خطأ",
                    "لا يتوفر انترنت", SweetAlertDialog.ERROR_TYPE);
            return;
        }

        // Only the exam and homework cases put arguments into this bundle.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.lin_exams:

                // Exams and homework open the same fragment class under the same tag; only the
                // questionsType argument tells them apart.
                bundle.putInt("questionsType", Constants.QuestionsType.EXAM.getValue());

                ExamMainNewFragment examsMainFragment = new ExamMainNewFragment();
                examsMainFragment.setArguments(bundle);

                ((HomeActivity) getActivity()).addFragement(examsMainFragment, "ExamsMainFragment");
                break;

            case R.id.lin_homework:
                bundle.putInt("questionsType", Constants.QuestionsType.HOME_WORK.getValue());

                ExamMainNewFragment homeworkMainFragment = new ExamMainNewFragment();
                homeworkMainFragment.setArguments(bundle);
                ((HomeActivity) getActivity()).addFragement(homeworkMainFragment, "ExamsMainFragment");

                break;


            case R.id.lin_calendar:

                CalendarFragment calendarFragment = new CalendarFragment();

                ((HomeActivity) getActivity()).addFragement(calendarFragment, "CalendarFragment");

                break;

            case R.id.ll_report:

                MyReportFragment_ myReportFragment_ = new MyReportFragment_();

                ((HomeActivity) getActivity()).addFragement(myReportFragment_, "MyReportFragment");

                break;

            // The self-test and meetings tiles show a "service not currently available" message
            // instead of opening a screen.
            case R.id.lin_selftest:
                App.showTitledMessage("غير متاح", "الخدمة غير متاحة حاليا", SweetAlertDialog.ERROR_TYPE);
                break;

            case R.id.lin_my_subjects:
                MySubjectsFragment_ mySubjectsFragment_ = new MySubjectsFragment_();

                ((HomeActivity) getActivity()).addFragement(mySubjectsFragment_, "MySubjectsFragment");
                break;

            case R.id.lin_meetings:
                App.showTitledMessage("غير متاح", "الخدمة غير متاحة حاليا", SweetAlertDialog.ERROR_TYPE);
                break;

            case R.id.lin_notification:

                // Same role check as in onCreateView: parents get the school schedule, everyone
                // else gets the notifications and messages holder, which is marked as not opened
                // from the parent home.
                if (App.getUserRole() == MyInfoModel.eRoles.Parent.getValue()) {


                    SchoolScheduleFragment_ schoolScheduleFragment_ = new SchoolScheduleFragment_();

                    ((HomeActivity) getActivity()).addFragement(schoolScheduleFragment_, "SchoolScheduleFragmentFragmentViewController");

                } else {


                    HolderNotificaionaAndMessageFragmentViewController holderNotificaionaAndMessageFragmentViewController =
                            HolderNotificaionaAndMessageFragmentViewController_.builder().isCameFromParentHome(false).build();
                    ((HomeActivity) getActivity()).addFragement(holderNotificaionaAndMessageFragmentViewController, "HolderNotificaionaAndMessageFragmentViewController");

                }

                break;
            // The award tile is registered as a click target but, like any unknown id, does
            // nothing.
            case R.id.my_student_award:
            default:
                break;
        }

    }

    /**
     * Dismisses the progress dialog and tells the user the session has expired and they will be
     * logged out. Logout runs from the dialog's action, and only when the host is a BaseActivity.
     */
    @Override
    public void failed(Throwable t) {
        com.norvaro.madrasatiApp.common.base.Utils.HideProgressDialog(progressDialog, getActivity());
        App.showMessageWithAction("لقد انتهت مدة الجلسة سوف يتم تسجيل خروجك.", new Runnable() {
            @Override
            public void run() {
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).logout();
                }
            }
        }, SweetAlertDialog.ERROR_TYPE);
    }

    /**
     * Keeps the subjects in a bundle under "SUBJECTS". The raw ArrayList cast requires the service
     * to pass an ArrayList; any other List type throws a ClassCastException.
     */
    @Override
    public void getSubjectsSuccess(List<Subject> list) {
        subjectsBundle = new Bundle();
        subjectsBundle.putSerializable("SUBJECTS", (ArrayList) list);
    }

    /**
     * Shows a message that the student has not been assigned to a school class by the school
     * leader.
     */
    @Override
    public void failed(boolean flag) {
        App.showMessage("لم يتم إسناد الطالب الى فصل مدرسي من قبل قائد المدرسة");
    }


    /**
     * Reveals the main content and keeps at most the first three ads. Five ads keep indices 0 to
     * 2; two ads are both kept.
     */
    @Override
    public void getAdsListByDaySuccess(List<Adevertisment> response) {

        com.norvaro.madrasatiApp.common.base.Utils.HideProgressDialog(progressDialog, getActivity());
        ll_main.setVisibility(View.VISIBLE);

        List<Adevertisment> objects = new ArrayList<>();
        if (response.size() >= 3) {
            for (int x = 0; x < 3; x++)
                objects.add(response.get(x));
        } else {
            objects.addAll(response);
        }

        createSldeImage(objects);

    }


    @Override
    public void onSliderClick(BaseSliderView slider) {

        // Reads back the stored position by converting it to text and parsing it, so an Integer 2
        // becomes "2" and then 2, which is used as the index into eventsList.
        int positon = Integer.parseInt(slider.getBundle().get("extra").toString());


        // Opens the details activity for the ad behind the clicked slide.
        AdsDetailsActivity_.newBuilder(getContext()).advertisement(eventsList.get(positon)).start();
    }

    /**
     * Notification tile views and tile labels, looked up in onCreateView and given the app's
     * regular typeface.
     */
    ImageView iv_notification;
    TextView tv_1, tv_2, tv_3, tv_4, tv_6, tv_7, tv_notification, tv_my_reports, tv_meeting;
}
