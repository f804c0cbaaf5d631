/*
 * Supervisor home screen. It hosts fragments in content_frame and switches the custom title bar
 * between home and back modes. Back navigation keeps the base class's selectedIds list in step
 * with the fragment back stack. The side drawer is locked closed and opened only through code. An
 * in-app updater is checked on each resume and unregistered on destroy or when the request with
 * code 530 returns a non-OK result. At creation HomeSupervisorFragment is shown as the first
 * back-stack entry.
 */
package com.norvaro.madrasatiApp.supervisor.homeSupervisor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.ui.InAppUpdater;
import cn.pedant.SweetAlert.SweetAlertDialog;

import ui.tooltip.Tooltip;
import ui.tooltip.TooltipManager;

import com.norvaro.madrasatiApp.LoginNew.NewLoginActivity_;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.AppUtils;
import com.norvaro.madrasatiApp.common.NetworkUtils;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.controller.WebServiceCallback;
import com.norvaro.madrasatiApp.common.controller.WebServices;

import java.util.ArrayList;
import java.util.List;

public class HomeSupervisorActivity extends BaseActivity implements View.OnClickListener, WebServiceCallback {
    SessionPrefs sessionPreferences ;
    String userToken, userName, userType;
    String userEmail ;

    Toolbar toolbar;
    androidx.appcompat.app.ActionBarDrawerToggle drawerToggle;
    private DrawerLayout drawerLayout;
    private String[] drawerItems;

    List<String> itemsPrimary = new ArrayList<>();
    List<String> itemsSecondary = new ArrayList<>();

    public ImageButton menuButton;
    public ImageButton socialButton;
    public TextView garriBexButton;
    public TextView questionButton;
    public ImageView backButton;

    public ImageView titlebarImage;
    Fragment currentFragment = null;
    public FrameLayout contentFrame;
    InAppUpdater appUpdateManager;
    ImageView teamsIcon, outlookIcon,officeIcon;

    public SessionPrefs appPreferences;
    private CharSequence originalTitle;
    private CharSequence currentTitle;
    Tooltip.Builder showcaseBuilder;
    TooltipManager showcaseQueue;

    /**
     * The order matters here. drawerLayout must exist before the updater and drawer toggle are
     * built, bindViews must run before showFragment calls setHomeMode on those views, and
     * selectedId is set to 0 just before showFragment pushes it onto selectedIds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        showcaseQueue = new TooltipManager();
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        appUpdateManager = new InAppUpdater(this,drawerLayout);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        bindViews();
        loadUserData();

        currentTitle = originalTitle = getTitle();
        drawerItems = getResources().getStringArray(R.array.navigation_drawer_items_array);
        setupDrawerToggle();
        appPreferences = new SessionPrefs(App.appContext);

        selectedId = 0;


        showFragment(new HomeSupervisorFragment(),"HomeFragement");


    }


    @Override
    protected void onResume() {
        super.onResume();

        if(appUpdateManager!=null) {
            appUpdateManager.checkForUpdate();
        }


    }



    @Override
    protected void onDestroy() {
        if(appUpdateManager!=null)
            appUpdateManager.unregisterListener();
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // When the toggle handles the item, the right-hand drawer is opened or closed directly
        // because its lock mode keeps the user from swiping it.
        if (drawerToggle.onOptionsItemSelected(item)) {
            if (drawerLayout.isDrawerOpen(Gravity.RIGHT))
                drawerLayout.closeDrawer(Gravity.RIGHT);
            else
                drawerLayout.openDrawer(Gravity.RIGHT);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * A logged-in user moves back one step through the stack. Otherwise the login screen is
     * started on top, and this activity is not finished.
     */
    @Override
    public void onBackPressed() {
        if(AppUtils.isUserLoggedIn(this)) {
            handleBackNavigation();
        } else {
            Intent intent = new Intent(this, NewLoginActivity_.class);
            startActivity(intent);
        }

    }
    /**
     * Closes all drawers when the end drawer is open, otherwise opens the right-hand drawer.
     */
    public void toggleDrawer(){
        if(drawerLayout.isDrawerOpen(Gravity.END))
            drawerLayout.closeDrawers();
        else
            drawerLayout.openDrawer(Gravity.RIGHT);
    }

    /**
     * A single back-stack entry is the first fragment from onCreate, so going back from it
     * finishes every activity in the task. Otherwise the last selected id is dropped and
     * selectedId becomes the new last. currentFragment becomes the fragment below the top, the bar
     * switches to back mode, and one transaction is popped. For example, ids [0,0,0] become [0,0]
     * and the back button stays. Popping again to [0] hides it.
     */
    public void handleBackNavigation(){
        if(getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finishAffinity();
            return;
        }
        if(selectedIds.size() > 1) {
            selectedIds.remove(selectedIds.size() - 1);
            selectedId = selectedIds.get(selectedIds.size() - 1); //Go back one fragment at a time from the stack.

            List<Fragment> frgs = getSupportFragmentManager().getFragments();
            if(frgs.size() <= 1) {
                super.onBackPressed();
                return;
            }
            currentFragment = frgs.get(frgs.size() - 2);
            setHomeMode(false);

            if(selectedIds.size() == 1)
                backButton.setVisibility(View.GONE);

            getSupportFragmentManager().popBackStack();
        } else
            super.onBackPressed();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggle.syncState();
    }

    /**
     * Copies the stored school id, role id, access token and token type from the session
     * preferences into userName, userEmail, userToken and userType respectively.
     */
    void loadUserData() {
        sessionPreferences = new SessionPrefs(this);

        userName = sessionPreferences.getSchoolId();
        userEmail = sessionPreferences.getRoleId();
        userToken = sessionPreferences.getAccessToken();
        userType = sessionPreferences.getTokenType();
    }

    @Override
    public void onServiceSuccess(WebServices webService) {}

    @Override
    public void onServiceFailure(WebServices webService) {}

    /**
     * The menu and back buttons are handled before the network check, so they still work offline.
     * Any other click while offline shows an error alert and stops there.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.menuicon) {
            toggleDrawer();
            return;
        }
        if (v.getId() == R.id.ic_back) {
            onBackPressed();
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(HomeSupervisorActivity.this)) {
            AppUtils.showAlert(HomeSupervisorActivity.this, "خطأ", "لا يتوفر انترنت", SweetAlertDialog.ERROR_TYPE);
            return;
        }

        switch (v.getId()) {
            case R.id.ic_back:
                onBackPressed();
                break;
            case R.id.iv_office:
                // The Office and Outlook icons open their web addresses through the common
                // AppUtils. The Teams icon hands off to AppUtils.openTeamsApp.
                AppUtils.openUrl(HomeSupervisorActivity.this, "https://www.office.com/");
                break;
            case R.id.iv_outlook:
                AppUtils.openUrl(HomeSupervisorActivity.this, "https://outlook.office365.com/");
                break;
            case R.id.iv_microsoft_team:
                AppUtils.openTeamsApp(HomeSupervisorActivity.this);
                break;
        }
    }

    /**
     * Every clickable header view uses this activity as its click listener, so onClick dispatches
     * by view id. The teacher-room and question buttons start hidden.
     */
    void bindViews() {
        titleView= (TextView) findViewById(R.id.titlebar_textview);

        titlebarImage = (ImageView) findViewById(R.id.titlebar_imgview);

        contentFrame = (FrameLayout) findViewById(R.id.content_frame);
        outlookIcon = (ImageView) findViewById(R.id.iv_outlook);
        outlookIcon.setOnClickListener(this);
        teamsIcon = (ImageView) findViewById(R.id.iv_microsoft_team);
        teamsIcon.setOnClickListener(this);
        officeIcon = (ImageView) findViewById(R.id.iv_office);
        officeIcon.setOnClickListener(this);
        backButton = (ImageView) findViewById(R.id.ic_back);
        backButton.setOnClickListener(this);

        menuButton = (ImageButton) findViewById(R.id.menuicon);

        menuButton.setOnClickListener(this);

        garriBexButton = (TextView) findViewById(R.id.btn_teacher_room);
        garriBexButton.setOnClickListener(this);
        questionButton = (TextView) findViewById(R.id.btn_question);
        questionButton.setOnClickListener(this);

        garriBexButton.setVisibility(View.GONE);
        questionButton.setVisibility(View.GONE);

        socialButton = (ImageButton) findViewById(R.id.social_icon);
        socialButton.setOnClickListener(this);
    }

    /**
     * Keeps the title in currentTitle and shows it on the support action bar.
     */
    @Override
    public void setTitle(CharSequence title) {
        currentTitle = title;
        getSupportActionBar().setTitle(currentTitle);
    }

    /**
     * Uses the app name string for both the open and close accessibility descriptions. syncState
     * is called here and again in onPostCreate once the state is restored.
     */
    void setupDrawerToggle() {
        drawerToggle = new androidx.appcompat.app.ActionBarDrawerToggle(this, drawerLayout,
                toolbar, R.string.app_name, R.string.app_name);
        drawerToggle.syncState();
    }

    /**
     * Home mode shows the menu button and the three external-link icons. Back mode hides them and
     * shows the back button. The social button and title-bar image are hidden in both modes, and
     * the title text is shown in both.
     */
    public void setHomeMode(boolean homeMode) {
        if(homeMode){
            menuButton.setVisibility(View.VISIBLE);
            socialButton.setVisibility(View.GONE);
            backButton.setVisibility(View.GONE);
            titlebarImage.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
            outlookIcon.setVisibility(View.VISIBLE);
            teamsIcon.setVisibility(View.VISIBLE);
            officeIcon.setVisibility(View.VISIBLE);


        }else{
            menuButton.setVisibility(View.GONE);
            socialButton.setVisibility(View.GONE);
            backButton.setVisibility(View.VISIBLE);
            titlebarImage.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
            outlookIcon.setVisibility(View.GONE);
            teamsIcon.setVisibility(View.GONE);
            officeIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Each call pushes selectedId onto selectedIds and adds exactly one back-stack entry, which is
     * what lets handleBackNavigation pop one of each. Only a SupervisorSchoolsFragment gets home
     * mode. Any other fragment, including the initial HomeSupervisorFragment, gets back mode.
     */
    public void showFragment(Fragment fragment, String tag) {
        currentFragment = fragment;
        selectedIds.add(selectedId);



        drawerLayout.closeDrawers();
        if(fragment instanceof SupervisorSchoolsFragment)
            setHomeMode(true);
        else

            setHomeMode(false);


        androidx.fragment.app.FragmentTransaction fragmentTransaction =
                getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_frame, fragment, tag);
        fragmentTransaction.addToBackStack((String) null);
        fragmentTransaction.commit();


    }
    /**
     * Builds a tooltip anchored on the view inside contentFrame, tints it with the accent colour
     * and shows it through the shared queue. After 3000 ms ShowcaseRunnable removes it from that
     * queue.
     */
    public void showIntroTutorial(String title, View anchorView, int id) {



        showcaseBuilder = new Tooltip.Builder(HomeSupervisorActivity.this, anchorView, contentFrame, title, id);
        showcaseBuilder.setColor(androidx.core.content.ContextCompat.getColor(HomeSupervisorActivity.this, R.color.mdtp_accent_color));
        showcaseQueue.show(showcaseBuilder.build());

        new Handler().postDelayed(new ShowcaseRunnable(this, anchorView), 3000);

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a request with code 530 that comes back without RESULT_OK goes on past this point.
        // There the result code is logged and the updater's listener is dropped.
        if (requestCode != 530 || resultCode == RESULT_OK)
            return;

        Log.d("Update flow failed!", " Result code:" + resultCode);
        if(appUpdateManager!=null)
            appUpdateManager.unregisterListener();
    }

}
