/*
 * Shows a lesson in tabs. The first page is the lesson content list, and only when the lesson has
 * a PDF path does a second page show that PDF. setupTabs expects pager, tabs and lesson to be
 * assigned already. It updates the title bar, attaches a fresh pager adapter, ties the tabs to it,
 * labels them and selects the PDF tab when that tab exists.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.Lessons.viewController;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.student.selfassement.model.EvalutionLessonModel;
import com.norvaro.madrasatiApp.student.utils.NonSwipeableViewPager;

import app.ui.pdf.PdfFromUrlFragment;

public class LessonTabsFragment extends BaseFragment {

    protected NonSwipeableViewPager pager;
    protected TabLayout tabs;

    EvalutionLessonModel.Lesson lesson;


    private void setupPager() {
        // Removes any views left from an earlier adapter before the new one is attached.
        pager.removeAllViews();
        LessonPagerAdapter adapter = new LessonPagerAdapter(getChildFragmentManager());
        pager.setAdapter(adapter);
    }

    private void updateTitleBar() {
        TextView titleView = (TextView) getActivity().findViewById(R.id.titlebar_textview);
        ImageView titleImage = (ImageView) getActivity().findViewById(R.id.titlebar_imgview);

        if (titleView == null || titleImage == null) {
            return;
        }

        titleImage.setVisibility(View.GONE);
        titleView.setVisibility(View.VISIBLE);

        titleView.setText(lesson != null ? lesson.getTitle() : "");
    }


    public void setupTabs() {
        updateTitleBar();
        setupPager();
        tabs.setupWithViewPager(pager);
        // The labels are set after setupWithViewPager, which creates one tab per adapter page, so
        // index 1 exists only when the page count is 2.
        tabs.getTabAt(0).setText("الإثراءات");
        // For example, a PDF path of "~/files/a.pdf" gives two tabs, and the second one is
        // selected so that the PDF shows first.
        if (lesson!=null&&!TextUtils.isEmpty(lesson.getPdfPath())){
            tabs.getTabAt(1).setText("الدرس");
            TabLayout.Tab tab=tabs.getTabAt(1);
            if(tab!=null)
            tabs.getTabAt(1).select();
        }


        tabs.addOnTabSelectedListener(new LessonTabSelectedListener(this));

    }

    public class LessonPagerAdapter extends FragmentStatePagerAdapter {
        public LessonPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public int getCount() {
            // Must agree with the labelling in setupTabs: 1 page without a PDF path, 2 pages with
            // one.
            return lesson != null && !TextUtils.isEmpty(lesson.getPdfPath()) ? 2 : 1;
        }

        public Fragment getItem(int position) {
            if (position == 0) {
                // The content list gets the lesson's id as its content id and the lesson's title
                // for the title bar.
                LessonContentFragment.LessonContentFragmentBuilder builder = LessonContentFragment.builder();
                builder.withTitle(lesson.getTitle());
                builder.withLessonContentId(lesson.getId());
                return builder.build();
            }


            // Any position other than 0 gives the PDF page. A path that contains "http" is used as
            // it is. Otherwise the leading "~/" is removed and the rest is appended to a fixed
            // prefix, so "~/docs/a.pdf" becomes that prefix followed by "docs/a.pdf".
            Bundle bundle = new Bundle();
            String path = "";
            // Relative PDF paths are resolved against the server root
            if (!TextUtils.isEmpty(lesson.getPdfPath()) && lesson.getPdfPath().contains("http"))
                path = lesson.getPdfPath();
            else
                path = TextUtils.isEmpty(lesson.getPdfPath()) ? "https://portal.example//ibs/" + lesson.getPdfPath() : "https://portal.example//ibs/" + lesson.getPdfPath().replace("~/", "");
              PdfFromUrlFragment.PdfFragmentBuilder builder = PdfFromUrlFragment.builder();
              builder.withPdfUrl(path);
              return builder.build();
        }
    }


}
