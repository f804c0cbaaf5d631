/*
 * Builds the home screen for teacher and principal users. It shows a grid of tiles that open the
 * calendar, enrichment, exam, homework, report and subject screens, plus a slider of up to three
 * ads. onCreateView inflates and wires the views, and when online it asks for a video link;
 * onResume, when online, requests the ads and, for teachers, the subject list. Results arrive
 * asynchronously through Retrofit callbacks and the listener methods this fragment implements,
 * which fill the slider, store subjects in a Bundle or show errors. The host activity is cast to
 * HomeTeacherActivity for navigation and the social bar toggle, so it must be one.
 */
package com.norvaro.madrasatiApp.teacher.homeTeacher;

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

import androidx.fragment.app.Fragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.Common;
import com.norvaro.madrasatiApp.common.InternetConnectivity;
import com.norvaro.madrasatiApp.common.Services;
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.common.api.CallbackRetrofit2;
import com.norvaro.madrasatiApp.common.api.Response.LinkResponse;
import com.norvaro.madrasatiApp.common.api.RetrofitHelper;
import com.norvaro.madrasatiApp.common.controller.serviesInterface;
import com.norvaro.madrasatiApp.common.custom.dialog.ProgressDialog;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.principle.schoolReport.viewControllers.LeaderReportFragment;
import com.norvaro.madrasatiApp.principle.schoolReport.viewControllers.LeaderReportFragment_;
import com.norvaro.madrasatiApp.student.ads.AdsDetailsActivity_;
import com.norvaro.madrasatiApp.student.ads.GetAdsListener;
import com.norvaro.madrasatiApp.student.ads.model.Adevertisment;
import com.norvaro.madrasatiApp.student.calendar.fragments.CalendarFragment;
import com.norvaro.madrasatiApp.student.enrichments.fragments.EnrichmentFragment;
import com.norvaro.madrasatiApp.student.enrichments.fragments.EnrichmentFragment_;
import com.norvaro.madrasatiApp.student.homeStudent.HomeActivity;
import com.norvaro.madrasatiApp.student.selfassement.listeners.GetSubjectsListener;
import com.norvaro.madrasatiApp.student.selfassement.model.Subject;
import com.norvaro.madrasatiApp.student.selfassement.model.SubjectBook;
import com.norvaro.madrasatiApp.student.garriBex.viewControllers.TeachersRoomFragment;
import com.norvaro.madrasatiApp.student.garriBex.viewControllers.TeachersRoomFragment_;
import com.norvaro.madrasatiApp.student.utils.Utils;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TSubjectBook;
import com.norvaro.madrasatiApp.teacher.teacherassignment.viewController.TeacherAssignmentActivity_;
import com.norvaro.madrasatiApp.teacher.teacherexam.viewController.TeacherExamActivity_;
import com.norvaro.madrasatiApp.teacher.teachersubjects.TeacherSubjects.viewControllers.TeacherSubjectActivity_;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as the click listener for every tile and slide, and as the listener passed to Services for
 * ads and subjects, so all results and taps are handled in this class.
 */
public class HomeTeacherFragment extends Fragment implements View.OnClickListener, GetSubjectsListener, GetAdsListener , BaseSliderView.OnSliderClickListener {

    /**
     * Kept across onCreateView calls, so the same inflated hierarchy and its field references are
     * reused when the fragment's view is recreated.
     */
    View v;
    SliderLayout mSlider;
    /**
     * Holds the ads currently placed in the slider; onSliderClick indexes it with the position
     * stored in each slide, so its order must match the order the slides were added.
     */
    List<Adevertisment> eventsList;
    LinearLayout linCalendar, linEvidence, linExams, linHomework, linNotification, ll_myReports, linSelfTest, lin_meetings, lin_my_subjects;
    LinearLayout ll_main;
    ProgressDialog progressDialog;


    /**
     * Set only when the server returns a link from which Utils.extractYTId can pull a non-empty
     * id.
     */
    public String youtubeURL;
    YouTubePlayer youTubePlayer;
    YouTubePlayerView youTubePlayerView;
    TextView tv_1, tv_2, tv_3, tv_4, tv_5, tv_6, tv_7, tv_my_reports, tv_meeting;
    ImageView king_Image;
    UserData savedUserData;
    FrameLayout sliderView;
    LinearLayout buttonLayout;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When a view already exists, it is detached from its current parent before being returned
        // again, because a view that still has a parent cannot be attached to another one.
        if (v == null) {
            v = inflater.inflate(R.layout.fragment_home, container, false);
        } else {
            container.removeView(v);
        }
        // These title bar views belong to the activity layout, not this fragment; the home screen
        // shows the title image and hides the text title.
        TextView tv = getActivity().findViewById(R.id.titlebar_textview);
        ImageView titleImage = getActivity().findViewById(R.id.titlebar_imgview);
        titleImage.setVisibility(View.VISIBLE);
        tv.setVisibility(View.GONE);
        progressDialog = ProgressDialog.getInstance(getActivity());
        savedUserData = new UserData(getActivity());
        tv_my_reports = v.findViewById(R.id.tv_my_reports);
        tv_meeting = v.findViewById(R.id.tv_meeting);
        king_Image = v.findViewById(R.id.king_Image);
        tv_1 = v.findViewById(R.id.tv_1);
        tv_2 = v.findViewById(R.id.tv_2);
        tv_3 = v.findViewById(R.id.tv_3);
        tv_4 = v.findViewById(R.id.tv_4);
        tv_5 = v.findViewById(R.id.tv_5);
        tv_6 = v.findViewById(R.id.tv_6);
        tv_7 = v.findViewById(R.id.tv_7);
        tv_1.setTypeface(App.regularTypeface);
        tv_2.setTypeface(App.regularTypeface);
        tv_3.setTypeface(App.regularTypeface);
        tv_4.setTypeface(App.regularTypeface);
        tv_6.setTypeface(App.regularTypeface);
        tv_7.setTypeface(App.regularTypeface);
        tv_5.setTypeface(App.regularTypeface);
        tv_my_reports.setTypeface(App.regularTypeface);
        tv_meeting.setTypeface(App.regularTypeface);
        mSlider = (SliderLayout) v.findViewById(R.id.slider);
        ll_main = v.findViewById(R.id.ll_main);
        linCalendar = v.findViewById(R.id.lin_calendar);
        linEvidence = v.findViewById(R.id.lin_evidence);
        linExams = v.findViewById(R.id.lin_exams);
        linHomework = v.findViewById(R.id.lin_homework);
        linNotification = v.findViewById(R.id.lin_notification);
        ll_myReports = v.findViewById(R.id.ll_report);
        linSelfTest = v.findViewById(R.id.lin_selftest);
        lin_meetings = v.findViewById(R.id.lin_meetings);
        lin_my_subjects = v.findViewById(R.id.lin_my_subjects);
        youTubePlayerView = v.findViewById(R.id.youtube_player_view);
        sliderView = v.findViewById(R.id.sliderView);
        buttonLayout = v.findViewById(R.id.buttonLayout);
        linCalendar.setOnClickListener(this);
        linEvidence.setOnClickListener(this);
        linExams.setOnClickListener(this);
        linHomework.setOnClickListener(this);
        linNotification.setOnClickListener(this);
        ll_myReports.setOnClickListener(this);
        linSelfTest.setOnClickListener(this);
        lin_meetings.setOnClickListener(this);
        lin_my_subjects.setOnClickListener(this);

        // The report and meeting tiles get role-specific labels; any role other than Principal or
        // Teacher keeps the text from the layout.
        if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()) {
            tv_meeting.setText("لقاءات القائد");
            tv_my_reports.setText("التقارير");
        }
        if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {
            tv_meeting.setText("لقاءات المعلم");
            tv_my_reports.setText("إستفسارات الطلاب");
        }
        // The video link is only requested when online; offline, the player and slider keep the
        // visibility the layout gives them.
        if (InternetConnectivity.checkOnlineState(getContext()))
            getYoutubeUrl();
        ((HomeTeacherActivity) getActivity()).ShowSoial(true);
        return v;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Recreated on each resume, so getTeacherSubjects appends to an empty list; reusing the
        // old list would add the subjects again on each return to this screen.
        subjectsList = new ArrayList<>();

        if (InternetConnectivity.checkOnlineState(getContext())) {

            // The video link request from onCreateView is asynchronous, so this check sees the
            // player visibility as it stands at resume time, which may be before that response has
            // arrived.
            if ((App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()
                    || App.getUserRole() == MyInfoModel.eRoles.Principal.getValue())
                    && youTubePlayerView.getVisibility() != View.VISIBLE) {
                // This fragment is passed as the listener, so the result comes back through its
                // GetAdsListener methods.
                Services.getInstance().getPrincipalClassAdsList(1, -1, this);
            }
            if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {
                getTeacherSubjects();
            }
        } else {
            // Offline, the main layout is still revealed so the tiles appear; each tile then
            // repeats the connectivity check when tapped.
            Common.showOkDialog(getActivity(), "خطأ", "لا يتوفر انترنت", SweetAlertDialog.ERROR_TYPE);
            ll_main.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both are filled either by getTeacherSubjects or by getSubjectsSuccess, and the subjects are
     * stored in the Bundle under the key "SUBJECTS".
     */
    List<Subject> subjectsList ;
    Bundle subjectsBundle ;
    /**
     * Requests the teacher's courses for the saved school id and turns each course into a Subject
     * with its book list. The Bundle is built only when at least one course arrives.
     */
    private void getTeacherSubjects() {
        Call<com.norvaro.madrasatiApp.teacher.exam_assignment.model.MySubjectsResponse> request =
                RetrofitHelper.getRetrofit().create(com.norvaro.madrasatiApp.teacher.exam_assignment.controller.ExamAssignmentInterface.class).TeacherSubjects(
                        savedUserData.getSchoolId()
                );
        request.enqueue(new CallbackRetrofit2<com.norvaro.madrasatiApp.teacher.exam_assignment.model.MySubjectsResponse>() {
            @Override
            public void onResponse(Call<com.norvaro.madrasatiApp.teacher.exam_assignment.model.MySubjectsResponse> call, Response<com.norvaro.madrasatiApp.teacher.exam_assignment.model.MySubjectsResponse> response) {
                super.onResponse(call, response);
                // A missing body or missing teacher courses shows an error message, but a null or
                // empty course list returns silently and leaves subjectsBundle as it was.
                if (response.body() != null && response.body().getTteacherCourses() != null)
                {
                    if( response.body().getTteacherCourses().gettCoursesList() != null && response.body().getTteacherCourses().gettCoursesList().size() != 0)
                    {
                        for (com.norvaro.madrasatiApp.teacher.exam_assignment.model.TCourses tCourse : response.body().getTteacherCourses().gettCoursesList())
                        {
                            Subject subject = new Subject();
                            subject.setSubjectId(tCourse.getSubjectId());
                            // One counts value fills four fields: a course with counts 5 gets an
                            // exam count, lesson count, task count and resource count of 5 each.
                            subject.setExamCount(tCourse.getCounts());
                            subject.setLessonsCount(tCourse.getCounts());
                            subject.setSubjectImage(tCourse.getImageName());
                            subject.setSubjectName(tCourse.getCourseFullName());
                            subject.setTasksCount(tCourse.getCounts());
                            subject.setResourcesCount(tCourse.getCounts());
                            List<SubjectBook> subjectBooksList = new ArrayList<>();
                            // A course whose book list is null still gets an empty, non-null book
                            // list.
                            if (tCourse.getSubjectBook() != null){
                                for (TSubjectBook tSubjectBook : tCourse.getSubjectBook())
                                {
                                    SubjectBook subjectBook = new SubjectBook();
                                    subjectBook.setId(tSubjectBook.getId());
                                    subjectBook.setDownloadCount(tSubjectBook.getDownloadCount());
                                    subjectBook.setFileName(tSubjectBook.getFileName());
                                    subjectBook.setGender(tSubjectBook.getGender());
                                    subjectBook.setActive(tSubjectBook.isActive());
                                    subjectBook.setPath(tSubjectBook.getPath());
                                    subjectBook.setTitle(tSubjectBook.getTitle());
                                    subjectBook.setTreeId(tSubjectBook.getTreeId());
                                    subjectBooksList.add(subjectBook);
                                }
                            }
                            subject.setSubjectBooks(subjectBooksList);
                            subjectsList.add(subject);
                        }
                        // The cast holds because onResume creates subjectsList as an ArrayList
                        // before this request is sent.
                        subjectsBundle = new Bundle();
                        subjectsBundle.putSerializable("SUBJECTS", (ArrayList<Subject>) subjectsList);
                    }

                }
                else {
                    App.showMessage("حدث خطأ");
                }
            }

            @Override
            public void onFailure(Call<com.norvaro.madrasatiApp.teacher.exam_assignment.model.MySubjectsResponse> call, Throwable t) {
                super.onFailure(call, t);
                Log.d("TAG", "onFailure : " + t.getMessage());
                App.showMessage("حدث خطأ");
            }
        });
    }
    /**
     * Clears the stored link first, so a failed request or an unusable link leaves no earlier link
     * saved in UserData.
     */
    private void getYoutubeUrl() {
        savedUserData.setYoutubeUrl(null);
        Call<LinkResponse> request =
                RetrofitHelper.getRetrofit().create(serviesInterface.class).getYoutubeUrl();
        request.enqueue(new CallbackRetrofit2<LinkResponse>() {
            @Override
            public void onResponse(Call<LinkResponse> call, Response<LinkResponse> response) {
                super.onResponse(call, response);
                // A link is accepted only if it is non-null, non-empty and yields a non-empty id;
                // otherwise the slider is shown in place of the player.
                if (response.body() != null && response.body().getLink() != null && !TextUtils.isEmpty(response.body().getLink()) && !TextUtils.isEmpty(Utils.extractYTId(response.body().getLink()))) {
                    com.norvaro.madrasatiApp.common.base.Utils.HideProgressDialog(progressDialog, getContext());
                    youtubeURL = response.body().getLink();
                    savedUserData.setYoutubeUrl(youtubeURL);
                    initYoutubePlayer(youtubeURL);
                } else {
                    youTubePlayerView.setVisibility(View.GONE);
                    sliderView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<LinkResponse> call, Throwable t) {
                super.onFailure(call, t);
                Log.d("TAG", "onFailure : " + t.getMessage());
                youTubePlayerView.setVisibility(View.GONE);
                sliderView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The url argument is not read; both outcomes of getYoutubeUrl end with the slider visible and
     * the player gone.
     */
    private void initYoutubePlayer(String url) {
        // The player stays hidden; the slider is shown instead
        youTubePlayerView.setVisibility(View.GONE);
        sliderView.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the slider from the given ads. Each slide gets the ad title, a reformatted publish
     * date when it parses, and the first attachment's file path, or an empty string if there is
     * none.
     */
    private void createSldeImage(List<Adevertisment> result) {
        eventsList = new ArrayList<>();
        eventsList = result;
        mSlider.setVisibility(View.VISIBLE);
        // Existing slides are removed first, so repeated ad results replace the slider contents
        // rather than adding to them.
        mSlider.removeAllSliders();
        for (int i = 0; i < result.size(); i++) {
            Adevertisment event = result.get(i);
            TextSliderView textSliderView = new TextSliderView(getContext());
            // If the publish date fails to parse, the slide is added without a date, but still
            // with its description, image and click listener.
            textSliderView.description(event.getTitle());
            try {
                // Parses the publish start date with App.isoDateTimeFormat and re-renders it with
                // App.timeDateFormat.
                textSliderView.date(App.timeDateFormat.format(App.isoDateTimeFormat.parse(event.getPublishStartDate())));
            } catch (Exception ex) {

            }
            textSliderView
                    .image(event.getAdsAttachments() != null && event.getAdsAttachments().size() > 0 ? event.getAdsAttachments().get(0).getFilePath() : "")
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(this);
            //add your extra information
            textSliderView.bundle(new Bundle());

            // The slide's index is stored under "extra" so that onSliderClick can map the tapped
            // slide back to its entry in eventsList.
            textSliderView.getBundle()
                    .putInt("extra", i);
            mSlider.addSlider(textSliderView);
        }
        mSlider.setPresetTransformer(SliderLayout.Transformer.DepthPage);
        mSlider.setPresetIndicator(SliderLayout.PresetIndicators.Left_Bottom);
        mSlider.setCustomAnimation(new DescriptionAnimation());
        // The slider switches slides every 6000 milliseconds.
        mSlider.setDuration(6000);
    }


    @Override
    public void onClick(View view) {
        // Every tile is blocked while offline: the error dialog is shown and no screen is opened.
        if (!InternetConnectivity.checkOnlineState(getContext())) {
            Common.showOkDialog(getActivity(), "خطأ", "لا يتوفر انترنت", SweetAlertDialog.ERROR_TYPE);
            return;
        }
        Bundle b = new Bundle();
        switch (view.getId()) {
            case R.id.lin_calendar:
                CalendarFragment calendarFragment = new CalendarFragment();
                ((HomeTeacherActivity) getActivity()).addFragement(calendarFragment, "CalendarFragment");
                break;
            case R.id.lin_evidence:
                EnrichmentFragment fragment_ = EnrichmentFragment_.builder().build();
                ((HomeTeacherActivity) getActivity()).addFragement(fragment_, "EnrichmentFragment");
                break;
            // Principals open the exam screen without a filter and teachers open it with one; for
            // any other role the tap does nothing.
            case R.id.lin_exams:
                if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue())
                    TeacherExamActivity_.builder(getActivity()).showFilter(false).start();
                else if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue())
                    TeacherExamActivity_.builder(getActivity()).showFilter(true).start();
                break;
            // Works like the exam tile: no filter for principals, a filter for teachers, nothing
            // for other roles.
            case R.id.lin_homework:
                if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue())
                    TeacherAssignmentActivity_.builder(getActivity()).setShowFilter(false).start();
                else if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue())
                    TeacherAssignmentActivity_.builder(getActivity()).setShowFilter(true).start();
                break;
            // The self-test, notification and meeting tiles only show a not-available message.
            case R.id.lin_selftest:
                App.showTitledMessage("غير متاح", "الخدمة غير متاحة حاليا", SweetAlertDialog.ERROR_TYPE);
                break;
            case R.id.lin_notification:
                App.showTitledMessage("غير متاح", "الخدمة غير متاحة حاليا", SweetAlertDialog.ERROR_TYPE);
                break;
            // Principals open the leader report, and teachers open the teachers room; inside the
            // teacher branch the role is Teacher, so the isStudent expression evaluates to false.
            case R.id.ll_report:
                if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()) {
                    LeaderReportFragment leaderReportFragment = LeaderReportFragment_.builder().build();
                    ((HomeTeacherActivity) getActivity()).addFragement(leaderReportFragment, "LeaderReportFragment");
                }
                if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {
                    TeachersRoomFragment teachersRoomFragment = TeachersRoomFragment_.builder().isStudent(App.getUserRole() == MyInfoModel.eRoles.Student.getValue() || App.getUserRole() == MyInfoModel.eRoles.Parent.getValue() ? true : false).build();
                    ((HomeTeacherActivity) getActivity()).addFragement(teachersRoomFragment, "TeachersRoomFragment");
                }
                break;
            case R.id.lin_meetings:
                App.showTitledMessage("غير متاح", "الخدمة غير متاحة حاليا", SweetAlertDialog.ERROR_TYPE);
                break;
            // The subjects screen is started without passing subjectsBundle or subjectsList.
            case R.id.lin_my_subjects:
                TeacherSubjectActivity_.createIntentBuilder(getActivity()).start();
                break;
        }
    }


    @Override
    public void failed(Throwable t) {
        com.norvaro.madrasatiApp.common.base.Utils.HideProgressDialog(progressDialog, getContext());
        App.showMessageWithAction(   "لقد انتهت مدة الجلسة سوف يتم تسجيل خروجك.", new Runnable() {
            @Override
            public void run() {
                if( getActivity() instanceof HomeActivity )
                    ((HomeActivity)getActivity()).logout();
                else if( getActivity() instanceof HomeTeacherActivity )
                    ((HomeTeacherActivity)getActivity()).logout();
            }
        },SweetAlertDialog.ERROR_TYPE);
    }

    /**
     * The raw ArrayList cast assumes the caller passes an ArrayList; any other List implementation
     * throws ClassCastException.
     */
    @Override
    public void getSubjectsSuccess(List<Subject> result) {
        subjectsBundle = new Bundle();
        subjectsBundle.putSerializable("SUBJECTS",(ArrayList)result);
    }


    /**
     * The flag is ignored; the same message is shown in every case.
     */
    @Override
    public void failed(boolean flag) {
        App.showMessage("لم يتم إسناد الطالب الى فصل مدرسي من قبل قائد المدرسة");
    }

    /**
     * Hiding the dialog on pause keeps it from staying on screen after the user leaves this
     * fragment.
     */
    @Override
    public void onPause() {
        super.onPause();
        com.norvaro.madrasatiApp.common.base.Utils.HideProgressDialog(progressDialog, getContext());
    }

    /**
     * Four entries that all point to the same default ad drawable, so count is 4.
     */
    final int[] imgs = {
            R.drawable.def_ad
            , R.drawable.def_ad
            , R.drawable.def_ad
            , R.drawable.def_ad

    };
    int count = imgs.length;
    int currentIndex = -1;

    /**
     * Hides the progress dialog and reveals the main layout even when the result is empty. A null
     * or empty result leaves the slider unchanged. For example, five ads give a slider of the
     * first three, and two ads give a slider of both.
     */
    @Override
    public void getAdsListByDaySuccess(List<Adevertisment> result) {
        com.norvaro.madrasatiApp.common.base.Utils.HideProgressDialog(progressDialog, getContext());
        ll_main.setVisibility(View.VISIBLE);
        {
            if (result == null || result.isEmpty())
                return;
            // Only the first three ads are shown in the slider
            List<Adevertisment> tempAdvertisment = new ArrayList<>();
            if( result.size() >= 3  )
            {
                for( int  i=0 ; i<3 ; i++)
                    tempAdvertisment.add(   result.get(i)  );
            }else {   tempAdvertisment.addAll(result); }

            createSldeImage(tempAdvertisment);
        }
    }


    @Override
    public void onSliderClick(BaseSliderView slider) {
        // The stored index is read back through toString and parsed, so tapping the third slide
        // gives 2 and opens the details screen for eventsList.get(2).
        int position = Integer.parseInt(slider.getBundle().get("extra").toString());
        AdsDetailsActivity_.newBuilder(getContext()).advertisement(eventsList.get(position)).start();
    }
}
