/*
 * Drives the school wall against the test server as a student and as a teacher, checking both what
 * the screens show and what the server stored. Each test logs in and opens the wall through
 * WallHost, waits for known seeded posts before acting, and follows each screen the wall starts by
 * awaiting its intent and opening it. Results of child screens (link, comment) are handed back
 * with Robolectric's receiveResult where the parent's view is checked afterwards. Uploaded files
 * are written to the cache, picked, and fetched back from the server through kept to compare
 * bytes.
 */
package com.norvaro.madrasatiApp.schoolcommunity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.FullScreenImage;
import com.norvaro.madrasatiApp.schoolCommunity.addComment.AddCommentActivity_;
import com.norvaro.madrasatiApp.schoolCommunity.addPost.AddPostActivity_;
import com.norvaro.madrasatiApp.schoolCommunity.addReport.viewController.AddReportActivity_;
import com.norvaro.madrasatiApp.schoolCommunity.addURL.AddUrlActivity_;
import com.norvaro.madrasatiApp.schoolCommunity.postDetails.PostCommentActivity_;
import com.norvaro.madrasatiApp.start.StartRunner;
import com.norvaro.madrasatiApp.student.extras.ExtrasHost;
import com.norvaro.madrasatiApp.student.schedule.StudentHost;
import com.norvaro.madrasatiApp.start.StartHost;

import java.io.File;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The school wall from the menu as a student and as a teacher, a post's details and comments,
 * adding a post with text, a file and an image, adding a comment with an attachment, reporting,
 * adding a link, liking and disliking, sharing, downloading an attachment and opening it, and
 * the wall opened without network.
 */
@RunWith(StartRunner.class)
public class SchoolWallJobTest {
    /**
     * Credentials of a seeded student and teacher; the student's new post is checked again from
     * the teacher's login.
     */
    static final String STUDENT = "1100000001";
    static final String STUDENT_PASSWORD = "Student@123";
    static final String TEACHER = "1200000001";
    static final String TEACHER_PASSWORD = "Teacher@123";
    /**
     * Tab title of the school's page on the wall, passed to WallHost.openTab to show that page.
     */
    static final String SCHOOL_PAGE = "الصفحة الإجتماعية للمدرسة";

    /**
     * Writes the text as UTF-8 to a file of the given name in the screen's cache directory; the
     * content is plain text whatever the extension, since the tests only compare bytes sent and
     * stored.
     */
    static File file(Activity screen, String name, String text) throws Exception {
        File file = new File(screen.getCacheDir(), name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    static byte[] kept(String path) throws Exception {
        // The four-argument URI constructor quotes characters a path may not hold, and
        // toASCIIString percent-encodes the Arabic file names as UTF-8, so the stored path joins
        // the server's base URL as a valid URL.
        try (InputStream in = new URL(ExtrasHost.server().baseUrl() + new URI(null, null, path, null).toASCIIString()).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void studentPostsTextAFileAndAnImageOnTheSchoolPageAndTheTeacherSeesIt() throws Exception {
        // A post of the default page is awaited, then the school page's own post, so the wall is
        // on the school page before the add button is tapped; the stored schoolId of 301 checks
        // that.
        Activity wall = WallHost.openWall(WallHost.logIn(STUDENT, STUDENT_PASSWORD));
        WallHost.postRow(wall, "أسبوع اللغة العربية: شاركونا أجمل القصائد");
        WallHost.openTab(wall, SCHOOL_PAGE);
        WallHost.postRow(wall, "مرحباً بكم في الفصل الدراسي الأول، نتمنى لكم عاماً موفقاً");

        StartHost.tap(wall.findViewById(R.id.addPost));
        Intent addIntent = ExtrasHost.awaitStarted(wall);
        assertEquals(AddPostActivity_.class.getName(), addIntent.getComponent().getClassName());
        Activity add = ExtrasHost.open(addIntent);
        RecyclerView attachments = add.findViewById(R.id.ivPictures);

        File plan = file(add, "جدول-الرحلة.pdf", "%PDF-1.4 جدول الرحلة");
        // The file is attached and its name awaited before the image is picked, so the two picks
        // follow one another and the list holds the file first, then the image.
        WallHost.pick(add, WallHost.attach(add, R.id.addFile), plan, false);
        ExtrasHost.waitForText(ExtrasHost.root(add), "جدول-الرحلة.pdf");
        File photo = file(add, "الرحلة.png", "صورة الرحلة");
        WallHost.pick(add, WallHost.attach(add, R.id.addPhoto), photo, true);
        // File and image share the ivPictures list, so two items mean both attachments were taken.
        ExtrasHost.waitFor(() -> attachments.getAdapter().getItemCount() == 2);

        ((EditText) add.findViewById(R.id.etComment)).setText("صور من الرحلة المدرسية");
        StartHost.tap(add.findViewById(R.id.btnSend));
        ExtrasHost.waitFor(add::isFinishing);
        // The post as the server stored it, found by its text; its files are checked in attach
        // order, index 0 the file with fileType 1 and index 1 the image with fileType 0.
        JsonObject stored = WallHost.storedPost("صور من الرحلة المدرسية");
        assertEquals(2, stored.get("postType").getAsInt());
        assertEquals("301", stored.get("schoolId").getAsString());
        JsonArray files = stored.getAsJsonArray("files");
        assertEquals(2, files.size());
        JsonObject sentFile = files.get(0).getAsJsonObject();
        JsonObject sentImage = files.get(1).getAsJsonObject();
        assertEquals(1, sentFile.get("fileType").getAsInt());
        assertEquals(0, sentImage.get("fileType").getAsInt());
        // Compares the bytes written locally with the bytes fetched from the stored path, so an
        // upload that drops or changes data fails here.
        assertArrayEquals(Files.readAllBytes(plan.toPath()), kept(sentFile.get("pathOrUrl").getAsString()));
        assertArrayEquals(Files.readAllBytes(photo.toPath()), kept(sentImage.get("pathOrUrl").getAsString()));

        // A separate teacher login sees the same post on the school page, with the file named in
        // the row and the one image as the only child of the row's ivPictures list.
        Activity teachersWallScreen = WallHost.openWall(WallHost.logIn(TEACHER, TEACHER_PASSWORD));
        WallHost.openTab(teachersWallScreen, SCHOOL_PAGE);
        View row = WallHost.postRow(teachersWallScreen, "صور من الرحلة المدرسية");
        ExtrasHost.waitForText(row, "جدول-الرحلة.pdf");
        RecyclerView photos = row.findViewById(R.id.ivPictures);
        ExtrasHost.waitFor(() -> photos.getChildCount() == 1);
        StartHost.tap(photos.getChildAt(0).findViewById(R.id.iv_photo));
        Intent fullImage = ExtrasHost.awaitStarted(teachersWallScreen);
        assertEquals(FullScreenImage.class.getName(), fullImage.getComponent().getClassName());
        // endsWith rather than equals, as the extra may carry a prefix before the stored path.
        assertTrue(fullImage.getStringExtra("Imagepath").endsWith(sentImage.get("pathOrUrl").getAsString()));
        ExtrasHost.open(fullImage);
    }

    @Test
    public void theWallOpenedOfflineStopsLoadingAndSaysSo() throws Exception {
        // The login runs before going offline, so the home screen is reached while the server
        // answers.
        Activity home = WallHost.logIn(STUDENT, STUDENT_PASSWORD);
        WallHost.offline(() -> {
            Activity wall = WallHost.openWall(home);
            // Expects the error message, then waits for the shown page's loading to end, so a page
            // that keeps loading after the failure fails the wait.
            ExtrasHost.waitFor(() -> "حدث خطأ".equals(StudentHost.shownMessage()));
            StudentHost.awaitLoaded(WallHost.shownPage(wall));
        });
    }

    @Test
    public void emptyPostShowsItsMessage() {
        Activity wall = WallHost.openWall(WallHost.logIn(STUDENT, STUDENT_PASSWORD));
        StartHost.tap(wall.findViewById(R.id.addPost));
        Activity add = ExtrasHost.open(ExtrasHost.awaitStarted(wall));
        StartHost.tap(add.findViewById(R.id.btnSend));
        // Sending with an empty text field sets that field's error, read back here as text.
        assertEquals("ادخل نص المشاركة", String.valueOf(((TextView) add.findViewById(R.id.etComment)).getError()));
    }

    @Test
    public void teacherPostsALinkAfterTheLinkFormsChecks() {
        Activity wall = WallHost.openWall(WallHost.logIn(TEACHER, TEACHER_PASSWORD));
        StartHost.tap(wall.findViewById(R.id.addPost));
        Activity add = ExtrasHost.open(ExtrasHost.awaitStarted(wall));

        Intent linkIntent = WallHost.attach(add, R.id.addUrl);
        assertEquals(AddUrlActivity_.class.getName(), linkIntent.getComponent().getClassName());
        Activity link = ExtrasHost.open(linkIntent);
        EditText name = link.findViewById(R.id.etNameUrl);
        EditText url = link.findViewById(R.id.etUrl);
        // The form checks the name first: with both fields empty only the name's error is
        // asserted, then an invalid link with a name, then a valid link, after which the screen
        // finishes at once.
        StartHost.tap(link.findViewById(R.id.btnSend));
        // The expected message starts with a space; the match is exact.
        assertEquals(" لا يمكن ترك حقل عنوان الرابط فارغاً", String.valueOf(name.getError()));
        name.setText("بوابة المستقبل");
        url.setText("ليس رابطاً");
        StartHost.tap(link.findViewById(R.id.btnSend));
        assertEquals("ادخل رابط صحيح", String.valueOf(url.getError()));
        url.setText("https://schools.example/portal");
        StartHost.tap(link.findViewById(R.id.btnSend));
        assertTrue(link.isFinishing());

        // Hands the link screen's result to the add screen, after which the link's name is
        // expected to show there.
        shadowOf(add).receiveResult(linkIntent, Activity.RESULT_OK, shadowOf(link).getResultIntent());
        ExtrasHost.waitForText(ExtrasHost.root(add), "بوابة المستقبل");
        ((EditText) add.findViewById(R.id.etComment)).setText("رابط بوابة المستقبل للطلاب");
        StartHost.tap(add.findViewById(R.id.btnSend));
        ExtrasHost.waitFor(add::isFinishing);
        // A link is stored as a file whose pathOrUrl is the link itself and whose fileType is 2.
        JsonObject file = WallHost.storedPost("رابط بوابة المستقبل للطلاب").getAsJsonArray("files").get(0).getAsJsonObject();
        assertEquals("https://schools.example/portal", file.get("pathOrUrl").getAsString());
        assertEquals(2, file.get("fileType").getAsInt());
    }

    @Test
    public void studentOpensAPostReactsSharesCommentsWithAFileAndReportsIt() throws Exception {
        Activity wall = WallHost.openWall(WallHost.logIn(STUDENT, STUDENT_PASSWORD));
        WallHost.openTab(wall, SCHOOL_PAGE);
        String text = "مرحباً بكم في الفصل الدراسي الأول، نتمنى لكم عاماً موفقاً";
        StartHost.tap(WallHost.postRow(wall, text).findViewById(R.id.linearComment));
        Intent detailsIntent = ExtrasHost.awaitStarted(wall);
        assertEquals(PostCommentActivity_.class.getName(), detailsIntent.getComponent().getClassName());
        Activity details = ExtrasHost.open(detailsIntent);
        View post = ExtrasHost.root(details);
        ExtrasHost.waitForText(post, "بالتوفيق للجميع");
        TextView likes = details.findViewById(R.id.numOfLikes);
        TextView dislikes = details.findViewById(R.id.numOfDisLikes);
        // The seeded post opens with two likes.
        assertEquals("2", likes.getText().toString());

        // The student liked the post before, so a tap takes the like back; a dislike follows.
        StartHost.tap(details.findViewById(R.id.btnLike));
        // Waits for the server's stored likes before reading the counter, so the request has been
        // answered when the screen is checked.
        ExtrasHost.waitFor(() -> WallHost.storedPost(text).getAsJsonArray("likes").size() == 1);
        assertEquals("1", likes.getText().toString());
        StartHost.tap(details.findViewById(R.id.btnDisLike));
        ExtrasHost.waitFor(() -> WallHost.storedPost(text).getAsJsonArray("dislikes").size() == 1);
        assertEquals("1", dislikes.getText().toString());

        StartHost.tap(details.findViewById(R.id.btnShare));
        // getNextStartedActivity removes the intent it returns, so the next call sees only the
        // comment's share.
        Intent share = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text sits in the chooser's wrapped EXTRA_INTENT and ends in the post path
        // built from Store.enc of post 1.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("/Social/Wall/Post/" + madrasati.stub.Store.enc(1)));
        // A comment's share sends the link of the post it is on.
        StartHost.clickInRow(post, "بالتوفيق للجميع", R.id.btnShare);
        sent = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("/Social/Wall/Post/" + madrasati.stub.Store.enc(1)));

        StartHost.tap(details.findViewById(R.id.addComment));
        Intent commentIntent = ExtrasHost.awaitStarted(details);
        assertEquals(AddCommentActivity_.class.getName(), commentIntent.getComponent().getClassName());
        Activity comment = ExtrasHost.open(commentIntent);
        // An empty comment is refused with a field error before any file is attached.
        StartHost.tap(comment.findViewById(R.id.btnSend));
        assertEquals("ادخل تعليق", String.valueOf(((EditText) comment.findViewById(R.id.etComment)).getError()));
        File answer = file(comment, "الإجابة.pdf", "%PDF-1.4 الإجابة");
        WallHost.pick(comment, WallHost.attach(comment, R.id.addFile), answer, false);
        ExtrasHost.waitForText(ExtrasHost.root(comment), "الإجابة.pdf");
        ((EditText) comment.findViewById(R.id.etComment)).setText("شكراً للإدارة");
        StartHost.tap(comment.findViewById(R.id.btnSend));
        ExtrasHost.waitFor(comment::isFinishing);
        JsonArray comments = WallHost.storedPost(text).getAsJsonArray("comments");
        // The post had one comment, the one awaited above, so two means the new one was stored,
        // and it is the second.
        assertEquals(2, comments.size());
        JsonObject attached = comments.get(1).getAsJsonObject().getAsJsonArray("files").get(0).getAsJsonObject();
        assertArrayEquals(Files.readAllBytes(answer.toPath()), kept(attached.get("pathOrUrl").getAsString()));
        // Delivers the comment screen's result to the details screen, which then shows the new
        // comment.
        shadowOf(details).receiveResult(commentIntent, Activity.RESULT_OK, shadowOf(comment).getResultIntent());
        ExtrasHost.waitForText(post, "شكراً للإدارة");

        StartHost.tap(details.findViewById(R.id.btnReport));
        Intent reportIntent = ExtrasHost.awaitStarted(details);
        assertEquals(AddReportActivity_.class.getName(), reportIntent.getComponent().getClassName());
        Activity report = ExtrasHost.open(reportIntent);
        View reasons = ExtrasHost.root(report);
        ExtrasHost.waitForText(reasons, "محتوى غير لائق");
        // Sending checks the reason before the text: no reason gives a toast, a reason without
        // text gives the field's error, and with both the report is sent and the screen finishes.
        StartHost.tap(report.findViewById(R.id.btnSend));
        assertEquals("أختر تصنيف البلاغ", ShadowToast.getTextOfLatestToast());
        StartHost.clickInRow(reasons, "محتوى غير لائق", R.id.btn_item);
        StartHost.tap(report.findViewById(R.id.btnSend));
        assertEquals("ادخل نص البلاغ", String.valueOf(((EditText) report.findViewById(R.id.etComment)).getError()));
        ((EditText) report.findViewById(R.id.etComment)).setText("المنشور مكرر");
        StartHost.tap(report.findViewById(R.id.btnSend));
        ExtrasHost.waitFor(report::isFinishing);
        assertEquals("تم إرسال البلاغ", ShadowToast.getTextOfLatestToast());
        assertEquals(1, WallHost.storedPost(text).getAsJsonArray("flags").size());
    }

    @Test
    public void studentDownloadsAnAttachment() throws Exception {
        Activity wall = WallHost.openWall(WallHost.logIn(STUDENT, STUDENT_PASSWORD));
        WallHost.openTab(wall, SCHOOL_PAGE);
        // Tapping the attachment's name in the row downloads it into the LMS folder of external
        // storage, named after the attachment.
        StartHost.tap(StartHost.findText(WallHost.postRow(wall, "خطة الأنشطة"), "خطة الأنشطة"));
        File saved = new File(Environment.getExternalStorageDirectory() + "/LMS", "خطة الأنشطة");
        // Waits for a non-empty file, since the file may exist before its bytes are written.
        ExtrasHost.waitFor(() -> saved.exists() && saved.length() > 0);
        assertTrue(new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8).contains("خطة الأنشطة المدرسية"));

        // Its "open" answer hands the file, through the app's file provider, to the phone's viewer.
        ComponentName viewer = new ComponentName("com.example.viewer", "com.example.viewer.ViewActivity");
        // A viewer activity with a view filter for content URIs in the default category is
        // registered, so the view intent the confirm starts can resolve to an activity.
        shadowOf(wall.getPackageManager()).addActivityIfNotPresent(viewer);
        IntentFilter views = new IntentFilter(Intent.ACTION_VIEW);
        views.addCategory(Intent.CATEGORY_DEFAULT);
        views.addDataScheme("content");
        shadowOf(wall.getPackageManager()).addIntentFilterForActivity(viewer, views);
        ExtrasHost.waitFor(() -> ExtrasHost.dialogTexts().contains("تم التحميل بنجاح، هل تريد فتح الملف؟"));
        StartHost.tap(ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        Intent opened = ExtrasHost.awaitStarted(wall);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // Queries the content URI the view intent carries; its display name and size must match
        // the saved file, which shows the URI points at that file.
        try (Cursor file = wall.getContentResolver().query(opened.getData(), null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals(saved.getName(), file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(saved.length(), file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
        }
    }
}
