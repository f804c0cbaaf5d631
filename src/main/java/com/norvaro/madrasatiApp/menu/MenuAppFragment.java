/*
 * Builds the side menu for the signed-in user. After the views are injected, it fills the header
 * with the name, class or role and school of either the account or the selected child. It then
 * loads a role-specific list of HomeModel entries into an expandable layout. For students, or when
 * a child is selected, it also fetches a badge code from the server and sets the badge image.
 * initUserData creates userData, and the later steps read it, so it must run first.
 */
package com.norvaro.madrasatiApp.menu;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.common.api.CallbackRetrofit2;
import com.norvaro.madrasatiApp.common.api.RetrofitHelper;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.controller.serviesInterface;
import com.norvaro.madrasatiApp.common.helpers.CircleImageView;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.homeStudent.models.StudentBadgeModel;

import iammert.com.expandablelib.ExpandableLayout;
import iammert.com.expandablelib.Section;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Response;

@EFragment(R.layout.app_menu)
public class MenuAppFragment extends BaseFragment {

    @ViewById(R.id.studentImage)
    CircleImageView ivStudentImage;
    @ViewById(R.id.studentBadge)
    ImageView ivStudentBadge;
    @ViewById(R.id.studentName)
    TextView studentName;
    @ViewById(R.id.role_name)
    TextView studentRoleName;
    @ViewById(R.id.school_name)
    TextView school_name;
    @ViewById(R.id.el)
    ExpandableLayout sectionLinearLayout;

    /**
     * Null until initUserData creates it, so initMenuItem and getStudentBadge depend on that call
     * coming first.
     */
    UserData userData;

    /**
     * Runs once the views are bound. The badge is shown and requested when the role is Student or
     * when a child id is set. Otherwise the badge keeps its layout visibility.
     */
    @AfterViews
    public void AfterView() {
        initUserData();
        initMenuItem();
        if (App.getUserRole() == MyInfoModel.eRoles.Student.getValue() || userData.getChildUserId() != 0) {
            ivStudentBadge.setVisibility(View.VISIBLE);
            getStudentBadge();
        }
    }

    /**
     * The header shows the account's own data unless a parent has a child selected (child id not
     * 0); then it shows the child's name, class and school. The default boy icon is always set,
     * and no photo is loaded.
     */
    private void initUserData() {
        userData = new UserData(getContext());
        ivStudentImage.setImageResource(R.drawable.boy_icon);
        if (!userData.getIsParent() || userData.getChildUserId() == 0) {
            studentName.setText(userData.getFullName());

            // A student shows their class-room name, and the label is hidden when that name is
            // empty. Any other role shows its role name, looked up from the role value.
            if (App.getUserRole() == MyInfoModel.eRoles.Student.getValue()) {
                if (!TextUtils.isEmpty(userData.getClassRoomName())) {
                    studentRoleName.setText(userData.getClassRoomName());
                } else {
                    studentRoleName.setVisibility(View.GONE);
                }

            } else {
                studentRoleName.setText(MyInfoModel.eRoles.getEroleName(App.getUserRole()));
            }
            school_name.setText(userData.getSchoolName());
        } else {
            studentName.setText(userData.getChildFullName());
            // Unlike the own-account branch, an empty child class name keeps the label visible and
            // fills it with a fixed Arabic placeholder.
            if (!TextUtils.isEmpty(userData.getChildClassRoomName())) {
                studentRoleName.setText(userData.getChildClassRoomName());
            } else {
                studentRoleName.setText("غير محدد");
            }
            school_name.setText(userData.getChildSchoolName());
        }
    }

    private void initMenuItem() {

        // Parent rows and child rows use the same HomeModel type; a top-level entry holds its
        // sub-entries in innerList.
        sectionLinearLayout.setRenderer(new ExpandableLayout.Renderer<HomeModel, HomeModel>() {
            @Override
            public void renderParent(View view, HomeModel model, boolean isExpanded, int parentPosition) {
                ((TextView) view.findViewById(R.id.tvParent)).setText(model.name);
                ((ImageView) view.findViewById(R.id.iv_icon)).setImageResource(model.icon);
                // The initial arrow follows the current state: minus when expanded and plus when
                // collapsed. The expand and collapse listeners below update it after taps.
                view.findViewById(R.id.arrow).setBackgroundResource(isExpanded
                        ? R.drawable.ic_baseline_remove_24
                        : R.drawable.ic_baseline_add_24);
                // Entries with a null or empty innerList are leaves: they hide the arrow, and
                // tapping the row runs the action directly. Rows with children get no click
                // listener here.
                if (model.innerList == null || model.innerList.size() == 0) {
                    view.findViewById(R.id.arrow).setVisibility(View.GONE);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HomeModel.menuAction(model, getContext());

                        }
                    });
                }
            }

            @Override
            public void renderChild(View view, HomeModel model, int parentPosition, int childPosition) {
                ((TextView) view.findViewById(R.id.tvChild)).setText(model.name);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HomeModel.menuAction(model, getContext());
                    }
                });
            }
        });

        // Starts empty, so a role that matches none of the checks yields no sections. The checks
        // are separate ifs, so a later match would overwrite an earlier one.
        List<HomeModel> list = new ArrayList<>();

        if (App.getUserRole() == MyInfoModel.eRoles.Student.getValue()) {
            list = HomeModel.getStudentMenuData(App.getCurrentActivity());
        }

        if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {
            list = HomeModel.getTeacherMenuData(App.getCurrentActivity());
        }

        if (App.getUserRole() == MyInfoModel.eRoles.Parent.getValue()) {
            // A parent with no child selected gets the parent menu. With a child selected, the
            // parent gets the student menu, which matches the child data in the header.
            if (userData.getChildUserId() == 0) {
                list = HomeModel.getParentMenuData(App.getCurrentActivity());
            } else {
                list = HomeModel.getStudentMenuData(App.getCurrentActivity());
            }
        }

        if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()) {
            list = HomeModel.getPrincipleMenuData(App.getCurrentActivity());
        }

        // Advisor and NoorSuperVisor both get the supervisor menu data.
        if (App.getUserRole() == MyInfoModel.eRoles.Advisor.getValue()) {
            list = HomeModel.getSupervisorMenuData(App.getCurrentActivity());
        }

        if (App.getUserRole() == MyInfoModel.eRoles.NoorSuperVisor.getValue()) {
            list = HomeModel.getSupervisorMenuData(App.getCurrentActivity());
        }

        for (HomeModel homeModel : list) {
            sectionLinearLayout.addSection(getSection(homeModel));
        }

        // Swaps the arrow to minus on expand and back to plus on collapse. Leaf rows keep their
        // arrow hidden.
        sectionLinearLayout.setExpandListener((position, model, view) -> {
            view.findViewById(R.id.arrow)
            .setBackgroundResource(R.drawable.ic_baseline_remove_24);
        });

        sectionLinearLayout.setCollapseListener((position, model, view) -> {
            view.findViewById(R.id.arrow)
                    .setBackgroundResource(R.drawable.ic_baseline_add_24);
        });
    }


    /**
     * Wraps one top-level entry as a section: the entry becomes the parent and any innerList items
     * become its children. A null innerList gives a childless section, which renders as a leaf.
     */
    public Section<HomeModel, HomeModel> getSection(HomeModel homeModel) {
        Section<HomeModel, HomeModel> section = new Section<>();
        section.parent = homeModel;
        if (homeModel.innerList != null) {
            section.children.addAll(homeModel.innerList);
        }
        return section;
    }

    /**
     * Asks for a badge code for the student being shown: the selected child's school and id for a
     * parent account, otherwise the user's own. StudentId is sent as a string, so child id 42
     * becomes "42".
     */
    private void getStudentBadge() {
        Map<String, Object> params = new HashMap();
        params.put("SchoolId", userData.getIsParent() ? userData.getChildSchoolId() : userData.getSchoolId());
        params.put("StudentId", String.valueOf(userData.getIsParent() ? userData.getChildUserId() : userData.getUserId()));
        RetrofitHelper.getRetrofitGson()
                .create(serviesInterface.class)
                .getStudentBadge(params)
                .enqueue(new CallbackRetrofit2<StudentBadgeModel>() {
                    @Override
                    public void onResponse(Call<StudentBadgeModel> call, Response<StudentBadgeModel> response) {
                        super.onResponse(call, response);
                        // The reply can arrive after the fragment's views are gone; a null badge
                        // view means there is nothing to update.
                        if (ivStudentBadge == null) return;

                        // Each known code picks a background: SB001 dimond, SB002 gold, SB003
                        // silver, SB004 bronze, SB005 white. An unknown non-empty code matches no
                        // case and leaves the background unchanged.
                        if (response.body() != null && !TextUtils.isEmpty(response.body().getResults())) {
                            String results = response.body().getResults();
                            switch (results) {
                                case "SB001":
                                    // The getDrawable overload that takes a theme exists from
                                    // Lollipop on; older releases use the single-argument form.
                                    // Each case repeats this split.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        ivStudentBadge.setBackground(getResources().getDrawable(R.drawable.dimond, null));
                                    } else {
                                        ivStudentBadge.setBackground(getResources().getDrawable(R.drawable.dimond));
                                    }
                                    break;
                                case "SB002":
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        ivStudentBadge.setBackground(getResources().getDrawable(R.drawable.gold, null));
                                    } else {
                                        ivStudentBadge.setBackground(getResources().getDrawable(R.drawable.gold));
                                    }
                                    break;
                                case "SB003":
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        ivStudentBadge.setBackground(getResources().getDrawable(R.drawable.silver, null));
                                    } else {
                                        ivStudentBadge.setBackground(getResources().getDrawable(R.drawable.silver));
                                    }
                                    break;
                                case "SB004":
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        ivStudentBadge.setBackground(getResources().getDrawable(R.drawable.bronze, null));
                                    } else {
                                        ivStudentBadge.setBackground(getResources().getDrawable(R.drawable.bronze));
                                    }
                                    break;
                                case "SB005":
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        ivStudentBadge.setBackground(getResources().getDrawable(R.drawable.white, null));
                                    } else {
                                        ivStudentBadge.setBackground(getResources().getDrawable(R.drawable.white));
                                    }
                                    break;
                            }

                        } else {
                            // A missing body or empty results falls back to the white badge, as a
                            // failed request does below.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                ivStudentBadge.setBackground(getResources().getDrawable(R.drawable.white, null));
                            } else {
                                ivStudentBadge.setBackground(getResources().getDrawable(R.drawable.white));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<StudentBadgeModel> call, Throwable t) {
                        super.onFailure(call, t);
                        // Same guard as in onResponse: skip the update when the views are already
                        // released.
                        if (ivStudentBadge == null) return;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            ivStudentBadge.setBackground(getResources().getDrawable(R.drawable.white, null));
                        } else {
                            ivStudentBadge.setBackground(getResources().getDrawable(R.drawable.white));
                        }
                    }
                });
    }

}
