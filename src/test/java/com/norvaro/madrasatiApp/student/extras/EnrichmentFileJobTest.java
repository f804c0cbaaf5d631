/*
 * Opens the enrichment bank on the student's home through the side menu, taps a file resource and
 * checks that it opens in the PDF fragment, and that its file reaches the viewer. Every step is
 * driven through views: menu taps, frame drawing until the drawer settles, and polling for texts.
 * It then presses back and waits for the bank's rows to show again.
 */
package com.norvaro.madrasatiApp.student.extras;

import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.start.StartHost;
import com.norvaro.madrasatiApp.start.StartRunner;
import com.norvaro.madrasatiApp.student.schedule.StudentHost;


import app.ui.pdf.PdfFromUrlFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

/** A file resource of the student's enrichments (side menu, learning resources, enrichment bank) opens on the home, and back shows the bank again. */
@RunWith(StartRunner.class)
public class EnrichmentFileJobTest {

    @Test
    public void aPdfResourceOpensInThePdfScreen() {
        FragmentActivity home = StudentHost.home("1100000001", "Student@123");
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        StartHost.tap(home.findViewById(R.id.menuicon));
        // The drawer opens from the right, and its menu fragment is read only after it is fully
        // open.
        StartHost.drawFramesUntil(home, () -> drawer.isDrawerOpen(Gravity.RIGHT));
        View menu = home.getSupportFragmentManager().findFragmentById(R.id.side_menu).getView();
        // The text's parent is tapped, because the text sits inside the clickable menu row.
        StartHost.tap((View) StartHost.findText(menu, "المصادر التعليمية").getParent());
        // The submenu item appears only after its group has expanded, which takes drawn frames.
        StartHost.drawFramesUntil(home, () -> StartHost.findText(menu, "بنك الإثراءات") != null);
        StartHost.tap((View) StartHost.findText(menu, "بنك الإثراءات").getParent());
        // Waiting until the drawer is fully hidden means the shown fragment is the bank, not the
        // menu.
        StartHost.drawFramesUntil(home, () -> !drawer.isDrawerVisible(Gravity.RIGHT));

        View list = StudentHost.shown(home).getView();
        StudentHost.waitFor(() -> StartHost.findText(list, "ورقة عمل الكسور") != null);
        // The row's R.id.root_view is clicked; the PDF fragment then replaces the bank on the same
        // home activity.
        StartHost.clickInRow(list, "ورقة عمل الكسور", R.id.root_view);
        assertTrue(StudentHost.shown(home) instanceof PdfFromUrlFragment);
        // The stand-in serves the resource's file, and the viewer gets it.
        StartHost.awaitPdf(StudentHost.shown(home));

        // Back on the bank, its rows show again.
        home.onBackPressed();
        // After back, the bank's view can still be null, so the view is checked before its text is
        // looked up.
        StudentHost.waitFor(() -> StudentHost.shown(home).getView() != null
                && StartHost.findText(StudentHost.shown(home).getView(), "ورقة عمل الكسور") != null);
        // A second row is checked as well, to show that the whole list came back.
        assertTrue(StartHost.visibleTexts(StudentHost.shown(home).getView()).contains("شرح الكسور العشرية"));
    }
}
