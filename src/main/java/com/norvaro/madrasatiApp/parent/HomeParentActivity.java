/*
 * Hosts the parent home screen: a toolbar with action icons, a drawer on the right, and a content
 * frame where screens are swapped in. onCreate binds the views, reads the session, shows
 * ParentHomeFragment and requests notifications; the reply fills the notifications field and
 * redraws the bell icon. showFragment adds the current selectedId to selectedIds and pushes each
 * screen onto the back stack. handleBack trims that list and pops the stack together, and it
 * finishes the whole task when one entry is left. setHomeMode switches the toolbar between the
 * home layout and the back-button layout.
 */
package com.norvaro.madrasatiApp.parent;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.LoginNew.NewLoginActivity_;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.RoleAndSchool.ChangeRoleAndSchoolActivity_;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.AppUtils;
import com.norvaro.madrasatiApp.common.NetworkUtils;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.controller.WebServiceCallback;
import com.norvaro.madrasatiApp.common.controller.WebServices;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.student.notification.model.NotificationRessponseList;
import com.norvaro.madrasatiApp.student.notification.viewcontrollers.NotificationMainFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeParentActivity extends BaseActivity implements View.OnClickListener, WebServiceCallback {
    /**
     * Both session fields are SessionPrefs objects: session is built from this activity,
     * schoolSession from App.appContext.
     */
    SessionPrefs session;
    /**
     * Copied from the session once, in initSession, and not read again afterwards.
     */
    String schoolId, userRole, accessToken, tokenType;
    public SessionPrefs schoolSession;
    /**
     * Stays null until the notifications request succeeds, and is set back to null by a failure or
     * an incomplete body.
     */
    ArrayList<NotificationRessponseList> notifications;


    /**
     * Toolbar
     */
    public ImageView titlebarImageView, backButton;
    public ImageButton menuButton;
    public ImageView notificationIcon, outlookIcon, microsoftTeamIcon, officeIcon;
    public TextView changeRoleButton, garriBexButton, questionButton;

    private DrawerLayout drawerLayout;
    Toolbar toolbar;
    private CharSequence defaultTitle;
    private CharSequence titleText;
    androidx.appcompat.app.ActionBarDrawerToggle drawerToggle;
    List<String> tabTitles = new ArrayList<>();
    List<String> tabSubtitles = new ArrayList<>();
    /**
     * showFragment sets this, and handleBack moves it to the fragment just below the top one.
     */
    Fragment currentFragment = null;

    final void updateNotificationIcon() {
        // The filled icon appears only when at least one notification arrived; a null or empty
        // list shows the empty icon.
        if (notifications != null && !notifications.isEmpty()) {
            notificationIcon.setImageResource(R.drawable.ic_home_notification);
        } else {
            notificationIcon.setImageResource(R.drawable.ic_home_notification_empty);
        }
    }

    private void fetchNotifications() {
        ApiClient.getPrimaryClient().create(ApiService.class)
                .getNotifications(1)
                .enqueue(new NotificationsCallback(this));
    }


    @Override
    public void onBackPressed() {
        // Users who are logged in move back through the fragment stack; anyone else is sent to the
        // login screen, and this activity is not finished.
        if (AppUtils.isUserLoggedIn(this)) {
            handleBack();
        } else {
            startActivity(new Intent(HomeParentActivity.this, NewLoginActivity_.class));
        }
    }

    @Override
    public void onClick(View v) {

        // The menu button and the bell work without a connection; every other id, the back button
        // included, is checked for a network connection first.
        if (v.getId() == R.id.menuicon) {
            toggleDrawer();
            return;
        } else if (v.getId() == R.id.iv_notification) {
            NotificationMainFragment.NotificationMainFragmentBuilder builder = NotificationMainFragment.builder();
            // Passes the list as it stands right now, which is null if the request failed or has
            // not answered yet.
            builder.setNotifications(notifications);
            builder.setCameFromParentHome(false);
            showFragment(builder.build(),
                    "HolderNotificaionaAndMessageFragmentViewController");

            return;

        }


        if (!NetworkUtils.isNetworkAvailable(this)) {
            AppUtils.showAlert(this, "خطأ", "لا يتوفر انترنت", SweetAlertDialog.ERROR_TYPE);
            return;
        }
        switch (v.getId()) {
            case R.id.iv_outlook:
                AppUtils.openUrl(this, "https://outlook.office365.com/");

                break;

            case R.id.btn_parent_change_role:
                ChangeRoleAndSchoolActivity_.intentBuilder(HomeParentActivity.this).setSchool(false).start();
                break;


            case R.id.iv_office:
                AppUtils.openUrl(this, "https://www.office.com/");

                break;
            case R.id.iv_microsoft_team:
                AppUtils.openTeamsApp(this);

                break;
            case R.id.ic_back:
                // Goes through onBackPressed so that the logged-in check also applies to the
                // toolbar back button.
                onBackPressed();
                break;
            default:

                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        bindViews();
        initSession();

        // The activity's own title becomes both the default title and the current title.
        titleText = defaultTitle = getTitle();


        setupDrawerToggle();

        //check if we need to show change role button
        schoolSession = new SessionPrefs(App.appContext);
        // The change-role button shows only for users with two or more roles; setHomeMode repeats
        // the same check whenever it returns to home mode.
        if (schoolSession.getRoles() != null && schoolSession.getRoles().size() >= 2) {
            changeRoleButton.setVisibility(View.VISIBLE);
        } else {
            changeRoleButton.setVisibility(View.GONE);
        }

        // Resets the selection so that the first id showFragment pushes is 0.
        selectedId = 0;
        // Runs after bindViews and after schoolSession is set, because showFragment closes the
        // drawer and setHomeMode reads both the toolbar views and schoolSession.
        showFragment(new ParentHomeFragment(), "ParentHomeFragment");
        fetchNotifications();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (drawerToggle.onOptionsItemSelected(item)) {
            // Once the toggle has handled the item, the drawer on the right is opened or closed in
            // code.
            if (drawerLayout.isDrawerOpen(Gravity.RIGHT))
                drawerLayout.closeDrawer(Gravity.RIGHT);
            else
                drawerLayout.openDrawer(Gravity.RIGHT);

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        drawerToggle.syncState();
    }


    @Override
    public void onServiceSuccess(WebServices webservice) {

    }

    @Override
    public void onServiceFailure(WebServices webservice) {
    }

    public void toggleDrawer() {
        // Checks whether the drawer is open at the end edge but opens it at the right edge; in a
        // left-to-right layout these are the same side.
        if (drawerLayout.isDrawerOpen(Gravity.END))
            drawerLayout.closeDrawers();
        else
            drawerLayout.openDrawer(Gravity.RIGHT);
    }

    public void handleBack() {

        // A count of 1 means only the first screen from onCreate is on the stack, so the whole
        // task is finished.
        int c = getSupportFragmentManager().getBackStackEntryCount();

        if (c == 1) {
            finishAffinity();
        } else {
            if (selectedIds == null)
                return;

            // Example: selectedIds [0, 3] becomes [0] and selectedId becomes 0. With one id or
            // none in the list, nothing is popped.
            if (selectedIds.size() > 1) {
                selectedIds.remove(selectedIds.size() - 1);
                selectedId = selectedIds.get(selectedIds.size() - 1);
                // set the current fragment
                List<Fragment> fragments = getSupportFragmentManager().getFragments();
                // When the manager holds one fragment or fewer, the default back handling takes
                // over.
                if (fragments.size() <= 1) {
                    super.onBackPressed();
                    return;
                }
                // The fragment just below the top one becomes current before the pop removes the
                // top one.
                currentFragment = fragments.get(fragments.size() - 2);
                setHomeMode(false);
                getSupportFragmentManager().popBackStack();
                return;
            }

        }

    }

    void initSession() {
        session = new SessionPrefs(this);

        schoolId = session.getSchoolId();
        userRole = session.getRoleId();
        accessToken = session.getAccessToken();
        tokenType = session.getTokenType();
    }

    void bindViews() {

        drawerLayout = findViewById(R.id.drawer_layout);

        // Locking the drawer closed stops it being swiped open; it opens only through the calls to
        // openDrawer.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);


        this.changeRoleButton = findViewById(R.id.btn_parent_change_role);
        this.titleView = findViewById(R.id.titlebar_textview);
        this.titlebarImageView = findViewById(R.id.titlebar_imgview);
        this.backButton = findViewById(R.id.ic_back);

        backButton.setOnClickListener(this);

        this.notificationIcon = findViewById(R.id.iv_notification);
        this.notificationIcon.setOnClickListener(this);

        this.changeRoleButton.setOnClickListener(this);
        this.outlookIcon = findViewById(R.id.iv_outlook);
        this.outlookIcon.setOnClickListener(this);

        this.officeIcon = findViewById(R.id.iv_office);
        this.officeIcon.setOnClickListener(this);

        this.microsoftTeamIcon = findViewById(R.id.iv_microsoft_team);
        this.microsoftTeamIcon.setOnClickListener(this);

        this.menuButton = findViewById(R.id.menuicon);
        this.menuButton.setOnClickListener(this);

        this.garriBexButton = findViewById(R.id.btn_teacher_room);
        this.garriBexButton.setOnClickListener(this);

        this.questionButton = findViewById(R.id.btn_question);
        this.questionButton.setOnClickListener(this);

        this.garriBexButton.setVisibility(View.GONE);
        this.questionButton.setVisibility(View.GONE);


    }

    @Override
    public void setTitle(CharSequence title) {
        titleText = title;
        getSupportActionBar().setTitle(titleText);
    }


    void setupDrawerToggle() {

        // The same string resource is used as the description for both opening and closing.
        drawerToggle = new androidx.appcompat.app.ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.app_name);

        drawerToggle.syncState();
    }


    // show the fragment in the content view
    public void showFragment(Fragment fragment, String tag) {
        // Adds selectedId on every call, so selectedIds grows in step with the back stack that
        // handleBack pops.
        currentFragment = fragment;

        selectedIds.add(selectedId);


        drawerLayout.closeDrawers();


        // ParentHomeFragment gets the home toolbar; every other fragment gets the back-button
        // toolbar.
        if (fragment instanceof ParentHomeFragment) {
            // show home mode
            setHomeMode(true);
        } else {
            setHomeMode(false);
        }


        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();


        // replace removes whatever fragment is in content_frame, and addToBackStack lets
        // popBackStack bring it back.
        transaction.replace(R.id.content_frame, fragment, tag);
        transaction.addToBackStack((String) null);
        transaction.commit();


    }


    public void setHomeMode(boolean isHomeMode) {
        if (isHomeMode) {
            // Home mode shows the menu button, plus the change-role button for users with several
            // roles; the title, the logo and every action icon are hidden.
            menuButton.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.GONE);


            titlebarImageView.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);

            notificationIcon.setVisibility(View.GONE);
            microsoftTeamIcon.setVisibility(View.GONE);
            officeIcon.setVisibility(View.GONE);
            outlookIcon.setVisibility(View.GONE);

            //check if we need to show chang role button
            if (schoolSession != null && schoolSession.getRoles() != null
                    && schoolSession.getRoles().size() >= 2) {
                changeRoleButton.setVisibility(View.VISIBLE);
            } else {
                changeRoleButton.setVisibility(View.GONE);
            }


        } else {
            // Every other screen shows only the back button and the title text.
            menuButton.setVisibility(View.GONE);
            backButton.setVisibility(View.VISIBLE);
            microsoftTeamIcon.setVisibility(View.GONE);
            officeIcon.setVisibility(View.GONE);
            outlookIcon.setVisibility(View.GONE);

            titlebarImageView.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
            notificationIcon.setVisibility(View.GONE);
            changeRoleButton.setVisibility(View.GONE);


        }
    }


}
