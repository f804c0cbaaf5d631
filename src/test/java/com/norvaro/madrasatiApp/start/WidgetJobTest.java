package com.norvaro.madrasatiApp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.norvaro.madrasatiApp.ExamAssimentAppWidget;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.Widget.WidgetService;
import com.norvaro.madrasatiApp.student.homeStudent.HomeActivity_;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The home-screen widget asks to log in when no one is signed in, and lists the signed-in
 * student's current exams and assignments; tapping one opens the student's home on its list.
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

    private static RemoteViewsService.RemoteViewsFactory listOf(int widgetId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WidgetService.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        WidgetService service = Robolectric.buildService(WidgetService.class, intent).create().get();
        RemoteViewsService.RemoteViewsFactory factory = service.onGetViewFactory(intent);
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

        RemoteViewsService.RemoteViewsFactory list = listOf(widgetId);
        StartHost.waitFor(() -> rowKinds(list).contains("اختبار") && rowKinds(list).contains("واجب"));

        // Tapping a row opens the student's home with the row's kind of list (declared in the manifest).
        Intent opened = tapRow(widgetId, list, rowKinds(list).indexOf("اختبار"));
        assertEquals(HomeActivity_.class.getName(), opened.getComponent().getClassName());
        assertEquals("ExamList", opened.getStringExtra("FromWidgetType"));
    }

    /**
     * Taps a row of the widget's list the way the home screen does: its list shows the service's
     * rows, and a tap sends the widget's row intent filled in with the row's own. Returns what it starts.
     */
    private static Intent tapRow(int widgetId, RemoteViewsService.RemoteViewsFactory list, int position) {
        View widget = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).getViewFor(widgetId);
        ListView rows = widget.findViewById(R.id.listView);
        rows.setAdapter(new BaseAdapter() {
            @Override public int getCount() { return list.getCount(); }
            @Override public Object getItem(int row) { return null; }
            @Override public long getItemId(int row) { return row; }
            @Override public View getView(int row, View old, ViewGroup parent) {
                RemoteViews views = list.getViewAt(row);
                views.addFlags(RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD);
                return views.apply(parent.getContext(), parent);
            }
        });
        widget.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        widget.layout(0, 0, 800, 1600);
        rows.performItemClick(rows.getChildAt(position), position, position);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The kind label (exam or assignment) of each row, each row with a title. */
    private static List<String> rowKinds(RemoteViewsService.RemoteViewsFactory list) {
        List<String> kinds = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getViewAt(i).apply(RuntimeEnvironment.getApplication(), new FrameLayout(RuntimeEnvironment.getApplication()));
            assertTrue(((TextView) row.findViewById(R.id.exam_title)).getText().length() > 0);
            kinds.add(((TextView) row.findViewById(R.id.exam_state_txtview)).getText().toString());
        }
        return kinds;
    }
}
