/*
 * Builds the teacher home screen: a three-page pager with tabs for schedule, courses and tasks, an
 * advert slider, and a channel-link request. onCreateView inflates the layout once, hides the
 * host's title bar and asks for the channel link when online. It then sets up the pager before the
 * tabs, because the tabs are created from the pager's adapter. onResume requests the subject list
 * for teachers. Adverts arrive through showAdvertisements, which trims them to three and fills the
 * slider, and onSliderClick maps a slide back to its advert by index.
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.google.android.material.tabs.TabLayout;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.AppUtils;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.NetworkUtils;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.viewControllers.SchoolScheduleCalendarFragment2;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.viewControllers.SchoolScheduleFragment2;
import com.norvaro.madrasatiApp.student.ads.AdsDetailsActivity_;
import com.norvaro.madrasatiApp.student.ads.AdvertisingView;
import com.norvaro.madrasatiApp.student.ads.model.Adevertisment;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.viewControllers.MyTasksBaseFragment;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.viewControllers.MyTasksFragment;
import com.norvaro.madrasatiApp.student.selfassement.model.Subject;
import com.norvaro.madrasatiApp.student.utils.NonSwipeableViewPager;
import api.teacher.school.SchoolApi;
import app.assessment.view.SubjectsView;

import java.util.ArrayList;
import java.util.List;

public class TeacherHomeFragment2 extends Fragment implements SubjectsView, AdvertisingView, BaseSliderView.OnSliderClickListener {
    public String title;
    public SchoolScheduleFragment2 calendarFragment;
    View rootView;
    List<Subject> subjects;
    SessionPrefs sessionHelper;
    LinearLayout progressLayout;
    YouTubePlayerView youtubePlayerView;
    FrameLayout sliderView;
    SliderLayout slider;
    List<Adevertisment> ads;
    TabLayout tabLayout;
    SubjectsListFragment subjectsFragment;
    MyTasksBaseFragment tasksFragment;
    /**
     * Index of the tab to select when the view is built again; onCreateView applies it after
     * setupTabs.
     */
    int currentTab = 0;
    Bundle subjectsBundle;
    protected NonSwipeableViewPager pager;
    public HomePagerAdapter pagerAdapter;

    private void setupPager() {
        // The adapter is kept across view rebuilds, so its cached page fragments are reused.
        if (pagerAdapter == null)
            pagerAdapter = new HomePagerAdapter(getChildFragmentManager());
        pager.setAdapter(pagerAdapter);
        // A limit of 4 exceeds the three pages, so every page stays alive once it has been
        // created.
        pager.setOffscreenPageLimit(4);
    }

    private void loadAds() {
        // Requests the school's subject list with the stored school id; the reply goes to
        // SubjectsResponseCallback, which holds this fragment.
        ApiClient.getSecondaryClient().create(SchoolApi.class)
                .getMySubjects(sessionHelper.getSchoolId())
                .enqueue(new SubjectsResponseCallback(this));
    }


    private void loadTeacherData() {
        // The stored video link is cleared before the channel link is requested again.
        sessionHelper.setYoutubeUrlValue(null);
        ApiClient.getSecondaryClient()
                .create(ApiService.class)
                .getChannelLink()
                .enqueue(new LinkResponseCallback(this));
    }

    private void setupTabs() {
        // Needs the adapter from setupPager, because setupWithViewPager creates one tab per page.
        // With fewer than three pages, getTabAt returns null and the next lines throw.
        tabLayout.setupWithViewPager(pager);
        tabLayout.getTabAt(0).setText("جدولي");
        tabLayout.getTabAt(1).setText("مقرراتي");
        tabLayout.getTabAt(2).setText("مهامي");

        tabLayout.getTabAt(0).select();

        // Added after the first selection, so that selection is not reported to
        // HomeTabSelectedListener.
        tabLayout.addOnTabSelectedListener(new HomeTabSelectedListener(this));
    }


    private void showAds(List<Adevertisment> ads) {
        // this.ads ends up as the list passed in; onSliderClick indexes into it using each slide's
        // stored position.
        this.ads = new ArrayList<>();
        this.ads = ads;
        slider.removeAllSliders();

        for (int i = 0; i < ads.size(); i++) {
            Adevertisment ad = ads.get(i);

            BaseSliderView textSliderView = new com.daimajia.slider.library.SliderTypes.TextSliderView(getContext());
            // Any exception here is swallowed. The steps run in order, so a failed date parse
            // skips the image, scale type and click listener, yet the slide is still added.
            try {
                textSliderView.description(ad.getTitle());
                textSliderView.date(App.timeDateFormat.format(App.isoDateTimeFormat.parse(ad.getPublishStartDate())));
                textSliderView.image(ad.getAdsAttachments() != null && ad.getAdsAttachments().size() > 0
                        ? ad.getAdsAttachments().get(0).getFilePath() : "");
                textSliderView.setScaleType(BaseSliderView.ScaleType.Fit);
                textSliderView.setOnSliderClickListener(this);
            } catch (Exception e) {
            }
            //add your extra information
            textSliderView.bundle(new Bundle());
            // The slide's index in ads, read back by onSliderClick.
            textSliderView.getBundle().putInt("extra", i);
            slider.addSlider(textSliderView);
        }

        slider.setPresetTransformer(SliderLayout.Transformer.DepthPage);
        slider.setPresetIndicator(SliderLayout.PresetIndicators.Left_Bottom);
        slider.setCustomAnimation(new com.daimajia.slider.library.Animations.DescriptionAnimation());
        slider.setDuration(6000L);
    }

    @Override
    public void showAdvertisements(List<Adevertisment> ads) {

        //Show ads

        if (ads == null || ads.isEmpty()) {
            // A null or empty list leaves the slider as it was.
            return;
        }

        List<Adevertisment> adsToShow = new ArrayList<>();
        // Only the first three adverts are shown: five adverts give items 0 to 2, and two adverts
        // give both.
        if (ads.size() >= 3) {
            for (int i = 0; i < 3; i++) {
                adsToShow.add(ads.get(i));
            }
        } else {
            adsToShow.addAll(ads);
        }
        showAds(adsToShow);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The root view is inflated once and reused when the fragment's view is built again; in
        // that case it is first removed from container.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_teacher_home, container, false);
        } else {
            container.removeView(rootView);
        }

        sessionHelper = new SessionPrefs(getActivity());
        TextView titlea = getActivity().findViewById(R.id.titlebar_textview);
        ImageView LeftIcon = getActivity().findViewById(R.id.titlebar_imgview);
        LeftIcon.setVisibility(View.GONE);
        titlea.setVisibility(View.GONE);

        youtubePlayerView = rootView.findViewById(R.id.youtube_player_view);
        progressLayout = rootView.findViewById(R.id.progressLayout);
        sliderView = rootView.findViewById(R.id.sliderView);
        slider = rootView.findViewById(R.id.slider);
        tabLayout = rootView.findViewById(R.id.tab_layout);
        pager = rootView.findViewById(R.id.pager);
        //Load required data
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            // Runs only when a network is available; otherwise an error alert is shown and the
            // rest of the setup still runs.
            loadTeacherData();
        } else {
            AppUtils.showAlert(getActivity(), "خطأ", "لا يتوفر انترنت", SweetAlertDialog.ERROR_TYPE);
        }

        ((TeacherHomeActivity) getActivity()).setHomeMode(true);

        setupPager();
        setupTabs();
        // Reselects the remembered tab; getTabAt returns null for an index past the last tab,
        // hence the check.
        if (tabLayout.getTabAt(currentTab) != null)
            tabLayout.getTabAt(currentTab).select();
        return rootView;
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        subjects = new ArrayList<>();
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue() && !(youtubePlayerView.getVisibility() == View.VISIBLE)) {
                if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()) {
                    ApiRepository.getInstance().fetchClassRoom(1, -1, this);
                }
            }
            // Subjects are requested only for the Teacher role and only when a network is
            // available.
            if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {
                loadAds();
            }
        }
    }

    void showSliderLayout(String title) {

        // Hides the video player and shows the advert slider in its place.
        youtubePlayerView.setVisibility(View.GONE);
        sliderView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSubjects(List<Subject> subjects) {
        subjectsBundle = new Bundle();
        // The cast needs an ArrayList; any other List type throws ClassCastException.
        subjectsBundle.putSerializable("SUBJECTS", (ArrayList<Subject>) subjects);
    }

    @Override
    public void onError(Throwable throwable) {
        // For any error passed in, shows an error message whose action is a HomeRefreshRunnable2
        // given this fragment.
        App.showMessageWithAction("لقد انتهت مدة الجلسة سوف يتم تسجيل خروجك.", new HomeRefreshRunnable2(this), SweetAlertDialog.ERROR_TYPE);
    }

    @Override
    public void onLoading(boolean loading) {
        // The same fixed message is shown whether loading is true or false.
        App.showMessage("لم يتم إسناد الطالب الى فصل مدرسي من قبل قائد المدرسة");
    }


    @Override
    public void onSliderClick(BaseSliderView slider) {

        // The index stored under "extra" by showAds; ads holds the same trimmed list, so the index
        // lines up.
        int actualPosition = Integer.parseInt(slider.getBundle().get("extra").toString());


        AdsDetailsActivity_.newBuilder(getContext())
                .advertisement(ads.get(actualPosition))
                .start();
    }


    public class HomePagerAdapter extends FragmentPagerAdapter {

        public HomePagerAdapter(FragmentManager fm) {
            // 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the page
            // on screen reaches the resumed state.
            super(fm, 1);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page fragment is created on first request and cached in a field. Position 0 is
            // the schedule, 1 the course list, and any other index the tasks page.
            if (position == 0) {
                if (calendarFragment == null)
                    calendarFragment = SchoolScheduleCalendarFragment2.builder().build();
                return calendarFragment;
            } else if (position == 1) {
                if (subjectsFragment == null)
                    subjectsFragment = TeacherSubjectFragment.builder().build();
                return subjectsFragment;
            } else {
                if (tasksFragment == null)
                    tasksFragment = MyTasksFragment.builder().build();
                return tasksFragment;
            }
        }

        @Override
        public int getCount() {
            return 3;
        }
    }
}
