package com.norvaro.madrasatiApp.schoolcommunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.menu.HomeModel;
import com.norvaro.madrasatiApp.schoolCommunity.addComment.AddCommentActivity_;
import com.norvaro.madrasatiApp.schoolCommunity.addPost.AddPostActivity_;
import com.norvaro.madrasatiApp.schoolCommunity.addReport.viewController.AddReportActivity_;
import com.norvaro.madrasatiApp.schoolCommunity.addURL.AddUrlActivity_;
import com.norvaro.madrasatiApp.schoolCommunity.postDetails.PostCommentActivity_;
import com.norvaro.madrasatiApp.schoolCommunity.postsList.viewController.SchoolCommunityActivity_;
import com.norvaro.madrasatiApp.student.extras.ExtrasHost;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.norvaro.madrasatiApp.start.StartRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * J57: the school wall from the menu, a post's details and comments, adding a post with text and a
 * file, adding a comment, reporting, liking, and downloading an attachment.
 */
@RunWith(StartRunner.class)
public class SchoolWallJobTest {

    static Activity openWall(Activity home) {
        ExtrasHost.menu(home, HomeModel.MenuEnum.SCHOOL_COMMUNITY);
        Intent wall = ExtrasHost.awaitStarted(home);
        assertEquals(SchoolCommunityActivity_.class.getName(), wall.getComponent().getClassName());
        return ExtrasHost.open(wall);
    }

    static JsonObject storedPost(String text) {
        for (JsonObject post : ExtrasHost.server().store().find("socialPosts", p -> text.equals(p.get("contentText").getAsString()))) {
            return post;
        }
        return null;
    }

    @Test
    public void studentPostsWithAFileAndThePrincipalOfTheSchoolSeesIt() throws Exception {
        Activity wall = openWall(ExtrasHost.logIn("1100000001", "Student@123"));
        View posts = ExtrasHost.root(wall);
        ExtrasHost.waitForText(posts, "أسبوع اللغة العربية: شاركونا أجمل القصائد");
        ExtrasHost.waitForText(posts, "مرحباً بكم في الفصل الدراسي الأول، نتمنى لكم عاماً موفقاً");

        wall.findViewById(R.id.addPost).performClick();
        Intent addIntent = ExtrasHost.awaitStarted(wall);
        assertEquals(AddPostActivity_.class.getName(), addIntent.getComponent().getClassName());
        AddPostActivity_ add = ExtrasHost.open(addIntent);
        View form = ExtrasHost.root(add);

        // A file comes back from the picker and is uploaded; the upload's path becomes the attachment.
        File picked = new File(add.getCacheDir(), "جدول-الرحلة.pdf");
        Files.write(picked.toPath(), "%PDF-1.4 جدول الرحلة".getBytes(StandardCharsets.UTF_8));
        ArrayList<Uri> docs = new ArrayList<>();
        docs.add(Uri.fromFile(picked));
        add.onActivityResult(234, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("SELECTED_DOCS", docs));
        ExtrasHost.waitForText(form, "جدول-الرحلة.pdf");

        ((EditText) form.findViewById(R.id.etComment)).setText("صور من الرحلة المدرسية");
        form.findViewById(R.id.btnSend).performClick();
        ExtrasHost.waitFor(add::isFinishing);
        JsonObject stored = storedPost("صور من الرحلة المدرسية");
        JsonArray files = stored.getAsJsonArray("files");
        assertEquals(1, files.size());
        assertTrue(files.get(0).getAsJsonObject().get("pathOrUrl").getAsString().startsWith("Uploads/Social/"));

        Activity principalsWall = openWall(ExtrasHost.logIn("1300000001", "Principal@123"));
        ExtrasHost.waitForText(ExtrasHost.root(principalsWall), "صور من الرحلة المدرسية");
    }

    @Test
    public void emptyPostShowsItsMessage() {
        Activity wall = openWall(ExtrasHost.logIn("1100000001", "Student@123"));
        wall.findViewById(R.id.addPost).performClick();
        Activity add = ExtrasHost.open(ExtrasHost.awaitStarted(wall));
        add.findViewById(R.id.btnSend).performClick();
        assertEquals("ادخل نص المشاركة", String.valueOf(((TextView) add.findViewById(R.id.etComment)).getError()));
    }

    @Test
    public void principalPostsALinkAfterTheLinkFormsChecks() {
        Activity wall = openWall(ExtrasHost.logIn("1300000001", "Principal@123"));
        wall.findViewById(R.id.addPost).performClick();
        AddPostActivity_ add = ExtrasHost.open(ExtrasHost.awaitStarted(wall));

        Activity link = ExtrasHost.open(new Intent(add, AddUrlActivity_.class));
        EditText name = link.findViewById(R.id.etNameUrl);
        EditText url = link.findViewById(R.id.etUrl);
        link.findViewById(R.id.btnSend).performClick();
        assertEquals(" لا يمكن ترك حقل عنوان الرابط فارغاً", String.valueOf(name.getError()));
        name.setText("بوابة المستقبل");
        url.setText("ليس رابطاً");
        link.findViewById(R.id.btnSend).performClick();
        assertEquals("ادخل رابط صحيح", String.valueOf(url.getError()));
        url.setText("https://schools.example/portal");
        link.findViewById(R.id.btnSend).performClick();
        assertTrue(link.isFinishing());

        add.onActivityResult(1, Activity.RESULT_OK, shadowOf(link).getResultIntent());
        ExtrasHost.waitForText(ExtrasHost.root(add), "بوابة المستقبل");
        ((EditText) add.findViewById(R.id.etComment)).setText("رابط بوابة المستقبل للطلاب");
        add.findViewById(R.id.btnSend).performClick();
        ExtrasHost.waitFor(add::isFinishing);
        JsonObject file = storedPost("رابط بوابة المستقبل للطلاب").getAsJsonArray("files").get(0).getAsJsonObject();
        assertEquals("https://schools.example/portal", file.get("pathOrUrl").getAsString());
    }

    @Test
    public void studentOpensAPostLikesCommentsAndReportsIt() {
        Activity wall = openWall(ExtrasHost.logIn("1100000001", "Student@123"));
        View posts = ExtrasHost.root(wall);
        String text = "مرحباً بكم في الفصل الدراسي الأول، نتمنى لكم عاماً موفقاً";
        ExtrasHost.waitForText(posts, text);
        ExtrasHost.clickInRow(posts, text, R.id.linearComment);
        Intent detailsIntent = ExtrasHost.awaitStarted(wall);
        assertEquals(PostCommentActivity_.class.getName(), detailsIntent.getComponent().getClassName());
        Activity details = ExtrasHost.open(detailsIntent);
        View post = ExtrasHost.root(details);
        ExtrasHost.waitForText(post, "بالتوفيق للجميع");
        assertEquals("2", ((TextView) details.findViewById(R.id.numOfLikes)).getText().toString());

        // The student liked the post before, so a tap takes the like back.
        details.findViewById(R.id.btnLike).performClick();
        ExtrasHost.waitFor(() -> storedPost(text).getAsJsonArray("likes").size() == 1);
        assertEquals("1", ((TextView) details.findViewById(R.id.numOfLikes)).getText().toString());

        details.findViewById(R.id.btnShare).performClick();
        Intent share = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("/Social/Wall/Post/" + madrasati.stub.Store.enc(1)));

        details.findViewById(R.id.addComment).performClick();
        Intent commentIntent = ExtrasHost.awaitStarted(details);
        assertEquals(AddCommentActivity_.class.getName(), commentIntent.getComponent().getClassName());
        Activity comment = ExtrasHost.open(commentIntent);
        ((EditText) comment.findViewById(R.id.etComment)).setText("شكراً للإدارة");
        comment.findViewById(R.id.btnSend).performClick();
        ExtrasHost.waitFor(comment::isFinishing);
        assertEquals(2, storedPost(text).getAsJsonArray("comments").size());

        details.findViewById(R.id.btnReport).performClick();
        Intent reportIntent = ExtrasHost.awaitStarted(details);
        assertEquals(AddReportActivity_.class.getName(), reportIntent.getComponent().getClassName());
        Activity report = ExtrasHost.open(reportIntent);
        View reasons = ExtrasHost.root(report);
        ExtrasHost.waitForText(reasons, "محتوى غير لائق");
        ExtrasHost.clickInRow(reasons, "محتوى غير لائق", R.id.btn_item);
        ((EditText) report.findViewById(R.id.etComment)).setText("المنشور مكرر");
        report.findViewById(R.id.btnSend).performClick();
        ExtrasHost.waitFor(report::isFinishing);
        assertEquals("تم إرسال البلاغ", ShadowToast.getTextOfLatestToast());
        assertEquals(1, storedPost(text).getAsJsonArray("flags").size());
    }

    @Test
    public void studentDownloadsAnAttachment() throws Exception {
        Activity wall = openWall(ExtrasHost.logIn("1100000001", "Student@123"));
        View posts = ExtrasHost.root(wall);
        ExtrasHost.waitForText(posts, "خطة الأنشطة");
        ExtrasHost.findText(posts, "خطة الأنشطة").performClick();
        File saved = new File(Environment.getExternalStorageDirectory() + "/LMS", "خطة الأنشطة");
        ExtrasHost.waitFor(saved::exists);
        ExtrasHost.waitFor(() -> saved.length() > 0);
        assertTrue(new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8).contains("خطة الأنشطة المدرسية"));
    }
}
