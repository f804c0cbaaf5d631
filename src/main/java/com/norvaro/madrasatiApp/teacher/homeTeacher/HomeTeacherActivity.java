/*
 * Hosts the teacher and principal home screen: a drawer layout whose content_frame holds one
 * fragment at a time, plus a toolbar whose icons change between a home layout and a back-arrow
 * layout. Fragments are shown through addFragement or addFragementWithoutReCreateFragment, which
 * record a position in posList, set myCurrentFragment, switch the toolbar with ShowSoial and push
 * a back-stack entry; backFromCurrentFragment undoes one such step. At startup the notification
 * list is fetched once and only sets the bell icon and the data handed to the notification
 * fragment. GetIsApproved asks the server whether the grade record is open and either starts
 * StudentsDegreeListActivity_ or shows a message. The update checker is polled on every resume and
 * released on destroy or on a failed result for request code 530.
 */
package com.norvaro.madrasatiApp.teacher.homeTeacher;

import android.content.Intent;
import android.content.res.Configuration;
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
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.Common;
import com.norvaro.madrasatiApp.common.InternetConnectivity;
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.common.api.CallbackRetrofit2;
import com.norvaro.madrasatiApp.common.api.RetrofitHelper;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.base.Utils;
import com.norvaro.madrasatiApp.common.controller.Updatable;
import com.norvaro.madrasatiApp.common.controller.WebServices;
import com.norvaro.madrasatiApp.common.controller.serviesInterface;
import com.norvaro.madrasatiApp.common.custom.dialog.ProgressDialog;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.login.Roles;
import com.norvaro.madrasatiApp.principle.StudentsDegrees.viewControllers.StudentsDegreeListActivity_;
import com.norvaro.madrasatiApp.student.notification.model.NotificationRessponseList;
import com.norvaro.madrasatiApp.student.notification.model.basemodel.NotificationRessponseModel;
import com.norvaro.madrasatiApp.student.notification.viewcontrollers.HolderNotificaionaAndMessageFragmentViewController_;
import com.norvaro.madrasatiApp.student.ourValue.viewController.OurValueFragment;
import com.norvaro.madrasatiApp.teacher.mystudents.controller.MyStudentInterface;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.model.StudentsDegreeBaseResponse;
import com.norvaro.madrasatiApp.utils.CheckApplicationUpdate;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

@EActivity(R.layout.activity_home)
public class HomeTeacherActivity extends BaseActivity implements View.OnClickListener, Updatable {

    /**
     * Locked closed in AfterView, so users cannot swipe it open; only toggleDrawer and
     * onOptionsItemSelected open it, by code.
     */
    @ViewById(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @ViewById(R.id.menuicon)
    public ImageButton btnMenu;
    @ViewById(R.id.titlebar_imgview)
    public ImageView iv_header_logo;
    @ViewById(R.id.btn_teacher_room)
    public TextView btn_teacher;
    @ViewById(R.id.btn_question)
    public TextView btn_question;
    @ViewById(R.id.ic_back)
    public ImageView ic_back;
    @ViewById(R.id.iv_notification)
    public ImageView iv_notification;
    @ViewById(R.id.iv_outlook)
    public ImageView iv_outlook;
    @ViewById(R.id.iv_microsoft_team)
    public ImageView iv_microsoft_team;
    @ViewById(R.id.iv_office)
    public ImageView iv_office;
    @ViewById(R.id.container_toolbar)
    public LinearLayout container_toolbar;


    Toolbar toolbar;
    boolean isTablet;
    private ActionBarDrawerToggle mDrawerToggle;
    private ProgressDialog pd;

    @ViewById(R.id.btn_parent_son)
    TextView btn_parent_son;
    /**
     * Built from this activity in AfterView and rebuilt from the application context in
     * GetIsApproved; getNotificationList reads its role type.
     */
    public UserData userData;
    /**
     * Stays null until the first notification request succeeds with a non-null list, and is null
     * again after a failure; the notification fragment receives whatever value it holds when the
     * bell is tapped.
     */
    ArrayList<NotificationRessponseList> notificationList;

    CheckApplicationUpdate checkApplicationUpdate;

    TextView tv_title;
    // Positions of the fragments added with addFragement, newest last; curPos is the one on top.
    int curPos;
    ArrayList<Integer> posList = new ArrayList<>();

    @AfterViews
    public void AfterView() {

        App.initialize(this);

        tv_title = (TextView) findViewById(R.id.titlebar_textview);
        checkApplicationUpdate = new CheckApplicationUpdate(this, mDrawerLayout);
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        isTablet = getResources().getBoolean(R.bool.isTablet);

        userData = new UserData(this);

        setUpClickListeners();
        setupDrawerToggle();
        getNotificationList();
        curPos = 0;
        // Principals get HomeTeacherFragment and every other role gets HomeTeacherFragmentNew;
        // both count as home screens in ShowSoial, and both use the tag "HomeFragement".
        if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()) {
            addFragement(new HomeTeacherFragment(), "HomeFragement");
        } else {
            addFragement(new HomeTeacherFragmentNew(), "HomeFragement");
        }

    }

    private void setUpClickListeners() {
        ic_back.setOnClickListener(this);
        iv_notification.setOnClickListener(this);
        iv_outlook.setOnClickListener(this);
        iv_microsoft_team.setOnClickListener(this);
        iv_office.setOnClickListener(this);
        btnMenu.setOnClickListener(this);

        btn_teacher.setOnClickListener(this);
        btn_question.setOnClickListener(this);

        // The two text buttons get listeners but start hidden, so they take no taps until some
        // other code makes them visible.
        btn_teacher.setVisibility(View.GONE);
        btn_question.setVisibility(View.GONE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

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
     * Walks back one fragment. With one back-stack entry left, the activity is finished rather
     * than leaving an empty content frame. Otherwise, when posList holds more than one position,
     * the last position is dropped, curPos becomes the new last one, and the back stack is popped.
     * Example: home then notifications gives posList [0, 0] and two entries; back leaves [0],
     * curPos 0 and only the home entry.
     */
    public void backFromCurrentFragment() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else if (posList.size() > 1) {
            posList.remove(posList.size() - 1);
            curPos = posList.get(posList.size() - 1);
            List<Fragment> myList = getSupportFragmentManager().getFragments();
            if (myList.size() > 1) {
                // The fragment under the top one in the manager's list becomes current before the
                // pop, so onBackPressed checks the right screen next time.
                myCurrentFragment = myList.get(myList.size() - 2);
                // After any pop the toolbar takes the back-arrow layout, even when the screen
                // below is a home fragment.
                ShowSoial(false);
                getSupportFragmentManager().popBackStack();
            } else {
                super.onBackPressed();
            }

        } else {
            super.onBackPressed();


        }

    }

    /**
     * Pops every entry, the first one included, and runs the pops at once rather than at a later
     * frame. An empty back stack makes getBackStackEntryAt(0) throw, and the catch turns that into
     * a no-op.
     */
    public void clearBackstack() {
        try {
            FragmentManager.BackStackEntry first =
                    getSupportFragmentManager().getBackStackEntryAt(0);
            getSupportFragmentManager().popBackStack(first.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            getSupportFragmentManager().executePendingTransactions();
        } catch (Exception ignored) {

        }
    }


    /**
     * get list of my teacher notification
     */

    private void getNotificationList() {
        // Parent accounts make no request, so notificationList stays null and the bell keeps
        // whatever image the layout gives it.
        if (userData.getRoleType().equalsIgnoreCase(Roles.Parent.getValue())) {
            return;
        }
        // Asks for the first page of notifications; the result comes back on the callback and only
        // touches notificationList and the bell image.
        serviesInterface interfaceService = RetrofitHelper.getRetrofitGson().create(serviesInterface.class);
        Call<NotificationRessponseModel> call = interfaceService
                .getNotifications(1);

        call.enqueue(new CallbackRetrofit2<NotificationRessponseModel>() {
            @Override
            public void onResponse(Call<NotificationRessponseModel> call, Response<NotificationRessponseModel> response) {

                super.onResponse(call, response);

                // Each level of the response is null-checked, so an empty body, missing results or
                // a missing list all count as "no notifications".
                if ((response.body() != null) && (response.body().getResults() != null) && (response.body().getResults().getList() != null)) {
                    notificationList = (ArrayList<NotificationRessponseList>) response.body().getResults().getList();
                } else {
                    notificationList = null;
                }
                UpdateBackMenuNotificationIcon();

            }

            @Override
            public void onFailure(Call<NotificationRessponseModel> call, Throwable t) {
                super.onFailure(call, t);
                // A failed request clears the list but does not refresh the icon, which keeps its
                // previous image.
                notificationList = null;
            }
        });

    }

    private void UpdateBackMenuNotificationIcon() {
        // Null and empty lists both give the empty bell, so a response with zero items shows the
        // same image as no response.
        if ((notificationList == null) || notificationList.isEmpty()) {
            iv_notification.setImageResource(R.drawable.ic_home_notification_empty);
        } else {
            iv_notification.setImageResource(R.drawable.ic_home_notification);
        }
    }


    @Override
    public void update(WebServices webServices) {

    }

    public void error(WebServices webServices) {

    }

    /**
     * The menu icon works offline. Every other view, including the back arrow, first needs a
     * connection; offline, a tap only shows an error dialog and nothing else happens.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.menuicon) {
            toggleDrawer();
            return;
        } else if (!InternetConnectivity.checkOnlineState(this)) {
            Common.showOkDialog(this, "خطأ", "لا يتوفر انترنت", SweetAlertDialog.ERROR_TYPE);
            return;
        }
        switch (v.getId()) {

            case R.id.ic_back:
                onBackPressed();
                break;
            case R.id.iv_notification:
                // The notification screen gets the list fetched at startup, possibly null, and is
                // told it was not opened from the parent home.
                addFragement(
                        HolderNotificaionaAndMessageFragmentViewController_.builder()
                                .notificationLists(notificationList)
                                .isCameFromParentHome(false)
                                .build(),
                        "HolderNotificaionaAndMessageFragmentViewController"
                );
                break;
            case R.id.iv_outlook:
                // Each shortcut opens a fixed web page through Common.openWebPage; none of them
                // changes the fragment stack.
                Common.openWebPage(this, "https://outlook.office365.com/");
                break;
            case R.id.iv_office:
                Common.openWebPage(this, "https://www.office.com/");
                break;
            case R.id.iv_microsoft_team:
                Common.openWebPage(this, "https://teams.microsoft.com");
                break;
        }
    }

    /**
     * Set by both add methods and by backFromCurrentFragment; onBackPressed reads it to decide
     * whether an OurValueFragment handles back itself.
     */
    public Fragment myCurrentFragment = null;

    /**
     * Replaces the content frame and adds a back-stack entry, so each call is one step that
     * backFromCurrentFragment can undo. posList grows by one each call, in step with the back
     * stack. The drawer is closed first so the new screen is not covered.
     */
    public void addFragement(Fragment fragment, String key) {
        myCurrentFragment = fragment;
        posList.add(curPos);
        mDrawerLayout.closeDrawers();
        if ((fragment instanceof HomeTeacherFragmentNew) || (fragment instanceof HomeTeacherFragment)) {
            ShowSoial(true);

        } else {
            ShowSoial(false);
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, fragment, key).addToBackStack(null)
                .commit();

    }

    /**
     * Like addFragement, but the fragment tagged hideKey is hidden in the same transaction as the
     * replace. A fragment with that tag must already be in the manager, since the result of
     * findFragmentByTag is passed straight to hide.
     */
    public void addFragementWithoutReCreateFragment(Fragment fragment, String key, String hideKey) {
        myCurrentFragment = fragment;
        posList.add(curPos);
        mDrawerLayout.closeDrawers();
        if ((fragment instanceof HomeTeacherFragmentNew) || (fragment instanceof HomeTeacherFragment)) {
            ShowSoial(true);

        } else {
            ShowSoial(false);
        }
        Fragment hideFragment = getSupportFragmentManager().findFragmentByTag(hideKey);
        getSupportFragmentManager()
                .beginTransaction()
                .hide(hideFragment)
                .replace(R.id.content_frame, fragment, key)
                .addToBackStack(null)
                .commit();
    }

    /**
     * true gives the home layout: menu button and the three web shortcuts, no title. false gives
     * the back arrow and the title text. The bell and header logo stay hidden in both layouts.
     */
    public void ShowSoial(boolean flag) {
        if (flag) {
            btnMenu.setVisibility(View.VISIBLE);
            ic_back.setVisibility(View.GONE);
            iv_notification.setVisibility(View.GONE);
            iv_outlook.setVisibility(View.VISIBLE);
            iv_microsoft_team.setVisibility(View.VISIBLE);
            iv_office.setVisibility(View.VISIBLE);
            iv_header_logo.setVisibility(View.GONE);
            tv_title.setVisibility(View.GONE);
        } else {
            btnMenu.setVisibility(View.GONE);
            ic_back.setVisibility(View.VISIBLE);
            iv_notification.setVisibility(View.GONE);
            iv_outlook.setVisibility(View.GONE);
            iv_microsoft_team.setVisibility(View.GONE);
            iv_office.setVisibility(View.GONE);
            iv_header_logo.setVisibility(View.GONE);
            tv_title.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // When the toggle takes the item, the right-side drawer is flipped by hand and the event
        // is consumed, so the superclass never sees it.
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT))
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
            else
                mDrawerLayout.openDrawer(Gravity.RIGHT);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setTitle(CharSequence title) {
        getSupportActionBar().setTitle(title);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the toggle's indicator with the drawer state once the activity state is restored.
        mDrawerToggle.syncState();
    }

    void setupDrawerToggle() {
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.app_name, R.string.app_name);
        mDrawerToggle.syncState();
    }

    public void toggleDrawer() {
        // Any open end drawer is closed; otherwise the right drawer is opened.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            mDrawerLayout.closeDrawers();
        } else {
            mDrawerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    /**
     * Shows a progress dialog and posts a JSON body holding only SchoolId. The dialog is hidden on
     * both success and failure before any message or navigation.
     */
    public void GetIsApproved() {
        pd = ProgressDialog.getInstance(this);
        pd.show();
        userData = new UserData(App.appContext);

        MyStudentInterface myStudentInterface = RetrofitHelper.getRetrofit().create(MyStudentInterface.class);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("SchoolId" , userData.getSchoolId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody params = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        Call<StudentsDegreeBaseResponse> isApprovedCall = myStudentInterface.IsApproved(params);

        isApprovedCall.enqueue(new CallbackRetrofit2<StudentsDegreeBaseResponse>() {
            @Override
            public void onResponse(Call<StudentsDegreeBaseResponse> call, Response<StudentsDegreeBaseResponse> response) {
                super.onResponse(call, response);

                Utils.HideProgressDialog(pd, HomeTeacherActivity.this);
                // Only a body with a non-null status and isApproved true opens the grade list; a
                // false flag, a missing body or a missing status all show the same not-available
                // message.
                if ((response.body() != null) && (response.body().getStatus() != null)) {
                    if (!response.body().isApproved()) {
                        App.showMessage("سجل درجات الطلاب غير متاح الان");
                    } else {

                        StudentsDegreeListActivity_.createBuilder(HomeTeacherActivity.this).start();

                    }
                } else {
                    App.showMessage("سجل درجات الطلاب غير متاح الان");
                }
            }

            @Override
            public void onFailure(Call<StudentsDegreeBaseResponse> call, Throwable t) {
                super.onFailure(call, t);

                Log.d("TAG", "onFailure : " + t.getMessage());
                Utils.HideProgressDialog(pd, HomeTeacherActivity.this);

                App.showMessage("سجل درجات الطلاب غير متاح الان");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 530 is handled; any result other than RESULT_OK logs the code and
        // unregisters the install-state listener of the update checker.
        if (requestCode == 530) {
            if (resultCode != RESULT_OK) {
                Log.d("Update flow failed!", " Result code:" + resultCode);
                if (checkApplicationUpdate != null) {
                    checkApplicationUpdate.unregisterInstallStateUpdListener();
                }
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, not only at startup, so the update state is looked at again
        // each time the user comes back to this screen.
        if (checkApplicationUpdate != null) {
            checkApplicationUpdate.checkNewAppVersionState();
        }
    }

    @Override
    protected void onDestroy() {
        // The listener is removed before super.onDestroy, so it is not held after the activity is
        // gone.
        if (checkApplicationUpdate != null) {
            checkApplicationUpdate.unregisterInstallStateUpdListener();
        }
        super.onDestroy();
    }
}
