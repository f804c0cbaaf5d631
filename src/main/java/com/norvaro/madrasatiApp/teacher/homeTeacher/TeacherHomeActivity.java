/*
 * Hosts the teacher home screen. After the views are bound it initialises the app, loads
 * notifications and shows a home fragment chosen by user role in content_frame. showFragment and
 * handleBackPress keep currentFragment, the selectedIds stack and the fragment back stack in step,
 * and switch the toolbar between home and inner modes. Every toolbar click goes to onClick, which
 * needs a network for everything except the menu icon. It also starts the student degrees request,
 * checks for in-app updates on resume and shows timed tutorial tooltips.
 */
package com.norvaro.madrasatiApp.teacher.homeTeacher;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.LoginNew.NewLoginActivity_;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.AppUtils;
import com.norvaro.madrasatiApp.common.NetworkUtils;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.controller.serviesInterface;
import com.norvaro.madrasatiApp.common.controller.WebServiceCallback;
import com.norvaro.madrasatiApp.common.controller.WebServices;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.login.Roles;
import com.norvaro.madrasatiApp.student.notification.model.NotificationRessponseList;
import com.norvaro.madrasatiApp.student.notification.viewcontrollers.NotificationBaseFragment;
import com.norvaro.madrasatiApp.student.notification.viewcontrollers.NotificationMainFragment;
import com.norvaro.madrasatiApp.student.ourValue.viewController.OurValueListFragment;

import api.teacher.degrees.StudentsDegreeApi;
import app.ui.InAppUpdater;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Teacher home screen, made of a drawer, a toolbar whose icons switch between home and inner-page
 * modes, and one fragment at a time in content_frame. The view fields are assigned by
 * HomeTeacherActivity_ before afterViews runs.
 */
public class TeacherHomeActivity extends BaseActivity
        implements View.OnClickListener, WebServiceCallback {

    /**
     * Created in afterViews; it checks for updates on every onResume and is unregistered in
     * onDestroy or after a non-OK result for request 530.
     */
    InAppUpdater inAppUpdater;
    FrameLayout contentFrame;
    public ImageView titleBarImage;
    /**
     * Replaced on every requestStudentDegrees call and dismissed by StudentsDegreesCallback.
     */
    LoadingDialog degreesLoadingDialog;
    public LinearLayout toolbarContainer;
    public ImageView backIcon, notificationIcon, outlookIcon, teamsIcon, officeIcon;
    public ImageButton menuIcon;
    public TextView garriBexButton, questionButton;
    TextView parentSonButton;
    /**
     * Set by showFragment and by handleBackPress; onBackPressed reads it so that
     * OurValueListFragment can handle back first.
     */
    public Fragment currentFragment = null;
    /**
     * First set in afterViews from this activity; requestStudentDegrees replaces it with one built
     * on App.appContext.
     */
    public SessionPrefs session;
    DrawerLayout drawerLayout;
    Toolbar toolbar;
    ui.tooltip.Tooltip.Builder tutorialConfig;
    ui.tooltip.TooltipManager tutorialSequence;
    /**
     * Written by NotificationsCallback, where null means the call failed or returned no list;
     * passed unchanged to the notification fragment.
     */
    ArrayList<NotificationRessponseList> notifications;
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Read from the isTablet boolean resource in afterViews.
     */
    boolean isTablet;

    final void updateNotificationIcon() {
        // The filled icon needs a non-null, non-empty list; a null list and an empty list both
        // show the empty icon.
        if (notifications != null && !notifications.isEmpty())
            notificationIcon.setImageResource(R.drawable.ic_home_notification);
        else
            notificationIcon.setImageResource(R.drawable.ic_home_notification_empty);
    }

    private void loadNotifications() {
        // The role comparison ignores case. Parent roles never make the request, so notifications
        // stays null and the icon is never refreshed.
        if (this.session.getRoleType().equalsIgnoreCase(Roles.Parent.getValue()))
            return;

        // The call is asynchronous; NotificationsCallback later stores the result and calls
        // updateNotificationIcon.
        ApiClient.getPrimaryClient().create(serviesInterface.class)
                .getNotifications(1)
                .enqueue(new NotificationsCallback(TeacherHomeActivity.this));
    }

    /**
     * All six toolbar icons and both buttons send their clicks to onClick.
     */
    private void bindClickListeners() {
        backIcon.setOnClickListener(this);
        notificationIcon.setOnClickListener(this);
        outlookIcon.setOnClickListener(this);
        teamsIcon.setOnClickListener(this);
        officeIcon.setOnClickListener(this);
        menuIcon.setOnClickListener(this);

        garriBexButton.setOnClickListener(this);
        questionButton.setOnClickListener(this);

        // Both buttons get listeners but start hidden.
        garriBexButton.setVisibility(View.GONE);
        questionButton.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For request 530, any result code other than RESULT_OK, including a cancel, makes the
        // updater stop listening.
        if (requestCode == 530 && resultCode != RESULT_OK) {

            Log.d("Update flow failed!", " Result code:" + resultCode);

            if (inAppUpdater != null)
                inAppUpdater.unregisterListener();
        }
    }

    @Override
    public void onBackPressed() {
        // A logged-in user goes through the fragment and back-stack handling; anyone else is sent
        // to login.
        if (AppUtils.isUserLoggedIn(this)) {

            // An OurValueListFragment with non-empty search text handles the back press itself,
            // and nothing else runs.
            if (currentFragment instanceof OurValueListFragment &&
                    !TextUtils.isEmpty(((OurValueListFragment) currentFragment).searchText)) {

                ((OurValueListFragment) currentFragment).onBackPressed();
                return;
            }
            handleBackPress();

        } else {
            // Logged-out users are sent to NewLoginActivity_; this activity is not finished here.
            Intent i = new Intent(this, NewLoginActivity_.class);
            startActivity(i);
        }
    }

    @Override
    public void onClick(View v) {
        // The menu icon is handled before the network check, so the drawer opens even when
        // offline.
        if (v.getId() == R.id.menuicon) {
            toggleDrawer();
            return;
        }

        // Every other id, ic_back included, needs a network; offline, the toolbar back icon only
        // shows the alert, while the system back button still goes through onBackPressed.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            AppUtils.showAlert(this, "خطأ",
                    "لا يتوفر انترنت", SweetAlertDialog.ERROR_TYPE);
            return;
        }
        switch (v.getId()) {

            case R.id.ic_back:
                onBackPressed();
                break;

            case R.id.iv_notification:

                // notifications may be null here if loading failed or the user is a parent.
                NotificationMainFragment.NotificationMainFragmentBuilder builder =
                        NotificationMainFragment.builder();
                builder.setNotifications(notifications);
                builder.setCameFromParentHome(false);

                NotificationBaseFragment notificationMainFragment = builder.build();

                // Goes through showFragment, so the toolbar switches to inner mode and one back
                // stack entry is added.
                showFragment(notificationMainFragment, "HolderNotificaionaAndMessageFragmentViewController");
                break;

            case R.id.iv_outlook:
                AppUtils.openUrl(this, "https://outlook.office365.com/");
                break;

            case R.id.iv_microsoft_team:
                AppUtils.openTeamsApp(this);
                break;

            case R.id.iv_office:
                AppUtils.openUrl(this, "https://www.office.com/");
                break;

            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        // The updater listener is unregistered before super tears the activity down.
        if (inAppUpdater != null)
            inAppUpdater.unregisterListener();
        super.onDestroy();
    }

    /**
     * drawerToggle is created in setupDrawerToggle during afterViews, so this needs the views
     * bound first.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Pass the event to ActionBarDrawerToggle, if it returns
        // true, then it has handled the app icon touch event
        if (drawerToggle.onOptionsItemSelected(item)) {
            // Once the toggle accepts the item, the right drawer is opened or closed here by hand.
            if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
            } else {
                drawerLayout.openDrawer(Gravity.RIGHT);
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // drawerToggle is non-null here because setContentView in onCreate has already run
        // afterViews.
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        drawerToggle.syncState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first.
        if (inAppUpdater != null)
            inAppUpdater.checkForUpdate();
    }

    public void afterViews() {
        App.initialize(TeacherHomeActivity.this);
        // Must exist before showTutorial, which shows and dismisses tooltips through it.
        tutorialSequence = new ui.tooltip.TooltipManager();

        // titleView is not bound by HomeTeacherActivity_; it has to be found here before
        // showFragment calls setHomeMode, which dereferences it.
        titleView = findViewById(R.id.titlebar_textview);
        inAppUpdater = new InAppUpdater(this, drawerLayout);
        // While locked closed, the drawer cannot be swiped open; the menu icon and the toggle open
        // it from code.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        isTablet = getResources().getBoolean(R.bool.isTablet);

        // session must be set before loadNotifications reads the role from it.
        session = new SessionPrefs(this);
        bindClickListeners();
        setupDrawerToggle();
        loadNotifications();
        // Load default fragment
        selectedId = 0;

        // selectedId is 0 when showFragment pushes it, so selectedIds starts with one entry. A
        // Principal gets TeacherHomeFragment and every other role gets TeacherHomeFragment2; both
        // use the tag HomeFragement.
        if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()) {
            showFragment(new TeacherHomeFragment(), "HomeFragement");
        } else {
            showFragment(new TeacherHomeFragment2(), "HomeFragement");
        }
    }

    public void toggleDrawer() {
        // closeDrawers closes whichever drawer is open.
        if (drawerLayout.isDrawerOpen(Gravity.END)) drawerLayout.closeDrawers();
        else
            drawerLayout.openDrawer(Gravity.RIGHT);
    }

    @Override
    public void onServiceSuccess(WebServices webService) {

    }

    @Override
    public void onServiceFailure(WebServices webService) {

    }


    public void requestStudentDegrees() {
        // A new dialog is created on each call; the callback dismisses whichever one is stored
        // last.
        degreesLoadingDialog = LoadingDialog.create(this);
        degreesLoadingDialog.show();
        // Rebinds session to App.appContext before the school id is read.
        session = new SessionPrefs(App.appContext);
        StudentsDegreeApi api = ApiClient.getSecondaryClient().create(StudentsDegreeApi.class);

        JSONObject json = new JSONObject();
        // If put throws, the request is still sent, with an empty JSON object as the body.
        try {
            json.put("SchoolId", session.getSchoolId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent through the secondary client as a JSON body; StudentsDegreesCallback handles the
        // reply.
        api.getStudentsDegreeStatus(RequestBody.create(MediaType.parse("application/json"), json.toString()))
                .enqueue(new StudentsDegreesCallback(this));
    }

    public void handleBackPress() {
        // When getBackStackEntryCount() returns 1, the activity finishes instead of popping.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else if (selectedIds.size() > 1) {
            selectedIds.remove(selectedIds.size() - 1);
            selectedId = selectedIds.get(selectedIds.size() - 1);
            List<Fragment> fragList = getSupportFragmentManager().getFragments();
            // With at least two fragments, currentFragment becomes the second-last one the manager
            // reports, the toolbar switches to inner mode, and the top entry is popped
            // asynchronously.
            if (fragList.size() > 1) {
                currentFragment = fragList.get(fragList.size() - 2);
                setHomeMode(false);
                getSupportFragmentManager().popBackStack();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Sends the title to the support action bar rather than to the window title.
        getSupportActionBar().setTitle(title);
    }

    void setupDrawerToggle() {
        // app_name is used for both the open and the close description strings.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.app_name);
        drawerToggle.syncState();
    }

    public void showFragment(Fragment fragment, String tag) {
        // currentFragment and selectedIds change before the transaction is committed.
        currentFragment = fragment;
        selectedIds.add(selectedId);
        drawerLayout.closeDrawers();
        // Only the two home fragment classes get home mode; every other fragment gets inner mode.
        if (currentFragment instanceof TeacherHomeFragment2 ||
                currentFragment instanceof TeacherHomeFragment) {
            setHomeMode(true);
        } else {
            setHomeMode(false);
        }

        FragmentTransaction transaction;
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame,
                fragment, tag);
        // Every call adds one back stack entry, including the first home fragment, which is why
        // handleBackPress finishes when the count is 1.
        transaction.addToBackStack((String) null);
        // commit is asynchronous, so the fragment is attached after this method returns.
        transaction.commit();
    }

    public void setHomeMode(boolean isHome){
        // notificationIcon and titleBarImage are hidden in both modes; home mode shows the menu
        // and the three shortcut icons, and inner mode shows the back icon and the title text.
        if(isHome){
            menuIcon.setVisibility(View.VISIBLE);
            backIcon.setVisibility(View.GONE);
            notificationIcon.setVisibility(View.GONE);
            outlookIcon.setVisibility(View.VISIBLE);
            teamsIcon.setVisibility(View.VISIBLE);
            officeIcon.setVisibility(View.VISIBLE);
            titleBarImage.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
        }else{
            menuIcon.setVisibility(View.GONE);
            backIcon.setVisibility(View.VISIBLE);
            notificationIcon.setVisibility(View.GONE);
            outlookIcon.setVisibility(View.GONE);
            teamsIcon.setVisibility(View.GONE);
            officeIcon.setVisibility(View.GONE);
            titleBarImage.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows a tutorial tooltip anchored to view inside contentFrame and dismisses it 3000 ms later. new
     * Handler() binds to the calling thread's looper, so call this from the main thread.
     */
    public void showTutorial(String message, View view, int position) {
        tutorialConfig = new ui.tooltip.Tooltip.Builder(
                this, view, contentFrame,
                message, position);

        tutorialConfig.setColor(androidx.core.content.ContextCompat.getColor(this, R.color.mdtp_accent_color));

        // tutorialSequence is created in afterViews, so the views must be bound before this runs.
        tutorialSequence.show(tutorialConfig.build());

        // ShowcaseRunnable dismisses the tooltip anchored to this same view.
        new Handler().postDelayed(new ShowcaseRunnable(this, view), 3000);
    }

}
