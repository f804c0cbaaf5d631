/*
 * Hosts the principal's home screen: a toolbar with link buttons, a locked navigation drawer and a
 * content frame where fragments are swapped. onCreate binds views, reads session values and roles,
 * then shows HomeFragment as the first back stack entry. showFragment pushes onto the fragment
 * back stack and onto selectedIds, popFragment pops both, and each switches the toolbar between
 * home mode and back-button mode. The back key pops a fragment when a user is logged in and
 * otherwise opens the login screen.
 */
package com.norvaro.madrasatiApp.principle.homePrinciple;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.norvaro.madrasatiApp.common.controller.WebServiceCallback;
import com.norvaro.madrasatiApp.common.controller.WebServices;
import com.norvaro.madrasatiApp.login.MyInfoModel;

import java.util.ArrayList;
import java.util.List;

public class HomePrincipleActivity extends BaseActivity implements View.OnClickListener, WebServiceCallback {
    public SessionPrefs sessionManager;
    List<String> fragmentTags = new ArrayList<>();
    List<String> fragmentNames = new ArrayList<>();
    public ImageView titleImageView, backButton;
    private String[] drawerItemTitles;
    private DrawerLayout drawerLayout;
    private CharSequence defaultTitle;
    private CharSequence currentTitle;
    public ImageButton menuButton;
    public ImageView teamsButton, outlookButton, officeButton;
    public TextView garriBexButton, questionButton;
    /**
     * Filled from sessionManager in onCreate; HomeFragment reads this same list object in its
     * onViewCreated.
     */
    public List<MyInfoModel.roles> roles = new ArrayList<>();
    String schoolId, userRole, accessToken, tokenType;
    Toolbar toolbar;
    Fragment currentFragment = null;
    ActionBarDrawerToggle drawerToggle;
    SessionPrefs sessionStore;

    public void showFragment(Fragment fragment, String title) {
        currentFragment = fragment;
        // Each call pushes the current selectedId, so selectedIds grows by one entry per fragment
        // shown, matching the one back stack entry added below.
        this.selectedIds.add(selectedId);
        drawerLayout.closeDrawers();
        if (fragment instanceof HomeFragment) {
            setToolbarMode(true);

        } else {
            setToolbarMode(false);
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();

        // The title doubles as the fragment tag, and every fragment replaces whatever is in
        // content_frame.
        fragmentTransaction.replace(R.id.content_frame, fragment, title);
        fragmentTransaction.addToBackStack((String) null);
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        // Without a logged-in user this starts the login activity but leaves this activity in
        // place.
        if (AppUtils.isUserLoggedIn(this))
            popFragment();
        else
            startActivity(new Intent(this, NewLoginActivity_.class));
    }

    @Override
    public void onClick(View v) {
        // The menu icon is handled before the network check, so the drawer still toggles while
        // offline.
        if (v.getId() == R.id.menuicon) {
            toggleDrawer();
            return;
        }

        // Every other id waits on this check, the back button included, so while offline these
        // buttons only show the alert; ids with no case below, such as the two hidden buttons,
        // pass the check and do nothing.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            AppUtils.showAlert(this, "خطأ", "لا يتوفر انترنت", SweetAlertDialog.ERROR_TYPE);
            return;
        }
        switch (v.getId()) {
            case R.id.ic_back:
                onBackPressed();
                break;
            case R.id.iv_outlook:
                String newUrl = "https://outlook.office365.com/";
                AppUtils.openUrl(this, newUrl);
                break;
            case R.id.iv_office:
                newUrl = "https://www.office.com/";
                AppUtils.openUrl(this, newUrl);
                break;
            case R.id.iv_microsoft_team:
                AppUtils.openTeamsApp(this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // bindViews must run before setupDrawerToggle, because the toggle needs the drawerLayout
        // it assigns.
        bindViews();
        loadSession();
        currentTitle = defaultTitle = getTitle();
        drawerItemTitles = getResources().getStringArray(R.array.navigation_drawer_items_array);
        setupDrawerToggle();
        sessionManager = new SessionPrefs(App.appContext);
        // Set before showFragment so the first entry pushed onto selectedIds is 0.
        selectedId = 0;

        // Roles are loaded before the first fragment is shown, so HomeFragment finds them already
        // set when its view is created.
        roles = sessionManager.getRoles();
        showFragment(new HomeFragment(), "HomeFragement");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Pass the event to ActionBarDrawerToggle, if it returns
        // true, then it has handled the app icon touch event
        if (drawerToggle.onOptionsItemSelected(item)) {
            // When the toggle handled the tap, the right-edge drawer is opened or closed by hand,
            // because bindViews locks it against swiping.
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
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has
        // occurred.
        drawerToggle.syncState();
    }

    public void toggleDrawer() {
        // The drawer is locked closed, but openDrawer still opens it because the lock only stops
        // the user's swipe gesture.
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawers();
        } else {
            drawerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    /**
     * If the fragment manager's getBackStackEntryCount() returns 1, the whole task ends with finishAffinity. Otherwise
     * selectedIds is popped and selectedId follows the new top entry.
     */
    public void popFragment() {
        // The first showFragment call from onCreate makes the count 1, so pressing back on the
        // home fragment closes the whole task.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finishAffinity();
            return;
        } else {
            // With one entry or none left, nothing is popped and the back press is ignored.
            if (selectedIds.size() <= 1)
                return;
            // Example: selectedIds [0, 2] becomes [0], and selectedId becomes 0.
            selectedIds.remove(selectedIds.size() - 1);
            selectedId = selectedIds.get(selectedIds.size() - 1);
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if (fragments.size() <= 1) {
                super.onBackPressed();
                return;
            }
            // The fragment shown once the top is popped becomes current.
            getSupportFragmentManager().popBackStackImmediate();
            currentFragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
            setToolbarMode(currentFragment instanceof HomeFragment);
        }

    }

    /**
     * Copies the school id, role id, access token and token type from SessionPrefs into fields
     * when the activity is created.
     */
    void loadSession() {
        sessionStore = new SessionPrefs(this);
        schoolId = sessionStore.getSchoolId();
        userRole = sessionStore.getRoleId();
        accessToken = sessionStore.getAccessToken();
        tokenType = sessionStore.getTokenType();

    }

    void bindViews() {
        titleView = (TextView) findViewById(R.id.titlebar_textview);
        titleImageView = (ImageView) findViewById(R.id.titlebar_imgview);
        // Every toolbar button shares this activity's onClick, which tells them apart by view id.
        backButton = findViewById(R.id.ic_back);
        backButton.setOnClickListener(this);
        outlookButton = findViewById(R.id.iv_outlook);
        outlookButton.setOnClickListener(this);
        officeButton = findViewById(R.id.iv_office);
        officeButton.setOnClickListener(this);
        teamsButton = findViewById(R.id.iv_microsoft_team);
        teamsButton.setOnClickListener(this);
        menuButton = (ImageButton) findViewById(R.id.menuicon);
        menuButton.setOnClickListener(this);
        garriBexButton = findViewById(R.id.btn_teacher_room);
        garriBexButton.setOnClickListener(this);
        questionButton = findViewById(R.id.btn_question);
        questionButton.setOnClickListener(this);
        // These two buttons keep their listeners but stay hidden on this screen.
        garriBexButton.setVisibility(View.GONE);
        questionButton.setVisibility(View.GONE);


        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Locked closed so the drawer opens only through the menu icon or the toggle, never by a
        // swipe.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

    }

    @Override
    public void setTitle(CharSequence title) {
        // The title is kept in currentTitle as well as shown on the action bar.
        currentTitle = title;
        getSupportActionBar().setTitle(currentTitle);
    }

    void setupDrawerToggle() {
        // Both description strings use app_name; the call to syncState after creation sets the
        // toggle icon at once.
        drawerToggle = new ActionBarDrawerToggle(this,
                drawerLayout, toolbar, R.string.app_name,
                R.string.app_name);
        drawerToggle.syncState();
    }

    public void setToolbarMode(boolean isHome) {
        // Home mode hides the back button and shows the three link buttons; other screens do the
        // opposite, and both modes keep the text title in place of the image.
        if (isHome) {
            backButton.setVisibility(View.GONE);
            outlookButton.setVisibility(View.VISIBLE);
            officeButton.setVisibility(View.VISIBLE);
            teamsButton.setVisibility(View.VISIBLE);
            titleImageView.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
        } else {
            backButton.setVisibility(View.VISIBLE);
            outlookButton.setVisibility(View.GONE);
            officeButton.setVisibility(View.GONE);
            teamsButton.setVisibility(View.GONE);
            titleImageView.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onServiceSuccess(WebServices apiName) {

    }

    @Override
    public void onServiceFailure(WebServices apiName) {

    }
}
