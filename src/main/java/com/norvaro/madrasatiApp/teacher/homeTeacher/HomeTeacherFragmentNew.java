/*
 * Builds a teacher's home screen: a header area that shows an ad slider (or hides the video
 * player), and a three-page tab pager for schedule, subjects and tasks. onCreateView reuses a
 * cached root view, binds views, requests a video link when online, then wires the pager to the
 * tabs and reselects the last tab. onResume resets the subject list and, for the teacher role,
 * loads the teacher's courses and converts them into Subject objects stored in a Bundle. Ads
 * arrive through getAdsListByDaySuccess, are capped at three and become slides. Each slide's
 * stored index maps a click back into eventsList.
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.google.android.material.tabs.TabLayout;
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
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.viewControllers.SchoolScheduleFragmentNew;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.viewControllers.SchoolScheduleFragmentNew_;
import com.norvaro.madrasatiApp.student.ads.AdsDetailsActivity_;
import com.norvaro.madrasatiApp.student.ads.GetAdsListener;
import com.norvaro.madrasatiApp.student.ads.model.Adevertisment;
import com.norvaro.madrasatiApp.student.homeStudent.HomeActivity;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.viewControllers.TeacherTasksFragment;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.viewControllers.TeacherTasksFragment_;
import com.norvaro.madrasatiApp.student.selfassement.listeners.GetSubjectsListener;
import com.norvaro.madrasatiApp.student.selfassement.model.Subject;
import com.norvaro.madrasatiApp.student.selfassement.model.SubjectBook;
import com.norvaro.madrasatiApp.student.utils.NonSwipeableViewPager;
import com.norvaro.madrasatiApp.student.utils.Utils;
import com.norvaro.madrasatiApp.teacher.exam_assignment.controller.ExamAssignmentInterface;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.MySubjectsResponse;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TCourses;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TSubjectBook;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class HomeTeacherFragmentNew extends Fragment implements GetSubjectsListener, GetAdsListener, BaseSliderView.OnSliderClickListener {
    /**
     * Created once and kept across view recreation, so the pager keeps the same page fragments.
     */
    public ViewPagerAdapter mAdapter;
    public String youtubeURL;
    View v;
    /**
     * Page fragments are created lazily by ViewPagerAdapter.getItem and cached here, so each page
     * is built at most once per fragment instance.
     */
    public SchoolScheduleFragmentNew schoolScheduleFragment;
    SubjectsTeacherFragment mySubjectsFragment;
    TeacherTasksFragment teacherTasksFragment;
    /**
     * Holds the converted subject list under the key "SUBJECTS"; it is replaced on each successful
     * load.
     */
    Bundle subjectsBundle;
    /**
     * Reset in onResume and filled by the course request callback.
     */
    List<Subject> subjectsList;
    UserData savedUserData;
    FrameLayout sliderView;
    SliderLayout mSlider;
    /**
     * Points at the list last passed to createSldeImage; a slide's "extra" index is a position in
     * this list.
     */
    List<Adevertisment> eventsList;
    YouTubePlayerView youTubePlayerView;
    YouTubePlayer youTubePlayer;
    LinearLayout progressLayout;
    TabLayout tabLayout;
    protected NonSwipeableViewPager viewPager;
    /**
     * An instance field, so the selected tab survives onDestroyView and is restored when the view
     * is rebuilt.
     */
    int tabSelectPosition = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated only once. On later calls the cached view is removed from the
        // container so it can be returned again without already having a parent there.
        if (v == null) {
            v = inflater.inflate(R.layout.fragment_teacher_home, container, false);
        } else {
            container.removeView(v);
        }
        savedUserData = new UserData(getActivity());
        // The title bar views belong to the host activity and are hidden while this screen is
        // shown.
        TextView title = (TextView) getActivity().findViewById(R.id.titlebar_textview);
        ImageView titleImage = getActivity().findViewById(R.id.titlebar_imgview);
        titleImage.setVisibility(View.GONE);
        title.setVisibility(View.GONE);
        youTubePlayerView = (YouTubePlayerView) v.findViewById(R.id.youtube_player_view);
        progressLayout = (LinearLayout) v.findViewById(R.id.progressLayout);
        sliderView = (FrameLayout) v.findViewById(R.id.sliderView);
        mSlider = (SliderLayout) v.findViewById(R.id.slider);
        tabLayout = (TabLayout) v.findViewById(R.id.tab_layout);
        viewPager = v.findViewById(R.id.pager);
        // The video link is requested only here, once per view creation, not on every resume.
        if (InternetConnectivity.checkOnlineState(getActivity())) {
            getYoutubeUrl();
        } else {
            Common.showOkDialog(getActivity(), "خطأ", "لا يتوفر انترنت", SweetAlertDialog.ERROR_TYPE);
        }
        ((HomeTeacherActivity) getActivity()).ShowSoial(true);
        // The adapter must be set before initTabLayout, because setupWithViewPager builds one tab
        // per adapter page, and getTabAt(0..2) there relies on the count of 3.
        InitViewPager();
        initTabLayout();
        // initTabLayout has just selected tab 0, so this moves to the saved tab; for example,
        // tabSelectPosition 2 reopens the tasks page.
        if (tabLayout.getTabAt(tabSelectPosition) != null)
            tabLayout.getTabAt(tabSelectPosition).select();
        return v;
    }

    private void initTabLayout() {
        // Tabs are created from the adapter's pages. The adapter supplies no page titles, so the
        // texts are set below.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setText("جدولي");
        tabLayout.getTabAt(1).setText("مقرراتي");
        tabLayout.getTabAt(2).setText("مهامي");

        // This selection happens before the listener below is added, so it does not overwrite
        // tabSelectPosition.
        tabLayout.getTabAt(0).select();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Saved so that a rebuilt view reopens the same tab.
                tabSelectPosition = tab.getPosition();
                try {
                    // Passing false jumps to the page without a scroll animation; any exception is
                    // only logged.
                    viewPager.setCurrentItem(tabSelectPosition, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void InitViewPager() {
        // Uses the child fragment manager, so the page fragments are owned by this fragment rather
        // than by the activity.
        if (mAdapter == null) {
            mAdapter = new ViewPagerAdapter(getChildFragmentManager());
        }
        viewPager.setAdapter(mAdapter);
        // A limit of 4 is more than the 3 pages, so every page stays alive while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(4);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Starting from an empty list on each resume stops repeated resumes from adding the same
        // courses twice.
        subjectsList = new ArrayList<>();
        if (InternetConnectivity.checkOnlineState(getContext())) {
            if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {
                if (youTubePlayerView.getVisibility() != View.VISIBLE) {
                    if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue())
                        Services.getInstance().getPrincipalClassAdsList(1, -1, HomeTeacherFragmentNew.this);
                }
            }
            // Subjects are loaded only for the teacher role; other roles leave subjectsList empty.
            if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue())
                getTeacherSubjects();
        } else {
            Common.showOkDialog(getActivity(), "خطأ", "لا يتوفر انترنت", SweetAlertDialog.ERROR_TYPE);
        }
    }


    private void getTeacherSubjects() {
        // Courses are requested for the saved school id; the conversion runs in the asynchronous
        // callback.
        RetrofitHelper.getRetrofit().create(ExamAssignmentInterface.class).TeacherSubjects(savedUserData.getSchoolId()).enqueue(new CallbackRetrofit2<MySubjectsResponse>() {
            @Override
            public void onResponse(Call<MySubjectsResponse> call, Response<MySubjectsResponse> response) {
                super.onResponse(call, response);
                // A null body or null course container shows a generic error. A null or empty
                // course list shows nothing and keeps the previous subjectsBundle.
                if (response.body() != null && response.body().getTteacherCourses() != null) {
                    if (response.body().getTteacherCourses().gettCoursesList() != null && response.body().getTteacherCourses().gettCoursesList().size() != 0) {
                        for (TCourses c : response.body().getTteacherCourses().gettCoursesList()) {
                            Subject s = new Subject();
                            s.setSubjectId(c.getSubjectId());
                            // The one counts value from the course is copied into the exam,
                            // lessons, tasks and resources counts alike.
                            s.setExamCount(c.getCounts());
                            s.setLessonsCount(c.getCounts());
                            s.setSubjectImage(c.getImageName());
                            s.setSubjectName(c.getCourseFullName());
                            s.setTasksCount(c.getCounts());
                            s.setResourcesCount(c.getCounts());
                            List<SubjectBook> subjectBooks = new ArrayList<>();
                            // A course with no book list gets an empty list rather than null.
                            if (c.getSubjectBook() != null) {
                                for (TSubjectBook b : c.getSubjectBook()) {
                                    SubjectBook book = new SubjectBook();
                                    book.setId(b.getId());
                                    book.setDownloadCount(b.getDownloadCount());
                                    book.setFileName(b.getFileName());
                                    book.setGender(b.getGender());
                                    book.setActive(b.isActive());
                                    book.setPath(b.getPath());
                                    book.setTitle(b.getTitle());
                                    book.setTreeId(b.getTreeId());
                                    subjectBooks.add(book);
                                }
                            }
                            s.setSubjectBooks(subjectBooks);
                            subjectsList.add(s);
                        }
                        // The bundle is built only after every course is converted. The ArrayList
                        // cast holds because subjectsList is only ever assigned an ArrayList in
                        // onResume.
                        subjectsBundle = new Bundle();
                        subjectsBundle.putSerializable("SUBJECTS", (ArrayList) subjectsList);
                    }
                } else
                    App.showMessage("حدث خطأ");
            }

            @Override
            public void onFailure(Call<MySubjectsResponse> call, Throwable t) {
                // On failure the error is logged and shown, and subjectsBundle keeps its previous
                // value.
                super.onFailure(call, t);
                Log.d("TAG", "onFailure : " + t.getMessage());
                App.showMessage("حدث خطأ");
            }
        });
    }

    private void getYoutubeUrl() {
        // Clearing the saved link first means a failed or rejected request leaves no stale link in
        // user data.
        savedUserData.setYoutubeUrl(null);
        RetrofitHelper.getRetrofit().create(serviesInterface.class).getYoutubeUrl().enqueue(new CallbackRetrofit2<LinkResponse>() {
            @Override
            public void onResponse(Call<LinkResponse> call, Response<LinkResponse> response) {
                super.onResponse(call, response);
                // The link must be non-empty and yield a non-empty video id through
                // Utils.extractYTId. Otherwise the slider is shown in place of the player.
                if (response.body() != null && response.body().getLink() != null && !TextUtils.isEmpty(response.body().getLink()) &&
                        !TextUtils.isEmpty(Utils.extractYTId(response.body().getLink()))) {
                    // The link is stored in the field and in user data only after it passes the
                    // checks above.
                    youtubeURL = response.body().getLink();
                    initYoutubePlayer(youtubeURL);
                    savedUserData.setYoutubeUrl(youtubeURL);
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
     * Shows the ad slider in place of the player view.
     */
    private void initYoutubePlayer(String youtubeUrl) {
        youTubePlayerView.setVisibility(View.GONE);
        sliderView.setVisibility(View.VISIBLE);
    }


    private void createSldeImage(List<Adevertisment> events) {
        // eventsList ends up referencing the caller's list itself, so slide positions match it
        // index for index.
        eventsList = new ArrayList<>();
        eventsList = events;
        // Existing slides are cleared so that repeated ad loads do not stack duplicates.
        mSlider.removeAllSliders();
        for (int i = 0; i < events.size(); i++) {
            Adevertisment event = events.get(i);
            TextSliderView textSliderView = new TextSliderView(getContext());
            // If the date does not parse, the slide is added without a date, but still with its
            // description, image and click listener.
            textSliderView.description(event.getTitle());
            try {
                // The publish start date is parsed with the ISO format and re-formatted with the
                // app's display format.
                textSliderView.date(App.timeDateFormat.format(App.isoDateTimeFormat.parse(event.getPublishStartDate())));
            } catch (Exception e) {
                Log.d("TAG", "date parse failed : " + e.getMessage());
            }
            // An ad with no attachments gets an empty image path; otherwise the first attachment's
            // file path is used.
            textSliderView
                    .image(event.getAdsAttachments() != null && event.getAdsAttachments().size() > 0 ? event.getAdsAttachments().get(0).getFilePath() : "")
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(this);

            // Each slide carries its list index under "extra", which onSliderClick reads back.
            textSliderView.bundle(new Bundle());
            textSliderView.getBundle().putInt("extra", i);
            mSlider.addSlider(textSliderView);
        }
        mSlider.setPresetTransformer(SliderLayout.Transformer.DepthPage);
        mSlider.setPresetIndicator(SliderLayout.PresetIndicators.Left_Bottom);
        mSlider.setCustomAnimation(new DescriptionAnimation());
        // Each slide stays for 6000 ms before the DepthPage transition.
        mSlider.setDuration(6000);
    }


    /**
     * Handles a failed ads request as an expired session. After the message, logout is called on
     * whichever home activity hosts the fragment; any other host gets no logout.
     */
    @Override
    public void failed(Throwable msg) {
        App.showMessageWithAction("لقد انتهت مدة الجلسة سوف يتم تسجيل خروجك.", new Runnable() {
            @Override
            public void run() {
                if (getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).logout();
                } else if (getActivity() instanceof HomeTeacherActivity) {
                    ((HomeTeacherActivity) getActivity()).logout();
                }
            }
        }, SweetAlertDialog.ERROR_TYPE);
    }

    /**
     * The list replaces the current bundle; it must be an ArrayList, or the cast throws
     * ClassCastException.
     */
    @Override
    public void getSubjectsSuccess(List<Subject> subjects) {
        subjectsBundle = new Bundle();
        subjectsBundle.putSerializable("SUBJECTS", (ArrayList) subjects);
    }

    /**
     * Shows the same fixed message whatever the flag's value.
     */
    @Override
    public void failed(boolean msg) {
        App.showMessage("لم يتم إسناد الطالب الى فصل مدرسي من قبل قائد المدرسة");
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Null or empty input leaves the slider untouched. Otherwise only the first three ads are
     * shown: 5 ads give items 0, 1 and 2, and 2 ads give both.
     */
    @Override
    public void getAdsListByDaySuccess(List<Adevertisment> events) {
        if (events != null && !events.isEmpty()) {
            List<Adevertisment> shownEvents = new ArrayList<>();
            if (events.size() >= 3) {
                shownEvents.add(events.get(0));
                shownEvents.add(events.get(1));
                shownEvents.add(events.get(2));
            } else {
                shownEvents.addAll(events);
            }

            createSldeImage(shownEvents);
        }
    }


    @Override
    public void onSliderClick(BaseSliderView slider) {
        // The stored Integer is turned into a string and parsed back, then used as an index into
        // eventsList, which holds the same list the slides were built from.
        int position = Integer.parseInt(slider.getBundle().get("extra").toString());
        AdsDetailsActivity_.newBuilder(getContext()).advertisement(eventsList.get(position)).start();
    }


    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed state;
     * the other pages stop at started.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                if (schoolScheduleFragment == null)
                    schoolScheduleFragment = SchoolScheduleFragmentNew_.builder().build();
                return schoolScheduleFragment;
            } else if (position == 1) {
                if (mySubjectsFragment == null)
                    mySubjectsFragment = SubjectsTeacherFragment_.builder().build();
                return mySubjectsFragment;
            }

            if (teacherTasksFragment == null)
                teacherTasksFragment = TeacherTasksFragment_.builder().build();
            return teacherTasksFragment;
        }

        /**
         * Must stay at 3, because initTabLayout sets titles on tabs 0 to 2 and would hit a null
         * tab with fewer pages.
         */
        @Override
        public int getCount() {
            return 3;
        }
    }


}
