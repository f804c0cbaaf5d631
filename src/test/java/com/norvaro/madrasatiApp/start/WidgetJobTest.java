package com.norvaro.madrasatiApp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norvaro.madrasatiApp.ExamAssimentAppWidget;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.Widget.WidgetService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * J13: the home-screen widget asks to log in when no one is signed in, and lists the signed-in
 * student's current exams and assignments.
 */
@RunWith(StartRunner.class)
public class WidgetJobTest {

    private static int addWidget() {
        AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        return shadowOf(manager).createWidget(ExamAssimentAppWidget.class, R.layout.exam_assiment_app_widget);
    }

    private static String emptyText(int widgetId) {
        View widget = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).getViewFor(widgetId);
        return ((TextView) widget.findViewById(R.id.txt_default_widget)).getText().toString();
    }

    private static android.widget.RemoteViewsService.RemoteViewsFactory listOf(int widgetId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WidgetService.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        WidgetService service = Robolectric.buildService(WidgetService.class, intent).create().get();
        android.widget.RemoteViewsService.RemoteViewsFactory factory = service.onGetViewFactory(intent);
        factory.onCreate();
        return factory;
    }

    @Test
    public void withNoOneSignedInTheWidgetAsksToLogIn() {
        int widgetId = addWidget();

        assertEquals("يرجى تسجيل الدخول", emptyText(widgetId));
        assertEquals(0, listOf(widgetId).getCount());
    }

    @Test
    public void signedInStudentSeesCurrentExamsAndAssignments() {
        StartHost.logIn("1100000001", "Student@123");
        int widgetId = addWidget();
        assertEquals("لا يوجد بيانات لعرضها", emptyText(widgetId));

        android.widget.RemoteViewsService.RemoteViewsFactory list = listOf(widgetId);
        StartHost.waitFor(() -> rowKinds(list).contains("اختبار") && rowKinds(list).contains("واجب"));
    }

    /** The kind label (exam or assignment) of each row, each row with a title. */
    private static List<String> rowKinds(android.widget.RemoteViewsService.RemoteViewsFactory list) {
        List<String> kinds = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getViewAt(i).apply(RuntimeEnvironment.getApplication(), new FrameLayout(RuntimeEnvironment.getApplication()));
            assertTrue(((TextView) row.findViewById(R.id.exam_title)).getText().length() > 0);
            kinds.add(((TextView) row.findViewById(R.id.exam_state_txtview)).getText().toString());
        }
        return kinds;
    }
}
