package com.norvaro.madrasatiApp.supervisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.principal.RoleHost;
import com.norvaro.madrasatiApp.supervisor.homeSupervisor.HomeSupervisorActivity;
import com.norvaro.madrasatiApp.supervisor.teacherEvaluation.model.GetTeacherServey;
import com.norvaro.madrasatiApp.supervisor.teacherProfile.controllers.RecommendTeacherActivityViewController;

import noman.weekcalendar.WeekCalendar;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.norvaro.madrasatiApp.start.StartHost;
import com.norvaro.madrasatiApp.start.StartRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The supervisor: the supervised schools, a school's teachers, a teacher's profile,
 * recommending, evaluating, statistics, meetings and a teacher's schedule, logged in as the
 * supervisor of schools 301 and 302.
 */
@RunWith(StartRunner.class)
// text is measured as drawn, so that a tap on a rating's tag lands on the tag it aims at
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class SupervisorJobsTest {

    /** Logs in (the role screen offers both schools; the first is taken) and opens the first school's teachers. */
    private HomeSupervisorActivity teachersOfFirstSchool() {
        Intent opened = RoleHost.logIn("1500000001", "Supervisor@123");
        assertEquals(HomeSupervisorActivity.class.getName(), opened.getComponent().getClassName());
        HomeSupervisorActivity home = RoleHost.open(opened);
        RoleHost.waitForTexts(home, "مدرسة الأمل المتوسطة", "مدرسة النور الابتدائية");
        StartHost.tap(home.findViewById(R.id.childLayout));
        RoleHost.waitFor(() -> shows(home, "خالد عبدالله") && home.findViewById(R.id.btnEWallet) != null);
        return home;
    }

    private static boolean shows(Activity activity, String part) {
        for (String text : RoleHost.visibleTexts(activity)) {
            if (text.contains(part)) return true;
        }
        return false;
    }

    @Test
    public void schoolsTeachersAndATeachersProfile() {
        HomeSupervisorActivity home = teachersOfFirstSchool();
        StartHost.tap(home.findViewById(R.id.btnEWallet));

        RoleHost.waitForTexts(home, "معلم رياضيات وعلوم منذ عشر سنوات");
        RoleHost.waitForRow(home, "استراتيجيات التعلم النشط");
        RoleHost.waitForRow(home, "التقويم البنائي");
        assertTrue(shows(home, "يوظف التقنية في الدروس بكفاءة"));
    }

    @Test
    public void recommendingRefusesAnEmptyTextThenSendsIt() {
        HomeSupervisorActivity home = teachersOfFirstSchool();
        StartHost.tap(home.findViewById(R.id.btnEWallet));
        RoleHost.waitForTexts(home, "معلم رياضيات وعلوم منذ عشر سنوات");
        StartHost.tap(home.findViewById(R.id.ivRecommendTeacher));
        Intent recommend = RoleHost.awaitStarted(home);
        assertEquals(RecommendTeacherActivityViewController.class.getName(), recommend.getComponent().getClassName());

        RecommendTeacherActivityViewController screen = RoleHost.open(recommend);
        screen.etComment.setText("  ");
        StartHost.tap(screen.btnSend);
        assertEquals("ادخل تعديل", String.valueOf(screen.etComment.getError()));

        screen.etComment.setText("متميز في متابعة الطلاب");
        StartHost.tap(screen.btnSend);
        RoleHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof cn.pedant.SweetAlert.SweetAlertDialog);

        HomeSupervisorActivity again = teachersOfFirstSchool();
        StartHost.tap(again.findViewById(R.id.btnEWallet));
        RoleHost.waitForTexts(again, "متميز في متابعة الطلاب");
    }

    @Test
    public void aTeachersEvaluationsAndStatistics() {
        HomeSupervisorActivity home = teachersOfFirstSchool();
        StartHost.tap(home.findViewById(R.id.btnTeacherEvaluation));
        RoleHost.waitFor(() -> RoleHost.rowTexts(home).stream().filter("زيارة صفية"::equals).count() == 2);

        HomeSupervisorActivity statistics = teachersOfFirstSchool();
        StartHost.tap(statistics.findViewById(R.id.btnStatics));
        RoleHost.waitForTexts(statistics, "الرياضيات", "العلوم");
        // a subject's row opens its details: each count beside its label
        StartHost.tap((android.view.View) StartHost.findText(statistics.getWindow().getDecorView(), "الرياضيات").getParent());
        RoleHost.waitForTexts(statistics, "عدد الطلاب");
        assertTrue(((android.widget.TextView) statistics.findViewById(R.id.tvstudentsCount)).getText().toString().matches("[0-9]+"));
    }

    @Test
    public void theEvaluationsAverageKeepsFractions() {
        HomeSupervisorActivity home = teachersOfFirstSchool();
        StartHost.tap(home.findViewById(R.id.btnTeacherEvaluation));
        // the teacher's two evaluations in data.json: 85.0 and 92.5
        RoleHost.waitForTexts(home, "متوسط التقييمات : 88.75%");
    }

    @Test
    public void theBackButtonGoesBackOffline() {
        HomeSupervisorActivity home = teachersOfFirstSchool();
        org.robolectric.Shadows.shadowOf(home.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        StartHost.tap(home.backButton);
        RoleHost.waitFor(() -> home.findViewById(R.id.btnEWallet) == null && home.menuButton.isShown());
    }

    @Test
    public void aTeachersPeriodsOnAChosenDay() {
        HomeSupervisorActivity home = teachersOfFirstSchool();
        StartHost.tap(home.findViewById(R.id.techer_calender));
        RoleHost.waitFor(() -> home.findViewById(R.id.weekCalendar) != null);

        WeekCalendar week = home.findViewById(R.id.weekCalendar);
        // the strip opens on today's week, the stand-in's; the host turns it there should the clock lie in another
        week.setSelectedDate(new DateTime(2026, 12, 17, 0, 0));
        // the week row runs Monday to Sunday: Thursday 17 December is its fourth day
        StartHost.tap(((ViewGroup) week.getChildAt(1)).getChildAt(3));

        RoleHost.waitForRow(home, "المعادلات الخطية");
        RoleHost.waitForRow(home, "الخلية الحية");
    }

    @Test
    public void theSupervisorsMeetings() {
        Intent opened = RoleHost.logIn("1500000001", "Supervisor@123");
        HomeSupervisorActivity home = RoleHost.open(opened);
        RoleHost.waitFor(() -> home.findViewById(R.id.pager) != null);
        RoleHost.tapTab(home, "الاجتماعات الافتراضية");

        RoleHost.waitForTexts(home, "متابعة خطة الرياضيات", "تبادل الخبرات");
        // the list asks for the next pages until one comes back empty: each meeting shows once
        com.norvaro.madrasatiApp.start.StartHost.settle();
        assertEquals(1, RoleHost.rowTexts(home).stream().filter("متابعة خطة الرياضيات"::equals).count());
    }

    @Test
    public void evaluatingATeacherAddsAnEvaluation() {
        HomeSupervisorActivity home = teachersOfFirstSchool();
        StartHost.tap(home.findViewById(R.id.btnTeacherEvaluation));
        RoleHost.waitFor(() -> RoleHost.rowTexts(home).stream().filter("زيارة صفية"::equals).count() == 2);
        StartHost.tap(home.findViewById(R.id.addEvaluation));
        RoleHost.waitFor(() -> RoleHost.visibleTexts(home).contains("التخطيط للدرس"));

        // the first page's rated questions: a tap on a rating's tag; the last page's written one: typed
        for (String question : new String[] {"وضوح أهداف الدرس", "تنوع الأنشطة ومناسبتها"}) {
            tapTag(StartHost.inRow(home.getWindow().getDecorView(), question, R.id.edt_option), "ممتاز");
        }
        // the survey's pages are gone through with "التالي" up to the last one's send button
        int pages = GetTeacherServey.getInstance().getResult().getSurveyCategories().size();
        for (int i = 1; i < pages; i++) {
            StartHost.tap(shownButton(home, "التالي"));
        }
        ((android.widget.EditText) StartHost.inRow(home.getWindow().getDecorView(), "أبرز نقاط القوة", R.id.txtAnswer)).setText("يتقن إدارة الصف");
        StartHost.tap(shownButton(home, "إرسال التقييم"));
        RoleHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        StartHost.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        RoleHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof cn.pedant.SweetAlert.SweetAlertDialog);

        HomeSupervisorActivity again = teachersOfFirstSchool();
        StartHost.tap(again.findViewById(R.id.btnTeacherEvaluation));
        RoleHost.waitFor(() -> RoleHost.rowTexts(again).stream().filter("زيارة صفية"::equals).count() == 3);
    }

    /** Taps the tag (a span of the field's text) where the field draws it, as a finger does. */
    private static void tapTag(View field, String tag) {
        assertTrue(field.isShown());
        android.widget.TextView text = (android.widget.TextView) field;
        int offset = text.getText().toString().indexOf(tag);
        android.text.Layout layout = text.getLayout();
        int line = layout.getLineForOffset(offset);
        // the point of the line that holds the tag's middle character (the line runs right to left)
        int middle = offset + tag.length() / 2;
        float at = 0;
        while (at < layout.getWidth() && layout.getOffsetForHorizontal(line, at) != middle) at++;
        float x = at + text.getTotalPaddingLeft() - text.getScrollX();
        float y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + text.getTotalPaddingTop() - text.getScrollY();
        long now = android.os.SystemClock.uptimeMillis();
        text.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        text.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Waits, while the pager slides frame by frame, until a button with the text lies whole in the window. */
    private static android.widget.Button shownButton(Activity activity, String text) {
        android.widget.Button[] found = new android.widget.Button[1];
        RoleHost.waitFor(() -> {
            RoleHost.frame(activity);
            return (found[0] = button(activity.getWindow().getDecorView(), text)) != null;
        });
        return found[0];
    }

    private static android.widget.Button button(android.view.View view, String text) {
        android.graphics.Rect shown = new android.graphics.Rect();
        if (view instanceof android.widget.Button && text.contentEquals(((android.widget.Button) view).getText())
                && view.isShown() && view.getGlobalVisibleRect(shown) && shown.width() == view.getWidth()) {
            return (android.widget.Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
