/*
 * Shows the signed-in user's profile header, a menu that depends on the role, and a badge fetched
 * from the server for students or a selected child. MenuAppFragment_.onViewChanged assigns the
 * view fields and then calls setupViews. setupViews binds the profile first, which also creates
 * the session that later steps read. It then builds the menu sections and finally starts the
 * asynchronous badge request, whose result StudentBadgeCallback applies.
 */
package com.norvaro.madrasatiApp.menu;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.helpers.CircleImageView;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.login.MyInfoModel;

import iammert.com.expandablelib.ExpandCollapseListener;
import iammert.com.expandablelib.ExpandableLayout;
import iammert.com.expandablelib.Section;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenuFragment extends BaseFragment {
    TextView roleName,
            schoolName,
            studentName;
    ImageView studentBadge;
    ExpandableLayout menuList;
    CircleImageView studentImage;

    SessionPrefs session;

    /**
     * A parent viewing a child sends the child's school and user id, and everyone else sends their
     * own. StudentId is sent as a string, so id 42 becomes "42".
     */
    private void loadStudentBadge() {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("SchoolId", session.isParent() ? session.getChildSchoolId() : session.getSchoolId());
        objectMap.put("StudentId", String.valueOf(session.isParent() ? session.getChildUserId() : session.getId()));
        ApiClient.getPrimaryClient().create(ApiService.class).getStudentBadge(objectMap).enqueue(new StudentBadgeCallback(this));
    }

    private void buildMenu() {
        // The renderer draws every header and child row and attaches their click listeners.
        menuList.setRenderer(new MenuViewBinder(this));
        // Later role checks take precedence over earlier ones
        List<HomeModel> items = new ArrayList<>();
        if (App.getUserRole() == MyInfoModel.eRoles.Student.getValue()) {
            items = HomeModel.getStudentMenuData(App.getCurrentActivity());
        }
        if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {
            items = HomeModel.getTeacherMenuData(App.getCurrentActivity());
        }
        if (App.getUserRole() == MyInfoModel.eRoles.Parent.getValue()) {
            // A parent with no selected child (id 0) gets the parent menu; once a child is
            // selected, the student menu is shown instead.
            items = session.getChildUserId() == 0L ? HomeModel.getParentMenuData(App.getCurrentActivity()) : HomeModel.getStudentMenuData(App.getCurrentActivity());
        }
        if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()) {
            items = HomeModel.getPrincipleMenuData(App.getCurrentActivity());
        }
        // Advisor and NoorSuperVisor share the supervisor menu. A role that matches none of these
        // checks leaves the list empty, so no sections are added.
        if (App.getUserRole() == MyInfoModel.eRoles.Advisor.getValue()) {
            items = HomeModel.getSupervisorMenuData(App.getCurrentActivity());
        }
        if (App.getUserRole() == MyInfoModel.eRoles.NoorSuperVisor.getValue()) {
            items = HomeModel.getSupervisorMenuData(App.getCurrentActivity());
        }

        for (HomeModel category : items) {
            menuList.addSection(createMenuItem(category));
        }
        // These listeners swap the arrow icon on each toggle, matching the icon that renderParent
        // picks from the initial expanded state.
        menuList.setExpandListener((ExpandCollapseListener.ExpandListener<HomeModel>) (headerIndex, headerObject, headerView) ->
                headerView.findViewById(R.id.arrow).setBackgroundResource(R.drawable.ic_baseline_remove_24));
        menuList.setCollapseListener((ExpandCollapseListener.CollapseListener<HomeModel>) (headerIndex, headerObject, headerView) ->
                headerView.findViewById(R.id.arrow).setBackgroundResource(R.drawable.ic_baseline_add_24));
    }

    private void bindProfile() {
        // The session is created here, so bindProfile must run before buildMenu and
        // loadStudentBadge, which both read it.
        session = new SessionPrefs(getContext());
        studentImage.setImageResource(R.drawable.boy_icon);

        // A parent with a selected child sees the child's name, classroom and school; an empty
        // classroom name falls back to a fixed placeholder text.
        if (session.isParent() && session.getChildUserId() != 0) {
            studentName.setText(session.getChildFullName());
            if (!TextUtils.isEmpty(session.getChildClassRoomName()))
                roleName.setText(session.getChildClassRoomName());
            else roleName.setText("غير محدد");
            schoolName.setText(session.getChildSchoolName());
        } else {
            studentName.setText(session.getFullName());
            // A student with no classroom name has the role line hidden; other roles show the name
            // that eRoles.getEroleName returns for the role value.
            if (App.getUserRole() == MyInfoModel.eRoles.Student.getValue()) {
                if (!TextUtils.isEmpty(session.getClassRoomName()))
                    roleName.setText(session.getClassRoomName());
                else {
                    roleName.setVisibility(View.GONE);
                }
            } else {
                roleName.setText(MyInfoModel.eRoles.getEroleName(App.getUserRole()));
            }
            schoolName.setText(session.getSchoolName());
        }
    }

    public void setupViews() {
        bindProfile();
        buildMenu();
        // The badge shows for students and for any session with a selected child, for example a
        // parent whose child id is nonzero.
        if (App.getUserRole() == MyInfoModel.eRoles.Student.getValue() || session.getChildUserId() != 0L) {
            studentBadge.setVisibility(View.VISIBLE);
            loadStudentBadge();
        }
    }

    public Section<HomeModel, HomeModel> createMenuItem(HomeModel category) {
        Section<HomeModel, HomeModel> item = new Section<>();
        item.parent = category;
        // A null innerList gives a section with no children, which MenuViewBinder renders as a
        // clickable leaf header.
        if (category.innerList != null) {
            item.children.addAll(category.innerList);
        }
        return item;
    }
}
