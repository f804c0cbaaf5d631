/*
 * Drives the student's home activity into subject content and checks the launched intents, loaded
 * WebViews and the server's store. openSubjectTab opens the home's second tab, clicks a subject
 * and selects one of its detail tabs by title. From there the tests follow the book list to a
 * downloaded file and the PDF viewer, and the side menu's electronic subjects item to a tokened
 * URL. The last test walks a track lesson's preview through its video, PDF and web items, then the
 * next lesson's quiz and question. Waits poll with waitFor, and after back presses the tests read
 * the fragment in content_frame through shown.
 */
package com.norvaro.madrasatiApp.student.subjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.norvaro.madrasatiApp.student.schedule.StudentHost.confirm;
import static com.norvaro.madrasatiApp.student.schedule.StudentHost.shownMessage;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController.MySubjectDetailsFragment;
import com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController.PDFViewActivity;
import com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController.SubjectPdfFragment;
import com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController.SubjectsBookListFragment;
import com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.viewController.PreviewLessonFragmentWithArgs;
import com.norvaro.madrasatiApp.student.enrichments.fragments.MyPlayerActivity;
import com.norvaro.madrasatiApp.student.enrichments.fragments.URLFragment;
import com.norvaro.madrasatiApp.student.home.StudentHost;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.student.selfassement.fragments.QuestionsAnswerFragment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.ui.pdf.PdfFromUrlFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import com.norvaro.madrasatiApp.start.StartRunner;
import com.norvaro.madrasatiApp.start.MenuJobTest;
import com.norvaro.madrasatiApp.start.StartHost;

/**
 * A subject's books (downloaded and opened in the PDF viewer), the menu's electronic subjects
 * page, and a track lesson's preview opening its video, its PDF and its web content, and the next
 * lesson's quiz (answered and its grade shown) and question.
 */
@RunWith(StartRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class SubjectContentJobTest {

    /** Logs in, opens My subjects and the subject's details, and selects the tab of the title. */
    public static MySubjectDetailsFragment openSubjectTab(HomeStudentActivity home, String subject, String tab) {
        // Tab 1 of the home's tab bar leads to the subject list; the subject row's root is
        // clicked, then the method waits until currentFragment is the details fragment with a
        // view, because selectTab walks that view.
        View screen = StudentHost.root(home);
        StartHost.tap(((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(1).view);
        StartHost.waitFor(() -> StartHost.visibleTexts(screen).contains(subject));
        StartHost.clickInRow(screen, subject, R.id.root);
        StartHost.waitFor(() -> home.currentFragment instanceof MySubjectDetailsFragment && home.currentFragment.getView() != null);
        MySubjectDetailsFragment details = (MySubjectDetailsFragment) home.currentFragment;
        // The boolean from selectTab is not checked, so a title that matches no tab only fails
        // later, when the caller's wait or lookup finds nothing.
        selectTab(details.getView(), tab);
        // idle lets the selected tab's page settle before the caller looks for its child fragment.
        StudentHost.idle();
        return details;
    }

    /** Selects the tab of the title in whichever tab bar under the view holds it. */
    private static boolean selectTab(View view, String title) {
        // Depth-first search: in a TabLayout, the first tab whose text equals the title is tapped
        // and the walk stops with true.
        if (view instanceof TabLayout) {
            TabLayout tabs = (TabLayout) view;
            for (int i = 0; i < tabs.getTabCount(); i++) {
                if (title.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                    StartHost.tap(tabs.getTabAt(i).view);
                    return true;
                }
            }
        }
        // A TabLayout without the title is also a ViewGroup, so its children are searched as well;
        // children are tried in order and the first match ends the walk, otherwise false.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (selectTab(((android.view.ViewGroup) view).getChildAt(i), title)) return true;
            }
        }
        return false;
    }

    /** The fragment the home shows. */
    private static Fragment shown(HomeStudentActivity home) {
        // Reads the fragment in content_frame straight from the fragment manager; the track test
        // uses this after each onBackPressed.
        return home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * Returns the first child fragment of the given type in parent's child manager; throws
     * AssertionError naming the type so the test fails with a readable reason.
     */
    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment fragment : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void studentDownloadsASubjectsBookAndOpensIt() throws Exception {
        HomeStudentActivity home = (HomeStudentActivity) StudentHost.logIn("1100000001", "Student@123");
        // Selecting the books tab makes SubjectsBookListFragment one of the details' child
        // fragments, looked up next.
        MySubjectDetailsFragment details = openSubjectTab(home, "الرياضيات", "تحميل الكتب");
        View books = child(details, SubjectsBookListFragment.class).getView();
        // Both books of this subject must be listed, and a book of another subject must not.
        StartHost.waitFor(() -> StartHost.visibleTexts(books).contains("كتاب الطالب - الرياضيات"));
        assertTrue(StartHost.visibleTexts(books).contains("كتاب النشاط - الرياضيات"));
        assertFalse(StartHost.visibleTexts(books).contains("كتاب الطالب - العلوم"));

        // Storage permissions are granted on the application before the click, which downloads the
        // book to a file the test then reads.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        StartHost.clickInRow(books, "كتاب الطالب - الرياضيات", R.id.root);
        // The launched intent must target PDFViewActivity, and its data path points to the
        // downloaded file, whose first bytes must decode in ASCII as the PDF header.
        Intent viewer = StartHost.awaitStarted(home);
        assertEquals(PDFViewActivity.class.getName(), viewer.getComponent().getClassName());
        byte[] file = Files.readAllBytes(new File(viewer.getData().getPath()).toPath());
        assertTrue(new String(file, StandardCharsets.US_ASCII).startsWith("%PDF-"));

        // Starting the viewer from that same intent, its title bar must show the book's title.
        PDFViewActivity pdf = StartHost.open(viewer);
        assertEquals("كتاب الطالب - الرياضيات", ((TextView) pdf.findViewById(R.id.titlebar_textview)).getText().toString());
    }

    @Test
    public void theMenusElectronicSubjectsItemOpensTheSiteForTheStudent() {
        FragmentActivity home = StudentHost.logIn("1100000001", "Student@123");
        // MenuJobTest's helpers open the side menu and find the item by its text.
        StartHost.tap(MenuJobTest.item(MenuJobTest.openMenu(home).getView(), "المقررات الإلكترونية"));
        StartHost.waitFor(() -> ((HomeStudentActivity) home).currentFragment instanceof SubjectPdfFragment
                && ((HomeStudentActivity) home).currentFragment.getView() != null);
        WebView page = ((HomeStudentActivity) home).currentFragment.getView().findViewById(R.id.webView1);
        // Waits until the WebView has been given any URL, then checks only the prefix; the token
        // value after it is not compared.
        StartHost.waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://esubjects.example/student/?token="));
    }

    @Test
    public void aTrackLessonsPreviewOpensItsVideoPdfAndWebContent() throws Exception {
        HomeStudentActivity home = (HomeStudentActivity) StudentHost.logIn("1100000001", "Student@123");
        MySubjectDetailsFragment details = openSubjectTab(home, "الرياضيات", "المسارات");
        StartHost.waitFor(() -> StartHost.visibleTexts(details.getView()).contains("الرياضيات - مسار إتقان الأعداد الصحيحة"));
        // Clicking the track opens its lesson list; clicking the first lesson opens its preview,
        // awaited until the preview's PDF item title shows.
        StartHost.clickInRow(details.getView(), "الرياضيات - مسار إتقان الأعداد الصحيحة", R.id.root);
        StartHost.waitFor(() -> home.currentFragment.getView() != null
                && StartHost.visibleTexts(home.currentFragment.getView()).contains("مقدمة في الأعداد الصحيحة"));
        StartHost.clickInRow(home.currentFragment.getView(), "مقدمة في الأعداد الصحيحة", R.id.root);
        StartHost.waitFor(() -> home.currentFragment instanceof PreviewLessonFragmentWithArgs && home.currentFragment.getView() != null
                && StartHost.visibleTexts(home.currentFragment.getView()).contains("كتاب: الأعداد الصحيحة على خط الأعداد"));
        View preview = home.currentFragment.getView();
        assertTrue(StartHost.visibleTexts(preview).contains("فيديو: ما الأعداد الصحيحة؟"));
        assertTrue(StartHost.visibleTexts(preview).contains("صفحة: أمثلة على الأعداد السالبة"));
        // An item of the next lesson must not appear in this lesson's preview.
        assertFalse(StartHost.visibleTexts(preview).contains("كتاب: تمارين الجمع"));

        // The video item starts the player activity with the video's address in the VideoUrl
        // extra.
        StartHost.clickInRow(preview, "فيديو: ما الأعداد الصحيحة؟", R.id.root);
        Intent player = StartHost.awaitStarted(home);
        assertEquals(MyPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("https://media.example/vimeo/76979871-360.mp4", player.getStringExtra("VideoUrl"));

        StartHost.clickInRow(preview, "كتاب: الأعداد الصحيحة على خط الأعداد", R.id.root);
        // The PDF item replaces the home's fragment with PdfFromUrlFragment, and awaitPdf waits on
        // that fragment's document.
        StartHost.waitFor(() -> home.currentFragment instanceof PdfFromUrlFragment);
        StartHost.awaitPdf(home.currentFragment);

        // The app reports the opened item to the server; back on the list, it shows as viewed.
        StartHost.waitFor(() -> !StartHost.server().store().find("lessonContentViews",
                view -> "6112".equals(view.get("lessonContentItemId").getAsString())).isEmpty());
        home.onBackPressed();
        StartHost.waitFor(() -> shown(home) instanceof PreviewLessonFragmentWithArgs && shown(home).getView() != null
                && StartHost.findText(shown(home).getView(), "صفحة: أمثلة على الأعداد السالبة") != null);
        // The opened PDF is marked as viewed; the web content not yet.
        assertEquals(View.VISIBLE, StartHost.inRow(shown(home).getView(), "كتاب: الأعداد الصحيحة على خط الأعداد", R.id.viewed_img).getVisibility());
        // Only the opened PDF row shows viewed_img; the web item's stays GONE because it has not
        // been opened yet.
        assertEquals(View.GONE, StartHost.inRow(shown(home).getView(), "صفحة: أمثلة على الأعداد السالبة", R.id.viewed_img).getVisibility());
        StartHost.clickInRow(shown(home).getView(), "صفحة: أمثلة على الأعداد السالبة", R.id.root);
        StartHost.waitFor(() -> shown(home) instanceof URLFragment);
        // The web item opens URLFragment, whose WebView receives the item's HTML through
        // loadDataWithBaseURL; the check looks for one paragraph in that data.
        WebView content = shown(home).getView().findViewById(R.id.webView);
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("<p>درجة الحرارة تحت الصفر عدد سالب، مثل -5.</p>"));

        // The track's next lesson: its quiz opens with its questions, one of two answered right scores 50%.
        home.onBackPressed();
        // Two back presses leave URLFragment and the preview, returning to the track's lesson list
        // where the next lesson is awaited.
        home.onBackPressed();
        StartHost.waitFor(() -> shown(home).getView() != null && StartHost.findText(shown(home).getView(), "تمارين الجمع") != null);
        StartHost.clickInRow(shown(home).getView(), "تمارين الجمع", R.id.root);
        StartHost.waitFor(() -> shown(home) instanceof PreviewLessonFragmentWithArgs && shown(home).getView() != null
                && StartHost.findText(shown(home).getView(), "اختبار: جمع الأعداد الصحيحة") != null);
        StartHost.clickInRow(shown(home).getView(), "اختبار: جمع الأعداد الصحيحة", R.id.root);
        StartHost.waitFor(() -> shown(home) instanceof QuestionsAnswerFragment && StartHost.findText(shown(home).getView(), "-13") != null);
        // Two answers are given, one per question, and one of them is right, so the result should
        // read 50.0.
        StartHost.clickInRow(shown(home).getView(), "3", R.id.clickView);
        StartHost.tap(home.findViewById(R.id.next_question_layout));
        StartHost.waitFor(() -> StartHost.findText(shown(home).getView(), "خطأ") != null);
        StartHost.clickInRow(shown(home).getView(), "خطأ", R.id.radio);
        StartHost.tap(home.findViewById(R.id.next_question_layout));
        // Waits for a shown message containing the Arabic percent sign, then compares the trimmed
        // text exactly: sign, space, 50.0.
        StartHost.waitFor(() -> shownMessage() != null && shownMessage().contains("٪"));
        assertEquals("٪ 50.0", shownMessage().trim());
        // confirm is passed the shown text itself; afterwards the store must hold a view for item
        // 6122 with grade "50".
        confirm(shownMessage());
        StartHost.waitFor(() -> !StartHost.server().store().find("lessonContentViews",
                view -> "6122".equals(view.get("lessonContentItemId").getAsString()) && "50".equals(view.get("grade").getAsString())).isEmpty());

        // Its question item opens, and a right answer is told so.
        home.onBackPressed();
        // Back on the preview, the question item opens the answer fragment, awaited until its
        // choice shows.
        StartHost.waitFor(() -> shown(home) instanceof PreviewLessonFragmentWithArgs && shown(home).getView() != null
                && StartHost.findText(shown(home).getView(), "سؤال: جمع عددين سالبين") != null);
        StartHost.clickInRow(shown(home).getView(), "سؤال: جمع عددين سالبين", R.id.root);
        StartHost.waitFor(() -> shown(home) instanceof QuestionsAnswerFragment && StartHost.findText(shown(home).getView(), "-10") != null);
        StartHost.clickInRow(shown(home).getView(), "-10", R.id.clickView);
        StartHost.tap(home.findViewById(R.id.next_question_layout));
        // After choosing that answer and moving on, the message saying the answer is right must
        // appear and is confirmed.
        confirm("إجابتك صحيحة.");
    }
}
