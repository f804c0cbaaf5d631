/*
 * Builds a tabbed home screen: a header with an ad slider above a non-swipeable pager of three
 * child fragments. onCreateView binds the views, fetches the channel link when online unless
 * videoUrl is already known, then sets up the pager and its tabs. The adapter and its three child
 * fragments are held in fields, so a recreated view reuses the same instances.
 * LinkResponseCallback writes videoUrl and calls showVideo. Ads reach the slider through
 * showAdvertisements, which caps them at three.
 */
package com.norvaro.madrasatiApp.student.homeStudent;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.AppUtils;
import com.norvaro.madrasatiApp.common.NetworkUtils;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController.MySubjectsFragment;
import com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController.MySubjectsFragment_;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.viewControllers.SchoolScheduleCalendarFragment2;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.viewControllers.SchoolScheduleFragment2;
import com.norvaro.madrasatiApp.student.ads.AdvertisingView;
import com.norvaro.madrasatiApp.student.ads.model.Adevertisment;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.viewControllers.MyTasksHomeFragment;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.viewControllers.MyTasksListFragment;
import com.norvaro.madrasatiApp.student.utils.NonSwipeableViewPager;

import java.util.ArrayList;
import java.util.List;

public class HomeStudentTabsFragment extends Fragment implements AdvertisingView {

    View rootView;

    public TabsPagerAdapter pagerAdapter;
    public String videoUrl;
     LinearLayout progressLayout;
    SessionPrefs loader;
    protected NonSwipeableViewPager pager;
    protected ImageView headerImage;

    FrameLayout sliderContainer;
    TabLayout tabLayout;
    SliderLayout slider;
    HomeTabSelectedListener tabSelectedListener;
    List<Adevertisment> ads;
    public SchoolScheduleFragment2 scheduleFragment;
    MyTasksListFragment tasksFragment;
    MySubjectsFragment subjectsFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated once and reused; on later calls removeView is called on container before the
        // same view is returned.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home_student_new, container, false);
        } else {
            container.removeView(rootView);
        }

        loader = new SessionPrefs(getActivity());
        TextView title = (TextView) getActivity().findViewById(R.id.titlebar_textview);
        final ImageView arrow = (ImageView) getActivity().findViewById(R.id.titlebar_imgview);
        arrow.setVisibility(View.GONE);
        title.setVisibility(View.GONE);



        progressLayout = (LinearLayout) rootView.findViewById(R.id.progressLayout);
        sliderContainer = (FrameLayout) rootView.findViewById(R.id.sliderView);
        slider = (SliderLayout)rootView.findViewById(R.id.slider);

        tabLayout = (TabLayout) rootView.findViewById(R.id.tab_layout);
        pager = (NonSwipeableViewPager) rootView.findViewById(R.id.pager);
        headerImage = rootView.findViewById(R.id.headerImage);

        // Offline, an error alert is shown and no link is requested, but the pager and tabs are
        // still set up below.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            loadOrShowVideo();
        } else {
            AppUtils.showAlert(getActivity(), "خطأ", "لا يتوفر انترنت", SweetAlertDialog.ERROR_TYPE);
        }
        ((HomeStudentActivity) getActivity()).setHeaderMode(true);
        // The adapter must be set before setupTabs, since setupWithViewPager builds the tabs from
        // the pager's adapter and getTabAt(0) to getTabAt(2) would otherwise return null.
        setupPager();
        setupTabs();

        // setupTabs has already selected tab 0; this then selects currentTab, a field that starts
        // at 0 and outlives view recreation.
        if(tabLayout.getTabAt(currentTab) != null) {
            tabLayout.getTabAt(currentTab).select();
        }


        return rootView;
    }
    int currentTab = 0;

    private void loadData(boolean forceReload) {
        if (ads != null && ads.isEmpty()){
            }
        // The stored YouTube URL is cleared before each request, and LinkResponseCallback stores
        // it again only for a link that has a YouTube id.
        loader.setYoutubeUrlValue(null);
        // forceReload is carried to the callback, where it decides whether an unchanged link is
        // shown again.
        ApiClient.getSecondaryClient().create(ApiService.class).getChannelLink().enqueue(new LinkResponseCallback(this,forceReload));
    }

    private void setupPager() {
        // The adapter is created once per fragment instance and attached to the pager on each
        // call, so its cached child fragments survive a view recreation.
        if(pagerAdapter == null) {
            pagerAdapter = new TabsPagerAdapter(getChildFragmentManager());
        }
        pager.setAdapter(pagerAdapter);
        // A limit of 4 is above the three pages, so every tab's fragment stays created while
        // another tab is shown.
        pager.setOffscreenPageLimit(4);


    }

    private void loadOrShowVideo() {
        // TextUtils.isEmpty treats null and "" alike: either way the link is fetched without
        // forceReload. Otherwise the known URL is shown at once.
        if(TextUtils.isEmpty(videoUrl)) {
            loadData(false);
        } else {
            showVideo(videoUrl);
        }
    }

    private void setupTabs() {
        // The three labels are set by index, which needs getCount to return at least 3.
        tabLayout.setupWithViewPager(pager);
        tabLayout.getTabAt(0).setText("جدولي");
        tabLayout.getTabAt(1).setText("مقرراتي");
        tabLayout.getTabAt(2).setText("مهامي");

        tabLayout.getTabAt(0).select();
        // The old listener is removed before the new one is added, so running setupTabs again on
        // the reused view leaves a single listener on tabLayout.
        if (tabSelectedListener != null) {
            tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        }
        tabSelectedListener = new HomeTabSelectedListener(this);
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    public class TabsPagerAdapter extends FragmentPagerAdapter {

        public TabsPagerAdapter(FragmentManager fm) {
            super(fm, 1);
        }

        @Override
        public Fragment getItem(int position) {

            // Each position returns a fragment built on first use and kept in a field of the outer
            // fragment, so later calls for that position get the same instance. Any position other
            // than 0 or 1 maps to the tasks fragment.
            if (position == 0) {
                if(scheduleFragment == null) {
                    scheduleFragment = SchoolScheduleCalendarFragment2.builder().build();
                }
                return scheduleFragment;
            } else if(position == 1){
                return subjectsFragment==null? subjectsFragment=MySubjectsFragment_.builder().build():subjectsFragment;
            } else {
                if(tasksFragment == null) {
                    tasksFragment = MyTasksHomeFragment.builder().build();
                }
                return tasksFragment;
            }
        }

        @Override
        public int getCount() {
            // Fixed at three, matching the three labels set in setupTabs.
            return 3;
        }
    }

    void showVideo(String url) {
        // Only makes the slider container visible.
        sliderContainer.setVisibility(View.VISIBLE);
    }



    @Override
    public void onError(final Throwable throwable) {
        // progressLayout is set in onCreateView, and an error that arrives before then is ignored.
        // Otherwise any error hides the progress layout and shows a message whose action runs
        // LogoutRunnable.
        if (progressLayout == null)
            return;
        progressLayout.setVisibility(View.GONE);
        App.showMessageWithAction("لقد انتهت مدة الجلسة سوف يتم تسجيل خروجك.", new LogoutRunnable(this),SweetAlertDialog.ERROR_TYPE);
    }

    private void showAds(List<Adevertisment> ads) {
        this.ads = ads;
        // Slides are added to whatever the slider already holds; nothing here removes earlier
        // ones.
        for (int index = 0; index < ads.size(); index++) {
            Adevertisment ad = ads.get(index);
            BaseSliderView sliderView = new com.daimajia.slider.library.SliderTypes.TextSliderView(getContext());

            try{
                sliderView.description(ad.getTitle());
                sliderView.image(ad.getAdsAttachments().size() > 0 ? ad.getAdsAttachments().get(0).getFilePath() : "");
                sliderView.setScaleType(BaseSliderView.ScaleType.Fit);
                // A new AdClickListener is made for each slide, all sharing this list. Because it
                // is set inside the try, a failure in an earlier step leaves that slide without a
                // click listener.
                AdClickListener adClickListener = new AdClickListener(this,ads);
                sliderView.setOnSliderClickListener(adClickListener);
                sliderView.date(App.timeDateFormat.format(App.dateFormat.parse(ad.getPublishStartDate())));
            }catch (Exception e){

            }

            sliderView.bundle(new Bundle());
            // Stores the position that AdClickListener reads back to find the ad.
            sliderView.getBundle().putInt("extra", index);

            slider.addSlider(sliderView);
        }
        slider.setPresetTransformer(SliderLayout.Transformer.DepthPage);
        slider.setPresetIndicator(SliderLayout.PresetIndicators.Left_Bottom);
        slider.setCustomAnimation(new com.daimajia.slider.library.Animations.DescriptionAnimation());
        slider.setDuration(6000L);
    }

    @Override
    public void showAdvertisements(List<Adevertisment> ads) {
        if (progressLayout == null)
            return;
        progressLayout.setVisibility(View.GONE);
        List<Adevertisment> list = new ArrayList<>();
        // Keeps at most the first three ads: five ads give three slides and two give two.
        if (ads.size() >= 3) {
            for (int i = 0; i < 3; i++) {
                list.add(ads.get(i));
            }
        }
        else {
            list.addAll(ads);
        }
        showAds(list);
    }
}
