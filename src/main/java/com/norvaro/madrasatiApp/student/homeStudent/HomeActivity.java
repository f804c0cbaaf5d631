/*
 * Hosts the student home screen: one fragment container plus a toolbar whose buttons change with
 * the shown screen and the user's role. Once views are bound, it opens an exam or homework list
 * when a widget launched it, or the home fragment otherwise, and requests notifications for
 * non-parent users. Screens are opened through addFragement, which records curPos in posList, sets
 * the toolbar through ShowSoial and pushes one back-stack entry. backFromCurrentFragment undoes
 * those steps in reverse. In-app update state is checked on every resume, and its listener is
 * released when an update fails or the activity is destroyed.
 */
package com.norvaro.madrasatiApp.student.homeStudent;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.LoginNew.NewLoginActivity_;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.Widget.WidgetRemoteViewsFactory;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.Common;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.InternetConnectivity;
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.common.api.CallbackRetrofit2;
import com.norvaro.madrasatiApp.common.api.RetrofitHelper;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.controller.Updatable;
import com.norvaro.madrasatiApp.common.controller.WebServices;
import com.norvaro.madrasatiApp.common.controller.serviesInterface;
import com.norvaro.madrasatiApp.login.Roles;
import com.norvaro.madrasatiApp.parent.HomeParentActivity;
import com.norvaro.madrasatiApp.student.exam_assignment.fragments.ExamMainNewFragment;
import com.norvaro.madrasatiApp.student.notification.model.NotificationRessponseList;
import com.norvaro.madrasatiApp.student.notification.model.basemodel.NotificationRessponseModel;
import com.norvaro.madrasatiApp.student.notification.viewcontrollers.HolderNotificaionaAndMessageFragmentViewController_;
import com.norvaro.madrasatiApp.student.ourValue.viewController.OurValueFragment;
import com.norvaro.madrasatiApp.student.garriBex.viewControllers.TeachersRoomFragment;
import com.norvaro.madrasatiApp.utils.CheckApplicationUpdate;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Response;

@EActivity(value = R.layout.activity_home)
public class HomeActivity extends BaseActivity implements View.OnClickListener, Updatable {
    @ViewById(R.id.menuicon)
    public ImageButton btnMenu;
    @ViewById(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @ViewById(R.id.btn_parent_son)
    TextView btn_parent_son;
    @ViewById(R.id.container_toolbar)
    public LinearLayout container_toolbar;
    @ViewById(R.id.ic_back)
    public ImageView ic_back;

    @ViewById(R.id.iv_outlook)
    public ImageView iv_outlook;

    @ViewById(R.id.iv_notification)
    public ImageView iv_notification;
    @ViewById(R.id.btn_teacher_room)
    public TextView btn_teacher;
    @ViewById(R.id.btn_question)
    public TextView btn_question;
    @ViewById(R.id.iv_microsoft_team)
    public ImageView iv_microsoft_team;
    @ViewById(R.id.iv_office)
    public ImageView iv_office;
    @ViewById(R.id.titlebar_imgview)
    public ImageView iv_header_logo;
    /**
     * Created in AfterView; ShowSoial and getNotificationList read the role from it, so neither
     * may run before it is set.
     */
    public UserData userData;
    /**
     * The fragment treated as shown. addFragement sets it, back navigation sets it to the
     * second-to-last fragment the manager reports, and the teacher-room buttons set it when they
     * find that fragment by tag.
     */
    public Fragment myCurrentFragment = null;
    private ActionBarDrawerToggle mDrawerToggle;
    Toolbar toolbar;
    boolean isTablet;
    /**
     * Stays null until a reply arrives, after a failed request, and always for parents. Whether it
     * is empty picks the notification icon.
     */
    ArrayList<NotificationRessponseList> notificationList;
    /**
     * Null until AfterView runs, which is why the lifecycle callbacks check it before use.
     */
    CheckApplicationUpdate checkApplicationUpdate;
    /**
     * The position each opened screen was opened from; curPos is the current one.
     */
    int curPos;
    /**
     * Gains one entry per addFragement call and loses one per back step in
     * backFromCurrentFragment. With only the home screen open it holds [0].
     */
    List<Integer> posList = new ArrayList<>();

    /**
     * Order matters: App and userData are set up before the first fragment is added, because
     * addFragement calls ShowSoial, which reads the role.
     */
    @AfterViews
    public void AfterView() {
        App.initialize(this);
        // The inherited titleView must be set before the first addFragement, since ShowSoial
        // changes its visibility.
        titleView = findViewById(R.id.titlebar_textview);
        checkApplicationUpdate = new CheckApplicationUpdate(this, mDrawerLayout);
        // The drawer cannot be swiped open. It opens only through the menu icon (toggleDrawer) or
        // the toolbar toggle.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        isTablet = getResources().getBoolean(R.bool.isTablet);
        userData = new UserData(this);
        setUpClickListeners();
        setupDrawerToggle();
        // "FromWidgetType" is compared with ActionType names. Exam and assignment both open
        // ExamMainNewFragment, told apart only by questionsType. Any other value, or a launch with
        // no extras, opens the home fragment. The widget branches leave curPos at its default of
        // 0.
        if (getIntent() != null && getIntent().getExtras() != null) {
            String actionTitle = getIntent().getExtras().getString("FromWidgetType");
            if (WidgetRemoteViewsFactory.ActionType.ExamList.toString().equals(actionTitle)) {
                Bundle bundle = new Bundle();
                bundle.putInt("questionsType", Constants.QuestionsType.EXAM.getValue());
                Fragment exam = new ExamMainNewFragment();
                exam.setArguments(bundle);
                addFragement(exam, "ExamsMainFragment");
            } else if (WidgetRemoteViewsFactory.ActionType.AssignmentList.toString().equals(actionTitle)) {
                Bundle bundle = new Bundle();
                bundle.putInt("questionsType", Constants.QuestionsType.HOME_WORK.getValue());
                Fragment homework = new ExamMainNewFragment();
                homework.setArguments(bundle);
                addFragement(homework, "ExamsMainFragment");
            } else {
                curPos = 0;
                addFragement(new NewHomeFragment(), "HomeFragement");
            }
        } else {
            curPos = 0;
            addFragement(new NewHomeFragment(), "HomeFragement");
        }
        // This runs after addFragement, so a parent sees the switch button even when a widget
        // branch has just hidden it through ShowSoial(false).
        if (userData.getRoleType().equalsIgnoreCase(Roles.Parent.getValue()))
            btn_parent_son.setVisibility(View.VISIBLE);
        else btn_parent_son.setVisibility(View.GONE);
        btn_parent_son.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the stored child selection to zero and empty values before opening the
                // parent home. This activity is not finished, so it stays on the stack behind it.
                userData.saveChildUserId(0L);
                userData.saveChildUserIdEnc("0");
                userData.SaveChildFullName("");
                userData.SaveChildImagePass("");
                userData.SaveChildSchoolId("");
                userData.SaveChildSchoolIdEnc("");
                userData.SaveChildSchoolName("");
                userData.SaveChildClassRoomName("");
                Intent intent = new Intent(HomeActivity.this, HomeParentActivity.class);
                startActivity(intent);
            }
        });
        // Runs last. The reply arrives asynchronously and only changes the notification icon.
        getNotificationList();
    }

    /**
     * The teacher-room and question buttons start hidden. Their handlers act only when a
     * teachers-room fragment is current or is found visible.
     */
    private void setUpClickListeners() {
        ic_back.setOnClickListener(this);
        iv_notification.setOnClickListener(this);
        iv_outlook.setOnClickListener(this);
        iv_microsoft_team.setOnClickListener(this);
        iv_office.setOnClickListener(this);
        btnMenu.setOnClickListener(this);
        btn_teacher.setOnClickListener(this);
        btn_question.setOnClickListener(this);
        btn_teacher.setVisibility(View.GONE);
        btn_question.setVisibility(View.GONE);
    }

    /**
     * A user who is not logged in is sent to login instead of going back, and this activity is not
     * finished. On the values screen with a non-empty search, the fragment handles back itself and
     * nothing is popped.
     */
    @Override
    public void onBackPressed() {

        if (Common.isLogged(this)) {
            if (myCurrentFragment instanceof OurValueFragment) {
                if (!TextUtils.isEmpty(((OurValueFragment) myCurrentFragment).searchText)) {
                    ((OurValueFragment) myCurrentFragment).onBackPressed();
                } else {
                    backFromCurrentFragment();
                }
            } else {
                backFromCurrentFragment();
            }
        } else {
            Intent intent = new Intent(this, NewLoginActivity_.class);
            startActivity(intent);
        }
    }

    /**
     * With a single back-stack entry, the activity finishes rather than leaving an empty
     * container. Example: home, then notifications, gives two entries and posList [0,0]. Back
     * drops one position to [0], sets curPos to 0 and pops to home.
     */
    public void backFromCurrentFragment() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            // Falls back to default back handling when posList has no earlier position to restore.
            if (posList.size() <= 1) {
                super.onBackPressed();
            } else {
                posList.remove(posList.size() - 1);
                curPos = posList.get(posList.size() - 1);
                List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
                if (fragmentList.size() <= 1) {
                    super.onBackPressed();
                } else {
                    // Picks the second-to-last fragment, which assumes the manager lists fragments
                    // in the order they were added. The returned-to screen always gets the
                    // ShowSoial(false) toolbar, with back arrow and title.
                    myCurrentFragment = fragmentList.get(fragmentList.size() - 2);
                    ShowSoial(false);
                    getSupportFragmentManager().popBackStack();
                }
            }
        }
    }

    /**
     * Parents never send this request, so their notificationList stays null.
     */
    private void getNotificationList() {
        if (userData.getRoleType().equalsIgnoreCase(Roles.Parent.getValue()))
            return;

        serviesInterface sr = RetrofitHelper.getRetrofitGson().create(serviesInterface.class);
        Call<NotificationRessponseModel> call = sr.getNotifications(1);
        call.enqueue(new CallbackRetrofit2<NotificationRessponseModel>() {

            @Override
            public void onResponse(Call<NotificationRessponseModel> call, Response<NotificationRessponseModel> response) {
                super.onResponse(call, response);
                // If body, results or list is missing, the list becomes null and the icon shows
                // its empty state. The cast requires the returned list to be an ArrayList.
                if (response.body() != null && response.body().getResults() != null && response.body().getResults().getList() != null) {
                    notificationList = (ArrayList<NotificationRessponseList>) response.body().getResults().getList();
                } else {
                    notificationList = null;
                }
                UpdateBackMenuNotificationIcon();
            }

            @Override
            public void onFailure(Call<NotificationRessponseModel> call, Throwable t) {
                // A failure does not refresh the icon, so it keeps whatever image it already had.
                super.onFailure(call, t);
                notificationList = null;
            }
        });
    }


    public void error(WebServices webService) {

    }

    /**
     * The menu icon is handled before the connectivity check, so the drawer opens even offline.
     * Every other button, including the back arrow, first requires a connection and shows an error
     * dialog without one.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.menuicon) {
            toggleDrawer();
            return;
        }
        if (!InternetConnectivity.checkOnlineState(this)) {
            Common.showOkDialog(this, "خطأ", "لا يتوفر انترنت", SweetAlertDialog.ERROR_TYPE);
            return;
        }
        switch (v.getId()) {
            case R.id.ic_back:
                onBackPressed();
                break;
            case R.id.iv_microsoft_team:
                Common.openWebPage(this, "https://teams.microsoft.com");
                break;
            case R.id.iv_outlook:
                Common.openWebPage(this, "https://outlook.office365.com/");
                break;

            case R.id.iv_office:
                Common.openWebPage(this, "https://www.office.com/");
                break;

            // Tries myCurrentFragment first, then the fixed tag that addFragement forces for
            // TeachersRoomFragment, so the lookup works whatever tag the caller passed. Any
            // exception, such as a failed cast, is swallowed and the click does nothing.
            case R.id.btn_teacher_room:
                if (myCurrentFragment instanceof TeachersRoomFragment) {
                    ((TeachersRoomFragment) myCurrentFragment).viewGarriBex();
                } else {
                    try {
                        TeachersRoomFragment fragment = (TeachersRoomFragment) getSupportFragmentManager().findFragmentByTag("TeachersRoomFragment");
                        if (fragment != null && fragment.isVisible()) {
                            myCurrentFragment = fragment;
                            fragment.viewGarriBex();
                        }
                    } catch (Exception e) {
                    }
                }
                break;

            case R.id.btn_question:
                if (myCurrentFragment instanceof TeachersRoomFragment) {
                    ((TeachersRoomFragment) myCurrentFragment).viewQustionHistory();
                } else {
                    try {
                        TeachersRoomFragment fragment = (TeachersRoomFragment) getSupportFragmentManager().findFragmentByTag("TeachersRoomFragment");
                        if (fragment != null && fragment.isVisible()) {
                            myCurrentFragment = fragment;
                            fragment.viewQustionHistory();
                        }
                    } catch (Exception e) {
                    }
                }
                break;

            // Passes the current notificationList as it stands, which is null if the request has
            // not finished or has failed.
            case R.id.iv_notification:
                addFragement(HolderNotificaionaAndMessageFragmentViewController_.builder().notificationLists(notificationList)
                        .isCameFromParentHome(false).build(), "HolderNotificaionaAndMessageFragmentViewController");
                break;
        }
    }

    @Override
    public void update(WebServices webService) {

    }

    /**
     * replace plus addToBackStack(null) makes each call exactly one back-stack entry for
     * backFromCurrentFragment to pop. commitAllowingStateLoss avoids an exception when the call
     * comes after state was saved, but that transaction can be lost on restore.
     */
    public void addFragement(Fragment fragment, String tag) {
        myCurrentFragment = fragment;
        if (fragment instanceof TeachersRoomFragment) {
            tag = "TeachersRoomFragment";
        }
        // Stores the current position as the one this new screen was opened from.
        posList.add(curPos);
        // Only the two home fragment types get the home toolbar; every other screen gets the back
        // arrow and title.
        if (fragment instanceof HomeFragment || fragment instanceof NewHomeFragment)
            ShowSoial(true);
        else
            ShowSoial(false);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, fragment, tag).addToBackStack(null).commitAllowingStateLoss();
    }

    /**
     * Pops everything up to and including the first entry, then applies it at once. Requires at
     * least one back-stack entry, since getBackStackEntryAt(0) fails on an empty stack. posList is
     * not changed here.
     */
    public void clearBackstack() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentManager.BackStackEntry first = fm.getBackStackEntryAt(0);
        fm.popBackStack(first.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * true gives the home toolbar with the menu button: parents see only the switch button, other
     * users see the three web shortcuts and have the notification icon image refreshed. false
     * hides the menu button and every shortcut and shows the back arrow and title. The logo stays
     * hidden in both cases.
     */
    public void ShowSoial(boolean state) {
        if (state) {
            btnMenu.setVisibility(View.VISIBLE);
            if (userData.getRoleType().equalsIgnoreCase(Roles.Parent.getValue())) {
                btn_parent_son.setVisibility(View.VISIBLE);
                ic_back.setVisibility(View.GONE);
                iv_notification.setVisibility(View.GONE);
                iv_outlook.setVisibility(View.GONE);
                iv_microsoft_team.setVisibility(View.GONE);
                iv_office.setVisibility(View.GONE);
            } else {
                ic_back.setVisibility(View.GONE);
                iv_notification.setVisibility(View.GONE);
                iv_outlook.setVisibility(View.VISIBLE);
                iv_microsoft_team.setVisibility(View.VISIBLE);
                iv_office.setVisibility(View.VISIBLE);
                btn_parent_son.setVisibility(View.GONE);
                UpdateBackMenuNotificationIcon();
            }
            iv_header_logo.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
        } else {
            btnMenu.setVisibility(View.GONE);
            btn_parent_son.setVisibility(View.GONE);
            ic_back.setVisibility(View.VISIBLE);
            iv_notification.setVisibility(View.GONE);
            iv_outlook.setVisibility(View.GONE);
            iv_microsoft_team.setVisibility(View.GONE);
            iv_office.setVisibility(View.GONE);
            iv_header_logo.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Chooses the filled icon only when at least one notification is loaded. A null or empty list
     * gives the empty icon.
     */
    private void UpdateBackMenuNotificationIcon() {
        if (notificationList != null && !notificationList.isEmpty()) {
            iv_notification.setImageResource(R.drawable.ic_home_notification);
        } else {
            iv_notification.setImageResource(R.drawable.ic_home_notification_empty);
        }
    }

    /**
     * When the toggle handles the item, the right-edge drawer is flipped between open and closed
     * here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
            } else {
                mDrawerLayout.openDrawer(Gravity.RIGHT);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setTitle(CharSequence title) {
        getSupportActionBar().setTitle(title);
    }


    /**
     * syncState makes the toggle's indicator match the drawer's current open or closed state.
     */
    void setupDrawerToggle() {
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.app_name, R.string.app_name);
        mDrawerToggle.syncState();
    }


    /**
     * END equals RIGHT in left-to-right layouts. closeDrawers closes any open drawer, not only the
     * end one.
     */
    public void toggleDrawer() {
        if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            mDrawerLayout.closeDrawers();
        } else {
            mDrawerLayout.openDrawer(Gravity.RIGHT);
        }
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When the update flow returns with any result other than OK, the class stops listening
        // for install-state updates.
        super.onActivityResult(requestCode, resultCode, data);
        // 530 is the in-app update request
        if (requestCode == 530 && resultCode != RESULT_OK) {
            Log.d("Update flow failed!", " Result code:" + resultCode);
            if (checkApplicationUpdate != null) {
                checkApplicationUpdate.unregisterInstallStateUpdListener();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (checkApplicationUpdate != null) {
            checkApplicationUpdate.checkNewAppVersionState();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the install-state listener before the base teardown runs.
        if (checkApplicationUpdate != null) {
            checkApplicationUpdate.unregisterInstallStateUpdListener();
        }
        super.onDestroy();
    }

    @Override
    public void closeMenu() {
        super.closeMenu();
        if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            mDrawerLayout.closeDrawers();
        }
    }
}
