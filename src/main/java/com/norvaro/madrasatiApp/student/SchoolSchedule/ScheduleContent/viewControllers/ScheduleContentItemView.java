/*
 * A list row that shows one schedule content entry and opens it when asked. bindItem stores the
 * ScheduleContent in the content field, sets the HTML-parsed title and picks a video or link badge
 * through setViewType. openContent later reads that same field and routes by activity type code to
 * a Vimeo lookup, the in-app web screen, an external app or the YouTube player. For Vimeo,
 * loadVimeoVideo leaves the video id and loading dialog in fields that VimeoVideoCallback reads
 * when the response arrives.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleContent.viewControllers;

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

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.model.TPreviewLesson;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleContent.models.ScheduleContent;
import com.norvaro.madrasatiApp.student.ourValue.YouTube.YouTubePlayerActivity;
import com.vimeo.networking.VimeoClient;
import com.vimeo.networking.model.Video;
import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

public class ScheduleContentItemView extends LinearLayout implements ViewBinder<Object> {
    Context context;
    protected TextView titleView;
    protected ImageView thumbnailView;
    protected TextView typeLabel;
    protected ImageView typeIcon;
    LoadingDialog loadingDialog;
    ScheduleContent content;
    SessionPrefs contentHelper;
    String vimeoVideoId = "";
    /**
     * Both constructors take an AttributeSet, as used when the row is inflated from a layout, and
     * both create the SessionPrefs helper.
     */
    public ScheduleContentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initHelper();

    }
    public ScheduleContentItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context=context;
        initHelper();


    }
    private void initHelper() {
        this.contentHelper=new SessionPrefs(context);
    }
    @Override
    public void bindItem(Object item, int position) {
        // A null item returns early, and the row keeps the item and views it showed before.
        if (item == null) return;
        // Any non-null item must be a ScheduleContent, or this cast throws ClassCastException.
        content = (ScheduleContent) item;
        titleView.setText(Html.fromHtml(content.getTitle()));

        // The thumbnail is hidden for every item, so a row shows only the title and the type
        // badge.
        thumbnailView.setVisibility(View.GONE);
        // Only the Vimeo and YouTube codes get the video badge; every other code, PDF and HTML
        // included, shows the link badge.
        if (content.getActivityTypeCode() == Constants.ActivityTypeCodeFromIEN.VIMEO.getValue() || content.getActivityTypeCode()== Constants.ActivityTypeCodeFromIEN.YOUTUBE.getValue()) {
            setViewType(TPreviewLesson.ViewType.VIDEO);
        } else {
            setViewType(TPreviewLesson.ViewType.URL);
        }
           }
    /**
     * Reads the content set by the last bindItem call, so it must not run before the row has been
     * bound.
     */
    protected void openContent() {
        SessionPrefs sessionPrefs=new SessionPrefs(context);

        if (content.getActivityTypeCode() == Constants.ActivityTypeCodeFromIEN.VIMEO.getValue()) {
            loadVimeoVideo(content.getLinkOrPath());
        }else if(content.getActivityTypeCode() == Constants.ActivityTypeCodeFromIEN.PDF.getValue()){
            // Relative paths point at the packaged mobile viewer on the server
            String url =content.getLinkOrPath();
            // The test reduces to an empty link or one with no "http" anywhere in it. Such a path
            // gets a suffix: "/books/b1" becomes "/books/b1/IBS/mobile/index.html" before
            // toAbsoluteUrl makes it a full address.
            if (TextUtils.isEmpty(url)  ||  (!TextUtils.isEmpty(url) && !content.getLinkOrPath().contains("http")))
                url = com.norvaro.madrasatiApp.student.utils.AppUtils.toAbsoluteUrl(content.getLinkOrPath()  + "/IBS/mobile/index.html");
            UrlOrWebViewActivity_.intentBuilder(getContext()).url(url)
                    .title(content.getTitle())
                    .start();
        }
        else if(content.getActivityTypeCode() == Constants.ActivityTypeCodeFromIEN.HTML.getValue() || content.getActivityTypeCode()== Constants.ActivityTypeCodeFromIEN.FLASH.getValue()){
            String url =content.getLinkOrPath();
            // Here the relative path gets a prefix instead: "/lessons/l1" becomes
            // "/IBS/lessons/l1". A link that already contains "http" is used as is.
            if (TextUtils.isEmpty(url)  ||  (!TextUtils.isEmpty(url) && !content.getLinkOrPath().contains("http")))
                url = com.norvaro.madrasatiApp.student.utils.AppUtils.toAbsoluteUrl("/IBS"+content.getLinkOrPath());
            UrlOrWebViewActivity_.intentBuilder(getContext()).url(url)
                    .title(content.getTitle())
                    .start();
        }
        else if (content.getActivityTypeCode() == Constants.ActivityTypeCodeFromIEN.WIZIQ.getValue()) {
            // Links of the WIZIQ type leave the app through openUrl instead of going to the in-app
            // web screen.
            openUrl(content.getLinkOrPath());
        }
        else if (content.getActivityTypeCode()== Constants.ActivityTypeCodeFromIEN.YOUTUBE.getValue()) {
            Intent playerIntent = new Intent(context, YouTubePlayerActivity.class);
            // The player gets only the extracted video id, under the "YouTubeLink" extra, not the
            // full link.
            playerIntent.putExtra("YouTubeLink", YouTubePlayerActivity.extractVideoId(content.getLinkOrPath()));
            context.startActivity(playerIntent);
        }
        else {
            // Any other code opens the link unchanged, with no relative-path handling.
            String linkOrPath = content.getLinkOrPath();
                UrlOrWebViewActivity_.intentBuilder(getContext()).url(linkOrPath)
                        .title(content.getTitle())
                        .start();
        }
    }
    /**
     * The id is stored in vimeoVideoId before the request because VimeoVideoCallback builds its
     * fallback extractor URL from that field. The dialog is kept in loadingDialog so that either
     * callback can dismiss it.
     */
    private void loadVimeoVideo(String vimeoLink) {
        vimeoVideoId = AppUtils.extractVideoId(vimeoLink);
        String url = "https://api.vimeo.com/videos/" + vimeoVideoId;
        loadingDialog = LoadingDialog.create(context);
        AppUtils.showLoadingDialog(loadingDialog, getContext());
        VimeoClient.getInstance().fetchNetworkContent(url, new VimeoVideoCallback(this, Video.class));
    }
    /**
     * An empty or null link shows a message and stops. Otherwise the link goes to any app that
     * handles ACTION_VIEW, and any exception from startActivity, such as no matching app, shows a
     * second message instead of crashing.
     */
    private void openUrl(String linkOrPath) {
        if (TextUtils.isEmpty(linkOrPath)) {
            App.showMessage("لا يوجد رابط لعرضه");
            return;
        }
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(linkOrPath));
            getContext().startActivity(i);
        } catch (Exception e) {
            App.showMessage("لا يمكن عرض الرابط الحالي");
        }
    }

    /**
     * Sets the badge icon and label for the given type. A type with no branch leaves whatever
     * badge the view showed before.
     */
    protected void setViewType(TPreviewLesson.ViewType viewType) {
        if (viewType.equals(TPreviewLesson.ViewType.PDF)) {
            typeIcon.setImageResource(R.drawable.ic_pdf_icon);
            typeLabel.setText("كتاب");
        } else if (viewType.equals(TPreviewLesson.ViewType.URL)) {
            typeIcon.setImageResource(R.drawable.ic_link_icon);
            typeLabel.setText("رابط");
        } else if (viewType.equals(TPreviewLesson.ViewType.VIDEO)) {
            typeIcon.setImageResource(R.drawable.ic_video_icon);
            typeLabel.setText("فيديو");
        } else if (viewType.equals(TPreviewLesson.ViewType.IMAGE)) {
            typeIcon.setImageResource(R.drawable.ic_image_icon);
            typeLabel.setText("صورة");
        } else if (viewType.equals(TPreviewLesson.ViewType.HTML)) {
            typeIcon.setImageResource(R.drawable.ic_web_icon);
            typeLabel.setText("ويب");
        } else if (viewType.equals(TPreviewLesson.ViewType.QUESTION)) {
            typeIcon.setImageResource(R.drawable.ic_question_icon);
            typeLabel.setText("سؤال");
        } else if (viewType.equals(TPreviewLesson.ViewType.EXAM)) {
            typeIcon.setImageResource(R.drawable.ic_test_icon);
            typeLabel.setText("اختبار");
        } else if (viewType.equals(TPreviewLesson.ViewType.TEXT)) {
            typeIcon.setImageResource(R.drawable.ic_text_icon);
            typeLabel.setText("نص");
        }
    }

    /**
     * This setter and the ones below it pass this view and their argument to the matching
     * ViewBinders helper, storing nothing on the view itself.
     */
    @Override
    public void setAdapter(BindingAdapter adapter) {
        ViewBinders.bindAdapter(this, adapter);
    }
    @Override
    public void setItemListener(BaseFragment listener) {
        ViewBinders.bindItemListener(this, listener);
    }
    @Override
    public void setSelectionListener(BaseLinearLayout listener) {
        ViewBinders.bindSelectionListener(this, listener);
    }
    @Override
    public void setActionListener(PositionCallback listener) {
        ViewBinders.bindActionListener(this, listener);
    }

    @Override
    public void setCallback(HelperCallback helperCallback) {
        ViewBinders.bindCallback(this, helperCallback);
    }

    @Override
    public void setFlag(boolean flag) {
        ViewBinders.bindFlag(this, flag);
    }
}
