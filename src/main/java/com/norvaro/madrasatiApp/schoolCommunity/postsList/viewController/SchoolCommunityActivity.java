/*
 * Builds a tabbed school-community screen where each tab is a page of posts. Two fixed tabs are
 * always present, and for non-student roles the school's classrooms are fetched and put in front
 * of them before any tab is created. intiTabLayout seeds tabClassRoomItems, and getClassRoom may
 * extend it. setTabs then builds both the tabs and the pager from that same list, so tab position,
 * list index and page position line up one to one. Two listeners keep the tab strip and the pager
 * on the same position. Starting AddPostActivity_ with request code 2 and getting RESULT_OK back
 * sets a flag exposed through Is_updated and setIs_updated.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postsList.viewController;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.google.android.material.tabs.TabLayout;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.common.api.RetrofitHelper;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.base.Utils;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.custom.dialog.ProgressDialog;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.schoolCommunity.addPost.AddPostActivity_;
import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.classRoom.PostTabClassRoomModel;
import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.classRoom.PostTabClassRoomResponse;
import com.norvaro.madrasatiApp.schoolCommunity.postsList.model.tabClassRoomItem;
import com.norvaro.madrasatiApp.student.friends.FriendsActivity_;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EActivity(R.layout.activity_school_community)
public class SchoolCommunityActivity extends BaseActivity {
    @ViewById(R.id.viewPager)
    RtlViewPager viewPager;
    ViewPagerAdapter pagerAdapter;
    @ViewById(R.id.tab_layout)
    TabLayout tabLayout;
    ProgressDialog progressDialog;
    /**
     * Ordered source for both tabs and pages; the adapter holds this same list, so it must be
     * complete before setTabs runs and not reordered afterwards.
     */
    List<tabClassRoomItem> tabClassRoomItems = new ArrayList<>();
    UserData userData;
    /**
     * Set only when an add-post request returns RESULT_OK; nothing in this class clears it except
     * setIs_updated.
     */
    private boolean is_updated = false;


    @AfterViews
    public void AfterView() {
        // Forces right-to-left layout on the whole window regardless of the device locale.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        progressDialog = ProgressDialog.getInstance(this);
        userData = new UserData(this);
        // Must run after progressDialog and userData exist, since getClassRoom uses both.
        intiTabLayout();
    }

    private void initViewPager() {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed
        // state; the other pages stay started.
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(),tabClassRoomItems,FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to ten pages on each side of the current one alive instead of recreating their
        // fragments when the user switches back.
        viewPager.setOffscreenPageLimit(10);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors a swipe onto the tab strip; the tab listener added in setTabs mirrors
                // tab taps back onto the pager.
                tabLayout.selectTab(tabLayout.getTabAt(position));

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void intiTabLayout() {
        boolean isTeacher=false;
        // Both fixed tabs are inserted at index 0, so the second insert ends up first: the list
        // becomes [School, PublicPage], and classroom tabs added later land in front of both.
        tabClassRoomItems.add(0,new tabClassRoomItem("الصفحة الرئيسية","PublicPage",0,-1));
        tabClassRoomItems.add(0,new tabClassRoomItem("الصفحة الإجتماعية للمدرسة","School",2,-1));
     // Students get only the two fixed tabs; teachers fetch their own classrooms and every other
     // role fetches all of the school's classrooms.
     if (App.getUserRole() == MyInfoModel.eRoles.Student.getValue()){
         setTabs();
     }else {
         if (App.getUserRole()==MyInfoModel.eRoles.Teacher.getValue())
            isTeacher =true;
         getClassRoom(isTeacher);
     }
    }


    /**
     * Tabs are added in list order with the item as tag, keeping tab position equal to list index,
     * which addPost relies on.
     */
    private void setTabs(){
        for (tabClassRoomItem item : tabClassRoomItems) {
            tabLayout.addTab(tabLayout.newTab().setTag(item).setText(item.getS_value()));
        }

        initViewPager();
        // Selects the last entry, which is always the PublicPage tab since every other insert goes
        // to index 0.
        viewPager.setCurrentItem(tabClassRoomItems.size()-1);
        // The short delay lets the tab strip lay out its new tabs before it is scrolled to its
        // right edge.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tabLayout.fullScroll(View.FOCUS_RIGHT);
            }
        }, 100);


        // Maps a tapped tab back to the page at the same position.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void getClassRoom(boolean isTeacher) {

        Utils.ShowProgressDialog(progressDialog, this);

        Map<String, Object> params = new HashMap<>();

        params.put("schoolId", userData.getSchoolId());
        // Asks for page 1 with up to 1000 rows, so the classrooms come back in one call with no
        // further paging.
        params.put("currentpage", "1");
        params.put("take", "1000");
        params.put("pageName", "0");


        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());

        Call<PostTabClassRoomResponse> call;
        // The endpoint depends on role; both take the same body and school id.
        if (isTeacher)
             call = RetrofitHelper.getRetrofitGson().create(ApiService.class).getTeacherClassRoom(body, userData.getSchoolId());
        else
             call = RetrofitHelper.getRetrofitGson().create(ApiService.class).getAllSchoolClassRoom(body, userData.getSchoolId());

        call.enqueue(new Callback<PostTabClassRoomResponse>() {
            @Override
            public void onResponse(Call<PostTabClassRoomResponse> call, Response<PostTabClassRoomResponse> response) {


                Utils.HideProgressDialog(progressDialog, SchoolCommunityActivity.this);

                if (response.body() != null && response.body().getResults() != null && response.body().getResults().getList() != null) {
                    for (PostTabClassRoomModel data : response.body().getResults().getList()) {
                        // Each classroom is inserted at index 0, so server order is reversed:
                        // results [A, B] give [B, A, School, PublicPage].
                        tabClassRoomItems.add(0, new tabClassRoomItem(data.getClassroomName(),"ClassRoom",1,data.getId()));
                    }

                    setTabs();


                } else {
                    // Without a usable body the screen still gets the two fixed tabs.
                    setTabs();

                }
            }

            @Override
            public void onFailure(Call<PostTabClassRoomResponse> call, Throwable t) {
                Utils.HideProgressDialog(progressDialog, SchoolCommunityActivity.this);
                // A failed request also falls back to the tabs already in the list.
                setTabs();
            }
        });
    }

    @Click
    public void addPost() {
        // Tab position doubles as list index because setTabs added the tabs in list order.
        tabClassRoomItem tab_item= tabClassRoomItems.get(tabLayout.getSelectedTabPosition());
        if (tab_item==null)
            return;

        // Request code 2 is the one onActivityResult checks before setting is_updated.
        AddPostActivity_.intent(SchoolCommunityActivity.this).postType(tab_item.getI_type())
                .schoolId(userData.getSchoolId())
                .classroomId(tab_item.getI_classRoom()).startForResult(2);

    }


    @Click
    public void iv_friends() {
        FriendsActivity_.intentBuilder(SchoolCommunityActivity.this).start();
    }

    @Click
    public void iv_back() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful add-post result counts; other request codes or a cancel leave the flag
        // unchanged.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            is_updated=true;
        }

    }

    public boolean Is_updated() {
        return is_updated;
    }

    public void setIs_updated(boolean is_updated) {
        this.is_updated = is_updated;
    }

    /**
     * Reads the activity's list by reference, so getCount and getItem see the list as it is
     * whenever the pager asks.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        List<tabClassRoomItem> tabClassRoomItems;


        private ViewPagerAdapter(FragmentManager supportFragmentManager, List<tabClassRoomItem> tabClassRoomItems,int behavior) {
            super(supportFragmentManager,behavior);
            this.tabClassRoomItems = tabClassRoomItems;
        }


        @Override
        public int getCount() {

            return tabClassRoomItems.size();

        }

        @Override
        public Fragment getItem(int position) {
            // Builds a new page fragment for the item at this position; FragmentPagerAdapter calls
            // this only when the fragment manager holds no fragment for that position yet.
            return SchoolCommunityFragment.builder()
                    .withTabItem(tabClassRoomItems.get(position))
                    .build();
            }
    }


}
