/*
 * Builds the side-menu entries for each user role and runs the action for whichever entry the user
 * picks. Each entry holds a drawable id, a label, a MenuEnum and, optionally, a nested list of
 * entries. The list builders return an empty list when the Context is null, and they read
 * SessionPrefs roles and the isTablet boolean resource to decide which optional entries appear.
 * menuAction switches on the entry's MenuEnum and either starts an activity, opens a web page, or
 * builds a fragment that addFragement hands to whichever home activity the Context turns out to
 * be. MenuEnum pairs each constant with a string, and mapIntToValue looks a constant up by that
 * string.
 */
package com.norvaro.madrasatiApp.menu;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.RoleAndSchool.ChangeRoleAndSchoolActivity_;
import com.norvaro.madrasatiApp.Settings.SettingsActivity_;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.AppUtils;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.parent.HomeParentActivity;
import com.norvaro.madrasatiApp.principle.homePrinciple.HomePrincipleActivity;
import com.norvaro.madrasatiApp.schoolCommunity.postsList.viewController.SchoolCommunityActivity_;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.viewControllers.SchoolScheduleCalendarFragment;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.viewControllers.ClassRoomListFragment2;
import com.norvaro.madrasatiApp.student.ads.AdvertisingFragment;
import com.norvaro.madrasatiApp.student.calendar.fragments.CalendarFragment;
import com.norvaro.madrasatiApp.student.friends.ui.FriendsTabsFragment;
import com.norvaro.madrasatiApp.student.homeStudent.HomeActivity;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.student.ourValue.YouTube.YouTubePlayerActivity;
import com.norvaro.madrasatiApp.student.ourValue.viewController.OurValueFragment;
import com.norvaro.madrasatiApp.student.ralmeFen.viewControllers.RalmeFenHostFragment;
import com.norvaro.madrasatiApp.student.enrichments.fragments.EnrichmentsFragment;
import com.norvaro.madrasatiApp.student.garriBex.viewControllers.GarriBexFragment;
import com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController.SubjectPdfFragment;
import com.norvaro.madrasatiApp.supervisor.homeSupervisor.HomeSupervisorActivity;
import com.norvaro.madrasatiApp.teacher.homeTeacher.TeacherHomeActivity;
import com.norvaro.madrasatiApp.teacher.mystudents.viewControllers.MyStudentListActivity_;
import student.report.ui.ReportAwardsFragment;
import app.meetings.ui.MeetingsMainFragment;
import app.playroom.ui.BoundPlayroomFragment;
import app.lantavo.ui.LantaVoViewFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A single menu entry, plus the static builders and the dispatcher that create and consume these
 * entries. The fields are public and mutable, and none of the constructors copies the list it is
 * given.
 */
public class HomeModel extends UnusedPlaceholder {
    /**
     * Drawable resource id supplied by the list builders; it is stored as given and nothing here
     * checks it.
     */
    public int icon;
    public String name;
    /**
     * Chooses the branch in menuAction. The two-argument constructor leaves it null, so an entry
     * built that way must never be passed to menuAction.
     */
    public MenuEnum menuEnum;
    /**
     * Only the four-argument list constructor sets this, for the MAIN_EDUCATIONAL_RESOURCES group
     * in the student and teacher menus. menuAction has no case for the group entry itself, so
     * tapping the parent entry does nothing beyond closing the menu.
     */
    public List<HomeModel> innerList;
    /**
     * Defaults to false and is set only by the boolean constructor. menuAction reads it only for
     * MESSAGES and MY_MESSAGES, where it is passed to the notification fragment builder.
     */
    boolean isCameFromParentHome;

    /**
     * Leaves menuEnum and innerList null, so entries built this way are display-only as far as
     * menuAction is concerned.
     */
    public HomeModel(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    /**
     * Hands the fragment to the host by testing ctx against each home activity in turn, and the
     * first match wins. HomeActivity is reached through its own addFragement method, while the
     * others use showFragment. If ctx is none of these types, the fragment is built but silently
     * dropped.
     */
    private static void addFragement(Context ctx, Fragment fragment, String tag) {
        if (ctx instanceof HomeStudentActivity) {
            ((HomeStudentActivity) ctx).showFragment(fragment, tag);
        } else if (ctx instanceof TeacherHomeActivity) {
            ((TeacherHomeActivity) ctx).showFragment(fragment, tag);
        } else if (ctx instanceof HomeParentActivity) {
            ((HomeParentActivity) ctx).showFragment(fragment, tag);
        } else if (ctx instanceof HomePrincipleActivity) {
            ((HomePrincipleActivity) ctx).showFragment(fragment, tag);
        } else if (ctx instanceof HomeSupervisorActivity) {
            ((HomeSupervisorActivity) ctx).showFragment(fragment, tag);
        } else if (ctx instanceof HomeActivity) {
            ((HomeActivity) ctx).addFragement(fragment, tag);
        }

    }
    /**
     * Parent menu with five fixed entries. Every entry except SUPPORT is built with
     * isCameFromParentHome set to true, and the calendar entry uses the CALENDER spelling, which
     * menuAction treats the same as CALENDAR.
     */
    public static List<HomeModel> getParentMenuData(Context c) {
        List<HomeModel> list = new ArrayList<>();

        if (c == null) {
            return list;
        }

        list.add(new HomeModel(R.drawable.sidemenu_home_icon, c.getString(R.string.home),MenuEnum.HOME,true));
        list.add(new HomeModel(R.drawable.ic_meu_new_calender,"التقويم", MenuEnum.CALENDER, true));
        list.add(new HomeModel(R.drawable.ic_menu_support, "للدعم الفني", MenuEnum.SUPPORT));
        list.add(new HomeModel(R.drawable.ic_settings, "الإعدادات", MenuEnum.SETTINGS,true));
        list.add(new HomeModel(R.drawable.ic_new_menu_side_image9, "تسجيل الخروج", MenuEnum.LOGOUT,true));
        return list;
    }

    /**
     * Four fixed entries: SCHOOLS, SUPPORT, SETTINGS and LOGOUT. They use the same icons, labels
     * and enums as getSupervisorMenuData, so a change to one list probably needs the same change
     * in the other.
     */
    public static List<HomeModel> getPrincipleMainHomeMenuData(Context c) {
        List<HomeModel> list = new ArrayList<>();

        if (c == null) {
            return list;
        }

        list.add(new HomeModel(R.drawable.sidemenu_home_icon, c.getString(R.string.schools), MenuEnum.SCHOOLS));
        list.add(new HomeModel(R.drawable.ic_menu_support, "للدعم الفني", MenuEnum.SUPPORT));
        list.add(new HomeModel(R.drawable.ic_settings, "الإعدادات", MenuEnum.SETTINGS));
        list.add(new HomeModel(R.drawable.ic_new_menu_side_image9, "تسجيل الخروج", MenuEnum.LOGOUT));
        return list;
    }

    /**
     * Principal menu with nine fixed entries, plus two optional ones, so it holds between nine and
     * eleven entries. When the user has two roles on a tablet, for example, SCHOOLS appears third
     * and PLAY_ROOM appears right after READING_CLUB.
     */
    public static List<HomeModel> getPrincipleMenuData(Context c) {
        List<HomeModel> list = new ArrayList<>();

        if (c == null) {
            return list;
        }

        list.add(new HomeModel(R.drawable.sidemenu_home_icon, c.getString(R.string.home), MenuEnum.HOME));
        list.add(new HomeModel(R.drawable.ic_school_sch, c.getString(R.string.sidemenu_school_schedule), MenuEnum.SCHOOL_SCHEDULE));

        // The SCHOOLS switcher is shown only when the session holds more than one role. A null
        // role list, or a list with a single role, leaves it out.
        List<MyInfoModel.roles> roles = new SessionPrefs(c).getRoles();
        if (null != roles && roles.size() > 1) {
            list.add(new HomeModel(R.drawable.sidemenu_add_friend_icon, c.getString(R.string.schools), MenuEnum.SCHOOLS));
        }
        list.add(new HomeModel(R.drawable.sidemenu_advertising_icon, c.getString(R.string.home_school), MenuEnum.ADVERTISING));
        list.add(new HomeModel(R.drawable.sidemenu_development_icon, "التطوير الذاتي", MenuEnum.SELF_DEVELOPMENT));
        list.add(new HomeModel(R.drawable.sidemenu_value_icon, c.getString(R.string.our_value), MenuEnum.OUR_VALUE));
        list.add(new HomeModel(R.drawable.sidemenu_reading_icon, c.getString(R.string.sidemenu_reading_club), MenuEnum.READING_CLUB));
        // isTablet is a boolean resource resolved for the current configuration, so the play room
        // entry depends on which resource qualifier matches the device.
        if (c.getResources().getBoolean(R.bool.isTablet)) {
            list.add(new HomeModel(R.drawable.ic_meu_new_games_room, c.getString(R.string.play_room), MenuEnum.PLAY_ROOM));
        }
        list.add(new HomeModel(R.drawable.ic_menu_support, "للدعم الفني", MenuEnum.SUPPORT));
        list.add(new HomeModel(R.drawable.ic_settings, "الإعدادات", MenuEnum.SETTINGS));
        list.add(new HomeModel(R.drawable.ic_new_menu_side_image9, "تسجيل الخروج", MenuEnum.LOGOUT));
        return list;
    }

    /**
     * Student menu. The resource-type entries are nested under one group entry instead of
     * appearing at the top level. Unlike the teacher menu, every label here is a literal string
     * rather than a string resource.
     */
    public static List<HomeModel> getStudentMenuData(Context c) {
        List<HomeModel> list = new ArrayList<>();

        if (c == null) {
            return list;
        }
        list.add(new HomeModel(R.drawable.ic_exam_cell_icon, "الإختبارات المركزية", MenuEnum.EKHTIBAR));
        list.add(new HomeModel(R.drawable.ic_ien_video_menu, "قناة عين", MenuEnum.IEN_VIDEO));
        list.add(new HomeModel(R.drawable.sidemenu_teachers_icon, "المقررات الإلكترونية", MenuEnum.E_SUBJECTS));
        list.add(new HomeModel(R.drawable.sidemenu_teachers_icon, "غرفة المعلمين", MenuEnum.TEACHER_ROOM));
        list.add(new HomeModel(R.drawable.sidemenu_advertising_icon, "الإعلانات", MenuEnum.ADVERTISING));
        list.add(new HomeModel(R.drawable.ic_school_sch, "التقويم والأحداث", MenuEnum.CALENDAR));
        // The nested group holds four entries, or five on a tablet, where PLAY_ROOM is added last.
        List<HomeModel> resourceItems = new ArrayList<>();
        resourceItems.add(new HomeModel(R.drawable.sidemenu_activities_icon, "بنك الإثراءات", MenuEnum.ENRICHMENT));
        resourceItems.add(new HomeModel(R.drawable.sidemenu_development_icon, "التطوير الذاتي", MenuEnum.SELF_DEVELOPMENT));
        resourceItems.add(new HomeModel(R.drawable.sidemenu_value_icon, "قيمنا الغالية", MenuEnum.OUR_VALUE));
        resourceItems.add(new HomeModel(R.drawable.sidemenu_reading_icon, "نادي القراءة", MenuEnum.READING_CLUB));
        if (c.getResources().getBoolean(R.bool.isTablet)) {
            resourceItems.add(new HomeModel(R.drawable.ic_meu_new_games_room, "غرفة الألعاب", MenuEnum.PLAY_ROOM));
        }
        // The group entry carries its children through innerList; its own MenuEnum has no action
        // in menuAction.
        list.add(new HomeModel(R.drawable.sidemenu_reading_icon, "المصادر التعليمية", MenuEnum.MAIN_EDUCATIONAL_RESOURCES, resourceItems));
        list.add(new HomeModel(R.drawable.sidemenu_add_friend_icon, "المجتمع المدرسي", MenuEnum.SCHOOL_COMMUNITY));
        list.add(new HomeModel(R.drawable.sidemenu_value_icon, "التقارير والمكافآت", MenuEnum.REPORT_AND_AWARDS));
        list.add(new HomeModel(R.drawable.ic_menu_support, "للدعم الفني", MenuEnum.SUPPORT));
        list.add(new HomeModel(R.drawable.ic_settings, "الإعدادات", MenuEnum.SETTINGS));
        list.add(new HomeModel(R.drawable.ic_new_menu_side_image9, "تسجيل الخروج", MenuEnum.LOGOUT));
        return list;
    }


    /**
     * Identical in content to getPrincipleMainHomeMenuData; SCHOOLS is the first entry, and
     * menuAction decides where it leads based on the user's role.
     */
    public static List<HomeModel> getSupervisorMenuData(Context c) {
        List<HomeModel> list = new ArrayList<>();

        if (c == null) {
            return list;
        }

        list.add(new HomeModel(R.drawable.sidemenu_home_icon, c.getString(R.string.schools), MenuEnum.SCHOOLS));
        list.add(new HomeModel(R.drawable.ic_menu_support, "للدعم الفني", MenuEnum.SUPPORT));
        list.add(new HomeModel(R.drawable.ic_settings, "الإعدادات", MenuEnum.SETTINGS));
        list.add(new HomeModel(R.drawable.ic_new_menu_side_image9, "تسجيل الخروج", MenuEnum.LOGOUT));
        return list;
    }

    /**
     * Teacher menu. It mirrors the student layout, but it opens with STUDENTS_QUESTION and has no
     * REPORT_AND_AWARDS, calendar, exam or video entries.
     */
    public static List<HomeModel> getTeacherMenuData(Context c) {
        List<HomeModel> list = new ArrayList<>();

        if (c == null) {
            return list;
        }

        // STUDENTS_QUESTION shares a case with TEACHER_ROOM in menuAction, so both open the same
        // GarriBexFragment.
        list.add(new HomeModel(R.drawable.ic_home_notification_empty, "استفسارات الطلاب", MenuEnum.STUDENTS_QUESTION));
        list.add(new HomeModel(R.drawable.sidemenu_teachers_icon, "المقررات الإلكترونية", MenuEnum.E_SUBJECTS));
        list.add(new HomeModel(R.drawable.sidemenu_advertising_icon, c.getString(R.string.home_class), MenuEnum.ADVERTISING));
        List<HomeModel> resourceItems = new ArrayList<>();
        resourceItems.add(new HomeModel(R.drawable.sidemenu_activities_icon, "بنك الإثراءات", MenuEnum.ENRICHMENT));
        resourceItems.add(new HomeModel(R.drawable.sidemenu_development_icon, "التطوير الذاتي", MenuEnum.SELF_DEVELOPMENT));
        resourceItems.add(new HomeModel(R.drawable.sidemenu_value_icon, c.getString(R.string.our_value), MenuEnum.OUR_VALUE));
        resourceItems.add(new HomeModel(R.drawable.sidemenu_reading_icon, c.getString(R.string.sidemenu_reading_club), MenuEnum.READING_CLUB));
        if (c.getResources().getBoolean(R.bool.isTablet)) {
            resourceItems.add(new HomeModel(R.drawable.ic_meu_new_games_room, c.getString(R.string.play_room), MenuEnum.PLAY_ROOM));
        }
        list.add(new HomeModel(R.drawable.sidemenu_reading_icon, "المصادر التعليمية", MenuEnum.MAIN_EDUCATIONAL_RESOURCES, resourceItems));
        list.add(new HomeModel(R.drawable.sidemenu_add_friend_icon, "المجتمع المدرسي", MenuEnum.SCHOOL_COMMUNITY));
        list.add(new HomeModel(R.drawable.ic_menu_support, "للدعم الفني", MenuEnum.SUPPORT));
        list.add(new HomeModel(R.drawable.ic_settings, "الإعدادات", MenuEnum.SETTINGS));
        list.add(new HomeModel(R.drawable.ic_new_menu_side_image9, "تسجيل الخروج", MenuEnum.LOGOUT));
        return list;
    }

    /**
     * Runs the action for a selected menu item. homeModel and its menuEnum must be non-null,
     * because a switch on a null enum throws NullPointerException. closeMenu is called
     * before the switch for every item, even ones that then do nothing. HOME, MAIN_COMMUNITY,
     * MAIN_EDUCATIONAL_RESOURCES, LOGIN_WITH_FINGER_PRINT and VERSION have no case and fall to
     * default.
     */
    public static void menuAction(HomeModel homeModel, Context ctx) {
        MenuEnum menuEnum = homeModel.menuEnum;
        // Built for every selection, although only the SCHOOLS and IEN_VIDEO cases read or write
        // it.
        SessionPrefs sessionPrefs = new SessionPrefs(ctx);
        App.getCurrentActivity().closeMenu();
        switch (menuEnum) {
            case LOGOUT:
                // Logout goes through App's current activity, not through ctx.
                App.getCurrentActivity().logout();
                break;
            case SCHOOL_COMMUNITY:
                SchoolCommunityActivity_.intentBuilder(ctx).start();
                break;
            case REPORT_AND_AWARDS:
                addFragement(ctx, new ReportAwardsFragment(), "StudentReportAndAwardsFragment");
                break;
            case MEETINGS:
                addFragement(ctx, new MeetingsMainFragment(), "HolderStudentMeetingFragmentViewController");
                break;
            // Both message enums build the same notification fragment, and the entry's parent-home
            // flag is passed on to it.
            case MESSAGES:
            case MY_MESSAGES:
                com.norvaro.madrasatiApp.student.notification.viewcontrollers.NotificationMainFragment.NotificationMainFragmentBuilder notificationBuilder =
                        com.norvaro.madrasatiApp.student.notification.viewcontrollers.NotificationMainFragment.builder();
                notificationBuilder.setCameFromParentHome(homeModel.isCameFromParentHome);
                addFragement(ctx, notificationBuilder.build(), "HolderNotificaionaAndMessageFragmentViewController");
                break;
            // Both spellings are accepted: the parent menu uses CALENDER and other callers may use
            // CALENDAR.
            case CALENDAR:
            case CALENDER:
                addFragement(ctx, new CalendarFragment(), "CalendarFragment");
                break;

            case STUDENTS_QUESTION:
            case TEACHER_ROOM:
                // The student flag is true when the role is Student or Parent. A Teacher or
                // Principal, for example, gets false, so the same fragment serves both sides.
                GarriBexFragment.Builder builder = GarriBexFragment.builder();
                builder.setStudent(App.getUserRole() == MyInfoModel.eRoles.Student.getValue()
                        || App.getUserRole() == MyInfoModel.eRoles.Parent.getValue());
                addFragement(ctx, builder.build(), "TeachersRoomFragment");
                break;

            case FRIEND_REQUEST:
                addFragement(ctx, new FriendsTabsFragment(), "HolderFriendsRequest");
                break;
            case ADVERTISING:
                Fragment fragmentAdvertising;
                // Any role other than Parent and Student gets the teacher ads list with mid set to
                // -1; Parent and Student get AdvertisingFragment. Both branches register under the
                // same tag.
                if (App.getUserRole() != MyInfoModel.eRoles.Parent.getValue()
                        && App.getUserRole() != MyInfoModel.eRoles.Student.getValue()) {
                    com.norvaro.madrasatiApp.teacher.adsTeacher.viewControllers.AdsListFragment.AdsListFragmentBuilder adsBuilder =
                            com.norvaro.madrasatiApp.teacher.adsTeacher.viewControllers.AdsListFragment.builder();
                    adsBuilder.setMid(-1);
                    fragmentAdvertising = adsBuilder.build();
                } else {
                    fragmentAdvertising = new AdvertisingFragment();
                }
                addFragement(ctx, fragmentAdvertising, "adsTeacherFragment");
                break;
            case SELF_DEVELOPMENT:
                addFragement(ctx,
                    LantaVoViewFragment.builder().build(),
                        "LantaVoFragmentViewController");
                break;
            case OUR_VALUE:
                addFragement(ctx, OurValueFragment.builder().build(),
                        "OurValueFragment");
                break;
            case READING_CLUB:
                addFragement(ctx, RalmeFenHostFragment.builder().build(),
                        "RalmeFenFragment");
                break;
            case ENRICHMENT:
                addFragement(ctx, EnrichmentsFragment.builder().build(),
                        "EnrichmentFragment");
                break;
            case PLAY_ROOM:
                addFragement(ctx, BoundPlayroomFragment.builder().build(), "PlayRoomFragmentViewController");
                break;
            case SCHOOL_SCHEDULE:
                Fragment fragment;
                // Principals get the class-room list; every other role gets the schedule calendar.
                if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()) {
                    fragment = ClassRoomListFragment2.builder().build();
                } else {
                    fragment = SchoolScheduleCalendarFragment.builder().build();
                }


                addFragement(ctx, fragment, "SchoolScheduleFragment");
                break;

            case FRIENDS:
                addFragement(ctx, com.norvaro.madrasatiApp.student.friends.ui.FriendsFragment.builder().build(), "SchoolScheduleFragment");
                break;
            // The role checks are separate ifs rather than else-ifs, so the last matching check
            // decides the intent. Advisor and NoorSuperVisor reset the stored principle school id
            // before going to the supervisor home, and Principal opens the role and school
            // switcher with the school flag set. Any other role leaves the intent null, so nothing
            // is started.
            case SCHOOLS:
                Intent intent = null;
                if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()) {
                    intent = ChangeRoleAndSchoolActivity_.intentBuilder(ctx).setSchool(true).get();
                }
                if (App.getUserRole() == MyInfoModel.eRoles.Advisor.getValue()) {
                    sessionPrefs.setPrincipleSchoolId("");
                    intent = new Intent(ctx, HomeSupervisorActivity.class);
                }
                if (App.getUserRole() == MyInfoModel.eRoles.NoorSuperVisor.getValue()) {
                    sessionPrefs.setPrincipleSchoolId("");
                    intent = new Intent(ctx, HomeSupervisorActivity.class);
                }
                if (intent != null) {
                    ctx.startActivity(intent);
                }
                break;
            case STUDENTS_DEGREE_RECORD:
                // The request is made only when the host is the teacher home; from any other
                // context this entry does nothing.
                if (ctx instanceof TeacherHomeActivity) {
                    ((TeacherHomeActivity) ctx).requestStudentDegrees();
                }
                break;
            case STUDENT:
                MyStudentListActivity_.intentBuilder(ctx).start();
                break;
            case SETTINGS:
                SettingsActivity_.intentBuilder(ctx).start();
                break;
            case SUPPORT:
                // Opens the external support page through AppUtils.openUrl rather than inside the
                // app.
                AppUtils.openUrl(ctx, "https://backtoschool.sa/tickets/");
                break;

            // The exam entry opens an external site in the same way as SUPPORT.
            case EKHTIBAR:
                AppUtils.openUrl(ctx, "https://ekhtibar.moe.gov.sa/");
                break;
            case IEN_VIDEO:
                // If no video URL is stored, the user sees a message and the method returns;
                // otherwise the player starts. The return has the same effect as break here,
                // because nothing follows the switch.
                if (TextUtils.isEmpty(sessionPrefs.getYoutubeUrl())) {
                    App.showMessage("لايوجد محتوى حالياً ");
                    return;
                } else {
                    Intent videoIntent = new Intent(ctx, YouTubePlayerActivity.class);
                    // Only the id extracted from the stored URL is passed, under the "YouTubeLink"
                    // extra key, and the preference is read a second time to get it.
                    videoIntent.putExtra("YouTubeLink", YouTubePlayerActivity.extractVideoId(sessionPrefs.getYoutubeUrl()));
                    ctx.startActivity(videoIntent);
                }
                break;
            case E_SUBJECTS:

                addFragement(ctx,
                        SubjectPdfFragment.builder().build(),
                        "ElectonicSubjectWebViewFragment");

                break;
            // Catches the enums that have no case, such as HOME, MAIN_COMMUNITY,
            // MAIN_EDUCATIONAL_RESOURCES, LOGIN_WITH_FINGER_PRINT and VERSION. For these,
            // selecting the entry only closes the menu.
            default:
                break;
        }
    }
    /**
     * The usual constructor for a leaf entry that menuAction can dispatch; innerList stays null.
     */
    public HomeModel(int icon, String name, MenuEnum menuEnum) {
        this.icon = icon;
        this.name = name;
        this.menuEnum = menuEnum;
    }

    /**
     * Used for group entries. The given list is stored by reference, so later changes to it show
     * up in the entry.
     */
    public HomeModel(int icon, String name, MenuEnum menuEnum, List<HomeModel> innerList) {
        this.icon = icon;
        this.name = name;
        this.menuEnum = menuEnum;
        this.innerList = innerList;
    }
    /**
     * The only constructor that sets isCameFromParentHome; innerList stays null.
     */
    public HomeModel(int icon, String name, MenuEnum menuEnum,boolean isCameFromParentHome) {
        this.icon = icon;
        this.name = name;
        this.menuEnum = menuEnum;
        this.isCameFromParentHome=isCameFromParentHome;
    }
    /**
     * Each constant carries a string that mapIntToValue matches exactly. Most strings equal the
     * constant name, but some differ in case or text: SELF_DEVELOPMENT stores "DEVELOPMENT",
     * VERSION stores "Version", and several others are lowercase.
     */
    public enum MenuEnum {
        HOME("HOME"),
        SCHOOL_COMMUNITY("SCHOOL_COMMUNITY"),
        MAIN_COMMUNITY("MAIN_COMMUNITY"),
        MEETINGS("MEETINGS"),
        MESSAGES("MESSAGES"),
        CALENDAR("CALENDAR"),
        REPORT_AND_AWARDS("REPORT_AND_AWARDS"),
        MAIN_EDUCATIONAL_RESOURCES("MAIN_EDUCATIONAL_RESOURCES"),
        SETTINGS("SETTINGS"),
        STUDENTS_QUESTION("STUDENTS_QUESTION"),
        FRIEND_REQUEST("FRIEND_REQUEST"),
        ADVERTISING("ADVERTISING"),
        SELF_DEVELOPMENT("DEVELOPMENT"),
        OUR_VALUE("OUR_VALUE"),
        READING_CLUB("READING_CLUB"),
        ENRICHMENT("enrichment"),
        TEACHER_ROOM("teacher_room"),
        PLAY_ROOM("play_room"),
        SCHOOL_SCHEDULE("school_schedule"),
        FRIENDS("friends"),
        SCHOOLS("schools"),
        MY_MESSAGES("my_messages"),
        CALENDER("calender"),
        STUDENTS_DEGREE_RECORD("students_degree_record"),
        STUDENT("STUDENT"),
        LOGIN_WITH_FINGER_PRINT("login_with_finger_print"),
        VERSION("Version"),
        IEN_VIDEO("IEN_VIDEO"),
        SUPPORT("SUPPORT"),
        EKHTIBAR("ekhtibar"),
        E_SUBJECTS("E_SUBJECTS"),
        LOGOUT("logout");


        /**
         * Despite its name, this holds a String, and each constant sets it once in the
         * constructor.
         */
        private String mIntValue;

        private MenuEnum(String mIntValue) {
            this.mIntValue = mIntValue;
        }

        /**
         * Fallback returned by mapIntToValue when no string matches.
         */
        static MenuEnum getDefault() {
            return HOME;
        }

        /**
         * Scans values() in declaration order and compares each stored string with the input using
         * equals, which is case-sensitive. "DEVELOPMENT" returns SELF_DEVELOPMENT, but
         * "SELF_DEVELOPMENT" or "Logout" falls through to HOME. A null input also returns HOME,
         * because every stored string is non-null and equals(null) is false. The stored strings
         * are all distinct, so at most one constant can match.
         */
        static MenuEnum mapIntToValue(final String intValue) {

            for (MenuEnum value : MenuEnum.values()) {

                if (value.getValue().equals(intValue)) {
                    return value;
                }
            }

            return getDefault();
        }

        public String getValue() {
            return mIntValue;
        }
    }
}
