/*
 * Hosts the meeting list tabs and swaps the list fragment shown below them. setupTabs sets the
 * activity title by screen and role, then adds the tabs once and selects the starting one. That
 * selection makes TabSelectionListener call showFragment with a new list.
 */
package app.meetings.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.teacher.homeTeacher.TeacherHomeActivity;

public class MeetingTabsFragment extends BaseFragment {

    TabLayout tabLayout;

    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Replacing rather than adding keeps one list in the container at a time.
        transaction.replace(R.id.frameLayout, fragment);
        transaction.commit();
    }

    protected void setupTabs() {
        if (getActivity() instanceof HomeStudentActivity) {
            ((BaseActivity) getActivity()).titleView.setText(getString(R.string.homemeetings));
        } else if (getActivity() instanceof TeacherHomeActivity) {
            if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue())
                ((BaseActivity) getActivity()).titleView.setText("لقاءات القائد");
            if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue())
                ((BaseActivity) getActivity()).titleView.setText("لقاءات المعلم");
        }

        // Tabs are added only to an empty TabLayout, so a repeat call on the same layout neither
        // adds them twice nor reselects.
        if (tabLayout.getTabCount() == 0) {
            tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));

            // Added unselected, so the explicit select below is what fires the listener and loads
            // the first list.
            tabLayout.addTab(tabLayout.newTab().setText("اللقاءات المسجل بها"), false);

            if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue() || App.getUserRole() == MyInfoModel.eRoles.Principal.getValue())
                tabLayout.addTab(tabLayout.newTab().setText("لقائاتي"), false);

            // Teachers and principals start on their own meetings tab, which only they get.
            // Everyone else starts on the first tab.
            if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue() || App.getUserRole() == MyInfoModel.eRoles.Principal.getValue())
                tabLayout.getTabAt(1).select();
            else
                tabLayout.getTabAt(0).select();
        }

    }

}
