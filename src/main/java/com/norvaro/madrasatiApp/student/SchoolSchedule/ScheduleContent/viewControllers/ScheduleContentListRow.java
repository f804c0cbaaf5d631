/*
 * Shows one schedule content item as a list row and opens that item when the row is tapped. The
 * list calls bindViews, which stores the ScheduleContent, fills the title and shows a type icon
 * and label. A tap on the row goes to root(), which picks a viewer by the item's activity type
 * code: a Vimeo player, a YouTube player, an external browser, or UrlOrWebViewActivity. The Vimeo
 * path is asynchronous. It keeps the video id in a field and a progress dialog that every callback
 * hides.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleContent.viewControllers;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.common.base.Utils;
import com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.model.TPreviewLesson;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleContent.models.ScheduleContent;
import com.norvaro.madrasatiApp.student.enrichments.fragments.MyPlayerActivity;
import com.norvaro.madrasatiApp.student.ourValue.YouTube.YouTubePlayerActivity;
import com.norvaro.madrasatiApp.student.recyclerview.ViewBinder;
import com.vimeo.networking.VimeoClient;
import com.vimeo.networking.callbacks.ModelCallback;
import com.vimeo.networking.model.Video;
import com.vimeo.networking.model.error.VimeoError;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EView;
import org.androidannotations.annotations.ViewById;

import uk.breedrapps.vimeoextractor.OnVimeoExtractionListener;
import uk.breedrapps.vimeoextractor.VimeoExtractor;
import uk.breedrapps.vimeoextractor.VimeoVideo;

@EView
public class ScheduleContentListRow extends LinearLayout implements ViewBinder<Object> {
    /**
     * The view fields are injected by AndroidAnnotations after the layout is inflated, so they are
     * still null inside the constructors.
     */
    @ViewById(R.id.type)
    protected TextView type;

    @ViewById(R.id.title)
    protected TextView title;
    @ViewById(R.id.viewed_img)
    protected ImageView viewedImg;
    @ViewById(R.id.type_image)
    protected ImageView type_image;

    /**
     * Set by bindViews and read by root(), so a tap uses whatever item was bound last.
     */
    ScheduleContent scheduleContent;
    UserData userData;
    com.norvaro.madrasatiApp.common.custom.dialog.ProgressDialog progressDialog;
    /**
     * Kept from the constructor and used to build and start every player intent.
     */
    Context context;

    /**
     * Both constructors store the context and create a UserData from it before any binding
     * happens.
     */
    public ScheduleContentListRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        Init();
    }

    public ScheduleContentListRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        Init();
    }

    private void Init() {
        userData = new UserData(context);
    }

    /**
     * A null item returns early, so the row keeps the item, title and type label it showed before.
     */
    @Override
    public void bindViews(Object item, int position) {
        if (item == null)
            return;
        this.scheduleContent = (ScheduleContent) item;

        title.setText(Html.fromHtml(scheduleContent.getTitle()));
        viewedImg.setVisibility(View.GONE);

        // Only Vimeo and YouTube codes get the video label. Every other code, PDF included, is
        // shown with the link icon and label.
        if ((scheduleContent.getActivityTypeCode() == Constants.ActivityTypeCodeFromIEN.VIMEO.getValue()) || (scheduleContent.getActivityTypeCode() == Constants.ActivityTypeCodeFromIEN.YOUTUBE.getValue())) {
            UpdateType(TPreviewLesson.ViewType.VIDEO);
        } else {
            UpdateType(TPreviewLesson.ViewType.URL);
        }
    }

    @Click(R.id.root)
    protected void root() {
        new UserData(context);
        // The branches are tested in order and the first matching activity type code wins. Any
        // code not listed falls through to the final branch, which opens the raw link.
        if (scheduleContent.getActivityTypeCode() == Constants.ActivityTypeCodeFromIEN.VIMEO.getValue()) {
            OpenVimeoVideo(scheduleContent.getLinkOrPath());
        } else if (scheduleContent.getActivityTypeCode() == Constants.ActivityTypeCodeFromIEN.PDF.getValue()) {
            String URL = "";
            // A link that contains "http" anywhere is used unchanged. Any other value is treated
            // as a relative path, so "abc" becomes the platform base followed by abc and then the
            // mobile index page.
            if (!TextUtils.isEmpty(scheduleContent.getLinkOrPath()) && scheduleContent.getLinkOrPath().contains("http"))
                URL = scheduleContent.getLinkOrPath();
            else
                URL = "https://schools.platform.example/" + scheduleContent.getLinkOrPath() + "/IBS/mobile/index.html";

            UrlOrWebViewActivity_.intentBuilder(getContext())
                    .url(URL)
                    .title(scheduleContent.getTitle())
                    .start();
        } else if (scheduleContent.getActivityTypeCode() == Constants.ActivityTypeCodeFromIEN.HTML.getValue() || scheduleContent.getActivityTypeCode() == Constants.ActivityTypeCodeFromIEN.FLASH.getValue()) {
            String URL = "";
            // Here a relative path is appended directly after the IBS segment of the platform base
            // instead of being wrapped with an index page.
            if (!TextUtils.isEmpty(scheduleContent.getLinkOrPath()) && scheduleContent.getLinkOrPath().contains("http"))
                URL = scheduleContent.getLinkOrPath();
            else
                URL = "https://schools.platform.example//IBS" + scheduleContent.getLinkOrPath();

            UrlOrWebViewActivity_.intentBuilder(getContext())
                    .url(URL)
                    .title(scheduleContent.getTitle())
                    .start();
        } else if (scheduleContent.getActivityTypeCode() == Constants.ActivityTypeCodeFromIEN.WIZIQ.getValue()) {
            // Unlike the other link types, this code opens in an outside app through ACTION_VIEW
            // and not in the in-app web view.
            OpenWebViewWithURL(scheduleContent.getLinkOrPath());
        } else if (scheduleContent.getActivityTypeCode() == Constants.ActivityTypeCodeFromIEN.YOUTUBE.getValue()) {
            Intent intent = new Intent(context, YouTubePlayerActivity.class);
            // Only the id extracted from the YouTube link is passed to the player, under the
            // "YouTubeLink" extra.
            intent.putExtra("YouTubeLink", YouTubePlayerActivity.extractVideoId(scheduleContent.getLinkOrPath()));
            context.startActivity(intent);
        } else {
            String myURL = scheduleContent.getLinkOrPath();
            UrlOrWebViewActivity_.intentBuilder(getContext())
                    .url(myURL)
                    .title(scheduleContent.getTitle())
                    .start();
        }
    }

    private void OpenWebViewWithURL(String URL) {
        // A null or empty link shows a message and returns before any intent is built.
        if (TextUtils.isEmpty(URL)) {
            App.showMessage("لا يوجد رابط لعرضه");
            return;
        }
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(URL));
            getContext().startActivity(i);
        } catch (Exception e) {
            App.showMessage("لا يمكن عرض الرابط الحالي");
        }
    }

    private ProgressDialog pd;

    /**
     * Resolves the Vimeo id from the link and builds the API address from it. It shows the
     * progress dialog, then fetches the video metadata. Control continues only in the callbacks.
     */
    private void OpenVimeoVideo(String myVideo) {
        String linkURL = "";
        s_link = Utils.getVideoId(myVideo);

        linkURL = "https://api.vimeo.com/videos/" + s_link;

        progressDialog = com.norvaro.madrasatiApp.common.custom.dialog.ProgressDialog.getInstance(context);
        Utils.ShowProgressDialog(progressDialog, getContext());

        VimeoClient.getInstance().fetchNetworkContent(linkURL, new ModelCallback<Video>(Video.class) {
            @Override
            public void success(Video video) {
                Utils.HideProgressDialog(progressDialog, getContext());
                Log.d("Vimeo", video.name);
                Log.d("Vimeo", video.link);
                // If the video has a download list, the first download link is sent to
                // MyPlayerActivity. If not, the stream URL is looked up with VimeoExtractor.
                if (video.getDownload() != null && video.getDownload().size() > 0) {
                    Intent intent = new Intent(context, MyPlayerActivity.class);
                    intent.putExtra("VideoUrl", video.getDownload().get(0).getLink());
                    context.startActivity(intent);
                } else {
                    // No downloadable file: extract the stream URL instead
                    String videoURL = "https://api.vimeo.com/videos/" + s_link;
                    // This callback reads s_link when it runs and not when the request was made,
                    // so a later tap on another Vimeo row can change the id used here.
                    VimeoExtractor.getInstance().fetchVideoWithURL(videoURL, "", new OnVimeoExtractionListener() {
                        @Override
                        public void onSuccess(VimeoVideo video) {
                            Utils.HideProgressDialog(progressDialog, getContext());
                            Intent intent = new Intent(context, MyPlayerActivity.class);
                            // The "360p" stream is taken from the extracted streams, or another
                            // one if it is absent.
                            intent.putExtra("VideoUrl", com.norvaro.madrasatiApp.common.base.AppUtils.videoStream(video.getStreams()));
                            context.startActivity(intent);
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            Utils.HideProgressDialog(progressDialog, getContext());
                            // An extractor failure shows the same unavailable-file message as an
                            // API failure.
                            App.showMessage("الملف غير متوفر");
                        }
                    });
                }
            }

            @Override
            public void failure(VimeoError error) {
                // Failure of the metadata request hides the dialog and shows a message. No player
                // is started.
                Utils.HideProgressDialog(progressDialog, getContext());
                App.showMessage("الملف غير متوفر");
            }
        });
    }

    /**
     * Holds the id of the most recent Vimeo request. OpenVimeoVideo writes it and the success
     * callback reads it.
     */
    String s_link = "";

    /**
     * Each ViewType value sets one icon and one label. A value that matches none of the branches
     * leaves the previous icon and label in place.
     */
    protected void UpdateType(TPreviewLesson.ViewType type) {
        if (type.equals(TPreviewLesson.ViewType.PDF)) {
            type_image.setImageResource(R.drawable.ic_pdf_icon);
            this.type.setText("كتاب");
        } else if (type.equals(TPreviewLesson.ViewType.URL)) {
            type_image.setImageResource(R.drawable.ic_link_icon);
            this.type.setText("رابط");
        } else if (type.equals(TPreviewLesson.ViewType.VIDEO)) {
            type_image.setImageResource(R.drawable.ic_video_icon);
            this.type.setText("فيديو");
        } else if (type.equals(TPreviewLesson.ViewType.IMAGE)) {
            type_image.setImageResource(R.drawable.ic_image_icon);
            this.type.setText("صورة");
        } else if (type.equals(TPreviewLesson.ViewType.HTML)) {
            type_image.setImageResource(R.drawable.ic_web_icon);
            this.type.setText("ويب");
        } else if (type.equals(TPreviewLesson.ViewType.QUESTION)) {
            type_image.setImageResource(R.drawable.ic_question_icon);
            this.type.setText("سؤال");
        } else if (type.equals(TPreviewLesson.ViewType.EXAM)) {
            type_image.setImageResource(R.drawable.ic_test_icon);
            this.type.setText("اختبار");
        } else if (type.equals(TPreviewLesson.ViewType.TEXT)) {
            type_image.setImageResource(R.drawable.ic_text_icon);
            this.type.setText("نص");
        }
    }
}
