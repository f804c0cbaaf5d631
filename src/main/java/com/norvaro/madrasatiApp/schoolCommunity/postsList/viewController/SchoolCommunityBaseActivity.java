/*
 * Builds the school community tab screen. initScreen adds the two fixed tabs first. Students then
 * build the tabs at once, while other roles first fetch classrooms, and ClassRoomCallback builds
 * the tabs either way. populateTabs adds one tab and one pager page per tabItems entry, each page
 * being a fragment given that item. When the add-post screen returns RESULT_OK, needsRefresh is
 * set; the resumed posts fragment reads and clears it.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postsList.viewController;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.google.android.material.tabs.TabLayout;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.schoolCommunity.addPost.AddPostActivity_;
import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.classRoom.PostTabClassRoomResponse;
import com.norvaro.madrasatiApp.schoolCommunity.postsList.model.tabClassRoomItem;
import com.norvaro.madrasatiApp.student.friends.FriendsActivity_;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;

public class SchoolCommunityBaseActivity extends BaseActivity {

    ClassRoomPagerAdapter pagerAdapter;
    TabLayout tabLayout;
    RtlViewPager viewPager;
    LoadingDialog loadingDialog;
    /**
     * Read and cleared by PostsListFragment.onResume, which reloads when it is true.
     */
    private boolean needsRefresh = false;

    /**
     * New entries are inserted at index 0, so the list ends up in reverse insertion order. Tab and
     * pager positions follow this list index for index.
     */
    List<tabClassRoomItem> tabItems = new ArrayList<>();
    SessionPrefs schoolSession;

    /**
     * Fetches every classroom in one request: page 1 with take 1000.
     */
    private void loadClassRooms(boolean isForTeachers) {
        AppUtils.showLoadingDialog(loadingDialog, this);

        Map<String, String> params = new HashMap<>();
        params.put("schoolId", schoolSession.getSchoolId());
        params.put("currentpage", "1");
        params.put("take", "1000");
        params.put("pageName", "0");

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (new JSONObject(params)).toString());

        Call<PostTabClassRoomResponse> call;
        // Teachers get their own classrooms and other roles get all of the school's; both calls
        // send the school id twice, in the body and as a separate argument.
        if (isForTeachers)
            call = ApiClient.getPrimaryClient().create(ApiService.class)
                    .getTeacherClassRoom(body, schoolSession.getSchoolId());
        else
            call = ApiClient.getPrimaryClient().create(ApiService.class)
                    .getAllSchoolClassRoom(body, schoolSession.getSchoolId());
        // The callback calls populateTabs on success and on failure alike.
        call.enqueue(new ClassRoomCallback(this));
    }

    public boolean shouldRefresh() { return needsRefresh; }

    private void setupPager() {
        // The 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the
        // visible page's fragment reaches onResume and checks needsRefresh.
        pagerAdapter = new ClassRoomPagerAdapter(getSupportFragmentManager(), tabItems, 1);
        viewPager.setAdapter(pagerAdapter);
        // Up to 10 pages on each side of the current one stay alive, so their fragments keep the
        // lists they loaded.
        viewPager.setOffscreenPageLimit(10);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
    }

    /**
     * Shares the tabItems list by reference, so getCount follows it.
     */
    public class ClassRoomPagerAdapter extends FragmentPagerAdapter {
        List<tabClassRoomItem> tabs;

        private ClassRoomPagerAdapter(FragmentManager supportFragmentManager, List<tabClassRoomItem> tabs, int BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){
            super(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.tabs = tabs;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when it holds no fragment for the position;
            // each new fragment carries its tab item as an argument.
            SchoolCommunityFragment.FragmentBuilder fragmentBuilder =
                    SchoolCommunityFragment.builder();
            fragmentBuilder.withTabItem(tabs.get(position));
            return fragmentBuilder.build();
        }
    }

    private void loadTabs() {
        // Each add goes to index 0, so the result is [School, PublicPage]; both fixed tabs use
        // classroom -1, with type 0 and type 2.
        tabItems.add(0, new tabClassRoomItem("الصفحة الرئيسية", "PublicPage", 0, -1));
        tabItems.add(0, new tabClassRoomItem("الصفحة الإجتماعية للمدرسة", "School", 2, -1));

        //Student has no classrooms in List
        if(App.getUserRole() == MyInfoModel.eRoles.Student.getValue())
            populateTabs();

        //Load class rooms for the other roles
        else
            loadClassRooms(App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue());
    }

    /**
     * Called once per load path: directly for students, otherwise from ClassRoomCallback. Each
     * tab's tag holds its item.
     */
    final void populateTabs() {
        for (tabClassRoomItem item : tabItems) {
            tabLayout.addTab(tabLayout.newTab().setTag(item).setText(item.getS_value()));
        }

        setupPager();
        // This selects the last index. With classrooms [B, A] that gives [B, A, School,
        // PublicPage], so PublicPage is selected.
        viewPager.setCurrentItem(tabItems.size() - 1);
        // The 100 ms delay lets the tab strip lay out its new tabs before it is scrolled.
        new Handler().postDelayed(new TabScrollRunnable(this), 100);
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 matches the one openAddPost passes to startForResult.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            needsRefresh = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void initScreen() {
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        // The loading dialog is created before loadTabs, because loadClassRooms shows it right
        // away.
        loadingDialog = LoadingDialog.create(this);
        schoolSession = new SessionPrefs(this);
        loadTabs();
    }

    public void openAddPost(){
        // The selected tab position indexes tabItems directly, because tabs were added in list
        // order.
        tabClassRoomItem currentTab = tabItems.get(tabLayout.getSelectedTabPosition());
        if(currentTab == null) {
            return;
        }

        AddPostActivity_.intent(this)
                .postType(currentTab.getI_type())
                .schoolId(schoolSession.getSchoolId())
                .classroomId(currentTab.getI_classRoom())
                .startForResult(2);
    }

    public void closeScreen() { finish(); }

    public void openFriends() {
        FriendsActivity_.intentBuilder(this).start();
    }

    public void setNeedsRefresh(boolean value) {
        needsRefresh = value;
    }
}
