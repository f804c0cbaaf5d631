/*
 * Binds one TPreviewLesson item to a list row and opens it when tapped. bindItem stores the item
 * in the lesson field, fills the title and viewed indicator, and picks an icon and label through
 * setTypeIcon from the item type and the IEN activity type code. openLesson branches on the same
 * two codes. Activity and content items post a tracking record and then show a PDF or URL fragment
 * in the hosting activity, or start a player, image or browser activity. Questions and quizzes are
 * fetched through LessonContentApi behind a loading dialog, with the reply going to callback
 * classes that receive this view. openLesson and the load methods read lesson, so bindItem must
 * have run with a non-null item first.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.viewController;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.FullScreenImage;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.model.TPreviewLesson;
import com.norvaro.madrasatiApp.student.MySubjectsTask.myTrackLesson.viewController.TrackLessonListFragment;
import com.norvaro.madrasatiApp.student.enrichments.fragments.MyPlayerActivity;
import com.norvaro.madrasatiApp.student.enrichments.fragments.URLFragment;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.student.ourValue.YouTube.YouTubePlayerActivity;
import com.norvaro.madrasatiApp.student.utils.UrlUtils;
import com.norvaro.madrasatiApp.teacher.homeTeacher.TeacherHomeActivity;
import com.norvaro.madrasatiApp.teacher.teachersubjects.TrackLessonContents.viewControllers.TrackLessonContentsBaseActivity;
import com.vimeo.networking.VimeoClient;
import com.vimeo.networking.model.Video;

import app.api.lesson.LessonApi;
import app.api.lesson.LessonContentApi;
import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;
import app.ui.pdf.PdfFromUrlFragment;

import java.util.HashMap;

/**
 * Each ViewBinder setter below forwards to a ViewBinders helper; the row's own state lives in the
 * fields that follow.
 */
public class PreviewLessonView extends LinearLayout implements ViewBinder<Object>, LessonApi {

    /**
     * iconView and typeLabel are always set as a pair by setTypeIcon.
     */
    protected ImageView iconView;

    protected TextView typeLabel;
    protected TextView titleView;
    /**
     * Visible only while the bound lesson is flagged as viewed; otherwise GONE, so it takes no
     * space in the row.
     */
    protected ImageView viewedIndicator;
    /**
     * Set on every bindItem and read by every open and load method, so it always refers to the
     * item most recently bound to this recycled row.
     */
    TPreviewLesson lesson;
    Context context;
    /**
     * Shown by loadQuestion and loadQuiz and dismissed by onError; a second load replaces the
     * reference, leaving the earlier dialog unreachable from here.
     */
    LoadingDialog loadingDialog;
    /**
     * Kept apart from loadingDialog, so onError never dismisses the Vimeo dialog.
     */
    LoadingDialog vimeoLoadingDialog;
    SessionPrefs userSession;
    /**
     * Holds the id extracted by the latest loadVimeoVideo call and starts empty.
     */
    String vimeoId = "";


    /**
     * Both constructors keep the context and build the session store, because the load methods
     * read the school id and user id from it.
     */
    public PreviewLessonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initUserSession();
    }

    public PreviewLessonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initUserSession();
    }

    /**
     * Sends the item's reference id as questionId together with the session school id, and keeps a
     * non-cancelable dialog up until QuestionsResponseCallback2 handles the reply.
     */
    private void loadQuestion() {
        // With no context no dialog can be created, so no request is sent.
        if (getContext() == null) return;
        loadingDialog = LoadingDialog.create(getContext());
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        LessonContentApi client = ApiClient.getPrimaryClient().create(LessonContentApi.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("questionId", lesson.getS_reference_Id() + "");
        map.put("schoolId", userSession.getSchoolId());
        // The callback gets this view so it can reach the dialog and the bound lesson when the
        // reply arrives.
        client.solveQuestion(map).enqueue(new QuestionsResponseCallback2(this));
    }

    /**
     * Like loadQuestion, but passes the reference id, school id, lesson content id, item id and
     * the static current track id as separate string arguments; the reply goes to
     * QuestionsResponseCallback.
     */
    private void loadQuiz() {

        if (getContext() == null) return;

        loadingDialog = LoadingDialog.create(getContext());
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        LessonContentApi client = ApiClient.getPrimaryClient().create(LessonContentApi.class);

        // currentTrackId is a static field of TrackLessonListFragment, so the quiz is tied to
        // whatever track was last set there, not to anything stored in the lesson.
        client.solveQuiz(lesson.getS_reference_Id(), userSession.getSchoolId()
                + "", lesson.getI_lesson_content_id() + "", lesson.getmPk_i_id() + "",
                TrackLessonListFragment.currentTrackId + "").enqueue(new QuestionsResponseCallback(this));
    }

    private void initUserSession() {
        userSession = new SessionPrefs(context);
    }

    /**
     * Picks the PDF viewer when the absolute form of the link passes isPdfUrl; otherwise it builds
     * a URLFragment from the raw link and the isPdf flag. It then shows the fragment in whichever
     * of the three host activity types the context is.
     */
    private void openUrlFragment(boolean isPdf) {

        Fragment fragment;
        if (UrlUtils.isPdfUrl(UrlUtils.toAbsoluteUrl(lesson.getS_link_Or_Path()))) {
           PdfFromUrlFragment.PdfFragmentBuilder builder= PdfFromUrlFragment.builder();
            builder.withPdfUrl(UrlUtils.toAbsoluteUrl(lesson.getS_link_Or_Path()));
            fragment= builder.build();

        }
        else{

            Bundle bundle = new Bundle();
            bundle.putString("Url", lesson.getS_link_Or_Path());
            // Only reached when the link fails isPdfUrl, so a true flag here comes from the item's
            // activity type rather than from the link.
            bundle.putBoolean("isPDFUrl", isPdf);

            fragment = new URLFragment();
            fragment.setArguments(bundle);
        }

        // A context of any other type never receives the fragment, so the tap then opens nothing.
        if (context instanceof HomeStudentActivity) {
            ((HomeStudentActivity) context).showFragment(fragment, URLFragment.class.getSimpleName());
        } else if (context instanceof TeacherHomeActivity) {
            ((TeacherHomeActivity) context).showFragment(fragment, URLFragment.class.getSimpleName());
        } else if (context instanceof TrackLessonContentsBaseActivity) {
            ((TrackLessonContentsBaseActivity) context).titleText.setText(android.text.Html.fromHtml(lesson.getS_title()));
            ((TrackLessonContentsBaseActivity) context).showFragment(fragment, URLFragment.class.getSimpleName());
        }
    }

    /**
     * Prefers the item's description as HtmlText. With no description it falls back to the link,
     * and with neither it returns before any fragment is built.
     */
    private void openHtmlContent() {

        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(lesson.getS_description())) {
            bundle.putString("HtmlText", lesson.getS_description());
        } else {
            if (!TextUtils.isEmpty(lesson.getS_link_Or_Path())) {
                bundle.putString("Url", lesson.getS_link_Or_Path());
                // The PDF check here uses the raw link, while the PDF viewer below is handed the
                // absolute form.
                bundle.putBoolean("isPDFUrl", UrlUtils.isPdfUrl(lesson.getS_link_Or_Path()));
            }else{
                return;
            }
        }
       Fragment fragment;
       // The PDF viewer is used only when there is no description and the link is a PDF URL; for
       // example, an item with description text always gets a URLFragment, even if its link is a
       // PDF.
       if(TextUtils.isEmpty(lesson.getS_description()) && UrlUtils.isPdfUrl(lesson.getS_link_Or_Path())){
           PdfFromUrlFragment.PdfFragmentBuilder builder=PdfFromUrlFragment.builder();
           builder.withPdfUrl(UrlUtils.toAbsoluteUrl(lesson.getS_link_Or_Path()));
           fragment=builder.build();

       }else{
            fragment = new URLFragment();
            fragment.setArguments(bundle);
        }
        // Unlike openUrlFragment, this path clears the host title instead of showing the lesson
        // title.
        if (context instanceof HomeStudentActivity) {
            ((HomeStudentActivity) context).showFragment(fragment, URLFragment.class.getSimpleName());
        } else if (context instanceof TeacherHomeActivity) {
            ((TeacherHomeActivity) context).showFragment(fragment, URLFragment.class.getSimpleName());
        } else if (context instanceof TrackLessonContentsBaseActivity) {
            ((TrackLessonContentsBaseActivity) context).titleText.setText("");
            ((TrackLessonContentsBaseActivity) context).showFragment(fragment, URLFragment.class.getSimpleName());
        }
    }

    /**
     * Branches on item type. The activity and content branches also post a tracking record with
     * grade fixed at 100, each with its own callback class. An item type matching none of the five
     * branches does nothing.
     */
    protected void openLesson() {
        final SessionPrefs session = new SessionPrefs(context);
        LessonContentApi api = ApiClient.getPrimaryClient().create(LessonContentApi.class);

        if (lesson.getI_item_type() == Constants.ItemCodeType.ActivityFromVS.getValue()) {

            HashMap<String, String> map = new HashMap<>();
            map.put("studentId", "" + session.getId());
            // Parsing the stored school id as an Integer normalises it, so "07" is sent as "7"; a
            // non-numeric id throws NumberFormatException before any request is sent.
            map.put("schoolId", "" + Integer.valueOf(session.getSchoolId()));
            map.put("grade", "100");
            map.put("lessonContentItemId", "" + lesson.getmPk_i_id());
            map.put("lessonContentId", "" + lesson.getI_lesson_content_id());
            map.put("trackId", "" + TrackLessonListFragment.currentTrackId);

            // Tracking is enqueued before the link check, so an item with no link is still
            // recorded as opened.
            api.lessonContentItemTracking(map).enqueue(new LessonContentResponseCallback(this));

            if (TextUtils.isEmpty(lesson.getS_link_Or_Path())) {
                App.showMessage("حدث خطأ , لا يوجد رابط ");
                return;
            }
            Fragment fragment;
            // The PDF test runs on the absolute link, so a relative path to a PDF is still
            // recognised.
            if (UrlUtils.isPdfUrl(UrlUtils.toAbsoluteUrl(lesson.getS_link_Or_Path()))) {
                PdfFromUrlFragment.PdfFragmentBuilder builder= PdfFromUrlFragment.builder();
                builder.withPdfUrl(UrlUtils.toAbsoluteUrl(lesson.getS_link_Or_Path()));
                fragment= builder.build();

            }
            else{
                Bundle bundle = new Bundle();
                // Unlike openUrlFragment, this bundle carries the absolute link and no isPDFUrl
                // flag.
                bundle.putString("Url", UrlUtils.toAbsoluteUrl(lesson.getS_link_Or_Path()));
                fragment = new URLFragment();
                fragment.setArguments(bundle);
            }

            if (context instanceof HomeStudentActivity) {
                ((HomeStudentActivity) context).showFragment(fragment,URLFragment.class.getSimpleName());
            } else if (context instanceof TeacherHomeActivity) {
                ((TeacherHomeActivity) context).showFragment(fragment, URLFragment.class.getSimpleName());
            } else if (context instanceof TrackLessonContentsBaseActivity) {
                ((TrackLessonContentsBaseActivity) context).titleText.setText(android.text.Html.fromHtml(lesson.getS_title()));
                ((TrackLessonContentsBaseActivity) context).showFragment(fragment, URLFragment.class.getSimpleName());
            }
        } else if (lesson.getI_item_type() == Constants.ItemCodeType.ActivityFromIen.getValue()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("studentId", "" + session.getId());
            map.put("schoolId", "" + Integer.valueOf(session.getSchoolId()));
            map.put("grade", "100");
            map.put("lessonContentItemId", "" + lesson.getmPk_i_id());
            map.put("lessonContentId", "" + lesson.getI_lesson_content_id());
            map.put("trackId", "" + TrackLessonListFragment.currentTrackId);

            // Same tracking request as the VS branch, but the reply goes to
            // LessonContentLoadCallback.
            api.lessonContentItemTracking(map).enqueue(new LessonContentLoadCallback(this));
            // Each IEN activity type code picks how the link is opened. A code not listed below
            // opens nothing, although tracking has already been sent.
            if (lesson.getI_activity_type_code() == Constants.ActivityTypeCodeFromIEN.MP3.getValue()) {
                Intent intent = new Intent(context, MyPlayerActivity.class);
                intent.putExtra("VideoUrl", lesson.getS_link_Or_Path());
                context.startActivity(intent);
            } else if (lesson.getI_activity_type_code() == Constants.ActivityTypeCodeFromIEN.VIMEO.getValue()) {

                // Video playback waits for the Vimeo lookup; VimeoVideoCallback takes it from
                // there.
                loadVimeoVideo(lesson.getS_link_Or_Path());

            } else if (lesson.getI_activity_type_code() == Constants.ActivityTypeCodeFromIEN.IMAGE.getValue()) {
                Intent intent = new Intent(getContext(), FullScreenImage.class);
                intent.putExtra("Imagepath", lesson.getS_link_Or_Path());
                getContext().startActivity(intent);
            } else if (lesson.getI_activity_type_code() == Constants.ActivityTypeCodeFromIEN.PDF.getValue()) {

                // An empty link stops here with a message, before the link is rewritten.
                if (TextUtils.isEmpty(lesson.getS_link_Or_Path())) {
                    App.showMessage("غير متوفر");
                    return;
                }
                // The absolute link is written back into the lesson, so openUrlFragment and any
                // later tap on this item see the absolute form.
                lesson.setS_link_Or_Path(UrlUtils.toAbsoluteUrl(lesson.getS_link_Or_Path()));
                openUrlFragment(true);
            } else if (lesson.getI_activity_type_code() == Constants.ActivityTypeCodeFromIEN.SWF.getValue()) {
                // SWF and FLASH both open through openUrlFragment with the PDF flag off.
                openUrlFragment(false);
            } else if (lesson.getI_activity_type_code() == Constants.ActivityTypeCodeFromIEN.HTML.getValue()) {
                openHtmlContent();
            } else if (lesson.getI_activity_type_code() == Constants.ActivityTypeCodeFromIEN.WIZIQ.getValue()) {
                // Hands the raw link to whichever installed app handles ACTION_VIEW for it,
                // outside this app's fragments.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(lesson.getS_link_Or_Path()));
                context.startActivity(intent);
            } else if (lesson.getI_activity_type_code() == Constants.ActivityTypeCodeFromIEN.FLASH.getValue()) {
                openUrlFragment(false);
            } else if (lesson.getI_activity_type_code() == Constants.ActivityTypeCodeFromIEN.YOUTUBE.getValue()) {
                Intent intent = new Intent(context, YouTubePlayerActivity.class);
                // The player receives only the id extracted from the link, not the full link.
                intent.putExtra("YouTubeLink", YouTubePlayerActivity.extractVideoId(lesson.getS_link_Or_Path()));
                context.startActivity(intent);
            }
        } else if (lesson.getI_item_type() == Constants.ItemCodeType.Question.getValue()) {
            loadQuestion();
        } else if (lesson.getI_item_type() == Constants.ItemCodeType.Quiz.getValue()) {
            loadQuiz();
        } else if (lesson.getI_item_type() == Constants.ItemCodeType.Content.getValue()) {
            // Content is opened first and tracked afterwards. Tracking is sent even when
            // openHtmlContent returned early because there was neither a description nor a link.
            openHtmlContent();
            HashMap<String, String> map = new HashMap<>();
            map.put("studentId", "" + session.getId());
            map.put("schoolId", "" + Integer.valueOf(session.getSchoolId()));
            map.put("grade", "100");
            map.put("lessonContentItemId", "" + lesson.getmPk_i_id());
            map.put("lessonContentId", "" + lesson.getI_lesson_content_id());
            map.put("trackId", "" + TrackLessonListFragment.currentTrackId);

            api.lessonContentItemTracking(map).enqueue(new LessonContentRetryCallback(this));
        }

    }

    /**
     * Builds the Vimeo API video endpoint from the id found in the link and fetches it as a Video.
     * vimeoLoadingDialog stays up until VimeoVideoCallback, which is handed this view, takes over.
     */
    private void loadVimeoVideo(String link) {
        vimeoId = AppUtils.extractVideoId(link);
        String vimeoUrl = "https://api.vimeo.com/videos/" + vimeoId;
        vimeoLoadingDialog = LoadingDialog.create(context);
        AppUtils.showLoadingDialog(vimeoLoadingDialog, context);
        VimeoClient.getInstance().fetchNetworkContent(vimeoUrl, new VimeoVideoCallback(this, Video.class));
    }

    /**
     * VIDEO and YOUTUBE share one icon and label. A type without a branch leaves the previous
     * item's icon and label in place on this recycled row.
     */
    protected void setTypeIcon(TPreviewLesson.ViewType viewType) {
        if (viewType.equals(TPreviewLesson.ViewType.PDF)) {
            iconView.setImageResource(R.drawable.ic_pdf_icon);
            typeLabel.setText("كتاب");
        } else if (viewType.equals(TPreviewLesson.ViewType.URL)) {
            iconView.setImageResource(R.drawable.ic_link_icon);
            typeLabel.setText("رابط");
        } else if (viewType.equals(TPreviewLesson.ViewType.VIDEO)
                || viewType.equals(TPreviewLesson.ViewType.YOUTUBE)) {
            iconView.setImageResource(R.drawable.ic_video_icon);
            typeLabel.setText("فيديو");
        } else if (viewType.equals(TPreviewLesson.ViewType.IMAGE)) {
            iconView.setImageResource(R.drawable.ic_image_icon);
            typeLabel.setText("صورة");
        } else if (viewType.equals(TPreviewLesson.ViewType.HTML)) {
            iconView.setImageResource(R.drawable.ic_web_icon);
            typeLabel.setText("ويب");
        } else if (viewType.equals(TPreviewLesson.ViewType.QUESTION)) {
            iconView.setImageResource(R.drawable.ic_question_icon);
            typeLabel.setText("سؤال");
        } else if (viewType.equals(TPreviewLesson.ViewType.EXAM)) {
            iconView.setImageResource(R.drawable.ic_test_icon);
            typeLabel.setText("اختبار");
        } else if (viewType.equals(TPreviewLesson.ViewType.TEXT)) {
            iconView.setImageResource(R.drawable.ic_text_icon);
            typeLabel.setText("نص");
        }
    }

    @Override
    public void bindItem(Object o, int position) {
        lesson = (TPreviewLesson) o;
        if (lesson == null) return;
        // An empty title skips setText, so the previous item's title stays visible.
        if (!TextUtils.isEmpty(lesson.getS_title()))
            titleView.setText(Html.fromHtml(lesson.getS_title()));
        viewedIndicator.setVisibility(lesson.isB_is_viewd() ? View.VISIBLE : View.GONE);

        // The icon choice mirrors openLesson's branches. For example, an IEN item with the SWF,
        // WIZIQ or FLASH code shows as a link, and one with MP3 or VIMEO as a video.
        if (lesson.getI_item_type() == Constants.ItemCodeType.ActivityFromVS.getValue()) {
            setTypeIcon(TPreviewLesson.ViewType.URL);
        } else if (lesson.getI_item_type() == Constants.ItemCodeType.ActivityFromIen.getValue()) {
            if (lesson.getI_activity_type_code() == Constants.ActivityTypeCodeFromIEN.MP3.getValue()) {
                setTypeIcon(TPreviewLesson.ViewType.VIDEO);
            } else if (lesson.getI_activity_type_code() == Constants.ActivityTypeCodeFromIEN.VIMEO.getValue()) {
                setTypeIcon(TPreviewLesson.ViewType.VIDEO);
            } else if (lesson.getI_activity_type_code() == Constants.ActivityTypeCodeFromIEN.IMAGE.getValue()) {
                setTypeIcon(TPreviewLesson.ViewType.IMAGE);
            } else if (lesson.getI_activity_type_code() == Constants.ActivityTypeCodeFromIEN.PDF.getValue()) {
                setTypeIcon(TPreviewLesson.ViewType.PDF);
            } else if (lesson.getI_activity_type_code() == Constants.ActivityTypeCodeFromIEN.SWF.getValue()) {
                setTypeIcon(TPreviewLesson.ViewType.URL);
            } else if (lesson.getI_activity_type_code() == Constants.ActivityTypeCodeFromIEN.HTML.getValue()) {
                setTypeIcon(TPreviewLesson.ViewType.HTML);
            } else if (lesson.getI_activity_type_code() == Constants.ActivityTypeCodeFromIEN.WIZIQ.getValue()) {
                setTypeIcon(TPreviewLesson.ViewType.URL);
            } else if (lesson.getI_activity_type_code() == Constants.ActivityTypeCodeFromIEN.FLASH.getValue()) {
                setTypeIcon(TPreviewLesson.ViewType.URL);
            } else if (lesson.getI_activity_type_code() == Constants.ActivityTypeCodeFromIEN.YOUTUBE.getValue()) {
                setTypeIcon(TPreviewLesson.ViewType.YOUTUBE);
            }

        } else if (lesson.getI_item_type() == Constants.ItemCodeType.Question.getValue()) {
            setTypeIcon(TPreviewLesson.ViewType.QUESTION);
        } else if (lesson.getI_item_type() == Constants.ItemCodeType.Quiz.getValue()) {
            setTypeIcon(TPreviewLesson.ViewType.EXAM);
        } else if (lesson.getI_item_type() == Constants.ItemCodeType.Content.getValue()) {
            setTypeIcon(TPreviewLesson.ViewType.TEXT);
        }
    }

    @Override
    public void setAdapter(BindingAdapter bindingAdapter) {
        ViewBinders.bindAdapter(this, bindingAdapter);
    }

    @Override
    public void setItemListener(BaseFragment baseFragment) {
        ViewBinders.bindItemListener(this, baseFragment);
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

    /**
     * A failed lesson request closes the loading dialog and says so, as the request callbacks do.
     */
    @Override
    public void onError(Throwable throwable) {
        // loadingDialog is still null if no question or quiz load has run; vimeoLoadingDialog is
        // left as it is.
        if (loadingDialog != null)
            loadingDialog.dismiss();
        App.showMessage("حدث خطأ");
    }
}
