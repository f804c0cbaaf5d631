/*
 * Renders one learning resource row and opens that resource when asked. bindItem keeps the item
 * and fills the name, learning path, creator, Picasso thumbnail and type icon. openResource
 * dispatches on activity type, then on link type or file path. A Vimeo link is looked up through
 * VimeoClient behind a loading dialog that VimeoVideoCallback closes. A YouTube link starts
 * YouTubePlayerActivity. A web or PDF link becomes a fragment shown by the host activity. An image
 * file opens full screen. The child view fields are filled by the subclass, and reload reopens the
 * last bound item.
 */
package com.norvaro.madrasatiApp.student.enrichments.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.FullScreenImage;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.student.enrichments.model.LearningResource;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.student.ourValue.YouTube.YouTubePlayerActivity;
import com.norvaro.madrasatiApp.teacher.homeTeacher.TeacherHomeActivity;
import com.norvaro.madrasatiApp.teacher.teachersubjects.TeacherSubjects.viewControllers.TeacherSubjectsActivity;
import com.vimeo.networking.VimeoClient;
import com.vimeo.networking.model.Video;

public class LearningResourceView extends LinearLayout
        implements ViewBinder<Object> {

    public LearningResourceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Each constructor runs init, so context and a first dialog exist before any bind or open.
        init();
    }

    public LearningResourceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LearningResourceView(Context context) {
        super(context);
        init();
    }

    TextView nameTextView;
    TextView typeTextView;
    TextView learningPathTextView;
    TextView creatorTextView;
    ImageView thumbnailImageView;
    ImageView typeImageView;

    Context context;

    /**
     * Last item passed to bindItem; reload opens it, and before any bind it is null, which makes
     * openResource return at once.
     */
    LearningResource resource;

    /**
     * Reopens the item bound last, not one passed in; the row click listener calls this.
     */
    public void reload() {
        openResource(resource);
    }

    private void init() {
        context = getContext();
        progressDialog = LoadingDialog.create(context);
    }

    /**
     * Vimeo and YouTube links both show the video icon with the mp4 label, and other web links
     * show the web icon. For a file, the match is a substring test anywhere in the lowercased
     * path: "a.JPG" becomes "a.jpg" and counts as an image, while any other path, null included,
     * gets the pdf label.
     */
    private void bindType(LearningResource item) {

        if (item.getActivityType() == Constants.EnrichmentType.URL.getValue()) {

            if (item.getLinkType() == Constants.LinkType.Vimeo.getValue()) {

                typeImageView.setBackgroundResource(R.drawable.medialist_vedio_icon);
                typeTextView.setText(R.string.mp4);

            } else if (item.getLinkType() == Constants.LinkType.YouTube.getValue()) {

                typeImageView.setBackgroundResource(R.drawable.medialist_vedio_icon);
                typeTextView.setText(R.string.mp4);

            } else if (item.getLinkType() == Constants.LinkType.Normal_URL.getValue()) {

                typeImageView.setBackgroundResource(R.drawable.medialist_web_icon);
                typeTextView.setText(R.string.website);

            }

        } else if (item.getActivityType() == Constants.EnrichmentType.File.getValue()) {

            if (item.getFilePath() != null && (item.getFilePath().toLowerCase().contains("png")
                    || item.getFilePath().toLowerCase().contains("jpg")
                    || item.getFilePath().toLowerCase().contains("jpeg")
                    || item.getFilePath().toLowerCase().contains("gif"))) {

                typeImageView.setBackgroundResource(R.drawable.medialist_image_icon);
                typeTextView.setText(R.string.image);
            } else {
                typeImageView.setBackgroundResource(R.drawable.medialist_web_icon);
                typeTextView.setText(R.string.pdf);
            }
        }
    }

    @Override
    public void bindItem(Object itemData, final int position) {

        resource = (LearningResource) itemData;

        nameTextView.setText(resource.getName());

        // A null or empty learning path hides the line, so the prefixed text set next is not shown
        // for it.
        learningPathTextView.setVisibility(TextUtils.isEmpty(resource.getLearningPath()) ? View.GONE : View.VISIBLE);
        learningPathTextView.setText("مسار الدرس: " + resource.getLearningPath());

        creatorTextView.setText("اسم منشئ الإثراء: " + resource.getCreatorFullname());

        // The small thumbnail path goes through toAbsoluteUrl before it is loaded.
        String imageUrl = com.norvaro.madrasatiApp.student.utils.AppUtils.toAbsoluteUrl(resource.getThumbnailSmall());

        if (!TextUtils.isEmpty(imageUrl)) {
            RequestCreator requestCreator = Picasso.with(context).load(imageUrl);
            requestCreator.error(context.getResources().getDrawable(R.drawable.home_default_image));
            requestCreator.placeholder(context.getResources().getDrawable(R.drawable.home_default_image));
            // The placeholder and error fallback are the same default drawable, so a slow or
            // failed load shows the default image.
            requestCreator.into(thumbnailImageView);
        } else {
            // Cancelling matters because row views are reused; a request still pending for an
            // earlier item could otherwise fill this row's image later.
            Picasso.with(context).cancelRequest(thumbnailImageView);
            thumbnailImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.home_default_image));
        }

        bindType(resource);
    }

    LoadingDialog progressDialog;

    /**
     * Does nothing for a null item, for an activity type that is neither URL nor File, or for a
     * link type with no branch. A file path that is neither an image nor contains "pdf" is also
     * ignored.
     */
    public void openResource(LearningResource item) {

        if (item == null)
            return;

        if (item.getActivityType() == Constants.EnrichmentType.URL.getValue()) {

            if (item.getLinkType() == Constants.LinkType.Vimeo.getValue()) {

                String videoId = AppUtils.extractVideoId(item.getLink());
                final String endpoint = "https://api.vimeo.com/videos/" + videoId;

                // A fresh dialog is created for each open. VimeoVideoCallback and VideoUrlCallback
                // close it through this field.
                progressDialog = LoadingDialog.create(context);
                AppUtils.showLoadingDialog(progressDialog, context);
                VimeoClient.getInstance().fetchNetworkContent(endpoint, new VimeoVideoCallback(this, Video.class, videoId));

            } else if (item.getLinkType() == Constants.LinkType.YouTube.getValue()) {

                Intent intent = new Intent(context, YouTubePlayerActivity.class);
                // The YouTube player receives the stored link as it is, under "YouTubeLink"; no id
                // is extracted here.
                intent.putExtra("YouTubeLink", item.getLink());
                context.startActivity(intent);

            } else if (item.getLinkType() == Constants.LinkType.Normal_URL.getValue()) {

                Fragment fragment;

                // isPdfUrl decides between the PDF viewer and the generic URL fragment, which gets
                // the link under the "Url" argument.
                if (com.norvaro.madrasatiApp.student.utils.AppUtils.isPdfUrl(item.getLink())) {
                    app.ui.pdf.PdfFromUrlFragment.PdfFragmentBuilder pdfFragmentBuilder = app.ui.pdf.PdfFromUrlFragment.builder();
                    pdfFragmentBuilder.withPdfUrl(item.getLink());
                    fragment = pdfFragmentBuilder.build();
                } else {
                    Bundle arg = new Bundle();
                    arg.putString("Url", item.getLink());
                    fragment = new URLFragment();
                    fragment.setArguments(arg);
                }

                // Only these three host activity types show the fragment; under any other context
                // the fragment is built and then dropped.
                if (context instanceof HomeStudentActivity) {
                    ((HomeStudentActivity) context).showFragment(fragment, "URLFragment");
                } else if (context instanceof TeacherHomeActivity) {
                    ((TeacherHomeActivity) context).showFragment(fragment, "URLFragment");
                } else if (context instanceof TeacherSubjectsActivity) {
                    ((TeacherSubjectsActivity) context).showFragment(fragment, "URLFragment");
                }

            }
        } else if (item.getActivityType() == Constants.EnrichmentType.File.getValue()) {

            if (item.getFilePath() != null && (item.getFilePath().toLowerCase().contains("png")
                    || item.getFilePath().toLowerCase().contains("jpg")
                    || item.getFilePath().toLowerCase().contains("jpeg")
                    || item.getFilePath().toLowerCase().contains("gif"))) {

                // Only the image branch makes the file path absolute before it goes to
                // FullScreenImage as "Imagepath".
                String fullUrl = com.norvaro.madrasatiApp.student.utils.AppUtils.toAbsoluteUrl(item.getFilePath());

                Intent intent = new Intent(context, FullScreenImage.class);
                intent.putExtra("Imagepath", fullUrl);
                context.startActivity(intent);

            } else if (!TextUtils.isEmpty(item.getFilePath()) && item.getFilePath().toLowerCase().contains("pdf")) {

                Fragment fragment;

                if (com.norvaro.madrasatiApp.student.utils.AppUtils.isPdfUrl(item.getFilePath())) {
                    app.ui.pdf.PdfFromUrlFragment.PdfFragmentBuilder pdfFragmentBuilder = app.ui.pdf.PdfFromUrlFragment.builder();
                    pdfFragmentBuilder.withPdfUrl(item.getFilePath());
                    fragment = pdfFragmentBuilder.build();
                } else {
                    Bundle arg = new Bundle();
                    arg.putString("Url", item.getFilePath());
                    fragment = new URLFragment();
                    fragment.setArguments(arg);
                }

                if (context instanceof HomeStudentActivity) {
                    ((HomeStudentActivity) context).showFragment(fragment, "URLFragment");
                } else if (context instanceof TeacherHomeActivity) {
                    ((TeacherHomeActivity) context).showFragment(fragment, "URLFragment");
                } else if (context instanceof TeacherSubjectsActivity) {
                    ((TeacherSubjectsActivity) context).showFragment(fragment, "URLFragment");
                }
            }
        }
    }


    @Override
    public void setAdapter(BindingAdapter bindingAdapter) {
        // Each ViewBinder method only hands this view and its argument to the matching ViewBinders
        // helper.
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

}
