package com.norvaro.madrasatiApp.student.studentsmeeting.viewcontrollers;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.homeStudent.HomeActivity;
import com.norvaro.madrasatiApp.teacher.homeTeacher.HomeTeacherActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * Sets the host activity's title by activity type and user role. It then builds the meeting tabs
 * once. The first tab always exists. A second tab is added only for teacher and principal roles.
 * Selecting a tab replaces the child frame with a new MeetingListFragmentViewController_. Tab 0
 * passes MyMeeting false, and any other tab passes true. Teachers and principals start on tab 1,
 * and everyone else starts on tab 0.
 */
@EFragment(R.layout.fragment_mettings_main)
public class HolderStudentMeetingFragmentViewController extends BaseFragment {

    @ViewById(R.id.tab_layout)
    TabLayout tabLayout;

    @AfterViews
    protected void AfterViews() {
        // HomeActivity takes its title from a string resource. HomeTeacherActivity gets a fixed
        // title per role. Any other activity keeps its current title.
        if(getActivity() instanceof HomeActivity) {
            ((BaseActivity) getActivity()).titleView.setText(getString(R.string.homemeetings));
        }else if(getActivity() instanceof HomeTeacherActivity){
            if(App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()) {
                ((BaseActivity) getActivity()).titleView.setText("لقاءات القائد");
            }
            if(App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {
                ((BaseActivity) getActivity()).titleView.setText("لقاءات المعلم");
            }
        }
        // The listener and tabs are added only when the layout has no tabs yet. This stops a
        // second AfterViews call on the same view from duplicating them.
        if (tabLayout.getTabCount() == 0) {
            // The listener is registered before the tabs are added. addTab is called with false,
            // so no selection happens yet. The explicit select() below is what fires onTabSelected
            // and loads the first list.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (tab.getPosition() == 0) {
                        showHideFragment(MeetingListFragmentViewController_.builder().MyMeeting(false).build());
                    } else {
                        showHideFragment(MeetingListFragmentViewController_.builder().MyMeeting(true).build());
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
            tabLayout.addTab(tabLayout.newTab().setText("اللقاءات المسجل بها"), false);
            if(App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue() || App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()) {
                tabLayout.addTab(tabLayout.newTab().setText("لقائاتي"), false);
            }
            // Uses the same role test as the addTab above, so tab 1 exists whenever it is
            // selected.
            if(App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue() || App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()){
                tabLayout.getTabAt(1).select();
            }else {
                tabLayout.getTabAt(0).select();
            }

        }
    }

    /**
     * replace keeps at most one list fragment in R.id.frameLayout. commit is asynchronous, so the
     * swap happens on a later frame.
     */
    public void showHideFragment(Fragment fragment) {
        FragmentTransaction fragmentManager = getChildFragmentManager().beginTransaction();
        fragmentManager.replace(R.id.frameLayout, fragment);
        fragmentManager.commit();
    }
}
