/*
 * A list row that shows either a lesson activity (TUserActivity) or an attachment
 * (TAttachmentFile), opens it on request, and asks before deleting it. bindItem stores whichever
 * model it gets. openAttachment and confirmDelete then branch on the stored models, always
 * checking activity before attachment. setItemListener stores the host fragment by its type, and
 * that choice decides both whether the delete icon shows and whether confirmDelete shows a dialog.
 * The text and image fields are used without null checks, so they must be assigned before bindItem
 * runs.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonEnrichment;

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

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleContent.viewControllers.ScreenShotsActivity_;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleContent.viewControllers.UrlOrWebViewActivity_;
import com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.enrichment.EnrichmentTabBaseFragment;
import com.norvaro.madrasatiApp.student.utils.UrlUtils;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonEnrichment.model.TAttachmentFile;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonEnrichment.model.TUserActivity;

import java.util.ArrayList;

import app.list.adapter.ViewBinder;

public class EnrichmentItemView extends LinearLayout implements ViewBinder<Object> {

    /**
     * Read and updated by bindItem on every bind; they must be non-null by then.
     */
    protected TextView tvName, tvType;
    protected ImageView ivFile, ivDelete;

    Context context;

    /**
     * Set only when the host is a LessonEnrichmentFragment; while it is null, confirmDelete shows
     * no dialog.
     */
    LessonEnrichmentFragment attachmentListener;
    /**
     * Set when the host is an EnrichmentTabBaseFragment; when it is non-null, bindItem hides the
     * delete icon.
     */
    EnrichmentTabBaseFragment tabFragment;
    SessionPrefs helper;

    /**
     * Takes priority over attachment in openAttachment and confirmDelete; binding an attachment
     * resets it to null.
     */
    TUserActivity activity;
    TAttachmentFile attachment;

    int position;

    /**
     * Both constructors create the SessionPrefs helper, so it exists before any bind.
     */
    public EnrichmentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initHelper();
    }

    public EnrichmentItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initHelper();
    }

    private void initHelper() {
        helper = new SessionPrefs(context);
    }


    /**
     * For an activity, type 2 is shown as a file and any other value as a link; for example, type
     * 1 gets the link label and the url icon. For an attachment, the name falls back to the file
     * path, and the type row is hidden when the path is empty or the attach type matches none of
     * FILE, IMAGE and URL.
     */
    @Override
    public void bindItem(Object item, int position) {
        this.position = position;
        if (item instanceof TUserActivity) {
            activity = (TUserActivity) item;
            tvName.setVisibility(View.VISIBLE);
            tvType.setVisibility(View.VISIBLE);
            // The name is parsed as HTML; a null or empty name shows blank text.
            tvName.setText(TextUtils.isEmpty(activity.getName()) ? "" : Html.fromHtml(activity.getName()));
            tvType.setText(activity.getActivityType() == 2 ? "النوع: ملف" : "النوع: رابط");
            ivFile.setImageResource(activity.getActivityType() == 2 ? R.drawable.ic_attach_new_file : R.drawable.ic_attach_new_url);
        } else if (item instanceof TAttachmentFile) {
            attachment = (TAttachmentFile) item;
            // Clearing activity makes the open and delete paths use this attachment, because both
            // test activity first.
            activity = null;
            if (!TextUtils.isEmpty(attachment.getName())) {
                tvName.setVisibility(View.VISIBLE);
                tvName.setText(Html.fromHtml(attachment.getName()));
            } else if (!TextUtils.isEmpty(attachment.getFilePath())) {
                tvName.setVisibility(View.VISIBLE);
                tvName.setText(attachment.getFilePath());
            } else
                tvName.setVisibility(View.GONE);

            tvType.setVisibility(View.VISIBLE);
            // With no file path, the type row is hidden even when an attach type is set.
            if (!TextUtils.isEmpty(attachment.getFilePath())) {
                if (attachment.getAttachType() == TAttachmentFile.eAttachType.FILE.getVal()) {
                    tvType.setText("النوع: ملف");
                    ivFile.setImageResource(R.drawable.ic_attach_new_file);
                } else if (attachment.getAttachType() == TAttachmentFile.eAttachType.IMAGE.getVal()) {
                    tvType.setText("النوع: صورة");
                    ivFile.setImageResource(R.drawable.ic_attach_new_image);
                } else if (attachment.getAttachType() == TAttachmentFile.eAttachType.URL.getVal()) {
                    tvType.setText("النوع: رابط");
                    ivFile.setImageResource(R.drawable.ic_attach_new_url);
                } else
                    tvType.setVisibility(View.GONE);
            } else
                tvType.setVisibility(View.GONE);
        }
        // Deleting is only offered outside the student enrichment tabs
        ivDelete.setVisibility(tabFragment == null ? View.VISIBLE : View.GONE);
    }


    /**
     * Any other BaseFragment is ignored. Neither field is reset here, so a host stored by an
     * earlier call stays stored.
     */
    @Override
    public void setItemListener(BaseFragment listener) {
        if (listener instanceof LessonEnrichmentFragment)
            attachmentListener = (LessonEnrichmentFragment) listener;
        else if (listener instanceof EnrichmentTabBaseFragment)
            tabFragment = (EnrichmentTabBaseFragment) listener;
    }

    /**
     * Prefers the full path over the plain one, makes it absolute with UrlUtils, then dispatches
     * on a substring of the lowercased path. "pdf" goes to the web viewer in PDF mode, "jpeg",
     * "png" or "jpg" goes to the image viewer, and anything else goes to an ACTION_VIEW intent.
     * For example, "Notes.PDF" opens the PDF viewer, and so does "/pdfs/photo.png", because the
     * pdf test runs first and matches anywhere in the path.
     */
    protected void openAttachment() {
        String path = null;
        String title = null;
        if (activity != null) {
            path = UrlUtils.toAbsoluteUrl(TextUtils.isEmpty(activity.getActivityFullPath()) ? activity.getActivityPath() : activity.getActivityFullPath());
            title = activity.getName();
        } else if (attachment != null) {
            path = UrlUtils.toAbsoluteUrl(TextUtils.isEmpty(attachment.getFilePath2()) ? attachment.getFilePath() : attachment.getFilePath2());
            title = attachment.getName();
        }
        // A null or empty path does nothing and shows no message.
        if (path != null && !TextUtils.isEmpty(path)) {
            try {
                if (path.toLowerCase().contains("pdf")) {
                    // isPdfUrl always receives true here, because this branch is chosen by the
                    // same test.
                    UrlOrWebViewActivity_.intentBuilder(getContext()).
                            isPdfUrl(path.toLowerCase().contains("pdf")).
                            url(path).
                            title(title).
                            start();

                } else if (path.toLowerCase().contains("jpeg") || path.toLowerCase().contains("png") || path.toLowerCase().contains("jpg")) {
                    // The viewer takes a list and a start index, so the single image is wrapped in
                    // a one-element list opened at index 0.
                    ArrayList<Object> listt = new ArrayList<>();
                    listt.add(path);
                    ScreenShotsActivity_.intentBuilder(getContext()).pagerPosition(0).imageUrls(listt).start();
                } else {
                    // The system picks the app for the URI; if no app can handle it, startActivity
                    // throws, and the catch below shows the error message.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
                    getContext().startActivity(intent);
                }


            } catch (Exception e) {
                App.showMessage("حدث خطأ");
            }
        }
    }

    /**
     * Shows a warning dialog only when a LessonEnrichmentFragment host is stored. An activity
     * takes priority over an attachment, and only the activity prompt includes the item's name.
     * Both callbacks are built around this view.
     */
    protected void confirmDelete() {
        if (attachmentListener != null && activity != null) {
            App.showDialogWithCallbacks("حذف الإثراء", "هل أنت متأكد من حذف الإثراء " + activity.getName() + " ؟",
                    new ScrollToOffsetRunnable(this),
                    new NoOpRunnable(this),
                    SweetAlertDialog.WARNING_TYPE);
        } else if (attachmentListener != null && attachment != null) {
            App.showDialogWithCallbacks("حذف العنصر", "هل أنت متأكد من حذف العنصر" + "الحالي ؟ ",
                    new DeferredUpdateRunnable(this),
                    new IdleRunnable(this),
                    SweetAlertDialog.WARNING_TYPE);
        }
    }
}
