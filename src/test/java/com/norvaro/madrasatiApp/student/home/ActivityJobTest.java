/*
 * Lists the student's current activities, opens one after confirming the start dialog, and answers
 * a by-file activity with a file written to the app cache. Navigation goes through this package's
 * StudentHost, while the confirm step uses the schedule package's StudentHost. Results are checked
 * on the started intent, the opened screen's views, and the server's submissions store, finally
 * fetching the saved file back over HTTP.
 */
package com.norvaro.madrasatiApp.student.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.exam_assignment.assignment.AssignmentActivity_;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import com.norvaro.madrasatiApp.start.StartRunner;
import com.norvaro.madrasatiApp.start.StartHost;

/** The student's activities by status, one activity's details, and a by-file activity answered with an uploaded file. */
@RunWith(StartRunner.class)
public class ActivityJobTest {

    @Test
    public void currentActivitiesAreListedAndOneOpensWithItsDetails() {
        FragmentActivity home = StudentHost.logIn("1100000001", "Student@123");
        // taskSection returns the RecyclerView under the given section heading.
        RecyclerView current = StudentHost.taskSection(home, "نشاطاتي الحالية");
        // The finished activity is not among the current ones.
        assertNull(StartHost.findText(current, "نشاط: لعبة الأعداد"));

        StartHost.clickInRow(current, "نشاط: تجربة التبخر", R.id.btn_item);
        // Named in full because this package has a StudentHost of its own. This step accepts the
        // start confirmation before the activity screen is launched.
        com.norvaro.madrasatiApp.student.schedule.StudentHost.confirm("هل تريد بالتأكيد بدء حل النشاط ؟");
        Intent opened = StartHost.awaitStarted(home);
        assertEquals(AssignmentActivity_.class.getName(), opened.getComponent().getClassName());
        Activity details = StartHost.open(opened);
        // The task's instructions appearing proves the details loaded from the server.
        StartHost.waitFor(() -> StartHost.visibleTexts(StudentHost.root(details)).contains("صوّر تجربة تبخر الماء واكتب ملاحظاتك"));
        // the activity is solved in the app: no outside-the-system note
        assertFalse(details.findViewById(R.id.tv_outside_system).isShown());
    }

    @Test
    public void aByFileActivityIsAnsweredWithTheUploadedFile() throws Exception {
        FragmentActivity home = StudentHost.logIn("1100000001", "Student@123");
        StartHost.clickInRow(StudentHost.taskSection(home, "نشاطاتي الحالية"), "نشاط: مجسمات الأشكال", R.id.btn_item);
        com.norvaro.madrasatiApp.student.schedule.StudentHost.confirm("هل تريد بالتأكيد بدء حل النشاط ؟");
        Activity screen = StartHost.open(StartHost.awaitStarted(home));

        // Writes a small file whose bytes begin with a PDF header, so the upload flow accepts it
        // as a PDF.
        File answer = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shapes-answer.pdf");
        Files.write(answer.toPath(), "%PDF-1.4 صورة المجسم".getBytes(StandardCharsets.UTF_8));
        // uploadAnswer hands the file to the screen's attach flow, which uploads it before save is
        // tapped.
        StudentHost.uploadAnswer(screen, answer);
        StartHost.tap(screen.findViewById(R.id.cv_save));

        // the activity's answer is the uploaded file, which the stand-in serves at its path
        StartHost.waitFor(() -> StartHost.server().store().first("submissions", "itemId", 43) != null);
        // Item 43 is this activity's item, and filePath is where the server keeps the uploaded
        // copy.
        String path = StartHost.server().store().first("submissions", "itemId", 43).get("filePath").getAsString();
        assertTrue(path.endsWith("shapes-answer.pdf"));
        // Fetches the file from the server's base URL plus the stored path and compares it byte
        // for byte with what was written.
        try (InputStream served = new URL(StartHost.server().baseUrl() + path).openStream()) {
            assertArrayEquals(Files.readAllBytes(answer.toPath()), served.readAllBytes());
        }
    }
}
