/*
 * Hosts the home screen for students and parents and acts as the navigation controller for its
 * fragments. afterViews sets up the session, in-app updater, header click handlers and drawer
 * toggle, then picks the first screen from the launch intent's widget extra. Every screen change
 * goes through showFragment, which records selectedId in selectedIds, switches the header between
 * home and inner-page layouts and pushes one back-stack entry; navigateBack unwinds the id list
 * and the back stack together. Header clicks arrive in onClick, which needs network for everything
 * but the menu icon.
 */
package com.norvaro.madrasatiApp.student.homeStudent;

import android.content.Intent;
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

import app.ui.InAppUpdater;
import cn.pedant.SweetAlert.SweetAlertDialog;

import ui.tooltip.Tooltip;
import ui.tooltip.TooltipManager;
import androidx.core.content.ContextCompat;

import com.norvaro.madrasatiApp.LoginNew.NewLoginActivity_;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.Widget.WidgetRemoteViewsFactory;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.AppUtils;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.NetworkUtils;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.controller.WebServiceCallback;
import com.norvaro.madrasatiApp.common.controller.WebServices;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.login.Roles;
import com.norvaro.madrasatiApp.student.exam_assignment.fragments.ExamTabsFragment;
import com.norvaro.madrasatiApp.student.notification.model.NotificationRessponseList;
import com.norvaro.madrasatiApp.student.notification.viewcontrollers.NotificationMainFragment;
import com.norvaro.madrasatiApp.student.ourValue.viewController.OurValueListFragment;
import com.norvaro.madrasatiApp.student.selfassement.fragments.QuestionsAnswerFragment;
import com.norvaro.madrasatiApp.student.garriBex.viewControllers.GarriBexBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeStudentActivity extends BaseActivity implements View.OnClickListener, WebServiceCallback {

    private ActionBarDrawerToggle drawerToggle;
    public SessionPrefs userSession;
    public Fragment currentFragment = null;
    boolean isTablet;
    DrawerLayout drawerLayout;
    InAppUpdater appUpdateManager;

    FrameLayout contentFrame;

    TextView childSelector;

    public ImageView homeIcon;

    public ImageView notificationIcon;

    public ImageView teamsIcon;

    public ImageView officeIcon;

    public ImageView outlookIcon;

    public ImageButton backButton;

    public TextView questionButton;

    public TextView garriBexButton;

    ArrayList<NotificationRessponseList> notifications;

    public ImageView logoView;

    public LinearLayout contentLayout;

    TooltipManager tooltipManager;
    Toolbar toolbar;
    Tooltip.Builder tooltipBuilder;

    /**
     * Must run once the view fields (drawerLayout, childSelector, the header icons and buttons)
     * are set, since each is dereferenced here without a null check.
     */
    public void afterViews() {

        tooltipManager = new TooltipManager();
        App.initialize(this);
        this.titleView = findViewById(R.id.titlebar_textview);

        appUpdateManager = new InAppUpdater(this, this.drawerLayout);


        drawerLayout.setDrawerLockMode(1);
        isTablet = getResources().getBoolean(R.bool.isTablet);
        // The session must exist before any showFragment call below, because showFragment calls
        // setHeaderMode, which reads the role from it.
        userSession = new SessionPrefs(this);


        bindClickListeners();
        setupDrawerToggle();


        // A launch with no extras is a normal start: selectedId is reset to 0 before the home tabs
        // become the first recorded screen.
        if (getIntent() == null || getIntent().getExtras() == null) {
            selectedId = 0;
            showFragment(new HomeStudentTabsFragment(), "HomeFragement");

        } else {
            // A missing key yields null, which neither equals() check matches, so such extras also
            // fall through to the home tabs; the two widget branches leave selectedId at whatever
            // value it already held.
            String actionTypeName = getIntent().getExtras().getString("FromWidgetType");

            if (WidgetRemoteViewsFactory.ActionType.ExamList.toString().equals(actionTypeName)) {


                // Both widget targets open ExamTabsFragment under the tag ExamsMainFragment; only
                // the questionsType argument, EXAM here and HOME_WORK below, tells them apart.
                Bundle b = new Bundle();
                b.putInt("questionsType", Constants.QuestionsType.EXAM.getValue());
                Fragment fragment = new ExamTabsFragment();
                fragment.setArguments(b);

                showFragment(fragment, "ExamsMainFragment");

            } else if (WidgetRemoteViewsFactory.ActionType.AssignmentList.toString().equals(actionTypeName)) {

                Bundle b = new Bundle();
                b.putInt("questionsType", Constants.QuestionsType.HOME_WORK.getValue());
                Fragment fragment = new ExamTabsFragment();
                fragment.setArguments(b);

                showFragment(fragment, "ExamsMainFragment");

            } else {
                selectedId = 0;
                showFragment(new HomeStudentTabsFragment(), "HomeFragement");
            }
        }


        // Overrides what setHeaderMode just chose: a parent launched from the widget into
        // ExamTabsFragment still sees the selector although inner-page mode hid it.
        if (userSession.getRoleType().equalsIgnoreCase(Roles.Parent.getValue())) {
            childSelector.setVisibility(View.VISIBLE);

        } else {
            childSelector.setVisibility(View.GONE);

        }
        childSelector.setOnClickListener(new ParentSwitchListener(this));

        loadNotifications();

        // This outer check keeps other roles out, since showBehaviorPopup on its own would show
        // the popup for any role that is neither Student nor Parent.
        if ((userSession.getRoleType().equalsIgnoreCase(Roles.Student.getValue()) || userSession.getRoleType().equalsIgnoreCase(Roles.Parent.getValue()))) {
            showBehaviorPopup();

        }

    }

    private void showBehaviorPopup() {

        // Shows the popup unless the current role has already confirmed it. Example: a Student
        // whose student flag is false sees it even if the parent flag is true, because only the
        // flag matching the role counts.
        if (!((userSession.getRoleType().equalsIgnoreCase(Roles.Student.getValue()) && userSession.isStudentConfirmPopup()))
                && !(userSession.getRoleType().equalsIgnoreCase(Roles.Parent.getValue()) && userSession.isParentConfirmPopup())) {

            // Inflated without a parent because the view is handed to App.createBottomSheetDialog
            // rather than attached here; the layout's root must be a BehaviorDiligenceView for the
            // cast.
            BehaviorDiligenceView behaviorDiligenceView = (BehaviorDiligenceView) layoutInflater.inflate(R.layout.popup_behavior_and_diligence, null);

            App.createBottomSheetDialog(this, behaviorDiligenceView, false, false);

        }
    }

    public void toggleDrawer() {
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawers();
        } else {
            drawerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    /**
     * Keeps selectedIds and the back stack moving together. With exactly one back-stack entry the
     * activity finishes. With more than one recorded id, the last id is dropped and selectedId
     * becomes the new last one, e.g. [0, 3, 5] becomes [0, 3] with selectedId 3, then one entry is
     * popped. With one or no recorded id the platform back handling runs.
     */
    public void navigateBack() {

        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();

        } else if (selectedIds.size() > 1) {

            QuestionsAnswerFragment f = (QuestionsAnswerFragment) getSupportFragmentManager()
                    .findFragmentByTag("QuestionsAnswerFragment");

            // A QuestionsAnswerFragment with exitAllowed unset is asked to goBack() instead, and
            // neither the id list nor the back stack changes.
            if (f == null || f.exitAllowed) {

                selectedIds.remove(selectedIds.size() - 1);
                selectedId = selectedIds.get(selectedIds.size() - 1);

                // The fragment second from the end of getFragments() is taken as the one shown
                // after the pop, and inner-page header mode is applied even if it is a home
                // screen.
                List<Fragment> l = getSupportFragmentManager().getFragments();
                if (l.size() > 1) {
                    currentFragment = l.get(l.size() - 2);
                    setHeaderMode(false);
                    // popBackStack throws once state is saved, so the pop is skipped then,
                    // although the id list and currentFragment have already changed.
                    if (!getSupportFragmentManager().isStateSaved())
                        getSupportFragmentManager().popBackStack();

                } else {
                    super.onBackPressed();
                }

            } else
                f.goBack();
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Uses app_name for both the open and close descriptions; syncState makes the toolbar
     * indicator match the drawer's current state.
     */
    void setupDrawerToggle() {
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.app_name);
        drawerToggle.syncState();
    }

    @Override
    public void closeMenu() {

        super.closeMenu();

        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawers();
        }

    }

    @Override
    public void setTitle(CharSequence title) {
        getSupportActionBar().setTitle(title);
    }


    /**
     * Each call appends the current selectedId to selectedIds before swapping, so every
     * showFragment matches one navigateBack step; callers set selectedId first when they want a
     * new value recorded, as afterViews does with 0.
     */
    public void showFragment(Fragment fragment, String tag) {

        currentFragment = fragment;
        // GarriBex screens always get the tag TeachersRoomFragment, whatever tag is passed,
        // because onClick finds them by that tag when they are not currentFragment.
        tag = fragment instanceof GarriBexBaseFragment ? "TeachersRoomFragment" : tag;

        selectedIds.add(selectedId);

        if (fragment instanceof HomeStudentFragment || fragment instanceof HomeStudentTabsFragment) {
            setHeaderMode(true);
        } else {
            setHeaderMode(false);
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace plus addToBackStack(null) makes each call exactly one back-stack entry, which
        // navigateBack's count check relies on; committing with state loss allowed lets this run
        // after state is saved, but the transaction can then be lost on restore.
        transaction.replace(R.id.content_frame, fragment, tag);
        transaction.addToBackStack(null);

        //Commit the FragmentTransaction
        transaction.commitAllowingStateLoss();
    }


    /**
     * Header mode is for home screens: the back button shows, the title hides, parents get only
     * the child selector and other roles get the Teams, Office and Outlook shortcuts. Inner-page
     * mode shows the home icon and title and hides the rest. The logo and notification icon are
     * GONE in every branch, so updateNotificationIcon only changes the hidden icon's image.
     */
    public void setHeaderMode(boolean headerMode) {
        if (headerMode) {
            backButton.setVisibility(View.VISIBLE);
            if (userSession.getRoleType().equalsIgnoreCase(Roles.Parent.getValue())) {
                childSelector.setVisibility(View.VISIBLE);
                homeIcon.setVisibility(View.GONE);
                notificationIcon.setVisibility(View.GONE);
                teamsIcon.setVisibility(View.GONE);
                officeIcon.setVisibility(View.GONE);
                outlookIcon.setVisibility(View.GONE);

            } else {
                homeIcon.setVisibility(View.GONE);
                notificationIcon.setVisibility(View.GONE);
                teamsIcon.setVisibility(View.VISIBLE);
                officeIcon.setVisibility(View.VISIBLE);
                outlookIcon.setVisibility(View.VISIBLE);
                childSelector.setVisibility(View.GONE);
                updateNotificationIcon();
            }

            logoView.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);

        } else {
            backButton.setVisibility(View.GONE);
            childSelector.setVisibility(View.GONE);
            homeIcon.setVisibility(View.VISIBLE);
            notificationIcon.setVisibility(View.GONE);
            teamsIcon.setVisibility(View.GONE);
            officeIcon.setVisibility(View.GONE);
            outlookIcon.setVisibility(View.GONE);
            logoView.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * A non-empty list picks the filled icon; null and empty both pick the empty one.
     */
    final void updateNotificationIcon() {
        if (notifications != null && !notifications.isEmpty()) {
            notificationIcon.setImageResource(R.drawable.ic_home_notification);
        } else {
            notificationIcon.setImageResource(R.drawable.ic_home_notification_empty);
        }
    }

    /**
     * The question and GarriBex buttons get listeners but start hidden, so their onClick cases
     * fire only once something makes them visible.
     */
    private void bindClickListeners() {


        homeIcon.setOnClickListener(this);
        notificationIcon.setOnClickListener(this);
        teamsIcon.setOnClickListener(this);
        officeIcon.setOnClickListener(this);
        outlookIcon.setOnClickListener(this);
        backButton.setOnClickListener(this);
        questionButton.setOnClickListener(this);
        garriBexButton.setOnClickListener(this);
        questionButton.setVisibility(View.GONE);
        garriBexButton.setVisibility(View.GONE);

    }

    /**
     * Parents skip the request entirely. enqueue returns at once and NotificationsCallback
     * receives the result later, so notifications may still be unset when the first header is
     * drawn.
     */
    private void loadNotifications() {
        if (this.userSession.getRoleType().equalsIgnoreCase(Roles.Parent.getValue())) {
            return;
        }

        ApiService service = ApiClient.getPrimaryClient().create(ApiService.class);

        service.getNotifications(1).enqueue(new NotificationsCallback(this));
    }

    @Override
    public void onServiceSuccess(WebServices service) {

    }

    @Override
    public void onServiceFailure(WebServices service) {

    }


    /**
     * Shows a tooltip pointing at anchorView inside contentFrame in the accent colour, then
     * schedules DeferredViewAction for the same anchor 3000 ms later.
     */
    public void showTutorialPrompt(String tipMessage, View anchorView, int gravity) {
        tooltipBuilder = new Tooltip.Builder(this,
                anchorView,
                contentFrame,
                tipMessage, gravity);
        tooltipBuilder.setColor(ContextCompat.getColor(this, R.color.mdtp_accent_color));
        tooltipManager.show(tooltipBuilder.build());

        // new Handler() binds to the calling thread's looper, so this must be called from a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new DeferredViewAction(HomeStudentActivity.this, anchorView), 3000);


    }

    /**
     * For request code 530, any result other than RESULT_OK is logged and the update listener is
     * detached; other request codes only reach the base class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 530 && resultCode != RESULT_OK) {
            Log.d("Update flow failed!", " Result code:" + resultCode);
            if (appUpdateManager != null)
                appUpdateManager.unregisterListener();
        }
    }

    /**
     * Detaches the update listener before the base teardown; the null check covers destruction
     * before the updater exists.
     */
    @Override
    protected void onDestroy() {
        if (appUpdateManager != null)
            appUpdateManager.unregisterListener();
        super.onDestroy();
    }

    /**
     * Logged-out users are sent to the login screen instead of navigating back. When logged in, an
     * OurValueListFragment with non-empty searchText handles the press itself; otherwise
     * navigateBack runs.
     */
    @Override
    public void onBackPressed() {

        if (AppUtils.isUserLoggedIn(this)) {
            if ((currentFragment instanceof OurValueListFragment && !TextUtils.isEmpty(((OurValueListFragment) currentFragment).searchText))) {
                ((OurValueListFragment) currentFragment).onBackPressed();
            } else {
                navigateBack();
            }
        } else {
            startActivity(new Intent(this, NewLoginActivity_.class));
        }
    }

    /**
     * The menu icon works offline; every other id, including the back button, only shows an error
     * alert when no network is available.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.menuicon) {
            toggleDrawer();
        } else if (!NetworkUtils.isNetworkAvailable(this)) {
            AppUtils.showAlert(this, "خطأ", "لا يتوفر انترنت", SweetAlertDialog.ERROR_TYPE);
        } else {
            switch (v.getId()) {
                case R.id.ic_back:
                    onBackPressed();
                    break;
                // When currentFragment is not a GarriBex screen, the fragment tagged
                // TeachersRoomFragment is used only if visible, and it becomes currentFragment;
                // any exception, such as a failed cast, is swallowed so the click does nothing.
                case R.id.btn_question:
                    if (currentFragment instanceof GarriBexBaseFragment) {
                        GarriBexBaseFragment fragment = (GarriBexBaseFragment) currentFragment;
                        fragment.showStudentQuestions();
                    } else
                        try {

                            GarriBexBaseFragment fragment = (GarriBexBaseFragment) getSupportFragmentManager().findFragmentByTag("TeachersRoomFragment");
                            if (fragment != null && fragment.isVisible()) {
                                currentFragment = fragment;
                                fragment.showStudentQuestions();
                            }
                        } catch (Exception ex) {

                        }
                    break;
                // Same lookup as the question button, but switches the GarriBex screen to
                // showGarriBex.
                case R.id.btn_teacher_room:
                    if (currentFragment instanceof GarriBexBaseFragment) {
                        GarriBexBaseFragment fragment = (GarriBexBaseFragment) currentFragment;
                        fragment.showGarriBex();
                    } else
                        try {

                            GarriBexBaseFragment fragment = (GarriBexBaseFragment) getSupportFragmentManager().findFragmentByTag("TeachersRoomFragment");
                            if (fragment != null && fragment.isVisible()) {
                                currentFragment = fragment;
                                fragment.showGarriBex();
                            }
                        } catch (Exception ex) {

                        }
                    break;
                // The notification screen receives the list as it stands, which is null if nothing
                // has assigned it yet.
                case R.id.iv_notification:

                    NotificationMainFragment.NotificationMainFragmentBuilder builder = NotificationMainFragment.builder();
                    builder.setNotifications(notifications);
                    builder.setCameFromParentHome(false);
                    showFragment(builder.build(), "HolderNotificaionaAndMessageFragmentViewController");
                    break;

                case R.id.iv_microsoft_team:
                    AppUtils.openTeamsApp(this);
                    break;
                case R.id.iv_office:
                    AppUtils.openUrl(this, "https://www.office.com/");
                    break;
                case R.id.iv_outlook:
                    AppUtils.openUrl(this, "https://outlook.office365.com/");
                    break;

            }
        }
    }

    /**
     * When the toggle consumes the item, the right-side drawer is also opened or closed here and
     * the event is reported handled; other items go to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home/up action should open or close the drawer.
        if (drawerToggle.onOptionsItemSelected(item)) {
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
    protected void onResume() {
        super.onResume();
        // Checked on every resume. appUpdateManager stays null until afterViews has run.
        if (appUpdateManager != null) {
            appUpdateManager.checkForUpdate();
        }
    }
}
