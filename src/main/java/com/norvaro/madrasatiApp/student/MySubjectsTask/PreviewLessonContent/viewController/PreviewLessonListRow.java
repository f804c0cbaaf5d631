/*
 * Turns one lesson-content item into a list row and, when the row is tapped, opens that item in
 * the hosting screen. bindViews stores the item in a field and sets the title, the viewed marker
 * and a type icon and label. root() reads the same field, sends a progress-tracking request for
 * most item kinds, and then opens the item: a link, PDF or HTML fragment, a video or image player,
 * or a question or quiz screen built from a server response. The user's data, the current track id
 * and a prefix for relative paths go into the requests and paths, and every fragment is added
 * through whichever of three known activities the row's context is.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.viewController;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.common.api.CallbackRetrofit2;
import com.norvaro.madrasatiApp.common.api.RetrofitHelper;
import com.norvaro.madrasatiApp.common.custom.dialog.ProgressDialog;
import com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.controller.GetEnrichmentByRefIdListener;
import com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.controller.PreviewLessonInterface;
import com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.model.QuestionBaseResponse;
import com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.model.TPreviewLesson;
import com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.model.TrackLessonContentBaseResponse;
import com.norvaro.madrasatiApp.student.MySubjectsTask.myTrackLesson.viewController.TrackLessonListFragment;
import com.norvaro.madrasatiApp.student.Pdf.PdfFromURLFragment_;
import com.norvaro.madrasatiApp.student.enrichments.fragments.MyPlayerActivity;
import com.norvaro.madrasatiApp.student.enrichments.fragments.URLFragment;
import com.norvaro.madrasatiApp.student.enrichments.model.LearningResource;
import com.norvaro.madrasatiApp.student.homeStudent.HomeActivity;
import com.norvaro.madrasatiApp.student.ourValue.YouTube.YouTubePlayerActivity;
import com.norvaro.madrasatiApp.student.recyclerview.ViewBinder;
import com.norvaro.madrasatiApp.student.selfassement.fragments.QuestionsAnswerFragment;
import com.norvaro.madrasatiApp.student.selfassement.model.QuestionsAnswerModel;
import com.norvaro.madrasatiApp.student.utils.Utils;
import com.norvaro.madrasatiApp.teacher.homeTeacher.HomeTeacherActivity;
import com.norvaro.madrasatiApp.teacher.teachersubjects.TrackLessonContents.viewControllers.TrackLessonContentsActivity;
import com.vimeo.networking.VimeoClient;
import com.vimeo.networking.callbacks.ModelCallback;
import com.vimeo.networking.model.Video;
import com.vimeo.networking.model.error.VimeoError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.iwf.photopicker.PhotoPreview;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EView;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Response;

import uk.breedrapps.vimeoextractor.OnVimeoExtractionListener;
import uk.breedrapps.vimeoextractor.VimeoExtractor;
import uk.breedrapps.vimeoextractor.VimeoVideo;

@EView
public class PreviewLessonListRow extends LinearLayout implements ViewBinder<Object>, GetEnrichmentByRefIdListener {
    @ViewById(R.id.title)
    protected TextView title;

    @ViewById(R.id.type)
    protected TextView type;

    @ViewById(R.id.viewed_img)
    protected ImageView viewedImg;

    @ViewById(R.id.type_image)
    protected ImageView type_image;

    /**
     * The item bound last; root(), the open helpers and the enrichment callback all read it, and
     * some paths rewrite its link in place.
     */
    TPreviewLesson tPreviewLesson;

    Context context;
    UserData userData;

    /**
     * Vimeo video id taken from the tapped link; OpenVimeoVideo sets it, and its nested extractor
     * callback reads it again to rebuild the API address.
     */
    String s_link = "";

    /**
     * Dialog shown while a question or quiz loads; the tracking-request failure callbacks also
     * dismiss it when it is non-null.
     */
    private ProgressDialog pd;

    /**
     * Both constructors keep the context for later intents and activity casts, and create the user
     * data through Init.
     */
    public PreviewLessonListRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        Init();
    }

    public PreviewLessonListRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        Init();
    }

    /**
     * Only builds the user-data helper; its user and school ids feed every request this row sends.
     */
    private void Init() {
        userData = new UserData(context);
    }

    /**
     * The object is cast straight to TPreviewLesson, so the adapter must only bind items of that
     * type.
     */
    @Override
    public void bindViews(Object object, int position) {
        tPreviewLesson = (TPreviewLesson) object;

        // With a null item the row keeps whatever it showed before, and the field stays null for a
        // later tap.
        if (tPreviewLesson == null)
            return;

        // An empty title skips setText, so the TextView keeps its existing text rather than being
        // cleared.
        if (!TextUtils.isEmpty(tPreviewLesson.getS_title()))
            title.setText(Html.fromHtml(tPreviewLesson.getS_title()));

        // Uses GONE rather than INVISIBLE, so an unviewed row takes no space for the marker.
        viewedImg.setVisibility(tPreviewLesson.isB_is_viewd() ? VISIBLE : GONE);

        // Item type picks the label; for items from the second activity source, the activity type
        // code picks it instead. Codes that match no branch leave the icon and label unchanged.
        if (tPreviewLesson.getI_item_type() == Constants.ItemCodeType.ActivityFromVS.getValue()) {
            UpdateType(TPreviewLesson.ViewType.URL);
        } else if (tPreviewLesson.getI_item_type() == Constants.ItemCodeType.ActivityFromIen.getValue()) {
            // MP3 and Vimeo both show as video, while SWF, WizIQ and Flash show as links, like
            // items from the first activity source.
            if (tPreviewLesson.getI_activity_type_code() == Constants.ActivityTypeCodeFromIEN.MP3.getValue()) {
                UpdateType(TPreviewLesson.ViewType.VIDEO);
            } else if (tPreviewLesson.getI_activity_type_code() == Constants.ActivityTypeCodeFromIEN.VIMEO.getValue()) {
                UpdateType(TPreviewLesson.ViewType.VIDEO);
            } else if (tPreviewLesson.getI_activity_type_code() == Constants.ActivityTypeCodeFromIEN.IMAGE.getValue()) {
                UpdateType(TPreviewLesson.ViewType.IMAGE);
            } else if (tPreviewLesson.getI_activity_type_code() == Constants.ActivityTypeCodeFromIEN.PDF.getValue()) {
                UpdateType(TPreviewLesson.ViewType.PDF);
            } else if (tPreviewLesson.getI_activity_type_code() == Constants.ActivityTypeCodeFromIEN.SWF.getValue()) {
                UpdateType(TPreviewLesson.ViewType.URL);
            } else if (tPreviewLesson.getI_activity_type_code() == Constants.ActivityTypeCodeFromIEN.HTML.getValue()) {
                UpdateType(TPreviewLesson.ViewType.HTML);
            } else if (tPreviewLesson.getI_activity_type_code() == Constants.ActivityTypeCodeFromIEN.WIZIQ.getValue()) {
                UpdateType(TPreviewLesson.ViewType.URL);
            } else if (tPreviewLesson.getI_activity_type_code() == Constants.ActivityTypeCodeFromIEN.FLASH.getValue()) {
                UpdateType(TPreviewLesson.ViewType.URL);
            } else if (tPreviewLesson.getI_activity_type_code() == Constants.ActivityTypeCodeFromIEN.YOUTUBE.getValue()) {
                UpdateType(TPreviewLesson.ViewType.YOUTUBE);
            }
        } else if (tPreviewLesson.getI_item_type() == Constants.ItemCodeType.Question.getValue()) {
            UpdateType(TPreviewLesson.ViewType.QUESTION);
        } else if (tPreviewLesson.getI_item_type() == Constants.ItemCodeType.Quiz.getValue()) {
            UpdateType(TPreviewLesson.ViewType.EXAM);
        } else if (tPreviewLesson.getI_item_type() == Constants.ItemCodeType.Content.getValue()) {
            UpdateType(TPreviewLesson.ViewType.TEXT);
        }
    }

    /**
     * Click handler for the row's root view. Each branch re-reads the item's type in the same
     * order as bindViews, so a row opens the kind of content its label shows.
     */
    @Click(R.id.root)
    protected void root() {
        // A fresh UserData is used here; it hides the field of the same name within this method.
        UserData userData = new UserData(context);
        PreviewLessonInterface previewLessonInterface =
                RetrofitHelper.getRetrofitGson().create(PreviewLessonInterface.class);

        // Items from the first activity source send a tracking request and then open the stored
        // path under the fixed host, as a PDF fragment or a URL fragment.
        if (tPreviewLesson.getI_item_type() == Constants.ItemCodeType.ActivityFromVS.getValue()) {
            HashMap<String, String> objectHashMap = new HashMap<>();
            objectHashMap.put("studentId", "" + userData.getUserId());
            // The school id is parsed as an integer and written back as text, so "0042" is sent as
            // "42". A non-numeric id throws before any request is sent.
            objectHashMap.put("schoolId", "" + Integer.valueOf(userData.getSchoolId()));
            objectHashMap.put("grade", "100");
            objectHashMap.put("lessonContentItemId", "" + tPreviewLesson.getmPk_i_id());
            objectHashMap.put("lessonContentId", "" + tPreviewLesson.getI_lesson_content_id());
            objectHashMap.put("trackId", "" + TrackLessonListFragment.currentTrackId);
            // The tracking call is queued and not awaited; the content opens at once, whatever the
            // server later returns.
            Call<TrackLessonContentBaseResponse> call = previewLessonInterface.trackLessonContent(objectHashMap);
            call.enqueue(new CallbackRetrofit2<TrackLessonContentBaseResponse>() {
                @Override
                public void onResponse(Call<TrackLessonContentBaseResponse> call, Response<TrackLessonContentBaseResponse> response) {
                    // A success only reaches the shared callback base; nothing on screen changes.
                    super.onResponse(call, response);
                }

                @Override
                public void onFailure(Call<TrackLessonContentBaseResponse> call, Throwable t) {
                    // On failure the loading dialog is dismissed if one exists, and a fixed
                    // message is shown; the content has already been opened.
                    super.onFailure(call, t);
                    Log.d("TAG", "onFailure : " + t.getMessage());
                    if (pd != null)
                        pd.dismiss();
                    App.showMessage("حدث خطأ");
                }
            });
            // The host is always prepended here, unlike withHost, which leaves absolute paths
            // unchanged.
            String path = "https://schools.madrasati.sa/" + tPreviewLesson.getS_link_Or_Path();
            Fragment fragment;
            // Utils.ISUrlPDF picks the PDF viewer fragment; any other path goes to URLFragment
            // under the "Url" argument.
            if (Utils.ISUrlPDF(path)) {

                fragment =
                        PdfFromURLFragment_.builder().pdfUrl(path).build();

            } else {

                Bundle args = new Bundle();
                args.putString("Url", path);

                fragment = new URLFragment();
                fragment.setArguments(args);
            }
            // The fragment is added only when the context is one of these three activities; under
            // any other context it is built but never shown.
            if (context instanceof HomeActivity) {
                ((HomeActivity) context).addFragement(fragment, "URLFragment");
            } else if (context instanceof HomeTeacherActivity) {
                ((HomeTeacherActivity) context).addFragement(fragment, "URLFragment");
            } else if (context instanceof TrackLessonContentsActivity) {

                TrackLessonContentsActivity trackLessonContentsActivity =
                        ((TrackLessonContentsActivity) context);

                // Only the track-contents screen has a title bar to fill; fromHtml turns markup in
                // the title into styled text.
                trackLessonContentsActivity.tv_title.setText(Html.fromHtml(tPreviewLesson.getS_title()));
                trackLessonContentsActivity.addFragement(fragment, "URLFragment");
            }

        } else if (tPreviewLesson.getI_item_type() == Constants.ItemCodeType.ActivityFromIen.getValue()) {

            // Items from the second activity source send the same tracking request, then open by
            // activity type code. Unknown codes open nothing after the request is sent.
            HashMap<String, String> objectHashMap = new HashMap<>();
            objectHashMap.put("studentId", "" + userData.getUserId());
            objectHashMap.put("schoolId", "" + Integer.valueOf(userData.getSchoolId()));
            objectHashMap.put("grade", "100");
            objectHashMap.put("lessonContentItemId", "" + tPreviewLesson.getmPk_i_id());
            objectHashMap.put("lessonContentId", "" + tPreviewLesson.getI_lesson_content_id());
            objectHashMap.put("trackId", "" + TrackLessonListFragment.currentTrackId);
            Call<TrackLessonContentBaseResponse> call = previewLessonInterface.trackLessonContent(objectHashMap);
            call.enqueue(new CallbackRetrofit2<TrackLessonContentBaseResponse>() {
                @Override
                public void onResponse(Call<TrackLessonContentBaseResponse> call, Response<TrackLessonContentBaseResponse> response) {
                    super.onResponse(call, response);
                }

                @Override
                public void onFailure(Call<TrackLessonContentBaseResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    Log.d("TAG", "onFailure : " + t.getMessage());
                    if (pd != null)
                        pd.dismiss();
                    App.showMessage("حدث خطأ");
                }
            });
            // The audio link goes unchanged to the in-app player under the "VideoUrl" extra.
            if (tPreviewLesson.getI_activity_type_code() == Constants.ActivityTypeCodeFromIEN.MP3.getValue()) {
                Intent intent = new Intent(context, MyPlayerActivity.class);
                intent.putExtra("VideoUrl", tPreviewLesson.getS_link_Or_Path());
                context.startActivity(intent);

            } else if (tPreviewLesson.getI_activity_type_code() == Constants.ActivityTypeCodeFromIEN.VIMEO.getValue()) {

                // Vimeo links need an API lookup first, so the player starts later from
                // OpenVimeoVideo's callbacks.
                OpenVimeoVideo(tPreviewLesson.getS_link_Or_Path());

            } else if (tPreviewLesson.getI_activity_type_code() == Constants.ActivityTypeCodeFromIEN.IMAGE.getValue()) {

                // The single image is passed as a one-item list starting at index 0.
                ArrayList<String> photos = new ArrayList<String>();
                photos.add(tPreviewLesson.getS_link_Or_Path());
                // start() takes an Activity, so this path needs the row's context to be an
                // Activity or the cast fails.
                PhotoPreview.builder()
                        .setPhotos(photos)
                        .setCurrentItem(0)
                        .start((Activity) getContext());


            } else if (tPreviewLesson.getI_activity_type_code() == Constants.ActivityTypeCodeFromIEN.PDF.getValue()) {
                // An empty path shows a fixed message and stops, but the tracking request above
                // has already been queued.
                if (TextUtils.isEmpty(tPreviewLesson.getS_link_Or_Path())) {
                    App.showMessage("غير متوفر");
                    return;
                }
                // The host-prefixed path is written back into the item, so later taps start from
                // it; withHost leaves it as it is the second time because it now starts with
                // https.
                tPreviewLesson.setS_link_Or_Path(withHost(tPreviewLesson.getS_link_Or_Path()));
                // OpenURL looks at the path again to choose the fragment; the true flag only
                // reaches URLFragment.
                OpenURL(true);

            } else if (tPreviewLesson.getI_activity_type_code() == Constants.ActivityTypeCodeFromIEN.SWF.getValue()) {

                // SWF and Flash items open like links, with the PDF flag false and the path not
                // prefixed when it is not a PDF.
                OpenURL(false);

            } else if (tPreviewLesson.getI_activity_type_code() == Constants.ActivityTypeCodeFromIEN.HTML.getValue()) {

                OpenHTMLORText();

            } else if (tPreviewLesson.getI_activity_type_code() == Constants.ActivityTypeCodeFromIEN.WIZIQ.getValue()) {
                // WizIQ links leave the app through an implicit ACTION_VIEW intent to whatever app
                // handles the URI.
                Intent i = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(tPreviewLesson.getS_link_Or_Path()));
                context.startActivity(i);

            } else if (tPreviewLesson.getI_activity_type_code() == Constants.ActivityTypeCodeFromIEN.FLASH.getValue()) {
                OpenURL(false);
            } else if (tPreviewLesson.getI_activity_type_code() == Constants.ActivityTypeCodeFromIEN.YOUTUBE.getValue()) {
                Intent i = new Intent(context, YouTubePlayerActivity.class);
                // The player receives only the video id pulled from the link, not the full link.
                i.putExtra("YouTubeLink", YouTubePlayerActivity.extractVideoId(tPreviewLesson.getS_link_Or_Path()));
                context.startActivity(i);
            }
        } else if (tPreviewLesson.getI_item_type() == Constants.ItemCodeType.Question.getValue()) {
            // Question and quiz items send no tracking request from here; their load calls carry
            // the ids themselves.
            GetQuestionList();
        } else if (tPreviewLesson.getI_item_type() == Constants.ItemCodeType.Quiz.getValue()) {
            GetExamList();
        } else if (tPreviewLesson.getI_item_type() == Constants.ItemCodeType.Content.getValue()) {

            // Content items open their description or link first; the tracking request is queued
            // right after, without being awaited.
            OpenHTMLORText();
            HashMap<String, String> objectHashMap = new HashMap<>();
            objectHashMap.put("studentId", "" + userData.getUserId());
            objectHashMap.put("schoolId", "" + Integer.valueOf(userData.getSchoolId()));
            objectHashMap.put("grade", "100");
            objectHashMap.put("lessonContentItemId", "" + tPreviewLesson.getmPk_i_id());
            objectHashMap.put("lessonContentId", "" + tPreviewLesson.getI_lesson_content_id());
            objectHashMap.put("trackId", "" + TrackLessonListFragment.currentTrackId);
            Call<TrackLessonContentBaseResponse> call = previewLessonInterface.trackLessonContent(objectHashMap);
            call.enqueue(new CallbackRetrofit2<TrackLessonContentBaseResponse>() {
                @Override
                public void onResponse(Call<TrackLessonContentBaseResponse> call, Response<TrackLessonContentBaseResponse> response) {
                    super.onResponse(call, response);
                }

                @Override
                public void onFailure(Call<TrackLessonContentBaseResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    Log.d("TAG", "onFailure : " + t.getMessage());
                    if (pd != null)
                        pd.dismiss();
                    App.showMessage("حدث خطأ");
                }
            });

        }

    }

    /**
     * Opens the item's link as a PDF fragment or a URL fragment and adds it through the hosting
     * activity. It is used by the PDF, SWF and Flash branches and by the enrichment callback.
     */
    private void OpenURL(boolean isPdf) {
        Fragment fragment;
        // The PDF test and the PDF fragment both use the host-prefixed path, e.g. "docs/a.pdf"
        // becomes the host followed by "docs/a.pdf".
        if (Utils.ISUrlPDF(withHost(tPreviewLesson.getS_link_Or_Path()))) {
            fragment =
                    PdfFromURLFragment_.builder().pdfUrl(withHost(tPreviewLesson.getS_link_Or_Path())).build();
        } else {
            // The non-PDF branch passes the stored path without the host prefix, together with the
            // caller's isPdf flag.
            Bundle args = new Bundle();
            args.putString("Url", tPreviewLesson.getS_link_Or_Path());
            args.putBoolean("isPDFUrl", isPdf);

            fragment = new URLFragment();
            fragment.setArguments(args);
        }
        // Same dispatch as in root(): the title is set only on the track-contents screen, and
        // under any other context nothing is shown.
        if (context instanceof HomeActivity) {
            ((HomeActivity) context).addFragement(fragment, "URLFragment");
        } else if (context instanceof HomeTeacherActivity) {
            ((HomeTeacherActivity) context).addFragement(fragment, "URLFragment");
        } else if (context instanceof TrackLessonContentsActivity) {

            TrackLessonContentsActivity trackLessonContentsActivity =
                    ((TrackLessonContentsActivity) context);
            trackLessonContentsActivity.tv_title.setText(Html.fromHtml(tPreviewLesson.getS_title()));
            trackLessonContentsActivity.addFragement(fragment, "URLFragment");
        }

    }

    /**
     * Absolute http or https paths come back unchanged, and anything else gets the fixed host
     * prefix.
     */
    private String withHost(String path) {
        if (path != null && (path.startsWith("http://") || path.startsWith("https://")))
            return path;
        // A null path reaches this line and, through string concatenation, becomes the prefix
        // followed by "null".
        return "https://schools.madrasati.sa/" + path;
    }

    /**
     * Loads the quiz questions with a non-cancelable dialog, then opens the answer screen in quiz
     * mode. The request carries the reference id, the school id, the content id, the item id and
     * the current track id.
     */
    private void GetExamList() {
        if (getContext() == null)
            return;
        // getInstance supplies the dialog, which is kept in pd so the failure callbacks can reach
        // it.
        pd = ProgressDialog.getInstance(getContext());
        pd.setCancelable(false);
        pd.show();
        PreviewLessonInterface previewLessonInterface = RetrofitHelper.getRetrofitGson().create(PreviewLessonInterface.class);

        // The track id is the static field on TrackLessonListFragment, read when the request is
        // built, not when the row was bound.
        Call<QuestionBaseResponse> call = previewLessonInterface.SolveQuiz(tPreviewLesson.getS_reference_Id(),
                "" + userData.getSchoolId(), "" + tPreviewLesson.getI_lesson_content_id(),
                "" + tPreviewLesson.getmPk_i_id(), "" + TrackLessonListFragment.currentTrackId);
        call.enqueue(new CallbackRetrofit2<QuestionBaseResponse>() {
            @Override
            public void onResponse(Call<QuestionBaseResponse> call, Response<QuestionBaseResponse> response) {
                super.onResponse(call, response);
                // The dialog is hidden before any body check, so every outcome below leaves it
                // closed.
                com.norvaro.madrasatiApp.common.base.Utils.HideProgressDialog(pd, getContext());
                if (response.body() == null) {
                    App.showMessage("حدث خطأ");
                    return;
                }
                // A server status message is shown even when questions follow; the screen still
                // opens if the list is non-empty.
                if (response.body().getStatus() != null && !TextUtils.isEmpty(response.body().getStatus().getMessage()))
                    App.showMessage(response.body().getStatus().getMessage());

                List<QuestionsAnswerModel.LmsQuestion> questions = response.body().getResults();

                // Both a null and an empty list show the same fixed message and open nothing.
                if (questions == null || questions.isEmpty()) {
                    App.showMessage("لا يوجد سؤال");
                    return;
                }

                // These argument keys are the same as in GetQuestionList; only the questionsType
                // value differs.
                Bundle bundle = new Bundle();
                // QUIZ mode tells the answer screen these are exam questions; GetQuestionList uses
                // QUESTION.
                bundle.putInt("questionsType", Constants.QuestionsType.QUIZ.getValue());
                bundle.putSerializable("examQuestions", (ArrayList) questions);
                bundle.putString("Title", tPreviewLesson.getS_title());
                bundle.putString("ItemId", tPreviewLesson.getS_reference_Id());
                bundle.putString("schoolId", userData.getSchoolId());
                bundle.putString("lessonContentId", "" + tPreviewLesson.getI_lesson_content_id());
                bundle.putString("lessonContentItemId", "" + tPreviewLesson.getmPk_i_id());
                bundle.putString("trackId", "" + TrackLessonListFragment.currentTrackId);

                QuestionsAnswerFragment fragment = new QuestionsAnswerFragment();
                fragment.setArguments(bundle);
                if (context instanceof HomeActivity) {
                    ((HomeActivity) context).addFragement(fragment, "QuestionsAnswerFragment");
                } else if (context instanceof HomeTeacherActivity) {
                    ((HomeTeacherActivity) context).addFragement(fragment, "QuestionsAnswerFragment");
                } else if (context instanceof TrackLessonContentsActivity) {

                    TrackLessonContentsActivity trackLessonContentsActivity =
                            ((TrackLessonContentsActivity) context);
                    trackLessonContentsActivity.tv_title.setText(Html.fromHtml(tPreviewLesson.getS_title()));
                    trackLessonContentsActivity.addFragement(fragment, "QuestionsAnswerFragment");
                }

            }

            @Override
            public void onFailure(Call<QuestionBaseResponse> call, Throwable t) {
                super.onFailure(call, t);
                Log.d("TAG", "onFailure : " + t.getMessage());
                com.norvaro.madrasatiApp.common.base.Utils.HideProgressDialog(pd, getContext());
                App.showMessage("حدث خطأ");
            }
        });
    }

    /**
     * Loads a single question by reference id and school id only, then opens the same answer
     * screen in question mode. Dialog handling and response checks match GetExamList step for
     * step.
     */
    private void GetQuestionList() {
        if (getContext() == null)
            return;
        pd = ProgressDialog.getInstance(getContext());
        pd.setCancelable(false);
        pd.show();
        PreviewLessonInterface previewLessonInterface = RetrofitHelper.getRetrofitGson().create(PreviewLessonInterface.class);
        // Unlike the quiz call, this request body holds no content, item or track ids; those
        // travel only in the bundle below.
        HashMap<String, String> objectHashMap = new HashMap<>();
        objectHashMap.put("questionId", "" + tPreviewLesson.getS_reference_Id());
        objectHashMap.put("schoolId", userData.getSchoolId());

        Call<QuestionBaseResponse> call = previewLessonInterface.SolveQuestion(objectHashMap);
        call.enqueue(new CallbackRetrofit2<QuestionBaseResponse>() {
            @Override
            public void onResponse(Call<QuestionBaseResponse> call, Response<QuestionBaseResponse> response) {
                super.onResponse(call, response);
                com.norvaro.madrasatiApp.common.base.Utils.HideProgressDialog(pd, getContext());

                if (response.body() == null) {
                    App.showMessage("حدث خطأ");
                    return;
                }

                if (response.body().getStatus() != null && !TextUtils.isEmpty(response.body().getStatus().getMessage()))
                    App.showMessage(response.body().getStatus().getMessage());

                List<QuestionsAnswerModel.LmsQuestion> questions = response.body().getResults();

                if (questions == null || questions.isEmpty()) {
                    App.showMessage("لا يوجد سؤال");
                    return;
                }

                Bundle bundle = new Bundle();
                // The bundle carries the track and content ids so the answer screen has them even
                // though this request did not send them.
                bundle.putInt("questionsType", Constants.QuestionsType.QUESTION.getValue());
                bundle.putSerializable("examQuestions", (ArrayList) questions);
                bundle.putString("Title", tPreviewLesson.getS_title());
                bundle.putString("ItemId", tPreviewLesson.getS_reference_Id());
                bundle.putString("schoolId", userData.getSchoolId());
                bundle.putString("lessonContentId", "" + tPreviewLesson.getI_lesson_content_id());
                bundle.putString("lessonContentItemId", "" + tPreviewLesson.getmPk_i_id());
                bundle.putString("trackId", "" + TrackLessonListFragment.currentTrackId);

                QuestionsAnswerFragment fragment = new QuestionsAnswerFragment();
                fragment.setArguments(bundle);
                if (context instanceof HomeActivity) {
                    ((HomeActivity) context).addFragement(fragment, "QuestionsAnswerFragment");
                } else if (context instanceof HomeTeacherActivity) {
                    ((HomeTeacherActivity) context).addFragement(fragment, "QuestionsAnswerFragment");
                } else if (context instanceof TrackLessonContentsActivity) {

                    TrackLessonContentsActivity trackLessonContentsActivity =
                            ((TrackLessonContentsActivity) context);
                    trackLessonContentsActivity.tv_title.setText(Html.fromHtml(tPreviewLesson.getS_title()));
                    trackLessonContentsActivity.addFragement(fragment, "QuestionsAnswerFragment");
                }
            }

            @Override
            public void onFailure(Call<QuestionBaseResponse> call, Throwable t) {
                super.onFailure(call, t);
                Log.d("TAG", "onFailure : " + t.getMessage());
                com.norvaro.madrasatiApp.common.base.Utils.HideProgressDialog(pd, getContext());
                App.showMessage("حدث خطأ");
            }
        });

    }

    /**
     * Dialog for the Vimeo lookup, kept apart from pd so the two flows never share one.
     */
    ProgressDialog progressDialog;

    /**
     * Resolves a playable file for a Vimeo link: it first asks the Vimeo API for download files
     * and falls back to stream extraction when there are none.
     */
    private void OpenVimeoVideo(String link) {
        // getVideoId reduces the link to its id, which is stored in s_link and used to build the
        // API address.
        s_link = com.norvaro.madrasatiApp.common.base.Utils.getVideoId(link);
        String s = "https://api.vimeo.com/videos/" + s_link;

        progressDialog = ProgressDialog.getInstance(context);
        com.norvaro.madrasatiApp.common.base.Utils.ShowProgressDialog(progressDialog, context);
        // The dialog is hidden at the start of success and of failure, so it closes on either API
        // outcome.
        VimeoClient.getInstance().fetchNetworkContent(s, new ModelCallback<Video>(Video.class) {
            @Override
            public void success(Video video) {
                com.norvaro.madrasatiApp.common.base.Utils.HideProgressDialog(progressDialog, context);
                Log.d("Vimeo", video.name);
                Log.d("Vimeo", video.link);

                // No downloadable file: fall back to extracting a stream URL
                if (video.getDownload() == null || video.getDownload().size() <= 0) {
                    // The extractor is given the same API address built from s_link and an empty
                    // second argument.
                    VimeoExtractor.getInstance().fetchVideoWithURL("https://api.vimeo.com/videos/" + s_link, "", new OnVimeoExtractionListener() {
                        @Override
                        public void onSuccess(VimeoVideo video) {
                            com.norvaro.madrasatiApp.common.base.Utils.HideProgressDialog(progressDialog, context);
                            Intent intent = new Intent(context, MyPlayerActivity.class);
                            // The 360p stream is handed to the player, or another quality if
                            // it is absent.
                            intent.putExtra("VideoUrl", com.norvaro.madrasatiApp.common.base.AppUtils.videoStream(video.getStreams()));
                            context.startActivity(intent);
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            // Extraction failure hides the dialog and shows the same message as
                            // the API failure path below.
                            com.norvaro.madrasatiApp.common.base.Utils.HideProgressDialog(progressDialog, context);
                            App.showMessage("الملف غير متوفر");
                        }
                    });
                } else {
                    // With download files present, the first one in the list is played, whatever
                    // its quality.
                    Intent intent = new Intent(context, MyPlayerActivity.class);
                    intent.putExtra("VideoUrl", video.getDownload().get(0).getLink());
                    context.startActivity(intent);
                }
            }

            @Override
            public void failure(VimeoError error) {
                // A Vimeo API error shows a fixed message and starts no player.
                com.norvaro.madrasatiApp.common.base.Utils.HideProgressDialog(progressDialog, context);
                App.showMessage("الملف غير متوفر");
            }
        });
    }

    /**
     * Opens an HTML or text item: a non-empty description wins and is passed as "HtmlText";
     * otherwise the link is used; with neither, it returns without opening anything.
     */
    private void OpenHTMLORText() {
        Bundle args = new Bundle();

        // Description and link are exclusive here, so a link is ignored whenever a description
        // exists.
        if (!TextUtils.isEmpty(tPreviewLesson.getS_description())) {
            args.putString("HtmlText", tPreviewLesson.getS_description());
        } else if (!TextUtils.isEmpty(tPreviewLesson.getS_link_Or_Path())) {

            args.putString("Url", tPreviewLesson.getS_link_Or_Path());
            args.putBoolean("isPDFUrl", Utils.ISUrlPDF(tPreviewLesson.getS_link_Or_Path()));
        } else return;

        Fragment fragment;

        // The PDF viewer is chosen only when there is no description and the link is a PDF; the
        // raw link is used without a host prefix.
        if (TextUtils.isEmpty(tPreviewLesson.getS_description()) && Utils.ISUrlPDF(tPreviewLesson.getS_link_Or_Path())) {

            fragment =
                    PdfFromURLFragment_.builder().pdfUrl(tPreviewLesson.getS_link_Or_Path()).build();

        } else {

            fragment = new URLFragment();
            fragment.setArguments(args);
        }

        if (context instanceof HomeActivity) {
            ((HomeActivity) context).addFragement(fragment, "URLFragment");
        } else if (context instanceof HomeTeacherActivity) {
            ((HomeTeacherActivity) context).addFragement(fragment, "URLFragment");
        } else if (context instanceof TrackLessonContentsActivity) {

            TrackLessonContentsActivity trackLessonContentsActivity =
                    ((TrackLessonContentsActivity) context);
            // This path clears the track-contents title instead of setting it from the item,
            // unlike the other open paths.
            trackLessonContentsActivity.tv_title.setText("");
            trackLessonContentsActivity.addFragement(fragment, "URLFragment");
        }

    }

    /**
     * Maps a view type to an icon and a fixed label; the branches are exclusive, and any other
     * type leaves both unchanged.
     */
    protected void UpdateType(TPreviewLesson.ViewType viewType) {
        if (viewType.equals(TPreviewLesson.ViewType.PDF)) {
            type_image.setImageResource(R.drawable.ic_pdf_icon);
            this.type.setText("كتاب");
        } else if (viewType.equals(TPreviewLesson.ViewType.URL)) {
            type_image.setImageResource(R.drawable.ic_link_icon);
            this.type.setText("رابط");
        } else if (viewType.equals(TPreviewLesson.ViewType.VIDEO) || viewType.equals(TPreviewLesson.ViewType.YOUTUBE)) {
            type_image.setImageResource(R.drawable.ic_video_icon);
            this.type.setText("فيديو");
        } else if (viewType.equals(TPreviewLesson.ViewType.IMAGE)) {
            type_image.setImageResource(R.drawable.ic_image_icon);
            this.type.setText("صورة");
        } else if (viewType.equals(TPreviewLesson.ViewType.HTML)) {
            type_image.setImageResource(R.drawable.ic_web_icon);
            this.type.setText("ويب");
        } else if (viewType.equals(TPreviewLesson.ViewType.QUESTION)) {
            type_image.setImageResource(R.drawable.ic_question_icon);
            this.type.setText("سؤال");
        } else if (viewType.equals(TPreviewLesson.ViewType.EXAM)) {
            type_image.setImageResource(R.drawable.ic_test_icon);
            this.type.setText("اختبار");
        } else if (viewType.equals(TPreviewLesson.ViewType.TEXT)) {
            type_image.setImageResource(R.drawable.ic_text_icon);
            this.type.setText("نص");
        }
    }

    /**
     * Opens a resource returned by reference-id lookup. The link is preferred over the file path;
     * with neither, nothing opens.
     */
    @Override
    public void getEnrichmentByRefIdSuccess(LearningResource response) {
        // The link is stored as given; OpenURL's withHost leaves it alone if it is already
        // absolute.
        if (response.getLink() != null) {
            tPreviewLesson.setS_link_Or_Path(response.getLink());
            // The PDF flag comes from a case-insensitive substring test, e.g. "Files/Book.PDF"
            // gives true, but OpenURL picks the fragment through ISUrlPDF, so the flag only
            // reaches URLFragment.
            if (response.getLink().toLowerCase().contains("pdf")) {
                OpenURL(true);
            } else {
                OpenURL(false);
            }
        } else if (response.getFilePath() != null) {
            // The file path always gets the host prefix before it is stored and opened.
            tPreviewLesson.setS_link_Or_Path("https://schools.madrasati.sa/" + response.getFilePath());

            if (response.getFilePath().toLowerCase().contains("pdf")) {
                OpenURL(true);
            } else {
                OpenURL(false);
            }
        }
    }

    /**
     * Lookup errors are ignored; nothing is shown and nothing opens.
     */
    @Override
    public void failed(Throwable error) {

    }
}
