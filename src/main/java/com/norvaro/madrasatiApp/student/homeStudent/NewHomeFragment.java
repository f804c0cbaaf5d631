/*
 * Builds the student home screen: a header area above a three-page pager of schedule, subjects and
 * tasks. The root view is inflated once and reused whenever the view is rebuilt. onCreateView
 * finds the views and asks for a video link when online. It then sets up the pager before the tabs
 * and reselects the last chosen tab. The link response only toggles header visibility; ads
 * delivered through the listener callbacks become at most three slider pages.
 */
package com.norvaro.madrasatiApp.student.homeStudent;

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
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.common.api.CallbackRetrofit2;
import com.norvaro.madrasatiApp.common.api.Response.LinkResponse;
import com.norvaro.madrasatiApp.common.api.RetrofitHelper;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.controller.serviesInterface;
import com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController.MySubjectsFragment;
import com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController.MySubjectsFragment_;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.viewControllers.SchoolScheduleFragmentNew;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.viewControllers.SchoolScheduleFragmentNew_;
import com.norvaro.madrasatiApp.student.ads.AdsDetailsActivity_;
import com.norvaro.madrasatiApp.student.ads.GetAdsListener;
import com.norvaro.madrasatiApp.student.ads.model.Adevertisment;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.viewControllers.MyTasksFragment;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.viewControllers.MyTasksBaseFragment;
import com.norvaro.madrasatiApp.student.utils.NonSwipeableViewPager;
import com.norvaro.madrasatiApp.student.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class NewHomeFragment extends Fragment implements GetAdsListener {

    /**
     * Cached root view, returned again on later onCreateView calls instead of inflating a new
     * tree.
     */
    View v;

    LinearLayout progressLayout;
    UserData savedUserData;
    YouTubePlayer youTubePlayer;
    FrameLayout sliderView;
    YouTubePlayerView youTubePlayerView;

    public String youtubeURL;

    SliderLayout mSlider;
    List<Adevertisment> eventsList;

    TabLayout tabLayout;

    protected NonSwipeableViewPager viewPager;
    public ViewPagerAdapter mAdapter;

    // fragments
    public SchoolScheduleFragmentNew schoolScheduleFragment;
    MySubjectsFragment mySubjectsFragment;
    MyTasksBaseFragment myTasksFragment;

    int tabSelectPosition = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (v == null) {
            v = inflater.inflate(R.layout.fragment_home_student_new, container, false);
        } else {
            // The reused view is detached from container before being returned, because the
            // framework adds the returned view to a parent and a view may have only one.
            container.removeView(v);
        }


        savedUserData = new UserData(getActivity());
        // Both title bar views live in the host activity's layout rather than this fragment's, so
        // they are found through getActivity() and hidden while this screen shows.
        TextView titlebar_textview = getActivity().findViewById(R.id.titlebar_textview);
        ImageView titlebar_imgview = getActivity().findViewById(R.id.titlebar_imgview);
        titlebar_imgview.setVisibility(View.GONE);
        titlebar_textview.setVisibility(View.GONE);
        youTubePlayerView = (YouTubePlayerView) v.findViewById(R.id.youtube_player_view);
        progressLayout = v.findViewById(R.id.progressLayout);
        sliderView = v.findViewById(R.id.sliderView);

        mSlider = (SliderLayout) v.findViewById(R.id.slider);

        tabLayout = v.findViewById(R.id.tab_layout);
        viewPager = v.findViewById(R.id.pager);

        // The link is requested only when a connection is reported; offline, an error dialog
        // appears and the header keeps whatever visibility the layout gives it.
        if (InternetConnectivity.checkOnlineState(getActivity())) {
            getYoutubeUrl();
        } else {
            Common.showOkDialog(getActivity(), "خطأ", "لا يتوفر انترنت", SweetAlertDialog.ERROR_TYPE);
        }

        ((HomeActivity) getActivity()).ShowSoial(true);


        // The adapter must be attached before initTabLayout, because setupWithViewPager builds the
        // tabs from the adapter's pages; without it getTabAt(0..2) would return null.
        InitViewPager();
        int savedTabPosition = tabSelectPosition;
        initTabLayout();

        // This field keeps its value when the view is rebuilt, but the selections made in
        // initTabLayout can overwrite it, so it is copied first; this call then restores the tab
        // that was last chosen.
        if (tabLayout.getTabAt(savedTabPosition) != null) {
            // Example: leaving on the tasks tab stores 2, initTabLayout selects tab 0, and this
            // call selects tab 2 again, which moves the pager back to page 2.
            tabLayout.getTabAt(savedTabPosition).select();
        }
        return v;
    }


    private void initTabLayout() {

        // One tab is created per adapter page, three in all; the adapter supplies no page titles,
        // so the texts are set next.
        tabLayout.setupWithViewPager(viewPager);
        // Tab indices 0, 1 and 2 match the getItem positions for schedule, subjects and tasks.
        tabLayout.getTabAt(0).setText("جدولي");
        tabLayout.getTabAt(1).setText("مقرراتي");
        tabLayout.getTabAt(2).setText("مهامي");
        tabLayout.getTabAt(0).select();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The position is recorded so onCreateView can restore it after the view is
                // rebuilt.
                tabSelectPosition = tab.getPosition();
                try {
                    // false jumps straight to the page without the scroll animation; any exception
                    // is only printed, so a tab tap cannot crash the screen.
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
        // The adapter is created once per fragment instance and reused on rebuilds, so the child
        // fragments it holds keep their state.
        if (mAdapter == null)
            mAdapter = new ViewPagerAdapter(getChildFragmentManager());

        viewPager.setAdapter(mAdapter);
        // A limit of 4 exceeds the three pages, so every page stays created once built rather than
        // being destroyed when off screen.
        viewPager.setOffscreenPageLimit(4);
    }


    private void getYoutubeUrl() {
        // A link already held from an earlier response is reused without a network call.
        if (!TextUtils.isEmpty(youtubeURL)) {
           initYoutubePlayer(youtubeURL);

        } else {
            getYoutubeUrlLocal(false);
        }

    }

    /**
     * silent only matters when the server returns the same link already held: true then skips
     * re-initialising the player; here it is always called with false.
     */
    private void getYoutubeUrlLocal(boolean silent) {
        if (eventsList != null && eventsList.isEmpty()) {
        }
        // The saved link is cleared up front, so it stays null unless a valid link arrives.
        savedUserData.setYoutubeUrl(null);
        RetrofitHelper.getRetrofit().create(serviesInterface.class).getYoutubeUrl().enqueue(new CallbackRetrofit2<LinkResponse>() {
            @Override
            public void onResponse(Call<LinkResponse> call, Response<LinkResponse> response) {
                super.onResponse(call, response);
                // The slider replaces the player when there is no body, the link is null or empty,
                // or no video id can be extracted from it.
                if (response.body() == null || response.body().getLink() == null || TextUtils.isEmpty(response.body().getLink()) || TextUtils.isEmpty(Utils.extractYTId(response.body().getLink()))) {
                    youTubePlayerView.setVisibility(View.GONE);
                    sliderView.setVisibility(View.VISIBLE);
                } else {

                    // Returning here leaves both youtubeURL and the saved link unchanged.
                    if (progressLayout == null)
                        return;
                    String link = response.body().getLink();
                    // Matching ignores case; a different link replaces youtubeURL, and in both
                    // branches the result is saved below.
                    if (link != null && link.equalsIgnoreCase(youtubeURL)) {
                        if (!silent)
                            initYoutubePlayer(youtubeURL);

                    } else {
                        youtubeURL = link;
                        initYoutubePlayer(youtubeURL);
                    }
                    savedUserData.setYoutubeUrl(youtubeURL);
                }
            }

            @Override
            public void onFailure(Call<LinkResponse> call, Throwable t) {
                super.onFailure(call, t);
                Log.d("TAG", "onFailure : " + t.getMessage());
                // On a network failure the header falls back to the slider, as it does for an
                // invalid link.
                youTubePlayerView.setVisibility(View.GONE);
                sliderView.setVisibility(View.VISIBLE);
            }
        });
    }

    // The player is kept hidden; the slider is shown instead.
    private void initYoutubePlayer(String url) {
        youTubePlayerView.setVisibility(View.GONE);
        sliderView.setVisibility(View.VISIBLE);

    }

    /**
     * Each ad becomes one slide whose bundle stores its index under "extra"; the click handler
     * reads that index back and looks the ad up in this saved list.
     */
    private void createSlideImage(final List<Adevertisment> eventsList) {
        this.eventsList = eventsList;
        for (int i = 0; i < eventsList.size(); i++) {
            Adevertisment ads = eventsList.get(i);
            TextSliderView textSliderView = new TextSliderView(getContext());
            try {
                // An ad without attachments gets an empty image path. If the date fails to parse,
                // the error is logged, the settings already made in the chain remain, and the
                // slide is still added without a date.
                textSliderView
                        .description(ads.getTitle())
                        .image(ads.getAdsAttachments().size() > 0 ? ads.getAdsAttachments().get(0).getFilePath() : "").setScaleType(BaseSliderView.ScaleType.Fit)
                        .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                            @Override
                            public void onSliderClick(BaseSliderView slider) {
                                // The bundle is attached after the listener, which is fine because
                                // it is read only when a slide is tapped.
                                int selectSliderNumber = Integer.parseInt((slider.getBundle().get("extra").toString()));
                                AdsDetailsActivity_.newBuilder(getContext()).advertisement(eventsList.get(selectSliderNumber)).start();
                            }
                        })
                        .date(App.timeDateFormat.format(App.isoDateTimeFormat.parse(ads.getPublishStartDate())));
            } catch (Exception ex) {
                Log.e("TAG", "createSlideImage : " + ex.getMessage());
            }
            textSliderView.bundle(new Bundle());
            textSliderView.getBundle().putInt("extra", i);

            mSlider.addSlider(textSliderView);

        }

        // Presentation settings are applied once, after all slides are added; each slide stays
        // 6000 ms.
        mSlider.setPresetTransformer(SliderLayout.Transformer.DepthPage);
        mSlider.setPresetIndicator(SliderLayout.PresetIndicators.Left_Bottom);
        mSlider.setCustomAnimation(new DescriptionAnimation());
        mSlider.setDuration(6000);
    }

    @Override
    public void failed(Throwable ex) {
        // With no progress view there is nothing to update, so the callback does nothing.
        if (progressLayout == null)
            return;
        progressLayout.setVisibility(View.GONE);

        // The message's action logs out, but only when the host activity is a BaseActivity.
        App.showMessageWithAction("لقد انتهت مدة الجلسة سوف يتم تسجيل خروجك.", new Runnable() {
            @Override
            public void run() {
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).logout();
                }
            }
        }, SweetAlertDialog.ERROR_TYPE);
    }

    @Override
    public void getAdsListByDaySuccess(List<Adevertisment> adsList) {
        if (progressLayout == null)
            return;
        progressLayout.setVisibility(View.GONE);
        List<Adevertisment> adevertisments = new ArrayList<>();

        // Only the first three ads are kept, in order: five ads give the first three, two ads give
        // both.
        if (adsList.size() >= 3) {
            for (int i = 0; i < 3; i++) {
                adevertisments.add(adsList.get(i));

            }
        } else {
            adevertisments.addAll(adsList);
        }
        createSlideImage(adevertisments);
    }

    public class ViewPagerAdapter extends FragmentPagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            // With this behaviour, only the visible page's fragment reaches the resumed state.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {

            // Each page fragment is built lazily on first request and stored in a field, so the
            // same instance is returned afterwards; any position other than 0 or 1 yields the
            // tasks page.
            if (position == 0) {
                if (schoolScheduleFragment == null)
                    schoolScheduleFragment = SchoolScheduleFragmentNew_.builder().build();
                return schoolScheduleFragment;
            } else if (position == 1) {
                if (mySubjectsFragment == null)
                    mySubjectsFragment = MySubjectsFragment_.builder().build();
                return mySubjectsFragment;
            } else {
                if (myTasksFragment == null)
                    myTasksFragment = MyTasksFragment.builder().build();
                return myTasksFragment;
            }

        }

        @Override
        public int getCount() {
            // This must stay at three, because initTabLayout sets titles on tabs 0 to 2 directly.
            return 3;
        }

    }
}
