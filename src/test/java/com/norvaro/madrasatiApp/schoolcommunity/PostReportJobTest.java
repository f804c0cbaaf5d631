/*
 * Walks a student through reporting a post on the school community wall: log in, open the wall
 * from the side menu, take the first tab, open a post's details from its row, then the report
 * screen. There a reason is chosen, a comment typed and the report sent, and the test waits for
 * that screen to finish. Its result is then passed to the details screen with receiveResult, and
 * only after that is the details screen's report count read.
 */
package com.norvaro.madrasatiApp.schoolcommunity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.start.StartHost;
import com.norvaro.madrasatiApp.start.StartRunner;
import com.norvaro.madrasatiApp.student.schedule.StudentHost;


import org.junit.Test;
import org.junit.runner.RunWith;

/** Reporting a post from its details screen counts the report on the post. */
@RunWith(StartRunner.class)
public class PostReportJobTest {

    @Test
    public void aReportedPostCountsTheReport() {
        FragmentActivity home = StudentHost.home("1100000001", "Student@123");
        StudentHost.menu(home, "المجتمع المدرسي");
        Activity wall = StartHost.open(StartHost.awaitStarted(home));
        TabLayout tabs = wall.findViewById(R.id.tab_layout);
        // The tab list fills only once the wall's pages load; getTabAt(0) before that would return
        // null.
        StudentHost.waitFor(() -> tabs.getTabCount() > 0);
        // the school's page
        StartHost.tap(tabs.getTabAt(0).view);
        StartHost.drawFrames(wall.getWindow().getDecorView(), 60);
        View posts = wall.getWindow().getDecorView();
        String text = "تذكير: مسابقة القراءة يوم الخميس في مكتبة المدرسة";
        StudentHost.waitFor(() -> StartHost.findText(posts, text) != null);
        StartHost.clickInRow(posts, text, R.id.linearComment);
        Activity details = StartHost.open(StartHost.awaitStarted(wall));

        StartHost.tap(details.findViewById(R.id.btnReport));
        Intent reportIntent = StartHost.awaitStarted(details);
        Activity report = StartHost.open(reportIntent);
        View reasons = report.getWindow().getDecorView();
        StudentHost.waitFor(() -> StartHost.findText(reasons, "محتوى غير لائق") != null);
        StartHost.clickInRow(reasons, "محتوى غير لائق", R.id.btn_item);
        ((EditText) report.findViewById(R.id.etComment)).setText("إعلان مكرر");
        StartHost.tap(report.findViewById(R.id.btnSend));
        StudentHost.waitFor(report::isFinishing);

        // receiveResult needs the same intent the details screen started, which is why
        // reportIntent was kept.
        shadowOf(details).receiveResult(reportIntent, Activity.RESULT_OK, shadowOf(report).getResultIntent());
        assertEquals("1", ((TextView) details.findViewById(R.id.numOfReports)).getText().toString());
    }
}
