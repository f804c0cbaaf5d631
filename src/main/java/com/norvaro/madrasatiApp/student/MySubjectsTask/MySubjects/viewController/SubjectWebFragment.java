/*
 * Shows a subject's web content in a WebView. On each resume it reloads the stored url or, when
 * none is stored, asks ApiRepository for one through a UrlLoadCallback. That callback stores the
 * answer and opens it with openUrl. loadUrl sets up the WebView and attaches a
 * SubjectWebViewClient, which hides the spinner when a page finishes. The view fields are set from
 * outside this class, as SubjectPdfFragment does. A null progressBar means no view is bound.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_tabs.LessonItemsTabsActivity;

public class SubjectWebFragment extends BaseFragment {

    WebView webView;
    ProgressBar progressBar;
    TextView titleView;
    ImageView titleImage;
    LinearLayout buttonLayout;
    String subjectId;
    boolean prepareLesson;
    /**
     * Last URL given to loadUrl or UrlLoadCallback. Once it is set, resumes reload it instead of
     * fetching again.
     */
    String url;

    // Gives the other classes of this package access to the private loader
    static void openUrl(SubjectWebFragment fragment, String url) {
        fragment.loadUrl(url);
    }

    public void setupTitleBar() {
        titleView = (TextView) getActivity().findViewById(R.id.titlebar_textview);
        titleImage = (ImageView) getActivity().findViewById(R.id.titlebar_imgview);
        // TextUtils.isEmpty is true for null, so a missing id becomes an empty string here.
        if (TextUtils.isEmpty(subjectId)) {
            subjectId = "";
        }
        showCurriculumTitle();
        if (progressBar == null) {
            return ;
        }
        progressBar.setVisibility(View.VISIBLE);
        // The next and previous buttons show only when the fragment is used for lesson
        // preparation.
        buttonLayout.setVisibility(prepareLesson ? View.VISIBLE : View.GONE);
    }

    protected void nextTab() {
        // Outside a LessonItemsTabsActivity the tab buttons do nothing.
        if (getActivity() instanceof LessonItemsTabsActivity) {
            LessonItemsTabsActivity.class.cast(getActivity()).goToNextTab();
        }
    }

    protected void previousTab() {
        if (getActivity() instanceof LessonItemsTabsActivity) {
            LessonItemsTabsActivity.class.cast(getActivity()).goToPreviousTab();
        }
    }

    private void showCurriculumTitle() {
        if (titleView != null && titleImage != null) {
            titleImage.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
            titleView.setText("المقررات الإلكترونية");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(url)) {
            loadContent();
        } else {
            loadUrl(url);
        }
    }

    private void loadContent() {
        ApiRepository.getInstance().fetchSubjectData(subjectId, getContext(), new UrlLoadCallback(this));
    }

    private void loadUrl(String message) {

        // Stops before url is updated when no view is bound. UrlLoadCallback stores url itself
        // before reaching this point.
        if (progressBar == null) {
            return;
        }

        url = message;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // Mixed-content mode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }

        webView.setWebViewClient(new SubjectWebViewClient(this));
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.loadUrl(message);
    }
}
