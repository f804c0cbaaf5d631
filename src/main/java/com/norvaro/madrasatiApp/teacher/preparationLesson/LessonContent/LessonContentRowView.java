/*
 * Row view for one lesson activity: it shows the activity's title and a type icon with a label,
 * and in selection mode also a checkbox and an open button. SelectedChangeListener writes
 * selection back into the bound TActivity, so the fragment's adapter items carry the teacher's
 * choices. When the parent fragment is in details-only mode, tapping the row opens the content
 * instead. openActivityContent picks a viewer from the type code, and the Vimeo path uses an
 * asynchronous lookup whose callbacks read vimeoId, progressDialog and context from this row.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonContent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.model.TPreviewLesson;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleContent.viewControllers.ScreenShotsActivity_;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleContent.viewControllers.UrlOrWebViewActivity_;
import com.norvaro.madrasatiApp.student.ourValue.YouTube.YouTubePlayerActivity;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonContent.model.TActivity;
import com.vimeo.networking.VimeoClient;
import com.vimeo.networking.model.Video;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

import java.util.ArrayList;

public class LessonContentRowView extends LinearLayout implements ViewBinder<Object> {

    protected TextView title;
    protected TextView typeLabel;
    protected ImageView typeImage;
    protected AppCompatCheckBox checkbox;
    protected TextView showContent;
    /**
     * Set by setItemListener; while it is null the row behaves as in selection mode.
     */
    BaseLessonContentFragment parentFragment;
    SessionPrefs loader;
    TActivity activity;
    Context context;
    /**
     * Written by loadVimeoVideo and read by VimeoVideoCallback for its fallback extraction.
     */
    String vimeoId = "";
    /**
     * Shown by loadVimeoVideo and dismissed by the Vimeo callbacks on each outcome.
     */
    LoadingDialog progressDialog;

    public LessonContentRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initLoader();
    }

    public LessonContentRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initLoader();
    }

    private void initLoader() {
        loader = new SessionPrefs(context);
    }

    @Override
    public void bindItem(Object obj, int position) {
        activity = ((TActivity) obj);
        // A null item returns early and leaves the views showing whatever was bound last.
        if (activity == null) {
            return;
        }
        // The title is parsed as HTML, so markup in it is rendered rather than shown as text.
        title.setText(Html.fromHtml(activity.getTitle()));
        if (parentFragment != null && parentFragment.showDetailsOnly) {
            checkbox.setVisibility(View.GONE);
            showContent.setVisibility(View.GONE);
        } else {
            checkbox.setVisibility(View.VISIBLE);
            showContent.setVisibility(View.VISIBLE);
        }
        // The listener reads row.activity only when it fires, and activity was already replaced
        // above, so each check updates the item bound at that moment.
        checkbox.setChecked(activity.isIsSelected());
        checkbox.setOnCheckedChangeListener(new SelectedChangeListener(this));

        // Only the Vimeo and YouTube codes get the video icon; every other code, PDF included,
        // shows the link icon.
        if (activity.getActivityTypeCode() == Constants.ActivityTypeCodeFromIEN.VIMEO.getValue()
                || activity.getActivityTypeCode() == Constants.ActivityTypeCodeFromIEN.YOUTUBE.getValue()) {
            showTypeIcon(TPreviewLesson.ViewType.VIDEO);
        } else {
            showTypeIcon(TPreviewLesson.ViewType.URL);
        }
    }

    @Override
    public void setItemListener(BaseFragment baseFragment) {
        ViewBinders.bindItemListener(this, baseFragment);
        // Any other fragment type leaves parentFragment as it was.
        if (baseFragment instanceof BaseLessonContentFragment) {
            parentFragment = (BaseLessonContentFragment) baseFragment;
        }
    }

    @Override
    public void setAdapter(BindingAdapter bindingAdapter) {
        ViewBinders.bindAdapter(this, bindingAdapter);
    }

    @Override
    public void setSelectionListener(BaseLinearLayout baseLinearLayout) {
        ViewBinders.bindSelectionListener(this, baseLinearLayout);
    }

    @Override
    public void setActionListener(PositionCallback positionCallback) {
        ViewBinders.bindActionListener(this, positionCallback);
    }

    @Override
    public void setCallback(HelperCallback helperCallback) {
        ViewBinders.bindCallback(this, helperCallback);
    }

    @Override
    public void setFlag(boolean b) {
        ViewBinders.bindFlag(this, b);
    }

    protected void onRowClicked() {
        // With no parent fragment, or in selection mode, the tap toggles the checkbox, which fires
        // SelectedChangeListener.
        if (parentFragment != null && parentFragment.showDetailsOnly) {
            openActivityContent();
        } else {
            checkbox.toggle();
        }
    }

    protected void openActivityContent() {
        SessionPrefs loader = new SessionPrefs(
                context);
        // For PDF, HTML and Flash, a link containing "http" is used as it is. Otherwise the
        // relative path is made absolute: for PDF as path + "/IBS/mobile/index.html", so
        // "/books/7" becomes "/books/7/IBS/mobile/index.html"; for HTML or Flash as "/IBS" + path,
        // so "/c/1" becomes "/IBS/c/1".
        if (activity.getActivityTypeCode() == Constants.ActivityTypeCodeFromIEN.VIMEO.getValue())
            loadVimeoVideo(activity.getLinkOrPath());
        else if (activity.getActivityTypeCode() == Constants.ActivityTypeCodeFromIEN.PDF.getValue())
            openLinkOrImage(!TextUtils.isEmpty(activity.getLinkOrPath()) && activity.getLinkOrPath().contains("http") ?
                    activity.getLinkOrPath() : com.norvaro.madrasatiApp.student.utils.UrlUtils.toAbsoluteUrl(
                    activity.getLinkOrPath() + "/IBS/mobile/index.html"), activity.getTitle());
        else if (activity.getActivityTypeCode() == Constants.ActivityTypeCodeFromIEN.HTML.getValue()
                || activity.getActivityTypeCode() == Constants.ActivityTypeCodeFromIEN.FLASH.getValue())
                openLinkOrImage(!TextUtils.isEmpty(activity.getLinkOrPath()) && activity.getLinkOrPath().contains("http") ?
                        activity.getLinkOrPath() : com.norvaro.madrasatiApp.student.utils.UrlUtils.toAbsoluteUrl(
                        "/IBS" + activity.getLinkOrPath()), activity.getTitle());
        else if (activity.getActivityTypeCode() == Constants.ActivityTypeCodeFromIEN.WIZIQ.getValue()) {
            // Links of this type open outside the app through openExternalLink.
            openExternalLink(activity.getLinkOrPath());
        }
        // YouTube video
        else if (activity.getActivityTypeCode() == Constants.ActivityTypeCodeFromIEN.YOUTUBE.getValue()) {
            // extract id
            Intent extractId = new Intent(context, YouTubePlayerActivity.class);
            // The player receives the extracted video id, not the full link, under the
            // "YouTubeLink" extra.
            extractId.putExtra("YouTubeLink", YouTubePlayerActivity.extractVideoId(activity.getLinkOrPath()));
            context.startActivity(extractId);
        } else {
            // Any other type is routed by the text of its own link.
            openLinkOrImage(activity.getLinkOrPath(), activity.getTitle());
        }
    }

    private void openLinkOrImage(String url, String linkTitle) {
        // The checks are case-insensitive substring tests in a fixed order. "pdf" anywhere wins,
        // so "a.pdf?img=png" opens as a PDF. Next, jpeg, png or jpg open a single-image pager at
        // position 0, and everything else opens in the web view. The pdf flag passed in this
        // branch is always true.
        if (url.toLowerCase().contains("pdf")) {
            UrlOrWebViewActivity_.intentBuilder(getContext())
                    .isPdfUrl(url.toLowerCase().contains("pdf"))
                    .url(url)
                    .title(linkTitle)
                    .start();
        } else if (url.toLowerCase().contains("jpeg") || url.toLowerCase().contains("png") || url.toLowerCase().contains("jpg")) {
            ArrayList<Object> imageUrls = new ArrayList<>();
            imageUrls.add(url);
            ScreenShotsActivity_.intentBuilder(getContext())
                    .pagerPosition(0)
                    .imageUrls(imageUrls)
                    .start();
        } else {
            // This branch titles the page with the bound activity's title rather than linkTitle;
            // every caller here passes that same title.
            UrlOrWebViewActivity_.intentBuilder(getContext())
                    .url(url)
                    .title(activity.getTitle())
                    .start();
        }
    }

    private void openExternalLink(String link) {
        // A null or empty link shows a message and starts nothing.
        if (TextUtils.isEmpty(link)) {
            App.showMessage("لا يوجد رابط لعرضه");
            return;
        }
        // If the view intent cannot start, for example because no app can handle the URI, a
        // message is shown instead of the exception propagating.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            getContext().startActivity(intent);
        } catch (Exception e) {
            App.showMessage("لا يمكن عرض الرابط الحالي");
        }
    }

    private void loadVimeoVideo(String linkUrl) {
        VimeoClient instance;
        // vimeoId and progressDialog are kept in fields because the callbacks run later and read
        // them from this row.
        this.vimeoId = com.norvaro.madrasatiApp.common.base.AppUtils.extractVideoId(linkUrl);
        String url = "https://api.vimeo.com/videos/" + this.vimeoId;
        this.progressDialog = LoadingDialog.create(context);
        // The dialog is shown before the request is sent; both VimeoVideoCallback outcomes dismiss
        // it.
        com.norvaro.madrasatiApp.common.base.AppUtils.showLoadingDialog(progressDialog, getContext());
        instance = VimeoClient.getInstance();
        instance.fetchNetworkContent(url, new VimeoVideoCallback(this, Video.class));
    }

    /**
     * Sets the icon and label for the given type; a type not listed leaves the previous icon and
     * label in place.
     */
    protected void showTypeIcon(TPreviewLesson.ViewType viewType) {
        if (viewType.equals(TPreviewLesson.ViewType.PDF)) {
            typeImage.setImageResource(R.drawable.ic_pdf_icon);
            typeLabel.setText("كتاب");
        } else if (viewType.equals(TPreviewLesson.ViewType.URL)) {
            typeImage.setImageResource(R.drawable.ic_link_icon_st2);
            typeLabel.setText("رابط");
        } else if (viewType.equals(TPreviewLesson.ViewType.VIDEO)) {
            typeImage.setImageResource(R.drawable.ic_video_icon);
            typeLabel.setText("فيديو");
        } else if (viewType.equals(TPreviewLesson.ViewType.IMAGE)) {
            typeImage.setImageResource(R.drawable.ic_image_icon);
            typeLabel.setText("صورة");
        } else if (viewType.equals(TPreviewLesson.ViewType.HTML)) {
            typeImage.setImageResource(R.drawable.ic_web_icon);
            typeLabel.setText("ويب");
        } else if (viewType.equals(TPreviewLesson.ViewType.QUESTION)) {
            typeImage.setImageResource(R.drawable.ic_question_icon);
            typeLabel.setText("سؤال");
        } else if (viewType.equals(TPreviewLesson.ViewType.EXAM)) {
            typeImage.setImageResource(R.drawable.ic_test_icon);
            typeLabel.setText("اختبار");
        } else if (viewType.equals(TPreviewLesson.ViewType.TEXT)) {
            typeImage.setImageResource(R.drawable.ic_text_icon);
            typeLabel.setText("نص");
        }
    }

}
